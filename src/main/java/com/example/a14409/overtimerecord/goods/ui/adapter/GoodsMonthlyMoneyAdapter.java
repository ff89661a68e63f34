/*
 * Binds each GoodsPriceTypeBean as a row with its name and its price followed by "元". The adapter
 * starts with an empty list, so rows appear only once data is set on it.
 */
package com.example.a14409.overtimerecord.goods.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.goods.model.bean.GoodsPriceTypeBean;

import java.util.ArrayList;

public class GoodsMonthlyMoneyAdapter extends BaseQuickAdapter<GoodsPriceTypeBean, BaseViewHolder> {

    public GoodsMonthlyMoneyAdapter() {
        super(R.layout.goods_item_monthly_money, new ArrayList<GoodsPriceTypeBean>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsPriceTypeBean item) {
        baseViewHolder.setText(R.id.tv_monthly_money_name,item.getName());
        baseViewHolder.setText(R.id.tv_monthly_money_price,item.getPrice()+"元");
    }
}
