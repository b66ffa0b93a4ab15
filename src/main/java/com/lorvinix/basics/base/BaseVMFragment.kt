/*
 * Fragment counterpart that builds its ViewModel from the subclass's first type argument and
 * connects it each time a view is created. Setup runs in onViewCreated before the parent call. The
 * BusUtils registration made there is undone in onDestroyView, so it follows the view's lifetime
 * rather than the fragment's.
 */
package com.lorvinix.basics.base

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.aleyn.mvvm.base.BaseViewModel
import com.blankj.utilcode.util.BusUtils
import java.lang.reflect.ParameterizedType
import android.app.Activity
import android.content.Intent

abstract class BaseVMFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment<VB>() {

    /**
     * Registered during construction; only RESULT_OK results are passed to forResult.
     */
    val startActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) forResult(it)
        }

    lateinit var viewModel: VM

    /**
     * Creates the ViewModel from the first generic type argument of the subclass,
     * falling back to [BaseViewModel] when that argument is not a class.
     */
    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            // A type argument that is not a plain Class, such as a type variable, falls back to
            // BaseViewModel.
            val cls = type.actualTypeArguments[0] as? Class<VM> ?: BaseViewModel::class.java as Class<VM>
            // Scoped to this fragment, so a recreated view receives the same instance.
            viewModel = ViewModelProvider(this)[cls]
        }
    }

    private fun registerDefUIChange() {
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again on the next onViewCreated.
        viewModel.defUI.showDialog.observe(viewLifecycleOwner, {
            // Unlike the activity version, the message sent with showDialog is ignored.
            showLoading()
        })
        viewModel.defUI.dismissDialog.observe(viewLifecycleOwner, {
            dismissLoading()
        })
        viewModel.defUI.msgEvent.observe(viewLifecycleOwner, {
            handleEvent(it)
        })
    }

    open fun forResult(it: ActivityResult){}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        createViewModel()
        lifecycle.addObserver(viewModel)
        registerDefUIChange()
        BusUtils.register(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        BusUtils.unregister(this)
        super.onDestroyView()
    }

}
