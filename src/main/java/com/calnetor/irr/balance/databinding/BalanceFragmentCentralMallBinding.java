/*
 * Holds typed references to the balance_fragment_central_mall layout: the root container, a title
 * bar, a right-hand text, a TabLayout and a NoScrollViewPager. inflate builds the layout and calls
 * bind. bind takes the root as balanceClContainer and looks up the other four views by id,
 * returning the binding or throwing a NullPointerException with the first missing id.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;
import com.calnetor.irr.balance.mall.strategy.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public final class BalanceFragmentCentralMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same ConstraintLayout that getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout balanceClContainer;

  @NonNull
  public final ConstraintLayout balanceTitleBar;

  @NonNull
  public final AppCompatTextView dyRightText;

  @NonNull
  public final NoScrollViewPager modulecommonTabViewpage;

  @NonNull
  public final TabLayout modulecommonTablayout;

  private BalanceFragmentCentralMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout balanceClContainer, @NonNull ConstraintLayout balanceTitleBar,
      @NonNull AppCompatTextView dyRightText, @NonNull NoScrollViewPager modulecommonTabViewpage,
      @NonNull TabLayout modulecommonTablayout) {
    this.rootView = rootView;
    this.balanceClContainer = balanceClContainer;
    this.balanceTitleBar = balanceTitleBar;
    this.dyRightText = dyRightText;
    this.modulecommonTabViewpage = modulecommonTabViewpage;
    this.modulecommonTablayout = modulecommonTablayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceFragmentCentralMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceFragmentCentralMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.balance_fragment_central_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceFragmentCentralMallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This view is taken from the root by a cast instead of a lookup, so it cannot trigger the
      // missing-view path. A root that is not a ConstraintLayout throws ClassCastException here,
      // before any id check.
      ConstraintLayout balanceClContainer = (ConstraintLayout) rootView;

      // From here on, id is set before each lookup, so a break reports the view that was being
      // resolved.
      id = R.id.balance_title_bar;
      ConstraintLayout balanceTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitleBar == null) {
        break missingId;
      }

      id = R.id.dy_right_text;
      AppCompatTextView dyRightText = ViewBindings.findChildViewById(rootView, id);
      if (dyRightText == null) {
        break missingId;
      }

      id = R.id.modulecommon_tab_viewpage;
      NoScrollViewPager modulecommonTabViewpage = ViewBindings.findChildViewById(rootView, id);
      if (modulecommonTabViewpage == null) {
        break missingId;
      }

      id = R.id.modulecommon_tablayout;
      TabLayout modulecommonTablayout = ViewBindings.findChildViewById(rootView, id);
      if (modulecommonTablayout == null) {
        break missingId;
      }

      return new BalanceFragmentCentralMallBinding((ConstraintLayout) rootView, balanceClContainer,
          balanceTitleBar, dyRightText, modulecommonTabViewpage, modulecommonTablayout);
    }
    // For example, without modulecommon_tablayout the first three lookups succeed and the message
    // names modulecommon_tablayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
