/*
 * Keeps login data, home config, prompt flags and three capped browsing-history lists in the
 * default SPUtils store, converting objects to and from JSON with GsonUtils. Getters read one key
 * and deserialize it, and savers write straight back. saveLoginInfo stores the whole entity and
 * also copies its token and id under their own keys. Each record saver reads the HomeModel stored
 * under its key, puts the new item first, trims the list to ten and writes the model back.
 */
package com.welnolia.qifufozhu.fozhu.common

import com.welnolia.qifufozhu.fozhu.model.ConfigEntity
import com.welnolia.qifufozhu.fozhu.model.HomeHotModel
import com.welnolia.qifufozhu.fozhu.model.HomeImageTxtModel
import com.welnolia.qifufozhu.fozhu.model.HomeIntroductionModel
import com.welnolia.qifufozhu.fozhu.model.HomeModel
import com.welnolia.yixiang.entity.LoginEntity

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils

import java.util.ArrayList

object CacheHelper {

    /**
     * Private keys, reached only through the methods below.
     */
    private const val TOKEN = "user_token"
    private const val USER_ID = "user_id"
    private const val USER_DIALOG_STATE = "USER_DIALOG_STATE"
    private const val FIRST_CLICK_MINE = "FIRST_CLICK_MINE"
    private const val LOGIN_INFO = "LOGIN_INFO"
    private const val CONFIG = "CONFIG"
    private const val IS_LOGIN = "IS_LOGIN"

    /**
     * Public so callers can pass them to getRecord; each key stores its own HomeModel, in which
     * only the list filled by the matching saver is set.
     */
    const val HOT_RECORD = "HOT_RECORD" //热门记录
    const val INTRODUCTORY_RECORD = "INTRODUCTORY_RECORD"   //简介记录
    const val IMAGE_TXT_RECORD = "图文教程记录"   //图文教程记录


    /**
     * 获取token
     */
    fun getToken(): String? {
        return SPUtils.getInstance().getString(TOKEN)
    }

    /**
     * 获取USER_ID
     */
    fun getUserId(): String? {
        return SPUtils.getInstance().getString(USER_ID)
    }

    /**
     * 是否登录
     */
    fun getIsLogin(): Boolean? {
        return true
    }

    /**
     * 获取缓存登录信息
     */
    fun getLoginInfo(): LoginEntity? {
        // Reads the JSON written by saveLoginInfo back into a LoginEntity.
        val result = SPUtils.getInstance().getString(LOGIN_INFO)
        return if (result != null) {
            GsonUtils.fromJson(result, LoginEntity::class.java)
        } else {
            null
        }
    }
    /**
     * 获取用户提示框状态
     */
    fun getStartupPrompt(): Boolean? {
        // Defaults to true, so the prompt counts as shown until saveStartupPrompt(false) is
        // called.
        return SPUtils.getInstance().getBoolean(USER_DIALOG_STATE, true)
    }


    /**
     * 获取是否第一次进入 我的
     */
    fun getFirstClickMine(): Boolean? {
        // Defaults to true until saveFirstClickMine(false) is called.
        return SPUtils.getInstance().getBoolean(FIRST_CLICK_MINE, true)
    }

    /**
     * 获取缓存首页配置信息
     */
    fun getConfig(): ConfigEntity? {
        val result = SPUtils.getInstance().getString(CONFIG)
        return if (result != null) {
            GsonUtils.fromJson(result, ConfigEntity::class.java)
        } else {
            null
        }
    }


    /**
     * 获取记录信息
     */
    fun getRecord(type: String): HomeModel? {
        // type is used directly as the preference key, so it should be one of the record keys
        // above.
        val result = SPUtils.getInstance().getString(type)
        return if (result != null) {
            GsonUtils.fromJson(result, HomeModel::class.java)
        } else {
            null
        }
    }

    /**
     * 保存是否登录
     */
    fun saveIsLogin(isLogin: Boolean) {
        SPUtils.getInstance().put(IS_LOGIN, isLogin)
    }

    /**
     * 保存用户提示框
     */
    fun saveStartupPrompt(show: Boolean) {
        SPUtils.getInstance().put(USER_DIALOG_STATE, show)
    }

    /**
     * 保存 第一次进入 我的
     */
    fun saveFirstClickMine(isFirst: Boolean) {
        SPUtils.getInstance().put(FIRST_CLICK_MINE, isFirst)
    }

    /**
     * 保存 token
     */
    private fun saveToken(token: String?) {
        // Only saveLoginInfo and clearLoginInfo write this key.
        SPUtils.getInstance().put(TOKEN, token)
    }

    /**
     * 保存 userid
     */
    private fun saveUserId(userId: String?) {
        SPUtils.getInstance().put(USER_ID, userId)
    }

    /**
     * 保存 登录信息
     */
    fun saveLoginInfo(loginBean: LoginEntity) {
        SPUtils.getInstance().put(LOGIN_INFO, GsonUtils.toJson(loginBean))
        // The token and id are also kept under their own keys, so getToken and getUserId return
        // them without parsing the JSON.
        saveToken(loginBean.token)
        saveUserId(loginBean.id)
    }


    /**
     * 登出之后的操作
     */
    fun clearLoginInfo() {
        // Only the flag, token and id are rewritten; LOGIN_INFO is left as it was, so getLoginInfo
        // still returns the last saved entity.
        saveIsLogin(false)
        saveToken("")
        saveUserId("")
    }

    /**
     * 保存 首页配置信息
     */
    fun saveConfig(configEntity: ConfigEntity?) {
        SPUtils.getInstance().put(CONFIG, GsonUtils.toJson(configEntity))
    }

    /**
     * 保存 记录信息
     * 热门记录，最新的在最前，最多保留10条
     */
    fun saveHotRecord(itemData: HomeHotModel) {
        var homeModel = getRecord(HOT_RECORD)
        if (homeModel == null) homeModel = HomeModel()

        // A model saved by another saver may lack this list, so it is created before use.
        if (homeModel.fojiaogushi == null) homeModel.fojiaogushi = ArrayList()
        // Trimming comes before the insert, so the list stays at ten at most: with 10 stored, the
        // last is removed (9), then the new item goes in at index 0 (10); with 3 stored, nothing
        // is removed and the list grows to 4.
        if (homeModel.fojiaogushi!!.size > 9) {
            homeModel.fojiaogushi!!.removeAt(homeModel.fojiaogushi!!.size - 1)
        }
        homeModel.fojiaogushi!!.add(0, itemData)
        // The whole model is written back, replacing the earlier JSON under this key.
        SPUtils.getInstance().put(HOT_RECORD, GsonUtils.toJson(homeModel))
    }
    /**
     * 保存 记录信息
     * 简介记录，最新的在最前，最多保留10条
     */
    fun saveIntroductionRecord(itemData: HomeIntroductionModel) {
        // Works like saveHotRecord, but on the fojin list under INTRODUCTORY_RECORD.
        var homeModel = getRecord(INTRODUCTORY_RECORD)
        if (homeModel == null) homeModel = HomeModel()

        if (homeModel.fojin == null) homeModel.fojin = ArrayList()
        if (homeModel.fojin!!.size > 9) {
            homeModel.fojin!!.removeAt(homeModel.fojin!!.size - 1)
        }
        homeModel.fojin!!.add(0, itemData)
        SPUtils.getInstance().put(INTRODUCTORY_RECORD, GsonUtils.toJson(homeModel))
    }

    /**
     * 保存 记录信息
     * 图文教程记录，最新的在最前，最多保留10条
     */
    fun saveImageTxtRecord(itemData: HomeImageTxtModel) {
        // Works like saveHotRecord, but on the imageTxtCourse list under IMAGE_TXT_RECORD.
        var homeModel = getRecord(IMAGE_TXT_RECORD)
        if (homeModel == null) homeModel = HomeModel()

        if (homeModel.imageTxtCourse == null) homeModel.imageTxtCourse = ArrayList()
        if (homeModel.imageTxtCourse!!.size > 9) {
            homeModel.imageTxtCourse!!.removeAt(homeModel.imageTxtCourse!!.size - 1)
        }
        homeModel.imageTxtCourse!!.add(0, itemData)
        SPUtils.getInstance().put(IMAGE_TXT_RECORD, GsonUtils.toJson(homeModel))
    }

}
