/*
 * Binds a layout with a LinearLayoutCompat root and one required text view, built through inflate
 * and bind, which throws a NullPointerException if that view is missing.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;

public final class StockItemMarkdownReasoningTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView stockTvText;

    private StockItemMarkdownReasoningTextBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView stockTvText) {
        this.rootView = rootView;
        this.stockTvText = stockTvText;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static StockItemMarkdownReasoningTextBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is left unattached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockItemMarkdownReasoningTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root rather than parent.
        View root = inflater.inflate(R.layout.stock_item_markdown_reasoning_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockItemMarkdownReasoningTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only required lookup. If it returns null, the break leads straight to the
            // exception.
            id = R.id.stock_tv_text;
            AppCompatTextView stockTvText = ViewBindings.findChildViewById(rootView, id);
            if (stockTvText == null) {
                break missingId;
            }

            // rootView must be a LinearLayoutCompat, or this cast throws ClassCastException.
            return new StockItemMarkdownReasoningTextBinding((LinearLayoutCompat) rootView,
                    stockTvText);
        }
        // Reached only when stock_tv_text was not found, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
