/*
 * Binds the stock pool main card: a ConstraintLayout root with a title text view and three groups,
 * each a ConstraintLayout with an AppCompatImageView that shares its suffix. inflate creates the
 * view tree and always finishes in bind. bind resolves the seven views by id in order and throws
 * NullPointerException with the resource name of the first missing id. Callers get a binding whose
 * seven public fields are non-null and final.
 */
package com.calnetor.iia.announce.databinding;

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

import com.calnetor.iia.announce.R;

public final class AnnounceEventMainCardStockPoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cl_lhxxsq, cl_lksjyj and cl_wjlhgg are looked up before the three image views with the same
   * suffixes. So a layout missing both cl_wjlhgg and iv_lhxxsq reports cl_wjlhgg.
   */
  @NonNull
  public final ConstraintLayout clLhxxsq;

  @NonNull
  public final ConstraintLayout clLksjyj;

  @NonNull
  public final ConstraintLayout clWjlhgg;

  @NonNull
  public final AppCompatImageView ivLhxxsq;

  @NonNull
  public final AppCompatImageView ivLksjyj;

  @NonNull
  public final AppCompatImageView ivWjlhgg;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AnnounceEventMainCardStockPoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLhxxsq, @NonNull ConstraintLayout clLksjyj,
      @NonNull ConstraintLayout clWjlhgg, @NonNull AppCompatImageView ivLhxxsq,
      @NonNull AppCompatImageView ivLksjyj, @NonNull AppCompatImageView ivWjlhgg,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clLhxxsq = clLhxxsq;
    this.clLksjyj = clLksjyj;
    this.clWjlhgg = clWjlhgg;
    this.ivLhxxsq = ivLhxxsq;
    this.ivLksjyj = ivLksjyj;
    this.ivWjlhgg = ivWjlhgg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventMainCardStockPoolBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the inflated root gets no layout parameters
    // from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventMainCardStockPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card's own root, which bind casts to
    // ConstraintLayout. With true it would return the parent instead.
    View root = inflater.inflate(R.layout.announce_event_main_card_stock_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventMainCardStockPoolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_lhxxsq;
      ConstraintLayout clLhxxsq = ViewBindings.findChildViewById(rootView, id);
      if (clLhxxsq == null) {
        break missingId;
      }

      id = R.id.cl_lksjyj;
      ConstraintLayout clLksjyj = ViewBindings.findChildViewById(rootView, id);
      if (clLksjyj == null) {
        break missingId;
      }

      id = R.id.cl_wjlhgg;
      ConstraintLayout clWjlhgg = ViewBindings.findChildViewById(rootView, id);
      if (clWjlhgg == null) {
        break missingId;
      }

      id = R.id.iv_lhxxsq;
      AppCompatImageView ivLhxxsq = ViewBindings.findChildViewById(rootView, id);
      if (ivLhxxsq == null) {
        break missingId;
      }

      id = R.id.iv_lksjyj;
      AppCompatImageView ivLksjyj = ViewBindings.findChildViewById(rootView, id);
      if (ivLksjyj == null) {
        break missingId;
      }

      id = R.id.iv_wjlhgg;
      AppCompatImageView ivWjlhgg = ViewBindings.findChildViewById(rootView, id);
      if (ivWjlhgg == null) {
        break missingId;
      }

      // tv_title is checked last, so it is reported only when all six group views are present.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new AnnounceEventMainCardStockPoolBinding((ConstraintLayout) rootView, clLhxxsq,
          clLksjyj, clWjlhgg, ivLhxxsq, ivLksjyj, ivWjlhgg, tvTitle);
    }
    // getResourceName converts the id held at the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
