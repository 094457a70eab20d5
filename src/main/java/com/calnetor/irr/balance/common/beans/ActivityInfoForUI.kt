package com.calnetor.irr.balance.common.beans

import android.graphics.Bitmap

/**
 * A splash ad ready to show: its picture and the link a tap opens.
 */
class ActivityInfoForUI {
    var bitmap: Bitmap? = null
    var jumpUrl: String? = null
}
