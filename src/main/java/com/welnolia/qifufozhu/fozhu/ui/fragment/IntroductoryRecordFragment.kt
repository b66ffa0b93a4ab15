/*
 * Shows a two-column grid of introductory items that were cached earlier under the key
 * "INTRODUCTORY_RECORD", and plays an item's url in FVideoPlayActivity when it is tapped. The
 * adapter is created inside lazyLoadData rather than taken from the view model, and it is filled
 * once from the cache with no refresh afterwards.
 */
package com.welnolia.qifufozhu.fozhu.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welnolia.qifufozhu.R
import com.welnolia.qifufozhu.core.ui.adapter.CourseAdapter
import app.ui.binding.FragmentIntroductoryRecordBinding
import com.welnolia.qifufozhu.fozhu.common.CacheHelper
import com.welnolia.qifufozhu.fozhu.model.HomeIntroductionModel
import com.welnolia.qifufozhu.fozhu.model.HomeModel
import com.welnolia.qifufozhu.fozhu.ui.activity.FVideoPlayActivity
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.HistoricalRecordViewModel
import com.lorvinix.basics.base.BaseVMFragment
import g.c0.b.d_2

class IntroductoryRecordFragment : BaseVMFragment<HistoricalRecordViewModel, FragmentIntroductoryRecordBinding>() {
    override val layoutId : Int = R.layout.fragment_introductory_record

    override fun initEvents() {
    }

    private fun onVideoClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast requires every entry in record.fojin to be a HomeIntroductionModel, since that
        // list is what the adapter holds.
        val homeModel = adapter.data[position] as HomeIntroductionModel
        FVideoPlayActivity.startActivity(requireContext(), homeModel.url)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.setViewModel(viewModel)


        d_2.s(requireContext())
    }


    override fun lazyLoadData() {
        super.lazyLoadData()
        var courseAdapter: CourseAdapter = CourseAdapter()

        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        mBinding.recyclerView.adapter = courseAdapter

        // The not_data_empty layout appears whenever the adapter's list is empty.
        courseAdapter.setEmptyView(R.layout.not_data_empty)

        courseAdapter.setOnItemClickListener { adapter, view, position ->
            onVideoClick(adapter, view, position)
        }

        var record: HomeModel? =
            CacheHelper.getRecord("INTRODUCTORY_RECORD")
        // When no record is cached, setList is never called, so the empty view stays on screen.
        if(record!=null){
            courseAdapter.setList(record.fojin)
        }


    }

}
