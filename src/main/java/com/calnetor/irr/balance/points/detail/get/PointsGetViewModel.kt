/*
 * Loads earned-points records page by page and fills in their display strings before passing them
 * to the paging base. Each record gets its name as its title, its obtain time formatted as
 * yyyy-MM-dd HH:mm:ss, and its points as a colored "+N" span. A response without a list and a
 * failed call both deliver an empty list, and both pass Int.MAX_VALUE as the second argument.
 */
package com.calnetor.irr.balance.points.detail.get

import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.common.ApiService
import java.util.Locale

class PointsGetViewModel: BasePageViewModel<PointGetBean>() {

    /**
     * The service is created lazily on the first request and then reused.
     */
    private val api: ApiService by lazy { ApiServiceGenerator.createService(ApiService::class.java) }

    override fun startRequest(page: Int) {
        fetchPointsGetList(page)
    }
    private fun fetchPointsGetList(page: Int) {
        // apply changes each bean in place and returns the same list. A null data or list falls
        // through to an empty list.
        callNetwork({ val list = api.fetchPointsGetList(CommonConfig.INSTANCE.rrpMammonSubUrl, page).data?.list?.apply {
            val fmt = IiaTimeManager.getSafeDateFomat(Locale.CHINA, "yyyy-MM-dd HH:mm:ss")
            forEach {
                it.titleStr = it.name
                // A missing obtainTime falls back to 0, the epoch, so the record is still shown.
                it.dateStr = fmt.format(it.obtainTime ?: 0L)
                it.pointStr = RichTextUtils.SingleBuilder(Utils.getContext(), "+${it.points}")
                        .appendColorSpan2End(0, R.color.color_R7)
                        .build()
            }
        } ?: arrayListOf()
            onNewDataList(list, Int.MAX_VALUE)
        }, {
            onNewDataList(arrayListOf(), Int.MAX_VALUE)
        })
    }
}
