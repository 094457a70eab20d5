/*
 * Binds the pay floating layout, whose LinearLayoutCompat root is also exposed as llHintContainer,
 * plus one hint text view. inflate inflates the layout and passes it to bind, which needs one
 * lookup by id.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

public final class BalancePayFloatingLayoutBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    /**
     * llHintContainer and rootView are the same object, because bind uses the root for both.
     */
    public final LinearLayoutCompat llHintContainer;

    public final AppCompatTextView tvHint;

    private BalancePayFloatingLayoutBinding(LinearLayoutCompat rootView,
            LinearLayoutCompat llHintContainer, AppCompatTextView tvHint) {
        this.rootView = rootView;
        this.llHintContainer = llHintContainer;
        this.tvHint = tvHint;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static BalancePayFloatingLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BalancePayFloatingLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; addView below attaches the view and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.balance_pay_floating_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BalancePayFloatingLayoutBinding bind(View rootView) {
        // Breaks out with the id of the first view that is not found.
        int id;
        missingId: {
            // The container is the root itself, so this cast runs before the lookup: a root that
            // is not a LinearLayoutCompat throws ClassCastException before tv_hint is checked.
            LinearLayoutCompat llHintContainer = (LinearLayoutCompat) rootView;

            id = R.id.tv_hint;
            AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            return new BalancePayFloatingLayoutBinding((LinearLayoutCompat) rootView,
                    llHintContainer, tvHint);
        }
        // Only tv_hint can be missing at this point, so a failing bind always names that view in
        // its message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
