package com.calnetor.iia.stockmarket.marketv2.hs.segment

import android.graphics.Color
import android.graphics.Rect
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.recttree.RectTreeMapModel
import com.calnetor.iia.module_common.view.recttree.RectangleTreeMapRectCalculator
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.IService
import com.calnetor.irr.rrp_api.robotmarket.bean.NewAreaMsg
import io.reactivex.disposables.Disposable
import kotlin.math.abs

/**
 * Data of the segment card: the industry (page 0) and concept (page 1) segments' moves, each laid
 * out as two tree maps, rises and falls, the block area following the size of the move.
 */
class SegmentViewModel : ViewModel() {

    private val service: IService by lazy { ApiServiceGenerator.createService(IService::class.java) }

    /** The request in flight for each type, disposed when a newer one starts or the model is cleared. */
    private val requests = HashMap<String, Disposable>()

    /** The summary line above the pages. */
    val segmentMsgCardData = MutableLiveData<NewAreaMsg?>()
    val segmentIndustryBriefData = MutableLiveData<SegmentItemBean?>()
    val segmentConceptBriefData = MutableLiveData<SegmentItemBean?>()

    /** The page shown: 0 industry, 1 concept. */
    var curPage = 0
        private set

    fun onPageSelected(position: Int) {
        curPage = position
        request()
    }

    /** Loads the page shown. */
    fun request() {
        if (curPage == 0) fetch("industry", segmentIndustryBriefData) else fetch("theme", segmentConceptBriefData)
    }

    private fun fetch(type: String, target: MutableLiveData<SegmentItemBean?>) {
        requests.put(type, service.fetchHsSegmentBrief(CommonConfig.INSTANCE.marketAdvSubUrl, type)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe({ bean ->
                val data = bean.data
                if (bean.code != 1 || data == null) {
                    target.value = null
                    return@subscribe
                }
                val up = data.up.orEmpty().sortedByDescending { it.chgPct }.map { toModel(it.shortNM, it.ticker, it.chgPct) }
                val down = data.down.orEmpty().sortedBy { it.chgPct }.map { toModel(it.shortNM, it.ticker, it.chgPct) }
                val bounds = Rect(0, 0, ScreenUtils.getScreenWidth(Utils.getContext()).toInt() - ScreenUtils.dp2px(30f), ScreenUtils.dp2px(100f))
                target.value = SegmentItemBean(up, down,
                    RectangleTreeMapRectCalculator.calcRects(bounds, up),
                    RectangleTreeMapRectCalculator.calcRects(bounds, down))
            }, {
                target.value = null
            }))?.dispose()
    }

    override fun onCleared() {
        requests.values.forEach { it.dispose() }
        super.onCleared()
    }

    /** A block: the name and move, area by the size of the move, red for a rise, teal for a fall. */
    private fun toModel(name: String?, ticker: String?, chgPct: Double) = RectTreeMapModel().apply {
        desc = "${name ?: "--"}\n${NumberFormatUtils.anyNumber2StringWithPercentCheckNull(chgPct)}"
        value = abs(chgPct.toFloat())
        param = ticker ?: ""
        param2 = name ?: ""
        color = if (chgPct >= 0.0) ContextCompat.getColor(Utils.getContext(), R.color.chart_market_red_light) else Color.parseColor("#49c8b9")
    }
}
