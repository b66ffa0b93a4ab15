package com.welnolia.qifufozhu

import android.app.Application
import android.content.Context

import com.arialyy.aria.core.Aria
import com.welnolia.qifufozhu.fozhu.common.Medias
import com.welnolia.qifufozhu.fozhu.common.UMUtils
import com.welnolia.qifufozhu.fozhu.common.VesionData
import com.lorvinix.basics.net.utils.ContextUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import net.mikaelzero.mojito.Mojito

class App : Application() {
    var appUpgradeInfo: VesionData? = null
    var share_url: String? = null
    var online_vision: String? = null
    var musicList: List<Medias> = mutableListOf()

    companion object {
        lateinit var instance: App

        // These companion fields are separate from the same-named instance properties above, and
        // reading one before assignment throws.
        lateinit var appUpgradeInfo: VesionData
        lateinit var share_url: String
        lateinit var online_vision: String

        lateinit var activity_name: String

        // Runs once when the companion is first loaded, so every SmartRefreshLayout created
        // afterwards gets these header and footer defaults.
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                MaterialHeader(
                    context
                )
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                layout.i0(false).c(false)
                val footerView = ClassicsFooter(context)
                footerView.F(0)
                return@setDefaultRefreshFooterCreator footerView
            }
        }

        // Intentionally empty.
        fun getInstanceStatic() {
        }
    }


    /**
     * The base context is wrapped before the superclass stores it.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(g.m.a.e_2.a(base))
    }


    override fun onCreate() {
        super.onCreate()

        // Reading App.instance before this line throws UninitializedPropertyAccessException.
        instance = this
        ContextUtils.init(applicationContext)
        g.p.b.j.f.j0.a()
        Aria.init(this)
        UMUtils.preInit()

        g.m.a.e_2.k(this)

        Mojito.g(l.a.a.g.j.c_2.c(this), l.a.a.j.a.e_2())
    }


}
