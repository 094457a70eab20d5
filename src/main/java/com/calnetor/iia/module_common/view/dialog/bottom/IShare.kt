/*
 * Declares nullable getters for share data: URL, title, description, copy link, bitmap, file path
 * and a mini-program flag.
 */
package com.calnetor.iia.module_common.view.dialog.bottom

import android.graphics.Bitmap

interface IShare {
    fun getShareUrl(): String?
    fun getShareTitle(): String?
    fun getShareDesc(): String?
    fun getCopyLink(): String?
    fun getShareBitmap(): Bitmap?
    fun getFilePath(): String?
    fun isMiniProgram(): Boolean?
}
