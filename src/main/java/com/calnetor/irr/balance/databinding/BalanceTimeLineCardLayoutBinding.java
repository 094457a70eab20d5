/*
 * Binds the balance_time_line_card_layout layout to typed view references. inflate loads the
 * layout detached, optionally adds it to a parent, and always finishes in bind. bind looks up
 * fifteen required children by id in a fixed order and passes them to the private constructor, so
 * every instance has all sixteen public references set. The first child not found stops the chain
 * and raises a NullPointerException with that resource's name. clContent is not a looked-up child
 * but the root itself cast to LinearLayout.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

public final class BalanceTimeLineCardLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object as clContent, so the two refer to one
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Holds the root view, not a child: bind fills it by casting rootView, so clContent ==
   * getRoot().
   */
  @NonNull
  public final LinearLayout clContent;

  /**
   * Typed by the layout as a text view despite its name; bind's lookup assigns it as
   * AppCompatTextView, so a view of another class under that id fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView ivFeature;

  @NonNull
  public final AppCompatTextView ivNow;

  @NonNull
  public final AppCompatTextView ivPast;

  @NonNull
  public final AppCompatTextView tvChgPct;

  @NonNull
  public final AppCompatTextView tvChgPctIndustry;

  @NonNull
  public final AppCompatTextView tvContent1;

  @NonNull
  public final AppCompatTextView tvFuture;

  @NonNull
  public final AppCompatTextView tvIndustry;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvLabelLeft;

  @NonNull
  public final AppCompatTextView tvLabelRight;

  @NonNull
  public final AppCompatTextView tvNow;

  @NonNull
  public final AppCompatTextView tvPast;

  @NonNull
  public final View viewDivider;

  /**
   * Reachable only from bind, which has checked every argument for null first.
   */
  private BalanceTimeLineCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull LinearLayout clContent, @NonNull AppCompatTextView ivFeature,
      @NonNull AppCompatTextView ivNow, @NonNull AppCompatTextView ivPast,
      @NonNull AppCompatTextView tvChgPct, @NonNull AppCompatTextView tvChgPctIndustry,
      @NonNull AppCompatTextView tvContent1, @NonNull AppCompatTextView tvFuture,
      @NonNull AppCompatTextView tvIndustry, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvLabelLeft, @NonNull AppCompatTextView tvLabelRight,
      @NonNull AppCompatTextView tvNow, @NonNull AppCompatTextView tvPast, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clContent = clContent;
    this.ivFeature = ivFeature;
    this.ivNow = ivNow;
    this.ivPast = ivPast;
    this.tvChgPct = tvChgPct;
    this.tvChgPctIndustry = tvChgPctIndustry;
    this.tvContent1 = tvContent1;
    this.tvFuture = tvFuture;
    this.tvIndustry = tvIndustry;
    this.tvLabel = tvLabel;
    this.tvLabelLeft = tvLabelLeft;
    this.tvLabelRight = tvLabelRight;
    this.tvNow = tvNow;
    this.tvPast = tvPast;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceTimeLineCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceTimeLineCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true; parent is still used for layout
    // params, and the add happens next, where a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.balance_time_line_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceTimeLineCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the error code below, with id left at
    // the id that was not found, so only the first missing view in this order is named.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout; it runs after
      // the barrier lookup, so a missing barrier is reported before a wrong root type.
      LinearLayout clContent = (LinearLayout) rootView;

      id = R.id.iv_feature;
      AppCompatTextView ivFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature == null) {
        break missingId;
      }

      id = R.id.iv_now;
      AppCompatTextView ivNow = ViewBindings.findChildViewById(rootView, id);
      if (ivNow == null) {
        break missingId;
      }

      id = R.id.iv_past;
      AppCompatTextView ivPast = ViewBindings.findChildViewById(rootView, id);
      if (ivPast == null) {
        break missingId;
      }

      // Ids are used exactly as the layout declares them, mixed case included; renaming one in the
      // layout changes the generated R.id name used here.
      id = R.id.tv_chgPct;
      AppCompatTextView tvChgPct = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPct == null) {
        break missingId;
      }

      id = R.id.tv_chgPct_industry;
      AppCompatTextView tvChgPctIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPctIndustry == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      AppCompatTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_future;
      AppCompatTextView tvFuture = ViewBindings.findChildViewById(rootView, id);
      if (tvFuture == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      AppCompatTextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_left;
      AppCompatTextView tvLabelLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLeft == null) {
        break missingId;
      }

      id = R.id.tv_label_right;
      AppCompatTextView tvLabelRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRight == null) {
        break missingId;
      }

      id = R.id.tv_now;
      AppCompatTextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_past;
      AppCompatTextView tvPast = ViewBindings.findChildViewById(rootView, id);
      if (tvPast == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups have succeeded.
      return new BalanceTimeLineCardLayoutBinding((LinearLayout) rootView, barrier, clContent,
          ivFeature, ivNow, ivPast, tvChgPct, tvChgPctIndustry, tvContent1, tvFuture, tvIndustry,
          tvLabel, tvLabelLeft, tvLabelRight, tvNow, tvPast, viewDivider);
    }
    // Converts the failing id to its package:type/entry name for the message; id is always set
    // here because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
