/*
 * Holds the ConstraintLayout root of the industry layout together with four AppCompatTextView
 * views found under it by id, so callers reach them through fields. inflate builds the layout,
 * adds it to a parent when asked, and calls bind. bind checks tv_industry_name, tv_industry_title,
 * tv_industry_update_rate and tv_industry_update_title in that order and throws a
 * NullPointerException naming the first absent id, so any binding it returns has all four views.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

public final class BalanceStockIndustryLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvIndustryName;

    @NonNull
    public final AppCompatTextView tvIndustryTitle;

    @NonNull
    public final AppCompatTextView tvIndustryUpdateRate;

    @NonNull
    public final AppCompatTextView tvIndustryUpdateTitle;

    private BalanceStockIndustryLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvIndustryName, @NonNull AppCompatTextView tvIndustryTitle,
            @NonNull AppCompatTextView tvIndustryUpdateRate, @NonNull AppCompatTextView tvIndustryUpdateTitle) {
        this.rootView = rootView;
        this.tvIndustryName = tvIndustryName;
        this.tvIndustryTitle = tvIndustryTitle;
        this.tvIndustryUpdateRate = tvIndustryUpdateRate;
        this.tvIndustryUpdateTitle = tvIndustryUpdateTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root gets no parent layout params at inflation; a container that adds
     * it later supplies default params through addView.
     */
    @NonNull
    public static BalanceStockIndustryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null since addView is called on it; the
     * returned binding wraps the same root that was added.
     */
    @NonNull
    public static BalanceStockIndustryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.balance_stock_industry_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BalanceStockIndustryLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step sets id before it searches, so on a break the throw below reports exactly the
        // id that failed and not a later one.
        missingId: {
            id = R.id.tv_industry_name;
            AppCompatTextView tvIndustryName = ViewBindings.findChildViewById(rootView, id);
            if (tvIndustryName == null) {
                break missingId;
            }

            id = R.id.tv_industry_title;
            AppCompatTextView tvIndustryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIndustryTitle == null) {
                break missingId;
            }

            id = R.id.tv_industry_update_rate;
            AppCompatTextView tvIndustryUpdateRate = ViewBindings.findChildViewById(rootView, id);
            if (tvIndustryUpdateRate == null) {
                break missingId;
            }

            id = R.id.tv_industry_update_title;
            AppCompatTextView tvIndustryUpdateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIndustryUpdateTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view; the cast requires the root to be a
            // ConstraintLayout.
            return new BalanceStockIndustryLayoutBinding((ConstraintLayout) rootView, tvIndustryName, tvIndustryTitle,
                    tvIndustryUpdateRate, tvIndustryUpdateTitle);
        }
        // Resolving the name of id gives a readable message: a layout lacking
        // tv_industry_update_rate fails naming that entry, and tv_industry_update_title is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
