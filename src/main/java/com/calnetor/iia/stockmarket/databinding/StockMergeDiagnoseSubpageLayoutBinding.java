/*
 * Binds a ConstraintLayout-rooted layout holding a title bar with back and share images, a title
 * and a subtitle, a SlidingTabLayout and a DYViewPager, exposing each as a final field. Either
 * inflate overload inflates the layout and delegates to bind. bind resolves all seven views by ID
 * in a fixed order and constructs the binding only when every lookup succeeds. The first failed
 * lookup ends the process with a NullPointerException carrying that view's resource name.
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

import com.calnetor.common_view.widget.viewpage.DYViewPager;
import com.calnetor.iia.stockmarket.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class StockMergeDiagnoseSubpageLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivShare;

    /**
     * A tab strip from the FlycoTabLayout library, held alongside the pager it is presumably
     * paired with by the caller. This binding itself does not connect them.
     */
    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final DYViewPager tabViewpage;

    /**
     * A ConstraintLayout nested under the root, distinct from rootView, which is returned by
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    private StockMergeDiagnoseSubpageLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivShare,
            @NonNull SlidingTabLayout tabLayout, @NonNull DYViewPager tabViewpage,
            @NonNull ConstraintLayout titleBar, @NonNull AppCompatTextView tvSubtitle,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.tabLayout = tabLayout;
        this.tabViewpage = tabViewpage;
        this.titleBar = titleBar;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockMergeDiagnoseSubpageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The root stays unattached and receives no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockMergeDiagnoseSubpageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the inflater returns the layout root instead of parent,
        // and parent only supplies layout params.
        View root = inflater.inflate(R.layout.stock_merge_diagnose_subpage_layout, parent, false);
        // With attachToParent true, parent must not be null, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockMergeDiagnoseSubpageLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the order of the fields: back, share, tabs, pager, title bar,
            // subtitle, title.
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_share;
            AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tab_viewpage;
            // The lookup result is assigned to DYViewPager without a check, so the view with this
            // ID has to be of that type.
            DYViewPager tabViewpage = ViewBindings.findChildViewById(rootView, id);
            if (tabViewpage == null) {
                break missingId;
            }

            id = R.id.title_bar;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new StockMergeDiagnoseSubpageLayoutBinding((ConstraintLayout) rootView, ivBack,
                    ivShare, tabLayout, tabViewpage, titleBar, tvSubtitle, tvTitle);
        }
        // Example: if tab_layout is missing, the two image lookups have passed, id holds
        // R.id.tab_layout, and the message names tab_layout. Later views are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
