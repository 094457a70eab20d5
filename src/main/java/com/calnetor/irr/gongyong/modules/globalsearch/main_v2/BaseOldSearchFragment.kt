package com.calnetor.irr.gongyong.modules.globalsearch.main_v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.iia.search.common.beans.ComplexSearchBean
import com.calnetor.iia.search.v2.main.BaseSearchFragment
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailManager
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailService

/**
 * A result tab of the global search ([SearchMainActivity]) that asks gongyong's services: it
 * searches each keyword the screen hands its tabs, sends its requests through a [DataDetailManager]
 * whose replies land in its [DataDetailService], and shows loading, no data and failure in its
 * layout's status view, or in one laid over its content.
 */
abstract class BaseOldSearchFragment : BaseSearchFragment(), NetCallBack, NetCallBack.InitService {

    private var statusView: StatusView? = null
    private var requestManager: DataDetailManager? = null
    private var dataDetailService: DataDetailService? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val content = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        // A layout with a status view of its own shows the states there.
        (content.findViewById<View>(R.id.common_status_view) as? StatusView)?.let {
            statusView = it.apply { visibility = View.GONE }
            return content
        }
        val frame = FrameLayout(inflater.context)
        frame.addView(content, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        statusView = StatusView(inflater.context).bindContainerView(content).also {
            it.visibility = View.GONE
            frame.addView(it, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
        return frame
    }

    fun getRequestManager(): DataDetailManager = requestManager ?: DataDetailManager().also { requestManager = it }

    fun getDataDetailService(): DataDetailService = dataDetailService ?: DataDetailService().also { dataDetailService = it }

    override fun initService(): BaseBusinessProcess = getDataDetailService()

    override fun networkFinished(operationType: String?, business: BaseBusinessProcess?, code: Int, message: String?) {
    }

    /** The basic info of the result the search was opened from, as its caller handed it in. */
    fun getExternalKMap(): ComplexSearchBean.KMapBasicInfo? = (activity as? SearchMainActivity)?.kMapInfo

    fun setRefreshStatusListener(listener: View.OnClickListener) {
        statusView?.setRefreshStatusListener(listener)
    }

    fun showLoading() {
        statusView?.apply { visibility = View.VISIBLE }?.showLoading()
    }

    fun hideLoading() {
        statusView?.hideLoading()
        statusView?.visibility = View.GONE
    }

    fun onNoDataFail() {
        statusView?.apply { visibility = View.VISIBLE }?.onNoDataFail()
    }

    fun onNetFail(throwable: Throwable?) {
        statusView?.apply { visibility = View.VISIBLE }?.onNetFail(throwable)
    }
}
