package com.calnetor.iia.module_common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.calnetor.common_view.widget.tag.TagContainerLayout;
import com.calnetor.common_view.widget.tag.TagView;

import java.util.List;

/**
 * A row of target tags (stocks, indexes, plates) that a piece of news is bullish or bearish on:
 * bullish tags are red, bearish tags green.
 */
public class TargetView extends TagContainerLayout {

    private boolean mPositive = true;

    public TargetView(Context context) {
        super(context);
    }

    public TargetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** true for bullish targets, false for bearish; applies to the tags set after it. */
    public void setTarget(boolean positive) {
        mPositive = positive;
    }

    @Override
    public void setTags(List<TagView.TagItem> items) {
        super.setTags(items);
        int color = mPositive ? Color.rgb(0xE6, 0x39, 0x2E) : Color.rgb(0x1A, 0x9F, 0x4A);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TagView) {
                TagView tag = (TagView) child;
                tag.setTextColor(color);
                GradientDrawable frame = new GradientDrawable();
                frame.setCornerRadius(2 * density);
                frame.setColor(Color.argb(0x14, Color.red(color), Color.green(color), Color.blue(color)));
                tag.setBackground(frame);
            }
        }
    }
}
