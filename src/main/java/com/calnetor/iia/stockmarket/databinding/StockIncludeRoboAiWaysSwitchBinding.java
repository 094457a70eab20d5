/*
 * Binds a layout whose root is a LinearLayoutCompat and exposes seven of its descendants, three
 * LinearLayoutCompat containers, one image and three text views, as final fields. inflate creates
 * the view tree and hands its root to bind. bind resolves every view by ID in declaration order
 * before building the object, so a caller never receives a partly filled binding. The first ID
 * that cannot be found is reported in a NullPointerException, and no instance is created.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;

public final class StockIncludeRoboAiWaysSwitchBinding implements ViewBinding {
    /**
     * The same object passed to bind, kept private and returned by getRoot typed as
     * LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat stockDeepCheck;

    @NonNull
    public final AppCompatImageView stockDeepCheckIcon;

    @NonNull
    public final AppCompatTextView stockDeepCheckLabel;

    @NonNull
    public final LinearLayoutCompat stockLlAiQaModeSwitch;

    @NonNull
    public final LinearLayoutCompat stockLlAiWaysSwitch;

    @NonNull
    public final AppCompatTextView stockTvAiQaModeOption;

    @NonNull
    public final AppCompatTextView stockTvAiWaysOption;

    private StockIncludeRoboAiWaysSwitchBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat stockDeepCheck,
            @NonNull AppCompatImageView stockDeepCheckIcon,
            @NonNull AppCompatTextView stockDeepCheckLabel,
            @NonNull LinearLayoutCompat stockLlAiQaModeSwitch,
            @NonNull LinearLayoutCompat stockLlAiWaysSwitch,
            @NonNull AppCompatTextView stockTvAiQaModeOption,
            @NonNull AppCompatTextView stockTvAiWaysOption) {
        this.rootView = rootView;
        this.stockDeepCheck = stockDeepCheck;
        this.stockDeepCheckIcon = stockDeepCheckIcon;
        this.stockDeepCheckLabel = stockDeepCheckLabel;
        this.stockLlAiQaModeSwitch = stockLlAiQaModeSwitch;
        this.stockLlAiWaysSwitch = stockLlAiWaysSwitch;
        this.stockTvAiQaModeOption = stockTvAiQaModeOption;
        this.stockTvAiWaysOption = stockTvAiWaysOption;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static StockIncludeRoboAiWaysSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and stays unattached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockIncludeRoboAiWaysSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Because attachToRoot is false, the returned
        // view is the layout root, which is what bind expects.
        View root = inflater.inflate(R.layout.stock_include_robo_ai_ways_switch, parent, false);
        // parent must not be null when attachToParent is true, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockIncludeRoboAiWaysSwitchBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the error path with id still set to the lookup that
        // failed.
        missingId: {
            id = R.id.stock_deep_check;
            // findChildViewById returns null when no view below rootView has this ID, which
            // triggers the break.
            LinearLayoutCompat stockDeepCheck = ViewBindings.findChildViewById(rootView, id);
            if (stockDeepCheck == null) {
                break missingId;
            }

            id = R.id.stock_deep_check_icon;
            AppCompatImageView stockDeepCheckIcon = ViewBindings.findChildViewById(rootView, id);
            if (stockDeepCheckIcon == null) {
                break missingId;
            }

            id = R.id.stock_deep_check_label;
            AppCompatTextView stockDeepCheckLabel = ViewBindings.findChildViewById(rootView, id);
            if (stockDeepCheckLabel == null) {
                break missingId;
            }

            id = R.id.stock_ll_ai_qa_mode_switch;
            LinearLayoutCompat stockLlAiQaModeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (stockLlAiQaModeSwitch == null) {
                break missingId;
            }

            id = R.id.stock_ll_ai_ways_switch;
            LinearLayoutCompat stockLlAiWaysSwitch = ViewBindings.findChildViewById(rootView, id);
            if (stockLlAiWaysSwitch == null) {
                break missingId;
            }

            id = R.id.stock_tv_ai_qa_mode_option;
            AppCompatTextView stockTvAiQaModeOption = ViewBindings.findChildViewById(rootView, id);
            if (stockTvAiQaModeOption == null) {
                break missingId;
            }

            // Reached only after the six earlier lookups succeeded. If this one fails, the message
            // names stock_tv_ai_ways_option.
            id = R.id.stock_tv_ai_ways_option;
            AppCompatTextView stockTvAiWaysOption = ViewBindings.findChildViewById(rootView, id);
            if (stockTvAiWaysOption == null) {
                break missingId;
            }

            // The cast succeeds only when rootView is a LinearLayoutCompat; otherwise it throws
            // ClassCastException.
            return new StockIncludeRoboAiWaysSwitchBinding((LinearLayoutCompat) rootView,
                    stockDeepCheck, stockDeepCheckIcon, stockDeepCheckLabel,
                    stockLlAiQaModeSwitch, stockLlAiWaysSwitch, stockTvAiQaModeOption,
                    stockTvAiWaysOption);
        }
        // getResourceName turns the numeric ID into its full resource name, so the exception text
        // identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
