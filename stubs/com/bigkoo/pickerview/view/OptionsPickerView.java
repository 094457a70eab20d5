package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Android-PickerView 4.1's one-level options picker (not served): a single-choice list dialog. */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();
    private int selected = 0;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options) {
        items = options == null ? new ArrayList<T>() : options;
        selected = 0;
    }

    public void setSelectOptions(int option) {
        selected = option;
    }

    public void show() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, selected, (dialog, which) -> {
                    selected = which;
                    dialog.dismiss();
                    if (listener != null) {
                        // A tap reports at once with a null view; the library reports only when
                        // its confirm button is pressed, passing that button.
                        listener.onOptionsSelect(which, 0, 0, null);
                    }
                })
                .show();
    }
}
