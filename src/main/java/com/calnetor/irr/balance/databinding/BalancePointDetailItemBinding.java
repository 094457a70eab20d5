/*
 * Binds the point detail list item: a ConstraintLayout root with date, point and title text views.
 * inflate inflates the item layout and passes the root to bind, which finds all three children
 * before the private constructor runs, so no field is ever null on a returned binding.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

public final class BalancePointDetailItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView tvDate;

    public final AppCompatTextView tvPoint;

    public final AppCompatTextView tvTitle;

    private BalancePointDetailItemBinding(ConstraintLayout rootView, AppCompatTextView tvDate,
            AppCompatTextView tvPoint, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvPoint = tvPoint;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated with no parent and is not attached; the caller must add getRoot() to a
     * container, such as a list's item holder.
     */
    public static BalancePointDetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BalancePointDetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, and addView below does the attaching, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.balance_point_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BalancePointDetailItemBinding bind(View rootView) {
        // Breaks out with the id of the first view that is not found.
        int id;
        missingId: {
            // The order of the lookups decides what gets reported: if tv_point and tv_title are
            // both missing, the message names tv_point and tv_title is never searched.
            id = R.id.tv_date;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_point;
            AppCompatTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException for any
            // other root type after the three lookups succeed.
            return new BalancePointDetailItemBinding((ConstraintLayout) rootView, tvDate, tvPoint,
                    tvTitle);
        }
        // id holds the lookup that broke out, so the message names that view, for example
        // package:id/tv_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
