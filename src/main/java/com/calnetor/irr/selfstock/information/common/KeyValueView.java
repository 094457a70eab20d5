package com.calnetor.irr.selfstock.information.common;

import android.content.Context;
import android.util.AttributeSet;

import com.calnetor.iia.module_common.view.stock.StockTagView;

/**
 * A stock's name and its change, as the shared stock tag shows them.
 */
public class KeyValueView extends StockTagView {

    public KeyValueView(Context context) {
        super(context);
    }

    public KeyValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
