/*
 * Fetches a diagnosis score for the card's target ticker on an IO coroutine, fills in the bean's
 * display text fields (tips, description, percent and message), and then passes the bean to
 * setContentData. If the ticker is blank or anything fails, setContentData receives null instead.
 * Calling refresh repeats the whole fetch and rebuild.
 */
package com.calnetor.iia.stockmarket.chat.cards.diagnose.score

import androidx.core.text.HtmlCompat

import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.chat.cards.BaseCardBean
import com.calnetor.iia.stockmarket.chat.cards.BaseChatViewModel
import com.calnetor.iia.stockmarket.common.IServiceKt
import com.calnetor.iia.stockmarket.common.bean.response.AiChatDiagnoseScoreBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.math.abs

class DiagnoseScoreCardViewModel(data: BaseCardBean?) : BaseChatViewModel<AiChatDiagnoseScoreBean>(data) {

    private val api: IServiceKt by lazy {
        ApiServiceGenerator.createService(IServiceKt::class.java)
    }

    override fun start() {
        // The network request and all text building run on Dispatchers.IO, and setContentData is
        // called from that same coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            val ticker = bindData?.cardBean?.targetId
            var dataBean: AiChatDiagnoseScoreBean? = null
            // A null or blank ticker skips the request, so the card receives null.
            if (!ticker.isNullOrBlank()) {
                try {
                    val shortIntelligenceUrl = CommonConfig.getIntelligenceSubUrl()
                    dataBean = api.fetchAiChatDiagnoseScore(shortIntelligenceUrl, ticker).data
                    dataBean?.let { latest ->

                        latest.tipsStr = "【${latest.name}】 的萝小卜诊断结果如下"

                        latest.mkt?.let {
                            // A missing market value or PETTM becomes 0.0, so the description line
                            // is still built.
                            val marketValue = it.marketValue ?: 0.0
                            // A negative value is formatted from its absolute value and then
                            // prefixed with "-". For example, -1500.0 is formatted as 1500.0 and
                            // then gets the "-".
                            val mktStr = if (marketValue < 0) {
                                "-".plus(NumberFormatUtils.number2StringWithUnit(abs(marketValue), 0))
                            } else {
                                NumberFormatUtils.number2StringWithUnit(marketValue, 0)
                            }
                            val pettmStr = NumberFormatUtils.number2Round(it.pettm ?: 0.0, 0)

                            latest.descStr = RichTextUtils.MultiBuilder(Utils.getContext())
                                .appendText(latest.ticker)
                                .appendText(" | ")
                                .run {
                                    // The market-value segment and its trailing space are left out
                                    // only when the formatted string is blank.
                                    if (mktStr.isNotBlank()) appendText("总市值 ").appendText(mktStr).appendText(" ") else this
                                }
                                .appendText("PETTM ")
                                .appendText(pettmStr)
                                .build()
                        }
                        latest.score?.let {
                            // toInt truncates the total, so 87.9 becomes 87, and a null total
                            // leaves scoreInt null.
                            it.scoreInt = it.total?.toInt()

                            // A missing percent is shown as 0.0, formatted with no decimals and
                            // coloured with R.color.color_R7.
                            it.percentStr = RichTextUtils.MultiBuilder(Utils.getContext())
                                    .appendText("打败了")
                                    .appendColorSpan(NumberFormatUtils.anyNumber2StringWithPercent(it.percent ?: 0.0, false, 0), R.color.color_R7)
                                    .appendText("的个股")
                                    .build()
                        }
                        latest.comment?.let {
                            // The message is parsed as HTML in legacy mode, and a null message
                            // gives empty text.
                            it.messageStr = HtmlCompat.fromHtml(it.message ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                        }

                    }
                } catch (e: Exception) {
                    // Any exception, including one thrown while the strings are being built,
                    // discards the partly filled bean.
                    dataBean = null
                }
            }
            // This runs on the skip, failure and success paths alike, so every start ends with a
            // setContentData call.
            setContentData(dataBean)
        }
    }

    override fun refresh() {
        start()
    }
}
