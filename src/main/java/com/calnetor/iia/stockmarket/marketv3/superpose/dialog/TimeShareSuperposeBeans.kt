package com.calnetor.iia.stockmarket.marketv3.superpose.dialog

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.iia.stockmarket.R
import com.calnetor.irr.rrp_api.servicestock.MarketEnum

/**
 * The rows of the overlay dialog, in list order; the ordinal is the view type.
 */
enum class TimeShareSuperposeEnum(@LayoutRes val layoutRes: Int) {
    TEXT_SECTION(R.layout.stockmarket_item_superpose_text_section),
    FIXED_ITEM(R.layout.stockmarket_item_superpose_fixed),
    CUSTOM_SECTION(R.layout.stockmarket_item_superpose_custom_section),
    CUSTOM_ITEM(R.layout.stockmarket_item_superpose_custom),
    ADD_BTN(R.layout.stockmarket_item_superpose_add)
}

/** A security that can be overlaid: its code, name, kind and sec id. */
class TimeShareItemBean(val code: String, val name: String, val type: MarketEnum, val secId: String? = null)

/** The header of the fixed overlays (the main indexes and the stock's industry). */
class TextSectionBean : MultiItemEntity {
    override fun getItemType(): Int = TimeShareSuperposeEnum.TEXT_SECTION.ordinal
}

/** A fixed overlay; isChecked when it is the chart's current overlay. */
class FixedItemBean(val stockBean: TimeShareItemBean, val isChecked: Boolean, val isIndustry: Boolean = false) : MultiItemEntity {
    override fun getItemType(): Int = TimeShareSuperposeEnum.FIXED_ITEM.ordinal
}

/** The header of the user's own overlays, with how many there are. */
class CustomSectionBean(var size: Int = 0) : MultiItemEntity {
    override fun getItemType(): Int = TimeShareSuperposeEnum.CUSTOM_SECTION.ordinal
}

/** One of the user's own overlays; isChecked when it is the chart's current overlay. */
class CustomItemBean(val stockBean: TimeShareItemBean, val isChecked: Boolean) : MultiItemEntity {
    override fun getItemType(): Int = TimeShareSuperposeEnum.CUSTOM_ITEM.ordinal
}

/** The button that opens the search for another overlay. */
class AddBtnBean : MultiItemEntity {
    override fun getItemType(): Int = TimeShareSuperposeEnum.ADD_BTN.ordinal
}
