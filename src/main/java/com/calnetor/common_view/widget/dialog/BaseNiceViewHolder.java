/*
 * Caches a layout's views by id so each is looked up under the root view once; setText and
 * setOnClickListener go through the same cache.
 */
package com.calnetor.common_view.widget.dialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * The views of a BaseNiceDialog, found by id once.
 */
public class BaseNiceViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public BaseNiceViewHolder(View view) {
        mConvertView = view;
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        // A miss, or an id with no view under the root, is looked up again on the next call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
