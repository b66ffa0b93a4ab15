/*
 * Each adapter is created once, with the view model, and held in a val, so the tab binds the same
 * instances on every visit.
 */
package com.welnolia.qifufozhu.fozhu.ui.viewmodel

import com.aleyn.mvvm.base.BaseViewModel
import com.welnolia.qifufozhu.core.ui.adapter.CourseAdapter
import com.welnolia.qifufozhu.module.record.adapter.HotRecordAdapter
import com.welnolia.qifufozhu.module.record.adapter.ImageTxtRecordAdapter

/**
 * 学佛 tab: the three home lists, on the same adapters as the practice-history pages.
 */
class HomeViewModel : BaseViewModel() {
    val introductionAdapter = CourseAdapter()
    val hotAdapter = HotRecordAdapter()
    val imageTxtAdapter = ImageTxtRecordAdapter()
}
