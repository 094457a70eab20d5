/*
 * Loads one page of points-usage records and turns each record into display strings before passing
 * the list to the paging base class. startRequest forwards the requested page to
 * fetchPointsUseList, which calls the API inside callNetwork. On success every bean gets its date,
 * points and title text filled in. On failure an empty list is delivered instead.
 */
package com.calnetor.irr.balance.points.detail.use

import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.common.ApiService
import com.calnetor.irr.balance.common.ApiServiceManager
import java.util.Locale

class PointsUseViewModel : BasePageViewModel<PointUseBean>() {
    private val api by lazy {
        ApiServiceManager.getApiService(ApiService::class.java)
    }

    override fun startRequest(page: Int) {
        fetchPointsUseList(page)
    }

    private fun fetchPointsUseList(page: Int) {
        callNetwork({
            val result = api.fetchPointsUseList(CommonConfig.INSTANCE.rrpMammonSubUrl, page = page)
            val list = result.data?.list ?: arrayListOf()
            // One formatter is built per response and reused for every bean; a missing usage time
            // is formatted as time 0.
            val sdf = IiaTimeManager.getSafeDateFomat(Locale.CHINA, "yyyy-MM-dd HH:mm:ss")
            list.forEach { bean ->
                bean.dateStr = sdf.format(bean.usageTime ?: 0L)
                // The amount is shown as a negative number, so 30 points becomes -30, coloured G3
                // from index 0 to the end.
                bean.pointStr =
                    RichTextUtils.SingleBuilder(Utils.getContext(), "-${bean.points}").appendColorSpan2End(0, R.color.color_G3).build()

                val rewardName = RichTextUtils.SingleBuilder(Utils.getContext(), bean.rewardName ?: "--")
                // Only reward types 4, 5 and 10 colour the name B13; other types keep plain text.
                // A missing name shows as --.
                when (bean.rewardType) {
                    4 -> {
                        rewardName.appendColorSpan2End(0, R.color.color_B13)
                    }
                    5 -> {
                        rewardName.appendColorSpan2End(0, R.color.color_B13)
                    }
                    10 -> {
                        rewardName.appendColorSpan2End(0, R.color.color_B13)
                    }
                    else -> {

                    }
                }
                bean.titleStr = rewardName.build()
            }
            onNewDataList(list, Int.MAX_VALUE)
        }, {
            onNewDataList(arrayListOf(), Int.MAX_VALUE)
        })
    }
}
