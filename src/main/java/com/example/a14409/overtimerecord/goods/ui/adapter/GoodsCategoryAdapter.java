/*
 * Shows the product categories stored in GoodsDB with an "添加产品" entry pinned at position 0. That
 * entry is drawn in the blue theme style and never shows a delete button. The adapter is its own
 * item-click and long-click listener. Clicks report either a category name or "add" through
 * DeleteListener, and a long press on a real category switches the list into delete mode. Each
 * delete button opens DeleteCategoryDialog; confirming deletes the row from GoodsDB and passes its
 * position to the listener. mListener is used without a null check, so setOnDeleteListener must be
 * called before any click or deletion.
 */
package com.example.a14409.overtimerecord.goods.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.goods.model.bean.GoodsCategoryBean;
import com.example.a14409.overtimerecord.goods.model.db.GoodsDB;
import com.example.a14409.overtimerecord.goods.ui.view.DeleteCategoryDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategoryAdapter extends BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder> implements OnItemClickListener,
        OnItemLongClickListener {

    /**
     * Set only through showDelete; nothing in this class turns it back off.
     */
    boolean mShowDelete;
    DeleteListener mListener;
    /**
     * When false every click reports "add" whatever the position; when true, positions above 0
     * report the category name.
     */
    boolean mFromAddActivity;

    public GoodsCategoryAdapter(boolean fromAddActivity) {
        super(R.layout.goods_item_cateory, new ArrayList<GoodsCategoryBean>());
        mFromAddActivity = fromAddActivity;
        List<GoodsCategoryBean> select = GoodsDB.goodsCategoryDao().select();

        // A placeholder is inserted when nothing is stored or the first stored row is not named
        // "添加产品"; if it is, that stored row itself serves as the add entry.
        if (select == null || select.size() == 0) {
            GoodsCategoryBean add_goods = new GoodsCategoryBean();
            add_goods.setName("添加产品");
            addData(0, add_goods);
        } else {
            if (!select.get(0).getName().equals("添加产品")) {
                GoodsCategoryBean add_goods = new GoodsCategoryBean();
                add_goods.setName("添加产品");
                addData(0, add_goods);
            }
        }

        addData(select);
        setOnItemClickListener(this);
        setOnItemLongClickListener(this);
    }

    /**
     * The add entry is inserted only when the list shown does not start with "添加产品" already (the
     * constructor put it there); the given list is appended after it either way.
     */
    public void addList(List<GoodsCategoryBean> goodsCategoryBeanList) {
        // getData() is the adapter's live list, so the check sees the placeholder already put
        // there by the constructor.
        List<GoodsCategoryBean> select = getData();

        if (select == null || select.size() == 0) {
            GoodsCategoryBean add_goods = new GoodsCategoryBean();
            add_goods.setName("添加产品");
            addData(0, add_goods);
            addData(goodsCategoryBeanList);

        } else {
            if (!select.get(0).getName().equals("添加产品")) {
                GoodsCategoryBean add_goods = new GoodsCategoryBean();
                add_goods.setName("添加产品");
                addData(0, add_goods);
                addData(goodsCategoryBeanList);

            } else {
                addData(goodsCategoryBeanList);
            }
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsCategoryBean item) {
        TextView name = helper.findView(R.id.tv_name);
        name.setText(item.getName());
        // Styling goes by position, not by name: whatever item sits at position 0 gets the blue
        // look.
        if (helper.getAdapterPosition() == 0) {
            name.setTextColor(getContext().getResources().getColor(R.color.color_theme_blue));
            name.setBackgroundResource(R.drawable.btn_blue_white);
        } else {
            name.setTextColor(getContext().getResources().getColor(R.color.black2));
            name.setBackgroundResource(R.drawable.goods_rect_bg_black_white);
        }
        //如果是删除模式
        if (mShowDelete) {

            //“添加产品”以外的条目才显示删除按钮
            if (helper.getAdapterPosition() > 0) {

                helper.setVisible(R.id.rl_close, true);//显示删除按钮
            } else {
                helper.setVisible(R.id.rl_close, false);
            }
        } else {
            helper.setVisible(R.id.rl_close, false);
        }
        // The listener is replaced on every bind, so it always captures the current item and
        // holder rather than those of a recycled row.
        helper.findView(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DeleteCategoryDialog(getContext(), item.getName(), new DeleteCategoryDialog.OnClick() {
                    @Override
                    public void onRight() {
                        // Only the database row is deleted here; the item stays in the adapter's
                        // data, and its current position is passed to mListener.delete after the
                        // row is redrawn.
                        GoodsDB.goodsCategoryDao().del(item);
                        ToastUtils.showLong("删除成功");
                        notifyItemChanged(helper.getAdapterPosition());
                        mListener.delete(helper.getAdapterPosition());
                    }

                    @Override
                    public void onLeft() {

                    }
                }).show();
            }
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // E.g. from the add page, tapping position 3 reports item 3's name and tapping 0 reports
        // "add"; from anywhere else every tap reports "add".
        if (mFromAddActivity) {
            if (position > 0) {//从添加页进入，而且点击的不是“添加产品”
                mListener.onClick(getItem(position).getName());
            } else {
                mListener.onClick("add");
            }
        } else {
            mListener.onClick("add");
        }
    }

    public void showDelete(boolean show) {
        mShowDelete = show;
        // Every row is rebound so each close button's visibility follows the new mode.
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(DeleteListener listener) {
        mListener = listener;
    }


    public interface DeleteListener {
        void delete(int position);

        void onClick(String name);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (position > 0) {//长按的不是“添加产品”时进入删除模式
            showDelete(true);
        }
        // A real category's long press is consumed, so no item click follows on release.
        return position > 0;
    }
}
