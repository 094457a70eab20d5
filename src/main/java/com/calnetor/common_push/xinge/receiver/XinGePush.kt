/*
 * Offers push setup calls that take an access id, a key and a debug flag.
 */
package com.calnetor.common_push.xinge.receiver

import android.content.Context

class XinGePush {

    fun setAccessIdAndKey(context: Context, pushAccessId: String, pushAccessKey: String) {
    }

    fun start(context: Context, debug: Boolean) {
    }
}
