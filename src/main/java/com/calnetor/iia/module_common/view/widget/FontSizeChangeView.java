/*
 * Inflates five indicator views and ties each to the FontEnum of the same ordinal. A click selects
 * that level and then tells the listener, while setCurFontSize only changes which indicator is
 * selected. The constructor selects STANDARD, so one indicator is marked from the start.
 */
package com.calnetor.iia.module_common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.calnetor.iia.module_common.R;

import kotlin.Triple;

/**
 * 字号选择：五档刻度，点哪一档就选哪一档并通知监听者。
 */
public class FontSizeChangeView extends FrameLayout {

    /**
     * 五档字号：font 为保存的档位（1-5），fontSize 为列表文字的字号（sp）：
     * 价格与涨跌、名称与资讯、代码。
     */
    public enum FontEnum {
        SMALLER(1, 14f, 13f, 10f),
        SMALL(2, 15f, 14f, 11f),
        STANDARD(3, 16f, 15f, 12f),
        LARGE(4, 18f, 17f, 13f),
        LARGER(5, 20f, 19f, 14f);

        private final int font;
        private final Triple<Float, Float, Float> fontSize;

        FontEnum(int font, float first, float second, float third) {
            this.font = font;
            this.fontSize = new Triple<>(first, second, third);
        }

        public int getFont() {
            return font;
        }

        public Triple<Float, Float, Float> getFontSize() {
            return fontSize;
        }
    }

    public interface OnFontChangeListener {
        void onFontChange(FontEnum fontType);
    }

    /**
     * The order must match FontEnum, since index i is bound to values()[i]; reordering either
     * changes which level each mark selects.
     */
    private static final int[] INDICATOR_IDS = {
            R.id.iv_indic_1, R.id.iv_indic_2, R.id.iv_indic_3, R.id.iv_indic_4, R.id.iv_indic_5
    };

    private FontEnum mCurFontSize = FontEnum.STANDARD;
    private OnFontChangeListener mOnFontChangeListener;

    public FontSizeChangeView(Context context) {
        this(context, null);
    }

    public FontSizeChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_font_size_change_view, this, true);
        for (int i = 0; i < INDICATOR_IDS.length; i++) {
            View indicator = findViewById(INDICATOR_IDS[i]);
            // Captured on each loop pass, so each click listener keeps its own level.
            FontEnum font = FontEnum.values()[i];
            // A mark missing from the layout is skipped, and its level cannot be chosen by click.
            if (indicator != null) {
                indicator.setOnClickListener(v -> {
                    setCurFontSize(font);
                    if (mOnFontChangeListener != null) {
                        mOnFontChangeListener.onFontChange(font);
                    }
                });
            }
        }
        // The listener is still null here, so the initial selection notifies no one.
        setCurFontSize(mCurFontSize);
    }

    public FontEnum getCurFontSize() {
        return mCurFontSize;
    }

    /** 选中一档（不通知监听者） */
    public void setCurFontSize(FontEnum fontSize) {
        mCurFontSize = fontSize;
        for (int i = 0; i < INDICATOR_IDS.length; i++) {
            View indicator = findViewById(INDICATOR_IDS[i]);
            if (indicator != null) {
                // Exactly the mark at the level's ordinal is selected; a null fontSize fails here
                // on ordinal().
                indicator.setSelected(i == fontSize.ordinal());
            }
        }
    }

    public OnFontChangeListener getOnFontChangeListener() {
        return mOnFontChangeListener;
    }

    public void setOnFontChangeListener(OnFontChangeListener listener) {
        mOnFontChangeListener = listener;
    }
}
