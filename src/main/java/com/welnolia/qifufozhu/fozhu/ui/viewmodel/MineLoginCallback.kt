/*
 * Wraps the caller's callback for the init request: a reply is parsed and cached as login info,
 * then posted to initEvent and handed on, while a failure posts null.
 */
package com.welnolia.qifufozhu.fozhu.ui.viewmodel

import com.alibaba.fastjson.JSON
import com.welnolia.qifufozhu.fozhu.common.CacheHelper
import app.net.api.StringCallback
import com.welnolia.yixiang.entity.LoginEntity

class MineLoginCallback constructor(
    private val model: MineViewModel,
    private val call: StringCallback
) : StringCallback {
    override fun onFailure(error: String) {
        // Null tells initEvent observers the request failed; the wrapped call is not invoked.
        model.initEvent.postValue(null)
    }

    override fun onSuccess(data: String) {
        val entity = JSON.parseObject(data, LoginEntity::class.java)
        CacheHelper.saveLoginInfo(entity)
        model.initEvent.postValue(data)
        call.onSuccess(data)
    }


}
