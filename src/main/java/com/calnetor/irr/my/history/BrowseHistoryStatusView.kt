/*
 * Shows a status layer for the browse-history list that switches between a loading indicator and
 * an empty group by toggling its children and its own visibility. The base status view drives the
 * state methods. The child references are filled only in onViewCreated and stay null before it, so
 * a state call made earlier changes only this view's own visibility.
 */
package com.calnetor.irr.my.history

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.statusview.BaseStatusView
import com.calnetor.irr.my.R

class BrowseHistoryStatusView(context: Context, attrs: AttributeSet) : BaseStatusView(context, attrs) {

    private var loadingView: View? = null
    private var emptyView: View? = null
    private var ivStatus: View? = null

    override fun setThemeStyle(themeStyle: EThemeColor) {
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.my_browse_history_status_view_layout
    }

    override fun onViewCreated(view: View?) {
        loadingView = view?.findViewById(R.id.loadingView)
        emptyView = view?.findViewById(R.id.groupEmpty)
        ivStatus = view?.findViewById(R.id.ivStatus)
    }

    /**
     * The listener is bound only if onViewCreated already found ivStatus; otherwise it is dropped
     * without error.
     */
    override fun setRefreshStatusListener(listener: View.OnClickListener?) {
        ivStatus?.let { status ->
            RxJavaUtils.viewClick(status) {
                listener?.onClick(it)
            }
        }
    }

    override fun hideLoading() {
        loadingView?.visibility = View.GONE
    }

    override fun onNormal() {
        super.onNormal()
        visibility = View.GONE
        emptyView?.visibility = View.GONE
        loadingView?.visibility = View.GONE
    }

    override fun onNoDataFail() {
        super.onNoDataFail()
        visibility = View.VISIBLE
        loadingView?.visibility = View.GONE
        emptyView?.visibility = View.VISIBLE
    }

    /**
     * A network failure reuses the empty group, so it looks the same as having no data.
     */
    override fun onNetFail(error: Throwable?) {
        super.onNetFail(error)
        visibility = View.VISIBLE
        loadingView?.visibility = View.GONE
        emptyView?.visibility = View.VISIBLE
    }

    override fun showLoading(vararg args: String?) {
        visibility = View.VISIBLE
        loadingView?.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
    }
}
