/*
 * Supplies a network service for IServiceKt, which ApiServiceGenerator builds anew on each
 * invocation.
 */
package com.calnetor.irr.home.main

import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.irr.home.common.IServiceKt

object ServiceCreator : () -> IServiceKt {
    override fun invoke(): IServiceKt {
        return ApiServiceGenerator.createService(IServiceKt::class.java)
    }
}
