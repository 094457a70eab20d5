/*
 * Single-method callback that receives the chosen share platform, which may be null.
 */
package com.calnetor.irr.rrp_api.share

import com.calnetor.servicethirdparty.EPlatform

interface IShareClickListener {
    fun onShareClick(platform: EPlatform?)
}
