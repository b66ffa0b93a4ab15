/*
 * An audio course screen that fetches one course by the "id" intent extra, shows its details and a
 * two-tab pager, and drives the shared MusicManager player. A course's whole item list goes to the
 * player only when the user may hear all of it: not a VIP course with a non-VIP user, and either
 * free or already authorized. Otherwise only items flagged is_try go in. Paid courses are bought
 * through a popup that checks the coin balance, calls buySubject, then empties the player and
 * reloads. The playable flag gates every player callback, and isSeeking holds back progress
 * updates while the user drags the bar.
 */
package com.welnolia.qifufozhu.fozhu.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.common.CourseDetailEntity;
import com.welnolia.qifufozhu.fozhu.common.MediaInfo;
import com.welnolia.qifufozhu.fozhu.common.Medias;
import com.welnolia.qifufozhu.fozhu.common.Ui;
import com.welnolia.qifufozhu.fozhu.net.PersonInfo;
import com.welnolia.qifufozhu.fozhu.ui.fragment.CourseDescribeFragment;
import com.welnolia.qifufozhu.fozhu.ui.fragment.CourseDetailListFragment;
import com.welnolia.qifufozhu.fozhu.utils.MyGson;

import com.blankj.utilcode.util.CollectionUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import app.config.AppConfig;
import app.ui.binding.CourseAudioBinding;
import app.client.core.module.media.player.MusicManager.PlaybackCallback;
import app.client.core.module.media.player.MusicManager;
import app.net.api.AppApi;
import app.net.api.StringCallback;
import app.course.adapter.FragmentPageAdapter;
import app.course.adapter.TimesAdapter;
import app.course.adapter.TimingAdapter;
import app.ui.popup.ContentPopupWindow;
import app.util.DialogUtils;
import app.util.ImageLoader;
import app.util.MessageUtils;
import app.util.ThreadUtils;
import app.util.VipRouter;
import app.util.AppUtils;
import app.util.ApiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as a PlaybackCallback and a timer listener in initViews, and unregistered in
 * onDestroy, because the MusicManager singleton outlives this screen.
 */
public class FuzhuCourseAudioActivity extends BaseActivity<CourseAudioBinding> implements PlaybackCallback {
    /**
     * Indexed by tab position in setTabText, so the order must match the fragments built in
     * bindCourseInfo: the item list first, the description second.
     */
    private final String[] tabTitles = {"课程列表", "课程简介"};
    /**
     * Rebuilt from the fetched items on every bindCourseInfo, and null until the first successful
     * fetch.
     */
    private ArrayList<Medias> mediaList;
    private ContentPopupWindow timingPopup;
    private ContentPopupWindow speedPopup;
    private RelativeLayout grayLayer;
    private MediaInfo mediaInfo;
    private TimingAdapter timingAdapter;
    /**
     * True once the player holds this course's full or trial list; until then play-start, stop,
     * media-change and progress callbacks leave the views untouched.
     */
    private boolean playable = false;
    /**
     * Id of the item shown in the header; the 15-second skip buttons act only when the player's
     * current item has this id.
     */
    private int currentId = 0;
    /**
     * Each entry is "voice_url,title", appended by collectVoiceUrls on every bind.
     */
    private ArrayList<String> voiceList = new ArrayList<>();
    private boolean isVip = false;
    /**
     * Speed choices handed to TimesAdapter in the speed popup; filled in initViews before any
     * popup can be built.
     */
    private List<Long> speedList = new ArrayList<>();
    private String courseId = "";
    /**
     * True while the user drags the main seek bar.
     */
    private boolean isSeeking = false;
    /**
     * Taken from the course's paid flag; 1 means the course must be bought.
     */
    private boolean needPay = false;
    /**
     * Taken from is_auth; 1 means the user already owns the paid course.
     */
    private boolean isAuth = false;
    /**
     * Kept in a field so onDestroy removes the very instance that was added; a new method
     * reference is not guaranteed to be equal to this one.
     */
    private final MusicManager.TimerListener timerListener = this::onTimerTick;

    @Override
    public CourseAudioBinding createBinding() {
        return CourseAudioBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Speed choices 1, 2, 3, 4 and 6, stored as longs to match the speed type of TimesAdapter
        // and MusicManager.setSpeed.
        speedList.add(1L);
        speedList.add(2L);
        speedList.add(3L);
        speedList.add(4L);
        speedList.add(6L);

        // Registration happens before the fetch, so player events reach the screen as soon as
        // bindCourseInfo sets playable.
        MusicManager.getInstance().addCallback(this);
        MusicManager.getInstance().addListener(timerListener);
        initListener();
        // getStringExtra returns null when the extra is absent; this value is also the key passed
        // to setPlayList and to the list fragment.
        courseId = getIntent().getStringExtra("id");
        loadCourseDetail(courseId);
    }

    @Override
    public void preInit() {
        setTransparentStatusBar();
    }

    private void initListener() {
        binding.btnPlay.setOnClickListener(this::onPlayClick);
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.ivLeft15.setOnClickListener(this::onFastRewindClick);
        binding.ivRigh15.setOnClickListener(this::onFastForwardClick);
        binding.tvAlock.setOnClickListener(this::onTimingClick);
        binding.btnPlayOr.setOnClickListener(this::onLoopClick);
        binding.btnPlayBs.setOnClickListener(this::onSpeedClick);
        binding.btnDownload.setOnClickListener(view -> ToastUtils.showShort("该课程不支持下载！"));
        binding.btnVip.setOnClickListener(this::onVipClick);
        binding.btnTry.setOnClickListener(this::onTrialClick);
        binding.btnFufeiGo.setOnClickListener(this::onBuyButtonClick);
        binding.btnFufeiTry.setOnClickListener(this::onTryListenClick);
        // User drags seek the player live; isSeeking also makes onProgressUpdate skip, so the
        // player's own progress reports don't pull the thumb back mid-drag.
        binding.pb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress calls from onProgressUpdate also land here, but
                // isSeeking is false then, so they never seek.
                if (getSeeking(FuzhuCourseAudioActivity.this)) {
                    MusicManager.getInstance().seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                setSeeking(FuzhuCourseAudioActivity.this, true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setSeeking(FuzhuCourseAudioActivity.this, false);
            }
        });
    }

    /**
     * Fetches the course JSON, parses it with MyGson and binds the info object; a failed request
     * leaves the screen unbound.
     */
    private void loadCourseDetail(String id) {
        AppApi.getDataInfo(id, new StringCallback() {
            @Override
            public void onSuccess(String result) {
                MessageUtils.logTaggedMessage("zhong", "success: " + result);
                CourseDetailEntity courseDetailEntity = MyGson.fromJson(result, CourseDetailEntity.class);
                // A null parse result binds nothing, and playable stays false.
                if (courseDetailEntity != null) {
                    applyMediaInfo(FuzhuCourseAudioActivity.this, courseDetailEntity.getInfo());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    /**
     * Fields equal to 1 are read as true. Besides the views, this decides what the player gets,
     * with three cases: an empty player is loaded without starting playback, a player already on
     * this course is mirrored, and a player on another course is left alone.
     */
    private void bindCourseInfo(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
        isVip = mediaInfo.getVip().intValue() == 1;
        needPay = mediaInfo.getPaid().intValue() == 1;
        isAuth = mediaInfo.getIs_auth().intValue() == 1;
        if (isVip || needPay) {
            binding.iconFVip.setVisibility(View.GONE);
        } else {
            binding.iconFVip.setVisibility(View.GONE);
        }
        if (!AppUtils.isVip()) {
            // The VIP bar shows only for a non-VIP user on a VIP course.
            binding.llVip.setVisibility(mediaInfo.getVip().intValue() == 0 ? View.GONE : View.VISIBLE);
        } else {
            binding.llVip.setVisibility(View.GONE);
        }
        // A paid course not yet owned hides the VIP bar even when the check above showed it, and
        // shows the buy button with the price filled into R.string.pay_course.
        if (mediaInfo.getPaid().intValue() != 0 && !isAuth) {
            binding.llVip.setVisibility(View.GONE);
            binding.btnFufei.setVisibility(View.VISIBLE);
            binding.btnFufeiGo.setText(String.format(getString(R.string.pay_course), mediaInfo.getPrice()));
        } else {
            binding.btnFufei.setVisibility(View.GONE);
        }
        // Tied to this activity's lifecycle; result code 1 from this event marks the course
        // playable, any other code prompts purchase or VIP.
        LiveEventBus.get("changeData", ApiResult.class).observe(this, this.changeObserver);
        ImageLoader.loadImageApp(mediaInfo.getCover(), binding.ivLogo);
        binding.tvCourseCount.setText("更新至" + mediaInfo.getItem_count() + "课");
        binding.tvLeft.setText(mediaInfo.getTitle());
        binding.tvPersonNum.setText(mediaInfo.getVisits() + "人修习");
        // Badge choice: a paid course shows the paid logo; a free VIP course shows the VIP logo; a
        // free non-VIP course shows none.
        if (mediaInfo.getPaid().intValue() == 0) {
            if (mediaInfo.getVip().intValue() == 1) {
                binding.ivVip.setImageResource(R.mipmap.icon_vip_logo);
                binding.ivVip.setVisibility(View.VISIBLE);
            } else {
                binding.ivVip.setVisibility(View.GONE);
            }
        } else {
            binding.ivVip.setVisibility(View.VISIBLE);
            binding.ivVip.setImageResource(R.mipmap.icon_fufei_logo);
        }
        // The course description wins; if empty, the first item's description is used; otherwise
        // the tab gets an empty string.
        String description = "";
        if (!TextUtils.isEmpty(mediaInfo.getDescrib())) {
            description = mediaInfo.getDescrib();
        } else if (!CollectionUtils.isEmpty(mediaInfo.getItems()) && !TextUtils.isEmpty(mediaInfo.getItems().get(0).getDescrib())) {
            description = mediaInfo.getItems().get(0).getDescrib();
        }
        List<Fragment> fragmentList = new ArrayList<>();
        mediaList = new ArrayList<>();
        // The header title starts as the first item's title until showMediaInfo replaces it with
        // the player's item.
        if (!CollectionUtils.isEmpty(mediaInfo.getItems())) {
            binding.tvT.setText(mediaInfo.getItems().get(0).getTitle());
            mediaList.addAll(mediaInfo.getItems());
            collectVoiceUrls(mediaList);
        }
        // The same access flags go to the list fragment, so it can judge per item what the user
        // may hear.
        fragmentList.add(CourseDetailListFragment.newInstance(mediaList, isVip, needPay, isAuth, courseId));
        fragmentList.add(CourseDescribeFragment.newInstance(description));
        FragmentPageAdapter adapter = new FragmentPageAdapter(fragmentList, this);
        binding.vpView.setAdapter(adapter);
        new TabLayoutMediator(binding.webTabLayout, binding.vpView, (tab, position) -> setTabText(tab, position)).attach();

        // A non-empty player list from another course is left untouched, and playable stays false
        // until the user presses play.
        List<Medias> currentMedias = MusicManager.getInstance().getMediaList();
        if (CollectionUtils.isEmpty(currentMedias)) {
            // Full-access rule. For example, a VIP course with a non-VIP user fails the first
            // clause and falls to the trial path; a paid course with is_auth 1 passes.
            if (!(isVip && !AppUtils.isVip()) && (!needPay || isAuth)) {
                MusicManager.getInstance().setPlayList(mediaList, courseId);
                // The header shows whatever index the player reports, read right after the list is
                // set.
                int playIndex = MusicManager.getInstance().getCurrentIndex();
                showMediaInfo(mediaList.get(playIndex));
                playable = true;
                return;
            }
            // Only items with is_try equal to 1 are kept for users without full access.
            List<Medias> tryMedias = new ArrayList<>();
            for (Medias media : mediaList) {
                if (media.getIs_try().intValue() == 1) {
                    tryMedias.add(media);
                }
            }
            if (!CollectionUtils.isEmpty(tryMedias)) {
                MusicManager.getInstance().setPlayList(tryMedias, courseId);
                int playIndex = MusicManager.getInstance().getCurrentIndex();
                showMediaInfo(tryMedias.get(playIndex));
                playable = true;
                return;
            }
            // No trial items: playable stays false, and pressing play then leads to
            // checkPaidOrVip.
            return;
        }
        // Whether the player's list belongs to this course is judged by AppUtils.isSameFirstMedia.
        boolean sameCourse = AppUtils.isSameFirstMedia(currentMedias, mediaList);
        if (sameCourse) {
            playable = true;
            Medias current = MusicManager.getInstance().getCurrentMedia();
            updatePlayingMedia(current);
        }
    }

    /**
     * Syncs the header and controls with the player: the play button counts as selected while
     * playing or paused, and the bar's max is the duration in milliseconds. For example, a 300 s
     * item gives a max of 300000.
     */
    private void updatePlayingMedia(Medias media) {
        showMediaInfo(media);
        binding.btnPlay.setSelected(MusicManager.getInstance().isPlaying() || MusicManager.getInstance().isPaused());
        binding.tvRightTime.setText(AppUtils.formatDurationSeconds(media.getDuration().intValue()));
        binding.pb.setMax(media.getDuration().intValue() * 1000);
        binding.pb.setProgress(MusicManager.getInstance().getCurrentProgress());
    }

    /**
     * A paid course opens the buy popup; any other course offers a VIP dialog whose pay action
     * opens the VIP page.
     */
    private void checkPaidOrVip() {
        if (mediaInfo.getPaid().intValue() == 1) {
            showBuyPopup();
        } else {
            DialogUtils.showPayDialog(this, "立即开通", "您不是vip,是否开通", new DialogUtils.ExitListener() {
                @Override
                public void onPay() {
                    VipRouter.navigateToVip(FuzhuCourseAudioActivity.this, true);
                }

                @Override
                public void onConfirm() {
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Builds a new popup on every call from pop_course_buy, filled with the course cover, title,
     * price and the user's coin balance.
     */
    private void showBuyPopup() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_course_buy, null);
        ImageFilterView logoView = Ui.findViewById(popView, R.id.iv_logo);
        TextView titleView = Ui.findViewById(popView, R.id.tv_t);
        LinearLayout topView = Ui.findViewById(popView, R.id.ll_top);
        TextView cancelView = Ui.findViewById(popView, R.id.btn_cancel);
        TextView priceView = Ui.findViewById(popView, R.id.tv_price);
        TextView balanceView = Ui.findViewById(popView, R.id.tv_self);
        TextView buyButton = Ui.findViewById(popView, R.id.btn_buy);
        TextView vipTipView = Ui.findViewById(popView, R.id.tv_tip);
        ImageLoader.loadImageApp(mediaInfo.getCover(), logoView);
        titleView.setText(mediaInfo.getTitle());
        double price;
        // The price shown and charged depends on the user's VIP flag: 0 uses price, anything else
        // uses vip_price and shows the VIP tip. A price string that isn't a number makes
        // parseDouble throw.
        PersonInfo person = AppUtils.getPersonInfo();
        // The balance is read once here; the buy button later checks against this snapshot, not a
        // fresh value.
        int balance = person.getAccount().getCoin();
        if (person.getVip().intValue() == 0) {
            priceView.setText(mediaInfo.getPrice() + "券");
            price = Double.parseDouble(mediaInfo.getPrice());
            Ui.setVisibility(vipTipView, View.GONE);
            buyButton.setText(String.format("支付%s券 购买该课程", mediaInfo.getPrice()));
        } else {
            price = Double.parseDouble(mediaInfo.getVip_price());
            priceView.setText(mediaInfo.getVip_price() + "券");
            Ui.setVisibility(vipTipView, View.VISIBLE);
            buyButton.setText(String.format("支付%s券 购买该课程", mediaInfo.getVip_price()));
        }
        balanceView.setText(person.getAccount().getCoin() + "券");
        ContentPopupWindow popupWindow = new ContentPopupWindow(this) {
            @Override
            public int getContentWidth() {
                return ViewGroup.LayoutParams.MATCH_PARENT;
            }

            @Override
            public int getContentHeight() {
                return ViewGroup.LayoutParams.MATCH_PARENT;
            }

            @Override
            public View inflateContentView() {
                return popView;
            }
        };
        // No mask, no focus and no outside touch, so the popup closes only through the top area,
        // the cancel button or the buy button.
        popupWindow.setMaskEnabled(false);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        // Copied into an effectively final local so the anonymous listener can capture it.
        double finalPrice = price;
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The balance check runs first and may open a dialog or start the purchase; the
                // popup closes either way.
                checkBuyBalance(FuzhuCourseAudioActivity.this, balance, finalPrice);
                popupWindow.dismiss();
            }
        });
        topView.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        cancelView.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(binding.rlTop, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Receives the remaining sleep-timer time in milliseconds from MusicManager.
     */
    private void onTimerTick(long remaining) {
        updateTimerText(true, remaining);
    }

    /**
     * Shows the default label when the timer is off or at most 1000 ms remain, else the formatted
     * remaining time. For example, 1500 ms shows a countdown, while 800 ms shows the label.
     */
    private void updateTimerText(boolean isStart, long time) {
        if (!isStart || time <= 1000) {
            Ui.setText(binding.tvAlock, "定时关闭");
        } else {
            Ui.setText(binding.tvAlock, AppUtils.formatDurationMillis(time));
        }
    }

    /**
     * Built once and reused; each call toggles the popup between shown and dismissed.
     */
    private void showTimingPopup() {
        if (timingPopup == null) {
            View popView = LayoutInflater.from(this).inflate(R.layout.pop_timing_list, null);
            RecyclerView recyclerView = Ui.findViewById(popView, R.id.rv_list_timing);
            LinearLayout topView = Ui.findViewById(popView, R.id.ll_top);
            CheckBox checkBox = Ui.findViewById(popView, R.id.ck);
            // Kept in a field because onTimingSwitch toggles this overlay whenever the
            // custom-timer checkbox changes.
            grayLayer = Ui.findViewById(popView, R.id.rl_gray);
            SeekBar seekBar = Ui.findViewById(popView, R.id.seekbar);
            TextView timeView = Ui.findViewById(popView, R.id.tv_time);
            // The checkbox switches the custom timer on and off; unchecking also cancels any
            // timer.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onTimingSwitch(seekBar, buttonView, isChecked));
            timingAdapter = new TimingAdapter(this, R.layout.item_timming_time);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(timingAdapter);
            // A preset tap sets the timer in minutes and closes the popup.
            timingAdapter.setOnTimingSelectListener(minute -> onTimingSelected(minute));
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Progress is offset by one, so position 0 reads as 1 minute; the same
                            // +1 is applied when the timer is set.
                            Ui.setText(timeView, "" + AppUtils.formatDuration(progress + 1));
                        }
                    });
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    int progress = seekBar.getProgress();
                    // The timer is set only when the drag ends. For example, a release at progress
                    // 29 sets 30 minutes.
                    setPlayTimerFromPopup(FuzhuCourseAudioActivity.this, progress + 1);
                }
            });
            Ui.setOnClickListener(topView, v -> onTimingCloseClick(v));
            timingPopup = new ContentPopupWindow(this) {
                @Override
                public int getContentWidth() {
                    return ViewGroup.LayoutParams.MATCH_PARENT;
                }

                @Override
                public int getContentHeight() {
                    return ViewGroup.LayoutParams.MATCH_PARENT;
                }

                @Override
                public View inflateContentView() {
                    return popView;
                }
            };
            timingPopup.setMaskEnabled(false);
            timingPopup.setFocusable(false);
            timingPopup.setOutsideTouchable(false);
        }
        if (timingPopup.isShowing()) {
            timingPopup.dismiss();
        } else {
            timingPopup.showAtLocation(binding.rlTop, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Records the item's id in currentId, which the skip buttons compare against the player.
     */
    private void showMediaInfo(Medias medias) {
        currentId = medias.getId();
        binding.tvT.setText(medias.getTitle());
        binding.tvRightTime.setText(AppUtils.formatDurationSeconds(medias.getDuration().intValue()));
    }

    /**
     * Unchecking clears the preset highlight, resets the bar, cancels the timer with 0 and
     * restores the label; checking only removes the gray overlay.
     */
    private void onTimingSwitch(SeekBar seekBar, CompoundButton buttonView, boolean isChecked) {
        Ui.setVisibility(grayLayer, isChecked ? View.GONE : View.VISIBLE);
        if (!isChecked) {
            timingAdapter.setSelectedPosition(-1);
            seekBar.setProgress(0);
            setPlayTimer(0);
            updateTimerText(false, 0);
        }
    }

    private void onTimingSelected(long minute) {
        setPlayTimer(minute);
        timingPopup.dismiss();
    }

    /**
     * Converts minutes to milliseconds, so 30 becomes 1800000; zero or less cancels the timer and
     * shows the cancel toast.
     */
    private void setPlayTimer(long minute) {
        MusicManager.getInstance().setTimer(minute * 60 * 1000L);
        if (minute > 0) {
            ToastUtils.showShort(R.string.time_set, AppUtils.formatDuration(minute));
        } else {
            ToastUtils.showShort(R.string.timer_cancel);
        }
    }

    private void onTimingCloseClick(View v) {
        timingPopup.dismiss();
    }

    /**
     * Built once and reused. The label shows the speed stored in AppConfig.playbackSpeed, which
     * onSpeedSelected updates. The value therefore outlives this screen.
     */
    private void showSpeedPopup() {
        if (speedPopup == null) {
            View popView = LayoutInflater.from(this).inflate(R.layout.pop_xh, null);
            RecyclerView recyclerView = Ui.findViewById(popView, R.id.rv_list_timing);
            TextView textView = Ui.findViewById(popView, R.id.tv_bs);
            textView.setText(AppConfig.playbackSpeed + "倍");
            LinearLayout topView = Ui.findViewById(popView, R.id.ll_top);
            topView.setOnClickListener(v -> onSpeedCloseClick(v));
            // The adapter lists the speeds filled into speedList in initViews.
            TimesAdapter speedAdapter = new TimesAdapter(this, R.layout.item_bs, speedList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(speedAdapter);
            speedAdapter.setOnTimesSelectListener(speed -> onSpeedSelected(textView, speed));
            speedPopup = new ContentPopupWindow(this) {
                @Override
                public int getContentWidth() {
                    return ViewGroup.LayoutParams.MATCH_PARENT;
                }

                @Override
                public int getContentHeight() {
                    return ViewGroup.LayoutParams.MATCH_PARENT;
                }

                @Override
                public View inflateContentView() {
                    return popView;
                }
            };
            speedPopup.setMaskEnabled(false);
            speedPopup.setFocusable(false);
            speedPopup.setOutsideTouchable(false);
        }
        if (speedPopup.isShowing()) {
            speedPopup.dismiss();
        } else {
            speedPopup.showAtLocation(binding.rlTop, Gravity.BOTTOM, 0, 0);
        }
    }

    private void onSpeedCloseClick(View v) {
        speedPopup.dismiss();
    }

    /**
     * Stores the speed in AppConfig, applies it to the player, updates the label and closes the
     * popup.
     */
    private void onSpeedSelected(TextView textView, long speed) {
        AppConfig.playbackSpeed = speed;
        MusicManager.getInstance().setSpeed(speed);
        textView.setText(speed + "倍");
        speedPopup.dismiss();
    }

    /**
     * Starts this course from index 0 if the player holds nothing or another course. Otherwise it
     * pauses or resumes the current playback.
     */
    private void onPlayClick(View v) {
        List<Medias> currentMedias = MusicManager.getInstance().getMediaList();
        MessageUtils.logTaggedMessage("播放測試", "medias is " + currentMedias);
        if (CollectionUtils.isEmpty(currentMedias) || !AppUtils.isSameFirstMedia(currentMedias, mediaList)) {
            MessageUtils.logMessage("播放   isFree》" + isVip + ",,,!AppUtils.isVip() " + (!AppUtils.isVip()) + " ,,, isShouldPay >>" + needPay + ",,,isAuth>>" + isAuth);
            // The same full-access rule as in bindCourseInfo, except that playback starts at index
            // 0 here.
            if (!(isVip && !AppUtils.isVip()) && (!needPay || isAuth)) {
                MessageUtils.logTaggedMessage("播放測試", "mList is " + mediaList + " ,,, mId is " + courseId);
                MusicManager.getInstance().setPlayList(mediaList, courseId);
                showMediaInfo(mediaList.get(0));
                playable = true;
                MusicManager.getInstance().playAt(0);
                return;
            }
            List<Medias> tryMedias = new ArrayList<>();
            for (Medias media : mediaList) {
                if (media.getIs_try().intValue() == 1) {
                    tryMedias.add(media);
                }
            }
            // With no trial items, the user is prompted to buy the course or become VIP instead.
            if (CollectionUtils.isEmpty(tryMedias)) {
                checkPaidOrVip();
                return;
            }
            MusicManager.getInstance().setPlayList(tryMedias, courseId);
            showMediaInfo(tryMedias.get(0));
            playable = true;
            MusicManager.getInstance().playAt(0);
            return;
        }
        // The player already holds this course, so the button just toggles pause and resume.
        MusicManager.getInstance().playPause();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Skips back 15000 ms, clamped at 0, only when the player's item is the one shown. For
     * example, 10000 ms gives -5000, clamped to 0.
     */
    private void onFastRewindClick(View v) {
        Medias medias = MusicManager.getInstance().getCurrentMedia();
        if (medias.getId().intValue() == currentId) {
            int progress = MusicManager.getInstance().getCurrentProgress() - 15000;
            if (progress <= 0) {
                progress = 0;
            }
            MusicManager.getInstance().seekTo(progress);
            binding.pb.setProgress(progress);
        } else {
            ToastUtils.showShort("当前播放的音频不一致");
        }
    }

    /**
     * Skips forward 15000 ms, clamped to the item's duration. For example, a 290 s item at 285000
     * ms goes to 300000, clamped to 290000.
     */
    private void onFastForwardClick(View v) {
        Medias medias = MusicManager.getInstance().getCurrentMedia();
        if (medias.getId().intValue() == currentId) {
            int progress = MusicManager.getInstance().getCurrentProgress() + 15000;
            int durationMs = medias.getDuration().intValue() * 1000;
            if (progress > durationMs) {
                progress = durationMs;
            }
            MusicManager.getInstance().seekTo(progress);
            binding.pb.setProgress(progress);
        } else {
            ToastUtils.showShort("当前播放的音频不一致");
        }
    }

    private void onTimingClick(View v) {
        showTimingPopup();
    }

    /**
     * Flips the button's selected state and picks its text from the state before the flip.
     */
    private void onLoopClick(View v) {
        if (binding.btnPlayOr.isSelected()) {
            binding.btnPlayOr.setText("顺序播放");
        } else {
            binding.btnPlayOr.setText("循环播放");
        }
        binding.btnPlayOr.setSelected(!binding.btnPlayOr.isSelected());
    }

    private void onSpeedClick(View v) {
        showSpeedPopup();
    }

    /**
     * A logged-out user triggers a login refresh and a toast; a logged-in user goes to the VIP
     * page.
     */
    private void onVipClick(View v) {
        if (AppUtils.isNotLoggedIn()) {
            refreshLoginState();
            ToastUtils.showShort("正在登陆");
        } else {
            VipRouter.navigateToVip(this, true);
        }
    }

    /**
     * Restarts from the first item of whatever list the player holds, but only once this screen
     * has set playable.
     */
    private void onTrialClick(View v) {
        if (playable) {
            List<Medias> currentMedias = MusicManager.getInstance().getMediaList();
            if (!CollectionUtils.isEmpty(currentMedias)) {
                MusicManager.getInstance().playAt(0);
            }
        } else {
            ToastUtils.showShort("请选择要试听的内容");
        }
    }

    private void onBuyButtonClick(View v) {
        if (AppUtils.isNotLoggedIn()) {
            refreshLoginState();
            ToastUtils.showShort("正在登陆");
        } else {
            showBuyPopup();
        }
    }

    private void onTryListenClick(View v) {
        if (playable) {
            List<Medias> currentMedias = MusicManager.getInstance().getMediaList();
            if (!CollectionUtils.isEmpty(currentMedias)) {
                MusicManager.getInstance().playAt(0);
            }
        } else {
            ToastUtils.showShort("请选择要试听的内容");
        }
    }

    /**
     * Calls initApp to refresh the login state; this screen ignores both outcomes.
     */
    private void refreshLoginState() {
        AppApi.initApp(new StringCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }


    /**
     * Gated by playable, so another course playing in the shared player never toggles this button.
     */
    @Override
    public void onPlayStart() {
        if (playable) {
            binding.btnPlay.setSelected(true);
        }
    }

    @Override
    public void onPlayStop() {
        if (playable) {
            binding.btnPlay.setSelected(false);
        }
    }

    /**
     * Refreshes the header and controls, then posts an empty ApiResult on the "refresh" key for
     * its observers.
     */
    @Override
    public void onMediaChanged(Medias media) {
        if (!playable) return;
        updatePlayingMedia(media);
        LiveEventBus.get("refresh", ApiResult.class).post(new ApiResult());
    }

    /**
     * Skipped during a drag so the user's thumb position isn't overwritten; the time text is
     * updated through ThreadUtils.runOnUiThread.
     */
    @Override
    public void onProgressUpdate(int progress) {
        if (!playable || isSeeking) return;
        binding.pb.setProgress(progress);
        ThreadUtils.runOnUiThread(() -> updateProgressText(progress));
    }

    private void updateProgressText(int progress) {
        binding.tvLeftTime.setText(AppUtils.formatDurationMillis(progress));
    }

    @Override
    public void onDownloadProgress(int progress) {
    }

    /**
     * Detaches both player hooks and the changeData observer; the MusicManager singleton keeps
     * running after this screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicManager.getInstance().removeCallback(this);
        MusicManager.getInstance().removeListener(timerListener);
        LiveEventBus.get("changeData", ApiResult.class).removeObserver(changeObserver);
    }

    /**
     * The status-bar color is reapplied on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        applyStatusBarLight(R.color.color_fed106);
    }

    /**
     * Position 0 is the item-list tab and position 1 the description tab.
     */
    private void setTabText(TabLayout.Tab tab, int position) {
        tab.setText(tabTitles[position]);
    }

    /**
     * Stores "voice_url,title" for each item, in list order.
     */
    private void collectVoiceUrls(ArrayList<Medias> medias) {
        for (Medias media : medias) {
            voiceList.add(media.getVoice_url() + "," + media.getTitle());
        }
    }

    /**
     * Initialized at construction, so it exists before bindCourseInfo registers it. Code 1 marks
     * playable, other codes prompt purchase or VIP, and null is ignored.
     */
    public Observer<ApiResult> changeObserver = result -> {
        if (result != null) {
            if (result.getCode() == 1) {
                playable = true;
            } else {
                checkPaidOrVip();
            }
        }
    };

    /**
     * Static forwarders give the anonymous listeners access to private members; each one just
     * delegates to the given activity.
     */
    public static void setPlayTimerFromPopup(FuzhuCourseAudioActivity context, long minute) {
        context.setPlayTimer(minute);
    }

    public static String getCourseId(FuzhuCourseAudioActivity context) {
        return context.courseId;
    }

    public static void startLoadCourseDetail(FuzhuCourseAudioActivity context, String id) {
        context.loadCourseDetail(id);
    }

    public static boolean getSeeking(FuzhuCourseAudioActivity context) {
        return context.isSeeking;
    }

    public static void applyMediaInfo(FuzhuCourseAudioActivity context, MediaInfo info) {
        context.bindCourseInfo(info);
    }

    public static void checkBuyBalance(FuzhuCourseAudioActivity context, int balance, double price) {
        context.checkBalanceAndBuy(balance, price);
    }

    /**
     * Returns the value it stored, so a caller can use the new state directly.
     */
    public static boolean setSeeking(FuzhuCourseAudioActivity context, boolean value) {
        context.isSeeking = value;
        return value;
    }

    /**
     * A balance below the price opens a recharge dialog that leads to the wallet. For example, 50
     * coins against 68.0 opens the dialog. Otherwise the course is bought by its id.
     */
    private void checkBalanceAndBuy(int currentBalance, double price) {
        if (currentBalance < price) {
            DialogUtils.showPayDialog(this, "立即充值", "您的余额不足 是否充值?", new DialogUtils.ExitListener() {
                @Override
                public void onPay() {
                    VipRouter.navigateToWallet(FuzhuCourseAudioActivity.this, true);
                }

                @Override
                public void onConfirm() {
                }

                @Override
                public void onCancel() {
                }
            });
            return;
        }

        AppApi.buySubject("" + mediaInfo.getId(), new StringCallback() {
            @Override
            public void onSuccess(String result) {
                // The player may hold the trial list; emptied, the reload gives it the whole course.
                MusicManager.getInstance().setPlayList(new ArrayList<>(), courseId);
                // The reload rebinds with an empty player list, so bindCourseInfo takes the
                // empty-player branch and, once is_auth reads 1, loads the whole course.
                startLoadCourseDetail(FuzhuCourseAudioActivity.this, getCourseId(FuzhuCourseAudioActivity.this));
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

}
