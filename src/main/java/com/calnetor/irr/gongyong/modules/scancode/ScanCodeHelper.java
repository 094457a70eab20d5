/*
 * Decodes a code from a bitmap on the calling thread and reports either its text or a miss through
 * the callback, keeping no state between calls; the private constructor leaves static use as the
 * only way in.
 */
package com.calnetor.irr.gongyong.modules.scancode;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Reads a QR or bar code from a picture.
 */
public final class ScanCodeHelper {

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        void onAnalyzeFailed();
    }

    private ScanCodeHelper() {
    }

    public static void analyzeBitmap(Bitmap bitmap, AnalyzeCallback callback) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Copies the whole bitmap as ARGB ints, one row after another; the stride equals the
        // width, so a 4x3 bitmap fills 12 entries.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            // MultiFormatReader tries its default set of formats, so QR and bar codes go through
            // the same call.
            Result result = new MultiFormatReader().decode(binary);
            callback.onAnalyzeSuccess(bitmap, result.getText());
        } catch (NotFoundException e) {
            callback.onAnalyzeFailed();
        }
    }
}
