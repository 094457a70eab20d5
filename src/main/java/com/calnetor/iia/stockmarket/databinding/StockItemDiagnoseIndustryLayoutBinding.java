/*
 * Binds a ConstraintLayout-rooted layout to three text views, exposed as final fields. Inflating
 * through either overload ends in bind. bind resolves the views in the order content, label,
 * title, and returns a binding only if all three exist; otherwise it throws a NullPointerException
 * for the first absent ID.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;

public final class StockItemDiagnoseIndustryLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView stockTvContent;

    @NonNull
    public final AppCompatTextView stockTvLabel;

    @NonNull
    public final AppCompatTextView stockTvTitle;

    private StockItemDiagnoseIndustryLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView stockTvContent, @NonNull AppCompatTextView stockTvLabel,
            @NonNull AppCompatTextView stockTvTitle) {
        this.rootView = rootView;
        this.stockTvContent = stockTvContent;
        this.stockTvLabel = stockTvLabel;
        this.stockTvTitle = stockTvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockItemDiagnoseIndustryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container-supplied layout params and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockItemDiagnoseIndustryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that bind receives the layout root itself. parent,
        // when non-null, contributes only layout params.
        View root = inflater.inflate(R.layout.stock_item_diagnose_industry_layout, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockItemDiagnoseIndustryLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Any null result breaks out of the labeled block, skipping all later lookups.
            id = R.id.stock_tv_content;
            AppCompatTextView stockTvContent = ViewBindings.findChildViewById(rootView, id);
            if (stockTvContent == null) {
                break missingId;
            }

            id = R.id.stock_tv_label;
            AppCompatTextView stockTvLabel = ViewBindings.findChildViewById(rootView, id);
            if (stockTvLabel == null) {
                break missingId;
            }

            id = R.id.stock_tv_title;
            AppCompatTextView stockTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (stockTvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new StockItemDiagnoseIndustryLayoutBinding((ConstraintLayout) rootView,
                    stockTvContent, stockTvLabel, stockTvTitle);
        }
        // id still holds the ID that failed. For instance, a missing stock_tv_title after two
        // successful lookups yields a message naming stock_tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
