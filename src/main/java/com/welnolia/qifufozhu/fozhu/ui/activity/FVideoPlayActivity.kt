/*
 * Plays one video URL on a SurfaceView through an IjkExoMediaPlayer, with elapsed and total time
 * labels, a seek bar, controls that hide on their own, and the last position returned as the
 * activity result. initData reads the intent extras, registers the surface callback and builds a
 * player. Each surfaceCreated builds a new player, and surfaceDestroyed pauses the current one and
 * stores startPosition so the next player resumes there. The prepared listener seeks, starts
 * playback and runs a 50 ms timer that copies the position into the seek bar unless
 * seekBarChanging is set. playState tells a paused player (0) from a finished one (1).
 */
package com.welnolia.qifufozhu.fozhu.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import com.welnolia.qifufozhu.R
import app.ui.binding.ActivityVideoPlayBinding
import com.welnolia.qifufozhu.fozhu.ad.RewardVideoAdUtils
import com.welnolia.qifufozhu.fozhu.common.CacheHelper
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.VideoPlayViewModel
import com.lorvinix.basics.base.BaseVMActivity
import com.blankj.utilcode.util.ScreenUtils
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.exo.IjkExoMediaPlayer
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

/**
 * 视频播放
 */
class FVideoPlayActivity : BaseVMActivity<VideoPlayViewModel, ActivityVideoPlayBinding>(), SurfaceHolder.Callback {


    private var seekBarChanging: Boolean = false//互斥变量，防止定时器与SeekBar拖动时进度冲突
    /**
     * Set in the prepared listener, which cancels any previous one first, and cancelled in
     * onDestroy; its task runs on the timer thread.
     */
    private var progressTimer: Timer? = null
    /**
     * Replaced by each startHideTimer call and cleared when a tap hides the controls.
     */
    private var hideTimer: Timer? = null
    private var videoUrl: String? = null
    /**
     * Milliseconds to seek to once a player is prepared. It comes from the "position" extra, is
     * updated in surfaceDestroyed and is reset to 0 before a replay after completion.
     */
    private var startPosition: Long = 0

    /**
     * Assigned in initData before createPlayer first runs; reading it earlier throws.
     */
    private lateinit var surfaceHolder: SurfaceHolder

    /**
    0 播放暂停动作
    播放器结束动作  1
     */
    private var playState: Int = 0
    override val layoutId: Int = R.layout.activity_video_play

    private var mediaPlayer: IMediaPlayer? = null

    /**
     * Needs a non-null mediaPlayer, so createPlayer must run first; its prepared listener then
     * does the seek and start. An IOException from setting the source is printed and the method
     * goes on to prepare.
     */
    private fun prepareVideo(url: String) {
        videoUrl = url
        try {
            mediaPlayer!!.dataSource = videoUrl
        } catch (e: IOException) {
            e.printStackTrace()
        }
        mediaPlayer!!.setDisplay(surfaceHolder)

        mediaPlayer!!.prepareAsync()
        dismissLoading()
    }

    /**
     * Exceptions from stop, setDisplay or release are swallowed so onDestroy still reaches
     * super.onDestroy; mediaPlayer keeps its reference.
     */
    private fun releasePlayer() {
        try {
            mediaPlayer?.apply {
                stop()
                setDisplay(null)
                release()
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Fits the video inside the screen at its own aspect ratio. Example: 1920x1080 (1.78) on
     * 2340x1080 (2.17) is narrower, so height 1080 and width 1.78*1080 ≈ 1920; a 4:1 video there
     * gets width 2340 and height 585.
     */
    private fun resizePreview(videoWidth: Int, videoHeight: Int, screenWidth: Int, screenHeight: Int) {
        val ratioVideo = videoWidth.toFloat() / videoHeight
        val ratioScreen = screenWidth.toFloat() / screenHeight
        val layoutParams = mBinding.surfaceView.layoutParams
        if (ratioVideo > ratioScreen) {
            layoutParams.width = screenWidth
            layoutParams.height = (screenWidth / ratioVideo).toInt()
        } else {
            layoutParams.width = (ratioVideo * screenHeight).toInt()
            layoutParams.height = screenHeight
        }
        mBinding.surfaceView.layoutParams = layoutParams
    }

    /**
     * 开始隐藏工具栏定时器
     */
    private fun startHideTimer() {
        //计时器置为空
        if (hideTimer != null) {
            // Cancelling first leaves one pending hide task, so each call restarts the 3-second
            // countdown.
            hideTimer!!.cancel()
            hideTimer = null
        }
        //重新计时
        hideTimer = Timer()
        hideTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // The task runs on the timer thread, so view changes go through runOnUiThread.
                runOnUiThread {
                    mBinding.backView.visibility = View.GONE
                    mBinding.llSeekView.visibility = View.GONE
                }

            }
        }, (3 * 1000).toLong())
    }

    /**
     * 播放器
     */
    private fun createPlayer() {
        // The old player is stopped and released before a new one is built, so a surface
        // re-creation or a replay holds one player.
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.setDisplay(null)
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        val player = IjkExoMediaPlayer(this)
        mediaPlayer = player
        // On the first call from initData videoUrl is still null, so the player is only built and
        // prepareVideo supplies the source; later calls reuse the stored videoUrl.
        if (!TextUtils.isEmpty(videoUrl)) {
            try {
                player.dataSource = videoUrl
            } catch (e: IOException) {
                e.printStackTrace()
            }
            player.setDisplay(surfaceHolder)
            player.prepareAsync()
        }
        // The prepared callback seeks to startPosition, fills the labels, starts playback and
        // resets playState to 0.
        player.setOnPreparedListener { iMediaPlayer ->
            iMediaPlayer.seekTo(startPosition)
            runOnUiThread {
                // Milliseconds are cut to whole seconds for formatTime, e.g. 125400 ms gives 125
                // and "02:05".
                val durationSec = (iMediaPlayer.duration.toInt() / 1000)
                val positionSec = (iMediaPlayer.currentPosition.toInt() / 1000)
                mBinding.startTimeView.text = formatTime(positionSec)
                mBinding.endTimeView.text = formatTime(durationSec)
                mBinding.playView.setImageResource(R.mipmap.icon_audio_pause)
            }
            iMediaPlayer.start()
            playState = 0
            runOnUiThread {
                if (mediaPlayer != null) {
                    // The seek bar range is in milliseconds, the same unit the timer writes and
                    // onStopTrackingTouch passes to seekTo.
                    mBinding.seekBar.max = mediaPlayer!!.duration.toInt()
                    if (progressTimer != null) {
                        progressTimer!!.cancel()
                    }
                    progressTimer = Timer()
                    progressTimer!!.schedule(object : TimerTask() {
                        override fun run() {
                            if (!seekBarChanging) {
                                mBinding.seekBar.progress = mediaPlayer!!.currentPosition.toInt()
                            }
                        }
                    }, 0, 50)
                }
            }
        }
        // Marks completion so the play button rebuilds the player instead of calling start.
        player.setOnCompletionListener {
            playState = 1
            runOnUiThread {
                mBinding.playView.setImageResource(R.mipmap.icon_audio_play)
            }
        }
        //监听缓存数据变更
        player.setOnBufferingUpdateListener { mp, percent ->
            if (percent < 95) showLoading() else dismissLoading()
        }
        //视频尺寸发生变更时回调
        player.setOnVideoSizeChangedListener { mp, width, height, sar_num, sar_den ->
            val videoWidth = mp.videoWidth
            val videoHeight = mp.videoHeight
            // A zero dimension would make the aspect ratio meaningless, so resizing waits for a
            // real size.
            if (videoWidth != 0 &&
                videoHeight != 0
            ) {
                resizePreview(
                    videoWidth, videoHeight,ScreenUtils.getScreenWidth(),
                    ScreenUtils.getScreenHeight()
                )
            }
        }

    }

    override fun initData() {
        val url = intent.getStringExtra("videoUrl")
        startPosition = intent.getLongExtra("position", 0)
        surfaceHolder = mBinding.surfaceView.holder
        surfaceHolder.addCallback(this)
        createPlayer()
        // Without a "videoUrl" extra no source is ever set and nothing plays.
        if (url != null) {
            prepareVideo(url)
        }
    }

    override fun initObserve() {

    }

    override fun initEvents() {
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Also fires for the timer's progress updates, so the labels refresh about every
                // 50 ms. Both values come from the player, not from progress, so during a drag the
                // elapsed label shows the playing position.
                val durationSec = (mediaPlayer!!.duration.toInt() / 1000)
                val positionSec = (mediaPlayer!!.currentPosition.toInt() / 1000)
                mBinding.startTimeView.text = formatTime(positionSec)
                mBinding.endTimeView.text = formatTime(durationSec)
            }

            override fun onStartTrackingTouch(
                seekBar: SeekBar
            ) {
                // Keeps the progress timer from moving the thumb during the drag.
                seekBarChanging = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekBarChanging = false
                // Progress is in milliseconds, so it goes to seekTo unchanged.
                mediaPlayer!!.seekTo(seekBar.progress.toLong())
                val positionSec = (mediaPlayer!!.currentPosition.toInt() / 1000)
                mBinding.startTimeView.text = formatTime(positionSec)

            }
        })
        // A tap toggles the back button and seek row together; showing them starts the 3-second
        // hide timer, hiding them cancels it.
        mBinding.rlTouchView.setOnClickListener {
            if (mBinding.backView.visibility == View.VISIBLE) {
                mBinding.backView.visibility = View.GONE
                mBinding.llSeekView.visibility = View.GONE
                if (hideTimer != null) {
                    hideTimer!!.cancel()
                    hideTimer = null
                }
            } else {
                mBinding.backView.visibility = View.VISIBLE
                mBinding.llSeekView.visibility = View.VISIBLE
                startHideTimer()
            }
        }
        mBinding.playView.setOnClickListener {
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.pause()
                    mBinding.playView.setImageResource(R.mipmap.icon_audio_play)
                } else {
                    when (playState) {
                        1 -> {
                            // After completion (playState 1) a new player is built rather than
                            // restarted. It prepares again and plays from the beginning.
                            startPosition = 0
                            createPlayer()
                        }
                        else -> {
                            // playState 0 covers a player that is paused or has not started yet.
                            mediaPlayer!!.start()
                            mBinding.playView.setImageResource(R.mipmap.icon_audio_pause)
                        }
                    }

                }
            }
        }
        mBinding.backView.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel

        // "fullScreen" defaults to true, which gives landscape, a hidden status bar and wider
        // back-button padding.
        val fullScreen = intent.getBooleanExtra("fullScreen", true)
        if (fullScreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            mBinding.backView.setPadding(120, 30, 120, 30)
        }

        // The reward-video ad is preloaded only when a cached config exists and its ad_switch is
        // 1.
        val config = CacheHelper.getConfig()
        if (config != null) {
            //是否显示激励视频
            if (config.ad_switch == 1) {
                //预加载激励视频广告数据
                RewardVideoAdUtils.instance.loadAd(this);
            }
        }
    }

    override fun onBackPressed() {
        //返回进度数据
        if (mediaPlayer != null) {
            val intent = Intent()
            // The position in milliseconds goes back under "position", the key initData reads, so
            // the caller can reopen at that point; without a player no result is set.
            intent.putExtra("position", mediaPlayer!!.currentPosition)
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    /**
     * Timers are cancelled before release so the progress task stops reading the player.
     */
    override fun onDestroy() {
        if (progressTimer != null) {
            progressTimer!!.cancel()
        }
        if (hideTimer != null) {
            hideTimer!!.cancel()
        }
        releasePlayer()
        super.onDestroy()
    }

    //时间转换
    fun formatTime(time: Int): String? {
        // Formats whole seconds as mm:ss with zero padding and no hours, e.g. 3725 gives "62:05"
        // and 7 gives "00:07".
        if (time >= 60) {
            val minute = time / 60
            val second = time % 60
            val a: String = if (minute in 0..9) {
                "0$minute"
            } else {
                "" + minute
            }
            val b = if (second in 0..9) {
                ":0"
            } else {
                ":"
            }
            return a + b + second
        } else if (time < 60) {
            val a = if (time in 0..9) {
                "00:0"
            } else {
                "00:"
            }
            return a + time
        }
        return null
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    /**
     * Every new surface builds a new player, which seeks to startPosition once prepared.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        createPlayer()

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        if (mediaPlayer != null) {
            // The surface is gone, so playback is paused rather than left running without a
            // display; the player that surfaceCreated builds goes on from here.
            mediaPlayer!!.pause()
            // The position is saved only once the duration is known, so an unprepared player keeps
            // the earlier startPosition.
            if (mediaPlayer!!.duration > 0) startPosition = mediaPlayer!!.currentPosition
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, url: String) {
            val intent = Intent(context, FVideoPlayActivity::class.java)
            intent.putExtra("videoUrl", url)
            context.startActivity(intent)
        }
    }


}
