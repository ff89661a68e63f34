/*
 * Lists one amount string per row, labelled with a month number taken from the row's position.
 */
package com.example.a14409.overtimerecord.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.R;

import java.util.ArrayList;

public class YearListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public YearListAdapter() {
        super(R.layout.item_year_list, new ArrayList());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String data) {
        // The label comes from the position and not from the data, so the list must hold amounts
        // in month order from January: position 0 shows "1月" and position 11 shows "12月".
        holder.setText(R.id.tv_month, (holder.getAdapterPosition() + 1) + "月");
        holder.setText(R.id.tv_money, "¥" + data);
    }
}
