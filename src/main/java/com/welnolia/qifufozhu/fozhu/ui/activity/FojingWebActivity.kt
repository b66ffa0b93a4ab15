/*
 * Shows a web page inside an AgentWeb view with a title, and lets the page pick an image from the
 * gallery. launch passes "title" and "url" as extras. initData reads them, builds the AgentWeb in
 * webContainer and loads the URL. Back presses from the key, the title bar and onBackPressed go
 * through the web history first. Pause, resume and destroy are forwarded to AgentWeb's web
 * lifecycle. A page's file-chooser request is stored in filePathCallback, answered by the image
 * picker's result or cancel, and then cleared.
 */
package com.welnolia.qifufozhu.fozhu.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import com.welnolia.qifufozhu.R
import app.ui.binding.ActivityCommWebBinding
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.CommWebViewModel
import com.just.agentweb.AgentWeb
import com.just.agentweb.PermissionInterceptor
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lorvinix.basics.base.BaseVMActivity
import com.lorvinix.basics.utils.GlideEngine
import com.lorvinix.basics.utils.ImageFileCropEngine
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import java.io.File
import java.util.ArrayList

class FojingWebActivity : BaseVMActivity<CommWebViewModel, ActivityCommWebBinding>() {

    override val layoutId: Int = R.layout.activity_comm_web

    override fun initData() {
        val title = intent.getStringExtra( "title")
        val url = intent.getStringExtra( "url")
        mBinding.titleBar.centerTextView.text = title
        // permissionInterceptor and webChromeClient are property initializers, so they are already
        // set at construction, before initData runs. Each extra may be null if the activity was
        // not started through launch.
        agentWeb =    AgentWeb.with(this).setAgentWebParent(mBinding.webContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(resources.getColor(R.color.color_c99462, null), 3)
            .setPermissionInterceptor(permissionInterceptor)
            .setWebChromeClient(webChromeClient)
            .createAgentWeb()
            .ready()
            .go(url)
        // agentWeb was just assigned, so the non-null assertion holds here. The settings belong to
        // the WebView that AgentWeb created.
        val webSettings = agentWeb!!.webCreator.webView.settings
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.minimumFontSize = 2
        // LOAD_NO_CACHE makes every load go to the network instead of using cached copies.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.titleBar.setListener { titleBar, action, extra ->
            // 2 is the title bar's back action
            if (action == 2) {
                onBackPressed()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // handleKeyEvent returns true when AgentWeb consumed the key. Any other key, or a null
        // agentWeb, falls through to the default handling.
        return if (agentWeb != null && agentWeb!!.handleKeyEvent(keyCode, event)) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        if (agentWeb != null) {
            // webLifeCycle is called with a safe call, so a null lifecycle is skipped. Each of
            // these lifecycle hooks forwards to AgentWeb before calling super.
            agentWeb!!.webLifeCycle?.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        if (agentWeb != null) {
            agentWeb!!.webLifeCycle?.onResume()
        }
        super.onResume()
    }

    override fun onDestroy() {
        if (agentWeb != null) {
            agentWeb!!.webLifeCycle?.onDestroy()
        }
        super.onDestroy()
    }

    /**
     * Logs the requested URL, permissions and action. Returning false does not intercept the
     * request, so AgentWeb keeps handling it.
     */
    private val permissionInterceptor = PermissionInterceptor { url, permission, action ->
        LogUtils.dTag("2mUrl:$url  permission:" + GsonUtils.toJson(permission) + " action:" + action)
        false
    }

    override fun onBackPressed() {
        if (agentWeb != null) {
            // The activity closes only when agentWeb.back() returns false.
            if (!agentWeb!!.back()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The incoming color is ignored, and white is always passed up instead.
     */
    override fun initNavigationBarColor(color: Int) {
        super.initNavigationBarColor(R.color.white)
    }


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
    }

    companion object launcher {
        @JvmStatic
        fun launch(context: Context, title: String, url: String) {

            val intent = Intent(context, FojingWebActivity::class.java)
            // NEW_TASK lets callers start this screen from a non-activity Context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            context.startActivity(intent)

        }

    }

    /**
     * Null until initData builds it, which is why every lifecycle and key handler checks it first.
     */
    private var agentWeb: AgentWeb? = null


    /**
     * Holds the WebView's pending file-chooser callback until the picker reports a result or a
     * cancel.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    private val webChromeClient = object : com.just.agentweb.WebChromeClient() {
        override fun getDefaultVideoPoster(): Bitmap? {
            // Returns a tiny 16x9 bitmap as the video poster instead of the default poster.
            return Bitmap.createBitmap(16, 9, Bitmap.Config.RGB_565)
        }

        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            return super.onJsAlert(view, url, message, result)
        }

        override fun onShowFileChooser(
            webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            // The callback is stored on the activity so the picker listener can answer it later.
            this@FojingWebActivity.filePathCallback = filePathCallback
            openImagePicker()
            // Returning true tells the WebView that the result will come through the stored
            // callback.
            return true
        }
    }

    /**
     * 打开图片选择
     */
    private fun openImagePicker() {
        val windowAnimationStyle = PictureWindowAnimationStyle()
        windowAnimationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in)
        windowAnimationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out)
        val selectorStyle = PictureSelectorStyle()
        selectorStyle.setWindowAnimationStyle(windowAnimationStyle)
        // SINGLE selection mode allows at most one image. A crop step and a preview also run
        // before the result comes back.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(selectorStyle)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCropEngine(ImageFileCropEngine())
            .isPreviewImage(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    val uris = ArrayList<Uri>()
                    result.forEach { localMedia ->
                        val path = localMedia.realPath
                        val file = File(path)
                        uris.add(Uri.fromFile(file))
                    }
                    filePathCallback?.onReceiveValue(uris.toTypedArray())
                    // Clearing the callback means it is answered at most once.
                    filePathCallback = null
                }

                override fun onCancel() {
                    // Passing null reports the cancellation to the page's file input.
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }
            })
    }
}
