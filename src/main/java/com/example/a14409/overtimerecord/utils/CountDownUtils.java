/*
 * Writes the remaining time into a TextView on each tick and a fixed word at the end; ticks stop
 * updating once the activity is null or finishing.
 */
package com.example.a14409.overtimerecord.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down into a label as "mm:ss"; at the end the label reads "领取" (ready to claim).
 */
public class CountDownUtils extends CountDownTimer {
    private final TextView textView;
    private final Activity activity;

    public CountDownUtils(TextView textView, long millisInFuture, long countDownInterval, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity == null || activity.isFinishing()) return;
        // Whole seconds are split into minutes and seconds: 125000 ms gives 125 s, shown as
        // "02:05".
        long seconds = millisUntilFinished / 1000;
        textView.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        textView.setText("领取");
    }
}
