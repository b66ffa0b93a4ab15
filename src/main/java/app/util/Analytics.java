/*
 * Builds analytics reports as query strings. Each public report method formats its own "&a=..."
 * suffix and passes it to report, which fills in device and user identifiers from static fields or
 * SharedPreferences (via SPUtils). report also advances a lifetime sequence number and a per-day
 * one, puts the base parameters in front, and hands the string to sendRequest together with
 * AppConfig.reportBaseUrl. initBaseParams must run before the first report so that baseParams is
 * set. All state is held in static fields, so every caller in the process shares the same counters
 * and identifiers.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresPermission;

import com.blankj.utilcode.util.NetworkUtils;
import com.welnolia.qifufozhu.App;

import app.config.AppConfig;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 数据统计上报相关
 * <p>
 */
public class Analytics {
    public static final int CODE_888 = 888;
    public static final int CODE_999 = 999;
    public static final int CODE_1045 = 1045;
    public static final int CODE_1050 = 1050;
    public static final int CODE_1051 = 1051;
    public static final int CODE_1410 = 1410;
    public static final int CODE_1420 = 1420;
    public static final int CODE_1431 = 1431;
    public static final int CODE_107 = 107;
    public static final int CODE_108 = 108;
    public static final int CODE_91 = 91;
    public static final int CODE_9999 = 9999;

    public static final int CODE_10 = 10;
    public static final int STEP_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_20 = 20;
    public static final int STEP_20 = 20;
    public static final int CODE_201 = 201;
    public static final int STEP_201 = 201;
    public static final int CODE_12 = 12;
    public static final int CODE_202 = 202;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;
    public static final int CODE_17 = 17;
    public static final int CODE_18 = 18;
    public static final int CODE_19 = 19;
    public static final int CODE_21 = 21;
    public static final int STEP_21 = 21;
    public static final int CODE_22 = 22;
    public static final int STEP_22 = 22;
    public static final int CODE_23 = 23;
    public static final int STEP_23 = 23;
    public static final int CODE_24 = 24;
    public static final int STEP_24 = 24;
    public static final int CODE_25 = 25;
    public static final int CODE_26 = 26;
    public static final int CODE_27 = 27;
    public static final int CODE_28 = 28;
    public static final int CODE_41 = 41;
    public static final int CODE_42 = 42;
    public static final int CODE_29 = 29;
    public static final int CODE_30 = 30;
    public static final int STEP_30 = 30;
    public static final int CODE_401 = 401;
    public static final int CODE_31 = 31;
    public static final int CODE_32 = 32;
    public static final int CODE_33 = 33;
    public static final int CODE_34 = 34;
    public static final int CODE_303 = 303;
    public static final int CODE_43 = 43;
    public static final int CODE_50 = 50;
    public static final int CODE_60 = 60;
    public static final int CODE_73 = 73;
    public static final int CODE_305 = 305;
    public static final int CODE_44 = 44;
    public static final int CODE_70 = 70;
    public static final int CODE_71 = 71;
    public static final int CODE_72 = 72;
    public static final int CODE_74 = 74;
    public static final int CODE_75 = 75;
    public static final int CODE_76 = 76;
    public static final int CODE_77 = 77;
    public static final int CODE_78 = 78;
    public static final int CODE_80 = 80;
    public static final int CODE_81 = 81;
    public static final int CODE_82 = 82;
    public static final int CODE_101 = 101;
    public static final int CODE_105 = 105;
    public static final int CODE_106 = 106;
    private static final String DOT_LABEL = "Dot";
    public static final int CODE_402 = 402;
    public static final int CODE_403 = 403;
    public static final int CODE_404 = 404;
    public static final int CODE_405 = 405;
    public static final int CODE_410 = 410;
    public static final int CODE_420 = 420;
    public static final int CODE_431 = 431;
    public static final int CODE_432 = 432;
    public static final int CODE_45 = 45;
    public static final int CODE_51 = 51;
    public static final int CODE_206 = 206;
    public static final int CODE_52 = 52;
    public static final int CODE_205 = 205;
    public static final int CODE_53 = 53;
    public static final int CODE_207 = 207;
    public static final int CODE_208 = 208;

    public static int defaultId = 1001;
    private static okhttp3.OkHttpClient httpClient;
    private static String imei;
    private static String oaid;
    private static String androidId;
    private static String uuid;
    private static String fuid;
    /**
     * Lifetime report counter. -1 means it has not yet been loaded in this process, so report
     * reads "WATER_NO" once and then counts in memory, writing the value back after each
     * increment.
     */
    private static int waterNo = -1;
    /**
     * The per-day counter and the day number it belongs to, counted in whole days since the epoch.
     * -1 again means "not yet loaded".
     */
    private static int waterNoToday = -1;
    private static int waterNoTodayDate = -1;
    private static boolean isInited;
    /**
     * Fixed query prefix built by initBaseParams. report writes it first, so it starts with "v="
     * and has no leading '&'.
     */
    private static String baseParams;
    public static boolean logEnabled = true;
    /**
     * pageLogEnabled and eventLogEnabled start as false, so reportPage and reportEventIfEnabled
     * drop their reports until a caller sets these flags.
     */
    public static boolean pageLogEnabled = false;
    public static boolean eventLogEnabled = false;

    /**
     * The url argument is a suffix that must start with '&', because it is appended straight after
     * the generated parameters. An empty identifier field is refilled from SharedPreferences on
     * each call, so values stored later by other code are picked up. The permission is needed by
     * NetworkUtils.getNetworkType.
     */
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    private static void report(String url) {
        if (StringUtils.isEmpty(imei)) {
            imei = SPUtils.getInstance().getString("IEMI");
        }
        if (StringUtils.isEmpty(oaid)) {
            oaid = SPUtils.getInstance().getString("OAID");
        }
        StringUtils.isEmpty(androidId);
        if (StringUtils.isEmpty(uuid)) {
            uuid = SPUtils.getInstance().getString("UUID");
        }
        // If no UUID is stored yet, a fresh one is generated and saved, so the same uid is sent on
        // later runs.
        if (StringUtils.isEmpty(uuid)) {
            uuid = generateUuid();
            SPUtils.getInstance().put("UUID", uuid);
        }

        // fuid is kept in a file on external storage, not in SharedPreferences. When that file
        // yields nothing, it is seeded with the current uuid, so on a device without the file fuid
        // and uid start out equal.
        if (StringUtils.isEmpty(fuid)) {//fuid固定值，不更改
            fuid = FileHelper.readFuid();
            if (StringUtils.isEmpty(fuid)) {
                fuid=uuid;
                FileHelper.writeFuid(fuid);
            }
        }

        //水号计算
        long now = System.currentTimeMillis();
        // The first call in a process continues from the stored count (the stored value, or
        // SPUtils' default for a missing key, plus one). Later calls only increment. The new value
        // is saved on every report.
        if (waterNo == -1) {
            waterNo = SPUtils.getInstance().getInt("WATER_NO");
            waterNo++;
        } else {
            waterNo++;
        }
        SPUtils.getInstance().put("WATER_NO", waterNo);

        // Whole days since the epoch in UTC, so the daily counter rolls over at UTC midnight and
        // not at local midnight. For example, now = 1,700,000,000,000 gives 1,700,000,000,000 /
        // 86,400,000 = 19675.9, which is truncated to 19675.
        int today = (int) (now / (24 * 60 * 60 * 1000));
        if (waterNoTodayDate == -1) {
            waterNoTodayDate = SPUtils.getInstance().getInt("WATER_NO_TODAY_DATE");
        }
        // A change of day restarts the daily count at 1 without reading the old count. This
        // includes the first run, when no date has been stored.
        if (today != waterNoTodayDate) {//隔天重置
            waterNoToday = 1;
            waterNoTodayDate = today;
            SPUtils.getInstance().put("WATER_NO_TODAY_DATE", waterNoTodayDate);
        } else {
            if (waterNoToday == -1) {
                waterNoToday = SPUtils.getInstance().getInt("WATER_NO_TODAY");
                waterNoToday++;
            } else {
                waterNoToday++;
            }
        }
        SPUtils.getInstance().put("WATER_NO_TODAY", waterNoToday);


        // HashMap iteration order is unspecified, so the order of these keys in the query is not
        // fixed. Only the baseParams prefix and the url suffix have fixed positions.
        Map<String, String> params = new HashMap<>();
        // guid is a new random value for every report, unlike uid, which stays the same across
        // reports.
        String global_water_no = generateUuid();//水号，由客户端生成，唯一标识
        params.put("guid", global_water_no);
        params.put("n", String.valueOf(waterNo));
        params.put("tn", String.valueOf(waterNoToday));
        params.put("uid", uuid);
        params.put("t", String.valueOf(now));
        // Optional identifiers are added only when non-empty. A device with none of them sends
        // just guid, n, tn, uid, t, fuid and nt.
        if (!StringUtils.isEmpty(imei)){
            params.put("im", imei);
        }
        if (!StringUtils.isEmpty(oaid)){
            params.put("oa", oaid);
        }
        if (!StringUtils.isEmpty(androidId)){
            params.put("aid", androidId);
        }
        if (!StringUtils.isEmpty(fuid)){
            params.put("fuid", fuid);
        }
        // nt is the name of the NetworkType enum constant returned by NetworkUtils.
        params.put("nt", NetworkUtils.getNetworkType().toString());

        // Resulting shape: baseParams ("v=101&osv=..."), then the generated pairs
        // ("&n=5&tn=2&..."), then the caller's suffix, such as "&a=btn&name=share".
        StringBuilder urlSb = new StringBuilder();
        urlSb.append(baseParams);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlSb.append("&");
            urlSb.append(entry.getKey());
            urlSb.append("=");
            urlSb.append(entry.getValue());
        }
        urlSb.append(url);

        sendRequest(AppConfig.reportBaseUrl, urlSb.toString());
    }

    private static void sendRequest(String url_base, String url) {
    }

    public static void reportTrace(String log_label) {
    }

    /**
     * clickadtype is boxed into the Integer parameter. Error reports pass null for it instead,
     * while click reports pass null for code and url.
     */
    public static void reportAd(int log_aa, String log_label, String log_pos, int log_p, int clickadtype) {
        reportAdDetail(log_aa, log_label
                , log_pos, log_p, null, null, clickadtype);
    }

    public static void reportAdError(int log_aa, String log_label, String log_pos, int log_p, String code, String url) {
        reportAdDetail(log_aa, log_label, log_pos, log_p, code, url, null);
    }

    public static void reportAdDetail(int log_aa, String log_label, String log_pos, int log_p, String code, String url, Integer clickadtype) {

    }

    public static void reportButton(String log_btn) {
        // Sent whatever the logging flags say, as are reportInfoFlow, reportSplash and
        // reportSplashAd.
        report("&a=btn&name=" + log_btn);
    }

    public static void reportInfoFlow(String label, String act, String adid) {
        // Values are joined as given, so a null adid appears as the text "null".
        report("&a=infoflow&name=" + label + "&p=" + act+ "&adid="+adid);
    }

    public static void reportPage(String log_page, String random) {
        if (!pageLogEnabled) {
            return;
        }
        report("&a=page&name=" + log_page + "&p=" + random);
    }

    public static void reportEventIfEnabled(String log_event) {
        if (!eventLogEnabled) {
            return;
        }
        // Goes through reportEvent, so the event is sent without an er parameter.
        reportEvent(log_event);
    }
    public static void reportEventWithError(String log_event, String errMsg) {
        StringBuilder sb = new StringBuilder();
        sb.append("&a=event");
        sb.append("&name=");
        sb.append(log_event);
        // "er" is added only when StringUtils.isEmpty(errMsg) is false. reportEvent passes null here.
        if (!StringUtils.isEmpty(errMsg)) {
            sb.append("&er=");
            sb.append(errMsg);
        }
        report(sb.toString());
    }

    public static void reportEvent(String log_event) {
        reportEventWithError(log_event, null);
    }

    public static void reportSplash(int code_modul_number) {
        report("&a=splash&st=" + code_modul_number);
    }

    public static void reportSplashAd(int code_modul_number, int p) {
        report("&a=splash&st=" + code_modul_number + "&p=" + p);
    }

    /**
     * A random version 4 UUID with its four hyphens removed, which gives 32 lowercase hex
     * characters.
     */
    public static String generateUuid() {
        UUID uuid = UUID.randomUUID();
        String uuidStr = uuid.toString();
        uuidStr = uuidStr.replace("-", "");
        return uuidStr;
    }

    /**
     * Reads SharedPreferences directly instead of the static uuid field, and creates and saves a
     * new value when none exists. report uses the same "UUID" key, so both agree once either one
     * has saved a value.
     */
    public static String getUuid() {
        String uuid = SPUtils.getInstance().getString("UUID");
        if (StringUtils.isEmpty(uuid)) {
            uuid = generateUuid();
            SPUtils.getInstance().put("UUID", uuid);
        }
        return uuid;
    }

    /**
     * 获取一个唯一的用户ID
     * 首选"设备ID = imei"，其次"oaid"，最后UUID
     * 都没有则返回 "1001"
     *
     * @return 用户ID
     */
    public static String getUserId() {
        // Unlike report, this never generates a UUID. If nothing is stored under any of the three
        // keys, it falls back to the literal "1001". Loaded values are cached in the same static
        // fields that report uses.
        if (StringUtils.isEmpty(imei)) {
            imei = SPUtils.getInstance().getString("IEMI");
        }
        if (StringUtils.isEmpty(oaid)) {
            oaid = SPUtils.getInstance().getString("OAID");
        }
        if (StringUtils.isEmpty(uuid)) {
            uuid = SPUtils.getInstance().getString("UUID");
        }
        if (!StringUtils.isEmpty(imei)) {
            return imei;
        } else if (!StringUtils.isEmpty(oaid)) {
            return oaid;
        } else {
            if (!StringUtils.isEmpty(uuid)) {
                return uuid;
            }
            return "1001";
        }
    }

    /**
     * 初始化基本参数
     * app版本、手机系统版本、手机型号、app渠道等
     */
    public static void initBaseParams(Context context) {
        // 系统版本号(如8.1.0)
        String osVersion = Build.VERSION.RELEASE;
        // 系统版本号(或者API等级，如27)
        int osApiLevel = Build.VERSION.SDK_INT;
        // 系统商标，如huawei
        String brandLabel = Build.BRAND;
        // Values come from Build, DeviceUtils, AppUtils and App.instance, so App.instance must be
        // set before this runs. "v" and "umid" are literal constants.
        baseParams = "v=" + 101 + "&osv=" + osVersion + "&osi=" + osApiLevel + "&dm=" + com.blankj.utilcode.util.DeviceUtils.getModel()
                + "&db=" + brandLabel + "&c=" + AppUtils.getUserChannel() + "&pc=" + AppUtils.getUmengChannel(App.instance)
                + "&tv="+App.instance.getApplicationInfo().targetSdkVersion+"&umid="+"111";
    }

}
