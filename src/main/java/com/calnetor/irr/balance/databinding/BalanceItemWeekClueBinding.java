/*
 * Binds the week clue item layout, whose LinearLayout root is also exposed as
 * llStockFeedContainer0, together with one title text view. inflate inflates the layout and hands
 * it to bind, which needs just one lookup by id.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

public final class BalanceItemWeekClueBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * This field and rootView refer to the same LinearLayout object, because bind uses the root
     * itself for both.
     */
    public final LinearLayout llStockFeedContainer0;

    public final AppCompatTextView tvFeedTitle0;

    private BalanceItemWeekClueBinding(LinearLayout rootView, LinearLayout llStockFeedContainer0,
            AppCompatTextView tvFeedTitle0) {
        this.rootView = rootView;
        this.llStockFeedContainer0 = llStockFeedContainer0;
        this.tvFeedTitle0 = tvFeedTitle0;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BalanceItemWeekClueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BalanceItemWeekClueBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout params here; adding to it happens below, and it must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.balance_item_week_clue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BalanceItemWeekClueBinding bind(View rootView) {
        // Breaks out with the id of the first view that is not found.
        int id;
        missingId: {
            // The container is the root itself rather than a child found by id, so this cast runs
            // before any lookup: a root that is not a LinearLayout throws ClassCastException
            // before tv_feed_title_0 is checked.
            LinearLayout llStockFeedContainer0 = (LinearLayout) rootView;

            id = R.id.tv_feed_title_0;
            AppCompatTextView tvFeedTitle0 = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedTitle0 == null) {
                break missingId;
            }

            return new BalanceItemWeekClueBinding((LinearLayout) rootView, llStockFeedContainer0,
                    tvFeedTitle0);
        }
        // Only tv_feed_title_0 can be missing here, so the message always names that view when
        // bind fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
