/*
 * Shows a three-column grid of courses that is first filled from a bundled asset and then from a
 * paged network call, and opens a detail screen when an item is tapped. lazyLoadData attaches the
 * view model's shared adapter, loads the asset list into it, then calls requestData for page 1.
 * Pulling down resets page to 1 and pulling up increments it. requestData reads that shared
 * counter, so a page-1 result replaces the list and later pages append to it.
 */
package com.welnolia.qifufozhu.fozhu.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import app.config.AppConfig
import com.welnolia.qifufozhu.R
import app.net.api.AppApi
import app.net.api.StringCallback
import app.util.AssetJsonUtils
import app.util.MessageUtils
import app.ui.binding.FragmentFojingHomeBinding
import com.welnolia.qifufozhu.fozhu.common.Course
import com.welnolia.qifufozhu.fozhu.common.CouseBean
import com.welnolia.qifufozhu.fozhu.ui.activity.FozhuNewsActivity
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.TeachingViewModel
import com.welnolia.qifufozhu.fozhu.utils.MyGson
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lorvinix.basics.base.BaseVMFragment
import g.c0.b.d_2
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter

class FozhuHomeFragment : BaseVMFragment<TeachingViewModel, FragmentFojingHomeBinding>() {
    override val layoutId : Int = R.layout.fragment_fojing_home

    private val course: List<Course> = ArrayList()
    /**
     * Shared between the refresh listener and requestData's callbacks: it holds the page number
     * the latest request asked for, starting at 1.
     */
    private var page = 1
    private val pageSize = 10

    override fun initEvents() {
        viewModel.adapter.setOnItemClickListener { adapter, view, position ->
            onCourseClick(adapter, view, position)
        }
        mBinding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                page++
                requestData() //没有就会加载更多，重新服用这个协议
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                page = 1
                requestData() //就会刷新  执行完后最后结束刷新  结束加载了。重置状态了
            }
        })
    }

    private fun onCourseClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast requires the adapter to hold Course items; the id is converted with toInt and
        // sent as a String extra under the key "id".
        var course  = adapter.data.get(position) as Course

        startActivity(
            Intent(
                requireContext(),
                FozhuNewsActivity::class.java
            ).putExtra("id", "" + course.id.toInt())
        )


    }

    /**
     * 分类数据请求
     *
     */
    private fun requestData() {
        AppApi.fetchDataListByCategory(
            AppConfig.FOJINGDAQUAN_ID,
            page,
            pageSize,
            object : StringCallback {

                override fun onFailure(error: String) {
                    // Both finish calls are made on failure and on success, whichever refresh
                    // callback started the request. A failed load more asks for the same page
                    // next time.
                    page--
                    mBinding.refreshLayout.finishLoadmore();
                    mBinding.refreshLayout.finishRefreshing();
                }

                override fun onSuccess(data: String) {
                    val bean = MyGson.fromJson(data, CouseBean::class.java)
                    MessageUtils.logMessage("FOJINGDAQUAN_ID "+AppConfig.FOJINGDAQUAN_ID +" data is "+data)
                    // A null list is treated as the end of the data: the toast shows and the items
                    // already in the adapter stay as they are.
                    if(bean.list != null){
                        // Page 1, from the first load or a pull-to-refresh, replaces everything,
                        // including the asset data. Pages 2 and later, for example after two
                        // load-mores, are appended to the end.
                        if (page == 1) viewModel.adapter.setList(bean.list) else viewModel.adapter.addData(bean.list!!)
                    }else{
                        ToastUtils.showShort("没有更多了")
                    }

                    mBinding.refreshLayout.finishLoadmore();
                    mBinding.refreshLayout.finishRefreshing();
                }
            }
        )


    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.setViewModel(viewModel)

        d_2.s(requireContext())
    }


    override fun lazyLoadData() {
        super.lazyLoadData()

        // The layout manager and adapter are set here rather than in initView, so the grid is
        // built only when the lazy load runs.
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        mBinding.recyclerView.adapter = viewModel.adapter

        val  jsonText: String =
            AssetJsonUtils.readAssetText(
                requireContext(),
                "fojing_all"
            )

        // The asset list is shown at once as placeholder content until the page-1 response from
        // requestData overwrites it with setList.
        var bean = MyGson.fromJson(jsonText, CouseBean::class.java)

        viewModel.adapter.setList(bean.list)

        requestData()
    }



}
