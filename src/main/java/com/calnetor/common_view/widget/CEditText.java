/*
 * Builds in code a horizontal row holding a hidden label, a single-line input with no background
 * of its own and a hidden clear icon, and passes most text settings through to the inner EditText.
 * Focus changes and each text change both run refreshState, which shows the clear icon only while
 * the input is focused and not empty and swaps this view's background between the focused and
 * normal drawables. Outside listeners for focus, clear taps and edits are kept in fields and
 * called after that internal update.
 */
package com.calnetor.common_view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An input with a label at the left and a clear button at the right; the clear button shows
 * while the focused input has text, and a tap on it empties the input. The background can differ
 * between focused and not.
 */
public class CEditText extends LinearLayout {

    private final TextView mTextLeft;
    private final EditText mEditText;
    private final ImageView mClearBtn;
    /**
     * Backgrounds for this whole view, not the inner row; while the one for the current state is
     * null, refreshState leaves the current background in place.
     */
    private Drawable mNormalBg;
    private Drawable mSelectBg;
    /**
     * Callers register here rather than on getEditText(), because a second focus listener set on
     * the input replaces the one that runs refreshState.
     */
    private View.OnFocusChangeListener mFocusChange;
    private View.OnClickListener mClearClick;
    private OnEditListener mOnEditListener;

    /** Told after each change of the text, with whether the input now holds text. */
    public interface OnEditListener {
        /**
         * isEditing is true when the text is longer than zero after the change, e.g. false right
         * after clearText.
         */
        void onEdit(boolean isEditing);
    }

    public CEditText(Context context) {
        this(context, null);
    }

    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The row that holds the label, the input and the clear button; themes set its background.
        LinearLayout inputLayout = new LinearLayout(context);
        inputLayout.setId(com.calnetor.common_view.R.id.common_view_dy_input_layout);
        inputLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTextLeft = new TextView(context);
        mTextLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Stays hidden until a caller shows it through getTextLeft.
        mTextLeft.setVisibility(GONE);
        inputLayout.addView(mTextLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mEditText = new EditText(context);
        mEditText.setSingleLine();
        mEditText.setBackground(null);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The keyboard shows a search action by default; setIme changes it.
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Zero width with weight 1 lets the input take whatever width the label and the clear icon
        // leave.
        inputLayout.addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mClearBtn = new ImageView(context);
        mClearBtn.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        mClearBtn.setPadding(pad, 0, pad, 0);
        // Hidden at start; refreshState shows it once the focused input has text.
        mClearBtn.setVisibility(GONE);
        inputLayout.addView(mClearBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mClearBtn.setOnClickListener(v -> {
            // Emptying the text runs afterTextChanged, so refreshState hides this button and the
            // edit listener gets false before the caller's clear click runs.
            mEditText.setText("");
            if (mClearClick != null) {
                mClearClick.onClick(v);
            }
        });
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            // The internal update runs first, so the caller sees the icon and background already
            // matching the new focus.
            refreshState();
            if (mFocusChange != null) {
                mFocusChange.onFocusChange(v, hasFocus);
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for every change, text set in code included; e.g. setText with text on an
                // unfocused input leaves the icon hidden because focus is required.
                refreshState();
                if (mOnEditListener != null) {
                    mOnEditListener.onEdit(s.length() > 0);
                }
            }
        });
    }

    private void refreshState() {
        // Focused with text: icon shown and mSelectBg applied; unfocused: icon hidden and
        // mNormalBg applied whatever the text.
        boolean focused = mEditText.hasFocus();
        mClearBtn.setVisibility(focused && mEditText.length() > 0 ? VISIBLE : GONE);
        Drawable bg = focused ? mSelectBg : mNormalBg;
        if (bg != null) {
            setBackground(bg);
        }
    }

    public EditText getEditText() {
        return mEditText;
    }

    public TextView getTextLeft() {
        return mTextLeft;
    }

    public ImageView getClearBtn() {
        return mClearBtn;
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
    }

    /**
     * index must lie within the text's length, or EditText throws.
     */
    public void setSelection(int index) {
        mEditText.setSelection(index);
    }

    /**
     * Replaces every filter the input had, so a length limit and another filter must be passed
     * together.
     */
    public void setFilters(InputFilter[] filters) {
        mEditText.setFilters(filters);
    }

    public void setTextColor(int color) {
        mEditText.setTextColor(color);
    }

    public void setHintTextColor(int color) {
        mEditText.setHintTextColor(color);
    }

    public void setHint(CharSequence hint) {
        mEditText.setHint(hint);
    }

    /**
     * Runs in addition to the internal watcher, which was added first and so runs first.
     */
    public void addWatcher(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }

    /**
     * Sets the input's one editor action listener, replacing any earlier one.
     */
    public void setActionListener(TextView.OnEditorActionListener listener) {
        mEditText.setOnEditorActionListener(listener);
    }

    public void setOnEditListener(OnEditListener listener) {
        mOnEditListener = listener;
    }

    /** The keyboard's action button: actionId (an EditorInfo IME_ACTION_*) with label. */
    public void setIme(int actionId, String label) {
        mEditText.setImeOptions(actionId);
        mEditText.setImeActionLabel(label, actionId);
    }

    /** Also run on a tap on the clear button. */
    public void setRightBtnClick(View.OnClickListener listener) {
        // Same field as setClearClick, so the later of the two calls wins.
        setClearClick(listener);
    }

    public void clearText() {
        // Same effect on the input as the clear button, but the clear click listener is not
        // called.
        mEditText.setText("");
    }

    /** Cursor at the end of the text. */
    public void setSelection() {
        mEditText.setSelection(mEditText.length());
    }

    public void setFocusChange(View.OnFocusChangeListener listener) {
        mFocusChange = listener;
    }

    public void setClearClick(View.OnClickListener listener) {
        mClearClick = listener;
    }

    public void setNormalBg(Drawable drawable) {
        mNormalBg = drawable;
        // Applied at once, so the new drawable shows without waiting for the next focus or text
        // change.
        refreshState();
    }

    public void setSelectBg(Drawable drawable) {
        mSelectBg = drawable;
        refreshState();
    }

    @Override
    public void clearFocus() {
        // Clearing the inner input's focus first runs refreshState through its focus listener.
        mEditText.clearFocus();
        super.clearFocus();
    }
}
