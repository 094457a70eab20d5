/*
 * Tiles the watermark supplied by IDrawMoreInfo down the canvas, centred horizontally, and
 * recycles it after drawing.
 */
package com.calnetor.iia.stockmarket.chat

import android.content.Context
import android.graphics.Canvas

import com.calnetor.iia.module_common.base.webview.WebViewCaptureDrawMore

class RoboWebViewCaptureDrawMore(context: Context, drawMoreInfo: WebViewCaptureDrawMore.IDrawMoreInfo?) : WebViewCaptureDrawMore(context, drawMoreInfo) {
    private val mDrawMoreInfo: WebViewCaptureDrawMore.IDrawMoreInfo? = drawMoreInfo

    /**
     * For a 200 px high watermark, copies start at y=288 and repeat every 200+88+1176=1464 px: at
     * 288, 1752, 3216 and so on, while below height.
     */
    override fun drawWatermarkBitmap(canvas: Canvas, width: Int, height: Int) {
        mDrawMoreInfo?.let {
            val watermarkBitmap = it.watermarkBtimapWithWidth(width)
            val pattternHeight = watermarkBitmap.height + 88
            val startX = (width - watermarkBitmap.width) / 2
            watermarkBitmap?.let {
                var line = 288
                while (line < height) {
                    canvas.drawBitmap(watermarkBitmap, startX.toFloat(), line.toFloat(), null)
                    line += pattternHeight + 1176
                }
                if (!it.isRecycled) {
                    it.recycle()
                }
            }
        }
    }
}
