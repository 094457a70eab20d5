/*
 * Holds typed references to the sixteen child views of the weekly rank list layout, which has a
 * ConstraintLayout root. The children are three guidelines, a spacer, eight label text views, the
 * tips, tips1 and title text views, and one plain view. Both inflate overloads load the layout and
 * pass its root to bind. bind checks every child in a fixed order and either returns a complete
 * binding or throws naming the first id it could not find, so a caller never gets a binding with a
 * null field.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

/**
 * Every public field is final and set once in the private constructor, so bind and the inflate
 * overloads are the only way to build one.
 */
public final class BalanceItemAiWeeklyRankListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glV025;

  @NonNull
  public final Guideline glV05;

  @NonNull
  public final Guideline glV75;

  /**
   * Typed as the androidx.legacy Space. A view of another class under the spacer id makes the
   * typed assignment in bind throw ClassCastException rather than take the missing-view path.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView tvLabel01;

  @NonNull
  public final AppCompatTextView tvLabel02;

  @NonNull
  public final AppCompatTextView tvLabel03;

  @NonNull
  public final AppCompatTextView tvLabel04;

  @NonNull
  public final AppCompatTextView tvLabelVal01;

  @NonNull
  public final AppCompatTextView tvLabelVal02;

  @NonNull
  public final AppCompatTextView tvLabelVal03;

  @NonNull
  public final AppCompatTextView tvLabelVal04;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTips1;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Held as plain View, so any view class under v_around binds.
   */
  @NonNull
  public final View vAround;

  /**
   * Private. It takes views that bind has already checked, in the same order as the fields.
   */
  private BalanceItemAiWeeklyRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glV025, @NonNull Guideline glV05, @NonNull Guideline glV75,
      @NonNull Space spacer, @NonNull AppCompatTextView tvLabel01,
      @NonNull AppCompatTextView tvLabel02, @NonNull AppCompatTextView tvLabel03,
      @NonNull AppCompatTextView tvLabel04, @NonNull AppCompatTextView tvLabelVal01,
      @NonNull AppCompatTextView tvLabelVal02, @NonNull AppCompatTextView tvLabelVal03,
      @NonNull AppCompatTextView tvLabelVal04, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTips1, @NonNull AppCompatTextView tvTitle,
      @NonNull View vAround) {
    this.rootView = rootView;
    this.glV025 = glV025;
    this.glV05 = glV05;
    this.glV75 = glV75;
    this.spacer = spacer;
    this.tvLabel01 = tvLabel01;
    this.tvLabel02 = tvLabel02;
    this.tvLabel03 = tvLabel03;
    this.tvLabel04 = tvLabel04;
    this.tvLabelVal01 = tvLabelVal01;
    this.tvLabelVal02 = tvLabelVal02;
    this.tvLabelVal03 = tvLabelVal03;
    this.tvLabelVal04 = tvLabelVal04;
    this.tvTips = tvTips;
    this.tvTips1 = tvTips1;
    this.tvTitle = tvTitle;
    this.vAround = vAround;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceItemAiWeeklyRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays detached
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceItemAiWeeklyRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout parameters. The root is added on the next
    // lines only when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.balance_item_ai_weekly_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceItemAiWeeklyRankListBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups run in field order, and each sets id before searching, so a break leaves id
    // on the missing view. For example, if every view through tv_tips is found but tv_tips1 is
    // absent, the error names tv_tips1 and later ids are never checked.
    missingId: {
      id = R.id.gl_v_025;
      Guideline glV025 = ViewBindings.findChildViewById(rootView, id);
      if (glV025 == null) {
        break missingId;
      }

      id = R.id.gl_v_05;
      Guideline glV05 = ViewBindings.findChildViewById(rootView, id);
      if (glV05 == null) {
        break missingId;
      }

      id = R.id.gl_v_75;
      Guideline glV75 = ViewBindings.findChildViewById(rootView, id);
      if (glV75 == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_label_01;
      AppCompatTextView tvLabel01 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel01 == null) {
        break missingId;
      }

      id = R.id.tv_label_02;
      AppCompatTextView tvLabel02 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel02 == null) {
        break missingId;
      }

      id = R.id.tv_label_03;
      AppCompatTextView tvLabel03 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel03 == null) {
        break missingId;
      }

      id = R.id.tv_label_04;
      AppCompatTextView tvLabel04 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel04 == null) {
        break missingId;
      }

      id = R.id.tv_label_val_01;
      AppCompatTextView tvLabelVal01 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVal01 == null) {
        break missingId;
      }

      id = R.id.tv_label_val_02;
      AppCompatTextView tvLabelVal02 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVal02 == null) {
        break missingId;
      }

      id = R.id.tv_label_val_03;
      AppCompatTextView tvLabelVal03 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVal03 == null) {
        break missingId;
      }

      id = R.id.tv_label_val_04;
      AppCompatTextView tvLabelVal04 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVal04 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      AppCompatTextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_around;
      View vAround = ViewBindings.findChildViewById(rootView, id);
      if (vAround == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new BalanceItemAiWeeklyRankListBinding((ConstraintLayout) rootView, glV025, glV05,
          glV75, spacer, tvLabel01, tvLabel02, tvLabel03, tvLabel04, tvLabelVal01, tvLabelVal02,
          tvLabelVal03, tvLabelVal04, tvTips, tvTips1, tvTitle, vAround);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
