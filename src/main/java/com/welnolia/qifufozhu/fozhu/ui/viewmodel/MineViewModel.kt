package com.welnolia.qifufozhu.fozhu.ui.viewmodel

import androidx.databinding.ObservableField
import com.aleyn.mvvm.base.BaseViewModel
import com.aleyn.mvvm.event.SingleLiveEvent
import com.alibaba.fastjson.JSON
import com.welnolia.qifufozhu.fozhu.model.ConfigEntity
import app.net.api.AppApi
import app.net.api.StringCallback
import com.welnolia.qifufozhu.fozhu.ui.adapter.MineAdapter

/**
 * Holds the mine screen's bindable avatar and name, its list adapter and two one-shot events.
 * getConfig posts a parsed ConfigEntity to configInfoData. initApp sends the init request through
 * MineLoginCallback, which caches login info and fires initEvent before the caller's callback.
 */
class MineViewModel : BaseViewModel() {
    val avatar = ObservableField<String>("")
    val name = ObservableField<String>("")
    val mineAdapter = MineAdapter()
    var configInfoData = SingleLiveEvent<ConfigEntity>()
    /**
     * Receives the raw reply string on success or null on failure, hence the type Any.
     */
    var initEvent = SingleLiveEvent<Any>()

    fun getConfig() {
        launchUI {
        }
        AppApi.loadConfig(object :
            StringCallback {
            override fun onSuccess(data: String) {
                try {

                    val info =
                        JSON.parseObject(
                            data,
                            ConfigEntity::class.java
                        )
                    // A reply that fails to parse is caught below, so configInfoData only receives
                    // parsed objects.
                    configInfoData.postValue(info)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(error: String) {

            }

        })
    }


    fun initApp(call: StringCallback) {
        launchUI {
            AppApi.initApp(MineLoginCallback(this@MineViewModel, call))
        }
    }
}
