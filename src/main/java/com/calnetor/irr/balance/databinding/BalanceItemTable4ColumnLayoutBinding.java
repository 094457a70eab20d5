/*
 * Holds direct references to the four-column table item layout, with the same fields as the header
 * binding: two guidelines and four text views under a ConstraintLayout root. inflate inflates the
 * item layout and passes its root to bind. bind looks up each child in turn and builds the object
 * only when all six are present, so the public fields are never null after construction.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

public final class BalanceItemTable4ColumnLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * These are public final fields, set once by the private constructor, so the only way to get
     * an instance is through inflate or bind.
     */
    public final Guideline guideline1;

    public final Guideline guideline2;

    public final AppCompatTextView tvText1;

    public final AppCompatTextView tvText2;

    public final AppCompatTextView tvText3;

    public final AppCompatTextView tvText4;

    private BalanceItemTable4ColumnLayoutBinding(ConstraintLayout rootView, Guideline guideline1,
            Guideline guideline2, AppCompatTextView tvText1, AppCompatTextView tvText2,
            AppCompatTextView tvText3, AppCompatTextView tvText4) {
        this.rootView = rootView;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
        this.tvText4 = tvText4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root has no parent to build its layout params from and is not
     * attached; the caller is responsible for placing getRoot() somewhere.
     */
    public static BalanceItemTable4ColumnLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BalanceItemTable4ColumnLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done by addView below. This needs a
        // non-null parent whenever attachToParent is true, or the call fails with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.balance_item_table_4_column_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BalanceItemTable4ColumnLayoutBinding bind(View rootView) {
        // Breaks out with the id of the first view that is not found.
        int id;
        missingId: {
            // id is reassigned before each lookup so that a break leaves it naming exactly the
            // view that was not found: with guideline2 absent, the exception names guideline2 and
            // the four text views are never searched.
            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.tv_text_1;
            AppCompatTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvText1 == null) {
                break missingId;
            }

            id = R.id.tv_text_2;
            AppCompatTextView tvText2 = ViewBindings.findChildViewById(rootView, id);
            if (tvText2 == null) {
                break missingId;
            }

            id = R.id.tv_text_3;
            AppCompatTextView tvText3 = ViewBindings.findChildViewById(rootView, id);
            if (tvText3 == null) {
                break missingId;
            }

            id = R.id.tv_text_4;
            AppCompatTextView tvText4 = ViewBindings.findChildViewById(rootView, id);
            if (tvText4 == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a layout whose root is not a
            // ConstraintLayout fails here with ClassCastException after all the lookups have
            // succeeded.
            return new BalanceItemTable4ColumnLayoutBinding((ConstraintLayout) rootView, guideline1,
                    guideline2, tvText1, tvText2, tvText3, tvText4);
        }
        // The numeric id becomes its resource name, for example package:id/tv_text_1, so the
        // exception message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
