/*
 * Extends the AppCompat seek bar with a three-state status that tints its progress track.
 * setBarStatus stores the state and applies a fixed colour for SUCCESS, another for ERROR, and a
 * third for NORMAL through the default branch. getBarStatus returns the stored state. The state is
 * NORMAL until the first call, and no tint is applied before then.
 */
package com.calnetor.irr.my.user.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The slider of the picture check; its bar shows whether the last slide was right, wrong or not
 * judged yet.
 */
public class SwipeSeekBar extends AppCompatSeekBar {

    public enum EBarStatus {
        NORMAL, SUCCESS, ERROR
    }

    private EBarStatus mBarStatus = EBarStatus.NORMAL;

    public SwipeSeekBar(Context context) {
        this(context, null);
    }

    public SwipeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only forwards to the platform setOnSeekBarChangeListener, whose name differs by one letter.
     */
    public void setOnSeekBarChangedListener(OnSeekBarChangeListener listener) {
        setOnSeekBarChangeListener(listener);
    }

    public void setBarStatus(EBarStatus status) {
        mBarStatus = status;
        int color;
        switch (status) {
            case SUCCESS:
                color = Color.rgb(0x2E, 0xB8, 0x5C);
                break;
            case ERROR:
                color = Color.rgb(0xFF, 0x40, 0x40);
                break;
            default:
                color = Color.rgb(0x1A, 0x6C, 0xFF);
                break;
        }
        setProgressTintList(android.content.res.ColorStateList.valueOf(color));
    }

    public EBarStatus getBarStatus() {
        return mBarStatus;
    }
}
