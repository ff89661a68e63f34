/*
 * Offers 48 half-hour choices from 0.0 to 23.5 and tracks one selected value, which starts at 1.5.
 * A tap goes through onItemClick into setSelect. setSelect stores the value, repaints every row on
 * a later pass of the RecyclerView's message queue, and then passes the new value to the
 * registered SelectChangeListener. convert highlights the row whose value equals the selection.
 */
package com.example.a14409.overtimerecord.ui.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.R;

import java.util.ArrayList;

public class HourWorkTimeAdapter extends BaseQuickAdapter<Float, BaseViewHolder> implements OnItemClickListener {
    private float select = 1.5f;
    SelectChangeListener mListener;

    public HourWorkTimeAdapter() {
        super(R.layout.item_time_select, new ArrayList<>());
        // Steps of 0.5 are exact in float, so i * 0.5f gives 0.0, 0.5 … 23.5 with no drift, and
        // the equality test in convert can match.
        for (int i = 0; i < 24 * 2; i++) {
            addData(i * 0.5f);
        }
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, Float item) {
        // The Float item is unboxed and compared by value with select, so exactly one row matches
        // whenever select is a multiple of 0.5 in range.
        if (item == select) {
            helper.setBackgroundResource(R.id.item_select_content, R.drawable.rect_bg_time_select);
            helper.setTextColor(R.id.item_select_content, Color.WHITE);
        } else {
            helper.setBackgroundResource(R.id.item_select_content, R.drawable.rect_bg_time_normal);
            helper.setTextColor(R.id.item_select_content, 0xffd7d9e0);
        }
        helper.setText(R.id.item_select_content, item.toString());
    }

    public float getSelect() {
        return select;
    }

    public void setSelect(float select) {
        // Selecting the current value again does nothing, so there is no repaint and no listener
        // call.
        if (this.select == select) return;
        this.select = select;
        RecyclerView recyclerView = getRecyclerView();
        // Before the adapter is attached to a RecyclerView, the new value is stored but there is
        // no redraw and the listener is not told.
        if (recyclerView == null) return;
        // Deferred with post, so the repaint and the callback run after the current event is
        // handled; the callback reads the field, so it gets the latest value if several posts
        // queue up.
        recyclerView.post(() -> {
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.onChange(this.select);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        setSelect(getItem(position));
    }

    public interface SelectChangeListener {
        void onChange(Float time);
    }

    public void setOnSelectChangeListener(SelectChangeListener listener) {
        mListener = listener;
    }
}
