/*
 * Builds the home screen from a bundled JSON asset instead of a network call. lazyLoadData
 * attaches the three list adapters held by HomeViewModel to their RecyclerViews, parses the
 * "fojin_home" asset into a HomeModel, and fills those adapters and the banner from it. initEvents
 * puts click listeners on those same adapter instances. Each item click saves the tapped model
 * through CacheHelper and then opens its url in FojingWebActivity. The three "more" buttons open
 * FojinListActivity with a category id and a title.
 */
package com.welnolia.qifufozhu.fozhu.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnolia.qifufozhu.R
import com.welnolia.qifufozhu.fozhu.common.CacheHelper
import com.welnolia.qifufozhu.fozhu.model.HomeBannerModel
import com.welnolia.qifufozhu.fozhu.model.HomeHotModel
import com.welnolia.qifufozhu.fozhu.model.HomeImageTxtModel
import com.welnolia.qifufozhu.fozhu.model.HomeIntroductionModel
import com.welnolia.qifufozhu.fozhu.model.HomeModel
import com.welnolia.qifufozhu.fozhu.ui.activity.FVideoPlayActivity
import com.welnolia.qifufozhu.fozhu.ui.activity.FojinListActivity
import com.welnolia.qifufozhu.fozhu.ui.activity.FojingWebActivity
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.HomeViewModel
import com.lorvinix.basics.base.BaseVMFragment
import com.youth.banner.indicator.CircleIndicator
import com.blankj.utilcode.util.LogUtils
import app.config.AppConfig
import app.ui.binding.FragmentHomeBinding
import app.home.banner.ImageBannerAdapter
import app.util.AssetJsonUtils

/**
 * @Des:首页
 */

class FZHomeFragment : BaseVMFragment<HomeViewModel, FragmentHomeBinding>() {
    override val layoutId: Int = R.layout.fragment_home


    /**
     * A null list leaves the banner unconfigured. Cover URLs are added in list order, so pager
     * position i shows homeBanners[i]; the click listener relies on this to look up the tapped
     * banner.
     */
    private fun setBanner(homeBanners: List<HomeBannerModel>?) {
        if (homeBanners != null) {
            val imgUrls: ArrayList<String?> = ArrayList()
            for (model in homeBanners) {
                imgUrls.add(model.cover)
            }

            mBinding.banner
                .setAdapter(ImageBannerAdapter(imgUrls))
                .addBannerLifecycleObserver(this) //添加生命周期观察者
                .setIndicator(CircleIndicator(requireContext()))

                .setOnBannerListener { _, position ->
                    val banner = homeBanners[position]
                    // Banners without a link are not clickable
                    if (!banner.url.isNullOrBlank()) {
                        // A type of 1 plays the url in the video player. Any other type, including
                        // null, opens the url as a web page titled with the banner's title.
                        if (banner.type == 1) {
                            FVideoPlayActivity.startActivity(requireContext(), homeBanners[position].url)
                        } else {
                            FojingWebActivity.launch(requireContext(), homeBanners[position].title,homeBanners[position].url)
                        }
                    }
                }
        }
    }

    /**
     * Only writes msg to the log through LogUtils; nothing is shown to the user.
     */
    fun showTips(msg: String) {
        LogUtils.eTag(msg)
    }

    override fun initEvents() {
        // The cast assumes this adapter holds HomeIntroductionModel items. The model is saved
        // through CacheHelper before navigation, so it is stored even if the launch fails.
        viewModel.introductionAdapter.setOnItemClickListener { adapter, _, position ->
            val model = adapter.data[position] as HomeIntroductionModel
            CacheHelper.saveIntroductionRecord(model)
            FojingWebActivity.launch(requireContext(), model.title,model.url)
        }

        // Same pattern as the introduction list: cast, save through CacheHelper, then open the url
        // as a web page.
        viewModel.hotAdapter.setOnItemClickListener { adapter, _, position ->
            val model = adapter.data[position] as HomeHotModel
            CacheHelper.saveHotRecord(model)


            FojingWebActivity.launch(requireContext(), model.title,model.url)
        }


        viewModel.imageTxtAdapter.setOnItemClickListener { adapter, _, position ->
            val model = adapter.data[position] as HomeImageTxtModel
            CacheHelper.saveImageTxtRecord(model)


            FojingWebActivity.launch(requireContext(), model.title,model.url)
        }
        // Prefixing "" turns the config id into a String extra, so FojinListActivity receives "id"
        // as a string. "title" carries the Chinese heading shown for the category.
        mBinding.fojingMore.setOnClickListener {
            startActivity(Intent(requireContext(), FojinListActivity::class.java)
                .putExtra("id", "" + AppConfig.FOJINGDAQUAN_ID).putExtra("title", "佛经大全"))
        }
        mBinding.fojiaochangshiMore.setOnClickListener {
            val intent = Intent(requireContext(), FojinListActivity::class.java)
                .putExtra("id", "" + AppConfig.FOJIAOCIHUI_ID).putExtra("title", "佛教常识")
            startActivity(intent)

        }
        mBinding.fojiaogushiMore.setOnClickListener {

            val intent = Intent(requireContext(), FojinListActivity::class.java)
                .putExtra("id", "" + AppConfig.FOJIAOGUSHI_ID).putExtra("title", "佛教故事")
            startActivity(intent)

        }


    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
    }

    /**
     * The introductions use a two-column grid; the hot and image-text lists are single vertical
     * columns.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mBinding.introductoryCourseRV.layoutManager = GridLayoutManager(requireContext(), 2)
        mBinding.introductoryCourseRV.adapter = viewModel.introductionAdapter

        mBinding.hotCourseRV.layoutManager = LinearLayoutManager(requireContext())
        mBinding.hotCourseRV.adapter = viewModel.hotAdapter

        mBinding.imageTxtRV.layoutManager = LinearLayoutManager(requireContext())
        mBinding.imageTxtRV.adapter = viewModel.imageTxtAdapter


            // The asset is read and parsed on every lazyLoadData call, and these steps run before
            // the adapters are filled.
            val jsonText = AssetJsonUtils.readAssetText(requireContext(), "fojin_home")
            val homeModel = AssetJsonUtils.parseJson(jsonText, HomeModel::class.java)
        // Field mapping: fojin fills the introduction list, fojiaogushi fills the hot list, and
        // imageTxtCourse fills the image-text list.
        viewModel.introductionAdapter.setList(homeModel.fojin)

            viewModel.hotAdapter.setList(homeModel.fojiaogushi)

            viewModel.imageTxtAdapter.setList(homeModel.imageTxtCourse)


        setBanner(homeModel.banner)

            val adSwitch = CacheHelper.getConfig()?.ad_switch
            adSwitch?.toInt()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
