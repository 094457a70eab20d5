/*
 * Binds the announce_eventfinancestock_fragment layout: a LinearLayout root containing a
 * PullToLoadMoreRecyclerView, a StatusView, a filter bar LinearLayout, four RelativeLayouts with
 * filter ids and a TextView. The inflate overloads create the tree and funnel into bind. bind
 * resolves all eight children by id in declaration order and builds the binding only when every
 * one exists. A layout edit that drops or renames any of these ids therefore fails at bind time
 * with a NullPointerException naming the id, rather than leaving a null field to be hit later.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;
import com.calnetor.iia.module_common.view.pulltorefresh.PullToLoadMoreRecyclerView;
import com.calnetor.iia.module_common.view.statusview.StatusView;

public final class AnnounceEventfinancestockFragmentBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToLoadMoreRecyclerView commonRecyclerview;

  @NonNull
  public final StatusView commonStatusView;

  @NonNull
  public final LinearLayout llFilterBar;

  @NonNull
  public final RelativeLayout rlFilter0;

  @NonNull
  public final RelativeLayout rlFilter1;

  @NonNull
  public final RelativeLayout rlFilter2;

  @NonNull
  public final RelativeLayout rlFilter3;

  @NonNull
  public final TextView tvSelfstock;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private AnnounceEventfinancestockFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PullToLoadMoreRecyclerView commonRecyclerview,
      @NonNull StatusView commonStatusView, @NonNull LinearLayout llFilterBar,
      @NonNull RelativeLayout rlFilter0, @NonNull RelativeLayout rlFilter1,
      @NonNull RelativeLayout rlFilter2, @NonNull RelativeLayout rlFilter3,
      @NonNull TextView tvSelfstock) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.commonStatusView = commonStatusView;
    this.llFilterBar = llFilterBar;
    this.rlFilter0 = rlFilter0;
    this.rlFilter1 = rlFilter1;
    this.rlFilter2 = rlFilter2;
    this.rlFilter3 = rlFilter3;
    this.tvSelfstock = tvSelfstock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventfinancestockFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventfinancestockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that attaching happens in the next step. That step requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.announce_eventfinancestock_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventfinancestockFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each search. If rl_filter_2 is the first view absent, id still
    // holds rl_filter_2 at the break, and the rl_filter_3 and tv_selfstock lookups never run.
    missingId: {
      id = R.id.common_recyclerview;
      // The generic lookup returns whatever type the variable declares. A view that has this id
      // but a different class raises ClassCastException instead of taking the break.
      PullToLoadMoreRecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.common_status_view;
      StatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.ll_filter_bar;
      LinearLayout llFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (llFilterBar == null) {
        break missingId;
      }

      id = R.id.rl_filter_0;
      RelativeLayout rlFilter0 = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter0 == null) {
        break missingId;
      }

      id = R.id.rl_filter_1;
      RelativeLayout rlFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter1 == null) {
        break missingId;
      }

      id = R.id.rl_filter_2;
      RelativeLayout rlFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter2 == null) {
        break missingId;
      }

      id = R.id.rl_filter_3;
      RelativeLayout rlFilter3 = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter3 == null) {
        break missingId;
      }

      id = R.id.tv_selfstock;
      TextView tvSelfstock = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfstock == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AnnounceEventfinancestockFragmentBinding((LinearLayout) rootView,
          commonRecyclerview, commonStatusView, llFilterBar, rlFilter0, rlFilter1, rlFilter2,
          rlFilter3, tvSelfstock);
    }
    // Reached only through a break, so id is the first missing view's id; concat appends its
    // resource name to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
