package com.calnetor.common_cloud

import com.calnetor.common.net.Client
import okhttp3.OkHttpClient

/**
 * The client for the cloud services: the app's shared client, which signs requests in.
 */
object CloudClient {

    fun getClient(): OkHttpClient = Client.INSTANCE.client
}
