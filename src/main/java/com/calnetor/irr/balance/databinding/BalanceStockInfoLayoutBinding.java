/*
 * Holds the ConstraintLayout root of the stock info layout together with one AppCompatImageView
 * and four AppCompatTextView views found under it by id. inflate builds the layout, optionally
 * adds it to a parent, and calls bind. bind searches the ids in order and throws a
 * NullPointerException naming the first one it cannot find, so any binding it returns has every
 * field set. Fields are final and assigned once, in the private constructor.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

public final class BalanceStockInfoLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivStockNameBg;

    @NonNull
    public final AppCompatTextView tvStockChgPct;

    @NonNull
    public final AppCompatTextView tvStockChgPctLabel;

    @NonNull
    public final AppCompatTextView tvStockHintLabel;

    @NonNull
    public final AppCompatTextView tvStockName;

    private BalanceStockInfoLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivStockNameBg, @NonNull AppCompatTextView tvStockChgPct,
            @NonNull AppCompatTextView tvStockChgPctLabel, @NonNull AppCompatTextView tvStockHintLabel,
            @NonNull AppCompatTextView tvStockName) {
        this.rootView = rootView;
        this.ivStockNameBg = ivStockNameBg;
        this.tvStockChgPct = tvStockChgPct;
        this.tvStockChgPctLabel = tvStockChgPctLabel;
        this.tvStockHintLabel = tvStockHintLabel;
        this.tvStockName = tvStockName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BalanceStockInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; when it is true, parent.addView runs
     * after inflating with attachToRoot false, so bind receives the layout root, not the parent.
     */
    @NonNull
    public static BalanceStockInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.balance_stock_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BalanceStockInfoLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The image view iv_stock_name_bg is checked first, so a layout missing it fails on that
        // id even if text views are also absent.
        missingId: {
            id = R.id.iv_stock_name_bg;
            AppCompatImageView ivStockNameBg = ViewBindings.findChildViewById(rootView, id);
            if (ivStockNameBg == null) {
                break missingId;
            }

            // These resource ids keep mixed case, as in R.id.tv_stock_chgPct and
            // R.id.tv_stock_chgPct_label; each must match the layout's id exactly, or the lookup
            // returns null and bind throws.
            id = R.id.tv_stock_chgPct;
            AppCompatTextView tvStockChgPct = ViewBindings.findChildViewById(rootView, id);
            if (tvStockChgPct == null) {
                break missingId;
            }

            id = R.id.tv_stock_chgPct_label;
            AppCompatTextView tvStockChgPctLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvStockChgPctLabel == null) {
                break missingId;
            }

            id = R.id.tv_stock_hint_label;
            AppCompatTextView tvStockHintLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvStockHintLabel == null) {
                break missingId;
            }

            id = R.id.tv_stock_name;
            AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
            if (tvStockName == null) {
                break missingId;
            }

            // The root reaches the constructor through a ConstraintLayout cast, which throws
            // ClassCastException if the root is some other view type.
            return new BalanceStockInfoLayoutBinding((ConstraintLayout) rootView, ivStockNameBg, tvStockChgPct,
                    tvStockChgPctLabel, tvStockHintLabel, tvStockName);
        }
        // The message ends with the resource name of the failing id; for example, when
        // tv_stock_name is the only view absent it is the one named, since it is searched last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
