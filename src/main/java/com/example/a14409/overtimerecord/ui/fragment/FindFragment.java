/*
 * Hosts a WebView that shows either the page passed in the "url" argument or a default feed
 * address. The root view is inflated once and kept, so later onCreateView calls return the same
 * view tree with its loaded page. loadViewLayout wires the back button, WebView settings and
 * clients before initView loads the page. Navigation callbacks show or hide the back button,
 * depending on whether the target is the default address. They also refuse schemes other than
 * http, https and file. The title bar shows either page titles or a fixed heading, depending on
 * the address the fragment opened with.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.net.ParseException;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.ViewUtils;

public class FindFragment extends Fragment {

    private WebView webview_main;
    private View mRootView;
    private ImageView iv_back;
    private TextView iv_title;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Caching the inflated view keeps the WebView and its history across view recreation
        // instead of reloading.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_find, container, false);
            initView(mRootView);
        }
        return mRootView;
    }

    /**
     * The default page; initView replaces it with the "url" entry whenever an arguments bundle is
     * present, and the back button reloads it when no history is left.
     */
    String url = "https://cpu.baidu.com/1022/YOUR_APP_ID/i?scid=YOUR_SCID";

    protected void initView(View view) {
        ViewUtils.configTitle(view);
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        // The clients and settings must be in place before loadUrl, so that the first page's
        // navigation and title go through the callbacks below.
        loadViewLayout(view);
        webview_main.loadUrl(url);
    }

    protected void loadViewLayout(View view) {
        iv_back = view.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back walks the WebView history first; with no history left, it reloads the page
                // in the url field and hides itself.
                if (webview_main != null) {
                    if (webview_main.canGoBack()) {
                        webview_main.goBack();
                    } else {
                        webview_main.loadUrl(url);
                        iv_back.setVisibility(View.GONE);
                    }
                }
            }
        });
        webview_main = view.findViewById(R.id.webview_main);
        iv_title = view.findViewById(R.id.iv_title);
        // This applies the WebSettings overload: JavaScript and DOM storage are on, text zoom is
        // fixed at 100%, and file and content access are allowed, while file URLs cannot read
        // other files or origins.
        WebSettings settings = webview_main.getSettings();
        if (settings != null) {
            settingWebView(settings);
        }
        webview_main.setWebViewClient(new WebViewClient() {

            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Uri url = request.getUrl();
                    if (!url.toString().equals("https://cpu.baidu.com/1022/YOUR_APP_ID/i?scid=YOUR_SCID")) {
                        // Any navigation to a page other than the default address shows the back
                        // button, and returning to that address hides it.
                        iv_back.setVisibility(View.VISIBLE);
                    } else {
                        iv_back.setVisibility(View.GONE);
                    }
                    LogUtils.w(url.getScheme(), url.getHost(), url.getAuthority());
                    // Only http, https and file continue into the WebView; returning true for any
                    // other scheme stops the navigation, and nothing else handles it here.
                    switch (url.getScheme()) {
                        case "http":
                        case "https":
                        case "file":
                            break;
                        default:
                            return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        webview_main.setWebChromeClient(new WebChromeClient() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // This test uses the url field, meaning the page the fragment opened with, not the
                // current page. A fragment opened on the default address therefore keeps the fixed
                // heading after navigating. A fragment opened elsewhere shows each page's
                // non-empty title.
                if (!url.equals("https://cpu.baidu.com/1022/YOUR_APP_ID/i?scid=YOUR_SCID")) {
                    if (!TextUtils.isEmpty(title) && iv_title != null) {
                        iv_title.setText(title);
                    }
                } else {
                    iv_title.setText("资讯");
                }

            }


        });
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void settingWebView(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setTextZoom(100);

        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void settingWebView(WebView webView) {
        webview_main.setLayerType(View.LAYER_TYPE_NONE, null);
        webview_main.setLongClickable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview_main.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview_main.getSettings().setJavaScriptEnabled(true);
        webview_main.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview_main.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview_main.getSettings().setDomStorageEnabled(true);
        webview_main.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webview_main.getSettings().setLoadWithOverviewMode(true);
        webview_main.getSettings().setUseWideViewPort(true);
        webview_main.getSettings().setAllowFileAccess(false);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

    }

    private boolean isHideTab() {
        long nowTime = System.currentTimeMillis();
        long timeLong = 0;
        // Both android.net.ParseException and java.text.ParseException are caught; after either
        // one, timeLong stays 0.
        try {
            timeLong = DateUtils.stringToLong("2021/01/01 06:00", "yyyy/MM/dd hh:mm");
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        // True while the current time is at or before the parsed cutoff; if parsing failed, the
        // result is false for any current time after the epoch.
        return nowTime <= timeLong;
    }
}
