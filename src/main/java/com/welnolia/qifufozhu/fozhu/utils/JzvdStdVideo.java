package com.welnolia.qifufozhu.fozhu.utils;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.ToastUtils;
import com.welnolia.qifufozhu.fozhu.common.Medias;

import app.util.AppUtils;

import java.util.List;

/**
 * Player over a playlist of Medias. Each item is gated on its trial flag, VIP state and
 * authorization.
 */
public class JzvdStdVideo extends JzvdStd {

    private List<Medias> mediaList;
    private int currentIndex = 0;
    private PlayListener playListener;
    private boolean freeOnly;
    private boolean payRequired;
    private boolean authorized;

    public JzvdStdVideo(Context context) {
        super(context);
    }

    @Override
    public void onStatePreparingPlaying() {
        super.onStatePreparingPlaying();
    }

    public void clearPlayListener() {
        playListener = null;
    }

    public void setPlayListener(PlayListener listener) {
        playListener = listener;
    }

    /**
     * index must be a valid position in mediaList, because startVideo reads mediaList.get(currentIndex)
     * unchecked.
     */
    public void setPlaylist(List<Medias> mediaList, int index, boolean isFreeOnly, boolean hasFee, boolean isAuth) {
        this.mediaList = mediaList;
        this.currentIndex = index;
        this.freeOnly = isFreeOnly;
        this.payRequired = hasFee;
        this.authorized = isAuth;
    }

    // Only starts playback when the current item is a trial or the user may watch it
    @Override
    public void startVideo() {
        Medias currentMedia = mediaList.get(currentIndex);
        // An item with is_try == 1 always plays. Otherwise a free-only list needs VIP and a paid
        // list needs authorized.
        boolean blockedByFree = freeOnly && currentMedia.getIs_try() != 1 && !AppUtils.isVip();
        boolean blockedByPay = payRequired && currentMedia.getIs_try() != 1 && !authorized;
        if (blockedByFree || blockedByPay) {
            if (playListener != null) {
                playListener.onBlocked();
            } else {
                ToastUtils.showShort("对不起，该视频非免费视频，您无法播放");
            }
        } else {
            super.startVideo();
        }
    }

    @Override
    public void gotoFullscreen() {
        titleTextView.setVisibility(VISIBLE);
        super.gotoFullscreen(); // 调用父类的方法以确保其他逻辑正常执行
    }

    @Override
    public void gotoNormalScreen() {
        titleTextView.setVisibility(GONE);
        super.gotoNormalScreen(); // 调用父类的方法以确保其他逻辑正常执行
    }

    /**
     * This does not restart playback. The next startVideo uses the new index.
     */
    public void setPos(int pos) {
        currentIndex = pos;
    }

    // Moves on to the next item of the playlist when one finishes
    @Override
    public void onCompletion() {
        super.onCompletion(); // 调用父类的方法以确保其他逻辑正常执行
        // The index advances only when there is a next item, so a replay after the last one
        // restarts that item.
        if (currentIndex + 1 < mediaList.size()) {
            currentIndex++;
            Medias nextMedia = mediaList.get(currentIndex);
            boolean blockNext = freeOnly && nextMedia.getIs_try() != 1 && !AppUtils.isVip();
            boolean blockPay = payRequired && nextMedia.getIs_try() != 1 && !authorized;
            if (blockNext || blockPay) {
                ToastUtils.showShort("对不起，下一个视频非免费视频，您无法播放");
            } else {
                // The listener learns the new index before playback of that item starts.
                if (playListener != null) playListener.onIndexChanged(currentIndex);
                startVideo();
            }
        }
    }

    public interface PlayListener {
        void onIndexChanged(int index);

        void onBlocked();
    }

    public JzvdStdVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
