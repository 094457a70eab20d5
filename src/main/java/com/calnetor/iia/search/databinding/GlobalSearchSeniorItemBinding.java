/*
 * Wraps a layout whose root LinearLayout is also exposed as llLeader, so both fields reference one
 * view. Instances are created only by bind, which the two inflate overloads call after inflating.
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

public final class GlobalSearchSeniorItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llLeader;

    private GlobalSearchSeniorItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLeader) {
        this.rootView = rootView;
        this.llLeader = llLeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalSearchSeniorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalSearchSeniorItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself. When attachToParent is true, the root is added
        // with addView, so parent must not be null then.
        View root = inflater.inflate(R.layout.global_search_senior_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalSearchSeniorItemBinding bind(@NonNull View rootView) {
        // This runtime check backs the @NonNull annotation, which the platform does not enforce,
        // with a NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // llLeader aliases the root, and the cast fails with ClassCastException if the root is not
        // a LinearLayout.
        LinearLayout llLeader = (LinearLayout) rootView;

        return new GlobalSearchSeniorItemBinding((LinearLayout) rootView, llLeader);
    }
}
