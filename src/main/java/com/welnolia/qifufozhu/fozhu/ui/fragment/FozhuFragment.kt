/*
 * Shows saved image-text records in a vertical list. lazyLoadData creates a new
 * ImageTxtRecordAdapter and reads the record stored under the key "图文教程记录" from CacheHelper. It
 * fills the list with that record's imageTxtCourse entries. Tapping an entry opens its url in
 * FojingWebActivity with the entry's title.
 */
package com.welnolia.qifufozhu.fozhu.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnolia.qifufozhu.R
import com.welnolia.qifufozhu.fozhu.common.CacheHelper
import com.welnolia.qifufozhu.fozhu.model.HomeImageTxtModel
import com.welnolia.qifufozhu.fozhu.ui.activity.FojingWebActivity
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.HistoricalRecordViewModel
import com.lorvinix.basics.base.BaseVMFragment
import g.c0.b.d_2
import app.ui.binding.FragmentFojingBinding
import com.welnolia.qifufozhu.module.record.adapter.ImageTxtRecordAdapter

class FozhuFragment : BaseVMFragment<HistoricalRecordViewModel, FragmentFojingBinding>() {
    override val layoutId: Int = R.layout.fragment_fojing
    override fun initEvents() {
    }
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        d_2.s(requireContext())
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        val adapter = ImageTxtRecordAdapter()
        mBinding.imageTxtRV.layoutManager = LinearLayoutManager(requireContext())
        mBinding.imageTxtRV.adapter = adapter
        // Shown when no record exists under the key or its imageTxtCourse list is empty.
        adapter.setEmptyView(R.layout.not_data_empty)
        adapter.setOnItemClickListener { adapter, _, position ->
            val model = adapter.data[position] as HomeImageTxtModel
            FojingWebActivity.launch(requireContext(), model.title, model.url)
        }
        // The key must match the one the record was stored under; any other key yields null and
        // the empty view.
        CacheHelper.getRecord("图文教程记录")?.let {
            adapter.setList(it.imageTxtCourse)
        }





    }



}
