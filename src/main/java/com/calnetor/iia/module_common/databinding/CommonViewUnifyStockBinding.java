/*
 * Binds the unify stock layout, a LinearLayout with a key text view and a value text view. inflate
 * creates the tree, and bind resolves both children once and keeps them in final fields. If either
 * child cannot be found, bind throws with that view's name. Apart from the layout resource it
 * inflates, it matches the stock key-value binding field for field.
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

public final class CommonViewUnifyStockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvKey;

    @NonNull
    public final AppCompatTextView tvValue;

    private CommonViewUnifyStockBinding(@NonNull LinearLayout rootView,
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
     * Same as calling the three-argument form with a null parent and no attachment.
     */
    @NonNull
    public static CommonViewUnifyStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonViewUnifyStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters at inflation; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.common_view_unify_stock, parent, false);
        // attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonViewUnifyStockBinding bind(@NonNull View rootView) {
        // The labelled block ends in a return on success, so only a break reaches the throw, and
        // id then holds the id that was not found.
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

            return new CommonViewUnifyStockBinding((LinearLayout) rootView, tvKey, tvValue);
        }
        // The resource name, not the raw int, goes into the message so the missing view can be
        // recognised.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
