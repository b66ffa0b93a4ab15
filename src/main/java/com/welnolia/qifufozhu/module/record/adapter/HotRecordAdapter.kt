/*
 * Binds item_home_fojiaogushi rows through ItemHomeStoryBinding; HomeViewModel uses it for the
 * home story list.
 */
package com.welnolia.qifufozhu.module.record.adapter

import app.ui.binding.ItemHomeStoryBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorvinix.basics.utils.GlideUtils
import com.welnolia.qifufozhu.R
import com.welnolia.qifufozhu.fozhu.model.HomeHotModel

/**
 * Stories (佛教故事: 学佛 home list and its history page): cover, title, intro and count.
 */
class HotRecordAdapter : BaseQuickAdapter<HomeHotModel, BaseViewHolder>(R.layout.item_home_fojiaogushi) {
    override fun convert(holder: BaseViewHolder, item: HomeHotModel) {
        val row = ItemHomeStoryBinding.bind(holder.itemView)
        GlideUtils.show(context, item.cover, row.ivCover)
        row.tvTitle.text = item.title
        // All four views are written on every bind, so a recycled row keeps nothing from an
        // earlier story; a null intro or count shows as empty text.
        row.tvIntro.text = item.intro
        row.tvCount.text = item.count
    }
}
