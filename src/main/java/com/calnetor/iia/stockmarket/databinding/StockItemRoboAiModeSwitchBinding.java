/*
 * Binds a ConstraintLayout-rooted layout to two image views and two text views, exposed as final
 * fields. The inflate overloads inflate the layout and pass its root to bind. bind checks the IDs
 * in a fixed order, first the two images and then the two texts. It returns a fully populated
 * binding, or throws a NullPointerException naming the first ID that is not present.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;

public final class StockItemRoboAiModeSwitchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like the other fields, always non-null, because bind refuses to construct the object while
     * any lookup returns null.
     */
    @NonNull
    public final AppCompatImageView stockIvCheck;

    @NonNull
    public final AppCompatImageView stockIvIcon;

    @NonNull
    public final AppCompatTextView stockTvDesc;

    @NonNull
    public final AppCompatTextView stockTvTitle;

    private StockItemRoboAiModeSwitchBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView stockIvCheck, @NonNull AppCompatImageView stockIvIcon,
            @NonNull AppCompatTextView stockTvDesc, @NonNull AppCompatTextView stockTvTitle) {
        this.rootView = rootView;
        this.stockIvCheck = stockIvCheck;
        this.stockIvIcon = stockIvIcon;
        this.stockTvDesc = stockTvDesc;
        this.stockTvTitle = stockTvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockItemRoboAiModeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockItemRoboAiModeSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout root, which bind
        // needs. parent only supplies layout params.
        View root = inflater.inflate(R.layout.stock_item_robo_ai_mode_switch, parent, false);
        // parent has to be non-null when attachToParent is true, because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockItemRoboAiModeSwitchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // First in the lookup order, so when several views are absent, this is the one the
            // error reports.
            id = R.id.stock_iv_check;
            AppCompatImageView stockIvCheck = ViewBindings.findChildViewById(rootView, id);
            if (stockIvCheck == null) {
                break missingId;
            }

            id = R.id.stock_iv_icon;
            AppCompatImageView stockIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (stockIvIcon == null) {
                break missingId;
            }

            id = R.id.stock_tv_desc;
            AppCompatTextView stockTvDesc = ViewBindings.findChildViewById(rootView, id);
            if (stockTvDesc == null) {
                break missingId;
            }

            // Last lookup. Reaching it means the three earlier views were all found.
            id = R.id.stock_tv_title;
            AppCompatTextView stockTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (stockTvTitle == null) {
                break missingId;
            }

            // Succeeds only when rootView is a ConstraintLayout; otherwise it throws
            // ClassCastException.
            return new StockItemRoboAiModeSwitchBinding((ConstraintLayout) rootView, stockIvCheck,
                    stockIvIcon, stockTvDesc, stockTvTitle);
        }
        // Example: if stock_iv_icon is missing, id holds R.id.stock_iv_icon and the exception
        // message names it, even if later views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
