package com.calnetor.iia.module_common.base.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Draws what a page capture carries beyond the page: the watermark, a header and a footer, each
 * supplied by the page through {@link IDrawMoreInfo}.
 */
public class WebViewCaptureDrawMore {

    /** The pictures a capture adds; the header and footer may be null for none. */
    public interface IDrawMoreInfo {
        Bitmap watermarkBtimapWithWidth(int width);

        Bitmap headerBitmapWithWidth(int width);

        Bitmap footerBitmapWithWidth(int height);
    }

    protected final Context mContext;
    private final IDrawMoreInfo mDrawMoreInfo;

    public WebViewCaptureDrawMore(Context context, IDrawMoreInfo drawMoreInfo) {
        mContext = context;
        mDrawMoreInfo = drawMoreInfo;
    }

    /** Draws the watermark once, centred on a capture of this size, then frees it. */
    public void drawWatermarkBitmap(Canvas canvas, int width, int height) {
        if (mDrawMoreInfo == null) {
            return;
        }
        Bitmap mark = mDrawMoreInfo.watermarkBtimapWithWidth(width);
        if (mark == null) {
            return;
        }
        canvas.drawBitmap(mark, (width - mark.getWidth()) / 2f, (height - mark.getHeight()) / 2f, null);
        if (!mark.isRecycled()) {
            mark.recycle();
        }
    }
}
