/*
 * Shows an icon with a label and a small count badge. The setters return this so a caller can
 * chain them, as HintButtonWrapper does, and setHint controls both the badge's visibility and its
 * text.
 */
package com.calnetor.irr.selfstock.main.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnetor.irr.selfstock.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 自选界面弹窗按钮View
 */
public class HintButtonView extends FrameLayout {

    private AppCompatImageView mIvBase;
    private AppCompatTextView mTvBase;
    private AppCompatTextView mTvHint;

    private int mHintCount;

    public HintButtonView(Context context) {
        super(context);
        init();
    }

    public HintButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HintButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        // Inflates into this view, so the returned view is this one and the lookups search the
        // inflated children.
        View hintButton = View.inflate(getContext(), R.layout.selfstock_view_hint_button, this);
        mIvBase = hintButton.findViewById(R.id.iv_base);
        mTvBase = hintButton.findViewById(R.id.tv_base);
        mTvHint = hintButton.findViewById(R.id.tv_hint);
    }

    /**
     * 设置icon
     *
     * @return
     */
    public HintButtonView setIcon(Drawable icon) {
        mIvBase.setImageDrawable(icon);
        return this;
    }

    /**
     * 设置透明度
     *
     * @param alpha
     * @return
     */
    public HintButtonView setIconAlpha(float alpha) {
        // Dims the icon and label together; the badge keeps its own alpha.
        mIvBase.setAlpha(alpha);
        mTvBase.setAlpha(alpha);
        return this;
    }

    public HintButtonView setLabel(String label) {
        // A null or empty label leaves the current text in place.
        if (!TextUtils.isEmpty(label)) {
            mTvBase.setText(label);
        }
        return this;
    }

    public HintButtonView setHint(int count) {
        mHintCount = count;

        // A zero or negative count hides the badge, but the text is still set below, so a hidden
        // badge holds "0" or the negative number.
        if (count <= 0) {
            mTvHint.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvHint, View.GONE);
        } else {
            mTvHint.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvHint, View.VISIBLE);
        }

        String text = String.valueOf(count);
        // Counts above 99 show as "99+"; exactly 99 shows as "99".
        if (count > 99) {
            text = "99+";
        }
        mTvHint.setText(text);
        return this;
    }
}
