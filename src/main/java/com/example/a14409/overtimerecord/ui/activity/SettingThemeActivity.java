/*
 * Lets the user pick a red or a blue theme, stores the choice in shared preferences under
 * Constents.theme_set and shows it on screen. onResume and each theme click both run checked().
 * checked() reads the stored value, shows the check mark beside the chosen row and paints the
 * title bar to match. A missing value counts as red, so on a fresh install the red row is checked.
 * Each pick is also reported through ApiUtils.report under an event name for that theme.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.utils.Constents;
import com.jalbedor.baselibrary.utils.ApiUtils;

public class SettingThemeActivity extends BaseActivity {
    @BindView(R.id.iv_checked_red)
    ImageView iv_checked_red;
    @BindView(R.id.iv_checked_blue)
    ImageView iv_checked_blue;

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadViewLayout() {

    }

    @Override
    protected void setListener() {


    }

    @Override
    public void onResume() {
        super.onResume();
        checked();

    }

    /**
     * Any stored value other than theme_red selects the blue check and the plain title_bg
     * drawable, not only theme_blue. INVISIBLE rather than GONE keeps the space of both check
     * marks reserved.
     */
    private void checked(){
        if (SPStaticUtils.getString(Constents.theme_set,Constents.theme_red).equals(Constents.theme_red)){
            iv_checked_red.setVisibility(View.VISIBLE);
            iv_checked_blue.setVisibility(View.INVISIBLE);
        }else {
            iv_checked_red.setVisibility(View.INVISIBLE);
            iv_checked_blue.setVisibility(View.VISIBLE);
        }

        // app_title is looked up on every call instead of being bound. The same preference is read
        // again here, so the check mark and the title colour always agree.
        View view = findViewById(R.id.app_title);
        if (SPStaticUtils.getString(Constents.theme_set,Constents.theme_red).equals(Constents.theme_red)){
            view.setBackgroundResource(R.drawable.title_bg_red);
        }else {
            view.setBackgroundResource(R.drawable.title_bg);
        }
    }


    @Override
    protected int getContentId() {
        return R.layout.activity_setting_theme;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }


    @OnClick({R.id.back,R.id.rl_theme_red,R.id.rl_theme_blue})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.rl_theme_red:
                // The preference is written before checked() runs, so the refresh reads the new
                // value at once.
                SPStaticUtils.put(Constents.theme_set,Constents.theme_red);
                checked();
                ApiUtils.report("theme_set_red");
                break;
            case R.id.rl_theme_blue:
                SPStaticUtils.put(Constents.theme_set,Constents.theme_blue);
                checked();
                ApiUtils.report("theme_set_blue");
                break;
        }
    }
}
