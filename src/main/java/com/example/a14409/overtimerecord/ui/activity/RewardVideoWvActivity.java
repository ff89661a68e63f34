/*
 * Plays a locally stored video with a clickable banner and credits the user only when they tap a
 * button that appears after a wait. initData reads the video path, deep link and banner URL from
 * the default preferences. It starts playback, and it loads the banner with Glide when a URL is
 * stored. After 13 seconds the button becomes visible; tapping it calls RewardUtils.AddUserCoin
 * and finishes. Back is ignored, so that button is the only exit shown here.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.utils.RewardUtils;

public class RewardVideoWvActivity extends AppCompatActivity {

    private VideoView main_video;
    private RelativeLayout webview_video_main;
    private ImageView banner_img;
    private String banner2;
    private Button buttons_menu;
    private String dplink;
    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webagment_video);


        initView();
        initData();
    }

    protected void initView(){
        webview_video_main = (RelativeLayout) findViewById(R.id.webview_video_main);
        banner_img = findViewById(R.id.banner_img);
        buttons_menu = findViewById(R.id.buttons_menu);
        main_video=findViewById(R.id.main_video);

    }

    protected  void initData(){
        videoPath =SPUtils.getInstance().getString("videoPath");
        dplink = SPUtils.getInstance().getString("dplink");
        banner2=SPUtils.getInstance().getString("banner2");
        if (!TextUtils.isEmpty(banner2)){
            Glide.with(this).load(banner2).into(banner_img);
        }
        main_video.setVideoPath("file:///"+videoPath);
        main_video.start();
        banner_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored "dplink" there is nothing to open.
                if (TextUtils.isEmpty(dplink)) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The deep link is opened with ACTION_VIEW, leaving the system to choose which app
                // handles the URI.
                Uri content_url = Uri.parse(dplink);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        // 13000 ms passes before the reward button appears; the Handler posts to the thread that
        // created it, here the main thread, so the runnable may change the view.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                buttons_menu.setVisibility(View.VISIBLE);
            }
        }, 13000);
        buttons_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Coins are credited on this tap only, not when the video ends.
              RewardUtils.AddUserCoin();
              finish();
            }
        });

    }

    /**
     * The empty body stops Back from closing the screen, so the reward button is the way out.
     */
    @Override
    public void onBackPressed() {
        //禁用返回

    }
}
