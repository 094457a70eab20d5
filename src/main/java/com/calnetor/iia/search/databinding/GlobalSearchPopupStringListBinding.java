/*
 * Gives typed access to a layout whose root view is itself a RecyclerView. Both inflate overloads
 * inflate the layout and then hand the root to bind, and bind only wraps a root that already
 * exists, so every instance is built by bind.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calnetor.iia.search.R;

public final class GlobalSearchPopupStringListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private GlobalSearchPopupStringListBinding(@NonNull RecyclerView rootView,
                                               @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalSearchPopupStringListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalSearchPopupStringListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // The layout is inflated with attachToParent forced to false, so parent only supplies
        // layout parameters. Attachment, when requested, is done separately by addView, and parent
        // must then be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.global_search_popup_string_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalSearchPopupStringListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the list itself, so recyclerView and getRoot() return the same object. A
        // root of any other class fails here with ClassCastException.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new GlobalSearchPopupStringListBinding((RecyclerView) rootView, recyclerView);
    }
}
