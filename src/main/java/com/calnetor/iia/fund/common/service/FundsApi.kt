package com.calnetor.iia.fund.common.service

import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.iia.fund.common.FundsApiService

/** The fund API at the gateway set in the settings. */
internal fun createFundsApi(): FundsApiService? = ApiServiceGenerator.createService(FundsApiService::class.java)
