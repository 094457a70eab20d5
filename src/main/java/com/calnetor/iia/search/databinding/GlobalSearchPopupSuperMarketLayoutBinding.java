/*
 * Holds typed references to a popup layout with a RelativeLayout root. The layout contains a close
 * image, an ok text view, a divider, two LinearLayout containers and four RecyclerView lists. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up each of the nine
 * required views by ID under that root and calls the private constructor only when all of them are
 * found. Because of this, the layout file must keep every ID and view class that bind expects, or
 * binding fails at runtime with an exception.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchPopupSuperMarketLayoutBinding implements ViewBinding {
    /**
     * This is the same object that getRoot returns. It is typed as RelativeLayout because bind
     * casts the inflated root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final TextView okBtn;

    @NonNull
    public final LinearLayout portionContainer;

    @NonNull
    public final RecyclerView rvBrand;

    @NonNull
    public final RecyclerView rvDataType;

    @NonNull
    public final RecyclerView rvPortion;

    @NonNull
    public final RecyclerView rvStatType;

    @NonNull
    public final LinearLayout statTypeContainer;

    private GlobalSearchPopupSuperMarketLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
                                                      @NonNull View dividerLine, @NonNull TextView okBtn,
                                                      @NonNull LinearLayout portionContainer, @NonNull RecyclerView rvBrand,
                                                      @NonNull RecyclerView rvDataType, @NonNull RecyclerView rvPortion,
                                                      @NonNull RecyclerView rvStatType,
                                                      @NonNull LinearLayout statTypeContainer) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.dividerLine = dividerLine;
        this.okBtn = okBtn;
        this.portionContainer = portionContainer;
        this.rvBrand = rvBrand;
        this.rvDataType = rvDataType;
        this.rvPortion = rvPortion;
        this.rvStatType = rvStatType;
        this.statTypeContainer = statTypeContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalSearchPopupSuperMarketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalSearchPopupSuperMarketLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, with parent used only for layout parameters. When
        // attachToParent is true, it is added by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.global_search_popup_super_market_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalSearchPopupSuperMarketLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out and its ID is reported.
        int id;
        // The views are searched in the fixed order closeBtn, dividerLine, okBtn,
        // portionContainer, rvBrand, rvDataType, rvPortion, rvStatType, statTypeContainer, and id
        // is overwritten before each search. For example, if rvBrand is absent, the first four
        // lookups succeed, the break leaves id equal to R.id.rvBrand, and the later five views are
        // never searched.
        missingId: {
            id = R.id.closeBtn;
            // The generic result is assigned to the declared type. A view that has the right ID
            // but a different class therefore throws ClassCastException here rather than the
            // missing-view exception.
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.dividerLine;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.okBtn;
            TextView okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.portionContainer;
            LinearLayout portionContainer = ViewBindings.findChildViewById(rootView, id);
            if (portionContainer == null) {
                break missingId;
            }

            id = R.id.rvBrand;
            RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
            if (rvBrand == null) {
                break missingId;
            }

            id = R.id.rvDataType;
            RecyclerView rvDataType = ViewBindings.findChildViewById(rootView, id);
            if (rvDataType == null) {
                break missingId;
            }

            id = R.id.rvPortion;
            RecyclerView rvPortion = ViewBindings.findChildViewById(rootView, id);
            if (rvPortion == null) {
                break missingId;
            }

            id = R.id.rvStatType;
            RecyclerView rvStatType = ViewBindings.findChildViewById(rootView, id);
            if (rvStatType == null) {
                break missingId;
            }

            id = R.id.statTypeContainer;
            LinearLayout statTypeContainer = ViewBindings.findChildViewById(rootView, id);
            if (statTypeContainer == null) {
                break missingId;
            }

            // This line is reached only when all nine lookups returned non-null. The cast of the
            // root to RelativeLayout throws ClassCastException if the layout root is another
            // class.
            return new GlobalSearchPopupSuperMarketLayoutBinding((RelativeLayout) rootView, closeBtn, dividerLine,
                    okBtn, portionContainer, rvBrand, rvDataType, rvPortion, rvStatType, statTypeContainer);
        }
        // Control arrives here only through a break. getResourceName turns the first missing ID
        // into its full package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
