/*
 * A status overlay that swaps a page between loading, network-failure, no-data and normal states.
 * It does this by toggling the visibility of its own child views and of a bound container view.
 * The init method reads styled attributes for the theme, the no-data icon and both texts, and the
 * setters can replace these later. onViewCreated looks up the icon, text, refresh button and
 * progress bar from the given root, and each state method then works on those references. Every
 * access is null-safe, so calls made before the lookup leave the children untouched.
 */
package com.calnetor.iia.module_common.view.statusview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.base.wrapper.IThemeStatusView
import com.calnetor.iia.module_common.view.EThemeColor

/**
 * 页面状态切换 View
 *
 */
open class StatusView : BaseStatusView, IThemeStatusView {

    /**
     * Integer theme codes stored in mThemeColor. The failure states test only for LIGHT, so any
     * other value, including an unexpected attribute value, renders the dark variant.
     */
    companion object {
        private const val DARK = 0
        private const val LIGHT = 1
    }

    /**
     * Page content shown opposite the overlay. It must be bound before any state call, or those
     * calls leave the content alone.
     */
    protected var mContainerView: View? = null
    protected var mIvIcon: ImageView? = null
    @JvmField
    protected var mTvContent: TextView? = null
    protected var mTvBtnRefresh: TextView? = null
    /**
     * Stays null unless the attribute or setter provides it, and onNetFail then sets null text
     * with no fallback.
     */
    private var mNetFailedContent: String? = null
    private var mNoDataContent: String? = null
    private var mNoDataDrawable: Drawable? = null
    protected var mPbProgressBar: ProgressBar? = null
    private var mThemeColor = DARK

    constructor(context: Context) : super(context) {
        // The default no-data text is assigned before init, so an sv_no_data_txt attribute read
        // there overrides it.
        mNoDataContent = this.context?.getString(R.string.loading_failed_and_try_again)
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mNoDataContent = this.context?.getString(R.string.loading_failed_and_try_again)
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        mNoDataContent = this.context?.getString(R.string.loading_failed_and_try_again)
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        mNoDataContent = this.context?.getString(R.string.loading_failed_and_try_again)
        init(context, attrs)

    }

    /**
     * Walks only the attributes actually present in the XML, so absent ones keep their constructor
     * or field defaults. Unrecognised indices are ignored.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StatusView)
        if (ta.indexCount > 0) {
            val indexCount = ta.indexCount
            for (i in 0 until indexCount) {
                val attr = ta.getIndex(i)
                if (attr == R.styleable.StatusView_theme_color) {
                    mThemeColor = ta.getInt(attr, DARK)
                } else if (attr == R.styleable.StatusView_sv_no_data_icon) {
                    mNoDataDrawable = ta.getDrawable(attr)
                } else if (attr == R.styleable.StatusView_sv_no_data_txt) {
                    mNoDataContent = ta.getString(attr)
                } else if (attr == R.styleable.StatusView_sv_net_failed_txt) {
                    mNetFailedContent = ta.getString(attr)
                }
            }
            ta.recycle()
        }
    }


    /** The text line of the current status, null before the view is created. */
    fun getContentTextView(): TextView? = mTvContent

    /**
     * Returns this so the binding can be chained right after construction.
     */
    open fun bindContainerView(containerView: View?): StatusView {
        mContainerView = containerView
        return this
    }

    open fun setNetFailedContent(netFailedContent: String?) {
        mNetFailedContent = netFailedContent
    }

    open fun setNoDataContent(noDataContent: String?) {
        mNoDataContent = noDataContent
    }

    open fun setNoDataDrawable(noDataDrawable: Drawable?) {
        mNoDataDrawable = noDataDrawable
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.common_view_status_view
    }

    override fun onViewCreated(rootView: View?) {
        mIvIcon = rootView?.findViewById(R.id.iv_icon)
        mTvContent = rootView?.findViewById(R.id.tv_content)
        mTvBtnRefresh = rootView?.findViewById(R.id.tv_btn_refresh)
        mPbProgressBar = rootView?.findViewById(R.id.pb_progressBar)
        // Replaces the bar's indeterminate drawable with the module's frame animation.
        mPbProgressBar?.indeterminateDrawable = ContextCompat.getDrawable(context, R.drawable.common_animation_list_view_loading)
    }

    /**
     * Takes effect only after onViewCreated has found the button; an earlier call attaches
     * nothing.
     */
    override fun setRefreshStatusListener(listener: View.OnClickListener) {
        mTvBtnRefresh?.setOnClickListener(listener)
    }

    /**
     * The status arguments are not used. Only the progress bar is shown among the children, and
     * the content is hidden.
     */
    override fun showLoading(vararg status: String?) {
        mRootView?.visibility = View.VISIBLE
        mIvIcon?.visibility = View.GONE
        mTvBtnRefresh?.visibility = View.GONE
        mTvContent?.visibility = View.GONE
        mPbProgressBar?.visibility = View.VISIBLE
        mContainerView?.visibility = View.GONE
    }

    /**
     * Leaves the children's visibility as it was. The next state call resets every child it uses.
     */
    override fun hideLoading() {
        mRootView?.visibility = View.GONE
        mContainerView?.visibility = View.VISIBLE
    }

    /**
     * Unlike hideLoading, this hides both the overlay and the content view.
     */
    public override fun onNormal() {
        super.onNormal()
        mRootView?.visibility = View.GONE
        mContainerView?.visibility = View.GONE
    }

    /**
     * The theme picks the icon and text color. For example, mThemeColor 0 (DARK) yields
     * common_ic_netfail_dark and color_H19, while 1 yields the light icon and color_H5. Only this
     * state shows the refresh button.
     */
    public override fun onNetFail(throwable: Throwable?) {
        super.onNetFail(throwable)
        mRootView?.visibility = View.VISIBLE
        mIvIcon?.visibility = View.VISIBLE
        when (mThemeColor) {
            LIGHT -> mIvIcon?.setImageResource(R.drawable.common_ic_netfail_light)
            else -> mIvIcon?.setImageResource(R.drawable.common_ic_netfail_dark)
        }
        mTvBtnRefresh?.visibility = View.VISIBLE
        mTvContent?.visibility = View.VISIBLE
        mTvContent?.setTextColor(
            ContextCompat.getColor(
                context, when (mThemeColor) {
                    LIGHT -> R.color.color_H5
                    else -> R.color.color_H19
                }
            )
        )
        mTvContent?.text = mNetFailedContent
        mPbProgressBar?.visibility = View.GONE
        mContainerView?.visibility = View.GONE
    }

    public override fun onNoDataFail() {
        super.onNoDataFail()
        mRootView?.visibility = View.VISIBLE
        mIvIcon?.visibility = View.VISIBLE
        // A custom drawable from the attribute or setter wins over the themed default icon.
        if (mNoDataDrawable == null) {
            when (mThemeColor) {
                LIGHT -> mIvIcon?.setImageResource(R.drawable.common_ic_nodata_light)
                else -> mIvIcon?.setImageResource(R.drawable.common_ic_nodata_dark)
            }
        } else {
            mIvIcon?.setImageDrawable(mNoDataDrawable)
        }
        mTvBtnRefresh?.visibility = View.GONE
        mTvContent?.visibility = View.VISIBLE

        mTvContent?.setTextColor(
            ContextCompat.getColor(
                context,
                when (mThemeColor) {
                    LIGHT -> R.color.color_H5
                    else -> R.color.color_H19
                }
            )
        )
        // Blank text counts as missing. For example, "  " falls back to sorry_and_no_data, as does
        // null.
        if (!mNoDataContent.isNullOrBlank()) {
            mTvContent?.text = mNoDataContent
        } else {
            mTvContent?.text = context?.getString(R.string.sorry_and_no_data)
        }
        mPbProgressBar?.visibility = View.GONE
        mContainerView?.visibility = View.GONE
    }

    /**
     * This only stores the code. A state already on screen keeps its colors until the next
     * onNetFail or onNoDataFail call.
     */
    override fun setThemeStyle(themeStyle: EThemeColor) {
        mThemeColor = when (themeStyle) {
            EThemeColor.DARK -> DARK
            EThemeColor.LIGHT -> LIGHT
        }
    }

}
