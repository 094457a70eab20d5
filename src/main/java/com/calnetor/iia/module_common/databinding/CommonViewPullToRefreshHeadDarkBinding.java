/*
 * Binds the dark pull-to-refresh header layout. inflate builds the view tree from its resource and
 * passes the root to bind. bind finds the progress bar, the tip text and the ivBefore image and
 * stores them with the LinearLayout root. bind can also wrap an existing tree that has the same
 * ids. The light header binding looks up the same three ids in the same order and differs only in
 * the layout it inflates.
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

public final class CommonViewPullToRefreshHeadDarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar headProgressBar;

    @NonNull
    public final TextView headTipsTextView;

    @NonNull
    public final ImageView ivBefore;

    private CommonViewPullToRefreshHeadDarkBinding(@NonNull LinearLayout rootView,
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

    @NonNull
    public static CommonViewPullToRefreshHeadDarkBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonViewPullToRefreshHeadDarkBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the header root itself. When
        // attaching, addView below puts it in the parent, which must then be non-null.
        View root = inflater.inflate(R.layout.common_view_pull_to_refresh_head_dark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonViewPullToRefreshHeadDarkBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress, so breaking out leaves it at the first missing
        // view's id. For example, it is R.id.head_tipsTextView when the progress bar exists but
        // the tip text does not.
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

            // The id is iv_before_ with its trailing underscore, while the field is ivBefore; a
            // layout that declares iv_before instead fails here.
            id = R.id.iv_before_;
            ImageView ivBefore = ViewBindings.findChildViewById(rootView, id);
            if (ivBefore == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the root must be a LinearLayout or
            // the cast throws.
            return new CommonViewPullToRefreshHeadDarkBinding((LinearLayout) rootView,
                    headProgressBar, headTipsTextView, ivBefore);
        }
        // The numeric id is turned into its resource name so that the exception message names the
        // view.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
