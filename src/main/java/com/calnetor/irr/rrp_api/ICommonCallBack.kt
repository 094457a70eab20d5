package com.calnetor.irr.rrp_api

/**
 * Answer of a native call made from a web page: whether it worked and the page's request id.
 */
interface ICommonCallBack {
    fun onCallBack(success: Any?, requestId: Any?)
}
