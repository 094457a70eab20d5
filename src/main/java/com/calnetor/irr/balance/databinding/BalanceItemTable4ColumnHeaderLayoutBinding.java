/*
 * Holds direct references to the two guidelines and four text views of the four-column table
 * header layout, so callers can use them without looking up ids again. Both inflate overloads
 * inflate that layout and pass its root to bind; callers that already have the inflated view tree
 * can call bind themselves. bind resolves every child before it builds the object, so a returned
 * binding never holds a null view, and a missing child ends in an exception instead.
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

public final class BalanceItemTable4ColumnHeaderLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The view fields are public and final: callers read them straight off the binding, and they
     * are set once in the constructor.
     */
    public final Guideline guideline1;

    public final Guideline guideline2;

    public final AppCompatTextView tvText1;

    public final AppCompatTextView tvText2;

    public final AppCompatTextView tvText3;

    public final AppCompatTextView tvText4;

    private BalanceItemTable4ColumnHeaderLayoutBinding(ConstraintLayout rootView,
            Guideline guideline1, Guideline guideline2, AppCompatTextView tvText1,
            AppCompatTextView tvText2, AppCompatTextView tvText3, AppCompatTextView tvText4) {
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
     * Passes a null parent and no attach, so the root is inflated without a parent to supply its
     * layout params and stays detached until the caller adds getRoot() to a hierarchy.
     */
    public static BalanceItemTable4ColumnHeaderLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BalanceItemTable4ColumnHeaderLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attaching is left to the step below, so the view is added at most once. If
        // attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(com.calnetor.irr.balance.R.layout.balance_item_table_4_column_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BalanceItemTable4ColumnHeaderLayoutBinding bind(View rootView) {
        // Breaks out with the id of the first view that is not found.
        int id;
        missingId: {
            // The checks run in field order, so the earliest missing view is the one reported: if
            // tv_text_2 and tv_text_4 are both absent, the message names tv_text_2 and tv_text_4
            // is never looked up.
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

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException even when every child was found.
            return new BalanceItemTable4ColumnHeaderLayoutBinding((ConstraintLayout) rootView,
                    guideline1, guideline2, tvText1, tvText2, tvText3, tvText4);
        }
        // This is reached only through a break, so id still holds the lookup that failed;
        // getResourceName turns it into a readable name of the form package:id/tv_text_3 for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
