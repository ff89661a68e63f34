/*
 * Holds the app-wide advertising configuration as mutable public static fields. These are
 * application ids and per-placement ad-unit ids for the CSJ, GDT, KS and BD networks, plus a few
 * runtime flags about splash and user state. None of the fields is final, so any code can reassign
 * them at run time, and readers get whatever value was last written. String ids start empty, the
 * KS placement ids are longs that start at zero, and booleans start false unless set here.
 * AdvertisingUtils and TTAdManagerHolder read the app ids and initialize an SDK only when its id
 * string is non-empty.
 */
package com.jalbedor.lib.ui.splash;

public class ADConstant {

    public static String APP_TASK_URL = "";
    public static String CSJ_APPID = "";//穿山甲
    /**
     * A non-empty value makes AdvertisingUtils.initSmConifg initialize and start the GDT SDK with
     * it.
     */
    public static String GDT_APPID = ""; // 腾讯
    public static String GDT_POSID = ""; // 开屏
    public static String SM_APPID = ""; // sm appid
    /**
     * TTAdManagerHolder.buildConfig passes this to useMediation. Because it defaults to false,
     * mediation stays off unless this is set before the SDK is initialized or its config is
     * rebuilt.
     */
    public static boolean CSJ_USE_GROMORE;

    public static boolean IS_SCREEN;//是否全面屏手机
    /**
     * initSmConifg calls TTAdManagerHolder.init only when this is non-empty. That init also
     * requires CSJ_APPID to be non-empty, so both must be set for the CSJ SDK to start.
     */
    public static String CSJ_CODEID = "";
    public static String START_SCREEN = "";
    public static String WE_CHAT_ID = "";//公众号ID
    public static String ONE_LOGIN = "";//独立注册特征码
    public static String NONETWORKSM_APPID = "";//验证码登录
    public static String REGISTER_ID = "";//注册APPID
    public static String NONETWORKSM_LID = "";//无网络短信功能ID
    public static String LOCK_START_SCREEN = "";//一像素唤起广点通开屏
    //穿山甲id配置
    //Banner广告代码位id
    public static String CSJ_BANNER_ID = "";
    public static String CSJ_BANNER_BOTTOM_ID = "";
    public static String CONFIG_ID = "";
    //启动页类型，取值见 STARTACTION_TYPE_*
    public static int startActionType = 1;
    public static String startActionString;

    /**
     * The _NEW and _OLD groups mirror each other for each network, and each group has its own
     * new-user flag.
     */
    public static String CSJ_CODEID_NEW = "";
    public static String GDT_POSID_NEW = "";
    public static boolean IS_NEWUSER_NEW;
    public static String CSJ_CODEID_OLD = "";
    public static String GDT_POSID_OLD = "";
    public static boolean IS_NEWUSER_OLD;
    public static String GDT_INTERACTION_ID = "";
    public static String GDT_INSERT_CODE_ID = "";
    public static String GDT_BANNER_BOTTOM_ID = "";//首页底部banner
    //任务中心每日提现后的顶部数据
    public static String GDT_TOP_MESSAGE = "";
    public static long KS_TOP_MESSAGE;
    public static String CSJ_TOP_MESSAGE = "";
    public static String CSJ_CLOSE_ID = "";
    public static String CSJ_NEW_INTERACTIONEXPRESS_ID = "";
    public static String GDT_CLOSE_ID = "";
    //插屏广告代码位id
    public static String CSJ_INTERACTIONEXPRESS_ID = "";
    //插屏广告代码位id
    public static String CSJ_INSERT_CODE_ID = "";
    //视频边看边玩插屏广告代码位id
    public static String CSJ_INSERT_GAME_CODE_ID = "";
    //视频边看边玩插屏广告代码位id
    public static String GDT_INSERT_GAME_CODE_ID = "";

    public static long KS_INSERT_GAME_CODE_ID;
    //视频边看边玩信息流广告代码位id
    public static String GDT_MSG_GAME_CODE_ID = "";

    public static long KS_MSG_GAME_CODE_ID;

    //视频边看边玩信息流广告代码位id
    public static String CSJ_MSG_GAME_CODE_ID = "";


    //任务中心，账户余额顶部广告，每日奖励获得点币，提现查询，提现页面，兑换成功，任务中心底部新闻栏下方
    public static String GDT_MSG_TASK_CODE_ID = "";

    public static long KS_MSG_TASK_CODE_ID;
    //任务中心，账户余额顶部广告，每日奖励获得点币，提现查询，提现页面，兑换成功，任务中心底部新闻栏下方
    public static String CSJ_MSG_TASK_CODE_ID = "";
    //视频完成图片广告
    public static String CSJ_MESSAGE_CODE_ID = "";
    //视频完成图片广告
    public static String GDT_MESSAGE_CODE_ID = "";

    public static long KS_MESSAGE_CODE_ID;

    //视频完成信息流广告
    public static String CSJ_NEWMESSAGE_CODE_ID = "";

    public static boolean AD_SPLASH_FIRST_SHOW = true;

    //退出浏览器
    public static String GDT_QUIT_MESSAGE = "";

    public static long KS_QUIT_MESSAGE;
    //退出浏览器
    public static String CSJ_QUIT_MESSAGE = "";

    //激励视频广告
    public static String CSJ_REWARD_TASK_COIN_CODE_ID = "";

    //奖励视频VIP
    public static String CSJ_REWARD_VIP_CODE_ID = "";

    public static String GDT_REWARD_VIP_CODE_ID = "";

    public static long KS_REWARD_VIP_CODE_ID;


    public static long KS_VIP_MESSAGE;


    //激励视频广告
    public static String GDT_REWARD_TASK_COIN_CODE_ID = "";

    public static long KS_REWARD_TASK_COIN_CODE_ID;
    //VIP信息流
    public static String GDT_VIP_MESSAGE = "";
    public static String CSJ_VIP_MESSAGE = "";

    //奖励视频边看边玩
    public static String CSJ_REWARD_GAME_CODE_ID = "";

    public static String GDT_REWARD_GAME_CODE_ID = "";

    public static long KS_REWARD_GAME_CODE_ID;
    public static String KS_APPID = "";
    public static String KF_NUMBER = "";

    public static long KS_SPLASH_POSID;
    public static long KS_SPLASH_POSID_NEW;
    public static long KS_SPLASH_POSID_OLD;
    public static long KS_BANNER_HOME_MESSAGE;
    public static long KS_INTERACTIONEXPRESS_ID;
    public static long KS_EYES_MESSAGE;
    //腾讯广告
    public static String GDT_EYES_MESSAGE = "";
    public static String CSJ_EYES_MESSAGE = "";
    public static String CSJ_BANNER_MESSAGE_ID = "";

    public static String GDT_BANNER_HOME_MESSAGE = "";
    public static String BAIDU_URL = "";
    //底部banner
    public static String BANNER_ONE = "";

    public static String CSJ_BANNER_TASK_FINISH_ID = "";

    public static String GDT_BANNER_TASK_FINISH_ID = "";
    public static String CSJ_BANNER_HOME_MESSAGE = "";
    public static String GDT_TASK_MESSAGE = "";


    public static long KS_TASK_MESSAGE;

    public static String CSJ_TASK_MESSAGE = "";

    public static String APP_OAID = "";
    public static String CSJ_REWARD_TASK_CODE_ID = "";
    public static String CSJ_REWARD_TASK_CODE_ID_NEW_NUMBER = "";
    public static String TENCENT_GAME_APPID = "";
    //腾讯开屏
    public static String TENCENT_GAME_SPLASH_AD_ID = "";
    /**
     * These are the codes for startActionType, whose initial value 1 equals STARTACTION_TYPE_AD.
     * They are not final, so any comparison against them depends on nobody reassigning them.
     */
    public static int STARTACTION_TYPE_NO_AD = 0;//无广告
    public static int STARTACTION_TYPE_AD = 1;
    public static int STARTACTION_TYPE_TASK = 2;
    public static int STARTACTION_TYPE_FULI = 3;
    public static int STARTACTION_TYPE_CUSTOM = 4;//自定义
    public static boolean ad_type_no_ad;
    public static int ad_type_test = -1;
    public static String bd_REWARD_VIP_CODE_ID = "";
    //百度id配置
    public static String BD_CODEID = "";
    public static String BD_APPID = "";
    public static String BD_VIDEO = "";
    public static boolean IS_NEWUSER;
    public static boolean new_interaction_ad = true;

    public static long time_vivo_set = 0;

}
