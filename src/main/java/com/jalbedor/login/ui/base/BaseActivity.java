package com.jalbedor.login.ui.base;

import android.os.Bundle;

/** Base of the login library's screens: their hooks under the library's names, on the common screen frame. */
public abstract class BaseActivity extends com.jalbedor.baselibrary.activity.BaseActivity {
    private Bundle savedState;

    public abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return getLayoutId();
    }

    @Override
    protected void initView() {
        initViews(savedState);
    }
}
