package com.example.a14409.overtimerecord.utils;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.Utils;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Shares to WeChat through its OpenSDK under the app id ADConstant.WE_CHAT_ID. */
public class MyShareUtils {

    /** Shares a web page; scene 0 is a chat, 1 the moments. Where WeChat is missing the SDK says so and it is told. */
    public static void shareWxHtml(String url, String title, String description, Bitmap thumb, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(Utils.getApp(), ADConstant.WE_CHAT_ID, true);
        if (!api.isWXAppInstalled()) {
            SmToast.toast("您还没有安装微信");
            return;
        }
        api.registerApp(ADConstant.WE_CHAT_ID);
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            SmToast.toast("分享失败");
        }
    }
}
