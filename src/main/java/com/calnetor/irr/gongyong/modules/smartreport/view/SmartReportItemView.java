package com.calnetor.irr.gongyong.modules.smartreport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetor.irr.gongyong.R;

import java.util.Locale;

/**
 * One row of a forecast card: the item's name and its value, the change against the current
 * price or the last year with its caption, and the rise in percent with its caption; rises are
 * red, falls green.
 */
public class SmartReportItemView extends LinearLayout {

    private final TextView mTvTitle;
    private final TextView mTvValue;
    private final TextView mTvChangeTitle;
    private final TextView mTvChange;
    private final TextView mTvRoseTitle;
    private final TextView mTvRose;

    public SmartReportItemView(Context context) {
        this(context, null);
    }

    public SmartReportItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mTvTitle = addText();
        mTvValue = addText();
        mTvChangeTitle = addText();
        mTvChange = addText();
        mTvRoseTitle = addText();
        mTvRose = addText();
    }

    private TextView addText() {
        TextView textView = new TextView(getContext());
        textView.setPadding(4, 4, 4, 4);
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return textView;
    }

    /** name of the item, caption of the change, caption of the rise. */
    public void setTitle(String title, String changeTitle, String roseTitle) {
        mTvTitle.setText(title);
        mTvChangeTitle.setText(changeTitle);
        mTvRoseTitle.setText(roseTitle);
    }

    /**
     * rose is in percent. Amounts other than EPS are shown in hundred millions (亿); EPS keeps
     * its value.
     */
    public void setContent(double value, double change, double rose, boolean isEps) {
        mTvValue.setText(format(value, isEps));
        mTvChange.setText(format(Math.abs(change), isEps));
        mTvRose.setText(String.format(Locale.CHINA, "%.2f%%", Math.abs(rose)));
        int color = ContextCompat.getColor(getContext(), rose > 0 ? R.color.chart_market_red_light : R.color.chart_market_green_light);
        mTvChange.setTextColor(color);
        mTvRose.setTextColor(color);
    }

    private static String format(double value, boolean isEps) {
        if (!isEps && Math.abs(value) >= 1e8) {
            return String.format(Locale.CHINA, "%.2f亿", value / 1e8);
        }
        return String.format(Locale.CHINA, "%.2f", value);
    }
}
