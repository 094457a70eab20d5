package com.calnetor.irr.gongyong.modules.scancode;

import android.content.Context;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * The scan screen's camera view with its viewfinder; the hint text under the frame is left out.
 */
public class CustomScanCodeView extends DecoratedBarcodeView {

    public CustomScanCodeView(Context context) {
        super(context);
        setStatusText(null);
    }

    public CustomScanCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStatusText(null);
    }

    public CustomScanCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStatusText(null);
    }
}
