/*
 * Wraps the pull-to-load-more footer layout. inflate builds the view tree from the layout resource
 * and hands its root to bind. bind looks up four required children and keeps them in final fields
 * next to the RelativeLayout root. bind can also wrap a tree the caller already holds, as long as
 * it carries the same ids. Every lookup happens once, at construction, so later field reads do no
 * searching.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class CommonViewPullToLoadMoreBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView footArrowImageView;

    @NonNull
    public final ProgressBar footProgressBar;

    @NonNull
    public final TextView footTipsTextView;

    @NonNull
    public final FrameLayout statusL;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private CommonViewPullToLoadMoreBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView footArrowImageView, @NonNull ProgressBar footProgressBar,
            @NonNull TextView footTipsTextView, @NonNull FrameLayout statusL) {
        this.rootView = rootView;
        this.footArrowImageView = footArrowImageView;
        this.footProgressBar = footProgressBar;
        this.footTipsTextView = footTipsTextView;
        this.statusL = statusL;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonViewPullToLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only so the inflater can build layout parameters for the root.
     * Attaching is left false and done by hand below, so bind always gets the layout's own root
     * and not the parent.
     */
    @NonNull
    public static CommonViewPullToLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_view_pull_to_load_more, parent, false);
        // With attachToParent true the parent must be non-null, otherwise addView is called on
        // null and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonViewPullToLoadMoreBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup fails and the block is left it still
        // holds the id that was not found. For example, if foot_progressBar is absent, the arrow
        // lookup succeeds, id becomes R.id.foot_progressBar, and that name goes into the message.
        int id;
        missingId: {
            id = R.id.foot_arrowImageView;
            ImageView footArrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (footArrowImageView == null) {
                break missingId;
            }

            id = R.id.foot_progressBar;
            ProgressBar footProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (footProgressBar == null) {
                break missingId;
            }

            id = R.id.foot_tipsTextView;
            TextView footTipsTextView = ViewBindings.findChildViewById(rootView, id);
            if (footTipsTextView == null) {
                break missingId;
            }

            id = R.id.statusL;
            FrameLayout statusL = ViewBindings.findChildViewById(rootView, id);
            if (statusL == null) {
                break missingId;
            }

            // The cast assumes the root is a RelativeLayout; any other root type throws
            // ClassCastException here, even after all four children were found.
            return new CommonViewPullToLoadMoreBinding((RelativeLayout) rootView,
                    footArrowImageView, footProgressBar, footTipsTextView, statusL);
        }
        // Only the first missing id in lookup order is reported, and it is turned into its
        // resource name for the message.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
