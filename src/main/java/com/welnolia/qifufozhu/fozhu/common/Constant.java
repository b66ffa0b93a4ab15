/*
 * Gathers string keys for stored values and Intent extras, plus one path under external storage.
 * As in any interface, every field is implicitly public, static and final.
 */
package com.welnolia.qifufozhu.fozhu.common;

import android.os.Environment;

public interface Constant {
    /*** 是否是测试环境***/
    String IS_TEST_ENV = "is_test_evn";

    /*** 用户是否同意隐私政策***/
    String IS_USER_NOT_AGREE_POLICY_YET = "IS_FIRST_IN";
    //**** 用户唯一uuid ****//
    String UUID = "UUID";
    String WATER_NO = "WATER_NO";
    String WATER_NO_TODAY = "WATER_NO_TODAY";
    String WATER_NO_TODAY_DATE = "WATER_NO_TODAY_DATE";

    //IMEI
    String  IMEI="IEMI";

    //是否第一次进入日历页面
    String IS_FIRST_IN_CALENDAR_ACTIVITY = "IS_FIRST_IN_CALENDAR_ACTIVITY";

    String SP_FIVE_AD = "SP_FIVE_AD";

    /**
     * String-literal keys like these are compile-time constants and get copied into the classes
     * that read them, so changing a value means rebuilding those classes too.
     */
    String REFRESH_DAY = "refresh_day";

    String REFRESH_SCOLL_POINT = "SCOLL_POINT";

    /** 安装时间**/
    String INSTALL_DATE = "INSTALL_DATE";

    /** 安装的版本**/
    String INSTALL_VERSION = "INSTALL_VERSION";

    String SP_ALMANAC_NOTIFY = "almanac_notify";

    String GAP_Light_TIME="gap_light_time";
    String Last_GAP_TIME="last_gap_time";

    String CLASSROOM_CLASSFY = "classroom_classfy";

    String USER_ID = "user_id";
    String USER_TOKEN = "user_token";
    String USER_INFO = "userinfo";
    String VIDEO_POS = "video_pos";
    String USER_VIP = "user_vip";

    String USER_CHANNEL = "USER_CHANNEL";

    String NOTIFY_CURRENT = "notify_current";

    /**** Intent传值Key ***/
    // 通用
    String INTENT_KEY_TITLE = "title";
    String INTENT_KEY_STYLE = "style";
    /**
     * The Intent keys are short plain strings such as "c" and "op", so two extras given the same
     * key in one Intent overwrite each other.
     */
    String INTENT_KEY_CITY = "c";
    String INTENT_KEY_TYPE = "type";
    String INTENT_KEY_ID = "id";
    String INTENT_KEY_URL = "url";
    String INTENT_KEY_IMG = "img";
    String INTENT_KEY_DESC = "desc";
    String INTENT_KEY_TIP1 = "tip1";
    String INTENT_KEY_TIP2 = "tip2";
    String INTENT_KEY_OP = "op";
    String INTENT_KEY_BTN = "btn";

    // 开屏ad类型
    String INTENT_KEY_FLASH_AD_TYPE = "flash_ad_type";
    String INTENT_VALUE_FLASH_AD_TYPE_SINGLE = "flash_ad_type_single";
    String INTENT_VALUE_BIG_AD = "big_ad";

    // 点击顶部通知栏时候的打点
    String INTENT_KEY_NOTIFY_DOT_CLICK= "notify_dot_click";

    // 来自push的新闻
    String INTENT_KEY_IS_FROM_PUSH_NEWS = "is_from_push_news";

    // 点击顶部通知栏时候的op
    String INTENT_KEY_NOTIFY_OP = "notify_op";

    // 点击顶部通知栏时候的type
    String INTENT_KEY_NOTIFY_TYPE = "notify_type";

    String INTENT_VALUE_WEATHER = "weather";
    String INTENT_VALUE_GOOD_BAD = "good_bad";
    String INTENT_VALUE_ZODIAC = "zodiac";
    String INTENT_VALUE_GOOD_DAY = "good_day";

    String OAID = "OAID";


    /**
     * Unlike the literal keys, this value is not a compile-time constant. It is computed by
     * calling Environment.getExternalStorageDirectory when Constant is first initialised and then
     * stays fixed for the life of the process.
     */
    String APP_ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() +"/com.example.fojin";
}
