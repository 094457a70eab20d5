/*
 * Shows the status overlay for the self-clue list, binding the view from the `ll_content` child
 * that `onViewCreated` receives. Loading shows the progress bar, while no data and network failure
 * both show an icon and a message. `onEmptyStock` shows the same message layout plus a button that
 * routes to the stock search page. Every state method goes through nullable `mBinding`, so any
 * call made before `onViewCreated` changes nothing.
 */
package com.calnetor.iia.news.selfclue.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.statusview.BaseStatusView
import com.calnetor.iia.news.R
import com.calnetor.iia.news.databinding.NewsSelfClueEmptyLayoutBinding

class SelfClueEmptyView(context: Context, attrs: AttributeSet?) : BaseStatusView(context, attrs) {

    /**
     * Null until `onViewCreated` binds a content view, so each `?.` access below is a no-op before
     * then or when the content view was null.
     */
    private var mBinding: NewsSelfClueEmptyLayoutBinding? = null

    override fun onViewCreated(contentView: View?) {
        contentView?.let {
            // Binds to the `R.id.ll_content` child, not to the content view itself, so the layout
            // must contain that id.
            mBinding = NewsSelfClueEmptyLayoutBinding.bind(it.findViewById(R.id.ll_content))
            mBinding?.btnJump?.setOnClickListener {
                // Opens the search route with the dark theme and `hasAiScan` set, whatever theme
                // this view currently has.
                ARouter.getInstance().build("/selfstock/search")
                    .withString("themeColor", EThemeColor.DARK.name)
                    .withBoolean("hasAiScan", true)
                    .navigation()
            }
        }
    }

    /**
     * Theme changes are ignored, so colours stay as the layout defines them.
     */
    override fun setThemeStyle(themeStyle: EThemeColor) {

    }

    /**
     * Changes only the text; visibility stays as the last state method left it.
     */
    fun setEmptyHint(emptyHint: String) {
        mBinding?.tvContent?.apply {
            text = emptyHint
        }
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.news_self_clue_empty_layout
    }

    override fun setRefreshStatusListener(listener: OnClickListener?) {
    }

    /**
     * Hiding the root makes every child invisible, whatever visibility the child lines below give
     * them.
     */
    override fun hideLoading() {
        mRootView?.visibility = View.GONE
        mBinding?.ivIcon?.visibility = GONE
        mBinding?.pbProgressBar?.visibility = VISIBLE
        mBinding?.tvContent?.visibility = View.GONE
        mBinding?.btnJump?.visibility = View.GONE
    }

    override fun showLoading(vararg loadingHints: String) {
        mRootView?.visibility = View.VISIBLE
        mBinding?.ivIcon?.visibility = GONE
        mBinding?.pbProgressBar?.visibility = VISIBLE
        mBinding?.tvContent?.visibility = View.GONE
        mBinding?.btnJump?.visibility = View.GONE
    }

    /**
     * Hides the whole overlay once the base class has done its own normal-state handling.
     */
    override fun onNormal() {
        super.onNormal()
        mRootView?.visibility = View.GONE
    }

    override fun onNoDataFail() {
        super.onNoDataFail()
        // Overwrites any hint given through `setEmptyHint` or `onEmptyStock` with this fixed text.
        mBinding?.tvContent?.text = "暂无数据"
        mRootView?.visibility = View.VISIBLE
        mBinding?.ivIcon?.visibility = VISIBLE
        mBinding?.pbProgressBar?.visibility = GONE
        mBinding?.tvContent?.visibility = View.VISIBLE
        mBinding?.btnJump?.visibility = View.GONE
    }

    /**
     * Same layout as `onNoDataFail`, but with caller-supplied text and the jump button shown.
     */
    fun onEmptyStock(emptyHint: String) {
        mBinding?.tvContent?.text = emptyHint
        mRootView?.visibility = View.VISIBLE
        mBinding?.ivIcon?.visibility = VISIBLE
        mBinding?.pbProgressBar?.visibility = GONE
        mBinding?.tvContent?.visibility = View.VISIBLE
        mBinding?.btnJump?.visibility = View.VISIBLE
    }

    /**
     * A network failure ends in the same visible state as an empty result.
     */
    override fun onNetFail(throwable: Throwable?) {
        super.onNetFail(throwable)
        onNoDataFail()
    }
}
