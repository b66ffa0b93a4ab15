/*
 * Shows saved hot-list records in a three-column grid. lazyLoadData creates its own
 * HotRecordAdapter and reads the record stored under "HOT_RECORD" from CacheHelper. It fills the
 * grid with that record's fojiaogushi list. Tapping an item plays its url in FVideoPlayActivity.
 */
package com.welnolia.qifufozhu.fozhu.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.welnolia.qifufozhu.R
import com.welnolia.qifufozhu.fozhu.common.CacheHelper
import com.welnolia.qifufozhu.fozhu.model.HomeHotModel
import com.welnolia.qifufozhu.fozhu.ui.activity.FVideoPlayActivity
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.HistoricalRecordViewModel
import com.lorvinix.basics.base.BaseVMFragment
import g.c0.b.d_2
import app.ui.binding.HotRecordBinding
import com.welnolia.qifufozhu.module.record.adapter.HotRecordAdapter

class FojiaogushiFragment : BaseVMFragment<HistoricalRecordViewModel, HotRecordBinding>() {
    override val layoutId: Int = R.layout.fragment_hot_record
    override fun initEvents() {
    }
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        d_2.s(requireContext())
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        val adapter = HotRecordAdapter()
        mBinding.hotCourseRV.layoutManager = GridLayoutManager(requireContext(), 3)
        mBinding.hotCourseRV.adapter = adapter
        // If getRecord returns null, setList is never called and this empty layout stays visible.
        // An empty fojiaogushi list also shows it.
        adapter.setEmptyView(R.layout.not_data_empty)
        // Unlike the home hot list, which opens the same model type as a web page, this screen
        // plays the url as a video.
        adapter.setOnItemClickListener { adapter, _, position ->
            val model = adapter.data[position] as HomeHotModel



            FVideoPlayActivity.startActivity(requireContext(), model.url)

        }
        CacheHelper.getRecord("HOT_RECORD")?.let {

            adapter.setList(it.fojiaogushi)
        }


    }



}
