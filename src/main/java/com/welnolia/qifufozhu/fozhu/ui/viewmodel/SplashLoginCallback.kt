package com.welnolia.qifufozhu.fozhu.ui.viewmodel

import com.alibaba.fastjson.JSON
import com.welnolia.qifufozhu.fozhu.common.CacheHelper
import app.net.api.StringCallback
import com.welnolia.yixiang.entity.LoginEntity

/**
 * Handles the splash init reply: the reply is parsed as LoginEntity and saved through CacheHelper
 * before the raw string goes to initEvent, and a failure posts null.
 */
class SplashLoginCallback(private val model: SplashViewModel) : StringCallback {
    override fun onFailure(error: String) {
        model.initEvent.postValue(null)
    }

    override fun onSuccess(data: String) {
        val entity = JSON.parseObject(data, LoginEntity::class.java)
        CacheHelper.saveLoginInfo(entity)
        model.initEvent.postValue(data)
    }
}
