/*
 * Inflates the activity_top_flow_org layout, or takes an already inflated root, and keeps typed
 * references to six of its child views. Both inflate overloads end in bind. bind looks up each id
 * in a fixed order and builds the holder only when all six are found. If any is missing, it throws
 * with the name of the first missing id. The fields are final and set once, so a holder stays tied
 * to the view tree it was bound to.
 */
package com.calnetor.iia.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.calnetor.iia.fund.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of activity_top_flow_org: the collapsing head, the search bar over it, the tabs and their pager.
 */
public final class ActivityTopFlowOrgBinding implements ViewBinding {
  /**
   * bind casts the given root to CoordinatorLayout, so a layout with another root type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout dySearchBarLl;

  @NonNull
  public final TextView dySearchBarTvLeft;

  @NonNull
  public final TextView dySearchBarEdtInput;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager modulecommonTabViewpage;

  /**
   * The constructor is private, so every instance comes from bind after each view has been checked
   * for null.
   */
  private ActivityTopFlowOrgBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull LinearLayout dySearchBarLl,
      @NonNull TextView dySearchBarTvLeft,
      @NonNull TextView dySearchBarEdtInput,
      @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager modulecommonTabViewpage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.dySearchBarLl = dySearchBarLl;
    this.dySearchBarTvLeft = dySearchBarTvLeft;
    this.dySearchBarEdtInput = dySearchBarEdtInput;
    this.tabLayout = tabLayout;
    this.modulecommonTabViewpage = modulecommonTabViewpage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopFlowOrgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopFlowOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params for parent
    // without adding the view; the next lines do the add. With attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_top_flow_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopFlowOrgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id still names the view that was not
      // found; lookups stop at the first miss.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.dy_search_bar_ll;
      LinearLayout dySearchBarLl = ViewBindings.findChildViewById(rootView, id);
      if (dySearchBarLl == null) {
        break missingId;
      }

      id = R.id.dy_search_bar_tv_left;
      TextView dySearchBarTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (dySearchBarTvLeft == null) {
        break missingId;
      }

      id = R.id.dy_search_bar_edt_input;
      TextView dySearchBarEdtInput = ViewBindings.findChildViewById(rootView, id);
      if (dySearchBarEdtInput == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.modulecommon_tab_viewpage;
      ViewPager modulecommonTabViewpage = ViewBindings.findChildViewById(rootView, id);
      if (modulecommonTabViewpage == null) {
        break missingId;
      }

      return new ActivityTopFlowOrgBinding((CoordinatorLayout) rootView, appBar, dySearchBarLl, dySearchBarTvLeft, dySearchBarEdtInput, tabLayout, modulecommonTabViewpage);
    }
    // getResourceName gives the full package:type/entry name of the id, so the exception names the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
