/*
 * Holds the type codes, intent action strings, channel names and notification IDs shared by the
 * app's notifications, plus helpers that use them. showNotification creates a silent
 * low-importance channel on API 26+ and posts a custom-view notification under a given ID. The
 * cancel methods remove whatever was posted under the stay ID and under LOCAL_NOTIFY_ID.
 * splitAlmanacTerms picks at most four terms from each of two space-separated lists.
 * getZodiacChinese maps a pinyin key to its Chinese label, and nextNotifyId hands out increasing
 * IDs seeded from the clock.
 */
package app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationUtils {
    private static final String TAG = "NotifycationUtils";
    public static final int TYPE_NEWS2 = 9;
    public static final int TYPE_LOCAL = 10;
    public static final int TYPE_CALENDAR = 11; //日历
    public static final int TYPE_WEATHER = 12; //插屏通知栏--天气
    public static final int TYPE_STAY = 13; //停留屏幕通知栏
    public static final int TYPE_LOCK = 14; //锁屏豪华通知
    public static final int TYPE_LUNAR = 15; //农历
    public static final int TYPE_ALMANAC_EXTRA = 20;
    public static final int TYPE_VIDEO_EXTRA = 21;
    public static final int TYPE_DREAM_EXTRA = 22;

    public static final int TYPE_HIGH_A = 183;
    public static final int TYPE_HIGH_B = 184;
    public static final int TYPE_HIGH_C = 185;

    public static final String OP_STAY_NOTIFY = "OP_OPEN_STAY_NOTIFY";//停留屏幕通知栏
    public static final String OP_STAY_NOTIFY_WEATHER = "OP_OPEN_STAY_NOTIFY_WEATHER";//停留屏幕通知栏  天气
    public static final String OP_STAY_NEWS_NOTIFY = "OP_OPEN_STAY_NEWS_NOTIFY";

    public static final String OP_FROM_LOCK_SCREEN = "OP_OPEN_FROM_LOCK_SCREEN";//从点击锁屏通知栏进入应用时的入口
    public static final String OP_LOCAL_NOTIFY_ALMANAC = "OP_OPEN_LOCAL_NOTIFY_ALMANAC";//桌面通知 老黄历
    public static final String OP_LOCAL_NOTIFY_VIDEO = "OP_OPEN_LOCAL_NOTIFY_VEDIO";//桌面通知 视频
    public static final String OP_LOCAL_NOTIFY_DREAM = "OP_OPEN_LOCAL_NOTIFY_DREAM";//桌面通知 周公解梦
    public static final String OP_LOCAL_NOTIFY_IMG = "OP_OPEN_LOCAL_NOTIFY_IMG";//桌面通知 图文
    public static final String OP_LOCAL_NOTIFY_LINK = "OP_OPEN_LOCAL_NOTIFY_LINK";//桌面通知 外链

    public static String channelCalendar = "Calendar";
    public static String channelNews = "News";
    public static String channelNews1 = "News1";
    public static String channelNews2 = "News2";
    public static String channelLocal = "Local";//桌面

    /**
     * These IDs are mutable public statics, and the cancel methods read their current values, so a
     * changed value changes which notification gets cancelled.
     */
    public static int STAY_NOTIFY_ID = 10;
    public static int ALMANAC_NOTIFY_ID = 11;
    public static int LOCAL_NOTIFY_ID = 13;//桌面
    public static int NEWS_NOTIFY_ID = 12;
    public static int NEWS1_NOTIFY_ID = 14;
    public static int NEWS2_NOTIFY_ID = 15;
    public static final int CALENDAR_NOTIFY_ID = 33;
    public static final int LUNAR_NOTIFY_ID = 34;

    public static final int ALMANAC_ID = 23;//每日通知栏(老黄历)
    public static final int TYPE_ALMANAC = 1; //老黄历
    public static final int TYPE_VIDEO = 2; //视频
    public static final int TYPE_DREAM = 3; //周公解梦
    public static final int TYPE_IMG = 5; //图文
    public static final int TYPE_LINK = 6; //外链
    public static final int TYPE_NEWS = 7;
    public static final int TYPE_NEWS1 = 8;

    public static int VIDEO_NOTIFY_ID = 16;
    public static int DREAM_NOTIFY_ID = 17;
    public static int IMG_NOTIFY_ID = 18;
    public static int LINK_NOTIFY_ID = 19;

    /**
     * Shared static map that getZodiacChinese clears and refills on every call.
     */
    private static Map<String, String> zodiacNames = new HashMap<>();

    /**
     * Returns {yi, ji}, each holding at most four space-joined terms: terms in the preferred list
     * come first in input order, then other terms fill the rest. For yi "祭祀 出行 结婚 沐浴 安床 开市", the
     * first pass takes 出行, 结婚 and 安床 (count 3), and the fill pass adds 祭祀, giving "出行 结婚 安床 祭祀". A
     * null argument throws at split.
     */
    public static String[] splitAlmanacTerms(String yi, String ji) {
        String result[] = new String[2];
        String yiArr[] = yi.split(" ");
        String jiArr[] = ji.split(" ");
        String top[] = {"出行", "解除", "搬家", "买房", "结婚", "结婚", "安床"};
        List<String> kindList = new ArrayList<String>();
        kindList.addAll(Arrays.asList(top));
        int yiCount = 0;
        String yiR = "";
        for (int i = 0; i < yiArr.length; i++) {
            // Only non-empty entries take part in this preferred pass.
            if (ObjectUtils.isNotEmpty(yiArr[i])) {
                if (kindList.contains(yiArr[i])) {
                    if (yiCount == 4) {
                        break;
                    }
                    // No separator follows the fourth term. With fewer terms, the trailing space
                    // left here is removed by the trim at the end.
                    yiR += yiArr[i] + (yiCount == 3 ? "" : " ");
                    yiCount++;
                }
            }
        }
        // Fill pass: terms outside the preferred list are appended in input order until four terms
        // in total are taken. This pass does not skip empty entries.
        if (yiCount < 4) {
            for (int i = 0; i < yiArr.length; i++) {
                if (yiCount == 4) {
                    break;
                }
                if (!kindList.contains(yiArr[i])) {
                    yiR += yiArr[i] + (yiCount == 3 ? "" : " ");
                    yiCount++;
                }
            }
        }

        // The ji list goes through the same two passes, with its own counter and result.
        int jiCount = 0;
        String jiR = "";
        for (int i = 0; i < jiArr.length; i++) {
            if (ObjectUtils.isNotEmpty(jiArr[i])) {
                if (kindList.contains(jiArr[i])) {
                    if (jiCount == 4) {
                        break;
                    }
                    jiR += jiArr[i] + (jiCount == 3 ? "" : " ");
                    jiCount++;
                }
            }
        }
        if (jiCount < 4) {
            for (int i = 0; i < jiArr.length; i++) {
                if (jiCount == 4) {
                    break;
                }
                if (!kindList.contains(jiArr[i])) {
                    jiR += jiArr[i] + (jiCount == 3 ? "" : " ");
                    jiCount++;
                }
            }
        }
        // Trimming removes the trailing separator when fewer than four terms were taken, and
        // yields an empty string when none were.
        result[0] = yiR.trim();
        result[1] = jiR.trim();
        return result;
    }

    public static void cancelStayNotify(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(STAY_NOTIFY_ID);
    }

    /**
     * Cancels the notification posted under LOCAL_NOTIFY_ID, which is 13, not NEWS_NOTIFY_ID.
     */
    public static void cancelNewsNotify(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(LOCAL_NOTIFY_ID);
    }

    /**
     * A later call with the same id replaces the earlier notification. The RemoteViews layout is
     * the visible content. Title and text are set only when non-empty.
     */
    public static void showNotification(RemoteViews contentView, Context context, PendingIntent pendingIntent,
                                        String nChannelId, String channelName, int id, String description, String content, int smallIcon) {
        Notification notification;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        // From API 26, notifications need a channel. Re-creating a channel that already exists
        // with this ID does not reset its importance or sound, only its name and description.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(nChannelId, channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("");
            // Low importance plus a null sound keeps these notifications silent on API 26+.
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(context, nChannelId);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        builder.setSmallIcon(smallIcon)
                .setContent(contentView).setCustomContentView(contentView).setContentIntent(pendingIntent).setChannelId(nChannelId);
        if (!StringUtils.isEmpty(description)) builder.setContentTitle(description);
        if (!StringUtils.isEmpty(content)) builder.setContentText(content);
        notification = builder.build();
        // Assigning the field instead of OR-ing replaces every flag the builder set with
        // auto-cancel alone, so a tap dismisses the notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        manager.notify(id, notification);
    }

    public static String getZodiacChinese(String zodiac) {
        zodiacNames.clear();
        zodiacNames.put("shu", "子鼠");
        zodiacNames.put("niu", "丑牛");
        zodiacNames.put("hu", "寅虎");
        zodiacNames.put("tu", "卯兔");
        zodiacNames.put("long", "辰龙");
        zodiacNames.put("she", "巳蛇");
        zodiacNames.put("ma", "午马");
        zodiacNames.put("yang", "未羊");
        zodiacNames.put("hou", "申猴");
        zodiacNames.put("ji", "酉鸡");
        zodiacNames.put("gou", "戌狗");
        zodiacNames.put("zhu", "亥猪");
        // An unknown key, or null, returns null. Each value pairs an earthly branch with its
        // animal, for example "ma" gives 午马.
        return zodiacNames.get(zodiac);
    }

    /**
     * Seeded from the current time in milliseconds cast to int, which keeps only the low 32 bits
     * and may be negative. Each call pre-increments, so IDs within a process differ until the int
     * wraps.
     */
    private static int notifyIdCounter = (int) new Date().getTime();

    public static int nextNotifyId() {
        return ++notifyIdCounter;
    }
}
