package com.calnetor.iia.stockmarket.foresight.main

import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.stockmarket.common.IServiceKt

/** The index forecast's requests. */
internal fun createApi(): IServiceKt = ApiServiceGenerator.createService(IServiceKt::class.java)
