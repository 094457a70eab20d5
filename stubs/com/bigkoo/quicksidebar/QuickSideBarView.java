package com.bigkoo.quicksidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for quicksidebar's letter index bar (library not served): draws its letters top to
 * bottom in equal rows and reports the letter under the finger while it is touched.
 */
public class QuickSideBarView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mLetters = new ArrayList<>();
    private OnQuickSideBarTouchListener mListener;
    private int mChoose = -1;

    public QuickSideBarView(Context context) {
        this(context, null);
    }

    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colours and text size are fixed here; the library reads them from its XML attributes,
        // which this stub ignores.
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(List<String> letters) {
        mLetters = letters == null ? new ArrayList<String>() : letters;
        mChoose = -1;
        invalidate();
    }

    public List<String> getLetters() {
        return mLetters;
    }

    public void setOnQuickSideBarTouchListener(OnQuickSideBarTouchListener listener) {
        mListener = listener;
    }

    private float rowHeight() {
        return mLetters.isEmpty() ? 0 : (float) getHeight() / mLetters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        for (int i = 0; i < mLetters.size(); i++) {
            mPaint.setColor(i == mChoose ? Color.BLUE : Color.DKGRAY);
            canvas.drawText(mLetters.get(i), getWidth() / 2f, row * i + row / 2 + mPaint.getTextSize() / 3, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.isEmpty()) {
            return false;
        }
        float y = event.getY();
        int index = Math.max(0, Math.min(mLetters.size() - 1, (int) (y / rowHeight())));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != mChoose) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onLetterChanged(mLetters.get(index), index, y);
                    }
                    invalidate();
                }
                if (mListener != null) {
                    mListener.onLetterTouching(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                if (mListener != null) {
                    mListener.onLetterTouching(false);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
