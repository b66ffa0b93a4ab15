/*
 * Stateless static helpers. User data lives in SPUtils' default store: saveLoginInfo writes all
 * three keys, clearLoginInfo removes them, and isNotLoggedIn and isVip read them back, so sign-in
 * state is only what that store holds.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.welnolia.qifufozhu.fozhu.common.Constant;
import com.welnolia.qifufozhu.fozhu.common.Constants;
import com.welnolia.qifufozhu.fozhu.common.Medias;
import com.welnolia.qifufozhu.fozhu.net.PersonInfo;

import java.util.List;
import java.util.Locale;

/**
 * The signed-in user (saved under Constant.USER_ID, USER_TOKEN and USER_INFO), the app's version
 * and channel, and duration labels.
 */
public class AppUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Empty rather than null when the package cannot be found.
            return "";
        }
    }

    public static String getUserId() {
        return SPUtils.getInstance().getString(Constant.USER_ID);
    }

    /** Empty when nobody is signed in. */
    public static String getUserToken() {
        return SPUtils.getInstance().getString(Constant.USER_TOKEN);
    }

    public static boolean isNotLoggedIn() {
        // Only the token counts; a saved id or profile without a token still reads as signed out.
        return TextUtils.isEmpty(getUserToken());
    }

    /** Keeps the id and token of the device sign-in reply, and the reply as the profile. */
    public static void saveLoginInfo(String info) {
        // The reply must parse as a PersonInfo; String.valueOf stores the id as text, so an id of
        // 42 comes back from getUserId as "42".
        PersonInfo person = GsonUtils.fromJson(info, PersonInfo.class);
        SPUtils.getInstance().put(Constant.USER_ID, String.valueOf(person.getId()));
        SPUtils.getInstance().put(Constant.USER_TOKEN, person.getToken());
        saveUserInfo(info);
    }

    public static void saveUserInfo(String info) {
        SPUtils.getInstance().put(Constant.USER_INFO, info);
    }

    public static void clearLoginInfo() {
        SPUtils.getInstance().remove(Constant.USER_ID);
        SPUtils.getInstance().remove(Constant.USER_TOKEN);
        SPUtils.getInstance().remove(Constant.USER_INFO);
    }

    /** The saved profile, or null before the first sign-in. */
    public static PersonInfo getPersonInfo() {
        return GsonUtils.fromJson(SPUtils.getInstance().getString(Constant.USER_INFO), PersonInfo.class);
    }

    public static boolean isVip() {
        PersonInfo person = getPersonInfo();
        // Each null check guards the unboxing of getVip, so a missing profile or a missing vip
        // value reads as not VIP.
        return person != null && person.getVip() != null && person.getVip() == 1;
    }

    /** "mm:ss", or "h:mm:ss" from an hour up. */
    public static String formatDurationSeconds(int seconds) {
        // 3725 s gives h = 1, m = 2, s = 5, so "1:02:05"; 125 s gives "02:05". Locale.US keeps the
        // digits ASCII.
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static String formatDurationMillis(long millis) {
        // Truncates toward zero: 1999 ms shows as "00:01".
        return formatDurationSeconds((int) (millis / 1000));
    }

    /** A timer length in minutes: "30分钟", "1小时". */
    public static String formatDuration(long minutes) {
        // Whole hours only when the minutes divide by 60: 120 gives "2小时", 90 gives "90分钟".
        return minutes % 60 == 0 ? minutes / 60 + "小时" : minutes + "分钟";
    }

    /** A version as text that orders as versions do: each dotted part padded to five digits, so "1.10.3" reads "000010001000003". */
    public static String versionKey(String version) {
        StringBuilder key = new StringBuilder();
        // The limit -1 keeps trailing empty parts, so "1." becomes "00001" followed by "00000".
        for (String part : version.split("\\.", -1)) {
            // Parts of five or more characters are appended as they are.
            for (int i = part.length(); i < 5; i++) key.append('0');
            key.append(part);
        }
        return key.toString();
    }

    /** Whether both lists hold episodes and start with the same one. */
    public static boolean isSameFirstMedia(List<Medias> a, List<Medias> b) {
        // Ids are compared with equals, so the check fails when the first list's first id is null,
        // even if both ids are null.
        return a != null && b != null && !a.isEmpty() && !b.isEmpty()
                && a.get(0).getId() != null && a.get(0).getId().equals(b.get(0).getId());
    }

    public static String getUserChannel() {
        return Constants.chaneel_num;
    }

    /** The manifest's UMENG_CHANNEL, else the app's channel. */
    public static String getUmengChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Missing metadata, a missing key or a failed lookup all fall back to getUserChannel.
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return getUserChannel();
    }
}
