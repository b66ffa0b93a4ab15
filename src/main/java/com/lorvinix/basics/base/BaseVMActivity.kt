/*
 * Base screen that pairs a view binding with a ViewModel whose class is read from the subclass's
 * first type argument. onCreate locks portrait orientation, builds the ViewModel, adds it as a
 * lifecycle observer and wires its defUI streams to the loading and event handlers, all before the
 * parent onCreate runs. After that it styles the system bars and registers with BusUtils.
 * Successful activity results reach subclasses through forResult.
 */
package com.lorvinix.basics.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.aleyn.mvvm.base.BaseViewModel
import com.blankj.utilcode.util.BusUtils
import com.gyf.immersionbar.ImmersionBar
import com.lorvinix.basics.R
import com.hjq.language.MultiLanguages
import java.lang.reflect.ParameterizedType

abstract class BaseVMActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VB>() {

    /**
     * Created as a property initializer, so registration happens during construction, before the
     * activity is started; results other than RESULT_OK are dropped.
     */
    val startActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) forResult(it)
        }

    lateinit var viewModel: VM

    /**
     * Creates the ViewModel from the first generic type argument of the subclass.
     */
    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            // Assumes a direct subclass that names a concrete class, as in BaseVMActivity<LoginVM,
            // LoginBinding>; otherwise viewModel stays unset and the lifecycle.addObserver call in
            // onCreate throws.
            val cls = type.actualTypeArguments[0] as Class<VM>
            // Scoped to this activity's viewModelStore, so the same instance is returned after a
            // configuration change.
            viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)[cls]
        }
    }

    private fun registorDefUIChange() {
        viewModel.defUI.showDialog.observe(this, { msg ->
            showLoading(if (msg.isNullOrEmpty()) getString(R.string.loading) else msg)
        })
        viewModel.defUI.dismissDialog.observe(this, {
            dismissLoading()
        })
        viewModel.defUI.msgEvent.observe(this, {
            handleEvent(it)
        })
    }

    open fun forResult(it: ActivityResult){}

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the incoming context so resources resolve in the language chosen through
        // MultiLanguages.
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    open fun initNavigationBarColor(
        navigationBarColor: Int = R.color.color_ffffff
    ) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .navigationBarColor(navigationBarColor)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        createViewModel()
        // Must follow createViewModel, because viewModel is lateinit.
        lifecycle.addObserver(viewModel)
        registorDefUIChange()
        super.onCreate(savedInstanceState)
        initNavigationBarColor()
        BusUtils.register(this)
    }

    override fun onDestroy() {
        // Unregisters before the parent teardown, pairing with the register call in onCreate.
        BusUtils.unregister(this)
        super.onDestroy()
    }

}
