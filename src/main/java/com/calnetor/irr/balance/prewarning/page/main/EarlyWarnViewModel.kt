/*
 * Fetches three sets of early-warning risk data through callNetwork and adds display strings and
 * styled spans to each result. Each fetch follows the same path: it makes a request with
 * CommonConfig's adventureSubUrl, fills the display fields on the response in place, and posts the
 * result to its own LiveData. On failure it prints the stack trace and posts null. All three share
 * getChgPctColor, which picks a color resource from the sign of a change value. The fetches don't
 * depend on each other.
 */
package com.calnetor.irr.balance.prewarning.page.main

import android.graphics.Color
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.common.ApiService
import com.calnetor.irr.balance.common.createApiService
import com.calnetor.irr.balance.common.beans.Industry
import com.calnetor.irr.balance.prewarning.bean.EarlyScoresBean
import com.calnetor.irr.balance.prewarning.bean.RiskStockBean
import com.calnetor.irr.balance.prewarning.bean.RiskStocksTop10Bean

class EarlyWarnViewModel : ViewModel() {

    /**
     * Null here means either the request failed or the response had no data, so an observer can't
     * tell the two cases apart from the value alone.
     */
    val riskStocksTop10Res: MutableLiveData<RiskStocksTop10Bean?> by lazy {
        MutableLiveData<RiskStocksTop10Bean?>()
    }
    /**
     * Holds only the rank list of the warning response, not the whole bean.
     */
    val riskStocksWarnRes: MutableLiveData<List<RiskStockBean?>?> by lazy {
        MutableLiveData<List<RiskStockBean?>?>()
    }
    val earlyScoresRes: MutableLiveData<EarlyScoresBean?> by lazy {
        MutableLiveData<EarlyScoresBean?>()
    }

    /**
     * Created on the first fetch and reused by the later ones.
     */
    private val api: ApiService by lazy {
        createApiService()
    }


    fun fetchRiskStocksTop10() {
        callNetwork({
            val fetchData = api.fetchRiskStocksTop10(CommonConfig.INSTANCE.adventureSubUrl).data
            fetchData?.let { data ->
                data.updateRemindStr = "${data.updateTime}更新"
                // A missing optionalCount counts as zero, so the suffix is added only for a
                // positive count; for example, 3 appends " 有3只自选上榜".
                val optionalCount = data.optionalCount ?: 0
                if (optionalCount > 0) {
                    data.updateRemindStr += " 有${optionalCount}只自选上榜"
                }
                // The title counts the ranks actually returned, so a null rank list gives
                // "高风险个股TOP 0".
                val size = data.rank?.size ?: 0
                data.topTitle = "高风险个股TOP $size"

                // The percentage text falls back to 0.0, but the color is chosen from the raw
                // value, so a null accRet1w shows as a zero percentage in the default color.
                data.rank?.forEach { rsb ->
                    rsb.accRet1wStr = RichTextUtils.SingleBuilder(
                        Utils.getContext(),
                        NumberFormatUtils.anyNumber2StringWithPercent(rsb.accRet1w ?: 0.0, true)
                    )
                        .appendColorSpan2End(0, getChgPctColor(rsb.accRet1w))
                        .build()

                    rsb.demonScoreStr = RichTextUtils.MultiBuilder(Utils.getContext())
                        .appendStyleSpan(NumberFormatUtils.number2RoundCheckNull(rsb.score), R.style.early_warn_top10_score_style)
                        .appendText(" 分")
                        .build()

                    val industryChgPct = NumberFormatUtils.anyNumber2StringWithPercent(
                        rsb.induChgPctW ?: 0.0,
                        true
                    )
                    // Missing industry index and name become empty strings, and a missing weekly
                    // change becomes 0.0.
                    rsb.industryBean = Industry(
                        rsb.industryIndex ?: "",
                        rsb.industryName ?: "",
                        rsb.induChgPctW ?: 0.0,
                        industryChgPct
                    )
                }
            }
            // Posted even when data is null, so observers receive null in that case too.
            riskStocksTop10Res.postValue(fetchData)
        }, {
            it.printStackTrace()
            riskStocksTop10Res.postValue(null)
        })
    }


    fun fetchRiskStocksWarn() {
        callNetwork({
            val fetchData = api.fetchRiskStocksWarn(CommonConfig.INSTANCE.adventureSubUrl).data
            val list = fetchData?.rank
            if (fetchData != null && list != null) {
                // Each stock's index is its list position, starting at 0.
                list.forEachIndexed { index, rs ->
                    rs.index = index
                    rs.accRet1wStr = RichTextUtils.SingleBuilder(
                        Utils.getContext(),
                        NumberFormatUtils.anyNumber2StringWithPercent(rs.accRet1w ?: 0.0, true)
                    )
                        .appendColorSpan2End(0, getChgPctColor(rs.accRet1w))
                        .build()
                    // Unlike the top-10 list, this score is plain text, with no style span and no
                    // " 分" suffix.
                    rs.demonScoreStr = NumberFormatUtils.number2RoundCheckNull(rs.score)
                }
            }
            // Only the rank list is posted; the rest of the response is dropped.
            riskStocksWarnRes.postValue(list)
        }, {
            it.printStackTrace()
            riskStocksWarnRes.postValue(null)
        })
    }


    fun fetchEarlyScores() {
        callNetwork({
            val fetchData = api.fetchEarlyScores(CommonConfig.INSTANCE.adventureSubUrl).data
            // A missing fallCount shows as "--", still colored #FFBB00 at 24sp and followed by "
            // 只".
            fetchData?.let { data ->
                data.fallCountStr = RichTextUtils.MultiBuilder(Utils.getContext())
                    .appendSpanList(
                        data.fallCount?.toString() ?: "--",
                        ForegroundColorSpan(Color.parseColor("#FFBB00")),
                        AbsoluteSizeSpan(ScreenUtils.sp2px(24f))
                    )
                    .appendText(" 只")
                    .build()

                // The message falls back to "暂无数据"; non-null tags are applied in order, each only
                // while the builder's hasNext() returns true, and each is colored color_H20.
                data.tipsStr = RichTextUtils.ReplaceBuilder(Utils.getContext(), data.riskDefence?.message ?: "暂无数据").apply {
                    data.riskDefence?.tags?.filterNotNull()?.forEach { tag ->
                        if (hasNext()) {
                            replaceTagWithColor("tag", tag.targetName ?: "", R.color.color_H20)
                        }
                    }
                }.build()

                // getChgPctColor returns a resource id, so ContextCompat.getColor resolves it to
                // the color value that ForegroundColorSpan needs.
                data.chgPctStr = RichTextUtils.MultiBuilder(Utils.getContext())
                    .appendText("近一周累计涨幅：")
                    .appendSpanList(
                        NumberFormatUtils.anyNumber2StringWithPercent(data.chgPct ?: 0.0, true),
                        ForegroundColorSpan(ContextCompat.getColor(Utils.getContext(), getChgPctColor(data.chgPct ?: 0.0))),
                        AbsoluteSizeSpan(ScreenUtils.sp2px(24f))
                    )
                    .build()

                // For example, a missing selectedDate gives "--入选".
                data.selectedDateStr = "${data.selectedDate ?: "--"}入选"
            }
            earlyScoresRes.postValue(fetchData)
        }, {
            it.printStackTrace()
            earlyScoresRes.postValue(null)
        })
    }


    /**
     * Returns a resource id, not a color value. Positive maps to zhang and negative to die; null,
     * zero and NaN fall through to the default, since NaN fails both comparisons.
     */
    private fun getChgPctColor(chgPct: Double?): Int {
        return when {
            null == chgPct -> R.color.tc_market_default_light
            chgPct > 0 -> R.color.tc_market_zhang_light
            chgPct < 0 -> R.color.tc_market_die_light
            else -> R.color.tc_market_default_light
        }
    }

}
