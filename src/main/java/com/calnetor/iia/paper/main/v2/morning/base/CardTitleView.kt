/*
 * Provides a card title bar that inflates its own layout into itself. Each public property pushes
 * its value straight to a child view through the matching set method. XML attributes are read in
 * initAttrs and routed through the same properties, so layout and code settings behave alike.
 * Properties that take resource ids load the drawable and then delegate to the drawable
 * properties. A null icon or an empty description hides that view, and the action text shows only
 * when hasAction is true.
 */
package com.calnetor.iia.paper.main.v2.morning.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calnetor.common_utils.Utils
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.databinding.PaperCardTitleViewBinding
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 用于早报卡片但统一标题View
 */
class CardTitleView: ConstraintLayout {
    /**
     * The layout is inflated with attachToParent true so it becomes a child of this view. Property
     * initializers run before any constructor body, so mBinding exists when initAttrs calls the
     * setters.
     */
    private val mBinding = PaperCardTitleViewBinding.inflate(LayoutInflater.from(context), this, true)
    var cardBackground: Drawable? = null
        set(value) {
            field = value
            // The background goes on the inflated root rather than on this view.
            mBinding.root?.background = value
        }
    var backgroundRes = 0
        set(value) {
            // cardBackground is assigned first so the drawable reaches the view, and then the id
            // is stored.
            cardBackground = ContextCompat.getDrawable(Utils.getContext(), value)
            field = value
        }
        get() = field

    var iconDrawable: Drawable? = null
        set(value) {
            // Passing null hides the icon.
            setIcon(value)
        }
    var iconRes = 0
        set(value) {
            iconDrawable = ContextCompat.getDrawable(Utils.getContext(), value)
            field = value
        }
        get() = field

    var cardTitle: CharSequence? = ""
        set(value) {
            setTitle(value)
        }
    var cardDesc: CharSequence? = ""
        set(value) {
            setDesc(value)
        }

    var hasAction: Boolean? = false
        set(value) {
            setActionVisible(value)
        }
    var cardActionTxt: CharSequence? = ""
        set(value) {
            setActionTxt(value)
        }
    var cardActionIcon: Drawable? = null
        set(value) {
            setActionIcon(value)
        }
    var actionIconRes = 0
        set(value) {
            cardActionIcon = ContextCompat.getDrawable(Utils.getContext(), value)
            field = value
        }
        get() = field

    var onActionListener: ((view: View) -> Unit)? = null
        set(value) {
            field = value
            // A null value clears the click listener. Otherwise the callback runs first, and then
            // both tracking hooks receive the clicked view.
            mBinding.tvAction?.setOnClickListener(if (value == null) null else View.OnClickListener {
                value.invoke(it)
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            })
        }
        get() = field

    constructor(context: Context) : super(context) {
        // Without attrs, initAttrs returns at once and the child views keep their layout defaults.
        initAttrs(null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(attrs, defStyleAttr, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initAttrs(attrs, defStyleAttr, defStyleRes)
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        if (attrs == null) {
            return
        }
        // Passing defStyleAttr and defStyleRes lets theme or style values fill attributes that the
        // XML does not set.
        var typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.PaperCardTitleView, defStyleAttr, defStyleRes)
        // Only the attributes actually present are visited, so unset ones never override defaults.
        // For example, a layout that sets only pct_title calls the cardTitle setter once.
        for (i in 0 until typedArray.indexCount) {
            when (val attr = typedArray.getIndex(i)) {
                R.styleable.PaperCardTitleView_pct_background -> {
                    cardBackground = typedArray.getDrawable(attr)
                }
                R.styleable.PaperCardTitleView_pct_iconRes -> {
                    iconDrawable = typedArray.getDrawable(attr)
                }
                R.styleable.PaperCardTitleView_pct_title -> {
                    cardTitle = typedArray.getString(attr)
                }
                R.styleable.PaperCardTitleView_pct_desc -> {
                    cardDesc = typedArray.getString(attr)
                }
                R.styleable.PaperCardTitleView_pct_hasAction -> {
                    hasAction = typedArray.getBoolean(attr, false)
                }
                R.styleable.PaperCardTitleView_pct_actionTxt -> {
                    cardActionTxt = typedArray.getString(attr)
                }
                R.styleable.PaperCardTitleView_pct_actionIcon -> {
                    cardActionIcon = typedArray.getDrawable(attr)
                }
            }
        }
        // The typed array must be recycled once all values have been read.
        typedArray.recycle()
    }

    /**
     * An id of 0 means no icon and hides the image, and any other id shows it.
     */
    fun setIcon(drawableRes: Int) {
        mBinding.ivIcon?.apply {
            if (drawableRes != 0) {
                setImageResource(drawableRes)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    fun setIcon(drawable: Drawable?) {
        mBinding.ivIcon?.apply {
            if (drawable != null) {
                setImageDrawable(drawable)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    fun setTitle(title: CharSequence?) {
        mBinding.tvTitle?.text = title
    }

    fun setDesc(desc: CharSequence?) {
        mBinding.tvDesc?.apply {
            // Both null and "" hide the description instead of leaving an empty line.
            if (desc.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                text = desc
                visibility = View.VISIBLE
            }
        }
    }

    fun setActionVisible(visible: Boolean?) {
        // A null value counts as false and hides the action.
        mBinding.tvAction?.visibility = if (visible == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setActionTxt(txt: CharSequence?) {
        mBinding.tvAction?.text = txt
    }

    fun setActionIcon(icon: Drawable?) {
        // The icon is placed at the end side of the action text at its intrinsic size, and null
        // removes it.
        mBinding.tvAction?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
    }
}
