/*
 * Binds the AI paper search layout: a LinearLayout root holding a frame container, a RecyclerView
 * and a search bar. inflate creates the tree, optionally adds it to a parent and passes it to
 * bind. bind resolves the three ids in field order and returns a holder only when all are present;
 * otherwise it throws with the name of the first missing id.
 */
package com.calnetor.iia.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.iia.report.R;

public final class ReportActivityAiPaperSearchBinding implements ViewBinding {
  /**
   * Unlike most holders in this package, the root here is a LinearLayout, and getRoot returns that
   * narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final DYSearchBar searchBar;

  private ReportActivityAiPaperSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RecyclerView rvContent,
      @NonNull DYSearchBar searchBar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rvContent = rvContent;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportActivityAiPaperSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportActivityAiPaperSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. Adding the view is left to the explicit
    // addView call, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.report_activity_ai_paper_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportActivityAiPaperSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is fl_container, rv_content, then search_bar. If several are absent, only
      // the first in this order is named in the exception.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.search_bar;
      DYSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout here. A root of any other class passes the child checks
      // but throws ClassCastException at this cast.
      return new ReportActivityAiPaperSearchBinding((LinearLayout) rootView, flContainer,
          rvContent, searchBar);
    }
    // id holds whichever of the three lookups broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
