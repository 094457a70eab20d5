/*
 * Status overlay for the notification list that shows loading, network-failure and empty states
 * inside one root view. onViewCreated finds the picture block, text, refresh button and progress
 * bar in the inflated layout. Each state method then shows or hides the root and shows only the
 * children that state needs. setNoDataDrawable lets a screen swap the empty-state picture.
 */
package com.calnetor.irr.my.notification.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.statusview.BaseStatusView
import com.calnetor.irr.my.R

class DrawableStatusView constructor(
    context: Context, attrs: AttributeSet?
) : BaseStatusView(context, attrs) {
    /**
     * Holds the no-data picture; only onNoDataFail makes it visible.
     */
    private var svDrawable: View? = null
    private var ivDrawable: ImageView? = null
    private var tvContent: TextView? = null
    private var btnRefresh: TextView? = null
    private var progressBar: ProgressBar? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.my_view_drawable_status
    }

    override fun onViewCreated(view: View?) {
        svDrawable = view?.findViewById(R.id.sv_drawable)
        ivDrawable = view?.findViewById(R.id.iv_drawable)
        tvContent = view?.findViewById(R.id.tv_content)
        btnRefresh = view?.findViewById(R.id.tv_btn_refresh)
        progressBar = view?.findViewById(R.id.pb_progressBar)
        // The spinner uses the shared loading animation instead of the default indeterminate
        // drawable.
        progressBar?.indeterminateDrawable = ContextCompat.getDrawable(context, R.drawable.common_animation_list_view_loading)
    }

    /**
     * Theme colours are ignored, so the view looks the same in every theme.
     */
    override fun setThemeStyle(themeStyle: EThemeColor) {
    }

    override fun setRefreshStatusListener(listener: View.OnClickListener?) {
        btnRefresh?.setOnClickListener(listener)
    }

    /**
     * A null drawable keeps the current picture instead of clearing it.
     */
    fun setNoDataDrawable(drawable: Drawable?) {
        drawable?.let {
            ivDrawable?.setImageDrawable(it)
        }
    }

    /**
     * The msg arguments are not shown; only the progress bar is visible while loading.
     */
    override fun showLoading(vararg msg: String?) {
        mRootView.visibility = View.VISIBLE
        svDrawable?.visibility = View.GONE
        tvContent?.visibility = View.GONE
        btnRefresh?.visibility = View.GONE
        progressBar?.visibility = View.VISIBLE
    }

    /**
     * Hides the whole overlay, whatever state it was showing.
     */
    override fun hideLoading() {
        mRootView.visibility = View.GONE
    }

    override fun onNormal() {
        super.onNormal()
        mRootView.visibility = View.GONE
    }

    /**
     * Network failure shows the retry text and the refresh button, whose click goes to the
     * listener from setRefreshStatusListener.
     */
    override fun onNetFail(t: Throwable?) {
        super.onNetFail(t)
        mRootView.visibility = View.VISIBLE
        svDrawable?.visibility = View.GONE
        btnRefresh?.visibility = View.VISIBLE
        tvContent?.visibility = View.VISIBLE
        tvContent?.text = mRootView.context.getString(R.string.loading_failed_and_try_again)
        progressBar?.visibility = View.GONE
    }

    /**
     * An empty result shows only the picture block; the text, refresh button and spinner stay
     * hidden.
     */
    override fun onNoDataFail() {
        super.onNoDataFail()
        mRootView.visibility = View.VISIBLE
        svDrawable?.visibility = View.VISIBLE
        btnRefresh?.visibility = View.GONE
        tvContent?.visibility = View.GONE
        progressBar?.visibility = View.GONE
    }
}
