/*
 * Holds typed references to the views of a report detail screen whose root is a LinearLayout: a
 * title bar, a status view, a FrameLayout container, and a bottom bar with create, comment and
 * search controls. The inflate overloads end in bind, which looks each child up once in a fixed
 * order. If a child is absent, bind throws instead of returning a partly filled binding.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.module_common.view.statusview.StatusView;

public final class AnnounceFinancialReportDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBarLayout;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final StatusView commonStatusView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  @NonNull
  public final FrameLayout flWebviewContainer;

  /**
   * Not a separate child: bind assigns the root itself here, so llContent and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvSearch;

  private AnnounceFinancialReportDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomBarLayout, @NonNull TextView btnCreate,
      @NonNull StatusView commonStatusView, @NonNull DYTitleBar commonTitleBar,
      @NonNull FrameLayout flWebviewContainer, @NonNull LinearLayout llContent,
      @NonNull TextView tvComment, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.bottomBarLayout = bottomBarLayout;
    this.btnCreate = btnCreate;
    this.commonStatusView = commonStatusView;
    this.commonTitleBar = commonTitleBar;
    this.flWebviewContainer = flWebviewContainer;
    this.llContent = llContent;
    this.tvComment = tvComment;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceFinancialReportDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceFinancialReportDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters; attachment happens below, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.announce_financial_report_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceFinancialReportDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // id is set before each search, so a null result leaves the failing ID in place for the
    // message; if several children are absent, the earliest in this order, starting with
    // bottom_bar_layout, is reported.
    missingId: {
      id = R.id.bottom_bar_layout;
      ConstraintLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_create;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.common_status_view;
      StatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.fl_webview_container;
      FrameLayout flWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebviewContainer == null) {
        break missingId;
      }

      // llContent gets no lookup or null check because it is the root; this cast throws
      // ClassCastException if the layout's root is not a LinearLayout, and it runs before
      // tv_comment and tv_search are searched.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new AnnounceFinancialReportDetailActivityBinding((LinearLayout) rootView,
          bottomBarLayout, btnCreate, commonStatusView, commonTitleBar, flWebviewContainer,
          llContent, tvComment, tvSearch);
    }
    // Only reached by break; the ID's resource name is resolved for the message, and the exception
    // means no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
