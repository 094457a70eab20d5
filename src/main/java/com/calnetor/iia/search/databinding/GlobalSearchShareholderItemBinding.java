/*
 * Wraps a layout whose root LinearLayout is the single bound view, exposed both as getRoot() and
 * as llShareHolderCell. The inflate overloads inflate the layout and then call bind, which only
 * checks for null and casts the root.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetor.iia.search.R;

public final class GlobalSearchShareholderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llShareHolderCell;

    private GlobalSearchShareholderItemBinding(@NonNull LinearLayout rootView,
                                               @NonNull LinearLayout llShareHolderCell) {
        this.rootView = rootView;
        this.llShareHolderCell = llShareHolderCell;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalSearchShareholderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalSearchShareholderItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached. When attachToParent is true, it is added afterwards with
        // addView, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.global_search_shareholder_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalSearchShareholderItemBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is only advisory, so a null argument is rejected here with a
        // NullPointerException carrying the text rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // llShareHolderCell is the root itself. The cast throws ClassCastException if the layout
        // root is not a LinearLayout.
        LinearLayout llShareHolderCell = (LinearLayout) rootView;

        return new GlobalSearchShareholderItemBinding((LinearLayout) rootView, llShareHolderCell);
    }
}
