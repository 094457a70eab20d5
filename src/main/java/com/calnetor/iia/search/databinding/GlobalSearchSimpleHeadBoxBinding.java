/*
 * Holds typed references to a box layout with a LinearLayout root. The layout has a title bar
 * RelativeLayout with two text views and two image views, and a body of class
 * LinearLayoutListView. The inflate overloads inflate the layout and then call bind. bind looks up
 * all six required children by ID and constructs the holder only if every one is present. A
 * missing ID stops binding with a NullPointerException that names the first missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.view.LinearLayoutListView;

public final class GlobalSearchSimpleHeadBoxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cbSelect;

    @NonNull
    public final LinearLayoutListView llBody;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final ImageView vIconLeft;

    /**
     * This constructor is reachable only from bind, which guarantees that every argument is
     * non-null.
     */
    private GlobalSearchSimpleHeadBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbSelect,
                                             @NonNull LinearLayoutListView llBody,
                                             @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvLeft,
                                             @NonNull TextView tvRight, @NonNull ImageView vIconLeft) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.llBody = llBody;
        this.rlTitleBar = rlTitleBar;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.vIconLeft = vIconLeft;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalSearchSimpleHeadBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalSearchSimpleHeadBoxBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching. The root is added to parent by addView only
        // on request, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.global_search_simple_head_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalSearchSimpleHeadBoxBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out and its ID is reported.
        int id;
        // The search order is cb_select, ll_body, rl_title_bar, tv_left, tv_right, v_icon_left,
        // with id updated before each lookup. For example, if ll_body and tv_left are both
        // missing, cb_select is found, the break happens at ll_body, and the message names ll_body
        // only.
        missingId: {
            id = R.id.cb_select;
            ImageView cbSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbSelect == null) {
                break missingId;
            }

            id = R.id.ll_body;
            // The body must be a LinearLayoutListView. A plain view with this ID passes the null
            // check but throws ClassCastException on this assignment.
            LinearLayoutListView llBody = ViewBindings.findChildViewById(rootView, id);
            if (llBody == null) {
                break missingId;
            }

            id = R.id.rl_title_bar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.v_icon_left;
            ImageView vIconLeft = ViewBindings.findChildViewById(rootView, id);
            if (vIconLeft == null) {
                break missingId;
            }

            // All six lookups succeeded by this point. The root cast to LinearLayout is the last
            // step that can fail.
            return new GlobalSearchSimpleHeadBoxBinding((LinearLayout) rootView, cbSelect, llBody, rlTitleBar, tvLeft,
                    tvRight, vIconLeft);
        }
        // id holds the first ID that was not found. Its resource name is placed in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
