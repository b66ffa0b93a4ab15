/*
 * Bean for the sign-in reply; AppApiTest parses it with fastjson and caches it through
 * CacheHelper.
 */
package com.welnolia.yixiang.entity

/**
 * The device sign-in reply (App.Apps.InitApp) as the login cache keeps it.
 */
class LoginEntity {
    var token: String? = null
    var id: String? = null
    var nickname: String? = null
    var mobile: String? = null
}
