/*
 * Binds the VIP rights item layout: a ConstraintLayout root holding one guideline, an image view
 * and two text views. The inflate overloads inflate the layout and delegate to bind, which finds
 * all four children by id before the private constructor runs, so every public field refers to a
 * live view. When a child is absent, bind throws instead of returning a partial binding.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

public final class BalanceItemVipRightsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Guideline glIconVCenter;

    public final AppCompatImageView ivRightsImg;

    public final AppCompatTextView tvBubble;

    public final AppCompatTextView tvRightsName;

    private BalanceItemVipRightsBinding(ConstraintLayout rootView, Guideline glIconVCenter,
            AppCompatImageView ivRightsImg, AppCompatTextView tvBubble,
            AppCompatTextView tvRightsName) {
        this.rootView = rootView;
        this.glIconVCenter = glIconVCenter;
        this.ivRightsImg = ivRightsImg;
        this.tvBubble = tvBubble;
        this.tvRightsName = tvRightsName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is left without a parent and without layout params from one; the caller adds
     * getRoot() to a container later.
     */
    public static BalanceItemVipRightsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BalanceItemVipRightsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; adding to it happens separately below, and
        // it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.balance_item_vip_rights, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BalanceItemVipRightsBinding bind(View rootView) {
        // Breaks out with the id of the first view that is not found.
        int id;
        missingId: {
            // The lookups go in field order, so the first missing id is the one reported: if
            // iv_rights_img and tv_rights_name are both absent, the message names iv_rights_img
            // and the later ids are not checked.
            id = R.id.gl_icon_v_center;
            Guideline glIconVCenter = ViewBindings.findChildViewById(rootView, id);
            if (glIconVCenter == null) {
                break missingId;
            }

            id = R.id.iv_rights_img;
            AppCompatImageView ivRightsImg = ViewBindings.findChildViewById(rootView, id);
            if (ivRightsImg == null) {
                break missingId;
            }

            id = R.id.tv_bubble;
            AppCompatTextView tvBubble = ViewBindings.findChildViewById(rootView, id);
            if (tvBubble == null) {
                break missingId;
            }

            id = R.id.tv_rights_name;
            AppCompatTextView tvRightsName = ViewBindings.findChildViewById(rootView, id);
            if (tvRightsName == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException for any
            // other root, even after every child has been found.
            return new BalanceItemVipRightsBinding((ConstraintLayout) rootView, glIconVCenter, ivRightsImg,
                    tvBubble, tvRightsName);
        }
        // id holds the lookup that broke out, so the message names that view by its full resource
        // name, such as package:id/tv_bubble.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
