package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A title bar whose left button the screen listens on.
 */
public class CTitle extends DYTitleBar {

    public CTitle(Context context) {
        super(context);
    }

    public CTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLeftBtnClick(OnClickListener listener) {
        setLeftButtonClickListener(listener);
    }
}
