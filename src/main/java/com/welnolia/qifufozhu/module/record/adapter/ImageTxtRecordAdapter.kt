/*
 * Binds item_home_image_txt rows through HomeImageTextBinding; HomeViewModel uses it for the home
 * lesson list.
 */
package com.welnolia.qifufozhu.module.record.adapter

import app.ui.binding.HomeImageTextBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorvinix.basics.utils.GlideUtils
import com.welnolia.qifufozhu.R
import com.welnolia.qifufozhu.fozhu.model.HomeImageTxtModel

/**
 * Illustrated lessons (图文教程: 学佛 home list and its history page): cover, title, intro and count.
 */
class ImageTxtRecordAdapter : BaseQuickAdapter<HomeImageTxtModel, BaseViewHolder>(R.layout.item_home_image_txt) {
    override fun convert(holder: BaseViewHolder, item: HomeImageTxtModel) {
        val row = HomeImageTextBinding.bind(holder.itemView)
        GlideUtils.show(context, item.cover, row.ivCover)
        row.tvTitle.text = item.title
        // Each bind writes cover, title, intro and count, so a recycled row never shows an earlier
        // lesson; a null intro or count displays as empty text.
        row.tvIntro.text = item.intro
        row.tvCount.text = item.count
    }
}
