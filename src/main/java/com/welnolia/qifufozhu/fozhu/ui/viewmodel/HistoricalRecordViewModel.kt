package com.welnolia.qifufozhu.fozhu.ui.viewmodel

import com.aleyn.mvvm.base.BaseViewModel

/** Practice history (XiuxingRecordActivity and its three record pages): no state of its own. */
class HistoricalRecordViewModel : BaseViewModel()
