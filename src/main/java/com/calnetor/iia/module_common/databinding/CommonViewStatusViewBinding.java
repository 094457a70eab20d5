/*
 * Binds the status view layout, which holds an icon, a progress bar, a refresh text and a content
 * text under a LinearLayout root. inflate creates the tree from the layout resource, and bind
 * looks up the four children. A caller gets every field filled, or an exception naming the first
 * view not found. bind can also be applied to a tree inflated elsewhere, provided it carries these
 * ids and a LinearLayout root.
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

/**
 * Instances are immutable: all five fields are final and set once in the private constructor.
 */
public final class CommonViewStatusViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ProgressBar pbProgressBar;

    @NonNull
    public final TextView tvBtnRefresh;

    @NonNull
    public final TextView tvContent;

    private CommonViewStatusViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull ProgressBar pbProgressBar, @NonNull TextView tvBtnRefresh,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.pbProgressBar = pbProgressBar;
        this.tvBtnRefresh = tvBtnRefresh;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonViewStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent lets the inflater build layout parameters for the root while attachToRoot
     * stays false. That way the root, not the parent, is returned and bound.
     */
    @NonNull
    public static CommonViewStatusViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_view_status_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonViewStatusViewBinding bind(@NonNull View rootView) {
        // Lookups run in field order: icon, progress bar, refresh text, content text. If both
        // tv_btn_refresh and tv_content are missing, id is R.id.tv_btn_refresh when the block is
        // left, so only that one is reported.
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.pb_progressBar;
            ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (pbProgressBar == null) {
                break missingId;
            }

            // The result is cast to TextView at assignment. A view with this id but of another
            // type throws ClassCastException rather than taking the missing-view path.
            id = R.id.tv_btn_refresh;
            TextView tvBtnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnRefresh == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new CommonViewStatusViewBinding((LinearLayout) rootView, ivIcon, pbProgressBar,
                    tvBtnRefresh, tvContent);
        }
        // getResourceName turns the int id into a package:type/name string for the message.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
