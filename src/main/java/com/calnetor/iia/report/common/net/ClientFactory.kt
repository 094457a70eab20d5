package com.calnetor.iia.report.common.net

import com.calnetor.common.net.Client
import okhttp3.OkHttpClient

/**
 * A client of its own for one RequestKt, with the app client's interceptors (the user's token).
 */
fun createOKHttpClient(): OkHttpClient = Client.INSTANCE.client.newBuilder().build()
