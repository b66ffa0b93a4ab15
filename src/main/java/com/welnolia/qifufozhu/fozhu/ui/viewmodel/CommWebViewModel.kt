package com.welnolia.qifufozhu.fozhu.ui.viewmodel

import com.aleyn.mvvm.base.BaseViewModel

/** Web page screen (FojingWebActivity): no state of its own. */
class CommWebViewModel : BaseViewModel()
