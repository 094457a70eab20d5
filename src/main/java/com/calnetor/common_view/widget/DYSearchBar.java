/*
 * Builds in code a vertical bar: a title bar, hidden unless the model asks for it, a row with a
 * back text, a CEditText and a hidden cancel text, then a one-pixel divider. Status changes go
 * through setSearchBarStatus, which sets the cancel text's visibility and tells the listener.
 * mSettingText marks text the bar sets itself, so those changes neither change the status nor
 * reach onInputChanged. The listener methods default to doing nothing, so a caller overrides only
 * the ones it needs.
 */
package com.calnetor.common_view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The search bar: a back button, the input and a cancel text (with a title bar above it in
 * DOUBLE_TITLE_AND_SEARCH_BAR). Typing moves it to ON_INPUT and reports the input; the keyboard's
 * search moves it to ON_RESULT and reports a search; cancel empties it back to ON_NORMAL.
 */
public class DYSearchBar extends LinearLayout {

    public enum EBarModel {
        SINGLE_SEARCH_BAR,
        /**
         * Shows the title bar above the search row; chosen through setBarModel.
         */
        DOUBLE_TITLE_AND_SEARCH_BAR
    }

    public enum ESearchStatus {
        ON_NORMAL,
        ON_TITLE_BAR,
        ON_INPUT,
        ON_RESULT
    }

    public interface ISearchBarListener {
        default void onSearchStatusChanged(ESearchStatus status) {
        }

        /**
         * Gets the input for typed changes only, not for text set through setSearchKeywords or
         * emptied by cancel.
         */
        default void onInputChanged(CharSequence input) {
        }

        /**
         * Receives the text untrimmed; blank text never reaches it.
         */
        default void onSearch(CharSequence input) {
        }

        /**
         * Called when the input gains focus, not when it loses it.
         */
        default void onFocus() {
        }
    }

    private final DYTitleBar mTitleBar;
    private final TextView mBtnBack;
    private final CEditText mEditText;
    private final TextView mTvClose;
    private final View mBottomLine;
    private ISearchBarListener mISearchBarListener;
    private ESearchStatus mStatus = ESearchStatus.ON_NORMAL;
    private EBarModel mBarModel = EBarModel.SINGLE_SEARCH_BAR;
    private String mHintText;
    /**
     * True while the bar changes the text itself; the watcher returns early so such changes stay
     * silent.
     */
    private boolean mSettingText;

    public DYSearchBar(Context context) {
        this(context, null);
    }

    public DYSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleBar = new DYTitleBar(context);
        mTitleBar.setVisibility(GONE);
        // The search row below has the back button.
        mTitleBar.setLeftButtonVisible(false);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mBtnBack = new TextView(context);
        mBtnBack.setText("返回");
        mBtnBack.setPadding(pad, pad, pad, pad);
        row.addView(mBtnBack);
        mEditText = new CEditText(context);
        row.addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mTvClose = new TextView(context);
        mTvClose.setId(com.calnetor.common_view.R.id.dy_search_bar_tv_close);
        mTvClose.setText("取消");
        mTvClose.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvClose.setTextColor(Color.rgb(0x1E, 0x6F, 0xE0));
        mTvClose.setPadding(pad, pad, pad, pad);
        mTvClose.setVisibility(GONE);
        row.addView(mTvClose);
        mBottomLine = new View(context);
        mBottomLine.setBackgroundColor(Color.rgb(0xE5, 0xE5, 0xE5));
        // A height of 1 is in pixels, not dp.
        addView(mBottomLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        mBtnBack.setOnClickListener(v -> {
            // The back text finishes the host only when the context is an Activity; in any other
            // context a tap does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        mTvClose.setOnClickListener(v -> {
            // The flag wraps only setText, so the listener hears no onInputChanged for the emptied
            // input but does get the change to ON_NORMAL.
            mSettingText = true;
            mEditText.setText("");
            mSettingText = false;
            mEditText.clearFocus();
            setSearchBarStatus(ESearchStatus.ON_NORMAL);
        });
        mEditText.addWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only this watcher returns early; CEditText's own watcher still updates the clear
                // icon and calls its edit listener.
                if (mSettingText) {
                    return;
                }
                // Any typed change, deleting down to empty included, gives ON_INPUT; e.g. typing
                // one more letter after a search leaves ON_RESULT for ON_INPUT.
                setSearchBarStatus(ESearchStatus.ON_INPUT);
                if (mISearchBarListener != null) {
                    mISearchBarListener.onInputChanged(s);
                }
            }
        });
        mEditText.setActionListener((v, actionId, event) -> {
            // Both the search and the done key search, so setIme with either keeps searching
            // working; other actions return false and get the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search();
                return true;
            }
            return false;
        });
        mEditText.setFocusChange((v, hasFocus) -> {
            if (hasFocus && mISearchBarListener != null) {
                mISearchBarListener.onFocus();
            }
        });
    }

    private void search() {
        String text = mEditText.getText();
        // Input that is blank or spaces only changes nothing and calls nothing.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        // The status is already ON_RESULT when onSearch runs.
        setSearchBarStatus(ESearchStatus.ON_RESULT);
        if (mISearchBarListener != null) {
            mISearchBarListener.onSearch(text);
        }
    }

    public ISearchBarListener getISearchBarListener() {
        return mISearchBarListener;
    }

    public void setISearchBarListener(ISearchBarListener listener) {
        mISearchBarListener = listener;
    }

    public ESearchStatus getSearchBarStatus() {
        return mStatus;
    }

    /** Shows the cancel text while typing or showing results, and tells the listener of a change. */
    public void setSearchBarStatus(ESearchStatus status) {
        // Set before the equality check, so calling with the current status still sets the cancel
        // text's visibility.
        mTvClose.setVisibility(status == ESearchStatus.ON_INPUT || status == ESearchStatus.ON_RESULT ? VISIBLE : GONE);
        // The listener hears only real changes, e.g. two searches in a row give one ON_RESULT.
        if (status != mStatus) {
            mStatus = status;
            if (mISearchBarListener != null) {
                mISearchBarListener.onSearchStatusChanged(status);
            }
        }
    }

    public EBarModel getBarModel() {
        return mBarModel;
    }

    public void setBarModel(EBarModel model) {
        mBarModel = model;
        // mBarModel only records the choice; this visibility is what changes the layout.
        mTitleBar.setVisibility(model == EBarModel.DOUBLE_TITLE_AND_SEARCH_BAR ? VISIBLE : GONE);
    }

    public String getHintText() {
        return mHintText;
    }

    public void setHintText(String hintText) {
        mHintText = hintText;
        // The field is kept for getHintText; the input shows the hint itself.
        mEditText.setHint(hintText);
    }

    public String getSearchKeywords() {
        return mEditText.getText();
    }

    /** Puts the keywords in the input; the caller runs the search. */
    public void setSearchKeywords(CharSequence keywords) {
        mSettingText = true;
        // CEditText's own watcher still runs, so the clear icon shows if the input is focused.
        mEditText.setText(keywords);
        mEditText.setSelection(mEditText.getText().length());
        mSettingText = false;
    }

    /** As {@link #setSearchKeywords(CharSequence)}, for the text the bar gives back. */
    public void setSearchKeywords(String keywords) {
        // The cast picks the CharSequence overload instead of calling this method again.
        setSearchKeywords((CharSequence) keywords);
    }

    public CEditText getEditText() {
        return mEditText;
    }

    public DYTitleBar getTitleBar() {
        return mTitleBar;
    }

    public String getTitleBarTitle() {
        // Reads the title view's text, so titles set through getTitleBar are returned too.
        return mTitleBar.getTitleTextView().getText().toString();
    }

    public void setTitleBarTitle(String title) {
        mTitleBar.setTitleText(title);
    }

    public int getBtnBackVisible() {
        return mBtnBack.getVisibility();
    }

    /** View.VISIBLE, INVISIBLE or GONE. */
    public void setBtnBackVisible(int visibility) {
        mBtnBack.setVisibility(visibility);
    }

    /** The divider under the bar: View.VISIBLE, INVISIBLE or GONE. */
    public void setBottomVisibility(int visibility) {
        mBottomLine.setVisibility(visibility);
    }

    public void setEditTextLength(int maxLength) {
        // Replaces every filter of the input with one length limit; e.g. 20 cuts typed, pasted or
        // set text at 20 characters.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /** The text of the cancel button. */
    public void setInputStatusText(String text) {
        // Changes only the label; a tap still empties the input and returns to ON_NORMAL.
        mTvClose.setText(text);
    }

    public TextView getTextRight() {
        return mTvClose;
    }
}
