/*
 * Single-method callback that receives a share outcome as a non-null string.
 */
package com.calnetor.irr.rrp_api.share

interface IShareResultListener {
    fun onShareResult(result: String)
}
