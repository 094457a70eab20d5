package com.calnetor.irr.rrp_api

/**
 * Answer of a native call made from a web page, carrying a result for the page's request id,
 * with or without the success flag.
 */
interface ICommonCallBackV2 {
    fun onCallBack(requestId: Any?, result: Any?)

    fun onCallBackV2(requestId: String?, result: Any?, success: Boolean)
}
