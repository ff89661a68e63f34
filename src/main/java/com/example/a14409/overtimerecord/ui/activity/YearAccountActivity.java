/*
 * Shows a yearly summary of earnings as vertically paged screens, tracking page changes, and lets
 * the user open a per-month detail view or save the summary as an image. processLogic fills the
 * first-day label and sets startTime, then getData requests twelve months of data one month at a
 * time. Each month's callback adds its figures into the shared float totals, puts that month's
 * total at its place in totalMoneyList and shows the totals summed so far. The detail button
 * passes totalMoneyList on, with 0.00 for any month that has not arrived yet.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.ui.view.ScrollGroup;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.OvertimeSql;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.xuexiang.xui.widget.toast.XToast;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class YearAccountActivity extends BaseActivity {

    @BindView(R.id.iv_start)
    ImageView iv_start;
    @BindView(R.id.iv_save)
    ImageView iv_save;
    @BindView(R.id.tv_first_day)
    TextView tv_first_day;
    @BindView(R.id.iv_egg)
    ImageView iv_egg;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_total_hour_money)
    TextView tv_total_hour_money;
    @BindView(R.id.tv_total_sub)
    TextView tv_total_sub;
    @BindView(R.id.tv_total_ded)
    TextView tv_total_ded;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;

    /**
     * Running totals summed across the monthly callbacks in getData; they start at zero and are
     * never reset, so each call to getData adds on top of earlier ones.
     */
    float totalMoney;
    float totalHourMoney;
    float totalSubsidy;
    float totalDeduction;
    /**
     * One entry per month in month order, each a month's total money with the currency suffix
     * removed, kept as text so it can travel in an Intent extra.
     */
    List<String> totalMoneyList = new ArrayList<>(Collections.nCopies(12, "0.00"));

    @Override
    protected void loadViewLayout() {
        //获取屏幕宽高
        DisplayMetrics dm = new DisplayMetrics();
        // The screen width feeds setScrollEdge below, giving a snap threshold of half the width,
        // for example 540 on a 1080-pixel screen.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        ScrollGroup mScrollGroup = (ScrollGroup) findViewById(R.id.mScrollGroup);
        mScrollGroup.setHorizontalOrVertical(false)//true 横向,false 纵向
                .setStartEndScroll(true)//是否在起始或结尾处到达后能继续滑动 横向(左、右),纵向(上、下)
                .setScrollEdge(screenWidth / 2)//手指离开屏幕后自动划动 还差多少距离到下个位置 自动划过去 该功能 横向时为 左右,纵向时无效
                .setDuration(1000)//滚动速度
                .setInvalidate();
        // Reports the page number in the event name, so page 2 is reported as "btn_year_page2".
        mScrollGroup.setOnPageChangeListener(new ScrollGroup.onPageChangeListener() {
            @Override
            public void onPageChange(int currentPage) {
                ApiUtils.report("btn_year_page"+currentPage);
            }
        });
    }

    public YearAccountActivity() {
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_year_account;
    }

    /**
     * Epoch millis of the first month to load; it stays 0 if the fixed date string fails to parse.
     */
    long startTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The egg button is shown only when the stored "is_open_ad" flag is true; the check runs
        // on every resume, so a change made on another screen shows up on return.
        boolean is_open_ad = SPStaticUtils.getBoolean("is_open_ad");
        if (is_open_ad) {
            iv_egg.setVisibility(View.VISIBLE);
        } else {
            iv_egg.setVisibility(View.GONE);
        }
    }

    /**
     * The stored "firstDate" is written by YearStartActivity; when it is absent, the install date
     * formatted as yyyy-MM-dd is shown instead.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //设置值
        tv_first_day.setText(SPStaticUtils.getString("firstDate", DateUtils.l2s(ServiceUtils.getFirstInstallDate(), "yyyy-MM-dd")));
        //获取开始时间的毫秒值
        try {
            startTime = DateUtils.stringToLong("20210101", "yyyyMMdd");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // getData must run after startTime is set, since every month is computed from it.
        getData();
    }


    /**
     * Builds the first instant of each of twelve months after startTime and asks OvertimeSql for
     * that month's figures.
     */
    private void getData(){
        for (int i = 0; i < 12; i++) {
            // Copies the loop index so the callback can tell which month it answers.
            int monthIndex = i;
            Log.i("snmiteset","year--getData----");
            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(startTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(now.getTimeInMillis());
            //小时，分，秒，毫秒都设置为0
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            //月份加 i
            calendar.add(Calendar.MONTH, i);
            //设置为1号
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            OvertimeSql.getOvertimeSql().getHourData(this ,calendar.getTimeInMillis(), new OvertimeSql.DataCallBack() {
                @Override
                public void getHours(String[] lists, List<HourlyWorkBean> hourlyWorkBeans,
                                     List<PriceTypeBean> priceTypeBeans, List<PriceTypeBean> listSubsidy,
                                     List<PriceTypeBean> listDeduction) {
                    // Index 0 holds the month's total, 2 the hourly pay, 3 the subsidy and 4 the
                    // deduction, each ending in "元". That suffix is stripped before parsing, and
                    // text that is still not a number throws NumberFormatException.
                    totalMoney += Float.valueOf(lists[0].replace("元",""));
                    totalHourMoney += Float.valueOf(lists[2].replace("元",""));
                    totalSubsidy += Float.valueOf(lists[3].replace("元",""));
                    totalDeduction += Float.valueOf(lists[4].replace("元",""));
                    totalMoneyList.set(monthIndex, lists[0].replace("元",""));
                    // The months may answer in any order, so the totals are shown after each one.
                    tv_total_money.setText("¥"+totalMoney);
                    tv_total_hour_money.setText("¥"+totalHourMoney);
                    tv_total_sub.setText("¥"+totalSubsidy);
                    tv_total_ded.setText("¥"+totalDeduction);
                    Log.i("snmiteset","year--getData"+DateUtils.l2s(calendar.getTimeInMillis(), "yyyy年MM月dd日HH时mm分") + "    "+lists[0]+ "   " +totalMoney + "   " + totalHourMoney + "    " + totalSubsidy
                    + "    " + totalDeduction);
                }
            });
        }
    }

    @Override
    protected void setListener() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiUtils.report("btn_year_detail");
                Intent intent = new Intent(YearAccountActivity.this,YearAccountDetailActivity.class);
                // The cast works because the field is created as an ArrayList.
                intent.putStringArrayListExtra("moneyList", (ArrayList<String>) totalMoneyList);
                startActivity(intent);
            }
        });

        iv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiUtils.report("btn_year_save");
                // The three buttons are hidden so they don't appear in the bitmap of ll_save, then
                // restored right after the capture.
                int egg = iv_egg.getVisibility();
                iv_save.setVisibility(View.GONE);
                iv_egg.setVisibility(View.GONE);
                iv_close.setVisibility(View.GONE);
                Bitmap bitmap = ImageUtils.view2Bitmap(ll_save);
                iv_save.setVisibility(View.VISIBLE);
                iv_egg.setVisibility(egg);
                iv_close.setVisibility(View.VISIBLE);
                if (bitmap != null) {
                    try {
                        // The image is written as temp_print.png under the app's external cache
                        // path; a failure here is only logged, and no success is shown.
                        com.jalbedor.lib.utils.ImageUtils.saveImageToGallery(YearAccountActivity.this, bitmap,
                                new File(PathUtils.getExternalAppCachePath(), "temp_print.png"));
                        XToast.info(YearAccountActivity.this, "保存成功，请进入图库查看").show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        iv_egg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiUtils.report("btn_year_vip");
                ServiceUtils.goToVIP(YearAccountActivity.this,"year");
            }
        });
    }
}
