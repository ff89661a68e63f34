/*
 * Renders each tab entry as a row holding its name and an icon that Glide loads from the entry's
 * icon source.
 */
package com.example.a14409.overtimerecord.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.TabBean;

import java.util.ArrayList;

public class MoreAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {
    public MoreAdapter() {
        super(R.layout.item_more, new ArrayList<TabBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, TabBean data) {
        ImageView imageView = holder.getView(R.id.iv_tab);
        holder.setText(R.id.tv_tab_name, data.getName());
        // With an empty icon the image view is cleared, so a recycled row drops the previous
        // row's image.
        if (!TextUtils.isEmpty(data.getIcon())) {
            // The suffix test is case-sensitive, so only a lowercase ".gif" source is decoded as
            // an animated GIF; ".GIF" and every other source take the plain load path.
            if (data.getIcon().endsWith(".gif")) {
                Glide.with(imageView).asGif().load(data.getIcon()).into(imageView);
            } else {
                Glide.with(imageView).load(data.getIcon()).into(imageView);
            }
        } else {
            Glide.with(imageView).clear(imageView);
        }
    }
}
