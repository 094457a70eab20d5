/*
 * Wraps a layout whose root LinearLayout is the only bound view, exposed both as getRoot() and as
 * llSeniorManagerHeader. The inflate overloads inflate the layout and delegate to bind, which
 * needs no child lookups.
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

public final class GlobalSearchSeniorHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSeniorManagerHeader;

    private GlobalSearchSeniorHeaderBinding(@NonNull LinearLayout rootView,
                                            @NonNull LinearLayout llSeniorManagerHeader) {
        this.rootView = rootView;
        this.llSeniorManagerHeader = llSeniorManagerHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalSearchSeniorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalSearchSeniorHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached. The manual addView below requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.global_search_senior_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalSearchSeniorHeaderBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime. This explicit check turns a null
        // argument into a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The header field is the root itself, not a child. A root that is not a LinearLayout
        // throws ClassCastException.
        LinearLayout llSeniorManagerHeader = (LinearLayout) rootView;

        return new GlobalSearchSeniorHeaderBinding((LinearLayout) rootView, llSeniorManagerHeader);
    }
}
