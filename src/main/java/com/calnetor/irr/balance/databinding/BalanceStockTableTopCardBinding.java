/*
 * Binds the stock table top card: a ConstraintLayout root holding a StatusView, two LinearLayout
 * tables, a nested ConstraintLayout, two Group helpers, a StockInfoView, five text views and a
 * separate binding for a line view. inflate creates the layout and calls bind, which finds each
 * child by id in a fixed order and throws a NullPointerException naming the first missing id. The
 * stock_line child is not stored as a view: bind passes it to CommonMergeLineH21pxBinding.bind and
 * keeps that nested binding. llContent is not looked up at all, because it is the root itself.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.databinding.CommonMergeLineH21pxBinding;
import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.irr.balance.R;
import com.calnetor.irr.balance.blindbox.main.cards.stock.StockInfoView;

public final class BalanceStockTableTopCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final StatusView commonStatusView;

    /**
     * The root view cast to ConstraintLayout, so this is the same object getRoot returns, not a
     * separate child.
     */
    @NonNull
    public final ConstraintLayout llContent;

    @NonNull
    public final LinearLayout llTable1;

    @NonNull
    public final LinearLayout llTable2;

    @NonNull
    public final ConstraintLayout stockClCard2;

    @NonNull
    public final Group stockGroupOtherStock;

    @NonNull
    public final Group stockGroupStock;

    @NonNull
    public final StockInfoView stockInfoView;

    /**
     * A binding object for the view found under R.id.stock_line, not that view itself; bind
     * creates it before the remaining text views are searched.
     */
    @NonNull
    public final CommonMergeLineH21pxBinding stockLine;

    @NonNull
    public final AppCompatTextView stockTvLabel;

    @NonNull
    public final AppCompatTextView tvChgPctLabel;

    @NonNull
    public final AppCompatTextView tvIndustry;

    @NonNull
    public final AppCompatTextView tvIndustryLabel;

    @NonNull
    public final AppCompatTextView tvWeekChgPct;

    private BalanceStockTableTopCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull StatusView commonStatusView, @NonNull ConstraintLayout llContent,
            @NonNull LinearLayout llTable1, @NonNull LinearLayout llTable2,
            @NonNull ConstraintLayout stockClCard2, @NonNull Group stockGroupOtherStock,
            @NonNull Group stockGroupStock, @NonNull StockInfoView stockInfoView,
            @NonNull CommonMergeLineH21pxBinding stockLine, @NonNull AppCompatTextView stockTvLabel,
            @NonNull AppCompatTextView tvChgPctLabel, @NonNull AppCompatTextView tvIndustry,
            @NonNull AppCompatTextView tvIndustryLabel, @NonNull AppCompatTextView tvWeekChgPct) {
        this.rootView = rootView;
        this.commonStatusView = commonStatusView;
        this.llContent = llContent;
        this.llTable1 = llTable1;
        this.llTable2 = llTable2;
        this.stockClCard2 = stockClCard2;
        this.stockGroupOtherStock = stockGroupOtherStock;
        this.stockGroupStock = stockGroupStock;
        this.stockInfoView = stockInfoView;
        this.stockLine = stockLine;
        this.stockTvLabel = stockTvLabel;
        this.tvChgPctLabel = tvChgPctLabel;
        this.tvIndustry = tvIndustry;
        this.tvIndustryLabel = tvIndustryLabel;
        this.tvWeekChgPct = tvWeekChgPct;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BalanceStockTableTopCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it; inflating
     * with attachToRoot false keeps the card root as the view handed to bind.
     */
    @NonNull
    public static BalanceStockTableTopCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.balance_stock_table_top_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BalanceStockTableTopCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Order matters for error reporting: common_status_view is searched first, so a layout
        // lacking it fails on that id whatever else is missing.
        missingId: {
            id = R.id.common_status_view;
            StatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
            if (commonStatusView == null) {
                break missingId;
            }

            // Taking llContent from the root needs no lookup and cannot reach the missing-id path,
            // but it throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout llContent = (ConstraintLayout) rootView;

            id = R.id.ll_table_1;
            LinearLayout llTable1 = ViewBindings.findChildViewById(rootView, id);
            if (llTable1 == null) {
                break missingId;
            }

            id = R.id.ll_table_2;
            LinearLayout llTable2 = ViewBindings.findChildViewById(rootView, id);
            if (llTable2 == null) {
                break missingId;
            }

            id = R.id.stock_cl_card2;
            ConstraintLayout stockClCard2 = ViewBindings.findChildViewById(rootView, id);
            if (stockClCard2 == null) {
                break missingId;
            }

            id = R.id.stock_group_other_stock;
            Group stockGroupOtherStock = ViewBindings.findChildViewById(rootView, id);
            if (stockGroupOtherStock == null) {
                break missingId;
            }

            id = R.id.stock_group_stock;
            Group stockGroupStock = ViewBindings.findChildViewById(rootView, id);
            if (stockGroupStock == null) {
                break missingId;
            }

            id = R.id.stock_info_view;
            StockInfoView stockInfoView = ViewBindings.findChildViewById(rootView, id);
            if (stockInfoView == null) {
                break missingId;
            }

            // stock_line is fetched as a plain View because only its presence is checked here;
            // typed access comes through the nested binding built next.
            id = R.id.stock_line;
            View stockLine = ViewBindings.findChildViewById(rootView, id);
            if (stockLine == null) {
                break missingId;
            }
            // This nested bind runs before stock_tv_label and the later ids are checked, so if one
            // of those is missing the nested binding is still built and then discarded when the
            // exception is thrown.
            CommonMergeLineH21pxBinding binding_stockLine = CommonMergeLineH21pxBinding.bind(stockLine);

            // The text views are checked in the order stock_tv_label, tv_chgPct_label,
            // tv_industry, tv_industry_label, tv_week_chgPct; if both tv_industry and
            // tv_week_chgPct are absent, the message names tv_industry.
            id = R.id.stock_tv_label;
            AppCompatTextView stockTvLabel = ViewBindings.findChildViewById(rootView, id);
            if (stockTvLabel == null) {
                break missingId;
            }

            id = R.id.tv_chgPct_label;
            AppCompatTextView tvChgPctLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvChgPctLabel == null) {
                break missingId;
            }

            id = R.id.tv_industry;
            AppCompatTextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
            if (tvIndustry == null) {
                break missingId;
            }

            id = R.id.tv_industry_label;
            AppCompatTextView tvIndustryLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvIndustryLabel == null) {
                break missingId;
            }

            id = R.id.tv_week_chgPct;
            AppCompatTextView tvWeekChgPct = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekChgPct == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; rootView is passed twice, as the
            // private root and as llContent.
            return new BalanceStockTableTopCardBinding((ConstraintLayout) rootView, commonStatusView, llContent,
                    llTable1, llTable2, stockClCard2, stockGroupOtherStock, stockGroupStock, stockInfoView,
                    binding_stockLine, stockTvLabel, tvChgPctLabel, tvIndustry, tvIndustryLabel, tvWeekChgPct);
        }
        // id still holds the value set just before the failed lookup, so the message ends with
        // that resource name, for example id/stock_group_stock when only that Group is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
