package com.calnetor.common_view.widget.edittext;

import android.widget.EditText;

/**
 * Removes from the typed text every character that the regex matches, e.g. "[^a-zA-Z0-9]" keeps
 * only letters and digits: the same watcher as baseapp's, under the name common_view's callers use.
 */
public class LimitInputTextWatcher extends com.calnetor.baseapp.view.LimitInputTextWatcher {

    public LimitInputTextWatcher(EditText editText, String regex) {
        super(editText, regex);
    }
}
