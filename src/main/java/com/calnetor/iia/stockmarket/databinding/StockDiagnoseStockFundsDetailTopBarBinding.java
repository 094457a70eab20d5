/*
 * Binds the stock_diagnose_stock_funds_detail_top_bar layout to typed fields. inflate builds the
 * view tree and hands its root to bind. bind looks up each required child by id, then calls the
 * private constructor, so a built instance holds no null views. The root ConstraintLayout also
 * serves as clStockInfoContainer. A missing child stops binding with a NullPointerException that
 * names the first absent id.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;

import skin.support.widget.SkinCompatTextView;

public final class StockDiagnoseStockFundsDetailTopBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind casts the root to get it instead of searching among children.
     */
    @NonNull
    public final ConstraintLayout clStockInfoContainer;

    @NonNull
    public final SkinCompatTextView tvBarStockChange;

    @NonNull
    public final SkinCompatTextView tvBarStockName;

    @NonNull
    public final SkinCompatTextView tvBarStockPrice;

    @NonNull
    public final SkinCompatTextView tvBarStockTicker;

    private StockDiagnoseStockFundsDetailTopBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clStockInfoContainer, @NonNull SkinCompatTextView tvBarStockChange,
            @NonNull SkinCompatTextView tvBarStockName, @NonNull SkinCompatTextView tvBarStockPrice,
            @NonNull SkinCompatTextView tvBarStockTicker) {
        this.rootView = rootView;
        this.clStockInfoContainer = clStockInfoContainer;
        this.tvBarStockChange = tvBarStockChange;
        this.tvBarStockName = tvBarStockName;
        this.tvBarStockPrice = tvBarStockPrice;
        this.tvBarStockTicker = tvBarStockTicker;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockDiagnoseStockFundsDetailTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockDiagnoseStockFundsDetailTopBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so the inflater returns the layout root instead of attaching it.
        // Attaching happens below, and attachToParent true needs a non-null parent or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.stock_diagnose_stock_funds_detail_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockDiagnoseStockFundsDetailTopBarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The container is the root itself, so it is cast rather than searched for among
            // descendants. A root of another class fails here with ClassCastException.
            ConstraintLayout clStockInfoContainer = (ConstraintLayout)rootView;

            id = R.id.tv_bar_stock_change;
            SkinCompatTextView tvBarStockChange = ViewBindings.findChildViewById(rootView, id);
            if (tvBarStockChange == null) {
                break missingId;
            }

            id = R.id.tv_bar_stock_name;
            SkinCompatTextView tvBarStockName = ViewBindings.findChildViewById(rootView, id);
            if (tvBarStockName == null) {
                break missingId;
            }

            id = R.id.tv_bar_stock_price;
            SkinCompatTextView tvBarStockPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBarStockPrice == null) {
                break missingId;
            }

            id = R.id.tv_bar_stock_ticker;
            SkinCompatTextView tvBarStockTicker = ViewBindings.findChildViewById(rootView, id);
            if (tvBarStockTicker == null) {
                break missingId;
            }

            return new StockDiagnoseStockFundsDetailTopBarBinding((ConstraintLayout) rootView, clStockInfoContainer,
                    tvBarStockChange, tvBarStockName, tvBarStockPrice, tvBarStockTicker);
        }
        // id still holds the failed lookup, because each id is set before its search. The first
        // missing one in order is named: if both tv_bar_stock_price and tv_bar_stock_ticker are
        // absent, the message names tv_bar_stock_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
