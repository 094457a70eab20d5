package com.calnetor.irr.rrp_api.share

import android.graphics.Bitmap

/**
 * 微信小程序分享
 */
data class MiniProgram(
    // 分享到微信小程序的路径，需与小程序确认
    val miniProgramPath: String,
    // 分享到微信小程序指定的预览图片，不能大于128K
    val miniProgramPreviewImg: Bitmap?,
    // 微信小程序原始ID，随项目走
    val programId: String
)
