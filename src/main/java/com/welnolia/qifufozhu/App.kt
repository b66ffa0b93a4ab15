/*
 * Sets up process-wide state when the Android application starts. The companion object holds the
 * app instance and several late-initialized shared values, and its static init block registers
 * default pull-to-refresh header and footer factories once, when the companion class loads.
 * attachBaseContext wraps the base context through MultiLanguages before onCreate runs. onCreate
 * then stores the instance and initializes the utility, logging, download, analytics and
 * image-preview libraries one after another.
 */
package com.welnolia.qifufozhu

import android.app.Application
import android.content.Context

import app.util.ApiConfig
import com.arialyy.aria.core.Aria
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.welnolia.qifufozhu.fozhu.common.Medias
import com.welnolia.qifufozhu.fozhu.common.UMUtils
import com.welnolia.qifufozhu.fozhu.common.VesionData
import com.lorvinix.basics.net.utils.ContextUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.hjq.language.MultiLanguages
import com.liulishuo.filedownloader.FileDownloader

import net.mikaelzero.mojito.Mojito
import net.mikaelzero.mojito.loader.glide.GlideImageLoader
import net.mikaelzero.mojito.view.sketch.SketchImageLoadFactory

class App : Application() {
    /**
     * Starts as an empty list; because it is declared as List, callers swap in a new list rather
     * than add to it.
     */
    var musicList: List<Medias> = mutableListOf()

    companion object {
        // Assigned in onCreate, so reading it before then throws.
        lateinit var instance: App

        // Reading one of these before assignment throws.
        lateinit var appUpgradeInfo: VesionData
        lateinit var share_url: String
        lateinit var online_version: String

        lateinit var activity_name: String

        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                MaterialHeader(
                    context
                )
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                layout.setEnableLoadMoreWhenContentNotFull(false).setEnableAutoLoadMore(false)
                val footerView = ClassicsFooter(context)
                // A zero duration hides the footer as soon as loading finishes.
                footerView.setFinishDuration(0)
                return@setDefaultRefreshFooterCreator footerView
            }
        }

        // Intentionally empty.
        fun getInstanceStatic() {
        }
    }


    override fun attachBaseContext(base: Context?) {
        // Wrapping the context here, before any resources are read, lets the chosen language apply
        // from the start.
        super.attachBaseContext(MultiLanguages.attach(base))
    }


    override fun onCreate() {
        super.onCreate()

        // Set first so any code run by the calls below can already read App.instance.
        instance = this
        ContextUtils.init(applicationContext)
        Utils.init(this)
        com.blankj.utilcode.util.BusRegistrations.register()
        ApiConfig.initBaseUrl()
        // Turns off all LogUtils output, including the console.
        LogUtils.getConfig().setConsoleSwitch(false).setLogHeadSwitch(false).setLogSwitch(false)
        g.p.b.j.f.j0.a()
        Aria.init(this)
        FileDownloader.setup(this)
        UMUtils.preInit()

        MultiLanguages.init(this)

        Mojito.initialize(GlideImageLoader.with(this), SketchImageLoadFactory())
    }


}
