package com.example.a14409.overtimerecord.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;

import java.util.ArrayList;

/**
 * The subsidy and deduction rows of MonthlyFragment: the twin of GoodsMonthlyMoneyAdapter, on the same item layout
 * (in a frame whose id the start command can tap).
 */
public class MonthlyMoneyAdapter extends BaseQuickAdapter<PriceTypeBean, BaseViewHolder> {

    public MonthlyMoneyAdapter() {
        super(R.layout.item_monthly_money, new ArrayList<PriceTypeBean>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PriceTypeBean item) {
        baseViewHolder.setText(R.id.tv_monthly_money_name, item.getName());
        baseViewHolder.setText(R.id.tv_monthly_money_price, item.getPrice() + "元");
    }
}
