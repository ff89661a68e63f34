/*
 * Shows a five-day sign-in progress screen and records at most one sign-in per calendar day. The
 * day count is kept in shared preferences under ServiceUtils.SP_KEY_SIGN_DAY_COUNT. onResume
 * rereads it and sets the counters, a percentage label, the read-only seek bar and the button
 * state. Each day's sign-in is marked by a preference key made of "sign_date" plus today's date as
 * yyyy-MM-dd. A tap shows the sign dialog and writes that mark, but only when today has no mark
 * and the count is below five. An "updateSign" string on the shared event bus reruns onResume to
 * refresh the screen.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.ui.view.SignSuccessDialog;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.google.common.eventbus.Subscribe;
import com.jalbedor.baselibrary.activity.BaseActivity;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.lib.utils.HelpUtils;
import com.jalbedor.login.ui.utils.SharedPUtils;

public class SignInActivity extends BaseActivity {
    @BindView(R.id.tv_sign_in)
    TextView tv_sign_in;
    @BindView(R.id.tv_sign_num2)
    TextView tv_sign_num2;
    @BindView(R.id.tv_sign_num_more)
    TextView tv_sign_num_more;
    @BindView(R.id.tv_sign_num3)
    TextView tv_sign_num3;
    @BindView(R.id.sb_sign)
    AppCompatSeekBar sb_sign;
    @BindView(R.id.finish_head)
    ImageView finish_head;


    /**
     * Set in initView and released in onDestroy. The null check there covers a teardown that
     * happens before initView ran.
     */
    Unbinder bind;

    /**
     * Days signed so far, 0 to 5 in the branches below. It is refreshed from preferences on each
     * onResume.
     */
    int count;

    @Override
    protected boolean isShowBar() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy. Without this registration, handleEventMessage never
        // receives "updateSign".
        EventUtils.eventBus.register(this);
        bind = ButterKnife.bind(this);

        // Disabled so the user cannot drag it; its progress is set only from code.
        sb_sign.setEnabled(false);

        HelpUtils.showBannerLayout(this, null, "947230454", ADConstant.GDT_BANNER_HOME_MESSAGE, ADConstant.KS_BANNER_HOME_MESSAGE, new HelpUtils.OnBannerClick() {
            @Override
            public void close() {

            }

            @Override
            public void goToVIP() {


            }
        });
    }

    @Override
    protected void initData() {
        count = SPStaticUtils.getInt(ServiceUtils.SP_KEY_SIGN_DAY_COUNT, 0);//以获取的天数
        // Five is the full count. A user who has reached it and is not VIP gets SignSuccessDialog
        // when the screen is set up.
        if (count == 5 && !SharedPUtils.getIsVip(this)){
            SignSuccessDialog signSuccessDialog = new SignSuccessDialog(this);
            signSuccessDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        count = SPStaticUtils.getInt(ServiceUtils.SP_KEY_SIGN_DAY_COUNT, 0);//以获取的天数
        Log.i("snmitest", "onResumeonResumeonResume" + count);
        tv_sign_num2.setText(count + "");
        tv_sign_num_more.setText(count + "");
        // The percentages are fixed per count, not computed: 1 shows 25%, 2 shows 45%, 3 shows
        // 68%, 4 shows 85% and 5 shows 99%. A count outside 0 to 5 leaves whatever percentage text
        // was already there.
        if (count == 5) {
            tv_sign_num3.setText(99 + "%");
            tv_sign_in.setText("已签到");
            tv_sign_in.setBackgroundResource(R.drawable.bg_sign_gray);
        } else {
            tv_sign_in.setText("立即签到");
            if (count == 0) {
                tv_sign_num3.setText(0 + "%");
                sb_sign.setProgress(0);
            } else if (count == 1) {
                tv_sign_num3.setText(25 + "%");
            } else if (count == 2) {
                tv_sign_num3.setText(45 + "%");
            } else if (count == 3) {
                tv_sign_num3.setText(68 + "%");
            } else if (count == 4) {
                tv_sign_num3.setText(85 + "%");
            }
            tv_sign_in.setBackgroundResource(R.drawable.bg_sign);
        }
        // The bar moves in steps of 20, so 3 days gives progress 60. This also replaces the 0 set
        // above for a count of 0.
        sb_sign.setProgress(20 * count);

        // A non-empty value under today's key means the user already signed today. The button then
        // shows the signed-in look even when the count is below 5.
        String s = SPStaticUtils.getString("sign_date" + DateUtils.l2s(System.currentTimeMillis(), "yyyy-MM-dd"));
        if (!TextUtils.isEmpty(s)) {
            tv_sign_in.setBackgroundResource(R.drawable.bg_sign_gray);
            tv_sign_in.setText("已签到");
        }
    }

    @Override
    protected void initListener() {
        tv_sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = SPStaticUtils.getInt(ServiceUtils.SP_KEY_SIGN_DAY_COUNT, 0);
                // At five days a tap does nothing more.
                if (i == 5){
                    return;
                }
                String s = SPStaticUtils.getString("sign_date" + DateUtils.l2s(System.currentTimeMillis(), "yyyy-MM-dd"));
                // The stored value is today's date string itself, so a match means today is
                // already recorded and the tap is ignored.
                if (s.equals(DateUtils.l2s(System.currentTimeMillis(), "yyyy-MM-dd"))) {

                } else {
                    ServiceUtils.showSignDialog(SignInActivity.this);
                    tv_sign_in.setBackgroundResource(R.drawable.bg_sign_gray);
                    if (count == 5){
                        tv_sign_in.setText("已签到");
                    }else {
                        tv_sign_in.setText("立即签到");
                    }
                    // Writing today's date under today's key blocks a second sign-in on the same
                    // day, both here and in onResume.
                    SPStaticUtils.put("sign_date" + DateUtils.l2s(System.currentTimeMillis(), "yyyy-MM-dd"), DateUtils.l2s(System.currentTimeMillis(), "yyyy-MM-dd"));
                }

            }
        });

        finish_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        EventUtils.eventBus.unregister(this);
    }

    @Subscribe
    public void handleEventMessage(String event) {
        // Any other string posted on the bus is ignored.
        if (event.equals("updateSign")) {
            onResume();
        }
    }
}
