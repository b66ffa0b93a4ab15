/*
 * Builds the "mine" page: a menu list whose taps are routed by each entry's type code, a user-name
 * and avatar header, and an image-cache clear action. The layout is bound to the view model in
 * initView, so the header follows the name and avatar observables that this class sets.
 * lazyLoadData copies agreement, privacy and service URLs from the cached config into AppConfig,
 * fills the header, then attaches the adapter and its list. The click handler later reads those
 * AppConfig URLs, while onResume and the avatar's re-init callback both refresh the header from
 * the current token and cached login info.
 */
package com.welnolia.qifufozhu.fozhu.ui.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import app.config.AppConfig
import com.welnolia.qifufozhu.R
import com.welnolia.qifufozhu.activity.AboutActivity
import app.net.api.StringCallback
import app.util.AppUtils
import app.util.VipRouter
import app.ui.binding.FragmentMineBinding
import com.welnolia.qifufozhu.fozhu.common.CacheHelper
import com.welnolia.qifufozhu.fozhu.model.MineModel
import com.welnolia.qifufozhu.fozhu.ui.activity.FAboutUsActivity
import com.welnolia.qifufozhu.fozhu.ui.activity.FSettingActivity
import com.welnolia.qifufozhu.fozhu.ui.activity.FeedbackActivity
import com.welnolia.qifufozhu.fozhu.ui.activity.FojingWebActivity
import com.welnolia.qifufozhu.fozhu.ui.activity.KefuActivity
import com.welnolia.qifufozhu.fozhu.ui.activity.XiuxingRecordActivity
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.MineViewModel
import app.util.MessageUtils
import com.lorvinix.basics.base.BaseVMFragment
import com.lorvinix.basics.utils.GlideCacheUtil

class MineFragment : BaseVMFragment<MineViewModel, FragmentMineBinding>() {


    override val layoutId: Int = R.layout.fragment_mine

    override fun initEvents() {
        // Routing depends only on model.type, so the codes given in getMineListData must match
        // these branches. For example, the third row built there carries type 3 and opens the
        // privacy page. Types 1, 2 and 5 need a non-empty user token; without one they only show a
        // not-logged-in toast.
        viewModel.mineAdapter.setOnItemClickListener { adapter, view, position ->
            val model = adapter.data[position] as MineModel
            if (model.type == 1) {
                if (TextUtils.isEmpty(AppUtils.getUserToken())) {
                    ToastUtils.showLong("您还未登录")
                } else {
                    VipRouter.navigateToWallet(requireActivity(),false)
                }
            } else if (model.type == 2) {
                if (TextUtils.isEmpty(AppUtils.getUserToken())) {
                    ToastUtils.showLong("您还未登录")
                } else {

                    XiuxingRecordActivity.launcher.launch(requireContext())
                }
            } else if (model.type == 3) {
                // This URL is only set when lazyLoadData finds a matching config entry, so while
                // it is still null the tap does nothing.
                var privacyPolicyUrl = AppConfig.privacyPolicy
                if (privacyPolicyUrl == null) {
                    return@setOnItemClickListener
                }
                FojingWebActivity.launcher.launch(requireContext(), "隐私政策", privacyPolicyUrl)
            } else if (model.type == 4) {
                // The cache is cleared first, and then its size is read again.
                // notifyDataSetChanged redraws the rows, so the cache row shows the new size.
                GlideCacheUtil.getInstance().clearImageAllCache(requireContext())
                viewModel.mineAdapter.cacheSize = getCacheSize()
                viewModel.mineAdapter.notifyDataSetChanged()
            } else if (model.type == 5) {
                if (TextUtils.isEmpty(AppUtils.getUserToken())) {
                    ToastUtils.showLong("您还未登录")
                } else {
                    FeedbackActivity.launcher.launch(requireContext())
                }
            } else if (model.type == 6) {
                gotoAbout()
            } else if (model.type == 7) {
                var userAgreementUrl = AppConfig.userAgreement
                if (userAgreementUrl == null) {
                    return@setOnItemClickListener
                }
                FojingWebActivity.launcher.launch(requireContext(), "用户协议", userAgreementUrl)
            } else if (model.type == 8) {
                FAboutUsActivity.startActivity(requireContext())
            } else if (model.type == 9) {
                ToastUtils.showShort("尊敬的同参道友，您附近还没有寺院入驻！")
            } else if (model.type == 10) {
                startActivity(Intent(getActivity(),FSettingActivity::class.java))
            }
        }
        // Tapping the avatar runs the view model's app initialisation again.
        mBinding.ivAvatar.setOnClickListener { reinitApp(it) }
    }


    private fun reinitApp(v: View?) {

        // Only success updates the page, by notifying the name and then calling refreshUserInfo; a
        // failure is ignored silently.
        viewModel.initApp(object : StringCallback {
            override fun onSuccess(data: String) {
                MessageUtils.logMessage("初始化")
                //刷新页面
                viewModel.name.notifyChange()
                refreshUserInfo()

            }

            override fun onFailure(error: String) {
            }
        })

    }

    override fun initView(savedInstanceState: Bundle?) {
        //绑定ViewModel到布局
        mBinding.viewModel = viewModel
    }

    override fun lazyLoadData() {
        super.lazyLoadData()

        // Each parameter is checked against three exact key strings, and a later entry with the
        // same key overwrites an earlier one. A matched entry whose value is null throws at the !!
        // operator.
        CacheHelper.getConfig()?.let {
            if (it.parameter != null && !it.parameter!!.isEmpty()) {
                for (bean in it.parameter!!) {
                    if (bean.keys.equals("UserAgreement")) {
                        AppConfig.userAgreement = bean.values!!
                        MessageUtils.logTaggedMessage("协议", bean.values)
                    } else if (bean.keys.equals("PrivacyPolicy")) {
                        AppConfig.privacyPolicy = bean.values!!
                    } else if (bean.keys == "service") {
                        AppConfig.CHAT_URL = bean.values!!
                    }
                }
            }
        }

        // The nickname is set first and then replaced by the mobile number whenever that is
        // non-empty, so a user with both shows the mobile.
        CacheHelper.getLoginInfo()?.let {
            viewModel.name.set(it.nickname)
            if (!TextUtils.isEmpty(it.mobile)) {
                viewModel.name.set(it.mobile)
            }

        }


        // The adapter is attached before the cache size and rows are set, so the list fills as
        // soon as setList runs.
        mBinding.mRecyclerView.setAdapter(viewModel.mineAdapter)
        viewModel.mineAdapter.cacheSize = getCacheSize()
        viewModel.mineAdapter.setList(getMineListData())
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here means a login or logout done on another screen shows once the user comes
        // back.
        refreshUserInfo()
    }

    fun refreshUserInfo()
    {
        // With no token, a placeholder name and avatar are shown, and notifyChange forces the
        // avatar to rebind even if its value has not changed. With a token but no cached login
        // info, the current name is left unchanged.
        if (TextUtils.isEmpty(AppUtils.getUserToken())) {
            viewModel.name.set("登录/注册")
            viewModel.avatar.set("2131623953")
            viewModel.avatar.notifyChange()
        } else {
            CacheHelper.getLoginInfo()?.let {
                viewModel.name.set(it.nickname)
                if (!TextUtils.isEmpty(it.mobile)) {
                    viewModel.name.set(it.mobile)
                }
            }
        }
    }

    private fun gotoAbout()
    {
        val intent = Intent(requireContext(), AboutActivity::class.java)
        requireContext()?.startActivity(intent)
    }

    // 打开客服页面
    private fun startKefu(di: DialogInterface, which: Int) {
        KefuActivity.launcher.launch(requireContext())
    }
    /**
     * List order sets each row's position, and the third argument is the type code that initEvents
     * dispatches on. The codes 1 to 10 each appear once here.
     */
    private fun getMineListData(): List<MineModel> {
        val list: MutableList<MineModel> = ArrayList<MineModel>()
        list.add(MineModel("我的钱包", R.mipmap.mine_icon_order, 1))
        list.add(MineModel("修行历史", R.mipmap.mine_icon_order, 2))
        list.add(MineModel("隐私政策", R.mipmap.mine_icon_mess, 3))
        list.add(MineModel("清除缓存", R.mipmap.mine_icon_del, 4))
        list.add(MineModel("投诉建议", R.mipmap.mine_icon_jianyi, 5))
        list.add(MineModel("联系客服", R.mipmap.mine_icon_serv, 6))
        list.add(MineModel("用户协议", R.mipmap.mine_icon_tip, 7))
        list.add(MineModel("关于我们", R.mipmap.mine_icon_about, 8))
        list.add(MineModel("附近寺庙", R.mipmap.mine_icon_tip, 9))
        list.add(MineModel("更多设置", R.mipmap.mine_icon_simiao, 10))
        return list
    }


    /**
     * The size string comes from GlideCacheUtil and is stored on the adapter, which displays it on
     * the cache row.
     */
    private fun getCacheSize(): String? {
        return GlideCacheUtil.getInstance().getCacheSize(requireContext())
    }

}
