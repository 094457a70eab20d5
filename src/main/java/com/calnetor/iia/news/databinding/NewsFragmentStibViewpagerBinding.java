/*
 * Binds a fragment layout that holds a tab indicator and a pager under a LinearLayoutCompat root.
 * inflate creates the tree and passes its root to bind. bind finds both views by id and returns
 * them, or throws a NullPointerException naming whichever id was not found first.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.viewpage.DYViewPager;
import com.calnetor.iia.news.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class NewsFragmentStibViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The pager and indicator are looked up independently, and connecting the indicator to the pager
   * is left to the caller.
   */
  @NonNull
  public final DYViewPager modulecommonTabViewpage;

  @NonNull
  public final MagicIndicator tabIndicator;

  private NewsFragmentStibViewpagerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DYViewPager modulecommonTabViewpage, @NonNull MagicIndicator tabIndicator) {
    this.rootView = rootView;
    this.modulecommonTabViewpage = modulecommonTabViewpage;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentStibViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentStibViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the fragment root is returned. The addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_fragment_stib_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentStibViewpagerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.modulecommon_tab_viewpage;
      // modulecommon_tab_viewpage is looked up before tab_indicator, so it is the id reported when
      // both are missing.
      DYViewPager modulecommonTabViewpage = ViewBindings.findChildViewById(rootView, id);
      if (modulecommonTabViewpage == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a different root type throws a
      // ClassCastException here.
      return new NewsFragmentStibViewpagerBinding((LinearLayoutCompat) rootView,
          modulecommonTabViewpage, tabIndicator);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
