/*
 * Beans for the 学佛 content. HomeModel groups four nullable lists that stay null until filled. The
 * item classes default title and url to empty strings, while cover, intro and count stay nullable.
 * HomeHotModel and HomeImageTxtModel have the same shape but remain separate types, one per
 * adapter.
 */
package com.welnolia.qifufozhu.fozhu.model

/**
 * The 学佛 tab's content (asset fojin_home) and, one list per key, the saved history.
 */
class HomeModel {
    var fojin: MutableList<HomeIntroductionModel>? = null
    var fojiaogushi: MutableList<HomeHotModel>? = null
    var imageTxtCourse: MutableList<HomeImageTxtModel>? = null
    /**
     * A read-only List, unlike the three MutableLists above.
     */
    var banner: List<HomeBannerModel>? = null
}

/** A banner: type 1 opens a video, any other type a web page. */
class HomeBannerModel {
    var cover: String? = null
    var url: String = ""
    var title: String = ""
    var type: Int = 0
}

class HomeIntroductionModel {
    var title: String = ""
    var url: String = ""
    var cover: String? = null
}

class HomeHotModel {
    var title: String = ""
    var url: String = ""
    var cover: String? = null
    var intro: String? = null
    var count: String? = null
}

class HomeImageTxtModel {
    var title: String = ""
    var url: String = ""
    var cover: String? = null
    var intro: String? = null
    var count: String? = null
}
