/*
 * A generic activity base typed by its binding class. Subclasses name a layout and fill in the
 * init hooks, and in return they get loading-dialog helpers that all go through the DialogManager
 * singleton.
 */
package com.lorvinix.basics.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.aleyn.mvvm.event.Message
import com.lorvinix.basics.R
import com.lorvinix.basics.utils.DialogManager

/**
 * Base of the MVVM screens: onCreate sets the content from layoutId through data binding (mBinding),
 * then runs initView, initObserve, initEvents and initData in that order.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    abstract val layoutId: Int

    lateinit var mBinding: VB

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to VB is unchecked, so a binding that does not match layoutId fails only where
        // mBinding is used as its concrete type. mBinding is set before any init hook runs, so
        // every hook may use it.
        mBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutId) as VB
        initView(savedInstanceState)
        initObserve()
        initEvents()
        initData()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    open fun initEvents() {}

    open fun initObserve() {}

    open fun showLoading() {
        // Uses the loading string resource as the default message.
        showLoading(getString(R.string.loading))
    }

    open fun showLoading(msg: String) {
        DialogManager.getInstance().showLoadingDialog(this, msg)
    }

    open fun dismissLoading() {
        DialogManager.getInstance().hideProgress()
    }

    /**
     * Empty by default; a subclass overrides it to react to a Message.
     */
    open fun handleEvent(msg: Message) {}
}
