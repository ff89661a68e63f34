package com.example.a14409.overtimerecord.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;

import java.util.ArrayList;

/**
 * The category grid of SubsidyAndDeductionActivity: the twin of GoodsSubsidyAndDeductionAdapter, on the same item
 * layout (in a frame whose id the start command can tap); a cell shows its select icon and background while its
 * item is selected.
 */
public class SubsidyAndDeductionAdapter extends BaseQuickAdapter<PriceTypeBean, BaseViewHolder> {

    public SubsidyAndDeductionAdapter() {
        super(R.layout.item_subsidy_deduction, new ArrayList<PriceTypeBean>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PriceTypeBean item) {
        ImageView imgView = baseViewHolder.getView(R.id.iv_icon);
        baseViewHolder.setBackgroundResource(R.id.rl_icon, item.isSelect() ? R.drawable.circle_bg_blue : R.drawable.circle_bg_gray);
        imgView.setImageResource(item.isSelect() ? item.getIconIdSelect() : item.getIconIdNormal());
        baseViewHolder.setText(R.id.tv_name, item.getName());
    }
}
