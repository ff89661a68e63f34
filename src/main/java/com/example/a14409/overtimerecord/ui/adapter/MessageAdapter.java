/*
 * Fills each message row from a MessageBean in convert, which BaseQuickAdapter calls for every row
 * it binds.
 */
package com.example.a14409.overtimerecord.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.MessageBean;
import com.example.a14409.overtimerecord.utils.DateUtils;

import java.util.List;

/**
 * The messages of MessageActivity: time, title (hidden when empty) and content.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MessageAdapter(int layoutResId, List<MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageBean item) {
        // The creation stamp goes through DateUtils.l2s with a minute-precision pattern. The title
        // text is set even when hidden, and setGone collapses it for a null or empty title so the
        // row closes the gap.
        holder.setText(R.id.tv_message_time, DateUtils.l2s(item.getCreatedAtStamp(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_message_title, item.getMegTitle())
                .setGone(R.id.tv_message_title, TextUtils.isEmpty(item.getMegTitle()))
                .setText(R.id.tv_message_content, item.getMsgContent());
    }
}
