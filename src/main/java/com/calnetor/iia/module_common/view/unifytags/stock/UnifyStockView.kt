/*
 * Inflates a layout with a key text view and a value text view into this LinearLayout and fills
 * them. Either lookup may be null, and the setters then skip that view.
 */
package com.calnetor.iia.module_common.view.unifytags.stock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import com.calnetor.iia.module_common.R

/**
 * 个股的一个指标标签：名称与数值，数值可着色。
 */
class UnifyStockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** 一个标签：名称、数值、数值的颜色资源，与点击时打开的目标 id */
    data class TagBean(
        var key: String? = null,
        var value: String? = null,
        @ColorRes var valueColor: Int = R.color.color_H5,
        var targetId: String? = null
    )

    private val tvKey: AppCompatTextView?
    private val tvValue: AppCompatTextView?

    init {
        LayoutInflater.from(context).inflate(R.layout.common_view_unify_stock, this, true)
        tvKey = findViewById(R.id.tv_key)
        tvValue = findViewById(R.id.tv_value)
    }

    fun setKeyAndValue(key: String?, value: String?) {
        // Null becomes an empty string, so a reused tag shows nothing instead of its old text.
        tvKey?.text = key.orEmpty()
        tvValue?.text = value.orEmpty()
    }

    /**
     * Takes a colour value, not a resource id such as TagBean.valueColor; resolve the resource
     * before calling.
     */
    fun setValueColor(color: Int) {
        tvValue?.setTextColor(color)
    }
}
