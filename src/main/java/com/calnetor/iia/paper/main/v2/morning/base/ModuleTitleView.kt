/*
 * A section header with a title and a description whose text colors come from a small theme table.
 * Each constructor reads the pmt_theme, pmt_title and pmt_desc XML attributes. It applies them
 * through the same property setters used at runtime, so layout and code styling take the same
 * path.
 */
package com.calnetor.iia.paper.main.v2.morning.base

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.databinding.PaperModuleTitleViewBinding

class ModuleTitleView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initAttrs(null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(attrs, defStyleAttr, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initAttrs(attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Property initializers run before each secondary constructor body, so the binding and the
     * theme table exist when initAttrs uses them.
     */
    private val mBinding = PaperModuleTitleViewBinding.inflate(LayoutInflater.from(context), this, true)

    // theme -> [title color, desc color]
    private var colorThemes: Map<Int, List<Int>> = mapOf(
        0 to listOf(R.color.color_W1, R.color.color_W1),
        1 to listOf(R.color.tc_title_light, R.color.color_H22)
    )

    /**
     * The initial 0 is assigned without running the setter, so the layout's colors stay until a
     * theme is set. A null or unknown theme leaves colors unchanged; theme 1 gives the title
     * tc_title_light and the description color_H22.
     */
    var mTheme: Int? = 0
        set(value) {
            field = value
            colorThemes[value]?.apply {
                mBinding.tvTitle.setTextColor(ContextCompat.getColor(context, get(0)))
                mBinding.tvDesc.setTextColor(ContextCompat.getColor(context, get(1)))
            }
        }

    var mTitle: CharSequence? = ""
        set(value) {
            field = value
            mBinding.tvTitle?.text = field
        }

    var mDesc: CharSequence? = ""
        set(value) {
            field = value
            mBinding.tvDesc?.text = field
        }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        if (attrs != null) {
            // defStyleAttr and defStyleRes let a theme or style supply defaults, which attributes
            // in the XML override.
            val typeArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.PaperModuleTitleView, defStyleAttr, defStyleRes)
            val count: Int = typeArray.indexCount
            // Only the attributes actually present are visited, so absent ones keep their defaults
            // instead of being reset.
            for (i in 0 until count) {
                when (val index: Int = typeArray.getIndex(i)) {
                    R.styleable.PaperModuleTitleView_pmt_theme -> mTheme = typeArray.getInt(index, 0)
                    R.styleable.PaperModuleTitleView_pmt_title -> mTitle = typeArray.getString(index)
                    R.styleable.PaperModuleTitleView_pmt_desc -> mDesc = typeArray.getString(index)
                }
            }
            // Recycling returns the TypedArray to the shared pool, so it must not be read
            // afterwards.
            typeArray.recycle()
        }
    }

}
