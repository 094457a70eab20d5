/*
 * Binds a header layout with a LinearLayout root, which is also exposed as llCompanyHolderHeader,
 * and two required TextViews, tvStockHolder and tvStockNum. The inflate overloads inflate the
 * layout and then call bind. bind aliases the root first and then looks up the two text views by
 * ID. If either text view is missing, binding throws a NullPointerException that names that view
 * instead of returning a holder.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchShareholderHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCompanyHolderHeader;

    @NonNull
    public final TextView tvStockHolder;

    @NonNull
    public final TextView tvStockNum;

    private GlobalSearchShareholderHeaderBinding(@NonNull LinearLayout rootView,
                                                 @NonNull LinearLayout llCompanyHolderHeader,
                                                 @NonNull TextView tvStockHolder, @NonNull TextView tvStockNum) {
        this.rootView = rootView;
        this.llCompanyHolderHeader = llCompanyHolderHeader;
        this.tvStockHolder = tvStockHolder;
        this.tvStockNum = tvStockNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalSearchShareholderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalSearchShareholderHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters during inflation. Attaching happens afterwards
        // through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.global_search_shareholder_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalSearchShareholderHeaderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out and its ID is reported.
        int id;
        // The root cast runs before either lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before any missing ID can be reported.
        missingId: {
            LinearLayout llCompanyHolderHeader = (LinearLayout) rootView;

            // tv_stock_holder is checked before tv_stock_num. If both are absent, id stays
            // R.id.tv_stock_holder and only that name appears in the message.
            id = R.id.tv_stock_holder;
            TextView tvStockHolder = ViewBindings.findChildViewById(rootView, id);
            if (tvStockHolder == null) {
                break missingId;
            }

            id = R.id.tv_stock_num;
            TextView tvStockNum = ViewBindings.findChildViewById(rootView, id);
            if (tvStockNum == null) {
                break missingId;
            }

            // This is reached only when both text views were found. The root is passed twice, once
            // as the root and once as llCompanyHolderHeader.
            return new GlobalSearchShareholderHeaderBinding((LinearLayout) rootView, llCompanyHolderHeader,
                    tvStockHolder, tvStockNum);
        }
        // This is reached only through a break. The integer ID is converted to its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
