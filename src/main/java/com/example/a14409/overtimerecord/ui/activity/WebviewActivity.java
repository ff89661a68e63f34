/*
 * Shows the page named by the intent's url in a WebView, with a back arrow, a title bar filled
 * from the page title, and back-key navigation through the page history. JavaScript and DOM
 * storage are enabled, and a JavaScript interface object, built by reflection from a class passed
 * in the intent, can be exposed to the page. The page's location requests are answered from the
 * app's runtime permissions; if they are missing, the app asks for them and reloads the page once
 * they are granted. When RewardUtils.isShowed is set, the next resume clears it and calls the
 * page's handlePlayCallBack function.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.utils.RewardUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import pub.devrel.easypermissions.EasyPermissions;

public class WebviewActivity extends AppCompatActivity {

    private WebView webview_main;
    /**
     * Starts empty and is replaced in setListener by the intent's url; onReceivedTitle and the
     * permission result both read it.
     */
    String url="";
    private TextView iv_title;
    private ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // loadViewLayout must run first: setListener loads the url into webview_main, which is
        // only found and configured there.
        loadViewLayout();
        setListener();
        // Runs after the WebView has been found and set up, since that view is handed to
        // RewardUtils.
        RewardUtils.initGDTAd(this,webview_main);
    }

    protected void loadViewLayout() {
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        webview_main = findViewById(R.id.webview_main);
        iv_title = findViewById(R.id.iv_title);
        WebSettings settings = webview_main.getSettings();
        if(null !=settings){
            settingWebView(settings);
        }
        webview_main.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Reject pages whose certificate fails validation
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Uri url = request.getUrl();
                    Log.i("snmitest","webview:url="+request.getUrl());
                    LogUtils.w(url.getScheme(),
                            url.getHost(),
                            url.getAuthority());
                    // Only web and file schemes are loaded; any other scheme is swallowed
                    switch (url.getScheme()) {
                        case "http":
                        case "https":
                        case "file":
                            return super.shouldOverrideUrlLoading(view,request);
                        default:
                            // Returning true tells the WebView the link is handled, so a tel:
                            // link, for example, is neither loaded nor opened.
                            return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view,request);
            }
        });
        webview_main.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // This compares the url passed in, not the current page's address, so when the
                // screen was opened on this fixed address every later title is replaced by "发现",
                // even after navigating away.
                if(!url.equals("https://portal.example")){
                    if(!TextUtils.isEmpty(title)&&iv_title!=null){
                        iv_title.setText(title);
                    }
                }else{
                    iv_title.setText("发现");
                }
            }
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // With both location permissions already held, the page gets access, and the third
                // argument true asks the WebView to remember that for the origin; otherwise the
                // permission dialog is shown and the callback is never called.
                if (EasyPermissions.hasPermissions(WebviewActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    callback.invoke(origin, true, true);
                } else {
                    EasyPermissions.requestPermissions(WebviewActivity.this, "需要获取定位的权限", 101, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                }
            }
        });
        webview_main.getSettings().setGeolocationEnabled(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 101 with its first (coarse) permission granted reloads the url, so the page
        // can ask for location again and reach the granted branch; any other outcome shows a
        // toast.
        if(requestCode==101&&grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
            webview_main.loadUrl(url);
        }
        else {
            Toast.makeText(this,"需要定位权限",Toast.LENGTH_SHORT).show();
        }
    }

    protected void setListener() {
        url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webview_main.loadUrl(url);
            Log.i("snmitest","urltest=="+url);
        }
        if (getIntent().hasExtra("class")) {
            // The class must have a public constructor taking a WebView; it is built with this
            // screen's WebView and exposed to page scripts under className, or "sm" when none is
            // given. A reflection failure is only logged, and the page runs without the interface.
            Class<?> jsClass = (Class<?>) getIntent().getSerializableExtra("class");
            String jsClassName = "sm";
            if (getIntent().hasExtra("className")) {
                 jsClassName = getIntent().getStringExtra("className");
            } else {
                jsClassName = "sm";
            }
            Constructor<?> constructor = null;
            try {
                constructor = jsClass.getConstructor(WebView.class);
                Object jsInterface = constructor.newInstance(webview_main);
                webview_main.addJavascriptInterface(jsInterface, jsClassName);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
    private void settingWebView(WebSettings webSetting) {
        webSetting.setJavaScriptEnabled(true);
        // Fixed at 100 percent so the system font-size setting does not rescale page text.
        webSetting.setTextZoom(100);
        webSetting.setDomStorageEnabled(true);

        // file: pages may be opened, but their scripts cannot read other file URLs or reach other
        // origins.
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setAllowFileAccess(true);
        webSetting.setAllowContentAccess(true);
    }
    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and closes the screen only when there is
        // nothing left to go back to.
        if (webview_main == null)  {
            super.onBackPressed();
            return;
        }

        if (webview_main.canGoBack()) {
            webview_main.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (RewardUtils.isShowed) {
            if (null != webview_main) {
                // The flag is cleared before the call is queued, so later resumes do not repeat it
                // until RewardUtils sets it again; the value returned by the page is ignored.
                RewardUtils.isShowed = false;
                webview_main.post(new Runnable() {
                    @Override
                    public void run() {
                        webview_main.evaluateJavascript("javascript:handlePlayCallBack()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    }
                });
            }
        }
    }
}
