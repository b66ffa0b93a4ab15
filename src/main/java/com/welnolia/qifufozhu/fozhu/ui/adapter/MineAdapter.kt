/*
 * Binds each MineModel to a mine_item row through view binding. cacheSize is read only when a row
 * binds, so after it changes, the type-4 row must be rebound before the new size shows.
 */
package com.welnolia.qifufozhu.fozhu.ui.adapter

import app.ui.binding.MineItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welnolia.qifufozhu.R
import com.welnolia.qifufozhu.fozhu.model.MineModel

/**
 * The 我的 tab's menu rows: icon and title; the clear-cache row (type 4) also shows the cache size.
 */
class MineAdapter : BaseQuickAdapter<MineModel, BaseViewHolder>(R.layout.mine_item) {
    var cacheSize: String? = null

    override fun convert(holder: BaseViewHolder, item: MineModel) {
        val binding = MineItemBinding.bind(holder.itemView)
        binding.tvTitle.text = item.title
        binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0)
        // Every other row gets an empty string, so a recycled view never keeps an earlier size.
        binding.tvCacheSize.text = if (item.type == 4) cacheSize else ""
    }
}
