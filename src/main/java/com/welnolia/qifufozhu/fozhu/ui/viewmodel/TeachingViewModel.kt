/*
 * Holds one anonymous adapter created with the view model. convert binds item_fojing through
 * ItemFojingBinding and loads the cover with GlideUtils, using the adapter's own context.
 */
package com.welnolia.qifufozhu.fozhu.ui.viewmodel

import app.ui.binding.ItemFojingBinding
import com.aleyn.mvvm.base.BaseViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorvinix.basics.utils.GlideUtils
import com.welnolia.qifufozhu.R
import com.welnolia.qifufozhu.fozhu.common.Course

/**
 * 佛珠 tab (佛经大全): the sutra grid, one cover and title per course.
 */
class TeachingViewModel : BaseViewModel() {
    val adapter = object : BaseQuickAdapter<Course, BaseViewHolder>(R.layout.item_fojing) {
        override fun convert(holder: BaseViewHolder, item: Course) {
            val row = ItemFojingBinding.bind(holder.itemView)
            GlideUtils.show(context, item.cover, row.ivCover)
            // Every bind writes both cover and title, so a recycled row shows only the current
            // course.
            row.tvTitle.text = item.title
        }
    }
}
