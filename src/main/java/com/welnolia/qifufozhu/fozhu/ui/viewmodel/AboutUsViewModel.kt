/*
 * Loads the server configuration and exposes it, together with a version label, to data-bound
 * views. getConfig runs the request through the shared result transformer and schedulers, parses
 * the success string into ConfigEntity with fastjson and posts it to configInfoData, which
 * observers receive as a one-shot event. On success or failure the loading indicator is dismissed.
 */
package com.welnolia.qifufozhu.fozhu.ui.viewmodel

import androidx.databinding.ObservableField
import app.net.api.RetrofitManager
import com.aleyn.mvvm.base.BaseViewModel
import com.aleyn.mvvm.event.SingleLiveEvent
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.welnolia.qifufozhu.fozhu.common.RequestUtils
import com.welnolia.qifufozhu.fozhu.model.ConfigEntity
import com.lorvinix.basics.net.response.ResponseTransformer
import com.lorvinix.basics.net.schedulers.SchedulerProvider
import com.lorvinix.basics.net.utils.ApiExceptionUtils

class AboutUsViewModel: BaseViewModel() {
    var configInfoData = SingleLiveEvent<ConfigEntity>()
    var version = ObservableField<String>("")
    /**
     * Built once from the installed version name, so a version name of 1.4.2 shows as V1.4.2.
     */
    var versionState = ObservableField<String>("V"+ AppUtils.getAppVersionName())

    fun getConfig() {
        launchUI {
            RetrofitManager.getInstance().apiService.getConfig(RequestUtils.getMap(null))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe({
                    dismissLoading()
                    // postValue lets the result reach observers whichever thread the subscriber
                    // runs on.
                    val bean=JSON.parseObject(it, ConfigEntity::class.java)
                    configInfoData.postValue(bean)
                }, {
                    // On error configInfoData is left untouched, so observers get no event and the
                    // reason is shown through ApiExceptionUtils.
                    dismissLoading()
                    ApiExceptionUtils.show(it)
                })
        }
    }
}
