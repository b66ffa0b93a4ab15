/*
 * Builds and posts the music playback notification through a singleton bound to a PlayService.
 * attachService must run first, because it stores the service and NotificationManager that every
 * public method relies on. startForegroundNotification posts the playing-state notification as the
 * service's foreground notification. updateNotification leaves foreground mode and reposts the
 * paused state under the same ID. Each build fills a custom layout with title, duration and two
 * broadcast buttons, then starts a Glide cover load after cancelling any load left from the
 * previous build.
 */
package app.music.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.NotificationTarget;
import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.common.Constant;
import com.welnolia.qifufozhu.fozhu.common.Medias;
import com.welnolia.qifufozhu.fozhu.music.service.PlayService;
import com.welnolia.qifufozhu.fozhu.utils.FlashUI;

import app.util.NotificationUtils;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐播放通知栏
 */
public class MusicNotification {

    /**
     * Shared by startForeground, notify and the cover target, so each post replaces the same
     * notification.
     */
    private static final int NOTIFICATION_ID = 0x111;

    public static String CHANNEL_ID = "MUSIC_ID";
    private PlayService playService;
    private NotificationManager notificationManager;
    /**
     * Holds the Glide load from the most recent build. It is cleared before a new load starts and
     * on cancel, so an older load does not deliver its bitmap later.
     */
    private NotificationTarget coverTarget;

    /**
     * The instance is created when this holder class is first initialized, which happens on the
     * first getInstance call.
     */
    public static class SingletonHolder {
        private static MusicNotification instance = new MusicNotification();

        private SingletonHolder() {
        }

        public static MusicNotification get() {
            return instance;
        }
    }

    public static MusicNotification getInstance() {
        return MusicNotification.SingletonHolder.get();
    }

    private MusicNotification() {
    }

    /**
     * Requires attachService first. Cancels the pending cover load, then removes every
     * notification the app has posted through this manager, not only this one.
     */
    public void cancelNotification() {
        Glide.with(playService).clear(coverTarget);
        notificationManager.cancelAll();
    }

    public void attachService(PlayService service) {
        playService = service;
        notificationManager = (NotificationManager) service
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Notification buildNotification(Context context, Medias music, boolean isPlaying) {

        NotificationCompat.Builder builder;

        // From Android O a channel is required. It is re-created on every build, and creating a
        // channel with an existing ID does not add a second one. Low importance keeps it silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "music", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("");
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);

            builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(context);
        }

        // 点击通知时打开应用
        PendingIntent resultPendingIntent;
        // Android S and later require an explicit mutability flag, so IMMUTABLE is used there.
        // Earlier versions use UPDATE_CURRENT so that a matching PendingIntent takes the new
        // extras. Tapping the notification opens FlashUI with the notification type extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int flags;
            flags = PendingIntent.FLAG_IMMUTABLE;
            resultPendingIntent = PendingIntent.getActivity(context, NotificationUtils.nextNotifyId(),
                    new Intent(context, FlashUI.class).putExtra(Constant.INTENT_KEY_NOTIFY_TYPE, NotificationUtils.TYPE_HIGH_A),
                    flags);
        } else {
            int flags;
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
            resultPendingIntent = PendingIntent.getActivity(context, NotificationUtils.nextNotifyId(),
                    new Intent(context, FlashUI.class).putExtra(Constant.INTENT_KEY_NOTIFY_TYPE, NotificationUtils.TYPE_HIGH_A),
                    flags);
        }

        RemoteViews mRemoteViews = buildRemoteViews(context, music, isPlaying);

        // Grouping exists from Android N; the notification joins group "music" without being its
        // summary.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setGroupSummary(false).setGroup("music");
        }

        builder.setCustomBigContentView(mRemoteViews);
        Notification notification = builder
                .setSmallIcon(R.drawable.icon_fojin)
                .setContentIntent(resultPendingIntent)
                .setCustomContentView(mRemoteViews)
                .setChannelId(CHANNEL_ID)
                .build();


        // NotificationTarget writes the loaded bitmap into the iv_icon view of these RemoteViews
        // and reposts under NOTIFICATION_ID, so the cover appears after the first post.
        NotificationTarget target = new NotificationTarget(context, com.lorvinix.basics.R.id.iv_icon,
                mRemoteViews, notification, NOTIFICATION_ID);

        // 加载封面到通知栏图标; a cover still loading for an earlier notification is cancelled
        Glide.with(context).clear(coverTarget);
        coverTarget = Glide.with(context)
                .asBitmap()
                .load(music.getCover())
                .into(target);
        return notification;
    }

    /**
     * 通知栏文字颜色接近黑色时视为浅色背景
     */
    private boolean isLightBackground(Context context) {
        // Reads the default notification text color and treats the background as light when that
        // color lies within the isColorClose distance of black.
        return isColorClose(Color.BLACK, getNotificationTextColor(context));
    }

    /**
     * 比较两个颜色是否相近
     */
    private boolean isColorClose(int color1, int color2) {
        // Alpha is forced opaque, and only the RGB channels enter a Euclidean distance that must
        // be under 180. Example: black against 0x333333 gives sqrt(3×51²) ≈ 88.3, which counts as
        // close. Black against white gives ≈ 441.7, which does not.
        color1 |= 0xFF000000;
        color2 |= 0xFF000000;
        int r1, g1, b1;
        r1 = Color.red(color1) - Color.red(color2);
        g1 = Color.green(color1) - Color.green(color2);
        b1 = Color.blue(color1) - Color.blue(color2);
        return Math.sqrt(r1 * r1 + g1 * g1 + b1 * b1) < 180.0;
    }

    /**
     * 获取通知栏上字体的颜色
     */
    private int getNotificationTextColor(Context context) {
        // Builds an empty default notification only to inspect its standard layout. When it has no
        // contentView, black is assumed.
        Notification notification = new NotificationCompat.Builder(context).build();
        RemoteViews contentView = notification.contentView;
        if (contentView == null) {
            return Color.BLACK;
        }
        int layoutId = contentView.getLayoutId();
        // Inflated without a parent just to read colors. The title view's color wins; without a
        // title view, the whole tree is searched.
        ViewGroup notificationLayout = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);
        TextView title = notificationLayout.findViewById(android.R.id.title);
        if (title != null) {
            return title.getCurrentTextColor();
        } else {
            return findTextColor(notificationLayout);
        }
    }

    private int findTextColor(ViewGroup group) {
        int color = Color.BLACK;
        List<TextView> textViewList = new ArrayList<>();
        collectTextViews(group, textViewList);
        TextView lastTextView = null;
        // Keeps the last TextView in depth-first order whose text size exceeds -1. With no
        // TextView found, the result stays black.
        for (TextView textView : textViewList) {
            float size = textView.getTextSize();
            if (size > -1F) {
                lastTextView = textView;
            }
        }

        if (lastTextView != null) {
            color = lastTextView.getCurrentTextColor();
        }
        return color;
    }

    private void collectTextViews(View view, List<TextView> textViewList) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                collectTextViews(viewGroup.getChildAt(i), textViewList);
            }
        } else if (view instanceof TextView) {
            textViewList.add((TextView) view);
        }
    }

    private RemoteViews buildRemoteViews(Context context, Medias music, boolean isPlaying) {
        // Fills the app's notification layout with the title and the formatted duration.
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.notification);

        // 标题及摘要
        String title = music.getTitle();
        String duration = AppUtils.formatDurationSeconds(music.getDuration().intValue());

        mRemoteViews.setTextViewText(com.lorvinix.basics.R.id.tv_title, title);
        mRemoteViews.setTextViewText(R.id.tv_subtitle, duration);

        Intent intent;
        PendingIntent pendingIntent;
        int flag;

        // 播放及暂停
        intent = new Intent("com.common.music.STATUS_BAR_ACTIONS");
        // Both buttons broadcast the same action and differ only in this extra. Extras are not
        // part of PendingIntent matching, so only the request code passed in tells the two
        // PendingIntents apart.
        intent.putExtra("extra", "play_pause");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE;
            pendingIntent = PendingIntent.getBroadcast(context, NotificationUtils.nextNotifyId(), intent, flag);
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
            pendingIntent = PendingIntent.getBroadcast(context, NotificationUtils.nextNotifyId(), intent, flag);
        }

        mRemoteViews.setImageViewResource(R.id.iv_play_pause, getPlayPauseIcon(isPlaying));
        mRemoteViews.setOnClickPendingIntent(R.id.iv_play_pause, pendingIntent);

        // 下一首
        intent = new Intent("com.common.music.STATUS_BAR_ACTIONS");
        intent.putExtra("extra", "next");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE;
            pendingIntent = PendingIntent.getBroadcast(context, NotificationUtils.nextNotifyId(), intent, flag);
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
            pendingIntent = PendingIntent.getBroadcast(context, NotificationUtils.nextNotifyId(), intent, flag);
        }

        mRemoteViews.setImageViewResource(R.id.iv_next, getNextIcon());
        mRemoteViews.setOnClickPendingIntent(R.id.iv_next, pendingIntent);

        return mRemoteViews;
    }

    private int getPlayPauseIcon(boolean isPlaying) {
        return isPlaying ? R.drawable.ic_status_bar_pause_dark_selector : R.drawable.ic_status_bar_play_dark_selector;
    }

    private int getNextIcon() {
        return R.drawable.ic_status_bar_next_dark_selector;
    }

    public void updateNotification(Medias music) {
        if (music == null) {
            return;
        }

        // stopForeground(false) ends foreground mode without removing the notification. The repost
        // then shows the play icon because isPlaying is false.
        playService.stopForeground(false);

        Notification notification = buildNotification(playService, music, false);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    public void startForegroundNotification(Medias music) {
        if (music == null) {
            return;
        }

        Notification notification = buildNotification(playService, music, true);
        // Posts the playing-state notification and makes the service foreground under the shared
        // ID.
        playService.startForeground(NOTIFICATION_ID, notification);
    }
}
