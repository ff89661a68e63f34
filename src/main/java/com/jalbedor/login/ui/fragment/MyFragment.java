/*
 * Builds the SDK's "my" page: user header, VIP purchase row, settings, contact, feedback, optional
 * custom row and a filing-number row. The newInstance chain stores every setting in static fields,
 * not in the argument Bundle, which stays empty, so the latest call configures every instance.
 * onCreateView reuses one cached root view, binds views, loads the user state and registers with
 * EventBus; onResume recomputes the VIP row and reloads the user state. Clicks lead to login,
 * profile editing, SettingActivity (which receives loginClass for log-out) and the other pages,
 * while a "loginSucess" event is passed to the custom-menu callback as "login".
 */
package com.jalbedor.login.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalbedor.baselibrary.activity.CommonWebViewActivity;
import com.jalbedor.lib.R;
import com.jalbedor.lib.utils.HelpUtils;
import com.jalbedor.login.ui.UserLoginActivity;
import com.jalbedor.login.ui.activity.EditeUserActivity;
import com.jalbedor.login.ui.activity.SettingActivity;
import com.jalbedor.login.ui.bean.UserBean;
import com.jalbedor.login.ui.utils.SharedPUtils;
import com.jalbedor.login.ui.view.AdvisoryKfDialog;
import com.jalbedor.snmi_sugg.SuggestionActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends Fragment implements View.OnClickListener {

    /**
     * Static values written by newInstance; a later newInstance overwrites them for fragments that
     * already exist, and a fragment built by the system from its empty Bundle only sees what
     * earlier calls left here.
     */
    private static String kfNumber;
    private static boolean mShowVip;
    private static String wxAppId;
    private static String authSDKInfoStr;
    private static String mCustomMenu;
    private static String feedbackClass;
    /**
     * Filled from the settingClass argument and passed to SettingActivity as "clsName", where it
     * is instantiated by reflection on log-out.
     */
    private static String loginClass;

    private View mRootView;

    private RelativeLayout rl_ipc,rl_vip_buy,setting_menu, lxkf_menu, idea_menu, update_menu;
    private TextView tv_ipc,toolbar_title;
    /**
     * Public and static so code outside the fragment can reach the custom row; initView sets them
     * and onDestroy nulls them, so they are null before a view exists and after destroy.
     */
    public static TextView tv_custom;
    public static RelativeLayout custom_menu;
    private LinearLayout user_title_menu;
    private TextView user_name;//用户昵称
    private ImageView user_img,trackpoint_right_img;//用户头像
    private UserBean.User mUser;
    /**
     * Read only when user_Login runs, so fullScreen() must be called before the user taps a row
     * that needs login.
     */
    private boolean fullScreen = false;

    /**
     * Chains through the six- and seven-argument forms to the full one, ending with settingClass
     * "", customMenu "", both callbacks null and showVip false.
     */
    public static MyFragment newInstance(String wxKfNumber, String appid, String authSDKInfo, String feedbackClass) {
        return newInstance(wxKfNumber, appid, authSDKInfo, feedbackClass, "", null);
    }

    /**
     * Here settingClass becomes "", so this variant gives
     * SettingActivity an empty class name.
     */
    public static MyFragment newInstance(String wxKfNumber, String appid, String authSDKInfo, String feedbackClass, String customMenu, OnCustomMenuClick onCustomMenuClick) {
        return newInstance(wxKfNumber, appid, authSDKInfo, feedbackClass, "", customMenu, onCustomMenuClick);
    }

    /**
     * Keeps settingClass but passes "" as customMenu, so initView leaves the custom row in its
     * layout state.
     */
    public static MyFragment newInstance(String wxKfNumber, String appid, String authSDKInfo, String feedbackClass, String settingClass) {
        return newInstance(wxKfNumber, appid, authSDKInfo, feedbackClass, settingClass, "", null);
    }

    public static MyFragment newInstance(String wxKfNumber, String appid, String authSDKInfo, String feedbackClass, String settingClass, String customMenu, OnCustomMenuClick onCustomMenuClick) {
        return newInstance(wxKfNumber, appid, authSDKInfo, feedbackClass, settingClass, customMenu, onCustomMenuClick, false, null);
    }

    /**
     * Writes every argument to static fields; the Bundle attached to the fragment carries no
     * values.
     */
    public static MyFragment newInstance(String wxKfNumber, String appid, String authSDKInfo, String feedbackClass, String settingClass, String customMenu, OnCustomMenuClick onCustomMenuClick, boolean showVip, OnVipClick onVipClick) {
        Bundle bundle = new Bundle();
        MyFragment fragment = new MyFragment();
        kfNumber = wxKfNumber;
        wxAppId = appid;
        authSDKInfoStr = authSDKInfo;
        MyFragment.feedbackClass = feedbackClass;
        MyFragment.loginClass = settingClass;
        fragment.setArguments(bundle);
        mCustomMenu = customMenu;
        mOnCustomMenuClick = onCustomMenuClick;
        mOnVipClick = onVipClick;
        // mShowVip decides the VIP row in initView only; onResume, which runs afterwards, replaces
        // that choice with the "is_open_ad" flag and the VIP state.
        mShowVip = showVip;
        return fragment;
    }

    public void fullScreen(){
        fullScreen = true;
    }

    public interface OnCustomMenuClick {
        void OnCustomMenuClick(String info);
    }

    /**
     * Receives "mine" when the custom row is tapped and "login" when a login-success event
     * arrives.
     */
    public static OnCustomMenuClick mOnCustomMenuClick;

    public interface OnVipClick {
        void OnVipClick();
    }

    public static OnVipClick mOnVipClick;
    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused; it is detached from any old parent first,
        // because adding a view that still has a parent throws IllegalStateException.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.my_user_fragment_sdk, container, false);
        }
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        initView(mRootView);
        initData();
        initListener();

        // onCreateView can run more than once per instance, and registering the same subscriber
        // twice makes EventBus throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LogUtils.d("packageName==", AppUtils.getAppPackageName());
        // The filing-number row is shown only when the package name matches this one value
        // exactly; every other package hides it.
        if(AppUtils.getAppPackageName().equals("com.shenmi.calculator")){
            rl_ipc.setVisibility(View.VISIBLE);
            tv_ipc.setText("备案号：沪ICP备2021027767号5A");
        }else{
            rl_ipc.setVisibility(View.GONE);
        }
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // the static views would keep this page and its activity in memory
        tv_custom = null;
        custom_menu = null;
    }

    public void initView(View v) {
        rl_ipc = v.findViewById(R.id.rl_ipc);
        tv_ipc = v.findViewById(R.id.tv_ipc);
        toolbar_title = v.findViewById(R.id.toolbar_title);
        user_title_menu = v.findViewById(R.id.user_title_menu);
        rl_vip_buy = v.findViewById(R.id.rl_vip_buy);
        setting_menu = v.findViewById(R.id.setting_menu);
        lxkf_menu = v.findViewById(R.id.lxkf_menu);
        idea_menu = v.findViewById(R.id.idea_menu);
        update_menu = v.findViewById(R.id.update_menu);
        user_img = v.findViewById(R.id.user_img);
        user_name = v.findViewById(R.id.user_name);
        trackpoint_right_img = v.findViewById(R.id.trackpoint_right_img);
        tv_custom = v.findViewById(R.id.tv_custom);
        custom_menu = v.findViewById(R.id.custom_menu);
        // An empty or null custom title never sets the row visible here.
        if (!TextUtils.isEmpty(mCustomMenu)) {
            custom_menu.setVisibility(View.VISIBLE);
            tv_custom.setText(mCustomMenu);
        }
        if(mShowVip){
            rl_vip_buy.setVisibility(View.VISIBLE);
        }else{
            rl_vip_buy.setVisibility(View.GONE);
        }
    }

    public void initData() {
        // A logged-out user gets a placeholder name and a circle-cropped default avatar; a
        // logged-in user gets the page title plus the stored avatar and nickname.
        if (!SharedPUtils.getUserSuccess(getActivity())) {
            user_name.setText("未登录");
            RequestOptions options = new RequestOptions().circleCrop();
            Glide.with(getActivity()).load(R.drawable.im_stranger_boy).apply(options).into(user_img);
        }else{
            mUser = SharedPUtils.getUserLogin(getActivity());
            toolbar_title.setText("个人中心");
            // A login flag without stored user data leaves the avatar and name views unchanged.
            if (mUser != null) {
                RequestOptions options = new RequestOptions().circleCrop();
                Glide.with(getActivity()).load(mUser.getHeadimgurl()).apply(options).into(user_img);
                user_name.setText(mUser.getNickname());
            }
        }

    }

    public void initListener() {
        user_title_menu.setOnClickListener(this);
        setting_menu.setOnClickListener(this);
        lxkf_menu.setOnClickListener(this);
        idea_menu.setOnClickListener(this);
        update_menu.setOnClickListener(this);
        custom_menu.setOnClickListener(this);
        rl_vip_buy.setOnClickListener(this);
        rl_ipc.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // library R ids are not constants, so no switch here
        int id = v.getId();
        // Both the VIP row and the user header require a login; without one, the tap starts the
        // login flow.
        if (id == R.id.rl_vip_buy) {
            Log.d("baselog", "点击rl_vip_buy");
            if (SharedPUtils.getUserSuccess(getActivity())) {
                HelpUtils.onVipClick(getActivity());
            } else {
                user_Login();
            }
        } else if (id == R.id.custom_menu) {
            if (mOnCustomMenuClick != null) {
                mOnCustomMenuClick.OnCustomMenuClick("mine");
            }
        } else if (id == R.id.user_title_menu) {
            Log.d("baselog", "点击user_title_menu");
            if (SharedPUtils.getUserSuccess(getActivity())) {
                startActivity(new Intent(getActivity(), EditeUserActivity.class));
            } else {
                user_Login();
            }
        } else if (id == R.id.setting_menu) {
            intent = new Intent(getActivity(), SettingActivity.class);
            intent.putExtra("clsName", loginClass);
            // Request code 889 gets no result handling, since onActivityResult only calls super;
            // returning here is reflected by onResume rerunning initData.
            startActivityForResult(intent, 889);
        } else if (id == R.id.lxkf_menu) {
            final AdvisoryKfDialog kfDialog = new AdvisoryKfDialog(getActivity(), kfNumber);
            kfDialog.showDialog(getActivity());
        } else if (id == R.id.idea_menu) {
            intent = new Intent(getActivity(), SuggestionActivity.class);
            // The feedback page gets the class name under "clzName" and the contact number under
            // "kfNumber".
            intent.putExtra("clzName", feedbackClass);
            intent.putExtra("kfNumber", kfNumber);
            startActivity(intent);
        } else if (id == R.id.rl_ipc) {
            intent = new Intent(getContext(), CommonWebViewActivity.class);
            intent.putExtra("url", "https://beian.miit.gov.cn/");
            startActivity(intent);
        }
    }

    public void user_Login() {
        UserLoginActivity.login(getActivity(), authSDKInfoStr, wxAppId, fullScreen);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: showVip true but "is_open_ad" false hides the row; "is_open_ad" true with a
        // non-VIP user shows it.
        if (SPStaticUtils.getBoolean("is_open_ad", false)){
            if (SharedPUtils.getIsVip(getActivity())){
                rl_vip_buy.setVisibility(View.GONE);
            } else {
                rl_vip_buy.setVisibility(View.VISIBLE);
            }
        } else {
            rl_vip_buy.setVisibility(View.GONE);
        }
        // Reloads the user state after returning from login, profile editing or settings.
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the main thread; only the exact string "loginSucess" is acted on, and the page
     * itself refreshes at its next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String messageEvent) {
        if (!TextUtils.isEmpty(messageEvent)) {
            //接收通知--登录
            if ("loginSucess".equals(messageEvent)) {
                if (mOnCustomMenuClick != null) {
                    mOnCustomMenuClick.OnCustomMenuClick("login");
                }
            }
        }
    }


}
