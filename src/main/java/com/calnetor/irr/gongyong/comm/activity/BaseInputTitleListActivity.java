/*
 * Turns a list screen's title bar into a text input. When the keyboard's action key is pressed,
 * the field's text is passed to the subclass's setInput.
 */
package com.calnetor.irr.gongyong.comm.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnetor.common_view.widget.CEditText;

/**
 * A list screen whose title bar is an input: the keyboard's action hands the text to setInput.
 */
public abstract class BaseInputTitleListActivity<T, M> extends BaseListActivity<T, M>
        implements TextView.OnEditorActionListener, CEditText.OnEditListener {

    protected CEditText mCEditText;

    /** Runs the search or filter for input. */
    protected abstract void setInput(String input);

    /**
     * super.onCreate runs first, because the input is then added to mTitleBar's container.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCEditText = new CEditText(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mTitleBar.getTitleContainer().addView(mCEditText, lp);
        mCEditText.setActionListener(this);
        mCEditText.setOnEditListener(this);
    }

    /**
     * Passes the text even when it is empty. Returning true marks the action as handled.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        setInput(v.getText().toString());
        return true;
    }

    /**
     * Editing-state changes are ignored here.
     */
    @Override
    public void onEdit(boolean isEditing) {
    }
}
