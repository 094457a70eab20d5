/*
 * Binds a layout to two typed children, a DYTitleBar and a DYTabLayout, below a LinearLayout root.
 * inflate creates the tree and passes the root to bind, which looks up the title bar first and
 * then the tab layout. bind returns a binding only when both are found and otherwise throws with
 * the missing id. The private constructor keeps bind as the only way to create one.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.search.R;

public final class GlobalSearchActivityEstateProjectDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  @NonNull
  public final DYTabLayout modulecommonTablayout;

  private GlobalSearchActivityEstateProjectDetailBinding(@NonNull LinearLayout rootView,
      @NonNull DYTitleBar commonTitleBar, @NonNull DYTabLayout modulecommonTablayout) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.modulecommonTablayout = modulecommonTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchActivityEstateProjectDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchActivityEstateProjectDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; a non-null parent contributes only layout params,
    // and the addView below attaches when asked.
    View root = inflater.inflate(R.layout.global_search_activity_estate_project_detail, parent, false);
    // This flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchActivityEstateProjectDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the failed view. If both
      // views are missing, only common_title_bar is reported, because it is checked first.
      id = R.id.common_title_bar;
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.modulecommon_tablayout;
      DYTabLayout modulecommonTablayout = ViewBindings.findChildViewById(rootView, id);
      if (modulecommonTablayout == null) {
        break missingId;
      }

      // The cast happens after both lookups succeed, so a wrong root type gives a
      // ClassCastException, not a missing-view error.
      return new GlobalSearchActivityEstateProjectDetailBinding((LinearLayout) rootView,
          commonTitleBar, modulecommonTablayout);
    }
    // Reached only by a break. It converts the numeric id into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
