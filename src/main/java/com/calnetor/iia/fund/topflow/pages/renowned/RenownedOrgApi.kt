package com.calnetor.iia.fund.topflow.pages.renowned

import com.calnetor.common.net.ApiServiceGenerator

/** An API interface at the gateway set in the settings. */
internal inline fun <reified T> createApi(): T = ApiServiceGenerator.createService(T::class.java)
