/*
 * Binds the light pull-to-refresh header layout the same way as the dark one. inflate creates the
 * view tree, and bind finds the progress bar, the tip text and the ivBefore image and stores them
 * beside the LinearLayout root. Both header bindings share their ids, lookup order and field
 * types, so code written against one set of fields works with either. Only the inflated layout
 * resource differs.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class CommonViewPullToRefreshHeadLightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar headProgressBar;

    @NonNull
    public final TextView headTipsTextView;

    @NonNull
    public final ImageView ivBefore;

    private CommonViewPullToRefreshHeadLightBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar headProgressBar, @NonNull TextView headTipsTextView,
            @NonNull ImageView ivBefore) {
        this.rootView = rootView;
        this.headProgressBar = headProgressBar;
        this.headTipsTextView = headTipsTextView;
        this.ivBefore = ivBefore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and is not
     * attached.
     */
    @NonNull
    public static CommonViewPullToRefreshHeadLightBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonViewPullToRefreshHeadLightBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the returned view is
        // the header root that bind expects.
        View root = inflater.inflate(R.layout.common_view_pull_to_refresh_head_light, parent, false);
        // Calling with attachToParent true and a null parent throws a NullPointerException from
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonViewPullToRefreshHeadLightBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here. A failed lookup breaks out with id still set,
        // which is how the code below knows which view was absent.
        int id;
        missingId: {
            id = R.id.head_progressBar;
            ProgressBar headProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (headProgressBar == null) {
                break missingId;
            }

            id = R.id.head_tipsTextView;
            TextView headTipsTextView = ViewBindings.findChildViewById(rootView, id);
            if (headTipsTextView == null) {
                break missingId;
            }

            id = R.id.iv_before_;
            ImageView ivBefore = ViewBindings.findChildViewById(rootView, id);
            if (ivBefore == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with a different root type throws
            // ClassCastException even when every child exists.
            return new CommonViewPullToRefreshHeadLightBinding((LinearLayout) rootView,
                    headProgressBar, headTipsTextView, ivBefore);
        }
        // Only the first missing view is named; once one is absent, later ids are never checked.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
