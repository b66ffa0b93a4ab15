package com.welnolia.qifufozhu.fozhu.ui.viewmodel

import com.aleyn.mvvm.base.BaseViewModel

/**
 * View model of the main screen; the tabs keep their own state.
 */
class YXMainViewModel : BaseViewModel()
