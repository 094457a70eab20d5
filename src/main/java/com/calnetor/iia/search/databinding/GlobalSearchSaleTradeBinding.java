/*
 * Holds typed references to a layout with a LinearLayout root. The layout contains a title
 * RelativeLayout, a RadioGroup with two RadioButtons, two text views, a bottom divider view and a
 * chart view of class WesternMedicalSaleWrapper. Inflating goes through the two inflate overloads
 * into bind. bind finds all eight required children by ID before the constructor stores them in
 * final fields. A layout that lacks any of these IDs, or uses a different view class for one,
 * makes binding throw instead of returning a partial holder.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.westmedical.sales.WesternMedicalSaleWrapper;

public final class GlobalSearchSaleTradeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton btnMomData;

    @NonNull
    public final RadioButton btnYoyData;

    @NonNull
    public final WesternMedicalSaleWrapper chart;

    @NonNull
    public final RadioGroup rgGroup;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvQuota0;

    @NonNull
    public final TextView tvQuota1;

    @NonNull
    public final View vBottomLine;

    /**
     * The constructor is private, so instances come only from bind, after every reference has been
     * checked as non-null.
     */
    private GlobalSearchSaleTradeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton btnMomData,
                                         @NonNull RadioButton btnYoyData, @NonNull WesternMedicalSaleWrapper chart,
                                         @NonNull RadioGroup rgGroup, @NonNull RelativeLayout rlTitle,
                                         @NonNull TextView tvQuota0, @NonNull TextView tvQuota1,
                                         @NonNull View vBottomLine) {
        this.rootView = rootView;
        this.btnMomData = btnMomData;
        this.btnYoyData = btnYoyData;
        this.chart = chart;
        this.rgGroup = rgGroup;
        this.rlTitle = rlTitle;
        this.tvQuota0 = tvQuota0;
        this.tvQuota1 = tvQuota1;
        this.vBottomLine = vBottomLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalSearchSaleTradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalSearchSaleTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToParent is not passed to the inflater. The detached root is added to parent
        // manually, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.global_search_sale_trade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalSearchSaleTradeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out and its ID is reported.
        int id;
        // The lookups run in the order btn_mom_data, btn_yoy_data, chart, rg_group, rl_title,
        // tv_quota_0, tv_quota_1, v_bottom_line. For example, if only tv_quota_1 is missing, the
        // first six lookups succeed, id ends as R.id.tv_quota_1, and v_bottom_line is never
        // searched.
        missingId: {
            id = R.id.btn_mom_data;
            RadioButton btnMomData = ViewBindings.findChildViewById(rootView, id);
            if (btnMomData == null) {
                break missingId;
            }

            id = R.id.btn_yoy_data;
            RadioButton btnYoyData = ViewBindings.findChildViewById(rootView, id);
            if (btnYoyData == null) {
                break missingId;
            }

            id = R.id.chart;
            // The found view must be a WesternMedicalSaleWrapper, because the assignment casts it
            // to that class and a different view with this ID throws ClassCastException.
            WesternMedicalSaleWrapper chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.rg_group;
            RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
            if (rgGroup == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_quota_0;
            TextView tvQuota0 = ViewBindings.findChildViewById(rootView, id);
            if (tvQuota0 == null) {
                break missingId;
            }

            id = R.id.tv_quota_1;
            TextView tvQuota1 = ViewBindings.findChildViewById(rootView, id);
            if (tvQuota1 == null) {
                break missingId;
            }

            id = R.id.v_bottom_line;
            View vBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (vBottomLine == null) {
                break missingId;
            }

            // All eight children were found by this point. Only the root cast to LinearLayout can
            // still fail.
            return new GlobalSearchSaleTradeBinding((LinearLayout) rootView, btnMomData, btnYoyData, chart, rgGroup,
                    rlTitle, tvQuota0, tvQuota1, vBottomLine);
        }
        // id still holds the first ID whose lookup returned null. It is converted to its resource
        // name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
