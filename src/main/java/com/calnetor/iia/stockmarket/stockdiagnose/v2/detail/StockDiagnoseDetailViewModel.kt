/*
 * Loads the stock-diagnosis detail for one ticker and turns the raw beans into display-ready text
 * before handing them to observers. start records the ticker and triggers four fetch groups. Each
 * group writes only to its own LiveData: overall diagnosis, risks with trends, industry and
 * themes, and short-term trend with trend-factor overview. Each group mutates its response bean in
 * place, filling the string and span fields the screen reads, and then posts it. When callNetwork
 * takes its second lambda, the matching LiveData receives null, so observers must treat null as
 * "no data".
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail

import android.text.Spannable
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.text.CenteredImageSpan
import com.calnetor.common_utils.text.PatternUtils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.RoundBackgroundColorSpanV2
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.IServiceKt
import com.calnetor.iia.stockmarket.stockdiagnose.model.DiagnoseInfoBean
import com.calnetor.iia.stockmarket.stockdiagnose.model.IndustrySubjectBean
import com.calnetor.iia.stockmarket.stockdiagnose.model.NosBean
import com.calnetor.iia.stockmarket.stockdiagnose.model.RisksAndTrendsBean
import com.calnetor.iia.stockmarket.stockdiagnose.model.ShortTermTrendBean
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.ContentView
import com.calnetor.iia.stockmarket.utils.MarketViewUtils
import kotlinx.coroutines.async
import java.util.Locale
import kotlin.math.abs

/**
 * Holds no view references; every rich-text builder gets its context from Utils.getContext() at
 * the time of the call.
 */
class StockDiagnoseDetailViewModel : ViewModel() {

    /**
     * Created on first use, so no service object is built until a fetch actually runs.
     */
    private val api: IServiceKt by lazy {
        createApi()
    }

    /**
     * Assigned in start before any request is sent, so it names the ticker of the latest requests;
     * only this class can change it.
     */
    var curTicker: String? = null
        private set

    /**
     * Receives the diagnosis bean after its mkt, score and quality parts have been formatted, or
     * null from the second lambda.
     */
    val detailInfoRes: MutableLiveData<DiagnoseInfoBean> by lazy {
        MutableLiveData()
    }

    /**
     * Posted once per fetch with a bean that pairs the risk and trend results; either half may be
     * null on its own.
     */
    val risksAndTrendsRes: MutableLiveData<RisksAndTrendsBean> by lazy {
        MutableLiveData()
    }
    val industrySubjectRes: MutableLiveData<IndustrySubjectBean> by lazy {
        MutableLiveData()
    }
    val shortTermTrendRes: MutableLiveData<ShortTermTrendBean> by lazy {
        MutableLiveData()
    }

    /**
     * Keyed the same way as the trend-factor response; an empty map means the request returned no
     * data, while null comes from the second lambda.
     */
    val trendFactorOverviewRes: MutableLiveData<Map<String, NosBean>> by lazy {
        MutableLiveData()
    }

    /**
     * The four calls do not depend on each other's results, so their order here does not fix the
     * order in which the LiveData values arrive.
     */
    fun start(ticker: String, hasAuth: Boolean) {
        curTicker = ticker
        fetchDiagnoseOverall(ticker)
        fetchRisksAndTrends(ticker)
        fetchIndustrySubject(ticker)
        fetchShortTermTrend(ticker, hasAuth)
    }

    /**
     * Only non-null sub-beans are formatted; a missing mkt, score or quality is left as is and the
     * bean is still posted.
     */
    private fun fetchDiagnoseOverall(ticker: String) {
        callNetwork({
            // A null data field skips all formatting, and the let below then posts null.
            api.fetchDiagnoseOverall(CommonConfig.intelligenceSubUrl, ticker).data?.apply {
                mkt?.apply {
                    val context = Utils.getContext()
                    // A missing change percent is treated as 0, both for the text and for choosing
                    // the colour of the subtitle.
                    val changePcfForSubtitle = changePct ?: .0

                    //小标题带上价格和涨幅
                    subtitle = RichTextUtils.SingleBuilder(
                        context,
                        "${NumberFormatUtils.number2Round(lastPrice ?: .0, 2)} ${
                            NumberFormatUtils.anyNumber2StringWithPercentCheckNull(changePcfForSubtitle, true)
                        }"
                    )
                        .appendColorSpan2End(0, MarketViewUtils.getMarketThemeLightColorRes(changePcfForSubtitle))
                        .build()

                    //市值
                    val marketValueDouble = marketValue ?: .0
                    // Negative values are formatted from their absolute value with a minus sign
                    // added in front, e.g. -5000 becomes "-" plus the unit-formatted 5000.
                    mktValueStr = if (marketValueDouble < 0) {
                        "-${NumberFormatUtils.number2StringWithUnit(abs(marketValueDouble), 0)}"
                    } else {
                        NumberFormatUtils.number2StringWithUnit(marketValueDouble, 0)
                    }

                    // A null P/E is shown as 0 rounded to zero decimals rather than as a
                    // placeholder.
                    peStr = NumberFormatUtils.number2Round(pettm ?: .0, 0)

                    roeStr = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(roettm)

                    reportTypeStr = parseReportType(this)

                    // Net profit follows the same sign handling as market value but keeps two
                    // decimals instead of zero.
                    val netProfitForRender = nincomeAttrP ?: .0
                    //年报或季报的净利润
                    nincomeAttrPStr = if (netProfitForRender < 0) {
                        "-${NumberFormatUtils.number2StringWithUnit(abs(netProfitForRender), 2)}"
                    } else {
                        NumberFormatUtils.number2StringWithUnit(netProfitForRender, 2)
                    }
                }

                // The total score is truncated to an Int, so 87.9 becomes 87.
                score?.apply {
                    scoreInt = total?.toInt()

                    // Builds "beat X of stocks", where X is the percent formatted with zero
                    // decimals and coloured R7; a null percent shows as 0.
                    percentStr = RichTextUtils.MultiBuilder(Utils.getContext())
                        .appendText("打败了")
                        .appendColorSpan(
                            NumberFormatUtils.anyNumber2StringWithPercent(percent ?: .0, false, 0),
                            R.color.color_R7
                        )
                        .appendText("的个股")
                        .build()
                }

                quality?.apply {
                    // Blank or null messages are dropped, so they get no messageStr; they are not
                    // removed from the bean's list.
                    messages?.filter {
                        !it.message.isNullOrBlank()
                    }?.forEach {bean->
                        val resId = if(bean.rate == 1){
                            // Only rate == 1 gets the good icon; any other value, including null,
                            // gets the bad one.
                            R.drawable.stock_ic_diagnose_bp_good
                        }else{
                            R.drawable.stock_ic_diagnose_bp_bad
                        }

                        // The "<icon>" placeholder text carries the centred image span, followed
                        // by a space and the message parsed as legacy HTML.
                        bean.messageStr = RichTextUtils.MultiBuilder(Utils.getContext())
                            .appendSpanList("<icon>", CenteredImageSpan(Utils.getContext(), resId))
                            .appendText(" ")
                            .appendText(HtmlCompat.fromHtml(bean.message ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY))
                            .build()
                    }
                }
            }.let {
                // Runs whether or not data was null, so a response without data still notifies
                // observers, with null.
                detailInfoRes.postValue(it)
            }
        }, {
            // Failure path: observers get null rather than keeping a stale value.
            detailInfoRes.postValue(null)
        })
    }

    /**
     * Maps report-type codes to labels: S1 is the interim report, CQ3 the third-quarter report, A
     * becomes the bean's year followed by the year character, Q1 stays Q1, and anything else,
     * including a null bean, gives null.
     */
    private fun parseReportType(marketBean: DiagnoseInfoBean.MKTBean?): String? {
        return when (marketBean?.reportType) {
            "S1" -> "中报"
            "CQ3" -> "三季报"
            "A" -> "${marketBean.year}年"
            "Q1" -> "Q1"
            else -> null
        }
    }

    /**
     * Risks and trends are requested at the same time and combined into a single post, so the page
     * shows both together.
     */
    private fun fetchRisksAndTrends(ticker: String) {
        callNetwork({

            //分别获取风险数据和趋势数据
            val risksDataDeferred = viewModelScope.async {
                // Both deferreds are started in viewModelScope before either is awaited, so the
                // two requests overlap.
                fetchRisksResult(ticker)
            }
            val trendDataDeferred = viewModelScope.async {
                fetchTrendResult(ticker)
            }

            //先显示风险点
            risksDataDeferred.await()?.apply {
                // The risk text is the type name in bold style followed by a full-width colon,
                // then the plain comment.
                performance = RichTextUtils.MultiBuilder(Utils.getContext())
                    .appendStyleSpan("${typeCn}：", R.style.text_t3_h20_bold)
                    .appendText(comment)
                    .build()
            }.let { risksData ->

                //再将风险点和趋势点放在同一个页面
                trendDataDeferred
                    .await()
                    ?.apply {
                        // A null comment becomes an empty HTML string, so commentStr is never null
                        // once trend data exists.
                        commentStr = HtmlCompat.fromHtml(comment ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                        // The bold heading is the plain-text part of the comment before its first
                        // full-width comma.
                        boldFonts = parseBoldFonts(comment)
                    }.let { trendData ->

                        val bean = RisksAndTrendsBean(risksData, trendData)

                        // RisksAndTrendsBean is built even when both halves are null.
                        risksAndTrendsRes.postValue(bean)
                    }
            }
        }, {
            // Failure path: posts null instead of a partial bean.
            risksAndTrendsRes.postValue(null)
        })
    }

    /**
     * Returns the text before the first full-width comma, passed through PatternUtils.replace with
     * the tag pattern and an empty replacement; null input gives null.
     */
    private fun parseBoldFonts(str: String?): String? {
        // split always yields at least one element, so for non-null input firstOrNull is not null:
        // "A，B" gives "A", and text without a comma is kept whole.
        if (str != null) {
            // The split looks for the full-width comma "，", not the ASCII one, so text separated
            // only by ASCII commas stays a single segment.
            str.split("，")
                .firstOrNull()
                ?.apply {
                    // Returns from parseBoldFonts itself, since apply's lambda is inline.
                    return PatternUtils.newInstance().replace("<[^>]+>", this, "").toString()
                }
        }
        return null
    }

    /**
     * Builds both plate lists and the list of comment blocks on the bean, then posts the bean, or
     * null when data is absent.
     */
    private fun fetchIndustrySubject(ticker: String) {
        callNetwork({
            // The lists are rebuilt from the response on each call, so nothing from an earlier
            // ticker carries over.
            api.fetchIndustrySubject(CommonConfig.intelligenceSubUrl, ticker).data?.apply {

                //相关板块
                industryList = industryInfo?.mapIndexed { index, item ->
                    ContentView.PlateContentBean().apply {
                        // Industry entries use the index symbol as id and the type "industry";
                        // theme entries below use "theme".
                        id = item.indexSymbol
                        // The type string tells the two kinds of plate apart, since both lists
                        // hold the same PlateContentBean class.
                        type = "industry"
                        title = item.industryName
                        content = RichTextUtils.SingleBuilder(Utils.getContext(),
                            NumberFormatUtils.anyNumber2StringWithPercentCheckNull(item.chg, true))
                            .appendColorSpan2End(0, MarketViewUtils.getMarketThemeLightColorRes(item.chg ?: .0))
                            .build()
                        // Level is the one-based position in the response, so the first industry
                        // has level 1.
                        level = index + 1
                    }
                }

                //热点题材
                subjectList = changeAreaTheme?.mapIndexed { index, item ->
                    ContentView.PlateContentBean().apply {
                        // Theme entries also carry the response tag, which industry entries do not
                        // set.
                        id = item.themeID
                        type = "theme"
                        level = index + 1
                        tag = item.tag
                        title = item.themeName
                        content = RichTextUtils.SingleBuilder(Utils.getContext(),
                            NumberFormatUtils.anyNumber2StringWithPercentCheckNull(item.chgPct, true))
                            .appendColorSpan2End(0, MarketViewUtils.getMarketThemeLightColorRes(item.chgPct ?: .0))
                            .build()
                    }
                }

                // Comment blocks are added in a fixed order: industry comment, then theme comment,
                // then most-related comment, each only when it is non-null.
                val copyList = mutableListOf<CharSequence>()

                // Industry comment is parsed as legacy HTML without further styling.
                industryComment?.apply {
                    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).let {
                        copyList.add(it)
                    }
                }

                //异动简评
                themeComment?.apply {
                    // themeComment is only read when it is non-null, so the builder always gets a
                    // second line of text.
                    val ss = RichTextUtils.MultiBuilder(Utils.getContext())
                    // The "今日异动" badge and the HH:mm time badge appear only when time is positive;
                    // a null time counts as 0 and shows no badges.
                    if ((time ?: 0L) > 0) {
                        ss.appendSpanList(
                            "今日异动",
                            RoundBackgroundColorSpanV2.Builder()
                                .backgroundColor(R.color.color_R7)
                                .textColor(R.color.color_W1)
                                .textSize(12F)
                                .radius(2F)
                                .padding(-2F)
                                .heightMinus(1F)
                                .build()
                        )
                            .appendSpanList(
                                IiaTimeManager.format(Locale.CHINA, "HH:mm", time ?: 0L),
                                RoundBackgroundColorSpanV2.Builder()
                                    .backgroundColor(R.color.color_DFE3ED)
                                    .textColor(R.color.color_H20)
                                    .textSize(12F)
                                    .radius(2F)
                                    .padding(-2F)
                                    .heightMinus(1F)
                                    .build()
                            )
                            .appendText(" ")
                    }
                    // The comment text goes through the stock-tag parsing of parseSecondText, not
                    // plain HTML parsing.
                    ss.appendText(themeComment?.parseSecondText())
                    copyList.add(ss.build())
                }

                // Most-related comment is parsed as legacy HTML like the industry comment.
                mostRelatedComment?.apply {
                    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).let {
                        copyList.add(it)
                    }
                }

                // Assigned even when empty, so observers get an empty list rather than null when
                // all three comments are missing.
                performanceList = copyList
            }.let {
                // A null data field posts null, the same value as the failure path.
                industrySubjectRes.postValue(it)
            }

        }, {
            // Failure path: clears the industry and theme section with null.
            industrySubjectRes.postValue(null)
        })
    }

    /**
     * Null input gives null; otherwise "stock" tags are processed, the text is re-parsed as legacy
     * HTML, cast to Spannable and passed to removeUnderlines.
     */
    private fun String?.parseSecondText(): Spannable? {
        if (this == null) {
            return null
        }
        // The cast to Spannable relies on what HtmlCompat.fromHtml returns; a different return
        // type would throw here.
        return StockClickRichTextUtils.removeUnderlines(
            HtmlCompat
                .fromHtml(
                    StockClickRichTextUtils.parseTagText(Utils.getContext(), this, "stock").toString(),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ) as Spannable
        )
    }

    /**
     * Sends the two short-term requests one after the other; each posts to its own LiveData.
     */
    private fun fetchShortTermTrend(ticker: String, hasAuth: Boolean) {
        innerFetchTrendFactorOverview(ticker, hasAuth)
        innerFetchShortTermTrend(ticker)
    }

    /**
     * hasAuth is checked inside the callNetwork block, so a caller without access gets no post
     * from this method at all.
     */
    private fun innerFetchTrendFactorOverview(ticker: String, hasAuth: Boolean) {
        callNetwork({
            // Returns from the lambda only, leaving trendFactorOverviewRes untouched, not even set
            // to null.
            if (!hasAuth) {
                return@callNetwork
            }
            // Every non-null value in the response map gets its own four-item nosList; null values
            // are skipped.
            api.fetchTrendFactorOverview(CommonConfig.intelligenceSubUrl, ticker).data?.also { response ->
                response.forEach { (_, nos) ->
                    nos?.apply {
                        // Items are always in this order: rises above 5%, average daily turnover,
                        // beta, RPS60.
                        nosList = listOf(
                            NosBean.ItemBean().apply {
                                name = "涨幅超过5%"
                                // Missing counts show "--": stockRiseTimes 3 with marketRiseTimes
                                // null gives "3次" and "市场平均--次".
                                value = "${stockRiseTimes ?: "--"}次"
                                desc = risePerformance
                                avg = "市场平均${marketRiseTimes ?: "--"}次"
                            },
                            NosBean.ItemBean().apply {
                                name = "日均换手率"
                                // Turnover values are formatted as percentages with one decimal; a
                                // missing value shows "--".
                                value = stockAvgVol?.let {
                                    NumberFormatUtils.anyNumber2StringWithPercent(it, false, 1)
                                } ?: "--"
                                desc = volPerformance
                                avg = marketAvgVol?.let {
                                    NumberFormatUtils.anyNumber2StringWithPercent(it, false, 1)
                                }.let {
                                    "市场平均${it ?: "--"}"
                                }
                            },
                            NosBean.ItemBean().apply {
                                name = "β系数"
                                value = stockBeta?.let {
                                    NumberFormatUtils.number2Round(it, 1)
                                } ?: "--"
                                desc = betaPerformance
                                // Only the beta and RPS60 items carry a prompt; the first two
                                // leave it unset.
                                prompt =
                                    "β系数是一种风险指数，指个股相对于大盘走势的敏感性，以贝塔系数为1.1为例，大盘上涨10%时，个股上涨11%"
                            },
                            NosBean.ItemBean().apply {
                                name = "RPS60"
                                value = stockRps?.let {
                                    NumberFormatUtils.anyNumber2StringWithPercent(
                                        it, false, 1
                                    )
                                } ?: "--"
                                desc = rpsPerformance
                                prompt = "相对价格强弱，以RPS60为88%为例，指该股票在过去60个交易的涨幅超过了市场上88%的个股，走势强劲。"
                            }
                        )
                    }
                }
            }.let {
                // A null data field becomes an empty map, so observers can tell "no data" (empty)
                // from a failure (null).
                trendFactorOverviewRes.postValue(it ?: mapOf())
            }
        }, {
            // Failure path: posts null.
            trendFactorOverviewRes.postValue(null)
        })
    }

    /**
     * The K-line and tech-aspect requests run together and are combined into one
     * ShortTermTrendBean.
     */
    private fun innerFetchShortTermTrend(ticker: String) {
        callNetwork({

            //k线信息
            val klineDataDeferred = viewModelScope.async {
                // Both deferreds start in viewModelScope before either is awaited, so the requests
                // overlap.
                fetchKlineResult(ticker)
            }
            //技术面因子拟合度
            val techAspectDeferred = viewModelScope.async {
                fetchTechAspectResult(ticker)
            }

            // Text is added only when K-line data exists; a null result is passed on as null.
            klineDataDeferred.await()?.apply {
                // The description names the stock by shortName and fixes the comparison window at
                // three months and the similarity threshold at 80%.
                performance = "根据${shortName}近3月K线形态与历史上个股相似K线对照，" +
                        "达到80%相似度的个股来估算涨跌幅："

                val context = Utils.getContext()
                // The 20-day forecast is coloured by its sign, with a null forecast treated as 0
                // for choosing the colour.
                forecastStr = RichTextUtils.MultiBuilder(context)
                    .appendText("估算未来20日涨跌幅为")
                    .appendColorSpan(
                        NumberFormatUtils.anyNumber2StringWithPercentCheckNull(forecast),
                        MarketViewUtils.getMarketThemeLightColorRes(forecast ?: .0)
                    )
                    .build()
            }.let { klineBean ->

                val techAspectList = techAspectDeferred.await()
                    ?.let { techAspect ->
                        if (techAspect.size > 3) {
                            // At most three tech-aspect items are kept: five items become the
                            // first three, and three or fewer are kept as they are.
                            techAspect.subList(0, 3)
                        } else {
                            techAspect
                        }
                    }

                // The bean is built even when both parts are null.
                ShortTermTrendBean(klineBean, techAspectList)
            }.run {

                // Exactly one post per successful run, carrying the combined bean.
                shortTermTrendRes.postValue(this)

            }
        }, {
            // Failure path: posts null in place of the combined bean.
            shortTermTrendRes.postValue(null)
        })
    }

}
