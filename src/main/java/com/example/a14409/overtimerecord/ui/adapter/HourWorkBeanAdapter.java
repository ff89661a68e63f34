/*
 * Shows one hourly-work record per list row: the earnings for that entry, the hours worked and the
 * hourly price.
 */
package com.example.a14409.overtimerecord.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.utils.PriceUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class HourWorkBeanAdapter extends BaseQuickAdapter<HourlyWorkBean, BaseViewHolder> {
    public HourWorkBeanAdapter() {
        super(R.layout.item_hourworkbean, new ArrayList<HourlyWorkBean>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HourlyWorkBean data) {
        // Earnings are computed as BigDecimal from price and hours, each first turned into a
        // string and passed through PriceUtils.standardNumber, then rounded half-up to two places,
        // so a product of 12.345 shows as "12.35".
        holder.setText(R.id.tv_hour_money, new BigDecimal(PriceUtils.standardNumber("" + data.getPrice())).multiply(new BigDecimal(PriceUtils.standardNumber("" + data.getWorkTime()))).setScale(2, RoundingMode.HALF_UP).toString());
        // Hours are printed with one decimal in the default locale, so 2.25 shows as "2.3".
        holder.setText(R.id.tv_hour_time_today, String.format("%.1f", data.getWorkTime()) + "");
        holder.setText(R.id.tv_money_today, data.getPrice().floatValue() + "");
    }
}
