/*
 * Static network helpers, each of which builds a Retrofit service on every call, enqueues one
 * asynchronous request and reports back through an OnApiResult. What reaches onSuccess differs by
 * method: a config object or false, a Boolean, a detail string, a parsed payment bean, or a
 * message. userInfo is the one helper that changes shared state: it merges the server's user into
 * User.USER, caches it as JSON and posts UserEvent messages. The report helpers parse
 * colon-separated event strings into analytics events and run only while a stored boolean flag is
 * true. relevanceReport sends a Base64-encoded query through a converter that throws away the
 * response body.
 */
package com.jalbedor.baselibrary.utils;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.jalbedor.baselibrary.api.APIService;
import com.jalbedor.baselibrary.bean.ApiDataResult;
import com.jalbedor.baselibrary.bean.ApiResult;
import com.jalbedor.baselibrary.bean.AppSwitchConfigInfo;
import com.jalbedor.baselibrary.bean.AppSwitchMusicInfo;
import com.jalbedor.baselibrary.bean.FeedBackRequest;
import com.jalbedor.baselibrary.bean.LoginRequest;
import com.jalbedor.baselibrary.bean.PriceRequest;
import com.jalbedor.baselibrary.bean.PriceResult;
import com.jalbedor.baselibrary.bean.PrivateReportResult;
import com.jalbedor.baselibrary.bean.User;
import com.jalbedor.baselibrary.bean.UserInfoResult;
import com.jalbedor.baselibrary.bean.WXPayRequest;
import com.jalbedor.baselibrary.bean.WebRequest;
import com.jalbedor.baselibrary.bean.WxPayBean;
import com.jalbedor.baselibrary.bean.WxPayResult;
import com.jalbedor.baselibrary.event.UserEvent;
import com.jalbedor.lib.utils.LibContants;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口访问
 */
public class ApiUtils {

    /**
     * Read once when the class loads and then reused by getAppSwitchConfig; the other helpers call
     * CommonUtils.getAndroidID() again each time.
     */
    public static String deviceId = CommonUtils.getAndroidID();
    private static final String TAG = ApiUtils.class.getSimpleName();

    /**
     * 配置开关接口
     */
    public static void getAppSwitchConfig(String key, String openType, final OnApiResult onApiResult) {

        // A new Retrofit and Gson are built on every call, so nothing is shared or cached between
        // requests.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(LibContants.BASE_URL_CS)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        APIService service = retrofit.create(APIService.class);
        WebRequest webRequest = new WebRequest.Builder()
                .setAppName(AppUtils.getAppName())
                .setAppVersion(AppUtils.getAppVersionName())
                .setChannel(key)
                .setDeviceId(deviceId)
                .setPackageName(AppUtils.getAppPackageName())
                .setSwitchType(openType)
                .build();
        Call<ApiDataResult<AppSwitchConfigInfo>> call = service.getOpenADRequest(webRequest);
        call.enqueue(new Callback<ApiDataResult<AppSwitchConfigInfo>>() {
            @Override
            public void onResponse(Call<ApiDataResult<AppSwitchConfigInfo>> call, Response<ApiDataResult<AppSwitchConfigInfo>> response) {
                // When the body is null, the caller hears onFailure.
                if (response != null && response.body() != null) {
                    ApiDataResult<AppSwitchConfigInfo> result = response.body();
                    AppSwitchConfigInfo switchConfig = response.body().getData();
                    // onSuccess gets either the AppSwitchConfigInfo object or Boolean false when
                    // data is missing, so callers have to check the runtime type.
                    if (switchConfig != null) {
                        onApiResult.onSuccess(result.getData());
                    } else {
                        onApiResult.onSuccess(false);
                    }
                } else {
                    onApiResult.onFailure("switch data error");
                }
            }

            @Override
            public void onFailure(Call<ApiDataResult<AppSwitchConfigInfo>> call, Throwable t) {
                // Network and conversion errors pass only the throwable's message, which may be
                // null.
                onApiResult.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Same request shape as getAppSwitchConfig, but onSuccess always gets a Boolean: the server's
     * isOpen flag, or false when data is null.
     */
    public static void getAppSwtichMusic(String key, String openType, final OnApiResult onApiResult) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(LibContants.BASE_URL_CS)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        APIService service = retrofit.create(APIService.class);
        WebRequest webRequest = new WebRequest.Builder()
                .setAppName(AppUtils.getAppName())
                .setAppVersion(AppUtils.getAppVersionName())
                .setChannel(key)
                .setDeviceId(CommonUtils.getAndroidID())
                .setPackageName(AppUtils.getAppPackageName())
                .setSwitchType(openType)
                .build();
        Call<ApiDataResult<AppSwitchMusicInfo>> call = service.getAppSwtichMusic(webRequest);
        call.enqueue(new Callback<ApiDataResult<AppSwitchMusicInfo>>() {
            @Override
            public void onResponse(Call<ApiDataResult<AppSwitchMusicInfo>> call, Response<ApiDataResult<AppSwitchMusicInfo>> response) {
                if (response != null && response.body() != null) {
                    ApiDataResult<AppSwitchMusicInfo> result = response.body();
                    AppSwitchMusicInfo musicInfo = response.body().getData();
                    if (musicInfo != null) {
                        onApiResult.onSuccess(result.getData().isOpen());
                    } else {
                        onApiResult.onSuccess(false);
                    }
                } else {
                    onApiResult.onFailure("switch data error");
                }
            }

            @Override
            public void onFailure(Call<ApiDataResult<AppSwitchMusicInfo>> call, Throwable t) {
                onApiResult.onFailure(t.getMessage());
            }
        });
    }

    /**
     * 获取文件上传
     */
    public static void upFile(File file, OnApiResult apiResult) {
        // Uploads with an empty uid, which is still sent as a form field.
        upFile(file, "", apiResult);
    }

    /**
     * 获取文件上传
     */
    public static void upFile(File file, String uid, final OnApiResult apiResult) {
        // Five-minute timeouts on connect, read and write allow for large files; the other helpers
        // keep Retrofit's default client.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build();
        APIService service = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(LibContants.BASE_URL_CS)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build().create(APIService.class);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        RequestBody fileRequest = RequestBody.create(MediaType.parse(TextUtils.isEmpty(mimeType) ? "*/*" : mimeType), file);
        // The part is sent under the form field "file" with the file's own name; the extra fields
        // go in the params map.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRequest);

        HashMap<String, String> params = new HashMap<>();
        params.put("packagename", AppUtils.getAppPackageName());
        params.put("androidid", CommonUtils.getAndroidID());
        params.put("uid", uid);
        Call<ApiResult<String>> call = service.uploadFileV2(part, params);
        call.enqueue(new Callback<ApiResult<String>>() {
            @Override
            public void onResponse(Call<ApiResult<String>> call, Response<ApiResult<String>> response) {
                LogUtils.d(call, response, response.code(), response.body());
                // apiResult may be null for fire-and-forget uploads; a null body is reported as a
                // failure.
                if (response.body() == null) {
                    if (apiResult != null) apiResult.onFailure("upload data error");
                    return;
                }
                if (apiResult != null) apiResult.onSuccess(response.body().getDetail());
            }

            @Override
            public void onFailure(Call<ApiResult<String>> call, Throwable t) {
                LogUtils.d(call, t);
                if (apiResult != null) apiResult.onFailure(t.getMessage());
            }
        });
    }

    /**
     * 用户信息
     */
    public static void userInfo(final User loginUser) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(LibContants.BASE_URL_CS)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        APIService service = retrofit.create(APIService.class);
        // Only the token from loginUser is sent; the other fields are copied in from loginUser
        // once the response comes back.
        Call<ApiResult<User>> call = service.getUserinfo(loginUser.gettoken());
        call.enqueue(new Callback<ApiResult<User>>() {
            @Override
            public void onResponse(Call<ApiResult<User>> call, Response<ApiResult<User>> response) {
                // A null body or detail is a failure; the signed-in user is kept.
                if (response.body() == null || response.body().getDetail() == null) {
                    UserEvent.STATE.post("user failure");
                    return;
                }
                // The server's user becomes User.USER, and then its identity and profile fields
                // are overwritten from loginUser. Only the fields not set below keep the server's
                // values.
                User.USER = response.body().getDetail();
                User.USER.setUserid(loginUser.getUserid());
                User.USER.setErrcode(loginUser.getErrcode());
                User.USER.setErrmsg(loginUser.getErrmsg());
                User.USER.settoken(loginUser.gettoken());
                User.USER.setNickname(loginUser.getNickname());
                User.USER.setOpenid(loginUser.getOpenid());
                User.USER.setSex(loginUser.getSex());
                User.USER.setProvince(loginUser.getProvince());
                User.USER.setCity(loginUser.getCity());
                User.USER.setCountry(loginUser.getCountry());
                User.USER.setHeadimgurl(loginUser.getHeadimgurl());
                User.USER.setPrivilege(loginUser.getPrivilege());
                User.USER.setUnionid(loginUser.getUnionid());
                User.USER.setInviteCode(loginUser.getInviteCode());
                LogUtils.d(User.USER);
                // The JSON cache lives in the external app cache, and onFailure deletes it, except
                // on a network failure, so it matches User.USER being null.
                FileIOUtils.writeFileFromString(new File(PathUtils.getExternalAppCachePath(), "user"), GsonUtils.toJson(User.USER));
                // INFO is posted before STATE, so listeners reacting to "user success" can already
                // read the updated User.USER.
                UserEvent.INFO.post(User.USER);
                UserEvent.STATE.post("user success");
            }

            @Override
            public void onFailure(Call<ApiResult<User>> call, Throwable t) {
                LogUtils.d(call, t);
                // A failure other than the network's logs the user out in memory and on disk.
                if (!(t instanceof IOException)) {
                    User.USER = null;
                    FileUtils.delete(new File(PathUtils.getExternalAppCachePath(), "user"));
                }
                UserEvent.STATE.post("user failure");
            }
        });
    }

    /**
     * 微信支付
     */
    public static void wxvippay(WXPayRequest wxPayRequest, final OnApiResult onApiResult) {
        // On success the caller gets a WxPayBean; a null body, null detail or a parse result of
        // null all end in onFailure("pay data error").
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(LibContants.BASE_URL_CS)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        APIService service = retrofit.create(APIService.class);
        Call<WxPayResult> call = service.wxvippay(wxPayRequest);
        call.enqueue(new Callback<WxPayResult>() {
            @Override
            public void onResponse(Call<WxPayResult> call, Response<WxPayResult> response) {
                if (response != null && response.body() != null) {
                    WxPayResult result = response.body();

                    // The detail is a JSON string with escaped quotes. Unescaping the quotes
                    // turns, for example, {\"a\":1} into {"a":1} before parsing.
                    String pStr = result.getDetail();
                    // Only escaped quotes are unescaped, so real escape sequences inside values stay.
                    pStr = pStr == null ? null : pStr.replace("\\\"", "\"");
                    Gson gson = new Gson();
                    // Gson returns null for a null string, and the null check below then routes
                    // that to onFailure.
                    WxPayBean wxPayBean = gson.fromJson(pStr, WxPayBean.class);
                    if (wxPayBean != null) {
                        onApiResult.onSuccess(wxPayBean);
                        return;
                    }
                }
                onApiResult.onFailure("pay data error");
            }

            @Override
            public void onFailure(Call<WxPayResult> call, Throwable t) {
                onApiResult.onFailure(t.getMessage());
            }
        });
    }

    /**
     * 获取价格
     */
    public static void getprices(PriceRequest priceRequest, final OnApiResult onApiResult) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(LibContants.BASE_URL_CS)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        APIService service = retrofit.create(APIService.class);
        Call<PriceResult> call = service.getprices(priceRequest);
        call.enqueue(new Callback<PriceResult>() {
            @Override
            public void onResponse(Call<PriceResult> call, Response<PriceResult> response) {
                // On success the caller gets the detail object as it is, with no check on its
                // contents.
                if (response != null && response.body() != null) {
                    PriceResult result = response.body();
                    if (result != null) {
                        onApiResult.onSuccess(result.getDetail());
                    }
                } else {
                    onApiResult.onFailure("price data error");
                }
            }

            @Override
            public void onFailure(Call<PriceResult> call, Throwable t) {

                onApiResult.onFailure(t.getMessage());
            }
        });
    }

    /**
     * 微信登录
     */
    public static void wxlogin(LoginRequest loginRequest, final OnApiResult onApiResult) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(LibContants.BASE_URL_CS)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        APIService service = retrofit.create(APIService.class);
        Call<UserInfoResult> call = service.wxlogin(loginRequest);
        call.enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                if (response != null && response.body() != null) {
                    UserInfoResult result = response.body();
                    if (result != null) {
                        // The detail goes to onSuccess even when it is null; only a missing body
                        // reaches onFailure.
                        onApiResult.onSuccess(result.getDetail());
                        return;
                    }
                }
                onApiResult.onFailure("wx data error");
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                onApiResult.onFailure(t.getMessage());
            }
        });

    }

    /**
     * 支付状态改变
     */
    public static void successPayStatus(String transNo, String payStatus, final OnApiResult onApiResult) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(LibContants.BASE_URL_CS)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        APIService service = retrofit.create(APIService.class);
        Call<ApiResult<Object>> call = service.UpdatePayTransStatus(transNo, payStatus);
        call.enqueue(new Callback<ApiResult<Object>>() {
            @Override
            public void onResponse(Call<ApiResult<Object>> call, Response<ApiResult<Object>> response) {
                if (response != null && response.body() != null) {
                    ApiResult<Object> result = response.body();
                    // Success here means code 200, while feedBack treats code 1 as success; in
                    // both methods the server's msg goes to whichever callback fires.
                    if (response.body().getCode() == 200) {
                        onApiResult.onSuccess(result.getMsg());
                    } else {
                        onApiResult.onFailure(result.getMsg());
                    }
                } else {
                    onApiResult.onFailure("pay status error");
                }
            }

            @Override
            public void onFailure(Call<ApiResult<Object>> call, Throwable t) {
                onApiResult.onFailure(t.getMessage());
            }
        });

    }

    /**
     * 意见反馈
     */
    public static void feedBack(String msg,String contact, final OnApiResult onApiResult) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("overtimerecord.server", "https://203.0.113.1:96") + "/")
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        APIService service = retrofit.create(APIService.class);
        FeedBackRequest feedBackRequest = new FeedBackRequest(msg,contact,AppUtils.getAppVersionName(),AppUtils.getAppVersionName());
        // The body is serialized by hand and sent as an application/json RequestBody, so the exact
        // JSON can be logged first.
        String json = new Gson().toJson(feedBackRequest);
        Log.d(TAG, "feedBack Request:" + json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        Call<ApiResult<Object>> call = service.feedBack(requestBody);
        call.enqueue(new Callback<ApiResult<Object>>() {
            @Override
            public void onResponse(Call<ApiResult<Object>> call, Response<ApiResult<Object>> response) {
                if (response != null && response.body() != null) {
                    ApiResult<Object> result = response.body();
                    if (response.body().getCode() == 1) {
                        onApiResult.onSuccess(result.getMsg());
                    } else {
                        onApiResult.onFailure(result.getMsg());
                    }
                } else {
                    onApiResult.onFailure("feedback error");
                }
            }

            @Override
            public void onFailure(Call<ApiResult<Object>> call, Throwable t) {
                onApiResult.onFailure(t.getMessage());
            }
        });

    }

    /**
     * 关联
     */
    public static void relevanceReport() {
        try {
            String aid = CommonUtils.getAndroidID();
            // When no uid is stored, a new random UUID is used for this call only and is not
            // written back, so each such call sends a different uid.
            String uid = SPStaticUtils.getString("common_uid", UUID.randomUUID().toString());

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(LibContants.BASE_URL_S)
                    .addConverterFactory(new Factory())
                    .build();

            APIService service = retrofit.create(APIService.class);
            String aidStr = "aid=" + aid + "&uid=" + uid;
            // The query is plain "aid=<androidId>&uid=<uid>" and is Base64-encoded as a whole
            // before it is sent.
            String encodedQuery = Base64Utils.encode(aidStr.getBytes());
            Call<PrivateReportResult<Object>> resultCall = service.relevanceReport(encodedQuery);
            resultCall.enqueue(new Callback<PrivateReportResult<Object>>() {
                @Override
                public void onResponse(Call<PrivateReportResult<Object>> call, Response<PrivateReportResult<Object>> response) {
                    if (response != null && response.body() != null) {
                        PrivateReportResult<Object> result = response.body();
                        Log.i("relevanceReport", "onResponse" + result.toString() + "   " + result.getCode() + "   " + result.getMsg());
                    }
                }

                @Override
                public void onFailure(Call<PrivateReportResult<Object>> call, Throwable t) {
                    Log.i("relevanceReport", "onFailure" + t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 默认的回调
     */
    public static class DefCallBack implements Callback {
        @Override
        public void onResponse(Call call, Response response) {
            com.blankj.utilcode.util.LogUtils.w(response.body(), call);
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            com.blankj.utilcode.util.LogUtils.w(t, call);
        }
    }

    public interface OnApiResult {
        /**
         * The runtime type of result depends on the helper that calls it, so implementations need
         * to cast with care.
         */
        void onSuccess(Object result);

        void onFailure(String result);

        void onResponse(boolean result);
    }


    /**
     * Built in a static block from LibContants.BASE_URL_L plus a fixed path. reportprivacyopup
     * uses it as its Retrofit base URL, so it has to end with "/".
     */
    public static final String URL_API_REPORT;

    static {
        URL_API_REPORT = LibContants.BASE_URL_L + "te/tk/";
    }

    /**
     * 数据埋点
     * clickName="事件id:标识=标识值"
     *
     * @param clickNames
     */
    public static void report(String... clickNames) {
        // Nothing is reported, to analytics or to SmReport, unless the stored flag is true; it
        // reads as false when unset.
        if (!com.blankj.utilcode.util.SPStaticUtils.getBoolean("KEY_IS_SHOW_PRIVACYDIALOG", false)) {
            return;
        }
        if (clickNames == null || clickNames.length == 0) {
            return;
        }

        Map<String, String> mapCNs = new HashMap<>();
        // Element 0 is the event id, and each later element becomes one map entry. For ("evt",
        // "a=1", "b"), "a=1" gives a→1 and "b" gives p2→b, keyed by its index. "a=1=2" splits into
        // three parts and "a=" into one, so both take the p-index fallback.
        for (int i = 1; i < clickNames.length; i++) {
            String[] mapCN = clickNames[i].split("=");
            if (mapCN.length == 2) {
                mapCNs.put(mapCN[0], mapCN[1]);
            } else {
                mapCNs.put(String.format("p%d", i), clickNames[i]);
            }
        }
        // With parameters, the log line becomes the id plus "=" and the JSON map, for example
        // evt={"a":"1","p2":"b"}; with none it is just the id.
        String logCN = clickNames[0];
        if (mapCNs.isEmpty()) {
            MobclickAgent.onEvent(Utils.getApp(), clickNames[0]);
        } else {
            MobclickAgent.onEvent(Utils.getApp(), clickNames[0], mapCNs);
            logCN += ("=" + GsonUtils.toJson(mapCNs));
        }

        new SmReport().report(logCN);

        Log.d("report", logCN);
    }

    /**
     * A single String argument binds here rather than to the varargs overload. For example,
     * "evt:a=1:b" splits on ':' into ("evt", "a=1", "b") before the parsing above.
     */
    public static void report(String clickName) {
        String[] clickNames = clickName.split(":");
        report(clickNames);
    }

    /**
     * Parses the string the same way report does, but sends the result to the URL_API_REPORT
     * endpoint through Retrofit instead of SmReport. Empty input returns before anything is sent.
     */
    public static void reportprivacyopup(String clickName) {

        if (!com.blankj.utilcode.util.SPStaticUtils.getBoolean("KEY_IS_SHOW_PRIVACYDIALOG", false)) {
            return;
        }
        if (TextUtils.isEmpty(clickName)) {
            return;
        }

        String[] clickNames = clickName.split(":");
        Map<String, String> mapCNs = new HashMap<>();
        for (int i = 1; i < clickNames.length; i++) {
            String[] mapCN = clickNames[i].split("=");
            if (mapCN.length == 2) {
                mapCNs.put(mapCN[0], mapCN[1]);
            } else {
                mapCNs.put(String.format("p%d", i), clickNames[i]);
            }
        }
        String logCN = clickNames[0];
        if (mapCNs.isEmpty()) {
            MobclickAgent.onEvent(Utils.getApp(), clickNames[0]);
        } else {
            MobclickAgent.onEvent(Utils.getApp(), clickNames[0], mapCNs);
            logCN += ("=" + GsonUtils.toJson(mapCNs));
        }
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(URL_API_REPORT)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .build();

            APIService service = retrofit.create(APIService.class);
            // Each value is URL-encoded before it is passed to the service method; the first
            // argument is the only one passed without encoding.
            Call<ApiResult<Object>> call = service.report("test",
                    EncodeUtils.urlEncode(AppUtils.getAppVersionName()),
                    EncodeUtils.urlEncode(AppUtils.getAppPackageName()),
                    EncodeUtils.urlEncode("test"),
                    EncodeUtils.urlEncode("test"),
                    EncodeUtils.urlEncode(logCN));
            // The response and any failure are ignored, so sending is best effort and the caller
            // cannot tell whether it was delivered.
            call.enqueue(new Callback<ApiResult<Object>>() {
                @Override
                public void onResponse(Call<ApiResult<Object>> call, Response<ApiResult<Object>> response) {
                    if (response.body() == null) {
                        return;
                    }
                }

                @Override
                public void onFailure(Call<ApiResult<Object>> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("report", logCN);
    }

    /**
     * Hands the level and content straight to a new SmReport, without the stored-flag check the
     * other report helpers make.
     */
    public static void snmiReport(String l, String content) {
        new SmReport().snmiReport(l, content);
    }


    /**
     * Ignores the target type and always returns a converter that gives back null, so the body is
     * dropped.
     */
    private static class Factory extends Converter.Factory {

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // The same null-returning converter is used for every response type, including the
            // PrivateReportResult that relevanceReport asks for.
            return new NullStringConverter();
        }

        public class NullStringConverter implements Converter<ResponseBody, String> {

            @Override
            public String convert(ResponseBody value) {
                return null;
            }
        }
    }


}
