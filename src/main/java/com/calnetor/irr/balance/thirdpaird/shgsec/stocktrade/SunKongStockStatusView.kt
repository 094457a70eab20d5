/*
 * Status overlay that switches between loading, network-failure and no-data states by toggling its
 * icon, message, refresh button and loading indicator inside mRootView. Child views are found in
 * onViewCreated; before that, the safe calls make every state method leave them untouched.
 * showLoading records a start time that setVisibility uses to keep the view shown for at least 500
 * ms before going GONE. hideLoading and onNormal hide only mRootView, and setThemeStyle ignores
 * the theme.
 */
package com.calnetor.irr.balance.thirdpaird.shgsec.stocktrade

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.statusview.BaseStatusView
import com.calnetor.irr.balance.R

class SunKongStockStatusView : BaseStatusView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    override fun getContentLayoutRes() = R.layout.balance_sun_kong_status_view

    private var mIvIcon: ImageView? = null
    private var mTvContent: TextView? = null
    private var mTvBtnRefresh: TextView? = null

    override fun setThemeStyle(themeStyle: EThemeColor) {

    }

    private var loading: View? = null

    override fun onViewCreated(view: View?) {
        mIvIcon = view?.findViewById(R.id.iv_icon)
        mTvContent = view?.findViewById(R.id.tv_content)
        mTvBtnRefresh = view?.findViewById(R.id.tv_btn_refresh)
        loading = view?.findViewById(R.id.loading_view)
    }

    /**
     * Has effect only after onViewCreated has found the button; earlier the listener is dropped.
     */
    override fun setRefreshStatusListener(listener: OnClickListener?) {
        mTvBtnRefresh?.setOnClickListener(listener)
    }

    /**
     * 开始展示 loading 的时间
     */
    private var showLoadingTime: Long = 0

    override fun showLoading(vararg text: String?) {
        mRootView.visibility = View.VISIBLE
        mIvIcon?.visibility = View.GONE
        mTvBtnRefresh?.visibility = View.GONE
        mTvContent?.visibility = View.GONE
        loading?.visibility = View.VISIBLE
        // Read by setVisibility to enforce the minimum loading display time.
        showLoadingTime = System.currentTimeMillis()
    }

    override fun hideLoading() {
        mRootView.visibility = View.GONE
    }

    override fun onNormal() {
        super.onNormal()
        mRootView.visibility = View.GONE
    }


    /**
     * Example: if loading is shown at t=0 and GONE is requested at t=200, the view stays visible
     * and the hide is posted for 300 ms later; a request at t=700 hides at once. Other
     * visibilities pass straight through.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility == GONE && showLoadingTime > 0) {
            val diffTime = System.currentTimeMillis() - showLoadingTime
            if (diffTime < DELAY_LOADING_TIME) {
                //若展示 loading 时间 小于 500ms，应给其最少展示 500ms
                super.setVisibility(View.VISIBLE)
                mRootView.visibility = View.VISIBLE
                mRootView.postDelayed({
                    super.setVisibility(View.GONE)
                    mRootView.visibility = View.GONE
                    // Resetting to 0 makes later GONE calls skip the delay until showLoading runs
                    // again.
                    showLoadingTime = 0
                }, DELAY_LOADING_TIME - diffTime)
            } else {
                super.setVisibility(visibility)
            }
        } else {
            super.setVisibility(visibility)
        }
    }


    /**
     * Failure state shows the icon, fixed failure text and refresh button, and hides the loading
     * indicator.
     */
    override fun onNetFail(error: Throwable?) {
        super.onNetFail(error)
        mRootView.visibility = View.VISIBLE
        mIvIcon?.visibility = View.VISIBLE
        mIvIcon?.setImageResource(R.drawable.common_ic_network_no_data)
        mTvBtnRefresh?.visibility = View.VISIBLE
        mTvContent?.visibility = View.VISIBLE
        mTvContent?.text = "内容加载失败"
        loading?.visibility = View.GONE
    }

    /**
     * Custom no-data text and icon; when empty or null, onNoDataFail falls back to the default
     * icon and text.
     */
    private var mNoDataContent = ""
    private var mNoDataDrawable: Drawable? = null

    override fun onNoDataFail() {
        super.onNoDataFail()
        mRootView.visibility = View.VISIBLE
        mIvIcon?.visibility = View.VISIBLE
        loading?.visibility = View.GONE
        if (mNoDataDrawable == null) {
            mIvIcon?.setImageResource(R.drawable.common_ic_network_no_data)
        } else {
            mIvIcon?.setImageDrawable(mNoDataDrawable)
        }
        // Unlike the network-failure state, no refresh button is offered here.
        mTvBtnRefresh?.visibility = View.GONE
        mTvContent?.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(mNoDataContent)) {
            mTvContent?.text = mNoDataContent
        } else {
            mTvContent?.text = "暂无相关内容"
        }
    }


    companion object {
        /**
         * loading 最少展示的时间
         */
        private const val DELAY_LOADING_TIME = 500
    }
}
