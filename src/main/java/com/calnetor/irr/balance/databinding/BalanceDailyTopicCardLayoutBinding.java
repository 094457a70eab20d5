/*
 * Exposes the views of balance_daily_topic_card_layout: a confirm button, an answer container, a
 * Group, text labels, a top background image, and an UltraViewPagerView with its indicator from
 * the common module. inflate builds the layout and delegates to bind, which resolves nine children
 * by id in a fixed order and reuses the root itself as llContent. The binding is returned only
 * when all nine are found; otherwise a NullPointerException names the first id that failed.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ultraviewpager.UltraViewPagerIndicator;
import com.calnetor.iia.module_common.view.ultraviewpager.UltraViewPagerView;
import com.calnetor.irr.balance.R;

public final class BalanceDailyTopicCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ConstraintLayout flAnswer;

  /**
   * This is a ConstraintLayout helper, so setting its visibility applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group groupUltra;

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final AppCompatTextView tvCashLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopicAnswer;

  @NonNull
  public final UltraViewPagerIndicator ultraIndicator;

  @NonNull
  public final UltraViewPagerView ultraViewpager;

  @NonNull
  public final AppCompatImageView vTopBg;

  private BalanceDailyTopicCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ConstraintLayout flAnswer,
      @NonNull Group groupUltra, @NonNull ConstraintLayout llContent,
      @NonNull AppCompatTextView tvCashLabel, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTopicAnswer, @NonNull UltraViewPagerIndicator ultraIndicator,
      @NonNull UltraViewPagerView ultraViewpager, @NonNull AppCompatImageView vTopBg) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.flAnswer = flAnswer;
    this.groupUltra = groupUltra;
    this.llContent = llContent;
    this.tvCashLabel = tvCashLabel;
    this.tvTitle = tvTitle;
    this.tvTopicAnswer = tvTopicAnswer;
    this.ultraIndicator = ultraIndicator;
    this.ultraViewpager = ultraViewpager;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceDailyTopicCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceDailyTopicCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, and a true flag with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.balance_daily_topic_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceDailyTopicCardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Before every lookup the id is written to id, so breaking out leaves the failing view's id
    // for the message; checks stop at the first failure.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.fl_answer;
      ConstraintLayout flAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flAnswer == null) {
        break missingId;
      }

      id = R.id.group_ultra;
      Group groupUltra = ViewBindings.findChildViewById(rootView, id);
      if (groupUltra == null) {
        break missingId;
      }

      // llContent is the root cast directly and is never looked up, so it cannot trigger the
      // missing-view path and does not change id. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = R.id.tv_cash_label;
      AppCompatTextView tvCashLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCashLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_answer;
      AppCompatTextView tvTopicAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicAnswer == null) {
        break missingId;
      }

      id = R.id.ultra_indicator;
      UltraViewPagerIndicator ultraIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ultraIndicator == null) {
        break missingId;
      }

      id = R.id.ultra_viewpager;
      UltraViewPagerView ultraViewpager = ViewBindings.findChildViewById(rootView, id);
      if (ultraViewpager == null) {
        break missingId;
      }

      id = R.id.v_top_bg;
      AppCompatImageView vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // rootView and llContent are passed as the same object, so getRoot() and llContent are
      // interchangeable.
      return new BalanceDailyTopicCardLayoutBinding((ConstraintLayout) rootView, btnConfirm,
          flAnswer, groupUltra, llContent, tvCashLabel, tvTitle, tvTopicAnswer, ultraIndicator,
          ultraViewpager, vTopBg);
    }
    // For example, if ultra_indicator is absent, the three text views have already been found,
    // ultra_viewpager and v_top_bg are never checked, and the message names ultra_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
