/*
 * Bridges the library base activity's hooks to this app's abstract hooks. getLayout takes the
 * layout id from getContentId, initView binds ButterKnife and then calls loadViewLayout, initData
 * calls bindViews, and initListener calls setListener. onCreate adds a translucent status bar,
 * subclass logic and title setup, and onDestroy releases the binding.
 */
package com.example.a14409.overtimerecord.base;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.utils.Constents;
import com.example.a14409.overtimerecord.utils.ViewUtils;
import com.xuexiang.xui.utils.StatusBarUtils;

public abstract class BaseActivity extends com.jalbedor.baselibrary.activity.BaseActivity {

    /**
     * ButterKnife.bind(this)，解绑
     */
    Unbinder bind;


    protected abstract int getContentId();



    /**
     * 加载父容器
     */
    protected abstract void loadViewLayout();

    /**
     * 逻辑的处理
     */
    protected abstract void processLogic(Bundle savedInstanceState);

    /**
     * 控件的监听
     */
    protected abstract void setListener();


    /**
     * 绑定控件
     */
    protected abstract void bindViews();



    @Override
    protected int getLayout() {
        return getContentId();
    }

    @Override
    protected void initView() {
        // Binding happens first so annotated views are injected before loadViewLayout touches
        // them.
        bind = ButterKnife.bind(this);
        loadViewLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(bind!=null)
            bind.unbind();
    }



    @Override
    protected void initData() {
        bindViews();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置透明状态栏
        StatusBarUtils.translucent(this);
        //处理逻辑
        processLogic(savedInstanceState);
        //配置标题栏
        ViewUtils.configTitle(getWindow().getDecorView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        //主题变更时刷新界面主题
        if(Constents.theme_change){
            ViewUtils.setTheme(getWindow().getDecorView());
        }
    }

    @Override
    protected void initListener() {
        setListener();
    }


}
