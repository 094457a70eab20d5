/*
 * Connects the paper_card_title_with_control_view layout to typed fields: image views btnNext,
 * btnPrev and ivIcon, text views tvStockName and tvTitle, and titleView. bind looks up five
 * children by id in order and stops at the first one missing, reporting its resource name in a
 * NullPointerException. titleView needs no lookup because it is the root itself, so it and getRoot
 * return the same object.
 */
package com.calnetor.iia.paper.databinding;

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

import com.calnetor.iia.paper.R;

public final class PaperCardTitleWithControlViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final AppCompatImageView btnPrev;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Same object as rootView, set from the view passed to bind rather than found among its
   * children.
   */
  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final AppCompatTextView tvStockName;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PaperCardTitleWithControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnNext, @NonNull AppCompatImageView btnPrev,
      @NonNull AppCompatImageView ivIcon, @NonNull ConstraintLayout titleView,
      @NonNull AppCompatTextView tvStockName, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.ivIcon = ivIcon;
    this.titleView = titleView;
    this.tvStockName = tvStockName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperCardTitleWithControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperCardTitleWithControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent supplying layout params; when attachToParent is true the
    // view is added below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.paper_card_title_with_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperCardTitleWithControlViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      AppCompatImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is taken as titleView without an id check; this cast and the one in the return
      // both throw ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout titleView2 = (ConstraintLayout) rootView;

      // If btn_next, btn_prev and iv_icon were found but tv_stock_name is not, id stays
      // R.id.tv_stock_name and that name appears in the thrown message.
      id = R.id.tv_stock_name;
      AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PaperCardTitleWithControlViewBinding((ConstraintLayout) rootView, btnNext, btnPrev,
          ivIcon, titleView2, tvStockName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
