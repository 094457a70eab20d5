package com.calnetor.iia.module_common.view.dialog.bottom

import android.graphics.Bitmap

/**
 * Data a share action reads; isMiniProgram may be null.
 */
interface IShare {
    val shareUrl: String
    val shareTitle: String
    val shareDesc: String
    val copyLink: String
    val shareBitmap: Bitmap
    val filePath: String
    val isMiniProgram: Boolean?
}
