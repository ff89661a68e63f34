/*
 * Lets the user record one subsidy or one deduction for the date passed in the launching intent.
 * loadViewLayout reads the "priceType" and "date" extras and fills a five-column grid with the
 * fixed categories for that kind. Tapping a cell keeps a single item selected and remembers it in
 * mGoodsPriceTypeBean. The save button copies the amount, an optional remark and the date onto
 * that bean, inserts it through GoodsDB, posts "updateGoods" on the event bus, and returns the
 * bean with RESULT_OK before finishing. onCreate also picks a banner ad id from the analytics
 * channel and clears Constents.theme_change, which the back arrow sets again.
 */
package com.example.a14409.overtimerecord.goods.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.goods.model.bean.GoodsPriceTypeBean;
import com.example.a14409.overtimerecord.goods.model.db.GoodsDB;
import com.example.a14409.overtimerecord.goods.ui.adapter.GoodsSubsidyAndDeductionAdapter;
import com.example.a14409.overtimerecord.utils.AdUtils;
import com.example.a14409.overtimerecord.utils.Constents;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.umeng.analytics.AnalyticsConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加补贴或扣款
 */

public class GoodsSubsidyActivity extends BaseActivity {

    @BindView(R.id.finish_head)
    ImageView finishHead;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_remake)
    EditText et_remake;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.fl_ad)
    FrameLayout flAd;

    /**
     * Defaults to 0 when the extra is missing; a value other than 0 or 1 leaves the grid empty, so
     * nothing can be selected and save only ever shows the "请选择类别" toast.
     */
    private int priceType;//0为补贴 1为扣款
    private List<GoodsPriceTypeBean> list = new ArrayList<>();
    /**
     * Null until a cell is tapped, which is what save checks first; it is the same object held in
     * list, so the amount and remark set at save also land on that grid item.
     */
    private GoodsPriceTypeBean mGoodsPriceTypeBean;
    /**
     * Taken from the intent unchanged and stored on the bean as is, so it is null if the caller
     * sent no "date" extra.
     */
    private String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared while this screen is open; only the back arrow sets it true again, so leaving by
        // save leaves it false.
        Constents.theme_change = false;
        //根据不同的渠道展示不同的广告
        String channel = AnalyticsConfig.getChannel(MyApplication.getAppContext());
        // The channel string compared here gets its own banner id; any other channel, including a
        // null one, falls back to the subsidy banner id.
        if ("vivo".equals(channel)) {
            AdUtils.showBannerAd(this, flAd, AdUtils.CSJ_BANNER_ID_VIVO);
        } else {
            AdUtils.showBannerAd(this, flAd, AdUtils.CSJ_BANNER_ID_SUBSIDY);
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.goods_activity_subsidy;
    }


    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadViewLayout() {
        priceType = getIntent().getIntExtra("priceType", 0);
        date = getIntent().getStringExtra("date");
        // Cleared before refilling, so the grid holds only the entries for the current priceType.
        list.clear();
        if (priceType == 0) {
            headTitle.setText("添加补贴");
            tv_name.setText("补贴金额");
            // The first argument mirrors priceType as a string ("0" here, "1" in the deduction
            // branch), followed by the normal icon, the selected icon, the shown name, and an
            // unselected start.
            list.add(new GoodsPriceTypeBean("0", R.drawable.icon_subsidy_yeban_normal, R.drawable.icon_subsidy_yeban_select, "夜班补贴", false));
            list.add(new GoodsPriceTypeBean("0", R.drawable.icon_subsidy_canbu_normal, R.drawable.icon_subsidy_canbu_select, "餐补", false));
            list.add(new GoodsPriceTypeBean("0", R.drawable.icon_subsidy_jiaotong_normal, R.drawable.icon_subsidy_jiaotong_select, "交通补贴", false));
            list.add(new GoodsPriceTypeBean("0", R.drawable.icon_subsidy_quanqing_normal, R.drawable.icon_subsidy_quanqing_select, "全勤奖", false));
            list.add(new GoodsPriceTypeBean("0", R.drawable.icon_subsidy_jixiao_normal, R.drawable.icon_subsidy_jixiao_select, "绩效", false));

            list.add(new GoodsPriceTypeBean("0", R.drawable.icon_subsidy_gaoein_normal, R.drawable.icon_subsidy_gaoein_select, "高温补贴", false));
            list.add(new GoodsPriceTypeBean("0", R.drawable.icon_subsidy_zhufang_normal, R.drawable.icon_subsidy_zhufang_select, "住房补贴", false));
            list.add(new GoodsPriceTypeBean("0", R.drawable.icon_subsidy_gangwei_normal, R.drawable.icon_subsidy_gangwei_select, "岗位补贴", false));
            list.add(new GoodsPriceTypeBean("0", R.drawable.icon_subsidy_jiangjing_normal, R.drawable.icon_subsidy_jiangjing_select, "奖金", false));
            list.add(new GoodsPriceTypeBean("0", R.drawable.icon_subsidy_other_normal, R.drawable.icon_subsidy_other_select, "其它补贴", false));
        } else if (priceType == 1) {
            headTitle.setText("添加扣款");
            tv_name.setText("扣款金额");
            // Eight deduction entries in a five-column grid fill one full row and three cells of a
            // second; the ten subsidy entries above fill exactly two rows.
            list.add(new GoodsPriceTypeBean("1", R.drawable.icon_leave_fangzu_normal, R.drawable.icon_leave_fangzu_select, "房租", false));
            list.add(new GoodsPriceTypeBean("1", R.drawable.icon_leave_canfei_normal, R.drawable.icon_leave_canfei_select, "餐费", false));
            list.add(new GoodsPriceTypeBean("1", R.drawable.icon_leave_shuidianfei_normal, R.drawable.icon_leave_shuidianfei_select, "水电费", false));
            list.add(new GoodsPriceTypeBean("1", R.drawable.icon_leave_fakuan_normal, R.drawable.icon_leave_fakuan_select, "罚款", false));
            list.add(new GoodsPriceTypeBean("1", R.drawable.icon_leave_jiekuan_normal, R.drawable.icon_leave_jiekuan_select, "借款", false));
            list.add(new GoodsPriceTypeBean("1", R.drawable.icon_leave_shebao_nromal, R.drawable.icon_leave_shebao_select, "社保", false));
            list.add(new GoodsPriceTypeBean("1", R.drawable.icon_leave_gongjijing_normal, R.drawable.icon_leave_gongjijing_select, "公积金", false));
            list.add(new GoodsPriceTypeBean("1", R.drawable.icon_leave_other_normal, R.drawable.icon_leave_other_select, "其它扣款", false));
        }
        GoodsSubsidyAndDeductionAdapter mGoodsSubsidyAndDeductionAdapter = new GoodsSubsidyAndDeductionAdapter();
        mGoodsSubsidyAndDeductionAdapter.setNewData(list);
        rv_list.setLayoutManager(new GridLayoutManager(this, 5));
        rv_list.setAdapter(mGoodsSubsidyAndDeductionAdapter);
        mGoodsSubsidyAndDeductionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Selects the tapped position and clears every other item, so at most one is
                // selected; e.g. tapping 2 after 0 sets item 0 false and item 2 true. The full
                // redraw then reverts the old cell's icon.
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(i).setSelect(true);
                        mGoodsPriceTypeBean = list.get(i);
                    } else {
                        list.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void setListener() {
        finishHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // finish() only schedules the close, so this assignment after it still runs.
                Constents.theme_change = true;
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category is checked before the amount, so with neither given only the
                // category toast appears.
                if (mGoodsPriceTypeBean != null) {
                    if (!TextUtils.isEmpty(et_price.getText().toString())) {
                        // A trailing dot is dropped before storing, e.g. "12." is saved as "12".
                        if (et_price.getText().toString().endsWith(".")) {
                            mGoodsPriceTypeBean.setPrice(et_price.getText().toString().replace(".", ""));
                        } else {
                            mGoodsPriceTypeBean.setPrice(et_price.getText().toString());
                        }
                        // An empty remark field leaves the bean's remark untouched instead of
                        // overwriting it with an empty string.
                        if (!TextUtils.isEmpty(et_remake.getText().toString())) {
                            mGoodsPriceTypeBean.setRemark(et_remake.getText().toString());
                        }
                        mGoodsPriceTypeBean.setDate(date);
                        mGoodsPriceTypeBean.setVersion(1);
                        mGoodsPriceTypeBean.setLastVersion(0);
                        // The row is inserted before "updateGoods" is posted, so any subscriber
                        // reloading on that event already sees the new entry.
                        GoodsDB.goodsPriceTypeDao().insert(mGoodsPriceTypeBean);
                        EventUtils.eventBus.post("updateGoods");
                        Intent intent = new Intent();
                        // The same bean that was inserted is handed back to the caller under the
                        // key "GoodsPriceTypeBean".
                        intent.putExtra("GoodsPriceTypeBean", mGoodsPriceTypeBean);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils.showShort("金额不能为空");
                    }
                } else {
                    ToastUtils.showShort("请选择类别");
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


}
