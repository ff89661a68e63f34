/*
 * Hosts a bottom tab bar of five tab cells and swaps fragments into one content frame.
 * loadViewLayout builds a fixed list of four fragments and shows the first one. The tab click
 * listeners call setTab, which replaces the frame with the list entry at the given index, restyles
 * the tab bar and sends a page-show report. The activity is registered on the shared Guava event
 * bus from onCreate until onDestroy. It sets the static Constents.theme_change flag to false on
 * create and to true on back press. onPageSelected maps pager positions to report keys and status
 * bar modes.
 */
package com.example.a14409.overtimerecord.goods.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.goods.ui.fragment.GoodsHomeFragment;
import com.example.a14409.overtimerecord.goods.ui.fragment.GoodsMonthlyFragment;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.ui.fragment.NewMyFragment;
import com.example.a14409.overtimerecord.ui.fragment.WorkFragment;
import com.example.a14409.overtimerecord.utils.Constents;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.google.common.eventbus.Subscribe;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.xuexiang.xui.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Of the three ViewPager.OnPageChangeListener methods, only onPageSelected has a body.
 */
public class GoodsMainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * There are five tab cells, and each has an icon (ib_), a label (tv_) and a clickable
     * container (ll_). GoodsMainActivity_ViewBinding fills these fields from the layout ids.
     */
    @BindView(R.id.ib_tab1)
    ImageButton ib_tab1;
    @BindView(R.id.ib_tab2)
    ImageButton ib_tab2;
    @BindView(R.id.ib_tab3)
    ImageButton ib_tab3;
    @BindView(R.id.ib_tab4)
    ImageButton ib_tab4;
    @BindView(R.id.ib_tab5)
    ImageButton ib_tab5;
    @BindView(R.id.ll_tab1)
    LinearLayout ll_tab1;
    @BindView(R.id.ll_tab2)
    LinearLayout ll_tab2;
    @BindView(R.id.ll_tab3)
    LinearLayout ll_tab3;
    @BindView(R.id.ll_tab4)
    LinearLayout ll_tab4;
    @BindView(R.id.ll_tab5)
    LinearLayout ll_tab5;
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R.id.tv_tab3)
    TextView tv_tab3;
    @BindView(R.id.tv_tab4)
    TextView tv_tab4;
    @BindView(R.id.tv_tab5)
    TextView tv_tab5;

    /**
     * These fragments are created once in loadViewLayout. Every later tab switch reuses the same
     * instances through fragmentList instead of creating new ones.
     */
    GoodsHomeFragment goodsHomeFragment;
    GoodsMonthlyFragment goodsMonthlyFragment;
    WorkFragment workFragment;
    NewMyFragment myFragment;

    /**
     * The list is indexed by tab position: 0 is goodsHomeFragment, 1 is goodsMonthlyFragment, 2 is
     * workFragment and 3 is myFragment. setTab reads it by index, so the add order in
     * loadViewLayout decides which fragment each position shows.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager mSupportFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This static flag is shared with other code; it is cleared here and set back to true in
        // onBackPressed.
        Constents.theme_change = false;
        // This is paired with unregister in onDestroy; without that call, the bus would keep a
        // reference to the finished activity.
        EventUtils.eventBus.register(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.goods_activity_main;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {


    }

    @Override
    protected void loadViewLayout() {
        mSupportFragmentManager = getSupportFragmentManager();
        goodsHomeFragment = new GoodsHomeFragment();
        goodsMonthlyFragment = new GoodsMonthlyFragment();
        workFragment = new WorkFragment();
        myFragment = new NewMyFragment();
        fragmentList.add(goodsHomeFragment);
        fragmentList.add(goodsMonthlyFragment);
        fragmentList.add(workFragment);
        fragmentList.add(myFragment);

        // A plain commit shows position 0 at once. setTab(0) then replaces the frame with the same
        // fragment again and styles the first tab as selected.
        mSupportFragmentManager.beginTransaction().
                replace(R.id.mContentFrame, fragmentList.get(0)).commit();
        setTab(0);
    }

    /**
     * Only positions 0 to 2 get a highlighted tab. Position 3 would show myFragment with every tab
     * left unselected, and 4 or more throws IndexOutOfBoundsException from fragmentList.get.
     * Position 2 shows workFragment while highlighting the fifth tab.
     */
    private void setTab(int pos) {

        // The manager is fetched here too, in case setTab runs before loadViewLayout has set the
        // field.
        if (mSupportFragmentManager == null) {
            mSupportFragmentManager = getSupportFragmentManager();
        }
        // commitAllowingStateLoss lets a click that arrives after the activity state is saved
        // still switch fragments instead of throwing IllegalStateException. The switch can be lost
        // if the activity is later restored.
        mSupportFragmentManager.beginTransaction().replace(R.id.mContentFrame, fragmentList.get(pos)).commitAllowingStateLoss();

        // All five tabs are first reset to the normal icon, colour and weight. After the branch
        // below, only the chosen tab looks selected, whichever tab was selected before.
        ib_tab1.setImageResource(R.mipmap.goods_bottom_home1_normal);
        ib_tab2.setImageResource(R.mipmap.goods_bottom_home2_normal);
        ib_tab3.setImageResource(R.mipmap.bottom_home3_normal);
        ib_tab4.setImageResource(R.mipmap.bottom_home4_normal);
        ib_tab5.setImageResource(R.mipmap.bottom_home5_normal);

        tv_tab1.setTextColor(getResources().getColor(R.color.color_bottom_normal));
        tv_tab2.setTextColor(getResources().getColor(R.color.color_bottom_normal));
        tv_tab3.setTextColor(getResources().getColor(R.color.color_bottom_normal));
        tv_tab4.setTextColor(getResources().getColor(R.color.color_bottom_normal));
        tv_tab5.setTextColor(getResources().getColor(R.color.color_bottom_normal));

        tv_tab1.getPaint().setFakeBoldText(false);
        tv_tab2.getPaint().setFakeBoldText(false);
        tv_tab3.getPaint().setFakeBoldText(false);
        tv_tab4.getPaint().setFakeBoldText(false);
        tv_tab5.getPaint().setFakeBoldText(false);


        // Each branch re-applies the AutoSize global density, highlights one tab, sets the status
        // bar icon mode and reports a page show with a page label.
        if (pos == 0) {
            AutoSize.autoConvertDensityOfGlobal(this);
            ib_tab1.setImageResource(R.mipmap.goods_bottom_home1_select);
            tv_tab1.setTextColor(getResources().getColor(R.color.color_bottom_select));
            tv_tab1.getPaint().setFakeBoldText(true);
            // The status bar call is wrapped so that a failure only prints a stack trace and the
            // tab switch still completes.
            try {
                StatusBarUtils.setStatusBarDarkMode(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            NetUtils.report("首页", NetUtils.REPORT_TYPE_SHOW);

        } else if (pos == 1) {
            AutoSize.autoConvertDensityOfGlobal(this);
            ib_tab2.setImageResource(R.mipmap.goods_bottom_home2_select);
            tv_tab2.setTextColor(getResources().getColor(R.color.color_bottom_select));
            tv_tab2.getPaint().setFakeBoldText(true);
            try {
                StatusBarUtils.setStatusBarDarkMode(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            NetUtils.report("统计", NetUtils.REPORT_TYPE_SHOW);


        } else if (pos == 2) {
            // Position 2 highlights ib_tab5 and tv_tab5 and switches the status bar to light mode,
            // unlike positions 0 and 1, which use dark mode.
            AutoSize.autoConvertDensityOfGlobal(this);
            ib_tab5.setImageResource(R.mipmap.bottom_home5_select);
            tv_tab5.setTextColor(getResources().getColor(R.color.color_bottom_select));
            tv_tab5.getPaint().setFakeBoldText(true);
            try {
                StatusBarUtils.setStatusBarLightMode(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            NetUtils.report("我的", NetUtils.REPORT_TYPE_SHOW);
        }
    }

    @Override
    protected void setListener() {
        // Tab clicks combine setTab, storing a label under the "quit" preference key through
        // SPStaticUtils, and reporting a module key. Each tab uses a different subset of these
        // steps in a different order, and none of the steps depends on another.
        ll_tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTab(0);
                SPStaticUtils.put("quit", "记工时");
                ApiUtils.report("mod_good_home");


            }
        });

        ll_tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTab(1);
                ApiUtils.report("mod_good_statistics");
            }
        });

        // The third tab only records its label; it neither switches fragments nor changes the tab
        // styling.
        ll_tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPStaticUtils.put("quit", "任务中心");
            }
        });

        //招聘
        ll_tab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both location permissions are requested, with request code 101, only when at
                // least one is missing. The request does not block, so setTab(1) below runs
                // whether or not the permissions are granted.
                if (!EasyPermissions.hasPermissions(GoodsMainActivity.this,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    EasyPermissions.requestPermissions(GoodsMainActivity.this, "需要获取定位的权限",
                            101, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION);
                }
                setTab(1);

                ApiUtils.report("mod_job");
                SPStaticUtils.put("quit", "招聘");

            }
        });

        ll_tab5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiUtils.report("mod_mine");
                setTab(2);
                SPStaticUtils.put("quit", "我的");

            }
        });


    }

    /**
     * @Subscribe is the annotaion supported by EventBus.
     * All methods with the @Subscribe annotation
     * receive events. You can name your message handling methods any name
     */
    @Subscribe
    public void handleEventMessage(String eventStr) {

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Pager positions 0 to 3 map to the report keys mod_1, mod_2, mod_4 and mod_5, and each sets
     * dark status bar icons. Any other position does nothing.
     */
    @Override
    public void onPageSelected(int position) {

        switch (position) {
            case 0:
                ApiUtils.report("mod_1");
                try {
                    StatusBarUtils.setStatusBarDarkMode(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                ApiUtils.report("mod_2");
                try {
                    StatusBarUtils.setStatusBarDarkMode(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                ApiUtils.report("mod_4");
                try {
                    StatusBarUtils.setStatusBarDarkMode(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                ApiUtils.report("mod_5");
                try {
                    StatusBarUtils.setStatusBarDarkMode(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregisters the activity from the bus it joined in onCreate.
        EventUtils.eventBus.unregister(this);
    }

    @Override
    public String getName() {
        return "goodmain";
    }


    @Override
    public void onBackPressed() {
        // This finishes the activity without calling super.onBackPressed. The flag assignment
        // after it still runs, because finish only schedules the activity's destruction.
        finish();
        Constents.theme_change = true;
    }

}
