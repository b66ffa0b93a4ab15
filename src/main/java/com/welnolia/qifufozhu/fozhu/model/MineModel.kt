package com.welnolia.qifufozhu.fozhu.model

/**
 * One row of the 我的 tab's menu: its title, icon and the type that picks its action.
 */
class MineModel(val title: String, val iconRes: Int, val type: Int)
