package com.aleyn.mvvm.event

/** Stand-in for MVVMLin's Message (served by no registry here): an event a view model sends its screen. */
class Message @JvmOverloads constructor(
    var code: Int = 0,
    var msg: String = "",
    var obj: Any? = null
)
