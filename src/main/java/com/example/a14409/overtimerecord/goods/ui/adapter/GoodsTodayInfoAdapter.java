/*
 * Shows one GoodsBean per row: its name, its count, its unit price, and the amount computed as
 * price times count.
 */
package com.example.a14409.overtimerecord.goods.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.goods.model.bean.GoodsBean;
import com.example.a14409.overtimerecord.utils.PriceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class GoodsTodayInfoAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GoodsTodayInfoAdapter() {
        super(R.layout.goods_item_today_info, new ArrayList<GoodsBean>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsBean goodsBean) {
        baseViewHolder.setText(R.id.tv_name_today,goodsBean.getName());

        // The product uses BigDecimal rather than floating point and is rounded half-up to two
        // decimals. E.g. if standardNumber yields "2.5" and the count is 3, then 7.5 is shown as
        // "7.50". A string that BigDecimal cannot parse throws NumberFormatException during
        // binding.
        baseViewHolder.setText(R.id.tv_hour_money,new BigDecimal(PriceUtils.standardNumber(goodsBean.getPrice()+"")).multiply(new BigDecimal(goodsBean.getCount()+"")).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        baseViewHolder.setText(R.id.tv_hour_time_today,goodsBean.getCount()+"");
        baseViewHolder.setText(R.id.tv_money_today,goodsBean.getPrice()+"");
    }
}
