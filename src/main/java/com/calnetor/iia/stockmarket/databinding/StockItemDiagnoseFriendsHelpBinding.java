/*
 * Binds a ConstraintLayout-rooted layout to a Guideline and two text views, exposed as final
 * fields. The inflate overloads inflate the layout and delegate to bind. bind looks up the three
 * views in turn and either constructs the binding or throws a NullPointerException naming the
 * first missing ID.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;

public final class StockItemDiagnoseFriendsHelpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Guideline, which is not drawn and serves only as a reference line that
     * other views are constrained to.
     */
    @NonNull
    public final Guideline stockGlV025;

    @NonNull
    public final AppCompatTextView stockTvStatus;

    @NonNull
    public final AppCompatTextView stockTvText;

    private StockItemDiagnoseFriendsHelpBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline stockGlV025, @NonNull AppCompatTextView stockTvStatus,
            @NonNull AppCompatTextView stockTvText) {
        this.rootView = rootView;
        this.stockGlV025 = stockGlV025;
        this.stockTvStatus = stockTvStatus;
        this.stockTvText = stockTvText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockItemDiagnoseFriendsHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockItemDiagnoseFriendsHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root and uses parent only for
        // layout params. Attachment, if requested, follows separately.
        View root = inflater.inflate(R.layout.stock_item_diagnose_friends_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockItemDiagnoseFriendsHelpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first. If this lookup fails, no other ID is tried and the error names this
            // one.
            id = R.id.stock_gl_v_025;
            Guideline stockGlV025 = ViewBindings.findChildViewById(rootView, id);
            if (stockGlV025 == null) {
                break missingId;
            }

            id = R.id.stock_tv_status;
            AppCompatTextView stockTvStatus = ViewBindings.findChildViewById(rootView, id);
            if (stockTvStatus == null) {
                break missingId;
            }

            id = R.id.stock_tv_text;
            AppCompatTextView stockTvText = ViewBindings.findChildViewById(rootView, id);
            if (stockTvText == null) {
                break missingId;
            }

            // Requires rootView to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new StockItemDiagnoseFriendsHelpBinding((ConstraintLayout) rootView, stockGlV025,
                    stockTvStatus, stockTvText);
        }
        // Example: the guideline is found but stock_tv_status is not, so id holds
        // R.id.stock_tv_status and the exception message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
