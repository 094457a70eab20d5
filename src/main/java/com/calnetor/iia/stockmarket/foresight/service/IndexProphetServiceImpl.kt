/*
 * Loads index champion records from a remote API, either as an RxJava Observable or from a suspend
 * function. Both calls go through the same lazily built service and the same sub URL from
 * CommonConfig. Only the suspend path fills the display strings, through parseChampionshipData.
 */
package com.calnetor.iia.stockmarket.foresight.service

import android.content.Context
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.common.IServiceKt
import com.calnetor.irr.rrp_api.index.prophet.IIndexProphetService
import com.calnetor.irr.rrp_api.index.prophet.bean.IndexChampionBean
import io.reactivex.Observable

class IndexProphetServiceImpl : IIndexProphetService {
    /**
     * Built on first use, so creating this service object makes no network setup.
     */
    private val api: IServiceKt by lazy {
        ApiServiceGenerator.createService(IServiceKt::class.java)
    }

    /**
     * Unlike the suspend variant, this path leaves accChgPctStr and dimensionStr unset. It only
     * casts the response data to a mutable list.
     */
    override fun fetchIndexChampionship(): Observable<MutableList<IndexChampionBean>> {
        return api.fetchIndexChampionship(CommonConfig.getRrpMammonSubUrl())
            .compose(RxJavaUtils.observableIoToMain())
            .map { t -> t.data as MutableList<IndexChampionBean> }
    }

    override suspend fun fetchIndexChampionshipKt(): List<IndexChampionBean>? {
        // Returns null when the response has no data. Otherwise each item is changed in place and
        // the same list is returned.
        return api.fetchIndexChampionshipKt(CommonConfig.getRrpMammonSubUrl()).data
            ?.apply {
                forEach {
                    parseChampionshipData(it)
                }
            }
    }

    private fun parseChampionshipData(it: IndexChampionBean) {
        // A null accChgPct is formatted as 0.0 rather than left empty.
        it.accChgPctStr = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it.accChgPct ?: 0.0, true)
        // Any dimension other than the four listed gets an empty label.
        it.dimensionStr = when (it.dimension) {
            "week" -> "周冠军"
            "year" -> "年冠军"
            "month" -> "月冠军"
            "quarter" -> "季冠军"
            else -> ""
        }
    }

    override fun init(context: Context) {
    }
}
