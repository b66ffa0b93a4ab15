package com.welnolia.qifufozhu.fozhu.ui.viewmodel

import com.aleyn.mvvm.base.BaseViewModel

/** Full-screen video (FVideoPlayActivity): no state of its own; the player lives in the activity. */
class VideoPlayViewModel : BaseViewModel()
