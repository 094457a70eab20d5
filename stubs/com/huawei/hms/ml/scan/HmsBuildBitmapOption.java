/*
 * Carries the margin and colours that ScanUtil.buildBitmap uses; the Creator defaults them to
 * margin 1, black on white.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Color;

/**
 * Stand-in for Huawei ScanKit (Huawei repository only): margin and colours of a generated code.
 */
public class HmsBuildBitmapOption {
    public final int margin;
    public final int bitmapColor;
    public final int backgroundColor;

    HmsBuildBitmapOption(int margin, int bitmapColor, int backgroundColor) {
        this.margin = margin;
        this.bitmapColor = bitmapColor;
        this.backgroundColor = backgroundColor;
    }

    public static class Creator {
        private int margin = 1;
        private int bitmapColor = Color.BLACK;
        private int backgroundColor = Color.WHITE;

        public Creator setBitmapMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public Creator setBitmapColor(int color) {
            this.bitmapColor = color;
            return this;
        }

        public Creator setBitmapBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(margin, bitmapColor, backgroundColor);
        }
    }
}
