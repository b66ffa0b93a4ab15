/*
 * Plays a course's media as a video playlist and gates its items by VIP, purchase and trial
 * status. initViews reads the course id from the "id" extra and fetches the detail through
 * AppApi.getDataInfo, parsed with MyGson. bindCourseInfo then stores the course and its three
 * access flags, fills the media list and resumes at the index saved in SPUtils under "video_pos"
 * plus the course id. It also configures the JzvdStdVideo player and the two tabs. Play, download
 * and the player's blocked callback share one access rule and route refused users to a VIP dialog
 * or a purchase popup. A successful coin purchase reloads the detail, so the flags and layout are
 * rebuilt. LiveEventBus carries a "refresh" post on every media change, and a "changeData"
 * observer replays the saved index.
 */
package com.welnolia.qifufozhu.fozhu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.Observer;

import cn.jzvd.Jzvd;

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
import com.welnolia.qifufozhu.fozhu.ui.fragment.CourseVideoDetailListFragment;
import com.welnolia.qifufozhu.fozhu.utils.JzvdStdVideo;
import com.welnolia.qifufozhu.fozhu.utils.MyGson;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import app.ui.binding.ActivityCourseVideoBinding;
import app.net.api.AppApi;
import app.net.api.StringCallback;
import app.course.adapter.FragmentPageAdapter;
import app.ui.popup.ContentPopupWindow;
import app.util.DialogUtils;
import app.util.VipRouter;
import app.util.AppUtils;
import app.util.ApiResult;
import app.util.MessageUtils;
import app.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 *  课程视频页.内包含: 课程列表;数据加载(内扩展属性: 课程VIP等级);
 */
public class CourseVideoActivity extends BaseActivity<ActivityCourseVideoBinding> {

    /**
     * Comes from the "id" extra; it is also the suffix of the SPUtils key that stores the last
     * played index.
     */
    private String courseId;
    /**
     * Set only in bindCourseInfo. showPurchaseOrVip, showBuyPopup and handleCoinPayment read it,
     * so they expect the detail to have loaded.
     */
    private MediaInfo courseInfo;
    /**
     * Replaced by a new list on every bind and left empty for a course without items. Until the
     * first bind it is null, which the click handlers treat as empty.
     */
    private ArrayList<Medias> mediaList;

    /**
     * Indices match the fragment order built in bindCourseInfo: 0 is the course list, 1 is the
     * description.
     */
    private String[] tabTitles = {"课程列表", "课程简介"};

    /**
     * The three course flags are true only when the detail value is exactly 1; all three stay
     * false until the detail loads.
     */
    private boolean isVip = false;
    private boolean isPaid = false;
    private boolean isAuthed = false;

    /**
     * Each entry is the voice URL and the title joined by a comma, e.g. "a.mp3,Lesson 1". It is
     * handed to FileDownloadActivity as the "data" extra.
     */
    private ArrayList<String> voiceUrls = new ArrayList<>();

    /**
     * The position must be a valid index into mediaList. The method posts an empty ApiResult on
     * "refresh", shows the title and formatted duration, then sets up the player with that item.
     */
    private void updatePlayingMedia(int position) {
        LiveEventBus.get("refresh", ApiResult.class).post(new ApiResult());
        binding.tvLeft.setText(mediaList.get(position).getTitle());
        binding.tvDuration.setText("时长:" + AppUtils.formatDurationSeconds(mediaList.get(position).getDuration()));
        playMedia(mediaList.get(position));


    }
    private void playMedia(Medias medias) {
        binding.jzVideo.setUp(medias.getUrl(), medias.getTitle());
        ImageLoader.loadImageApp(medias.getCover(), binding.jzVideo.posterImageView);
    }
    /**
     * Cleared first so a reload after purchase does not append duplicates.
     */
    private void collectVoiceUrls(ArrayList<Medias> list) {
        voiceUrls.clear();
        for (Medias medias:list){
            voiceUrls.add(medias.getVoice_url()+","+medias.getTitle());
        }
    }
    /**
     * onIndexChanged saves the new index so the next open, or a "changeData" event, resumes there.
     * onBlocked fires when the player refuses an item; it received the access flags in
     * setPlaylist.
     */
    private JzvdStdVideo.PlayListener playerCallback = new JzvdStdVideo.PlayListener() {
        @Override
        public void onIndexChanged(int currentIndex) {
            SPUtils.getInstance().put("video_pos"+courseId, currentIndex);
            updatePlayingMedia(currentIndex);

        }

        @Override
        public void onBlocked() {
            showPurchaseOrVip();
        }
    };

    /**
     * A paid course gets the purchase popup; any other course gets the VIP dialog. Only its onPay
     * action does anything, opening the VIP page.
     */
    private void showPurchaseOrVip(){
        if (courseInfo.getPaid() ==1){
            showBuyPopup();
        }else {
            DialogUtils.showPayDialog(this, "立即开通", "您不是vip,是否开通", new DialogUtils.ExitListener() {
                @Override
                public void onPay() {
                    VipRouter.navigateToVip(CourseVideoActivity.this,true);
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

    @Override
    public void preInit() {

    }

    @Override
    public ActivityCourseVideoBinding createBinding() {
        return ActivityCourseVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The observer is also bound to this activity's lifecycle through observe(this, ...); here it
     * and the player listener are removed explicitly.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.jzVideo.clearPlayListener();
        LiveEventBus.get("changeData", ApiResult.class).removeObserver(refreshObserver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback whenever the activity leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.btnBack.setOnClickListener(this::onBackClicked);
        // 查询详情
        courseId = getIntent().getStringExtra("id");
        // The load is asynchronous, so the buttons below are wired before any data arrives.
        loadCourseDetail(courseId);

        binding.btnVip.setOnClickListener(this::onLoginClicked);
        binding.btnTry.setOnClickListener(this::onPlayClicked);
        binding.btnFufeiGo.setOnClickListener(this::onBuyClicked);
        binding.btnFufeiTry.setOnClickListener(this::onStartClicked);
        binding.btnDown.setOnClickListener(this::onDownloadClicked);//下载
    }

    private void onBackClicked(View view) {
        finish();
    }
    /**
     * If not logged in, this logs in through AppApi.initApp and shows a toast. Otherwise it opens
     * the VIP page and closes this activity.
     */
    private void onLoginClicked(View view) {
        if (AppUtils.isNotLoggedIn()) {
            login();
            ToastUtils.showShort("正在登陆");
        }else {
            VipRouter.navigateToVip(CourseVideoActivity.this,true);
            finish();
        }
    }
    private void onPlayClicked(View view) {
        // Nothing to play before the detail arrives or for a course without items.
        if (CollectionUtils.isEmpty(mediaList)) return;
        Medias medias = mediaList.get(0);
        // Blocks when a non-trial item belongs to a VIP course and the user is not VIP, or to a
        // paid course the user is not authorised for. E.g. VIP course, is_try 0, non-VIP user
        // gives the dialog, while is_try 1 plays as a trial.
        if ( (isVip && medias.getIs_try() != 1 && !AppUtils.isVip()) || (isPaid && medias.getIs_try() != 1 && !isAuthed) ) {
            showPurchaseOrVip();
        }else{
            // The player index is set before setUp loads that item's URL, and startVideo comes
            // last.
            binding.jzVideo.setPos(0);
            updatePlayingMedia(0);
            binding.jzVideo.startVideo();
        }
    }
    private void onBuyClicked(View view) {
        if (AppUtils.isNotLoggedIn()) {
            login();
            ToastUtils.showShort("正在登陆");
        }else {
            showBuyPopup();
        }
    }
    /**
     * Same access rule and start sequence as onPlayClicked, attached to the paid-trial button.
     */
    private void onStartClicked(View view) {
        if (CollectionUtils.isEmpty(mediaList)) return;
        Medias medias = mediaList.get(0);
        if ( (isVip && medias.getIs_try() != 1 && !AppUtils.isVip()) || (isPaid && medias.getIs_try() != 1 && !isAuthed) ) {
            showPurchaseOrVip();
        }else{
            binding.jzVideo.setPos(0);
            updatePlayingMedia(0);
            binding.jzVideo.startVideo();
        }
    }
    private void onDownloadClicked(View view) {
        // Allowed for a VIP course when the user is VIP, a paid course when authorised, or a free
        // course; trial items give no exception here. Before the detail loads, both flags are
        // false, so this opens the page with an empty list.
        if ( (isVip && AppUtils.isVip()) || (isPaid&&(isAuthed)) || (!isVip&&!isPaid) ){
            startActivity(new Intent(CourseVideoActivity.this,FileDownloadActivity.class).putExtra("data", voiceUrls));
        }else {
            if (AppUtils.isNotLoggedIn()) {
                login();
                ToastUtils.showShort("正在登陆");
            }else {
                showPurchaseOrVip();
            }
        }
    }
    /**
     * Tab页标题
     */
    private void setTabTitle(TabLayout.Tab tab, int position) {
        // Called by TabLayoutMediator once per tab position.
        tab.setText(tabTitles[position]);
    }

    public Observer<ApiResult> refreshObserver = event -> onRefreshEvent(event);
    /**
     * Null events are ignored. Otherwise it resumes the saved index under the same access rule as
     * the play buttons, so mediaList must already hold that index.
     */
    private void onRefreshEvent(ApiResult event) {
        if (event!=null){
            int position = SPUtils.getInstance().getInt("video_pos"+courseId, 0);
            Medias medias = mediaList.get(position);
            if ( (isVip && medias.getIs_try() != 1 && !AppUtils.isVip()) || (isPaid && medias.getIs_try() != 1 && !isAuthed) ) {
                showPurchaseOrVip();
            }else{

                binding.jzVideo.setPos(position);
                updatePlayingMedia(position);
                binding.jzVideo.startVideo();
            }
        }
    }

    /**
     * 展示课程信息
     */
    private void bindCourseInfo(MediaInfo info){
        courseInfo = info;
        isVip = info.getVip()==1;
        isPaid = info.getPaid()==1;
        isAuthed = info.getIs_auth() == 1;


        if (isVip || isPaid) {
            binding.iconFVip.setVisibility(View.VISIBLE);
        }else {
            binding.iconFVip.setVisibility(View.GONE);
        }

        // 注册观察者
        LiveEventBus.get("changeData", ApiResult.class).observe(this, refreshObserver);

        //VIP 样式处理
        if (!AppUtils.isVip()){
            // Shows the VIP introduction only for a VIP course viewed by a non-VIP user.
            binding.llVip.setVisibility(info.getVip()==0? View.GONE: View.VISIBLE);
        }else {
            binding.llVip.setVisibility(View.GONE);//已经是VIP的,无需显示开通VIP介绍区域
        }

        // 付费 样式处理
        if (info.getPaid()!=0 && !isAuthed){
            binding.llVip.setVisibility(View.GONE);
            binding.btnFufei.setVisibility(View.VISIBLE);
            binding.btnFufeiGo.setText(String.format(getString(R.string.pay_course),info.getPrice()));
        }else {
            binding.btnFufei.setVisibility(View.GONE);
        }

        // 课程介绍文本处理
        String desc = "";
        // Falls back from the course description to the first item's description, and stays empty
        // if neither is set.
        if (!TextUtils.isEmpty(info.getDescrib())){
            desc = info.getDescrib();
        }else if (!CollectionUtils.isEmpty(info.getItems())){
            if (!TextUtils.isEmpty(info.getItems().get(0).getDescrib()))
            desc = info.getItems().get(0).getDescrib();
        }

        // 课程列表Fragment
        List<Fragment> fragmentList = new ArrayList<>();
        mediaList = new ArrayList<>();
        // With no items, the player, visit count and voice list are left untouched, but both tabs
        // are still built, the list tab with an empty list.
        if (!CollectionUtils.isEmpty(info.getItems())){
        binding.tvVisit.setText(info.getVisits()+"人修习");
        mediaList.addAll(info.getItems());
        // Defaults to 0 when this course has no saved index.
        int pos = SPUtils.getInstance().getInt("video_pos"+courseId, 0);

        // The access flags go to the player so it can refuse items itself and report through
        // onBlocked.
        binding.jzVideo.setPlaylist(mediaList, pos, isVip, isPaid, isAuthed);
        binding.jzVideo.titleTextView.setVisibility(View.GONE);

        updatePlayingMedia(pos);
        // 音频下载列表
        collectVoiceUrls(mediaList);

    }
        CourseVideoDetailListFragment courseListFragment = CourseVideoDetailListFragment.newInstance(mediaList,courseId);
        fragmentList.add(courseListFragment);

        // 课程简介Fragment
        CourseDescribeFragment courseDescribeFragment = CourseDescribeFragment.newInstance(desc);
        fragmentList.add(courseDescribeFragment);

        // 设置Adapter
        FragmentPageAdapter adapter = new FragmentPageAdapter(fragmentList, this);
        binding.vpView.setAdapter(adapter);

        //连接TabLayout和ViewPager2
        new TabLayoutMediator(binding.webTabLayout, binding.vpView, this::setTabTitle).attach();

        //设置播放回调
        binding.jzVideo.setPlayListener(playerCallback);
    }

    // 余额不足时提示充值, 否则购买课程
    private void handleCoinPayment(int self, double finalPaycoin) {
        if (self<finalPaycoin){
            DialogUtils.showPayDialog(this, "立即充值", "您的余额不足 是否充值?", new DialogUtils.ExitListener() {
                @Override
                public void onPay() {
                    VipRouter.navigateToWallet(CourseVideoActivity.this,true);
                }

                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {

                }
            });
        }else {
            // On success the detail is reloaded, so isAuthed and the layouts reflect the purchase.
            // A failure shows its message.
            AppApi.buySubject("" + courseInfo.getId(), new StringCallback() {
                @Override
                public void onSuccess(String result) {
                    CourseVideoActivity.this.loadCourseDetail(courseId);

                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.showShort(message);
                }
            });
        }
    }

    /**
     * The raw response is logged under "tester". A null parse result or a failed request leaves
     * the screen unchanged.
     */
    private void loadCourseDetail(String id) {
        AppApi.getDataInfo(id, new StringCallback() {
            @Override
            public void onSuccess(String s) {
                MessageUtils.logTaggedMessage("tester","success: "+s);
                CourseDetailEntity courseDetail = MyGson.fromJson(s, CourseDetailEntity.class);
                if (courseDetail != null) {
                    CourseVideoActivity.this.bindCourseInfo(courseDetail.getInfo());
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }
    /**
     * Both callbacks are empty; callers show the "logging in" toast themselves.
     */
    private void login() {
        AppApi.initApp(new StringCallback() {
            @Override
            public void onSuccess(String s) {
            }
            @Override
            public void onFailure(String message) {

            }
        });
    }
    // 购买课程弹窗
    private void showBuyPopup() {
        // Inflated without a parent; the views are looked up by id within this layout.
        View inflate = LayoutInflater.from(CourseVideoActivity.this).inflate(R.layout.pop_course_buy, null);
        ImageFilterView iv_logo = findChildView(inflate,R.id.iv_logo);
        TextView tv_title = findChildView(inflate,R.id.tv_t);
        LinearLayout ll_content = findChildView(inflate,R.id.ll_top);
        TextView cancel = findChildView(inflate, R.id.btn_cancel);
        TextView tv_price =  findChildView(inflate,R.id.tv_price);;
        TextView tv_balance =  findChildView(inflate,R.id.tv_self);;
        TextView tv_buy =  findChildView(inflate,R.id.btn_buy);
        TextView tv_tip =findChildView(inflate,R.id.tv_tip);;
        ImageLoader.loadImageApp(courseInfo.getCover(),iv_logo);
        tv_title.setText(courseInfo.getTitle());
        PersonInfo personInfo = AppUtils.getPersonInfo();
        // The balance is read once, when the popup is built, and that value is what the buy click
        // compares.
        int coin = personInfo.getAccount().getCoin();

        double finalPaycoin ;
        // A non-VIP user pays the regular price and the tip is hidden; a VIP user pays vip_price
        // with the tip shown. Double.parseDouble throws NumberFormatException if the chosen price
        // string is not numeric.
        if (personInfo.getVip() == 0){
            tv_price.setText(courseInfo.getPrice() + "券");
            finalPaycoin = Double.parseDouble(courseInfo.getPrice());
            Ui.setVisibility(tv_tip,View.GONE);
            tv_buy.setText(String.format("支付%s券 购买该课程",courseInfo.getPrice()));
        }else {
            finalPaycoin= Double.parseDouble(courseInfo.getVip_price());
            tv_price.setText(courseInfo.getVip_price() + "券");
            Ui.setVisibility(tv_tip,View.VISIBLE);
            tv_buy.setText(String.format("支付%s券 购买该课程",courseInfo.getVip_price()));
        }
        tv_balance.setText(personInfo.getAccount().getCoin() + "券");
        ContentPopupWindow popup = new ContentPopupWindow(this) {

            @Override
            public View inflateContentView() {
                return inflate;
            }

            @Override
            public int getContentHeight() {
                return ViewGroup.LayoutParams.MATCH_PARENT;
            }

            @Override
            public int getContentWidth() {
                return ViewGroup.LayoutParams.MATCH_PARENT;
            }
        };
        // No mask, no focus and no outside dismissal: the popup closes only through the buy
        // button, the cancel button or a tap on its content area.
        popup.setMaskEnabled(false);
        popup.setFocusable(false);
        popup.setOutsideTouchable(false);
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment runs first, then the popup closes whether or not a recharge dialog or
                // purchase request follows.
                handleCoinPayment(coin,finalPaycoin);
                popup.dismiss();

            }
        });
        //弹窗内容点击事件 点击后弹窗消失
        ll_content.setOnClickListener(view -> {
            popup.dismiss();
        });
        //点击取消按钮关闭弹窗
        cancel.setOnClickListener(v -> popup.dismiss());
        //显示弹窗
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            // Shown full size at the bottom of the window that holds rlTop.
            popup.showAtLocation(binding.rlTop, Gravity.BOTTOM, 0, 0);
        }
    }
}
