/*
 * Holds direct references to eight views inside an inflated layout whose root is a
 * CoordinatorLayout, so callers can use them without their own lookups. Both inflate overloads
 * build the view tree and pass its root to bind, and a caller can also call bind directly on an
 * existing root. bind looks up each required view by ID in a fixed order and stops at the first
 * one it cannot find. In that case it throws a NullPointerException naming that ID; only when all
 * eight are found does it call the private constructor.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;

public final class StockIncludeDiagnoseExportLayoutBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout stockClTipsContainer;

    /**
     * A ConstraintLayout Group, which applies visibility changes to all the views it references as
     * one set.
     */
    @NonNull
    public final Group stockGroupDiagnoseFriendsHelp;

    @NonNull
    public final RecyclerView stockRvFriends;

    @NonNull
    public final AppCompatTextView stockTvContainerTitle;

    @NonNull
    public final AppCompatTextView stockTvLabel;

    @NonNull
    public final AppCompatTextView stockTvStep1;

    @NonNull
    public final AppCompatTextView stockTvStep2;

    @NonNull
    public final AppCompatTextView stockTvTips;

    private StockIncludeDiagnoseExportLayoutBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout stockClTipsContainer,
            @NonNull Group stockGroupDiagnoseFriendsHelp, @NonNull RecyclerView stockRvFriends,
            @NonNull AppCompatTextView stockTvContainerTitle,
            @NonNull AppCompatTextView stockTvLabel, @NonNull AppCompatTextView stockTvStep1,
            @NonNull AppCompatTextView stockTvStep2, @NonNull AppCompatTextView stockTvTips) {
        this.rootView = rootView;
        this.stockClTipsContainer = stockClTipsContainer;
        this.stockGroupDiagnoseFriendsHelp = stockGroupDiagnoseFriendsHelp;
        this.stockRvFriends = stockRvFriends;
        this.stockTvContainerTitle = stockTvContainerTitle;
        this.stockTvLabel = stockTvLabel;
        this.stockTvStep1 = stockTvStep1;
        this.stockTvStep2 = stockTvStep2;
        this.stockTvTips = stockTvTips;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockIncludeDiagnoseExportLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockIncludeDiagnoseExportLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent, while still returning the layout's own root rather than parent.
        // Attaching happens in the next step.
        View root = inflater.inflate(R.layout.stock_include_diagnose_export_layout, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockIncludeDiagnoseExportLayoutBinding bind(@NonNull View rootView) {
        // Always holds the ID of the lookup tried last, so after a break it names exactly the view
        // that was missing.
        int id;
        // Each failed lookup breaks out to the single error path below. Success returns from
        // inside the block, so code after it runs only on failure.
        missingId: {
            id = R.id.stock_cl_tips_container;
            ConstraintLayout stockClTipsContainer = ViewBindings.findChildViewById(rootView, id);
            if (stockClTipsContainer == null) {
                break missingId;
            }

            id = R.id.stock_group_diagnose_friends_help;
            Group stockGroupDiagnoseFriendsHelp = ViewBindings.findChildViewById(rootView, id);
            if (stockGroupDiagnoseFriendsHelp == null) {
                break missingId;
            }

            id = R.id.stock_rv_friends;
            RecyclerView stockRvFriends = ViewBindings.findChildViewById(rootView, id);
            if (stockRvFriends == null) {
                break missingId;
            }

            id = R.id.stock_tv_container_title;
            AppCompatTextView stockTvContainerTitle = ViewBindings.findChildViewById(rootView, id);
            if (stockTvContainerTitle == null) {
                break missingId;
            }

            id = R.id.stock_tv_label;
            AppCompatTextView stockTvLabel = ViewBindings.findChildViewById(rootView, id);
            if (stockTvLabel == null) {
                break missingId;
            }

            id = R.id.stock_tv_step1;
            AppCompatTextView stockTvStep1 = ViewBindings.findChildViewById(rootView, id);
            if (stockTvStep1 == null) {
                break missingId;
            }

            id = R.id.stock_tv_step2;
            AppCompatTextView stockTvStep2 = ViewBindings.findChildViewById(rootView, id);
            if (stockTvStep2 == null) {
                break missingId;
            }

            id = R.id.stock_tv_tips;
            AppCompatTextView stockTvTips = ViewBindings.findChildViewById(rootView, id);
            if (stockTvTips == null) {
                break missingId;
            }

            // rootView must be a CoordinatorLayout, or this cast throws ClassCastException even
            // though all eight lookups succeeded.
            return new StockIncludeDiagnoseExportLayoutBinding((CoordinatorLayout) rootView,
                    stockClTipsContainer, stockGroupDiagnoseFriendsHelp, stockRvFriends,
                    stockTvContainerTitle, stockTvLabel, stockTvStep1, stockTvStep2, stockTvTips);
        }
        // Example: if the first five views are found but stock_tv_step1 is not, id still equals
        // R.id.stock_tv_step1, and the message ends with that ID's full resource name. The local
        // variable may share its name with the block label, because Java keeps labels and
        // variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
