/*
 * Lets the user pick one subsidy or deduction category from a grid, enter an amount and an
 * optional remark, and save it for the date the caller passed in. The intent's priceType chooses
 * which fixed category list fills the grid. A tap marks one item as the selection, and the save
 * button writes that item to the local database and then sends a copy to the server through
 * NetUtils. However the server call ends, the stored row's version fields are rewritten, an
 * "updateOverTimes" event is posted, and the activity finishes with RESULT_OK carrying the saved
 * item.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.app.Activity;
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

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.bean.PriceTypeRequest;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.ui.adapter.SubsidyAndDeductionAdapter;
import com.example.a14409.overtimerecord.utils.AdUtils;
import com.example.a14409.overtimerecord.utils.Constents;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.umeng.analytics.AnalyticsConfig;

import java.util.ArrayList;
import java.util.List;

public class SubsidyAndDeductionActivity extends BaseActivity {

    @BindView(R.id.finish_head)
    ImageView finishHead;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_remake)
    EditText et_remake;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.fl_ad)
    FrameLayout flAd;

    /**
     * Backs the grid adapter and is also read by the click listener, so selection flags set here
     * show up after notifyDataSetChanged; loadViewLayout clears and refills it.
     */
    private List<PriceTypeBean> list = new ArrayList<>();
    /**
     * The chosen grid entry, null until the user taps a category; because it is the same object
     * held in list, setting price, remark and date on it also changes that grid entry.
     */
    private PriceTypeBean mPriceTypeBean;
    /**
     * 0 for subsidies and 1 for deductions, read from the intent with 0 as the default; any other
     * value leaves the grid empty and the header texts as the layout set them.
     */
    private int priceType;
    /**
     * Date string from the intent, copied unchanged onto the saved item; it is null if the caller
     * sent none.
     */
    private String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The vivo channel gets its own banner ID; every other channel, including an unknown one,
        // uses the subsidy banner ID.
        if ("vivo".equals(AnalyticsConfig.getChannel(MyApplication.getAppContext()))) {
            AdUtils.showBannerAd(this, flAd, AdUtils.CSJ_BANNER_ID_VIVO);
        } else {
            AdUtils.showBannerAd(this, flAd, AdUtils.CSJ_BANNER_ID_SUBSIDY);
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_subsidy_deduction;
    }

    @Override
    protected void loadViewLayout() {
        priceType = getIntent().getIntExtra("priceType", 0);
        date = getIntent().getStringExtra("date");
        list.clear();
        if (priceType == 0) {//补贴
            headTitle.setText("添加补贴");
            tv_name.setText("补贴金额");
            // The first argument, "0" here and "1" for deductions, matches priceType, and every
            // entry starts unselected, so nothing is chosen until a tap.
            list.add(new PriceTypeBean("0", R.drawable.icon_subsidy_yeban_normal, R.drawable.icon_subsidy_yeban_select, "夜班补贴", false));
            list.add(new PriceTypeBean("0", R.drawable.icon_subsidy_canbu_normal, R.drawable.icon_subsidy_canbu_select, "餐补", false));
            list.add(new PriceTypeBean("0", R.drawable.icon_subsidy_jiaotong_normal, R.drawable.icon_subsidy_jiaotong_select, "交通补贴", false));
            list.add(new PriceTypeBean("0", R.drawable.icon_subsidy_quanqing_normal, R.drawable.icon_subsidy_quanqing_select, "全勤奖", false));
            list.add(new PriceTypeBean("0", R.drawable.icon_subsidy_jixiao_normal, R.drawable.icon_subsidy_jixiao_select, "绩效", false));
            list.add(new PriceTypeBean("0", R.drawable.icon_subsidy_gaoein_normal, R.drawable.icon_subsidy_gaoein_select, "高温补贴", false));
            list.add(new PriceTypeBean("0", R.drawable.icon_subsidy_zhufang_normal, R.drawable.icon_subsidy_zhufang_select, "住房补贴", false));
            list.add(new PriceTypeBean("0", R.drawable.icon_subsidy_gangwei_normal, R.drawable.icon_subsidy_gangwei_select, "岗位补贴", false));
            list.add(new PriceTypeBean("0", R.drawable.icon_subsidy_jiangjing_normal, R.drawable.icon_subsidy_jiangjing_select, "奖金", false));
            list.add(new PriceTypeBean("0", R.drawable.icon_subsidy_other_normal, R.drawable.icon_subsidy_other_select, "其它补贴", false));
        } else if (priceType == 1) {//扣款
            headTitle.setText("添加扣款");
            tv_name.setText("扣款金额");
            list.add(new PriceTypeBean("1", R.drawable.icon_leave_fangzu_normal, R.drawable.icon_leave_fangzu_select, "房租", false));
            list.add(new PriceTypeBean("1", R.drawable.icon_leave_canfei_normal, R.drawable.icon_leave_canfei_select, "餐费", false));
            list.add(new PriceTypeBean("1", R.drawable.icon_leave_shuidianfei_normal, R.drawable.icon_leave_shuidianfei_select, "水电费", false));
            list.add(new PriceTypeBean("1", R.drawable.icon_leave_fakuan_normal, R.drawable.icon_leave_fakuan_select, "罚款", false));
            list.add(new PriceTypeBean("1", R.drawable.icon_leave_jiekuan_normal, R.drawable.icon_leave_jiekuan_select, "借款", false));
            list.add(new PriceTypeBean("1", R.drawable.icon_leave_shebao_nromal, R.drawable.icon_leave_shebao_select, "社保", false));
            list.add(new PriceTypeBean("1", R.drawable.icon_leave_gongjijing_normal, R.drawable.icon_leave_gongjijing_select, "公积金", false));
            list.add(new PriceTypeBean("1", R.drawable.icon_leave_other_normal, R.drawable.icon_leave_other_select, "其它扣款", false));
        }
        SubsidyAndDeductionAdapter subsidyAndDeductionAdapter = new SubsidyAndDeductionAdapter();
        subsidyAndDeductionAdapter.setNewData(list);
        // Five columns: the ten subsidy entries fill two full rows, and the eight deductions make
        // one row of five and one of three.
        rv_list.setLayoutManager(new GridLayoutManager(this, 5));
        rv_list.setAdapter(subsidyAndDeductionAdapter);
        subsidyAndDeductionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single selection: the tapped position is set and every other entry is cleared,
                // so at most one item is selected and mPriceTypeBean points at it afterwards.
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(i).setSelect(true);
                        mPriceTypeBean = list.get(i);
                    } else {
                        list.get(i).setSelect(false);
                    }
                }
                // The whole grid is redrawn because both the old and the new selection change
                // state.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, so a theme changed on another screen shows when the user
        // returns here.
        setTheme();
    }

    private void setTheme() {
        // An unset preference counts as the red theme; any other stored value gets the default
        // button background.
        String theme_set = SPStaticUtils.getString(Constents.theme_set, Constents.theme_red);
        if (theme_set.equals(Constents.theme_red)) {
            btn_save.setBackgroundResource(R.drawable.home_btn_red_theme);
        } else {
            btn_save.setBackgroundResource(R.drawable.home_btn);
        }
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void setListener() {
        finishHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a category must be chosen first, then the amount must be
                // non-empty; each failure shows a toast and leaves the screen open.
                if (mPriceTypeBean != null) {
                    if (!TextUtils.isEmpty(et_price.getText().toString())) {
                        // A trailing decimal point is dropped by removing the dot characters, so
                        // "12." is stored as "12".
                        if(et_price.getText().toString().endsWith(".")){
                            mPriceTypeBean.setPrice(et_price.getText().toString().replace(".",""));
                        }else{
                            mPriceTypeBean.setPrice(et_price.getText().toString());
                        }

                        // An empty remark field leaves the item's remark as it was, rather than
                        // writing an empty string.
                        if (!TextUtils.isEmpty(et_remake.getText().toString())) {
                            mPriceTypeBean.setRemark(et_remake.getText().toString());
                        }
                        mPriceTypeBean.setDate(date);
                        // New rows start at version 1 with lastVersion 0; the server callbacks
                        // below rewrite lastVersion depending on the outcome.
                        mPriceTypeBean.setVersion(1);
                        mPriceTypeBean.setLastVersion(0);
                        // The row is stored locally first so that the id returned by insert can be
                        // sent to the server as the record id.
                        Long insertedId=DB.priceTypeDao().insert(mPriceTypeBean);
                        // The request copies the saved item field by field, except that select is
                        // forced to false.
                        PriceTypeRequest priceTypeRequest=new PriceTypeRequest();
                        priceTypeRequest.setUserId(UserUtils.getUserId());
                        priceTypeRequest.setId(insertedId);
                        priceTypeRequest.setName(mPriceTypeBean.getName());
                        priceTypeRequest.setCategory(mPriceTypeBean.getCategory());
                        priceTypeRequest.setPrice(mPriceTypeBean.getPrice());
                        priceTypeRequest.setDate(mPriceTypeBean.getDate());
                        priceTypeRequest.setIcon(mPriceTypeBean.getIcon());
                        priceTypeRequest.setIconIdNormal(mPriceTypeBean.getIconIdNormal());
                        priceTypeRequest.setIconIdSelect(mPriceTypeBean.getIconIdSelect());
                        priceTypeRequest.setSelect(false);
                        priceTypeRequest.setRemark(mPriceTypeBean.getRemark());
                        priceTypeRequest.setVersion(mPriceTypeBean.getVersion());
                        priceTypeRequest.setLastVersion(mPriceTypeBean.getLastVersion());
                        NetUtils.savePriceType(priceTypeRequest, new NetUtils.ResponseCallBack() {
                            @Override
                            public void onSucces(Object response) {
                                // On success lastVersion is set equal to version (1 and 1), so the
                                // stored row shows that the server accepted this version.
                                PriceTypeBean priceTypeBean=DB.priceTypeDao().selectById(priceTypeRequest.getId());
                                priceTypeBean.setVersion(priceTypeRequest.getVersion());
                                priceTypeBean.setLastVersion(priceTypeRequest.getVersion());
                                DB.priceTypeDao().upDate(priceTypeBean);
                                // The same event is posted on both outcomes, so listeners refresh
                                // whether or not the upload succeeded.
                                EventUtils.eventBus.post("updateOverTimes");
                                Intent intent = new Intent();
                                // The result intent carries the same item object that was
                                // inserted, for the screen that opened this one.
                                intent.putExtra("priceTypeBean", mPriceTypeBean);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onError(String msg) {
                                // On error the version pair is restored from the request (1 and
                                // 0), leaving lastVersion behind version in the stored row; the
                                // screen still closes with RESULT_OK, so the local save stands as
                                // the result.
                                PriceTypeBean priceTypeBean=DB.priceTypeDao().selectById(priceTypeRequest.getId());
                                if(priceTypeBean!=null){
                                    priceTypeBean.setVersion(priceTypeRequest.getVersion());
                                    priceTypeBean.setLastVersion(priceTypeRequest.getLastVersion());
                                }
                                DB.priceTypeDao().upDate(priceTypeBean);
                                EventUtils.eventBus.post("updateOverTimes");
                                Intent intent = new Intent();
                                intent.putExtra("priceTypeBean", mPriceTypeBean);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        });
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
}
