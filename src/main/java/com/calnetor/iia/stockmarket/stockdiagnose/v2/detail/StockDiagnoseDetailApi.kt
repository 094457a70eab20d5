/*
 * Wraps four detail requests as suspend functions. Each calls createApi anew, passes the common
 * intelligence sub URL and the ticker, and unwraps the response's data.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.stockmarket.common.IServiceKt
import com.calnetor.iia.stockmarket.stockdiagnose.model.RisksAndTrendsBean
import com.calnetor.iia.stockmarket.stockdiagnose.model.ShortTermTrendBean

/**
 * The diagnosis detail's requests: each returns the response's data, null when it has none.
 */
internal fun createApi(): IServiceKt = ApiServiceGenerator.createService(IServiceKt::class.java)

/**
 * Only the RisksBean half comes back here, whatever the endpoint's name; the trends half has its
 * own request below.
 */
internal suspend fun fetchRisksResult(ticker: String): RisksAndTrendsBean.RisksBean? =
    createApi().fetchRisksAndTrends(CommonConfig.intelligenceSubUrl, ticker).data

internal suspend fun fetchTrendResult(ticker: String): RisksAndTrendsBean.TrendsBean? =
    createApi().fetchTrendComment(CommonConfig.intelligenceSubUrl, ticker).data

/**
 * The kline and tech aspect results fill the two parts of ShortTermTrendBean.
 */
internal suspend fun fetchKlineResult(ticker: String): ShortTermTrendBean.KlineBean? =
    createApi().fetchKline(CommonConfig.intelligenceSubUrl, ticker).data

internal suspend fun fetchTechAspectResult(ticker: String): List<String>? =
    createApi().fetchTechAspect(CommonConfig.intelligenceSubUrl, ticker).data
