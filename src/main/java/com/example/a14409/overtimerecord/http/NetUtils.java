/*
 * A static client for the app's backend. Most request methods check a precondition, serialize a
 * request bean with Gson, and send it either as a JSON POST over a new OkHttpClient or as an
 * OkHttpUtils GET with query parameters. The blocking call runs in ThreadUtils.executeByIo:
 * doInBackground returns the raw body, or null on IOException, and onSuccess parses it into a
 * result bean and reports to a ResponseCallBack. A failed precondition calls onError("") before
 * any work; an empty body, a code other than 200 or a parse exception calls onError(null). The
 * shared flag cannotCloud turns the overtime, salary and attendance calls into immediate errors,
 * and getOverTimeList also upserts fetched rows into the local DB.
 */
package com.example.a14409.overtimerecord.http;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.bean.AttendanceSettingRequest;
import com.example.a14409.overtimerecord.bean.AttendanceSettingResult;
import com.example.a14409.overtimerecord.bean.BottomNavigate;
import com.example.a14409.overtimerecord.bean.BuildUserRequest;
import com.example.a14409.overtimerecord.bean.HourlWorkDeleteRequest;
import com.example.a14409.overtimerecord.bean.HourlyWorkRequest;
import com.example.a14409.overtimerecord.bean.HourlyWorkResult;
import com.example.a14409.overtimerecord.bean.OverTimeDeleteRequest;
import com.example.a14409.overtimerecord.bean.OverTimeRequest;
import com.example.a14409.overtimerecord.bean.OverTimeResult;
import com.example.a14409.overtimerecord.bean.PriceTypeRequest;
import com.example.a14409.overtimerecord.bean.PriceTypeResult;
import com.example.a14409.overtimerecord.bean.SalarySettingRequest;
import com.example.a14409.overtimerecord.bean.SalarySettingResult;
import com.example.a14409.overtimerecord.bean.SelfWrappers;
import com.example.a14409.overtimerecord.bean.SuccessResult;
import com.example.a14409.overtimerecord.bean.TabBean;
import com.example.a14409.overtimerecord.bean.TabBeanResult;
import com.example.a14409.overtimerecord.bean.WageStatisticsRequest;
import com.example.a14409.overtimerecord.bean.WageStatisticsResult;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.utils.Constents;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.google.gson.Gson;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.baselibrary.utils.CommonUtils;
import com.umeng.analytics.AnalyticsConfig;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 功能：后台网络数据请求
 */
public class NetUtils {
    /**
     * 功能：事件上报
     *
     * @param title
     * @param content
     */
    public static void report(String title, String content) {
        // Sends nothing unless both strings are non-empty and NetworkUtils reports a connection.
        // No error is surfaced in either case, so a skipped report is silent to the caller.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content) && NetworkUtils.isConnected()) {
            ApiUtils.snmiReport(title, content);
        }
    }

    /**
     * Event-type labels declared as public non-final statics, so any class can read or reassign
     * them.
     */
    public static String REPORT_TYPE_SHOW = "显示";
    public static String REPORT_TYPE_CLICK = "点击";
    public static String REPORT_TYPE_QUIT = "退出";
    public static String REPORT_TYPE_QUIT_RECENT = "recent退出";
    public static String REPORT_TYPE_QUIT_HOME = "home退出";

    /**
     * Resolved once when the class loads, from the overtimerecord.server system property or the
     * built-in default host. Every API_ path below is concatenated to it with no separator added,
     * so each path must begin with a slash.
     */
    static String BASE_URL = System.getProperty("overtimerecord.server", "https://api.backend.example");
    /**
     * User-account endpoints. buildUserInfo and deleteUser post the same BuildUserRequest body to
     * them.
     */
    static String API_BuildUserInfo = "/api/UserInfo/BuildUserInfo";
    static String API_CANCELLLATIONUSER = "/api/UserInfo/CancellationUser";

    /**
     * Hourly-work endpoints. saveHourlyWork chooses between ADD and UPDATE from the request's
     * version number.
     */
    static String API_HOURLY_WORK_ADD = "/api/HourlyWork/AddHourlyWork";
    static String API_HOURLY_WORK_GET = "/api/HourlyWork/GetHourlyWorkList";
    static String API_HOURLY_WORK_UPDATE = "/api/HourlyWork/UpdateHourlyWork";
    static String API_HOURLY_WORK_DELETE = "/api/HourlyWork/DeleteHourlyWork";

    /**
     * The batch endpoint receives a JSON array of requests rather than a single object.
     */
    static String API_HOURLY_WORK_ADD_BATCH = "/api/HourlyWork/BatchAddHourlyWork";

    /**
     * Price-type endpoints. savePriceType chooses ADD or UPDATE with the same version threshold
     * that saveHourlyWork uses.
     */
    static String API_PRICETYPE_ADD = "/api/PriceType/AddPriceType";
    static String API_PRICETYPE_ADD_BATCH = "/api/PriceType/BatchAddPriceType";
    static String API_PRICETYPE_UPDATE = "/api/PriceType/UpdatePriceType";
    static String API_PRICETYPE_GET = "/api/PriceType/GetPriceTypeList";
    static String API_PRICETYPE_DELETE = "/api/PriceType/DeletePriceType";

    /**
     * SET is posted as JSON by setWagestatistics. GET is queried by getWageStatistics with UserId,
     * monthtime and pkgname parameters.
     */
    static String API_WAGESTATISTICS_SET = "/api/UserInfo/SetWageStatistics";

    static String API_WAGESTATISTICS_GET = "/api/UserInfo/GetWageStatistics";

    /**
     * Overtime endpoints. None of them is contacted while cannotCloud is true, because every
     * overtime method returns before building its request.
     */
    static String API_OVERTIME_ADD = "/api/Overtime/AddOvertime";
    static String API_OVERTIME_ADD_BATCH = "/api/Overtime/BatchAddOvertime";
    static String API_OVERTIME_UPDATE = "/api/Overtime/UpdateOvertime";
    static String API_OVERTIME_GET = "/api/Overtime/GetOvertimeList";
    static String API_OVERTIME_DELETE = "/api/Overtime/DeleteOvertime";
    /**
     * Salary settings have one GET and one SET path, and SET serves both first save and update.
     * setSalarySetting raises a zero version to 1 before posting.
     */
    static String API_SALARY_SETTING_GET = "/api/UserInfo/GetSalarySetting";
    static String API_SALARY_SETTING_SET = "/api/UserInfo/SetSalarySetting";

    /**
     * Attendance settings follow the same GET/SET pairing and zero-version rule as the salary
     * settings.
     */
    static String API_ATTENDANCE_SETTING_GET = "/api/UserInfo/GetAttendanceSetting";
    static String API_ATTENDANCE_SETTING_SET = "/api/UserInfo/SetAttendanceSetting";

    private static String Tag = "NetUtils";

    /**
     * 功能：创建用户信息
     *
     * @param responseCallBack
     */
    public static void buildUserInfo(ResponseCallBack responseCallBack) {
        // Uses isLoginFirst, not the isLogin check the record calls use. If either check fails,
        // onError("") runs synchronously on the calling thread and nothing is sent.
        if (!UserUtils.isLoginFirst() || !NetworkUtils.isConnected()) {
            responseCallBack.onError("");
            return;
        }
        // The body carries only the user id and the fixed package name. deleteUser posts this same
        // pair to the cancellation endpoint.
        BuildUserRequest buildUserRequest = new BuildUserRequest();
        buildUserRequest.setUserId(UserUtils.getUserId());
        buildUserRequest.setPkgname("com.jalbedor.hourworkrecord");
        // Serialized on the calling thread, so changes made to the bean after this line do not
        // reach the request.
        String requestJson = new Gson().toJson(buildUserRequest);
        String url = BASE_URL + API_BuildUserInfo;
        // Logs the full JSON body, including the user id, before the request starts.
        Log.i(Tag, url + " onRequestParams:" + requestJson);
        // doInBackground runs on ThreadUtils' IO pool, and its return value is handed to
        // onSuccess. A null return still reaches onSuccess, which treats it like an empty reply.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    // Every call builds its own OkHttpClient. The request is a POST whose body is
                    // the JSON string with a UTF-8 application/json media type.
                    MediaType JSON = MediaType.parse("application/json;charset=utf-8");
                    OkHttpClient httpClient = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(url)
                            .post(RequestBody.create(JSON, requestJson))
                            .build();
                    // execute() blocks this IO thread. The HTTP status is not inspected, so any
                    // body the server returns is passed on and judged only by its parsed code
                    // field.
                    Response response = httpClient.newCall(request).execute();
                    // The whole body is read into one string. An IOException raised while reading
                    // it also falls to the catch below.
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Reached only after an IOException. The null then flows to onSuccess and ends in
                // onError(null).
                return null;
            }

            @Override
            public void onSuccess(String responseBody) {
                // TextUtils.isEmpty is true for both null and the empty string, so a failed
                // transfer and an empty reply take the same else branch.
                if (!TextUtils.isEmpty(responseBody)) {
                    Log.i(Tag, url + " onResponse:" + responseBody);
                    try {
                        // Gson returns null for an empty JSON document and throws on malformed
                        // JSON. Both cases end in onError(null), which callers can tell apart from
                        // the empty-string error of the precondition check.
                        SuccessResult result = new Gson().fromJson(responseBody, SuccessResult.class);
                        // Only code 200 counts as success. Here the whole SuccessResult reaches
                        // the callback, whereas most other calls pass only result.getData().
                        if (result != null && result.getCode() == 200) {
                            responseCallBack.onSucces(result);
                            Log.i(Tag, url + " onResponse result" + result.toString());
                        } else {
                            responseCallBack.onError(null);
                            Log.i(Tag, url + " onResponse result is null");
                        }
                    } catch (Exception e) {
                        // This catch also traps exceptions thrown from inside the caller's
                        // onSucces. Such a caller then receives a second call, onError(null),
                        // after its success handler.
                        e.printStackTrace();
                        Log.i(Tag, url + " onResponse Exception" + e.getMessage());
                        responseCallBack.onError(null);
                    }
                } else {
                    Log.i(Tag, url + " onResponse is null");
                    responseCallBack.onError(null);
                }
            }
        });
    }

    /**
     * 功能：注销用户
     *
     * @param responseCallBack
     */
    public static void deleteUser(ResponseCallBack responseCallBack) {
        // Same gate as buildUserInfo, including the isLoginFirst check rather than isLogin.
        if (!UserUtils.isLoginFirst() || !NetworkUtils.isConnected()) {
            responseCallBack.onError("");
            return;
        }
        BuildUserRequest buildUserRequest = new BuildUserRequest();
        buildUserRequest.setUserId(UserUtils.getUserId());
        buildUserRequest.setPkgname("com.jalbedor.hourworkrecord");
        String requestJson = new Gson().toJson(buildUserRequest);
        // The body is identical to buildUserInfo's, so the server tells account creation and
        // cancellation apart by the endpoint path alone.
        String url = BASE_URL + API_CANCELLLATIONUSER;
        Log.i(Tag, url + " onRequestParams:" + requestJson);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    MediaType JSON = MediaType.parse("application/json;charset=utf-8");
                    OkHttpClient httpClient = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(url)
                            .post(RequestBody.create(JSON, requestJson))
                            .build();
                    Response response = httpClient.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String responseBody) {
                if (!TextUtils.isEmpty(responseBody)) {
                    Log.i(Tag, url + " onResponse:" + responseBody);
                    try {
                        SuccessResult result = new Gson().fromJson(responseBody, SuccessResult.class);
                        if (result != null && result.getCode() == 200) {
                            // As in buildUserInfo, the callback gets the full SuccessResult rather
                            // than its data.
                            responseCallBack.onSucces(result);
                            Log.i(Tag, url + " onResponse result" + result.toString());
                        } else {
                            responseCallBack.onError(null);
                            Log.i(Tag, url + " onResponse result is null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(Tag, url + " onResponse Exception" + e.getMessage());
                        responseCallBack.onError(null);
                    }
                } else {
                    Log.i(Tag, url + " onResponse is null");
                    responseCallBack.onError(null);
                }
            }
        });
    }


    /**
     * 功能：保存小时工记录
     *
     * @param hourlyWorkRequest
     * @param responseCallBack
     */
    public static void saveHourlyWork(HourlyWorkRequest hourlyWorkRequest, ResponseCallBack responseCallBack) {
        // Requires isLogin and a connection. On failure the request bean is left unmodified and
        // onError("") runs synchronously.
        if (!UserUtils.isLogin() || !NetworkUtils.isConnected()) {
            responseCallBack.onError("");
            return;
        }
        // Mutates the caller's bean, stamping the installed app version code before serialization
        // so it travels inside the JSON.
        hourlyWorkRequest.setVersionCode(AppUtils.getAppVersionCode());
        String requestJson = new Gson().toJson(hourlyWorkRequest);
        String url;
        // Version routing: 0 or 1 goes to the add endpoint, 2 or more to the update endpoint. For
        // example, a record created at version 1 and edited to version 2 is sent as an update, and
        // a bean left at 0 is sent as an add.
        if (hourlyWorkRequest.getVersion() > 1) {
            url = BASE_URL + API_HOURLY_WORK_UPDATE;
        } else {
            url = BASE_URL + API_HOURLY_WORK_ADD;
        }
        Log.i(Tag, url + " onRequestParams:" + requestJson);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

            @Override
            public String doInBackground() {
                try {
                    MediaType JSON = MediaType.parse("application/json;charset=utf-8");
                    OkHttpClient httpClient = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(url)
                            .post(RequestBody.create(JSON, requestJson))
                            .build();
                    Response response = httpClient.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String responseBody) {
                if (!TextUtils.isEmpty(responseBody)) {
                    Log.i(Tag, url + " onResponse:" + responseBody);
                    try {
                        SuccessResult result = new Gson().fromJson(responseBody, SuccessResult.class);
                        if (result != null && result.getCode() == 200) {
                            // The callback receives result.getData() unchecked, so it may be null
                            // even on code 200.
                            responseCallBack.onSucces(result.getData());
                            Log.i(Tag, url + " onResponse result" + result.toString());
                        } else {
                            responseCallBack.onError(null);
                            Log.i(Tag, url + " onResponse result is null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(Tag, url + " onResponse Exception" + e.getMessage());
                        responseCallBack.onError(null);
                    }
                } else {
                    Log.i(Tag, url + " onResponse is null");
                    responseCallBack.onError(null);
                }
            }
        });
    }

    /**
     * 功能：批量添加小时工
     *
     * @param hourlyWorkRequests
     * @param responseCallBack
     */
    public static void saveBatchHourlyWork(List<HourlyWorkRequest> hourlyWorkRequests, ResponseCallBack responseCallBack) {
        // Same login-and-connection gate as the single save. An empty list still passes the gate.
        if (!UserUtils.isLogin() || !NetworkUtils.isConnected()) {
            responseCallBack.onError("");
            return;
        }
        // The list is serialized as a JSON array, so an empty list posts "[]". Unlike
        // saveHourlyWork, no versionCode is stamped here and there is no add/update split: every
        // element goes to the batch-add path.
        String requestJson = new Gson().toJson(hourlyWorkRequests);
        String url = BASE_URL + API_HOURLY_WORK_ADD_BATCH;
        Log.i(Tag, url + " onRequestParams:" + requestJson);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

            @Override
            public String doInBackground() {
                try {
                    MediaType JSON = MediaType.parse("application/json;charset=utf-8");
                    OkHttpClient httpClient = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(url)
                            .post(RequestBody.create(JSON, requestJson))
                            .build();
                    Response response = httpClient.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String responseBody) {
                if (!TextUtils.isEmpty(responseBody)) {
                    Log.i(Tag, url + " onResponse:" + responseBody);
                    try {
                        SuccessResult result = new Gson().fromJson(responseBody, SuccessResult.class);
                        if (result != null && result.getCode() == 200) {
                            // Only one result object comes back for the whole batch. Per-element
                            // outcomes are not separated here.
                            responseCallBack.onSucces(result.getData());
                            Log.i(Tag, url + " onResponse result" + result.toString());
                        } else {
                            responseCallBack.onError(null);
                            Log.i(Tag, url + " onResponse result is null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(Tag, url + " onResponse Exception" + e.getMessage());
                        responseCallBack.onError(null);
                    }
                } else {
                    Log.i(Tag, url + " onResponse is null");
                    responseCallBack.onError(null);
                }
            }
        });
    }

    /**
     * 功能：获取小时工列表
     *
     * @param dataVersion
     * @param startTime
     * @param endTime
     * @param responseCallBack
     */
    public static void getHourlyWork(String dataVersion, long startTime, long endTime, ResponseCallBack responseCallBack) {
        // Same gate as the other hourly-work calls.
        if (!UserUtils.isLogin() || !NetworkUtils.isConnected()) {
            responseCallBack.onError("");
            return;
        }
        // These pairs become query parameters of the GET. Every value must be a String, so numbers
        // are converted before insertion.
        HashMap<String, String> params = new HashMap<>();
        params.put("pkgname", "com.jalbedor.hourworkrecord");
        params.put("DataVersion", dataVersion);
        // The app version code is converted to its decimal text because the map holds only
        // strings.
        params.put("versionCode", AppUtils.getAppVersionCode() + "");
        params.put("UserId", UserUtils.getUserId());
        // Millisecond timestamps are reduced to calendar days in "yyyy-MM-dd" form, so the time of
        // day is dropped. A start at 18:30 and a start at 00:00 on the same day produce the same
        // parameter.
        params.put("startTime", DateUtils.l2s(startTime, "yyyy-MM-dd"));
        params.put("endTime", DateUtils.l2s(endTime, "yyyy-MM-dd"));

        String url = BASE_URL + API_HOURLY_WORK_GET;
        // Logs the data version and the two day strings, not the user id.
        Log.i(Tag, url + " onRequestParams:" + dataVersion + "&" + DateUtils.l2s(startTime, "yyyy-MM-dd") + "&" + DateUtils.l2s(endTime, "yyyy-MM-dd"));

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

            @Override
            public String doInBackground() {
                try {
                    // The GET goes through OkHttpUtils' builder rather than a freshly built
                    // OkHttpClient like the POST calls. The body is read in one chain, so an
                    // IOException at any step lands in the catch.
                    return OkHttpUtils
                            .get()
                            .url(url)
                            .params(params)
                            .build()
                            .execute().body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String responseBody) {
                if (!TextUtils.isEmpty(responseBody)) {
                    Log.i(Tag, url + " onResponse:" + responseBody);
                    try {
                        // Parsed into HourlyWorkResult. The callback receives its data object as
                        // is, with no null check on data, unlike getPriceTypeList.
                        HourlyWorkResult result = new Gson().fromJson(responseBody, HourlyWorkResult.class);
                        if (result != null && result.getCode() == 200) {
                            responseCallBack.onSucces(result.getData());
                            Log.i(Tag, url + " onResponse result" + result.toString());
                        } else {
                            responseCallBack.onError(null);
                            Log.i(Tag, url + " onResponse result is null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(Tag, url + " onResponse Exception" + e.getMessage());
                        responseCallBack.onError(null);
                    }
                } else {
                    Log.i(Tag, url + " onResponse is null");
                    responseCallBack.onError(null);
                }
            }
        });
    }

    /**
     * 功能：删除小时工工作记录
     *
     * @param hourlyWorkId
     * @param responseCallBack
     */
    public static void deleteHourlyWork(String hourlyWorkId, ResponseCallBack responseCallBack) {
        // Same gate as the other hourly-work calls. The record id is not checked for null or
        // emptiness before sending.
        if (!UserUtils.isLogin() || !NetworkUtils.isConnected()) {
            responseCallBack.onError("");
            return;
        }
        // The delete body carries the record id, user id, app version code and fixed package name.
        HourlWorkDeleteRequest hourlWorkDeleteRequest = new HourlWorkDeleteRequest();
        hourlWorkDeleteRequest.setHourlyWork_ID(hourlyWorkId);
        hourlWorkDeleteRequest.setUserId(UserUtils.getUserId());
        hourlWorkDeleteRequest.setVersionCode(AppUtils.getAppVersionCode());
        hourlWorkDeleteRequest.setPkgname("com.jalbedor.hourworkrecord");
        String requestJson = new Gson().toJson(hourlWorkDeleteRequest);
        String url = BASE_URL + API_HOURLY_WORK_DELETE;
        Log.i(Tag, url + " onRequestParams:" + requestJson);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

            @Override
            public String doInBackground() {
                try {
                    MediaType JSON = MediaType.parse("application/json;charset=utf-8");
                    OkHttpClient httpClient = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(url)
                            .post(RequestBody.create(JSON, requestJson))
                            .build();
                    Response response = httpClient.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String responseBody) {
                if (!TextUtils.isEmpty(responseBody)) {
                    Log.i(Tag, url + " onResponse:" + responseBody);
                    try {
                        SuccessResult result = new Gson().fromJson(responseBody, SuccessResult.class);
                        if (result != null && result.getCode() == 200) {
                            // Whatever data the server attaches to a successful delete is passed
                            // through unchanged.
                            responseCallBack.onSucces(result.getData());
                            Log.i(Tag, url + " onResponse result" + result.toString());
                        } else {
                            responseCallBack.onError(null);
                            Log.i(Tag, url + " onResponse result is null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(Tag, url + " onResponse Exception" + e.getMessage());
                        responseCallBack.onError(null);
                    }
                } else {
                    Log.i(Tag, url + " onResponse is null");
                    responseCallBack.onError(null);
                }
            }
        });
    }

    /**
     * 功能：保存计价类型记录
     *
     * @param priceTypeRequest
     * @param responseCallBack
     */
    public static void savePriceType(PriceTypeRequest priceTypeRequest, ResponseCallBack responseCallBack) {
        // Same gate as saveHourlyWork. On failure the bean is not stamped.
        if (!UserUtils.isLogin() || !NetworkUtils.isConnected()) {

            responseCallBack.onError("");
            return;
        }
        // Stamps the fixed package name onto the caller's bean. The app version code that
        // saveHourlyWork adds is not stamped here.
        priceTypeRequest.setPkgname("com.jalbedor.hourworkrecord");
        String requestJson = new Gson().toJson(priceTypeRequest);
        String url;
        // Same threshold as saveHourlyWork: a version above 1 means update, and anything else,
        // including 0, means add.
        if (priceTypeRequest.getVersion() > 1) {
            url = BASE_URL + API_PRICETYPE_UPDATE;
        } else {
            url = BASE_URL + API_PRICETYPE_ADD;
        }
        Log.i(Tag, url + " onRequestParams:" + requestJson);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

            @Override
            public String doInBackground() {
                try {
                    MediaType JSON = MediaType.parse("application/json;charset=utf-8");
                    OkHttpClient httpClient = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(url)
                            .post(RequestBody.create(JSON, requestJson))
                            .build();
                    Response response = httpClient.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String responseBody) {
                if (!TextUtils.isEmpty(responseBody)) {
                    Log.i(Tag, url + " onResponse:" + responseBody);
                    try {
                        SuccessResult result = new Gson().fromJson(responseBody, SuccessResult.class);
                        if (result != null && result.getCode() == 200) {
                            responseCallBack.onSucces(result.getData());
                            Log.i(Tag, url + " onResponse result" + result.toString());
                        } else {
                            responseCallBack.onError(null);
                            Log.i(Tag, url + " onResponse result is null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(Tag, url + " onResponse Exception" + e.getMessage());
                        responseCallBack.onError(null);
                    }
                } else {
                    Log.i(Tag, url + " onResponse is null");
                    responseCallBack.onError(null);
                }
            }
        });
    }

    /**
     * 功能：批量添加计价类型
     *
     * @param priceTypeRequests
     * @param responseCallBack
     */
    public static void saveBatchPriceType(List<PriceTypeRequest> priceTypeRequests, ResponseCallBack responseCallBack) {
        // Same gate as savePriceType. An empty list passes it and is posted as "[]".
        if (!UserUtils.isLogin() || !NetworkUtils.isConnected()) {
            responseCallBack.onError("");
            return;
        }
        // No package name is stamped on the list elements here, unlike savePriceType, so each
        // element goes out with whatever package name it already holds.
        String requestJson = new Gson().toJson(priceTypeRequests);
        String url = BASE_URL + API_PRICETYPE_ADD_BATCH;
        Log.i(Tag, url + " onRequestParams:" + requestJson);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

            @Override
            public String doInBackground() {
                try {
                    MediaType JSON = MediaType.parse("application/json;charset=utf-8");
                    OkHttpClient httpClient = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(url)
                            .post(RequestBody.create(JSON, requestJson))
                            .build();
                    Response response = httpClient.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String responseBody) {
                if (!TextUtils.isEmpty(responseBody)) {
                    Log.i(Tag, url + " onResponse:" + responseBody);
                    try {
                        SuccessResult result = new Gson().fromJson(responseBody, SuccessResult.class);
                        if (result != null && result.getCode() == 200) {
                            responseCallBack.onSucces(result.getData());
                            Log.i(Tag, url + " onResponse result" + result.toString());
                        } else {
                            responseCallBack.onError(null);
                            Log.i(Tag, url + " onResponse result is null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(Tag, url + " onResponse Exception" + e.getMessage());
                        responseCallBack.onError(null);
                    }
                } else {
                    Log.i(Tag, url + " onResponse is null");
                    responseCallBack.onError(null);
                }
            }
        });
    }


    /**
     * 功能：获取计价类型列表
     *
     * @param responseCallBack
     */
    public static void getPriceTypeList(String dataVersion, String monthtime, ResponseCallBack responseCallBack) {
        // Same login-and-connection gate as the other price-type calls.
        if (!UserUtils.isLogin() || !NetworkUtils.isConnected()) {
            responseCallBack.onError("");
            return;
        }
        // The month string is sent as the date parameter exactly as given. No dash stripping
        // happens here, unlike setWagestatistics.
        HashMap<String, String> params = new HashMap<>();
        params.put("DataVersion", dataVersion);
        params.put("UserId", UserUtils.getUserId());
        params.put("date", monthtime);
        params.put("pkgname", "com.jalbedor.hourworkrecord");

        String url = BASE_URL + API_PRICETYPE_GET;
        // This log line includes the user id alongside the data version and month.
        Log.i(Tag, url + " onRequestParams:" + UserUtils.getUserId() + "--" + dataVersion + "&" + monthtime);

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    return OkHttpUtils
                            .get()
                            .url(url)
                            .params(params)
                            .build()
                            .execute().body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String responseBody) {
                if (!TextUtils.isEmpty(responseBody)) {
                    Log.i(Tag, url + " onResponse:" + responseBody);
                    try {
                        PriceTypeResult result = new Gson().fromJson(responseBody, PriceTypeResult.class);
                        // Success here also requires a non-null data object, because the callback
                        // receives data.getRows(), the row list, rather than data itself. A 200
                        // reply with no data becomes onError(null).
                        if (result != null && result.getCode() == 200 && result.getData() != null) {
                            responseCallBack.onSucces(result.getData().getRows());
                            Log.i(Tag, url + " onResponse result" + result.toString());
                        } else {
                            responseCallBack.onError(null);
                            Log.i(Tag, url + " onResponse result is null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(Tag, url + " onResponse Exception" + e.getMessage());
                        responseCallBack.onError(null);
                    }
                } else {
                    Log.i(Tag, url + " onResponse is null");
                    responseCallBack.onError(null);
                }
            }
        });
    }

    /**
     * 功能：删除计件类型
     *
     * @param pricetypeId
     * @param responseCallBack
     */
    public static void deletePriceType(String pricetypeId, ResponseCallBack responseCallBack) {
        // Same gate as the other price-type calls.
        if (!UserUtils.isLogin() || !NetworkUtils.isConnected()) {
            responseCallBack.onError("");
            return;
        }
        // Reuses PriceTypeRequest as the delete body with only id, user id and package name set.
        // Other object fields stay null, and Gson's default settings leave null fields out of the
        // JSON.
        PriceTypeRequest priceTypeRequest = new PriceTypeRequest();
        priceTypeRequest.setPriceType_ID(pricetypeId);
        priceTypeRequest.setUserId(UserUtils.getUserId());
        priceTypeRequest.setPkgname("com.jalbedor.hourworkrecord");

        String requestJson = new Gson().toJson(priceTypeRequest);
        String url = BASE_URL + API_PRICETYPE_DELETE;
        Log.i(Tag, url + " onRequestParams:" + requestJson);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

            @Override
            public String doInBackground() {
                try {
                    MediaType JSON = MediaType.parse("application/json;charset=utf-8");
                    OkHttpClient httpClient = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(url)
                            .post(RequestBody.create(JSON, requestJson))
                            .build();
                    Response response = httpClient.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String responseBody) {
                if (!TextUtils.isEmpty(responseBody)) {
                    Log.i(Tag, url + " onResponse:" + responseBody);
                    try {
                        SuccessResult result = new Gson().fromJson(responseBody, SuccessResult.class);
                        if (result != null && result.getCode() == 200) {
                            // Data from a successful delete is passed through unchanged.
                            responseCallBack.onSucces(result.getData());
                            Log.i(Tag, url + " onResponse result" + result.toString());
                        } else {
                            responseCallBack.onError(null);
                            Log.i(Tag, url + " onResponse result is null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(Tag, url + " onResponse Exception" + e.getMessage());
                        responseCallBack.onError(null);
                    }
                } else {
                    Log.i(Tag, url + " onResponse is null");
                    responseCallBack.onError(null);
                }
            }
        });
    }


    /**
     * 功能：获取收入明细
     *
     * @param responseCallBack
     */
    public static void getWageStatistics(String monthtime, ResponseCallBack responseCallBack) {
        // Same gate as the other record calls.
        if (!UserUtils.isLogin() || !NetworkUtils.isConnected()) {
            responseCallBack.onError("");
            return;
        }
        // monthtime is sent unchanged as a query parameter, so its format is whatever the caller
        // supplies.
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", UserUtils.getUserId());
        params.put("monthtime", monthtime);
        params.put("pkgname", "com.jalbedor.hourworkrecord");

        String url = BASE_URL + API_WAGESTATISTICS_GET;
        // The log line includes the user id and the month.
        Log.i(Tag, url + " onRequestParams:" + UserUtils.getUserId() + "&" + monthtime);

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    return OkHttpUtils
                            .get()
                            .url(url)
                            .params(params)
                            .build()
                            .execute().body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String responseBody) {
                if (!TextUtils.isEmpty(responseBody)) {
                    Log.i(Tag, url + " onResponse:" + responseBody);
                    try {
                        // Parsed into WageStatisticsResult. Its data object goes to the callback
                        // without a null check.
                        WageStatisticsResult result = new Gson().fromJson(responseBody, WageStatisticsResult.class);
                        if (result != null && result.getCode() == 200) {
                            responseCallBack.onSucces(result.getData());
                            Log.i(Tag, url + " onResponse result" + result.toString());
                        } else {
                            responseCallBack.onError(null);
                            Log.i(Tag, url + " onResponse result is null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(Tag, url + " onResponse Exception" + e.getMessage());
                        responseCallBack.onError(null);
                    }
                } else {
                    Log.i(Tag, url + " onResponse is null");
                    responseCallBack.onError(null);
                }
            }
        });
    }

    /**
     * 功能：保存收入明细数据
     *
     * @param wageStatisticsRequest
     * @param responseCallBack
     */
    public static void setWagestatistics(WageStatisticsRequest wageStatisticsRequest, ResponseCallBack responseCallBack) {
        // The gate runs before the month normalization below, so a rejected call leaves the
        // caller's bean untouched.
        if (!UserUtils.isLogin() || !NetworkUtils.isConnected()) {
            responseCallBack.onError("");
            return;
        }
        // Normalizes the month on the caller's bean by removing every dash, so "yyyy-MM" becomes
        // "yyyyMM", and a value without dashes is left as is. getMonthtime() must not be null, or
        // contains throws here on the calling thread before any callback runs.
        if (wageStatisticsRequest.getMonthtime().contains("-")) {
            wageStatisticsRequest.setMonthtime(wageStatisticsRequest.getMonthtime().replaceAll("-", ""));
        }
        // Serialized after the normalization, so the stripped month is what the server receives.
        String requestJson = new Gson().toJson(wageStatisticsRequest);
        String url = BASE_URL + API_WAGESTATISTICS_SET;
        Log.i(Tag, url + " onRequestParams:" + requestJson);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

            @Override
            public String doInBackground() {
                try {
                    MediaType JSON = MediaType.parse("application/json;charset=utf-8");
                    OkHttpClient httpClient = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(url)
                            .post(RequestBody.create(JSON, requestJson))
                            .build();
                    Response response = httpClient.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String responseBody) {
                if (!TextUtils.isEmpty(responseBody)) {
                    Log.i(Tag, url + " onResponse:" + responseBody);
                    try {
                        SuccessResult result = new Gson().fromJson(responseBody, SuccessResult.class);
                        if (result != null && result.getCode() == 200) {
                            responseCallBack.onSucces(result.getData());
                            Log.i(Tag, url + " onResponse result" + result.toString());
                        } else {
                            responseCallBack.onError(null);
                            Log.i(Tag, url + " onResponse result is null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(Tag, url + " onResponse Exception" + e.getMessage());
                        responseCallBack.onError(null);
                    }
                } else {
                    Log.i(Tag, url + " onResponse is null");
                    responseCallBack.onError(null);
                }
            }
        });
    }


    /**
     * 功能：添加加班记录
     *
     * @param overTimeRequest
     * @param responseCallBack
     */
    public static void saveOvertime(OverTimeRequest overTimeRequest, ResponseCallBack responseCallBack) {
        // The analytics event is reported before the gate. It is therefore counted even when the
        // call fails at once with onError("").
        ApiUtils.report("addOverTime");
        // There is no login check here. While cannotCloud is true this returns immediately and
        // nothing is sent.
        if (!NetworkUtils.isConnected() || cannotCloud) {
            responseCallBack.onError("");
            return;
        }
        // The caller's bean is serialized unmodified. No version code or package name is added,
        // unlike the hourly-work and price-type saves.
        String requestJson = new Gson().toJson(overTimeRequest);
        String url;
        // Same add/update split as the other saves: a version above 1 posts to update, anything
        // else to add.
        if (overTimeRequest.getVersion() > 1) {
            url = BASE_URL + API_OVERTIME_UPDATE;
        } else {
            url = BASE_URL + API_OVERTIME_ADD;
        }
        Log.i(Tag, url + " onRequestParams:" + requestJson);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

            @Override
            public String doInBackground() {
                try {
                    MediaType JSON = MediaType.parse("application/json;charset=utf-8");
                    OkHttpClient httpClient = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(url)
                            .post(RequestBody.create(JSON, requestJson))
                            .build();
                    Response response = httpClient.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String responseBody) {
                if (!TextUtils.isEmpty(responseBody)) {
                    Log.i(Tag, url + " onResponse:" + responseBody);
                    try {
                        SuccessResult result = new Gson().fromJson(responseBody, SuccessResult.class);
                        if (result != null && result.getCode() == 200) {
                            responseCallBack.onSucces(result.getData());
                            Log.i(Tag, url + " onResponse result" + result.toString());
                            // A second event marks server-confirmed success. It fires only on code
                            // 200 and only after the caller's onSucces has returned.
                            ApiUtils.report("addOverTimeSuccess");
                        } else {
                            responseCallBack.onError(null);
                            Log.i(Tag, url + " onResponse result is null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(Tag, url + " onResponse Exception" + e.getMessage());
                        responseCallBack.onError(null);
                    }
                } else {
                    Log.i(Tag, url + " onResponse is null");
                    responseCallBack.onError(null);
                }
            }
        });


    }


    /**
     * 功能：获取加班记录列表
     *
     * @param dataVersion
     * @param startTime
     * @param endTime
     * @param responseCallBack
     */
    public static void getOverTimeList(String dataVersion, long startTime, long endTime, ResponseCallBack responseCallBack) {
        // With cannotCloud true this always returns onError("") and the local sync below never
        // runs.
        if (!NetworkUtils.isConnected() || cannotCloud) {
            responseCallBack.onError("");
            return;
        }
        // Same parameter shape as getHourlyWork, minus the versionCode parameter. The dates are
        // again reduced to whole days.
        HashMap<String, String> params = new HashMap<>();
        params.put("DataVersion", dataVersion);
        params.put("UserId", UserUtils.getUserId());
        params.put("startTime", DateUtils.l2s(startTime, "yyyy-MM-dd"));
        params.put("endTime", DateUtils.l2s(endTime, "yyyy-MM-dd"));
        params.put("pkgname", "com.jalbedor.hourworkrecord");

        String url = BASE_URL + API_OVERTIME_GET;
        Log.i(Tag, url + " onRequestParams:" + dataVersion + "&" + DateUtils.l2s(startTime, "yyyy-MM-dd") + "&" + DateUtils.l2s(endTime, "yyyy-MM-dd"));
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

            @Override
            public String doInBackground() {
                try {
                    return OkHttpUtils
                            .get()
                            .url(url)
                            .params(params)
                            .build()
                            .execute().body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String responseBody) {
                if (!TextUtils.isEmpty(responseBody)) {
                    Log.i(Tag, url + " onResponse:" + responseBody);
                    try {
                        OverTimeResult result = new Gson().fromJson(responseBody, OverTimeResult.class);
                        // Requires a non-null data object. The callback gets the row list before
                        // any local write, so code that reads the local database from inside
                        // onSucces does not yet see these rows.
                        if (result != null && result.getCode() == 200 && result.getData() != null) {
                            responseCallBack.onSucces(result.getData().getRows());
                            Log.i(Tag, url + " onResponse result" + result.toString());
                            // The rows are fetched again for the local sync. A null or empty list
                            // skips the sync entirely.
                            List<Overtime> overtimeList = result.getData().getRows();
                            if (overtimeList != null && overtimeList.size() > 0) {
                                // 服务器记录写入本地库：已存在则更新，否则插入
                                for (Overtime overtime : overtimeList) {
                                    Log.i("snmitest", "overtimedata netdata" + overtime.toString());
                                    // The lookup uses the record's overtime id. A server row whose
                                    // id already exists locally is updated, and any other row is
                                    // inserted, so repeated fetches do not duplicate rows by id.
                                    Overtime existing = DB.overtimeDao().selectId(overtime.getOvertimeId());
                                    // Server dates arrive as "yyyy-MM-dd HH:mm:ss" text and are
                                    // stored locally as millisecond epoch values written as
                                    // decimal strings. A date that fails to parse throws here; the
                                    // outer catch then calls onError after onSucces already ran,
                                    // and the rows written earlier in the loop stay written.
                                    overtime.setDate(DateUtils.stringToDate(overtime.getDate(), "yyyy-MM-dd HH:mm:ss").getTime() + "");
                                    if (existing != null) {
                                        DB.overtimeDao().upDate(overtime);
                                    } else {
                                        DB.overtimeDao().insert(overtime);
                                    }
                                }


                                // Re-reads the local rows between startTime and endTime only to
                                // log them. The result is not returned to the caller.
                                overtimeList = DB.overtimeDao().selectTimeSpace(startTime, endTime);
                                if (overtimeList.size() > 0) {
                                    for (Overtime overtime : overtimeList) {
                                        Log.i("snmitest", "overtimedata localdata" + overtime.toString());
                                    }
                                }
                            }
                        } else {
                            responseCallBack.onError(null);
                            Log.i(Tag, url + " onResponse result is null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(Tag, url + " onResponse Exception" + e.getMessage());
                        responseCallBack.onError(null);
                    }
                } else {
                    Log.i(Tag, url + " onResponse is null");
                    responseCallBack.onError(null);
                }
            }

        });
    }


    /**
     * 功能：删除加班记录
     *
     * @param overtimeId
     * @param responseCallBack
     */
    public static void deleteOverTime(String overtimeId, ResponseCallBack responseCallBack) {
        // Same cannotCloud gate as the other overtime calls.
        if (!NetworkUtils.isConnected() || cannotCloud) {
            responseCallBack.onError("");
            return;
        }
        // The delete body holds only the record id and user id. No package name is set, unlike the
        // hourly-work and price-type deletes.
        OverTimeDeleteRequest overTimeDeleteRequest = new OverTimeDeleteRequest();
        overTimeDeleteRequest.setOvertime_ID(overtimeId);
        overTimeDeleteRequest.setUserId(UserUtils.getUserId());
        String requestJson = new Gson().toJson(overTimeDeleteRequest);
        String url = BASE_URL + API_OVERTIME_DELETE;
        Log.i(Tag, url + " onRequestParams:" + requestJson);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    MediaType JSON = MediaType.parse("application/json;charset=utf-8");
                    OkHttpClient httpClient = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(url)
                            .post(RequestBody.create(JSON, requestJson))
                            .build();
                    Response response = httpClient.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String responseBody) {
                if (!TextUtils.isEmpty(responseBody)) {
                    Log.i(Tag, url + " onResponse:" + responseBody);
                    try {
                        SuccessResult result = new Gson().fromJson(responseBody, SuccessResult.class);
                        if (result != null && result.getCode() == 200) {
                            // Whatever data the server attaches is passed through unchanged.
                            responseCallBack.onSucces(result.getData());
                            Log.i(Tag, url + " onResponse result" + result.toString());
                        } else {
                            responseCallBack.onError(null);
                            Log.i(Tag, url + " onResponse result is null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(Tag, url + " onResponse Exception" + e.getMessage());
                        responseCallBack.onError(null);
                    }
                } else {
                    Log.i(Tag, url + " onResponse is null");
                    responseCallBack.onError(null);
                }
            }
        });

    }


    /**
     * 功能：获取工资设置
     *
     * @param responseCallBack
     */
    public static void getSalarySetting(ResponseCallBack responseCallBack) {
        // Blocked by cannotCloud like the overtime calls. No login check is made.
        if (!NetworkUtils.isConnected() || cannotCloud) {
            responseCallBack.onError("");
            return;
        }
        // Keyed only by user id and package name, with no data version or date range.
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", UserUtils.getUserId());
        params.put("pkgname", "com.jalbedor.hourworkrecord");
        String url = BASE_URL + API_SALARY_SETTING_GET;
        Log.i(Tag, url + " onRequestParams:" + UserUtils.getUserId());

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

            @Override
            public String doInBackground() {
                try {
                    return OkHttpUtils
                            .get()
                            .url(url)
                            .params(params)
                            .build()
                            .execute().body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String responseBody) {
                if (!TextUtils.isEmpty(responseBody)) {
                    Log.i(Tag, url + " onResponse:" + responseBody);
                    try {
                        // Parsed into SalarySettingResult. Its data goes to the callback even when
                        // null.
                        SalarySettingResult result = new Gson().fromJson(responseBody, SalarySettingResult.class);
                        if (result != null && result.getCode() == 200) {
                            responseCallBack.onSucces(result.getData());
                            Log.i(Tag, url + " onResponse result" + result.toString());
                        } else {
                            responseCallBack.onError(null);
                            Log.i(Tag, url + " onResponse result is null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(Tag, url + " onResponse Exception" + e.getMessage());
                        responseCallBack.onError(null);
                    }
                } else {
                    Log.i(Tag, url + " onResponse is null");
                    responseCallBack.onError(null);
                }
            }

        });
    }


    /**
     * 功能：设置和更新工资设置
     *
     * @param salarySettingRequest
     * @param responseCallBack
     */
    public static void setSalarySetting(SalarySettingRequest salarySettingRequest, ResponseCallBack responseCallBack) {
        // Same cannotCloud gate. On failure the version floor below is not applied.
        if (!NetworkUtils.isConnected() || cannotCloud) {
            responseCallBack.onError("");
            return;
        }
        // A version of 0 is raised to 1 on the caller's bean before serialization. Any other
        // value, including a negative one, is sent unchanged.
        if (salarySettingRequest.getVersion() == 0) {
            salarySettingRequest.setVersion(1);
        }
        String requestJson = new Gson().toJson(salarySettingRequest);
        // One endpoint serves both first save and update; no add/update routing happens here.
        String url = BASE_URL + API_SALARY_SETTING_SET;
        Log.i(Tag, url + " onRequestParams:" + requestJson);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    MediaType JSON = MediaType.parse("application/json;charset=utf-8");
                    OkHttpClient httpClient = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(url)
                            .post(RequestBody.create(JSON, requestJson))
                            .build();
                    Response response = httpClient.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String responseBody) {
                if (!TextUtils.isEmpty(responseBody)) {
                    Log.i(Tag, url + " onResponse:" + responseBody);
                    try {
                        SuccessResult result = new Gson().fromJson(responseBody, SuccessResult.class);
                        if (result != null && result.getCode() == 200) {
                            responseCallBack.onSucces(result.getData());
                            Log.i(Tag, url + " onResponse result" + result.toString());
                        } else {
                            responseCallBack.onError(null);
                            Log.i(Tag, url + " onResponse result is null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(Tag, url + " onResponse Exception" + e.getMessage());
                        responseCallBack.onError(null);
                    }
                } else {
                    Log.i(Tag, url + " onResponse is null");
                    responseCallBack.onError(null);
                }
            }
        });
    }


    /**
     * 功能：获取考勤设置
     *
     * @param responseCallBack
     */
    public static void getAttendanceSetting(ResponseCallBack responseCallBack) {
        // Same cannotCloud gate as the salary calls.
        if (!NetworkUtils.isConnected() || cannotCloud) {
            responseCallBack.onError("");
            return;
        }
        // Keyed only by user id and package name.
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", UserUtils.getUserId());
        params.put("pkgname", "com.jalbedor.hourworkrecord");

        String url = BASE_URL + API_ATTENDANCE_SETTING_GET;
        Log.i(Tag, url + " onRequestParams:" + UserUtils.getUserId());
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

            @Override
            public String doInBackground() {
                try {
                    return OkHttpUtils
                            .get()
                            .url(url)
                            .params(params)
                            .build()
                            .execute().body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String responseBody) {
                if (!TextUtils.isEmpty(responseBody)) {
                    Log.i(Tag, url + " onResponse:" + responseBody);
                    try {
                        // Parsed into AttendanceSettingResult. Its data goes to the callback
                        // without a null check.
                        AttendanceSettingResult result = new Gson().fromJson(responseBody, AttendanceSettingResult.class);
                        if (result != null && result.getCode() == 200) {
                            responseCallBack.onSucces(result.getData());
                            Log.i(Tag, url + " onResponse result" + result.toString());
                        } else {
                            responseCallBack.onError(null);
                            Log.i(Tag, url + " onResponse result is null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(Tag, url + " onResponse Exception" + e.getMessage());
                        responseCallBack.onError(null);
                    }
                } else {
                    Log.i(Tag, url + " onResponse is null");
                    responseCallBack.onError(null);
                }
            }
        });

    }


    /**
     * 功能：设置和更新考勤设置
     *
     * @param attendanceSettingRequest
     * @param responseCallBack
     */
    public static void setAttendanceSetting(AttendanceSettingRequest attendanceSettingRequest, ResponseCallBack responseCallBack) {
        // Same cannotCloud gate. On failure the caller's bean is not modified.
        if (!NetworkUtils.isConnected() || cannotCloud) {
            responseCallBack.onError("");
            return;
        }
        // Same version floor as setSalarySetting: 0 becomes 1, and any other value passes through
        // unchanged.
        if (attendanceSettingRequest.getVersion() == 0) {
            attendanceSettingRequest.setVersion(1);
        }
        String requestJson = new Gson().toJson(attendanceSettingRequest);
        String url = BASE_URL + API_ATTENDANCE_SETTING_SET;
        Log.i(Tag, url + " onRequestParams:" + requestJson);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    MediaType JSON = MediaType.parse("application/json;charset=utf-8");
                    OkHttpClient httpClient = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(url)
                            .post(RequestBody.create(JSON, requestJson))
                            .build();
                    Response response = httpClient.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String responseBody) {
                if (!TextUtils.isEmpty(responseBody)) {
                    Log.i(Tag, url + " onResponse:" + responseBody);
                    try {
                        SuccessResult result = new Gson().fromJson(responseBody, SuccessResult.class);
                        if (result != null && result.getCode() == 200) {
                            responseCallBack.onSucces(result.getData());
                            Log.i(Tag, url + " onResponse result" + result.toString());
                        } else {
                            responseCallBack.onError(null);
                            Log.i(Tag, url + " onResponse result is null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(Tag, url + " onResponse Exception" + e.getMessage());
                        responseCallBack.onError(null);
                    }
                } else {
                    Log.i(Tag, url + " onResponse is null");
                    responseCallBack.onError(null);
                }
            }
        });
    }


    // 为true时加班记录、工资设置、考勤设置接口不访问云端
    static boolean cannotCloud = true;

    /**
     * 获取底部导航和侧边栏
     *
     * @param responseCallBack
     */
    public static void getTabAndMore(ResponseCallBack responseCallBack) {
        // Unlike every other request method, a missing connection means a silent return. Neither
        // callback method is ever called in that case.
        if (!NetworkUtils.isConnected()) return;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                // The URL is assembled on the IO thread with its own host, read from the same
                // overtimerecord.server property but with a separate default. It carries the
                // package name, the version code as vname and the analytics channel as brand.
                String url = System.getProperty("overtimerecord.server", "https://stats.backend.example") + "/switch/GetJijiabanNavigate?pkgName=" + AppUtils.getAppPackageName() +
                        "&vname=" + AppUtils.getAppVersionCode() + "&brand=" + AnalyticsConfig.getChannel(MyApplication.getAppContext());
                Log.i(Tag, "getTabAndMore onRequeset:" + url);
                try {
                    return OkHttpUtils
                            .get()
                            .url(url)
                            .build()
                            .execute().body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String responseBody) {
                if (!TextUtils.isEmpty(responseBody)) {
                    Log.i(Tag, "getTabAndMore onResponse:" + responseBody);
                    try {
                        TabBeanResult result = new Gson().fromJson(responseBody, TabBeanResult.class);
                        // A 200 reply also needs a non-null detail object; otherwise onError(null)
                        // runs.
                        if (result != null && result.getCode() == 200 && result.getDetail() != null) {
                            List<SelfWrappers> selfWrappers = result.getDetail().getSelfWrappers();
                            List<BottomNavigate> bottomNavigates = result.getDetail().getBottomNavigate();
                            // Builds one flat list: bottom-navigation entries first, tagged
                            // "home", then side entries, tagged "more". For example, 2 bottom
                            // items and 3 side items give 5 TabBeans, with indices 0–1 home and
                            // 2–4 more. If both lists are null or empty, the callback still
                            // succeeds with an empty list.
                            List<TabBean> tabBeans = new ArrayList<>();
                            if (bottomNavigates != null && bottomNavigates.size() > 0) {
                                for (BottomNavigate bottomNavigate : bottomNavigates) {
                                    tabBeans.add(new TabBean(bottomNavigate.getText(), bottomNavigate.getImageUrl(), bottomNavigate.getNavigateTo(), "home"));
                                }
                            }
                            if (selfWrappers != null && selfWrappers.size() > 0) {
                                for (SelfWrappers selfWrapper : selfWrappers) {
                                    tabBeans.add(new TabBean(selfWrapper.getText(), selfWrapper.getImageUrl(), selfWrapper.getNavigateTo(), "more"));
                                }
                            }
                            responseCallBack.onSucces(tabBeans);
                            // The list is cached in Constents.tabBeanList only after the callback
                            // returns, so code running inside onSucces still sees the previously
                            // cached list.
                            Constents.tabBeanList = tabBeans;
                            Log.i(Tag, "getTabAndMore onResponse result" + result.toString());
                        } else {
                            responseCallBack.onError(null);
                            Log.i(Tag, "getTabAndMore onResponse result is null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(Tag, "getTabAndMore onResponse Exception" + e.getMessage());
                        responseCallBack.onError(null);
                    }
                } else {
                    Log.i(Tag, "getTabAndMore onResponse is null");
                    responseCallBack.onError(null);
                }
            }
        });
    }



    /**
     * 功能：头条转化上报
     *
     * @param context
     */
    static String appid="";
  /**
   * Both fields are shared with the background task below and are overwritten on every call.
   */
  static   String imei;
  static     String mac;
    /**
     * Gathers device identifiers, maps the install channel to an appid and, for a recognized
     * channel, sends one GET whose query holds MD5 hashes of those identifiers. It takes no
     * callback; the only visible effect of a reply is a preference flag.
     */
    public static void  ToutiaoConver(Context context){


        // Whichever branch runs, imei ends up as some string. Any exception leaves it as the
        // literal text null, which is later hashed like a real identifier.
        try {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                imei = PhoneUtils.getIMEI();
            } else {
                imei = "null";
            }
        } catch (Exception e) {
            e.printStackTrace();
            imei = "null";
        }
        // A failed MAC lookup likewise falls back to the literal text null.
        try {
            mac = DeviceUtils.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
            mac = "null";
        }

        // The channel returned here must be non-null, or the first equals call throws to the
        // caller.
        String channel= AnalyticsConfig.getChannel(context);
        // Only three channel names are reported, mapped to appid 3, 4 and 5. Any other channel
        // returns here after the identifiers have already been read, and no request is sent.
        if(channel.equals("toutiao")){
            appid="3";
        }
        else if (channel.equals("kuaishou")){
            appid="4";

        }
        else if (channel.equals("guangdiantong")){
            appid="5";

        }else{
            return;
        }


        // The task reads the static appid, imei and mac when it runs, not when it was scheduled.
        // Overlapping calls therefore all use the values stored by the latest call.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                // Each identifier is MD5-hashed to hex text and lowercased. The MAC has its colons
                // removed first, so a colon-separated address and the same digits without colons
                // hash alike. os is fixed at 0, and TIMESTAMP is the current epoch time in
                // milliseconds.
                String url = System.getProperty("overtimerecord.server", "https://stats.backend.example") + "/conver/ToutiaoConver?appid="+appid+"&imei="+ EncryptUtils.encryptMD5ToString(imei).toLowerCase()+
                        "&mac="+EncryptUtils.encryptMD5ToString(mac.replaceAll(":", "")).toLowerCase()+"&oaid="+ EncryptUtils.encryptMD5ToString(ServiceUtils.getOaid()).toLowerCase()+"&androidid="+
                        EncryptUtils.encryptMD5ToString(CommonUtils.getAndroidID()).toLowerCase()+"&os=0&TIMESTAMP="+System.currentTimeMillis();
                Log.i(Tag, "ToutiaoConver onRequeset:" + url);

                try {
                    return OkHttpUtils
                            .get()
                            .url(url)
                            .build()
                            .execute().body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String responseBody) {
                if (!TextUtils.isEmpty(responseBody)) {
                    Log.i(Tag, "ToutiaoConver onResponse:" + responseBody);
                    // Any non-empty reply, whatever its content, stores false under the
                    // ToutiaoConver preference key. An empty or failed reply leaves the key
                    // untouched.
                    SPStaticUtils.put("ToutiaoConver",false);
                } else {
                    Log.i(Tag, "ToutiaoConver onResponse is null");
                }
            }
        });
    }

    //检查网络是否连接
    public static boolean isConnected(Activity context) {
        // Unlike the NetworkUtils check used by the request methods, this takes an Activity and
        // queries ConnectivityManager directly.
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // Below API 23 the active network's NetworkInfo decides.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    return true;
                }
            } else {
                // From API 23 on, an active network must exist and report Wi-Fi, cellular or
                // Ethernet transport. A network with only other transports, such as Bluetooth,
                // counts as disconnected.
                Network nw = connectivityManager.getActiveNetwork();
                if (nw == null) return false;
                NetworkCapabilities actNw = connectivityManager.getNetworkCapabilities(nw);
                return actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
            }
        }
        // Also reached when the system service is null or the pre-23 check finds no connected
        // network.
        return false;
    }
    //检查网络是否是数据连接
    public static boolean isMobileData(Activity context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // Below API 23 only the active network's type is compared with TYPE_MOBILE. A
                // disconnected or absent active network falls through to false.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    if (ni != null && ni.isConnected()) {
                        return ni.getType() == ConnectivityManager.TYPE_MOBILE;
                    }
                } else{
                    //遍历所有网络，有蜂窝网络即返回true
                    Network[] networks = cm.getAllNetworks();
                    // Every network is checked, not just the active one. A phone using Wi-Fi while
                    // a cellular network is also up therefore returns true.
                    for(Network network:networks) {
                        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                        if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during the checks yields false rather than propagating.
            e.printStackTrace();
        }
        return false;
    }




    /**
     * Every request method reports through this interface, and onSucces receives a different type
     * per call, so callers must know which method they invoked to use the data. onError gets ""
     * when the request was never sent and null when it was sent but failed or could not be parsed.
     */
    public interface ResponseCallBack {
        void onSucces(Object data);

        void onError(String error);
    }
}
