/*
 * Binds a title row cell by setting its text from the bean's title and then styling it by title
 * type. Level-2 and "check more" types get a blue colour, the blue arrow and a tinted background.
 * The deal-by-time and deal-by-hand types get a skin title colour, a down or up arrow and a light
 * background. The blue arrow is loaded once at construction and reused on every bind, while the
 * down and up arrows are fetched from the skin on each bind. Any other type, or a null bean or
 * context, leaves the colour, drawable and background as they were, so a reused view keeps its
 * earlier styling.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.stockmarket.R

class TitleHolder(
    context : Context?,
    view: View?,
    clickListener: BaseClickHolder.IClickListener<CellBean>
) : BaseClickHolder<CellBean>(context, view, clickListener) {

    /**
     * Looked up on first access; stays null when the view is null or has no tv_title, and every
     * later call is then skipped through the safe calls.
     */
    private val title by lazy { view?.findViewById<TextView>(R.id.tv_title) }
    private var drawableBlue: Drawable? = null
    init {
        if (context != null) {
            // Loaded only when a context is given; with a null context the level-2 branch sets a
            // null end drawable, which shows no arrow.
            drawableBlue = ContextCompat.getDrawable(context, R.drawable.common_ic_arrow_left_blue_5)
            // setCompoundDrawables uses the drawable's own bounds, so they are set here to the
            // intrinsic size; without them the arrow would have zero size.
            drawableBlue?.setBounds(0, 0, drawableBlue!!.intrinsicWidth, drawableBlue!!.intrinsicHeight)
        }
    }

    override fun setContent(context: Context?, bean: CellBean?) {
        // The text is set even when context is null, and a null bean clears it, before any styling
        // is applied.
        title?.text = bean?.title
        context?.let {
            // A null bean gives a null titleType, which falls into the empty else branch.
            when (bean?.titleType) {
                TitleTypeEnum.UPDATE_LEVEL2, TitleTypeEnum.TO_LEVEL2,
                TitleTypeEnum.CHECK_MORE_LEVEL1, TitleTypeEnum.CHECK_MORE_LEVEL2-> {
                    title?.setTextColor(ContextCompat.getColor(it, R.color.color_B13))
                    title?.setCompoundDrawables(null, null, drawableBlue, null)
                    layoutView?.setBackgroundColor(SkinColorUtils.getSkinColor(it,"tc_3w1_10_3D7DFF"))
                }
                TitleTypeEnum.DEAL_BY_TIME_DOWN, TitleTypeEnum.DEAL_BY_HAND_DOWN -> {
                    title?.setTextColor(SkinColorUtils.getSkinColor(it,"tc_title_2"))
                    val drawable = SkinColorUtils.getSkinDrawable(it,"stockmarket_ic_more_arrow_down_3")
                    // Unlike the shared blue arrow, this drawable is resolved per bind, so its
                    // bounds must be set each time before it is attached.
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    title?.setCompoundDrawables(null, null, drawable, null)
                    layoutView?.setBackgroundColor(SkinColorUtils.getSkinColor(it,"tc_3w1_f8f8f8"))
                }
                TitleTypeEnum.DEAL_BY_TIME_UP, TitleTypeEnum.DEAL_BY_HAND_UP -> {
                    title?.setTextColor(SkinColorUtils.getSkinColor(it,"tc_title_2"))
                    val drawable = SkinColorUtils.getSkinDrawable(it,"stockmarket_ic_more_arrow_up_3")
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    title?.setCompoundDrawables(null, null, drawable, null)
                    layoutView?.setBackgroundColor(SkinColorUtils.getSkinColor(it,"tc_3w1_f8f8f8"))
                }
                else -> {}
            }
        }
    }
}
