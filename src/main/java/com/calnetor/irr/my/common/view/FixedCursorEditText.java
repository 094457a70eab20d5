/*
 * Keeps the caret at the end of the text: whenever the selection collapses to a single point, it
 * is moved to the text's length, while range selections are left as they are.
 */
package com.calnetor.irr.my.common.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class FixedCursorEditText extends AppCompatEditText {
    public FixedCursorEditText(Context context) {
        super(context);
    }

    public FixedCursorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedCursorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // keep the cursor pinned to the end of the text
        if (selStart == selEnd) {
            Editable editable = getText();
            if (editable != null) {
                setSelection(editable.length());
            }
        }
    }
}
