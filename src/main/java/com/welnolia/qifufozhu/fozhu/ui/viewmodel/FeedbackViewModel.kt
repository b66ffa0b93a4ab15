/*
 * Submits the user's feedback text to the server and reports success through feedbackData as a
 * one-shot event. feedback wraps the text in a request map, runs the call through the shared
 * result transformer and schedulers, and dismisses loading in both outcomes.
 */
package com.welnolia.qifufozhu.fozhu.ui.viewmodel

import app.net.api.RetrofitManager
import com.aleyn.mvvm.base.BaseViewModel
import com.aleyn.mvvm.event.SingleLiveEvent
import com.welnolia.qifufozhu.fozhu.common.RequestUtils
import com.lorvinix.basics.net.response.ResponseTransformer
import com.lorvinix.basics.net.schedulers.SchedulerProvider
import com.lorvinix.basics.net.utils.ApiExceptionUtils

class FeedbackViewModel:BaseViewModel() {
    var feedbackData = SingleLiveEvent<Any?>()

    fun feedback(content:String) {
         launchUI {
             // The body carries a single content entry, and RequestUtils.getMap builds the request
             // from it.
             var map= HashMap<String,Any>()
             map["content"]=content
            RetrofitManager.getInstance().apiService.feedBack(RequestUtils.getMap(map))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe({
                    dismissLoading()
                    // The value type is Any?, so observers should treat any post, including null,
                    // as success.
                    feedbackData.postValue(it)
                }, {
                    // Failures dismiss loading and toast the reason. feedbackData gets no value, so
                    // the screen stays open with the text.
                    dismissLoading()
                    ApiExceptionUtils.show(it)
                })
        }
    }
}
