package com.calnetor.iia.video.net

import com.calnetor.iia.module_common.net.ApiServiceGenerator

/**
 * The video module's service, created on first use.
 */
object VideoApi {
    val service: IService by lazy { ApiServiceGenerator.createService(IService::class.java) }
}
