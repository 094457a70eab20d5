/*
 * Opens or closes the soft keyboard for an EditText through the InputMethodManager. Both methods
 * do nothing when the manager or the field is null.
 */
package com.calnetor.baseapp.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard for an input field.
 */
public class KeyBoardUtils {

    public static void openKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            // Focus comes first because the keyboard is shown for the focused view. SHOW_FORCED
            // keeps it up until it is hidden explicitly.
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            // A flag of 0 sets no condition on hiding, so a forced keyboard closes too.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
