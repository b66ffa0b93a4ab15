/*
 * Hosts the main screen: four fragments behind a bottom navigation bar, plus an update check and
 * the start of the music playback service. initData reads the cached config. If an update is
 * flagged and the online version is newer, it stores the version, notes, download link and force
 * flag in fields and opens an update popup. Download progress arrives through the BusUtils tag
 * "appUpdateProgress" and is passed to that same popup, which closes at 100. Leaving with the back
 * key takes two presses within two seconds.
 */
package com.welnolia.qifufozhu.fozhu.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import app.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.welnolia.qifufozhu.R
import app.ui.binding.MainYxActivityBinding
import com.welnolia.qifufozhu.fozhu.common.CacheHelper
import app.client.core.module.media.player.MusicManager
import com.welnolia.qifufozhu.fozhu.music.service.PlayService
import com.welnolia.qifufozhu.fozhu.ui.fragment.CourseFragment
import com.welnolia.qifufozhu.fozhu.ui.fragment.FZHomeFragment
import com.welnolia.qifufozhu.fozhu.ui.fragment.FozhuHomeFragment
import com.welnolia.qifufozhu.fozhu.ui.fragment.MineFragment
import com.welnolia.qifufozhu.fozhu.ui.popup.UpdatePopup
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.YXMainViewModel
import com.lorvinix.basics.base.BaseVMActivity
import com.lorvinix.basics.utils.ToastHelper
import com.lxj.xpopup.XPopup

class FozhuMainActivity : BaseVMActivity<YXMainViewModel, MainYxActivityBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FozhuMainActivity::class.java))
        }
    }

    /**
     * Set only by showUpdatePopup and null when no update is offered, so progress events then
     * change nothing.
     */
    private var updatePopup: UpdatePopup? = null

    private var newVersion: String? = null
    private var updateContent: String? = null
    private var downloadUrl: String? = null
    /**
     * Copied from the config's force value, or 0 when that is missing, and handed unchanged to
     * UpdatePopup.
     */
    private var force : Int = 0

    override val layoutId: Int = R.layout.activity_main_yx

    override fun initData() {
        val config = CacheHelper.getConfig()
        // No comparison is made unless the update flag is exactly 1 and an installed version is
        // present.
        if (config?.version?.is_update == 1 && config.current_version != null) {
            // Versions are compared as text that orders as versions do (AppUtils.versionKey); a
            // version string without a dot counts as the lowest, "".
            val currentVersion = if (config.current_version != null && config.current_version!!.contains(".")) AppUtils.versionKey(config.current_version!!) else ""
            val onlineVersion = if (config.online_version != null && config.online_version!!.contains(".")) AppUtils.versionKey(config.online_version!!) else ""
            // The update popup is shown only when the online text is strictly greater than the
            // installed one.
            if (onlineVersion> currentVersion){
                downloadUrl=config.version?.download
                updateContent = config.version?.remark
                newVersion = config.online_version
                force = config.version?.force ?: 0
                showUpdatePopup()
            }
        }
        // Runs whether or not an update popup was opened.
        initPlayService()
    }

    private fun showUpdatePopup(){
        updatePopup = UpdatePopup(this,newVersion,updateContent,downloadUrl,force)
        // The back key and touches outside the popup can't close it; in this class only the 100
        // percent progress event dismisses it.
        XPopup.Builder(this@FozhuMainActivity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(updatePopup)
            .show()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        // The fragments, titles, normal icons and selected icons are matched by index, so all four
        // lists must keep the same order and length.
        val fragments: ArrayList<Fragment> = arrayListOf(
            FozhuHomeFragment(),
            FZHomeFragment(),
            CourseFragment(),
            MineFragment())
        // title
        val titles: List<String> = arrayListOf("佛珠", "学佛", "禅修", "我的")
        // normal icon
        val icons = arrayListOf(
            R.drawable.home_icon1, R.drawable.fojing_icon,R.drawable.foshuo_icon,
            R.drawable.mine_icon
        )
        // selected icon
        val selectedIcons = arrayListOf(
            R.drawable.home_icon1_on,
            R.drawable.fojing_icon_on,
            R.drawable.foshuo_icon_on,
            R.drawable.mine_icon_on
        )
        mBinding.navigationBar
            .titleItems(titles.toTypedArray())
            .normalIconItems(icons.toIntArray())
            .selectIconItems(selectedIcons.toIntArray())
            .iconSize(28f)
            .textSizeType(2)
            .tabTextSize(16)
            .smoothScroll(true)
            .canScroll(true)
            .fragmentList(fragments)
            .fragmentManager(supportFragmentManager)
            .build()
    }

    override fun initEvents() {

    }

    override fun initObserve() {

    }


    override fun forResult(it: ActivityResult) {
        super.forResult(it)

    }



    private fun initPlayService() {
        //初始化音乐服务
        MusicManager.initialize()
        // The start is skipped when MusicManager reports the service running; start failures are
        // only printed, so the screen still opens.
        if (!MusicManager.getInstance().isServiceRunning) {
            try {
                playService = Intent(this, PlayService::class.java)
                startService(playService)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Holds the intent used to start PlayService; it stays null when the service was already
     * running.
     */
    var playService: Intent? = null
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private var exitTime: Long = 0
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Example: a press at 10,000 ms shows the toast and sets exitTime; a second press at
        // 11,500 ms is 1,500 ms later, not over 2,000, so it goes to the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action==KeyEvent.ACTION_DOWN){
            //与上次点击返回键时刻作差
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastHelper.showShort("再按一次退出APP")
                //并记录本次点击返回键时刻
                exitTime = System.currentTimeMillis();
                return true
            }else{
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @BusUtils.Bus(tag = "appUpdateProgress", threadMode = BusUtils.ThreadMode.MAIN)
    fun updateProgressEvents(percent: Int) {
        // Progress events are ignored unless this activity is the top one.
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() == this) {
            // A value of 100 closes the popup, and any other value is shown as progress; neither
            // does anything if no popup was created.
            if (percent == 100) {
                if (updatePopup != null) {
                    updatePopup!!.dismiss()
                }
            } else {
                if (updatePopup != null) {
                    updatePopup!!.setProgress(percent)
                }
            }
        }
    }
}
