/*
 * A titled header row with a trailing "more" label, configured from XML attributes and recolored
 * by the skin library. The constructor reads the attributes into the fields, inflates the layout,
 * and sets both texts and the title size once. It then registers with SkinCompatManager and calls
 * applySkin, so colors and the drawable come from the current skin straight away. Later skin
 * switches call applySkin again with the same stored resource ids.
 */
package com.calnetor.iia.stockmarket.marketv2.common.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.stockmarket.R
import skin.support.SkinCompatManager
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatFrameLayout
import skin.support.widget.SkinCompatHelper
import skin.support.widget.SkinCompatSupportable

class TitleMoreView(context: Context, attrs: AttributeSet?) : SkinCompatFrameLayout(context, attrs),
    SkinCompatSupportable {

    private var titleText: String? = null
    /**
     * Zero means no color was given in XML, and applySkin then leaves the layout's own color in
     * place.
     */
    private var titleTextColorResourceId: Int = 0
    /**
     * Pixels, passed to setTextSize with COMPLEX_UNIT_PX. The 20f stays only when no attributes
     * are passed; otherwise a missing size falls back to the t5 dimension.
     */
    private var titleTextSize: Float = 20f

    private var moreText: String? = null
    private var moreTextColorResourceId: Int = 0
    private var moreDrawableResourceId: Int = 0

    private val tvTitle: TextView
    private val btnMore: TextView

    init {

        if (attrs != null) {

            val a = context.obtainStyledAttributes(attrs, R.styleable.TitleMoreView)

            this.titleText = a.getString(R.styleable.TitleMoreView_tmv_title_text)
            this.titleTextColorResourceId =
                a.getResourceId(R.styleable.TitleMoreView_tmv_title_text_color, 0)
            this.titleTextSize = a.getDimension(
                R.styleable.TitleMoreView_tmv_title_text_size,
                resources.getDimension(R.dimen.t5)
            )

            this.moreText = a.getString(R.styleable.TitleMoreView_tmv_more_text)
            this.moreTextColorResourceId =
                a.getResourceId(R.styleable.TitleMoreView_tmv_more_text_color, 0)
            this.moreDrawableResourceId =
                a.getResourceId(R.styleable.TitleMoreView_tmv_drawable, 0)

            a.recycle()
        }
        inflate(context, R.layout.stockmarket_market_v2_common_title_more, this)

        // 标题
        tvTitle = findViewById(R.id.tv_title)
        btnMore = findViewById(R.id.btn_more)

        // 标题
        tvTitle.text = this.titleText
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleTextSize)

        // 了解更多
        btnMore.text = this.moreText


        SkinCompatManager.addSkinView(context, this)
        applySkin()
    }

    fun setTitleStr(title: String) {
        tvTitle.text = title
    }

    fun setMoreStr(more: String) {
        btnMore.text = more
    }

    /**
     * The listener goes on this whole view, not on btnMore, so a tap anywhere in the row triggers
     * it.
     */
    fun setMoreListener(listener: View.OnClickListener) {
        this.setOnClickListener(listener)
    }


    override fun applySkin() {
        if (this.titleTextColorResourceId != 0) {
            // checkResourceId maps the stored id for the active skin. Ids are kept instead of
            // colors so that each skin switch can resolve them again.
            val colorId =
                SkinCompatHelper.checkResourceId(this.titleTextColorResourceId)
            tvTitle.setTextColor(SkinCompatResources.getColor(context, colorId))
        }

        if (this.moreTextColorResourceId != 0) {
            val colorId =
                SkinCompatHelper.checkResourceId(this.moreTextColorResourceId)
            btnMore.setTextColor(SkinCompatResources.getColor(context, colorId))
        }


        if (this.moreDrawableResourceId != 0) {
            val drawableId =
                SkinCompatHelper.checkResourceId(this.moreDrawableResourceId)
            val drawable = SkinCompatResources.getDrawable(context, drawableId)
            // setCompoundDrawables draws nothing unless bounds are set, so the drawable's
            // intrinsic size is used as its bounds.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            btnMore.compoundDrawablePadding = ScreenUtils.dp2px(5f)
            btnMore.setCompoundDrawables(null, null, drawable, null)
        }
    }
}
