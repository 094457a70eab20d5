/*
 * Adds the short-term trend subpage to the diagnose subpage base by overriding its tab list and
 * subtitle, where each tab pairs a title with either a web page address built from the current
 * ticker or a native fragment.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.subpage.shorttt

import android.os.Bundle

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.stockmarket.stockdiagnose.v2.subpage.BaseDiagnoseSubpageActivity
import com.calnetor.iia.stockmarket.stockdiagnose.v2.subpage.TabBean
import com.calnetor.iia.stockmarket.stockdiagnose.v2.subpage.shorttt.funds.DiagnoseFundsFlowFragment

import java.net.URLEncoder

import skin.support.annotation.DisableSkin

@DisableSkin
class ShortTermTrendDetailActivity : BaseDiagnoseSubpageActivity() {
    /**
     * The getter builds a fresh list on every read, including a new DiagnoseFundsFlowFragment, so
     * ticker and stockName are taken from whatever they hold at that moment.
     */
    override val tabs: List<TabBean> get() {
        // Only the stock name is URL-encoded as UTF-8; the ticker goes into every address as is.
        return listOf(
            TabBean("股性分析", "${CommonConfig.mRobotWebBaseUrl}/stock/diagnosis/short-term/analysis?ticker=${ticker}"),
            TabBean("技术走势", "${CommonConfig.mRobotWebBaseUrl}/stock/diagnosis/short-term/trend?ticker=${ticker}"),
            TabBean("主力资金", fragment = DiagnoseFundsFlowFragment().apply {
                arguments = Bundle().apply {
                    // The "ticker" key must match the fragment's @Autowired name, because ARouter
                    // injection copies it into mTicker.
                    putString("ticker", ticker)
                }
            }),
            TabBean("相似K线", "https://web.example/similarKline?securityId=${ticker}&securityName=${URLEncoder.encode(stockName, "UTF-8")}"),
            TabBean("筹码分布", "https://chips.example/webchiphuaxi/stockdetails?tickerId=${ticker}"),
        )
    }

    override val subtitle: String get() {
        return "短期走势"
    }
}
