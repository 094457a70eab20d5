/*
 * Binds one latest questings list item: a ConstraintLayout root, also exposed as llContent, with a
 * shadow container for labels and five text views for the commit count, content, date and two
 * labels. inflate inflates the item layout and passes it to bind, which casts the root and then
 * looks up six children in turn. A binding is returned only when all are found; otherwise bind
 * throws and names the first missing id.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.irr.balance.R;

public final class BalanceLatestQuestingsItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * llContent and the value returned by getRoot() are the same object, since bind assigns the
     * root to both.
     */
    public final ConstraintLayout llContent;

    public final ShadowLayout slLabelParent;

    public final AppCompatTextView tvCommitCount;

    public final AppCompatTextView tvContent;

    public final AppCompatTextView tvDate;

    public final AppCompatTextView tvLabel01;

    public final AppCompatTextView tvLabel02;

    private BalanceLatestQuestingsItemBinding(ConstraintLayout rootView, ConstraintLayout llContent,
            ShadowLayout slLabelParent, AppCompatTextView tvCommitCount, AppCompatTextView tvContent,
            AppCompatTextView tvDate, AppCompatTextView tvLabel01, AppCompatTextView tvLabel02) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.slLabelParent = slLabelParent;
        this.tvCommitCount = tvCommitCount;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvLabel01 = tvLabel01;
        this.tvLabel02 = tvLabel02;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BalanceLatestQuestingsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BalanceLatestQuestingsItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params, and attaching happens below. A null parent with
        // attachToParent true fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.balance_latest_questings_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BalanceLatestQuestingsItemBinding bind(View rootView) {
        // Breaks out with the id of the first view that is not found.
        int id;
        missingId: {
            // llContent is the root itself rather than a child found by id, so this cast runs
            // first: a root of any other type throws ClassCastException before any id is looked
            // up.
            ConstraintLayout llContent = (ConstraintLayout) rootView;

            // Each id is stored before its lookup, so a break reports exactly the view that
            // failed: with tv_date and tv_label_02 both absent, the message names tv_date.
            id = R.id.sl_label_parent;
            ShadowLayout slLabelParent = ViewBindings.findChildViewById(rootView, id);
            if (slLabelParent == null) {
                break missingId;
            }

            id = R.id.tv_commit_count;
            AppCompatTextView tvCommitCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommitCount == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_date;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_label_01;
            AppCompatTextView tvLabel01 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel01 == null) {
                break missingId;
            }

            id = R.id.tv_label_02;
            AppCompatTextView tvLabel02 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel02 == null) {
                break missingId;
            }

            // The second cast of the same root matches the first, so by this point it cannot fail.
            return new BalanceLatestQuestingsItemBinding((ConstraintLayout) rootView, llContent,
                    slLabelParent, tvCommitCount, tvContent, tvDate, tvLabel01, tvLabel02);
        }
        // The message gives the full resource name of the failed id, for example
        // package:id/tv_label_01, rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
