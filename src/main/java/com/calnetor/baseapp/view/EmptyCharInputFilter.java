package com.calnetor.baseapp.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops whitespace from what is typed or pasted.
 */
public class EmptyCharInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!Character.isWhitespace(c)) {
                kept.append(c);
            }
        }
        // null keeps the input unchanged.
        return kept.length() == end - start ? null : kept.toString();
    }
}
