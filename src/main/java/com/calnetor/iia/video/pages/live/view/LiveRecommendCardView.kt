/*
 * Shows a recommendation card holding two LiveCardView entries and a link for more. onViewCreated
 * binds the layout from ll_content, routes the link to a list page with tracking, and gives both
 * children the same blockClick, so each item tap is tracked with its bean. setBean passes the
 * first two lives of a ListBean to the children, and a missing entry binds null, which hides that
 * child's bottom area. The loading and status callbacks do nothing.
 */
package com.calnetor.iia.video.pages.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.video.R
import com.calnetor.iia.video.databinding.VideoLiveRecommendCardLayoutBinding
import com.calnetor.iia.video.net.bean.ListBean
import com.calnetor.iia.video.utils.VideoTrackUtils
import com.calnetor.iia.video.widget.BaseVideoItemCard
import com.calnetor.irr.rrp_api.video.bean.LiveBean
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class LiveRecommendCardView : BaseVideoItemCard {

    private var binding: VideoLiveRecommendCardLayoutBinding? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayout(): Int {
        return R.layout.video_live_recommend_card_layout
    }

    override fun onViewCreated(view: View?) {
        // If the view or ll_content is missing, binding stays null, so the click setup here and
        // every later setBean call do nothing.
        if(view == null) return
        val llContent = view.findViewById<View?>(R.id.ll_content)
        if(llContent == null) return
        binding = VideoLiveRecommendCardLayoutBinding.bind(llContent)

        binding?.tvMore?.setOnClickListener {
            ARouter.getInstance()
                .build("/rrpvideo/live/list")
                .navigation()
            VideoTrackUtils.clickLiveMoreTrack()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val function: (bean: LiveBean) -> Unit = { e ->
            VideoTrackUtils.clickLiveItemTrack(e)
        }
        binding?.live1?.blockClick = function
        binding?.live2?.blockClick = function
    }

    /**
     * Entries beyond index 1 are ignored, and getOrNull yields null for shorter or null lists.
     */
    override fun setBean(position: Int, bean: ListBean?) {
        binding?.live1?.renderLive(bean?.lives?.getOrNull(0))
        binding?.live2?.renderLive(bean?.lives?.getOrNull(1))
    }

    private fun LiveCardView.renderLive(liveData: LiveBean?) {
        bindData(liveData)
    }

    override fun destroy() {

    }

    override fun showLoading(vararg msg: String?) {
    }

    override fun hideLoading() {
    }

    override fun onNetFail(ex: Throwable?) {
    }

    override fun onNoDataFail() {
    }

    override fun onNormal() {
    }

    /**
     * This card always reports false here.
     */
    override fun isNormal(): Boolean {
        return false
    }

    override fun setRefreshStatusListener(offlineClickListener: OnClickListener?) {
    }
}
