/*
 * Draws each GoodsPriceTypeBean as a name and an icon on a circular background. When isSelect() is
 * true it uses the blue circle and the selected icon; otherwise it uses the gray circle and the
 * normal icon. Selection itself lives in the beans: GoodsSubsidyActivity flips it and redraws, and
 * convert only reflects it.
 */
package com.example.a14409.overtimerecord.goods.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.goods.model.bean.GoodsPriceTypeBean;

import java.util.ArrayList;

public class GoodsSubsidyAndDeductionAdapter extends BaseQuickAdapter<GoodsPriceTypeBean, BaseViewHolder> {

    public GoodsSubsidyAndDeductionAdapter() {
        super(R.layout.goods_item_subsidy_deduction, new ArrayList<GoodsPriceTypeBean>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsPriceTypeBean item) {
        ImageView imgView = baseViewHolder.getView(R.id.iv_icon);
        RelativeLayout rlIcon = baseViewHolder.getView(R.id.rl_icon);
        // Both branches set the background and the image, so a recycled view never keeps the
        // previous row's look.
        if (item.isSelect()){
            rlIcon.setBackgroundResource(R.drawable.circle_bg_blue);
            Glide.with(imgView).load(item.getIconIdSelect()).into(imgView);
        }else {
            rlIcon.setBackgroundResource(R.drawable.circle_bg_gray);
            Glide.with(imgView).load(item.getIconIdNormal()).into(imgView);
        }

        baseViewHolder.setText(R.id.tv_name,item.getName());
    }
}
