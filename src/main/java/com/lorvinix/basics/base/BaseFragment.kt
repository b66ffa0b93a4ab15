/*
 * A fragment base with the same binding scheme as BaseActivity, plus a private loaded flag that
 * limits lazyLoadData to one call per view. The flag is set on the first shown resume and cleared
 * when the view is destroyed.
 */
package com.lorvinix.basics.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.aleyn.mvvm.event.Message
import com.lorvinix.basics.utils.DialogManager

/**
 * Base of the MVVM tabs: the view comes from layoutId through data binding (mBinding); initView and
 * initEvents run when it is created, lazyLoadData once the fragment is first resumed while shown
 * (again after the view is recreated).
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    abstract val layoutId: Int

    lateinit var mBinding: VB

    private var loaded = false

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false) as VB
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initEvents()
    }

    override fun onResume() {
        super.onResume()
        // A fragment hidden by a hide transaction is skipped here and loads only on a later resume
        // while it is shown.
        if (!loaded && !isHidden) {
            loaded = true
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the flag makes a recreated view load its data again, since its new binding
        // starts empty.
        loaded = false
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initEvents() {}

    open fun lazyLoadData() {}

    open fun showLoading() {
        // Unlike BaseActivity, this takes no message argument, and requireContext throws if the
        // fragment is detached.
        DialogManager.getInstance().showLoadingDialog(requireContext())
    }

    open fun dismissLoading() {
        DialogManager.getInstance().hideProgress()
    }

    open fun handleEvent(msg: Message) {}
}
