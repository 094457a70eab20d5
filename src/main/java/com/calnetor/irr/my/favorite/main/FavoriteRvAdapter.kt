package com.calnetor.irr.my.favorite.main

import com.calnetor.irr.my.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The favorite kinds on the favorites page, one row each with its name.
 */
class FavoriteRvAdapter(items: MutableList<FavoriteEnum>) :
    BaseQuickAdapter<FavoriteEnum, BaseViewHolder>(R.layout.my_item_favorite_main, items) {

    override fun convert(helper: BaseViewHolder, item: FavoriteEnum?) {
        helper.setText(R.id.tv_title, item?.intro ?: "")
    }
}
