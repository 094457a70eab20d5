/*
 * Binds one row of the company performance history list: a ConstraintLayout root with an anchor
 * image, date and title text views, and three divider views. inflate creates the row and hands it
 * to bind. bind exposes the root twice, through getRoot and through clLayout, then looks up the
 * six children in order. It throws naming the first absent id, and otherwise passes all of them to
 * the private constructor.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;

public final class AnnounceItemCompanyProformanceHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root: bind fills it by casting rootView, so it is the same object getRoot
   * returns, not a nested layout.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final TextView tvAnnounceDate;

  @NonNull
  public final TextView tvAnnounceTitle;

  @NonNull
  public final View viewBottomDivider;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewTopDivider;

  /**
   * Private, so only bind creates instances, after every child has been found. It performs no
   * checks of its own.
   */
  private AnnounceItemCompanyProformanceHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivAnchor,
      @NonNull TextView tvAnnounceDate, @NonNull TextView tvAnnounceTitle,
      @NonNull View viewBottomDivider, @NonNull View viewDivider, @NonNull View viewTopDivider) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivAnchor = ivAnchor;
    this.tvAnnounceDate = tvAnnounceDate;
    this.tvAnnounceTitle = tvAnnounceTitle;
    this.viewBottomDivider = viewBottomDivider;
    this.viewDivider = viewDivider;
    this.viewTopDivider = viewTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceItemCompanyProformanceHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceItemCompanyProformanceHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the row root is returned. Any parent still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.announce_item_company_proformance_history, parent, false);
    // Attaching requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceItemCompanyProformanceHistoryBinding bind(@NonNull View rootView) {
    // Records each id before its lookup, so on a break it identifies the view that failed.
    int id;
    missingId: {
      // id is still unassigned here, which Java accepts because every break below follows an
      // assignment to id. A root that is not a ConstraintLayout throws ClassCastException before
      // any child lookup runs.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      id = R.id.iv_anchor;
      ImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.tv_announce_date;
      TextView tvAnnounceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceDate == null) {
        break missingId;
      }

      id = R.id.tv_announce_title;
      TextView tvAnnounceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceTitle == null) {
        break missingId;
      }

      // The three dividers are plain Views, so a view of any type carrying these ids passes. Only
      // a missing id stops the bind.
      id = R.id.view_bottom_divider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_top_divider;
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      return new AnnounceItemCompanyProformanceHistoryBinding((ConstraintLayout) rootView, clLayout,
          ivAnchor, tvAnnounceDate, tvAnnounceTitle, viewBottomDivider, viewDivider, viewTopDivider);
    }
    // Example: if the anchor and both text views exist but view_bottom_divider does not, id holds
    // R.id.view_bottom_divider, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
