/*
 * Lists product categories from GoodsDB, lets the user add or remove them, and reports RESULT_OK
 * back to the caller. Both the "add" entry in the list and the tv_add_category button open an
 * AddCategoryDialog. A name not yet stored is inserted, and updateAdapter reloads the list.
 * Removals made inside the adapter come back through the delete callback, which also reloads the
 * list. The back button always returns OK, while save returns OK only when at least one category
 * is stored.
 */
package com.example.a14409.overtimerecord.goods.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.goods.model.bean.GoodsCategoryBean;
import com.example.a14409.overtimerecord.goods.model.db.GoodsDB;
import com.example.a14409.overtimerecord.goods.ui.adapter.GoodsCategoryAdapter;
import com.example.a14409.overtimerecord.goods.ui.view.AddCategoryDialog;
import com.example.a14409.overtimerecord.utils.HelpUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsCatetoryActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_add_category)
    TextView tv_add_category;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Built with false here and with true in GoodsAddActivity. It is created in loadData, which
     * must precede any updateAdapter call.
     */
    GoodsCategoryAdapter adapter;
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentId() {
        return R.layout.goods_activity_category;
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void loadViewLayout() {
        loadData();
    }
    private void loadData(){
        adapter = new GoodsCategoryAdapter(false);
        // The adapter's constructor fills the list from the database; updateAdapter() refreshes it
        // after an add or delete.
        rv_list.setAdapter(adapter);
        adapter.setOnDeleteListener(new GoodsCategoryAdapter.DeleteListener() {
            @Override
            public void onClick(String categoryName) {
                // Only the "add" name gets a reaction; taps on other categories do nothing on this
                // screen.
                if (categoryName.equals("add")){
                    new AddCategoryDialog(GoodsCatetoryActivity.this,
                            new AddCategoryDialog.OnClick() {
                                @Override
                                public void onSave(String name) {
                                    // selectByName returning null is the duplicate check, and an
                                    // existing name is ignored without any message.
                                    if (GoodsDB.goodsCategoryDao().selectByName(name) == null) {
                                        GoodsCategoryBean goodsCategoryBean = new GoodsCategoryBean();
                                        goodsCategoryBean.setName(name);
                                        GoodsDB.goodsCategoryDao().insert(goodsCategoryBean);
                                        updateAdapter();
                                    }
                                }
                            }).show();
                }
            }

            @Override
            public void delete(int position) {
                updateAdapter();
            }
        });
    }
    /**
     * Reloads from the database and ensures a "添加产品" entry at index 0, unless the first stored row
     * already has that name. A null or empty result becomes a list holding only that entry.
     */
    private void updateAdapter(){
        List<GoodsCategoryBean> categoryBeans = GoodsDB.goodsCategoryDao().select();
        if (categoryBeans == null || categoryBeans.size() == 0){
            GoodsCategoryBean add = new GoodsCategoryBean();
            add.setName("添加产品");
            categoryBeans = new ArrayList<>();
            categoryBeans.add(0, add);
        }else {
            if (!categoryBeans.get(0).getName().equals("添加产品")){
                GoodsCategoryBean add = new GoodsCategoryBean();
                add.setName("添加产品");
                categoryBeans.add(0, add);
            }
        }
        adapter.setList(categoryBeans);
    }
    @Override
    protected void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns RESULT_OK with an empty intent, so GoodsAddActivity reloads its
                // list even when nothing changed.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        tv_add_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AddCategoryDialog(GoodsCatetoryActivity.this,
                        new AddCategoryDialog.OnClick() {
                            @Override
                            public void onSave(String name) {
                                if (GoodsDB.goodsCategoryDao().selectByName(name) == null) {
                                    GoodsCategoryBean goodsCategoryBean = new GoodsCategoryBean();
                                    goodsCategoryBean.setName(name);
                                    GoodsDB.goodsCategoryDao().insert(goodsCategoryBean);
                                    updateAdapter();
                                }
                            }
                        }).show();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HelpUtils.isFastClick()){
                    // Queries the database rather than the adapter, so the "添加产品" entry inserted
                    // in updateAdapter is not counted. An empty table shows a toast and keeps the
                    // screen open.
                    List<GoodsCategoryBean> categoryBeans = GoodsDB.goodsCategoryDao().select();
                    if (categoryBeans == null || categoryBeans.size() == 0){
                        ToastUtils.showLong("请添加产品");
                    }else {
                        ApiUtils.report("record_finish");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
    }
}
