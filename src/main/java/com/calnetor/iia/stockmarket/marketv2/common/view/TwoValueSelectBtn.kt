/*
 * A selectable button showing a name and a value whose look follows its selected state.
 * setSelected stores the state, redraws the rounded background, the arrow and the name color in
 * refreshBg, then colors the value in onSelected. A skin change reruns refreshBg only.
 */
package com.calnetor.iia.stockmarket.marketv2.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.stockmarket.R
import skin.support.SkinCompatManager
import skin.support.widget.SkinCompatSupportable

class TwoValueSelectBtn : FrameLayout, SkinCompatSupportable {

    private lateinit var selectContainer: View
    private lateinit var downArrowView: View
    protected lateinit var tvValue: TextView
    private lateinit var tvName: TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.stockmarket_market_v2_common_select_btn, this)
        SkinCompatManager.addSkinView(context, this)

        selectContainer = findViewById(R.id.ll_container)
        downArrowView = findViewById(R.id.iv_down_arrow)
        tvValue = findViewById(R.id.tv_value)
        tvName = findViewById(R.id.tv_name)

        refreshBg()
    }

    /**
     * Calls super first because refreshBg reads isSelected.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        refreshBg()
        onSelected(selected)
    }

    private fun refreshBg() {
        val bgId = if (isSelected) R.color.bg_tab_block_select else R.color.bg_tab_block_unselect
        selectContainer.background = ShapeUtils.createRectRadius(bgId, 2)

        // INVISIBLE rather than GONE keeps the arrow's space, so the text does not shift when
        // selection toggles.
        downArrowView.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        // These are skin color names, looked up at call time so the current skin is used.
        val colorId = if (isSelected) "tc_tab_block_select" else "tc_tab_block_unselect"
        tvName.setTextColor(SkinColorUtils.getSkinColor(context, colorId))
    }

    protected fun onSelected(select: Boolean) {
        val colorId = if (select) "tc_tab_block_select" else "tc_tab_block_unselect"
        tvValue.setTextColor(SkinColorUtils.getSkinColor(context, colorId))
    }

    /**
     * A color set here lasts until the next setSelected call, which overwrites it through
     * onSelected.
     */
    fun setValueColor(color: Int) {
        tvValue.setTextColor(color)
    }

    fun setName(name: String) {
        tvName.text = name
    }

    fun setValue(value: CharSequence) {
        tvValue.text = value
    }

    override fun applySkin() {
        refreshBg()
    }

}
