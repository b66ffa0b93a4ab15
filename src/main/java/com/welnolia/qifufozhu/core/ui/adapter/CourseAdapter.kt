/*
 * A BaseQuickAdapter over HomeIntroductionModel rows. Each bind wraps the recycled item view in
 * HomeIntroBinding, loads the cover through GlideUtils and sets the title.
 */
package com.welnolia.qifufozhu.core.ui.adapter

import app.ui.binding.HomeIntroBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorvinix.basics.utils.GlideUtils
import com.welnolia.qifufozhu.R
import com.welnolia.qifufozhu.fozhu.model.HomeIntroductionModel

/**
 * Introduction courses (学佛 home list and its history page): cover and title.
 */
class CourseAdapter : BaseQuickAdapter<HomeIntroductionModel, BaseViewHolder>(R.layout.item_home_introduction) {
    override fun convert(holder: BaseViewHolder, item: HomeIntroductionModel) {
        // bind runs on every convert, so the same recycled view is bound again each time and no
        // binding is cached in the holder.
        val row = HomeIntroBinding.bind(holder.itemView)
        GlideUtils.show(context, item.cover, row.ivCover)
        row.tvTitle.text = item.title
    }
}
