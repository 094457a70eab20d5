/*
 * Binds a key-value row layout. inflate builds it from the resource, and bind finds two
 * AppCompatTextView children, one for the key and one for the value, under a LinearLayout root.
 * The unify stock binding uses the same ids and types but inflates a different layout resource.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class CommonViewStockKeyValueBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvKey;

    @NonNull
    public final AppCompatTextView tvValue;

    private CommonViewStockKeyValueBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvKey, @NonNull AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.tvKey = tvKey;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root has no layout parameters from a
     * container until it is added somewhere.
     */
    @NonNull
    public static CommonViewStockKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonViewStockKeyValueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the row root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.common_view_stock_key_value, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonViewStockKeyValueBinding bind(@NonNull View rootView) {
        // If tv_key is missing, id stays R.id.tv_key and tv_value is never checked, so the message
        // names tv_key.
        int id;
        missingId: {
            id = R.id.tv_key;
            AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
            if (tvKey == null) {
                break missingId;
            }

            id = R.id.tv_value;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if the layout root is of another
            // type.
            return new CommonViewStockKeyValueBinding((LinearLayout) rootView, tvKey, tvValue);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
