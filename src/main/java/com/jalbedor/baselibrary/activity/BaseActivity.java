/*
 * A base activity that sets up the system bars and theme, inflates a subclass's layout and runs
 * its init hooks in a fixed order. It also forwards lifecycle events to an optional callback and
 * keeps a shared visibility flag. In onCreate the bar styling runs first, then the theme,
 * super.onCreate and the layout. Subclasses choose the bar style by overriding isFullScreen and
 * isShowBar. setBaseLife attaches the callback, which hears each event only if it is attached
 * before that event fires. onKeyDown hands keys to a shared handler, but only for an activity
 * whose getName returns "main".
 */
package com.jalbedor.baselibrary.activity;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.jalbedor.lib.R;
import com.umeng.analytics.MobclickAgent;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.utils.StatusBarUtils;

public abstract class BaseActivity extends AppCompatActivity implements SmBaseActivity {

    /**
     * Returning 0 skips setContentView and all three init hooks, so a subclass can build its UI
     * some other way.
     */
    protected abstract int getLayout();

    /**
     * Called right after setContentView, so views in the layout can be looked up here; initData
     * and then initListener follow in that order.
     */
    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * Null until setBaseLife is called; every forwarding site checks for null first.
     */
    private Application.ActivityLifecycleCallbacks mLifeCallback = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is added, so this comes
        // ahead of super.onCreate and setContentView.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (!isFullScreen()) {
            if (isShowBar()) {
                // The bar icon mode follows the brightness of colorPrimaryDark: a dark color gets
                // dark mode and a light one gets light mode, so the icons stay visible against it.
                if (com.xuexiang.xui.utils.ColorUtils.isColorDark(ColorUtils.getColor(R.color.colorPrimaryDark))) {
                    com.xuexiang.xui.utils.StatusBarUtils.setStatusBarDarkMode(BaseActivity.this);
                } else {
                    com.xuexiang.xui.utils.StatusBarUtils.setStatusBarLightMode(BaseActivity.this);
                }
                com.xuexiang.xui.utils.StatusBarUtils.setNavigationBarColor(BaseActivity.this, ColorUtils.getColor(R.color.colorPrimaryDark));
            } else {
                // With the bar hidden, it goes transparent but the action bar stays, because
                // isActionBarShow is true.
                transparentStatusBar(this,true,false);
            }
        } else {
            // The check is strictly greater than LOLLIPOP, so API 21 itself keeps its visible
            // bars.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                // Both system bars are hidden.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }
        // Runs before super.onCreate so the theme is in place before the window and the views are
        // created.
        XUI.initTheme(BaseActivity.this);
        super.onCreate(savedInstanceState);
        int layout = getLayout();
        if (layout != 0) {
            setContentView(layout);
            initView();
            initData();
            initListener();
        }
        // Reached only if a subclass attached the callback during the init hooks above; a callback
        // attached later never gets onActivityCreated.
        if (mLifeCallback != null) {
            mLifeCallback.onActivityCreated(this, savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mLifeCallback != null) {
            mLifeCallback.onActivityStarted(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A shared static flag, set true on every resume and false on every pause, so it describes
        // whichever BaseActivity last changed state.
        SmBaseActivityBean.isShow = true;
        // Analytics page timing is sent only when this stored flag is true; with no stored value
        // it defaults to false.
        if (com.blankj.utilcode.util.SPStaticUtils.getBoolean("KEY_IS_SHOW_PRIVACYDIALOG", false)) {
            MobclickAgent.onResume(this);
        }
        if (mLifeCallback != null) {
            mLifeCallback.onActivityResumed(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SmBaseActivityBean.isShow = false;
        if (com.blankj.utilcode.util.SPStaticUtils.getBoolean("KEY_IS_SHOW_PRIVACYDIALOG", false)) {
            MobclickAgent.onPause(this);
        }
        if (mLifeCallback != null) {
            mLifeCallback.onActivityPaused(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁的板块
        if (mLifeCallback != null) {
            mLifeCallback.onActivityDestroyed(this);
        }
    }

    @Override
    public boolean isOpenAd() {
        return false;
    }

    @Override
    public String getName() {
        return "";
    }

    /**
     * When this returns false, onCreate uses transparentStatusBar instead of the colored bars.
     */
    protected boolean isShowBar() {
        return true;
    }

    protected boolean isFullScreen() {
        return false;
    }


    /**
     * 沉浸状态栏
     *
     * @param activity
     * @param isActionBarShow     是否显示 ActionBar（使用 AppCompatActivity 主题）
     * @param isShowDarkStatusBar 是否黑色状态栏（图标）
     */
    public static void transparentStatusBar(Activity activity, boolean isActionBarShow, boolean isShowDarkStatusBar) {
        // The flags let content draw under the status bar while the bar is transparent; the
        // light-status-bar flag turns the icons dark.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            final View decorView = activity.getWindow().getDecorView();
            final int option;
            if (isShowDarkStatusBar) {
                option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            decorView.setSystemUiVisibility(option);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The action bar is hidden only when asked and only for an AppCompatActivity that has one.
        if (!isActionBarShow && activity instanceof AppCompatActivity) {
            final ActionBar supportActionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.hide();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The base getName returns "", so the shared handler only ever sees keys from a subclass
        // that returns "main". A null answer from the handler falls through to the default key
        // handling.
        if (TextUtils.equals("main", getName())) {
            if (SmBaseActivityBean.keyDown != null) {
                Boolean value = SmBaseActivityBean.keyDown.smOnKeyDown(keyCode, event);
                if (value != null) {
                    return value;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    /**
     * Attach this before the lifecycle events it should hear; the field is replaced, not added to.
     */
    public void setBaseLife(Application.ActivityLifecycleCallbacks mLifeCallback){
        this.mLifeCallback = mLifeCallback;
    }
}
