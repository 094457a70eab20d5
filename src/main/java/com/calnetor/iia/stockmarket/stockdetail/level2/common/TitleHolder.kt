/*
 * Binds a CellBean to a title row by setting its text, then restyling the text color, the trailing
 * arrow and the row background according to the bean's titleType. The constructor loads the blue
 * arrow once, and the four link-style types reuse it on every bind. The DOWN and UP types look up
 * skin drawables and colors on each bind instead. Styling needs a non-null context, but the title
 * text is set before that check, so it is shown either way.
 */
package com.calnetor.iia.stockmarket.stockdetail.level2.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.stockmarket.R

class TitleHolder(context: Context?, view: View?, clickListener: BaseClickHolder.IClickListener<CellBean>) : BaseClickHolder<CellBean>(context, view, clickListener) {

    /**
     * Resolved on first access; it stays null when the holder was built with a null view.
     */
    private val title by lazy {
        view?.findViewById(R.id.tv_title) as TextView?
    }
    private var drawableBlue :Drawable? = null

    /**
     * The bounds are set here because setCompoundDrawables draws a drawable only within its own
     * bounds. Without them the arrow would get zero size.
     */
    init {
        if (context != null) {
            drawableBlue = ContextCompat.getDrawable(context, R.drawable.common_ic_arrow_left_blue_5)
            drawableBlue?.setBounds(0, 0, drawableBlue?.intrinsicWidth?:0, drawableBlue?.intrinsicHeight?:0)
        }
    }

    override fun setContent(context: Context?, bean: CellBean?) {
        title?.text = bean?.title
        val context = context
        // Stops here when there is no context, because every branch below needs it to resolve
        // colors and drawables.
        context?: return
        // LEVEL2 and a null titleType match no branch, so only the text above is applied for them.
        when(bean?.titleType) {

            // These four types share the preloaded blue arrow instance across binds rather than
            // fetching a new drawable.
            TitleTypeEnum.UPDATE_LEVEL2, TitleTypeEnum.TO_LEVEL2, TitleTypeEnum.CHECK_MORE_LEVEL1, TitleTypeEnum.CHECK_MORE_LEVEL2->{
                title?.setTextColor(ContextCompat.getColor(context, R.color.color_B13))
                title?.setCompoundDrawables(null, null, drawableBlue, null)
                layoutView?.setBackgroundColor(SkinColorUtils.getSkinColor(context, "tc_3w1_10_3D7DFF"))
            }
            TitleTypeEnum.DEAL_BY_TIME_DOWN, TitleTypeEnum.DEAL_BY_HAND_DOWN -> {
                title?.setTextColor(SkinColorUtils.getSkinColor(context, "tc_title_2"))
                // The skin lookup may return null. In that case the bounds call is skipped and no
                // trailing drawable is shown.
                val drawable = SkinColorUtils.getSkinDrawable(context, "stockmarket_ic_more_arrow_down_3")
                drawable?.setBounds(0, 0, drawable?.intrinsicWidth?:0, drawable?.intrinsicHeight?:0)
                title?.setCompoundDrawables(null, null, drawable, null)
                layoutView?.setBackgroundColor(SkinColorUtils.getSkinColor(context, "tc_3w1_f8f8f8"))

            }
            TitleTypeEnum.DEAL_BY_TIME_UP, TitleTypeEnum.DEAL_BY_HAND_UP -> {
                title?.setTextColor(SkinColorUtils.getSkinColor(context, "tc_title_2"))
                val drawable = SkinColorUtils.getSkinDrawable(context, "stockmarket_ic_more_arrow_up_3")
                drawable?.setBounds(0, 0, drawable?.intrinsicWidth?:0, drawable?.intrinsicHeight?:0)
                title?.setCompoundDrawables(null, null, drawable, null)
                layoutView?.setBackgroundColor(SkinColorUtils.getSkinColor(context, "tc_3w1_f8f8f8"))
            }
        }
    }
}
