/*
 * Shows the user's profile page. It inflates and binds the layout, joins the shared event bus, and
 * draws login state, theme, the banner ad and several red dots from shared preferences. Tab
 * entries fetched by NetUtils.getTabAndMore are filtered and placed in a four-column grid, and
 * tapping a cell opens it in WebviewActivity. Most taps go through one onViewClicked(View) switch,
 * which starts activities, reports events and saves dot flags as false. The host activity's action
 * listener switches whether "animateViewPager" bus events move the top pager, and onDestroyView
 * undoes both the view binding and the bus registration.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.TabBean;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.goods.ui.activity.GoodsMainActivity;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.javascript.Sm;
import com.example.a14409.overtimerecord.ui.activity.CheckingActivity;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.activity.MessageActivity;
import com.example.a14409.overtimerecord.ui.activity.MoreSettingActivity;
import com.example.a14409.overtimerecord.ui.activity.MyCalendarActivity;
import com.example.a14409.overtimerecord.ui.activity.WebviewActivity;
import com.example.a14409.overtimerecord.ui.adapter.MoreAdapter;
import com.example.a14409.overtimerecord.utils.AdUtils;
import com.example.a14409.overtimerecord.utils.AppMarketUtil;
import com.example.a14409.overtimerecord.utils.ClipboardUtils;
import com.example.a14409.overtimerecord.utils.Constents;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.example.a14409.overtimerecord.utils.ViewUtils;
import com.google.common.eventbus.Subscribe;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.baselibrary.utils.ToastUtils;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.login.ui.activity.EditeUserActivity;
import com.jalbedor.login.ui.bean.UserBean;
import com.jalbedor.login.ui.utils.SharedPUtils;
import com.jalbedor.login.ui.view.AdvisoryKfDialog;
import com.jalbedor.snmi_sugg.Interface.SuggestionInterface;
import com.umeng.analytics.AnalyticsConfig;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.toast.XToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NewMyFragment extends Fragment implements SuggestionInterface {

    /**
     * Set to true when the bookkeeping entry is tapped without a user id, just before the login
     * screen opens; nothing in this class sets it back to false.
     */
    public static boolean goMoneyRecord = false;
    Unbinder unbinder;
    @BindView(R.id.tv_userid)
    TextView tv_userid;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.head_image)
    ImageView head_image;
    @BindView(R.id.iv_new_my_dot)
    ImageView iv_new_my_dot;
    @BindView(R.id.unlogin_state)
    View unlogin_state;
    @BindView(R.id.et_test_login)
    EditText et_test_login;
    @BindView(R.id.tv_test_login)
    TextView tv_test_login;
    @BindView(R.id.rl_test_login)
    RelativeLayout rl_test_login;
    @BindView(R.id.fl_ad)
    FrameLayout fl_ad;
    @BindView(R.id.rl_fuli)
    RelativeLayout rl_fuli;
    @BindView(R.id.new_fun_dot)
    View new_fun_dot;
    @BindView(R.id.new_dot_ji)
    RelativeLayout new_dot_ji;
    @BindView(R.id.new_goods_dot)
    View new_goods_dot;
    @BindView(R.id.rl_banner_root)
    RelativeLayout rl_banner_root;
    @BindView(R.id.rv_more)
    RecyclerView rv_more;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.tv_no_login)
    TextView tv_no_login;
    @BindView(R.id.my_action_1)
    View my_action_1;
    @BindView(R.id.token)
    View token;
    @BindView(R.id.test)
    View test;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.my_action_2)
    View my_action_2;
    @BindView(R.id.rl_vip_buy)
    RelativeLayout rl_vip_buy;
    @BindView(R.id.rl_userid)
    RelativeLayout rl_userid;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.my_fragment, container, false);
        // Binding must happen before setUserState, getMore and the dot checks below, because they
        // all use the bound fields.
        unbinder = ButterKnife.bind(this, root);

        // Lets handleEventMessage receive posted strings; it is paired with the unregister in
        // onDestroyView, so a recreated view registers again.
        EventUtils.eventBus.register(this);

        ViewUtils.configTitle(root);
        setUserState();
        getMore();

        // Each dot is visible when its key has never been written; the matching click handler
        // stores false, which keeps it hidden on later views.
        if (SPStaticUtils.getBoolean("new_fun_dot_my", true)) {
            new_fun_dot.setVisibility(View.VISIBLE);
        } else {
            new_fun_dot.setVisibility(View.GONE);
        }
        if (SPStaticUtils.getBoolean("new_dot_ji", true)) {
            new_dot_ji.setVisibility(View.VISIBLE);
        } else {
            new_dot_ji.setVisibility(View.GONE);
        }
        if (SPStaticUtils.getBoolean("new_goods_dot", true)) {
            new_goods_dot.setVisibility(View.VISIBLE);
        } else {
            new_goods_dot.setVisibility(View.GONE);
        }

        return root;
    }

    /**
     * Pager adapters call this when the page turns visible; refreshing the header here shows a
     * login made from another page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            setUserState();
        }
    }


    /**
     * A missing theme key counts as the red theme, so a fresh install gets the red button
     * background.
     */
    private void setTheme() {
        String theme = SPStaticUtils.getString(Constents.theme_set, Constents.theme_red);
        if (theme.equals(Constents.theme_red)) {
            tv_no_login.setBackgroundResource(R.drawable.home_btn_red_theme);
        } else {
            tv_no_login.setBackgroundResource(R.drawable.home_btn);
        }
    }

    boolean isClickAction = false;//登录完成后是否重新触发顶部运营位点击

    /**
     * 顶部广告位是否可以继续轮播
     */
    private boolean animateViewPagerStart = false;

    /**
     * Casts getActivity() to MainActivity, so this fragment can only be hosted by that activity;
     * the listener is installed before super.onAttach.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {

        MainActivity.OnActionClickListener onClickActionListener = new MainActivity.OnActionClickListener() {
            @Override
            public void onActionClick(boolean isFirst) {
                // The first action stops automatic rotation of the top pager; any other action
                // lets the next "animateViewPager" event advance it.
                if (isFirst) {
                    animateViewPagerStart = false;
                } else {
                    animateViewPagerStart = true;
                }
            }
        };
        ((MainActivity) getActivity()).setOnActionClickListener(onClickActionListener);

        super.onAttach(activity);
    }


    /**
     * Runs on every return to the fragment and is also called directly after logout and after the
     * test login, so each step re-reads current state instead of building on earlier results.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            setUserState();
        }

        setTheme();

        // With ads off the banner container is hidden. With ads on, VIP users get it hidden and
        // other users get a banner loaded into fl_ad, with one channel using its own ad id. The
        // non-VIP path does not change the container's visibility.
        boolean isOpenAD = SPStaticUtils.getBoolean("is_open_ad");
        if (isOpenAD) {
            if (SharedPUtils.getIsVip(getActivity())) {
                rl_banner_root.setVisibility(View.GONE);
            } else {
                String channel = AnalyticsConfig.getChannel(MyApplication.getAppContext());
                if ("vivo".equals(channel)) {
                    AdUtils.showBannerAd(getActivity(), fl_ad, AdUtils.CSJ_BANNER_ID_VIVO);
                } else {
                    AdUtils.showBannerAd(getActivity(), fl_ad);
                }

            }
        } else {
            boolean isVip = SharedPUtils.getIsVip(getActivity());
            rl_banner_root.setVisibility(View.GONE);
        }

        // The message dot stays visible until the bell is tapped or the flag is otherwise written
        // false.
        if (SPStaticUtils.getBoolean("new_msg",true)) {
            iv_new_my_dot.setVisibility(View.VISIBLE);
        } else {
            iv_new_my_dot.setVisibility(View.GONE);
        }
    }

    /**
     * Receives every String posted on the shared bus; the three checks are separate ifs, so other
     * strings pass through with no effect.
     */
    @Subscribe
    public void handleEventMessage(String action) {
        if (action.equals("logout")) {
            onResume();
        }
        if (action.equals("animateViewPager")) {
            if (animateViewPagerStart == true) {
                // Skips the step while rotation is disabled, the URL array is null or empty, or
                // the pager has been unbound.
                if (actionImageUrls != null && actionImageUrls.length > 0) {
                    if (viewpager != null) {
                        // Wraps to the first page: with 3 URLs and current item 2, (2 + 1) % 3 =
                        // 0, so the pager scrolls smoothly back to page 0.
                        int next = (viewpager.getCurrentItem() + 1) % actionImageUrls.length;
                        viewpager.setCurrentItem(next, true);
                    }
                }
            }
        }
        if (action.equals("updateNotifications")) {
            iv_new_my_dot.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The callback can arrive after the view is destroyed; because unbinding nulls ll_more, that
     * check stops writes to released views.
     */
    private void getMore() {
        NetUtils.getTabAndMore(new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object response) {
                if (ll_more == null) {
                    return;
                }
                // The response is cast to a tab list and every entry whose category is "home" is
                // dropped. For example, 5 tabs with 2 "home" give a 3-cell grid and a visible
                // section, while all-"home" tabs give an empty grid and a hidden section.
                List<TabBean> tabBeans = (List<TabBean>) response;
                if (tabBeans != null && tabBeans.size() > 0) {
                    List<TabBean> moreTabBeans = new ArrayList<>();
                    for (TabBean tabBean : tabBeans) {
                        if (!tabBean.getCategory().equals("home")) {
                            moreTabBeans.add(tabBean);
                        }
                    }
                    setMore(moreTabBeans);
                    if (moreTabBeans.size() > 0) {
                        ll_more.setVisibility(View.VISIBLE);
                    } else {
                        ll_more.setVisibility(View.GONE);
                    }
                } else {
                    ll_more.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String error) {
                if (ll_more != null) {
                    ll_more.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A new adapter and a new 4-column layout manager are built on each call, so 6 tabs fill one
     * row plus two cells of a second row.
     */
    private void setMore(final List<TabBean> tabBeans) {
        if (tabBeans != null && tabBeans.size() > 0) {
            Log.i("apptest", "TabBeans=====" + tabBeans.toString());
        } else {
            Log.i("apptest", "TabBeans=====null");
        }

        MoreAdapter moreAdapter = new MoreAdapter();
        moreAdapter.setNewData(tabBeans);
        rv_more.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv_more.setAdapter(moreAdapter);

        // Reads the tapped item back from the adapter by position and opens its URL; one specific
        // URL also passes the Sm class as an extra and sends its own report.
        moreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                TabBean item = moreAdapter.getItem(position);

                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("url", item.getUrl());
                if (item.getUrl().equals("https://campaign.app.example/draw/")) {
                    intent.putExtra("class", Sm.class);
                    ApiUtils.report("btn_action_click:choujiang3");
                }
                startActivity(intent);

                // The item's URL is used as the preference key; after false is stored,
                // notifyItemChanged re-binds just the tapped cell.
                SPUtils.getInstance().put(item.getUrl(), false);

                moreAdapter.notifyItemChanged(position);

                // The event name is built from the grid position, so the first cell reports
                // "more_0"; if the server changes tab order, the same name then points to another
                // tab.
                ApiUtils.report("more_" + position);
            }
        });
    }

    String[] actionImageUrls;


    /**
     * Returns early with no host activity or after unbinding (head_image null), because visibility
     * callbacks can fire outside the view's lifetime.
     */
    private void setUserState() {
        if (getActivity() == null) return;
        if (head_image == null) {
            return;
        }
        // Counts as logged in only when the success flag is set and a stored user exists;
        // otherwise the default avatar, an empty name and the login prompt are shown.
        if (SharedPUtils.getUserSuccess(getActivity()) && SharedPUtils.getUserLogin(MyApplication.getAppContext()) != null) {

            UserBean.User user = SharedPUtils.getUserLogin(getActivity());
            Log.i("apptest", "userinfo" + user.getUserid() + "----" + user.getNickname() + "---" + user.getSex()
                    + "---" + user.getHeadimgurl());
            // A non-empty avatar URL is loaded by Glide into the view; an empty one sets the
            // default drawable as the background.
            if (!TextUtils.isEmpty(user.getHeadimgurl())) {
                Glide.with(head_image).load(user.getHeadimgurl()).into(head_image);
            } else {
                head_image.setBackgroundResource(R.mipmap.psn_head);
            }
            userName.setText(user.getNickname());

            unlogin_state.setVisibility(View.GONE);

            // login_complete is true when unset, so the first logged-in draw reports
            // "login_complete:<userid>" once and stores false. A pending action replay then clicks
            // my_action_1 once, and isClickAction is cleared first so it cannot repeat.
            if (SPStaticUtils.getBoolean("login_complete", true)) {
                ApiUtils.report("login_complete:" + user.getUserid());
                SPStaticUtils.put("login_complete", false);
                if (isClickAction) {
                    isClickAction = false;
                    onViewClicked(my_action_1);
                }
            }

        } else {
            head_image.setImageResource(R.mipmap.psn_head);
            userName.setText("");
            unlogin_state.setVisibility(View.VISIBLE);
        }
    }

    @OnClick
    public void onViewClicked() {
    }


    /**
     * Holds the latest capture target so the path survives the round trip through
     * startActivityForResult; each useCamera call replaces it.
     */
    private File file;

    /**
     * Names the file by the current milliseconds under a "test" folder in external storage, then
     * requests a capture with request code 1.
     */
    private void useCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //  创建存储图片的文件
        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/test/" + System.currentTimeMillis() + ".jpg");

        // Parent folders are created first so the camera app has an existing directory to write
        // the image into.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // The file is converted to a Uri for the camera app, and read permission on it is granted
        // through the intent flag.
        Uri fileUri = UriUtils.file2Uri(file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, 1);
    }


    /**
     * On API 23 and above the storage permission is checked at runtime. If it is missing, a
     * request with code 1 is made and capture goes on in onRequestPermissionsResult. On older
     * releases the permission is granted at install, so the camera opens at once.
     */
    public void applyWritePermission() {

        String[] mPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 若权限被拒绝，则重新动态申请
            if (ContextCompat.checkSelfPermission(getActivity(), mPermission[0]) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                //拍照
                useCamera();
            }
        } else {
            //拍照
            useCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 with a granted first result opens the camera. Any other code, a
        // denial, or an empty result array (which the platform sends when the dialog is dismissed)
        // shows the storage-permission toast.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //拍照
            useCamera();
        } else {
            Toast.makeText(getActivity(), "需要存储权限", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding before the next view is created keeps old bound views from being reached;
        // unregistering stops bus events from reaching a fragment that has no view.
        unbinder.unbind();
        EventUtils.eventBus.unregister(this);
    }

    /**
     * One handler serves every listed id. Cases that end with break, and ids handled by default
     * such as rl_vip_buy, my_action_1, my_action_2 and rl_userid, reach the login log at the end;
     * cases that return skip it.
     */
    @OnClick({R.id.clocing_in, R.id.feedback, R.id.rl_jizhang, R.id.ksVideo_in, R.id.rl_goods, R.id.rl_more_settting,
            R.id.rl_fuli, R.id.rl_calendar, R.id.iv_my_ring, R.id.rl_wx, R.id.tv_test_login, R.id.users,
            R.id.token, R.id.test, R.id.rl_vip_buy, R.id.my_action_1, R.id.my_action_2, R.id.my_login_state,
            R.id.rl_userid, R.id.tv_userid})
    public void onViewClicked(View view) {
        final FragmentActivity activity = getActivity();
        if (activity == null) return;

        // Any click cancels a pending replay of the top action click, so setUserState will not
        // trigger it later.
        isClickAction = false;
        Intent intent = null;
        switch (view.getId()) {
            case R.id.clocing_in:
                startActivity(new Intent(activity, CheckingActivity.class));
                ApiUtils.report("mine_date_checking");
                break;
            case R.id.feedback:
                ServiceUtils.goToFeedBack(getActivity(), NewMyFragment.class.getName(), "mine_feedback");
                return;
            case R.id.iv_my_ring:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                // Saves the dot as off; INVISIBLE keeps its space for now, and the next onResume
                // makes it GONE because the flag is false.
                SPStaticUtils.put("new_msg", false);
                iv_new_my_dot.setVisibility(View.INVISIBLE);

                ApiUtils.report("btn_my_message");
                break;
            // Opens a fixed web page with a title and clears the discovery dot, both in the view
            // and in preferences.
            case R.id.ksVideo_in:
                intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("url", "https://verify.site.example");
                intent.putExtra("title", "职场攻略");
                startActivity(intent);

                ApiUtils.report("find_click");
                SPStaticUtils.put("new_fun_dot_my", false);
                new_fun_dot.setVisibility(View.GONE);
                return;
            case R.id.users:

                // When the messaging app's package is installed, it asks to join the group with
                // the key; otherwise it opens the store page for that package.
                if (ServiceUtils.checkApkInstalled(getActivity(), "com.tencent.mobileqq")) {
                    String qqKey = "YOUR_QQ_GROUP_KEY";
                    ServiceUtils.joinQQGroup(getActivity(), qqKey);
                } else {
                    AppMarketUtil.goStore("com.tencent.mobileqq");
                }
                ApiUtils.report("usergroup_click");
                return;
            case R.id.rl_jizhang:

                ApiUtils.report("more_account");

                // Clears both related flags. A user with an id goes straight to the bookkeeping
                // mini app; without an id, goMoneyRecord is set and the login screen opens.
                SPStaticUtils.put("new_account", false);
                SPStaticUtils.put("new_dot_ji", false);
                new_dot_ji.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(UserUtils.getUserId())) {
                    UserUtils.goToMiniAppByType(getActivity(), UserUtils.MINIAPP_MONEY_RECORD);
                } else {
                    goMoneyRecord = true;
                    UserUtils.goToLoginActivity(getActivity());
                }
                break;
            //日历中心
            case R.id.rl_calendar:
                startActivity(new Intent(getActivity(), MyCalendarActivity.class));
                NetUtils.report("日历页", NetUtils.REPORT_TYPE_SHOW);
                return;
            case R.id.rl_goods:
                startActivity(new Intent(getActivity(), GoodsMainActivity.class));
                SPStaticUtils.put("new_goods_dot", false);
                new_goods_dot.setVisibility(View.GONE);

                ApiUtils.report("goods_click");
                NetUtils.report("计件", NetUtils.REPORT_TYPE_SHOW);

                return;
            case R.id.rl_more_settting:
                startActivity(new Intent(getActivity(), MoreSettingActivity.class));
                ApiUtils.report("more_setting_click");
                NetUtils.report("更多设置页", NetUtils.REPORT_TYPE_SHOW);
                return;
            case R.id.rl_fuli:
                ApiUtils.report("btn_mine_fuli");
                break;
            case R.id.rl_wx:

                // Opens the customer-service dialog using the contact number configured in
                // ADConstant.
                AdvisoryKfDialog advisoryKfDialog = new AdvisoryKfDialog(getActivity(), ADConstant.KF_NUMBER);
                advisoryKfDialog.showDialog(getActivity());

                break;
            case R.id.tv_test_login:
                // With non-empty input, it first copies all work rows from the database into
                // Constents.hourlyWorksForMerge, then marks the user as logged in with fixed name,
                // token and icon strings and the typed text as user id. It posts "loginSuccess"
                // and calls onResume to redraw the header.
                if (!TextUtils.isEmpty(et_test_login.getText().toString())) {
                    Constents.hourlyWorksForMerge = DB.workDao().select();
                    SharedPUtils.setUserSuccess(MyApplication.getAppContext(), true);
                    SharedPUtils.setUserLogin(MyApplication.getAppContext(), "name", "token", "icon", "0", et_test_login.getText().toString());
                    EventUtils.eventBus.post("loginSuccess");
                    onResume();
                } else {
                    ToastUtils.allShow("请输入用户 userid");
                }
                break;
            case R.id.token:

                XToast.info(getContext(), "token复制成功").show();

                return;
            case R.id.test:

                // The dialog is filled in with a task URL; the entered text replaces the static
                // ADConstant.APP_TASK_URL for the rest of the process before the task activity
                // opens.
                new MaterialDialog.Builder(getContext())
                        .input("https://campaign.app.example/mission/test1/#/", "https://campaign.app.example/mission/test1/#/",
                                new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                        ADConstant.APP_TASK_URL = input.toString();
                                        ToastUtils.allShow(ADConstant.APP_TASK_URL);
                                        UserUtils.goToTaskActivity(getActivity(), "test");
                                    }
                                }).show();

                return;
            case R.id.my_login_state:
                ApiUtils.report("btn_login");
                // Logged-in users open the profile editor with the WeChat app id as an extra;
                // others go to login, which also reports "user_login" after "btn_login".
                if (SharedPUtils.getUserSuccess(activity)) {
                    Intent i = new Intent(activity, EditeUserActivity.class);
                    i.putExtra("user_WxAppid", ADConstant.WE_CHAT_ID);
                    startActivity(i);
                } else {
                    UserUtils.goToLoginActivity(activity);
                    ApiUtils.report("user_login");
                }
                return;
            case R.id.tv_userid:

                String userId = UserUtils.getUserId();

                // Copies the current user id to the clipboard and shows a confirmation toast.
                ClipboardUtils.copyText(userId);
                XToast.info(getContext(), "userid复制成功").show();

                return;
            default:
                break;
        }

        // Logs the stored user id when logged in, otherwise a null marker.
        if (SharedPUtils.getUserSuccess(activity)) {
            UserBean.User user = SharedPUtils.getUserLogin(activity);
            Log.i("apptest", "userid----" + user.getUserid());
        } else {
            Log.i("apptest", "userid----null");
        }
    }

    /**
     * SuggestionInterface callback for a successful feedback request; it shows a long toast and
     * finishes the activity passed in, which returns the user to the previous screen.
     */
    @Override
    public void doReqSuccessed(@NonNull Activity activity) {
        com.blankj.utilcode.util.ToastUtils.showLong("反馈成功");
        activity.finish();
    }

    /**
     * Failure callback with the same flow as success: a long toast, then the passed activity is
     * finished, so the user leaves the feedback screen either way.
     */
    @Override
    public void doReqFailed(@NonNull Activity activity) {
        com.blankj.utilcode.util.ToastUtils.showLong("反馈失败");
        activity.finish();
    }


}
