/*
 * Wraps the stock_diagnose_base_plane_card_layout layout in an object whose final fields reach its
 * views directly. The root must be a ConstraintLayout, and the object exposes it twice: getRoot
 * and stockClContainer return the same view. bind looks up eleven child views by id in a fixed
 * order and casts the root to ConstraintLayout after the first lookup. It throws with the first
 * absent id, so the lookup order decides which id is reported when several are missing. The
 * inflate overloads only produce a root and hand it to bind.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.widget.CopyRecyclerView;

/**
 * Built only through bind; every field is final and non-null once construction succeeds.
 */
public final class StockDiagnoseBasePlaneCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier places itself along the edge of the views it references and draws
   * nothing itself.
   */
  @NonNull
  public final Barrier stockBarrierBasePlaneBottom;

  /**
   * This is the root itself, not a child: bind assigns the cast rootView here, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout stockClContainer;

  /**
   * Setting this Group's visibility applies to every view it references.
   */
  @NonNull
  public final Group stockGroupNoAuth;

  @NonNull
  public final AppCompatImageView stockIvLogo;

  /**
   * Typed as the project's CopyRecyclerView, so the view with this id must be of that class, or
   * the cast made when bind assigns it fails.
   */
  @NonNull
  public final CopyRecyclerView stockRvBasePlane;

  @NonNull
  public final AppCompatTextView stockTvBtn;

  @NonNull
  public final AppCompatTextView stockTvEmpty;

  @NonNull
  public final AppCompatTextView stockTvNoAuthBtn;

  @NonNull
  public final AppCompatTextView stockTvNoAuthContent;

  @NonNull
  public final AppCompatTextView stockTvNoAuthTitle;

  @NonNull
  public final AppCompatTextView stockTvTag;

  @NonNull
  public final AppCompatTextView stockTvUseFree;

  /**
   * Private, so the only way in is bind, after every lookup has succeeded.
   */
  private StockDiagnoseBasePlaneCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier stockBarrierBasePlaneBottom, @NonNull ConstraintLayout stockClContainer,
      @NonNull Group stockGroupNoAuth, @NonNull AppCompatImageView stockIvLogo,
      @NonNull CopyRecyclerView stockRvBasePlane, @NonNull AppCompatTextView stockTvBtn,
      @NonNull AppCompatTextView stockTvEmpty, @NonNull AppCompatTextView stockTvNoAuthBtn,
      @NonNull AppCompatTextView stockTvNoAuthContent, @NonNull AppCompatTextView stockTvNoAuthTitle,
      @NonNull AppCompatTextView stockTvTag, @NonNull AppCompatTextView stockTvUseFree) {
    this.rootView = rootView;
    this.stockBarrierBasePlaneBottom = stockBarrierBasePlaneBottom;
    this.stockClContainer = stockClContainer;
    this.stockGroupNoAuth = stockGroupNoAuth;
    this.stockIvLogo = stockIvLogo;
    this.stockRvBasePlane = stockRvBasePlane;
    this.stockTvBtn = stockTvBtn;
    this.stockTvEmpty = stockTvEmpty;
    this.stockTvNoAuthBtn = stockTvNoAuthBtn;
    this.stockTvNoAuthContent = stockTvNoAuthContent;
    this.stockTvNoAuthTitle = stockTvNoAuthTitle;
    this.stockTvTag = stockTvTag;
    this.stockTvUseFree = stockTvUseFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockDiagnoseBasePlaneCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockDiagnoseBasePlaneCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always gets false; parent only supplies the root's layout params, and the view is
    // attached by the addView below. A true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.stock_diagnose_base_plane_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockDiagnoseBasePlaneCardLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // id is updated before each search, so after a break it holds the lookup that failed; e.g. if
    // only stock_tv_tag is absent, the ten lookups before it succeed and id is stock_tv_tag.
    missingId: {
      id = R.id.stock_barrier_base_plane_bottom;
      Barrier stockBarrierBasePlaneBottom = ViewBindings.findChildViewById(rootView, id);
      if (stockBarrierBasePlaneBottom == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a ConstraintLayout throws
      // ClassCastException here, after the barrier lookup and before the remaining ones.
      ConstraintLayout stockClContainer = (ConstraintLayout) rootView;

      id = R.id.stock_group_no_auth;
      Group stockGroupNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (stockGroupNoAuth == null) {
        break missingId;
      }

      id = R.id.stock_iv_logo;
      AppCompatImageView stockIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (stockIvLogo == null) {
        break missingId;
      }

      id = R.id.stock_rv_base_plane;
      CopyRecyclerView stockRvBasePlane = ViewBindings.findChildViewById(rootView, id);
      if (stockRvBasePlane == null) {
        break missingId;
      }

      id = R.id.stock_tv_btn;
      AppCompatTextView stockTvBtn = ViewBindings.findChildViewById(rootView, id);
      if (stockTvBtn == null) {
        break missingId;
      }

      id = R.id.stock_tv_empty;
      AppCompatTextView stockTvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (stockTvEmpty == null) {
        break missingId;
      }

      id = R.id.stock_tv_no_auth_btn;
      AppCompatTextView stockTvNoAuthBtn = ViewBindings.findChildViewById(rootView, id);
      if (stockTvNoAuthBtn == null) {
        break missingId;
      }

      id = R.id.stock_tv_no_auth_content;
      AppCompatTextView stockTvNoAuthContent = ViewBindings.findChildViewById(rootView, id);
      if (stockTvNoAuthContent == null) {
        break missingId;
      }

      id = R.id.stock_tv_no_auth_title;
      AppCompatTextView stockTvNoAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (stockTvNoAuthTitle == null) {
        break missingId;
      }

      id = R.id.stock_tv_tag;
      AppCompatTextView stockTvTag = ViewBindings.findChildViewById(rootView, id);
      if (stockTvTag == null) {
        break missingId;
      }

      id = R.id.stock_tv_use_free;
      AppCompatTextView stockTvUseFree = ViewBindings.findChildViewById(rootView, id);
      if (stockTvUseFree == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as stockClContainer.
      return new StockDiagnoseBasePlaneCardLayoutBinding((ConstraintLayout) rootView,
          stockBarrierBasePlaneBottom, stockClContainer, stockGroupNoAuth, stockIvLogo,
          stockRvBasePlane, stockTvBtn, stockTvEmpty, stockTvNoAuthBtn, stockTvNoAuthContent,
          stockTvNoAuthTitle, stockTvTag, stockTvUseFree);
    }
    // getResourceName gives the package:id/name form of the failing id, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
