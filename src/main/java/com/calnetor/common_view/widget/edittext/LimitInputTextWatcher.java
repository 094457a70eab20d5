package com.calnetor.common_view.widget.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Removes from the typed text every character that the regex matches, e.g. "[^a-zA-Z0-9]" keeps
 * only letters and digits.
 */
public class LimitInputTextWatcher implements TextWatcher {

    private final EditText mEditText;
    private final String mRegex;

    public LimitInputTextWatcher(EditText editText, String regex) {
        mEditText = editText;
        mRegex = regex;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        String clean = text.replaceAll(mRegex, "");
        if (!text.equals(clean)) {
            mEditText.setText(clean);
            mEditText.setSelection(clean.length());
        }
    }
}
