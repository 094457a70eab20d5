/*
 * Binds the unify tag layout: an AppCompatImageView tag icon and a TagContainerLayout under a
 * LinearLayout root. inflate builds the tree, and bind finds the two children. llTagContainer is
 * not looked up at all but taken from the root, so getRoot and llTagContainer return the same
 * object. A missing iv_tag or tag_container ends in a NullPointerException naming that id.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.tag.TagContainerLayout;
import com.calnetor.iia.module_common.R;

public final class CommonViewUnifyTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivTag;

    /**
     * Same object as rootView, so layout changes made through this field affect the whole bound
     * tree.
     */
    @NonNull
    public final LinearLayout llTagContainer;

    @NonNull
    public final TagContainerLayout tagContainer;

    private CommonViewUnifyTagBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivTag, @NonNull LinearLayout llTagContainer,
            @NonNull TagContainerLayout tagContainer) {
        this.rootView = rootView;
        this.ivTag = ivTag;
        this.llTagContainer = llTagContainer;
        this.tagContainer = tagContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonViewUnifyTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonViewUnifyTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the LinearLayout root. This matters
        // because bind reuses that root as llTagContainer.
        View root = inflater.inflate(R.layout.common_view_unify_tag, parent, false);
        // A null parent with attachToParent true throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonViewUnifyTagBinding bind(@NonNull View rootView) {
        // The root cast sits between the two lookups and sets no id. A root that is not a
        // LinearLayout throws ClassCastException there instead of reaching the message below.
        int id;
        missingId: {
            id = R.id.iv_tag;
            AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            // The root layout itself is the tag container row.
            LinearLayout llTagContainer = (LinearLayout) rootView;

            // Looked up after the root cast, so a wrong root type is reported before a missing
            // tag_container.
            id = R.id.tag_container;
            TagContainerLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }

            // rootView is cast a second time here; both casts give the same object as
            // llTagContainer.
            return new CommonViewUnifyTagBinding((LinearLayout) rootView, ivTag, llTagContainer,
                    tagContainer);
        }
        // Only reached by a break, with id set to iv_tag or tag_container, whichever was not found
        // first.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
