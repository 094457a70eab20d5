/*
 * Wraps the pie card layout so callers reach its two PieChart views, three Barrier helpers, a
 * Guideline and eleven AppCompatTextView views through final fields instead of repeated id
 * lookups. Either inflate overload creates the layout and hands its root to bind. bind resolves
 * every id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. A successful bind stores each view once through the private
 * constructor, so all fields are set together and never change afterward. The root must be a
 * ConstraintLayout, because bind casts it for both rootView and clContent.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Instances come only from bind, since the constructor is private, so every binding that exists
 * has passed all of bind's null checks.
 */
public final class BalanceStockDalyScorePieCardBinding implements ViewBinding {
    /**
     * Same object that getRoot returns and that clContent holds; it stays private so the root is
     * reached only through the ViewBinding interface method.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Barrier barrierLeft;

    @NonNull
    public final Barrier barrierRight;

    @NonNull
    public final PieChart chartLeft;

    @NonNull
    public final PieChart chartRight;

    /**
     * Not found by id: bind assigns the root itself here, so clContent and getRoot() refer to the
     * same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatTextView tvFailValue;

    @NonNull
    public final AppCompatTextView tvLeftLabel;

    @NonNull
    public final AppCompatTextView tvLeftLabel1;

    @NonNull
    public final AppCompatTextView tvLeftLabel2;

    @NonNull
    public final AppCompatTextView tvNegativeValue;

    @NonNull
    public final AppCompatTextView tvPeriodLabel;

    @NonNull
    public final AppCompatTextView tvPositiveValue;

    @NonNull
    public final AppCompatTextView tvRightLabel;

    @NonNull
    public final AppCompatTextView tvRightLabel1;

    @NonNull
    public final AppCompatTextView tvRightLabel2;

    @NonNull
    public final AppCompatTextView tvSuccessValue;

    /**
     * Only stores references and performs no checks, because bind has already rejected every null
     * view before calling it.
     */
    private BalanceStockDalyScorePieCardBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull Barrier barrierLeft, @NonNull Barrier barrierRight, @NonNull PieChart chartLeft,
            @NonNull PieChart chartRight, @NonNull ConstraintLayout clContent, @NonNull Guideline guideline,
            @NonNull AppCompatTextView tvFailValue, @NonNull AppCompatTextView tvLeftLabel,
            @NonNull AppCompatTextView tvLeftLabel1, @NonNull AppCompatTextView tvLeftLabel2,
            @NonNull AppCompatTextView tvNegativeValue, @NonNull AppCompatTextView tvPeriodLabel,
            @NonNull AppCompatTextView tvPositiveValue, @NonNull AppCompatTextView tvRightLabel,
            @NonNull AppCompatTextView tvRightLabel1, @NonNull AppCompatTextView tvRightLabel2,
            @NonNull AppCompatTextView tvSuccessValue) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.barrierLeft = barrierLeft;
        this.barrierRight = barrierRight;
        this.chartLeft = chartLeft;
        this.chartRight = chartRight;
        this.clContent = clContent;
        this.guideline = guideline;
        this.tvFailValue = tvFailValue;
        this.tvLeftLabel = tvLeftLabel;
        this.tvLeftLabel1 = tvLeftLabel1;
        this.tvLeftLabel2 = tvLeftLabel2;
        this.tvNegativeValue = tvNegativeValue;
        this.tvPeriodLabel = tvPeriodLabel;
        this.tvPositiveValue = tvPositiveValue;
        this.tvRightLabel = tvRightLabel;
        this.tvRightLabel1 = tvRightLabel1;
        this.tvRightLabel2 = tvRightLabel2;
        this.tvSuccessValue = tvSuccessValue;
    }

    /**
     * Returns the root captured at bind time; if inflate was called with attachToParent false, the
     * caller must add this view to a parent itself.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no layout params from a container
     * until something adds it to one.
     */
    @NonNull
    public static BalanceStockDalyScorePieCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it
     * directly; when false, parent may be null and only supplies the root's layout params.
     */
    @NonNull
    public static BalanceStockDalyScorePieCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater returns the layout root rather than
        // the parent, and bind needs that root; a non-null parent still provides layout params for
        // it.
        View root = inflater.inflate(R.layout.balance_stock_daly_score_pie_card, parent, false);
        // Attaching after inflation means bind receives the same root whether or not it was added
        // to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout: once the first five lookups succeed, the clContent cast
     * throws ClassCastException for any other type.
     */
    @NonNull
    public static BalanceStockDalyScorePieCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The labeled block lets each failed lookup jump straight to the throw below while id
        // still holds the failing resource; for example, if chart_right is absent, id stays
        // R.id.chart_right and the later ids are never queried.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.barrier_left;
            Barrier barrierLeft = ViewBindings.findChildViewById(rootView, id);
            if (barrierLeft == null) {
                break missingId;
            }

            id = R.id.barrier_right;
            Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
            if (barrierRight == null) {
                break missingId;
            }

            id = R.id.chart_left;
            PieChart chartLeft = ViewBindings.findChildViewById(rootView, id);
            if (chartLeft == null) {
                break missingId;
            }

            id = R.id.chart_right;
            PieChart chartRight = ViewBindings.findChildViewById(rootView, id);
            if (chartRight == null) {
                break missingId;
            }

            // No lookup is done for clContent; the root is cast directly, so this step can never
            // lead to the missing-id path.
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so when several views are absent only the first is
            // reported: if both tv_left_label and tv_right_label are missing, the message names
            // tv_left_label.
            id = R.id.tv_fail_value;
            AppCompatTextView tvFailValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFailValue == null) {
                break missingId;
            }

            id = R.id.tv_left_label;
            AppCompatTextView tvLeftLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftLabel == null) {
                break missingId;
            }

            id = R.id.tv_left_label_1;
            AppCompatTextView tvLeftLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftLabel1 == null) {
                break missingId;
            }

            id = R.id.tv_left_label_2;
            AppCompatTextView tvLeftLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftLabel2 == null) {
                break missingId;
            }

            id = R.id.tv_negative_value;
            AppCompatTextView tvNegativeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvNegativeValue == null) {
                break missingId;
            }

            id = R.id.tv_period_label;
            AppCompatTextView tvPeriodLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriodLabel == null) {
                break missingId;
            }

            id = R.id.tv_positive_value;
            AppCompatTextView tvPositiveValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPositiveValue == null) {
                break missingId;
            }

            id = R.id.tv_right_label;
            AppCompatTextView tvRightLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRightLabel == null) {
                break missingId;
            }

            id = R.id.tv_right_label_1;
            AppCompatTextView tvRightLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvRightLabel1 == null) {
                break missingId;
            }

            id = R.id.tv_right_label_2;
            AppCompatTextView tvRightLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRightLabel2 == null) {
                break missingId;
            }

            id = R.id.tv_success_value;
            AppCompatTextView tvSuccessValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessValue == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null, so all @NonNull fields hold real
            // views; rootView is passed both as the root and as clContent.
            return new BalanceStockDalyScorePieCardBinding((ConstraintLayout) rootView, barrier, barrierLeft,
                    barrierRight, chartLeft, chartRight, clContent, guideline, tvFailValue, tvLeftLabel, tvLeftLabel1,
                    tvLeftLabel2, tvNegativeValue, tvPeriodLabel, tvPositiveValue, tvRightLabel, tvRightLabel1,
                    tvRightLabel2, tvSuccessValue);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message identifies the view, for example ending in id/tv_success_value when that lookup
        // is the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
