/*
 * Retrofit interface of the base library's server calls; each path is relative to the base URL of
 * the Retrofit that creates it, and SmReport builds one on ApiUtils.URL_API_REPORT for report. The
 * envelope differs by endpoint: the switch calls wrap their payload in data (ApiDataResult),
 * others in detail (ApiResult, UserInfoResult, PriceResult), and relevanceReport returns only code
 * and msg.
 */
package com.jalbedor.baselibrary.api;

import com.jalbedor.baselibrary.bean.ApiDataResult;
import com.jalbedor.baselibrary.bean.ApiResult;
import com.jalbedor.baselibrary.bean.AppSwitchConfigInfo;
import com.jalbedor.baselibrary.bean.AppSwitchMusicInfo;
import com.jalbedor.baselibrary.bean.LoginRequest;
import com.jalbedor.baselibrary.bean.PriceRequest;
import com.jalbedor.baselibrary.bean.PriceResult;
import com.jalbedor.baselibrary.bean.PrivateReportResult;
import com.jalbedor.baselibrary.bean.User;
import com.jalbedor.baselibrary.bean.UserInfoResult;
import com.jalbedor.baselibrary.bean.WXPayRequest;
import com.jalbedor.baselibrary.bean.WebRequest;
import com.jalbedor.baselibrary.bean.WxPayResult;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 接口定义（ApiUtils 创建）
 */
public interface APIService {

    @POST("switch/getOpenADRequest")
    Call<ApiDataResult<AppSwitchConfigInfo>> getOpenADRequest(@Body WebRequest webRequest);

    @POST("switch/getAppSwtichMusic")
    Call<ApiDataResult<AppSwitchMusicInfo>> getAppSwtichMusic(@Body WebRequest webRequest);

    /**
     * Multipart upload: the file part goes in the body, and the map's entries are added to the
     * query string; the result's detail is a String.
     */
    @Multipart
    @POST("file/uploadFileV2")
    Call<ApiResult<String>> uploadFileV2(@Part MultipartBody.Part file, @QueryMap HashMap<String, String> params);

    @GET("user/getUserinfo")
    Call<ApiResult<User>> getUserinfo(@Query("token") String token);

    /**
     * WxPayResult's detail holds WxPayBean JSON as text, so the caller parses it a second time.
     */
    @POST("pay/wxvippay")
    Call<WxPayResult> wxvippay(@Body WXPayRequest wxPayRequest);

    @POST("pay/getprices")
    Call<PriceResult> getprices(@Body PriceRequest priceRequest);

    @POST("user/wxlogin")
    Call<UserInfoResult> wxlogin(@Body LoginRequest loginRequest);

    /**
     * Form-encoded, so transNo and payStatus travel as fields of the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("pay/UpdatePayTransStatus")
    Call<ApiResult<Object>> UpdatePayTransStatus(@Field("transNo") String transNo, @Field("payStatus") String payStatus);

    /**
     * The caller builds the RequestBody itself, so the caller decides its media type and content.
     */
    @POST("feedback/add")
    Call<ApiResult<Object>> feedBack(@Body RequestBody body);

    /**
     * p is a normal query parameter, which Retrofit URL-encodes, unlike the pre-encoded values of
     * report.
     */
    @GET("relevanceReport")
    Call<PrivateReportResult<Object>> relevanceReport(@Query("p") String p);

    /**
     * 数据埋点：参数已由调用方 URL 编码
     */
    @GET("report")
    Call<ApiResult<Object>> report(@Query(value = "type", encoded = true) String type,
                                   @Query(value = "ver", encoded = true) String versionName,
                                   @Query(value = "pkg", encoded = true) String packageName,
                                   @Query(value = "channel", encoded = true) String channel,
                                   @Query(value = "device", encoded = true) String device,
                                   @Query(value = "event", encoded = true) String event);
}
