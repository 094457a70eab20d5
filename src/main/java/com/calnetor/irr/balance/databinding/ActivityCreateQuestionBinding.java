/*
 * Gives typed access to the question creation layout, holding nineteen child views: two edit
 * fields, a check box, a constraint Group, an image, a frame, a linear layout, three plain spacer
 * views, two project widgets and seven text views. Callers either inflate the layout or pass an
 * already inflated root to bind. bind resolves each view by id in a fixed order and throws, naming
 * the first id that is missing, so every field of a returned binding is non-null.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.irr.balance.R;
import com.calnetor.irr.balance.qa.widget.RelateStocksCard;

public final class ActivityCreateQuestionBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, unlike the public child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatEditText etRewardCash;

  @NonNull
  public final FrameLayout flRuleArea;

  /**
   * The gap views are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View gap1;

  @NonNull
  public final View gap2;

  @NonNull
  public final View gap3;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility changes the visibility
   * of the views it references in the layout.
   */
  @NonNull
  public final Group groupInputTips;

  @NonNull
  public final AppCompatImageView ivInputTipsClose;

  @NonNull
  public final LinearLayoutCompat llRule;

  @NonNull
  public final AppCompatCheckBox rbRule;

  /**
   * findChildViewById casts to the declared type, so the layout must declare this widget class or
   * a subclass under ref_stocks, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelateStocksCard refStocks;

  /**
   * The same type rule applies to this project title bar widget under title_bar.
   */
  @NonNull
  public final DYTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvInputLimit;

  @NonNull
  public final AppCompatTextView tvInputTips;

  @NonNull
  public final AppCompatTextView tvRewardCash;

  @NonNull
  public final AppCompatTextView tvRewardCashTips;

  @NonNull
  public final AppCompatTextView tvRewardCashUnit;

  @NonNull
  public final AppCompatTextView tvRule;

  private ActivityCreateQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull AppCompatEditText etRewardCash,
      @NonNull FrameLayout flRuleArea, @NonNull View gap1, @NonNull View gap2, @NonNull View gap3,
      @NonNull Group groupInputTips, @NonNull AppCompatImageView ivInputTipsClose,
      @NonNull LinearLayoutCompat llRule, @NonNull AppCompatCheckBox rbRule,
      @NonNull RelateStocksCard refStocks, @NonNull DYTitleBar titleBar,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvInputLimit,
      @NonNull AppCompatTextView tvInputTips, @NonNull AppCompatTextView tvRewardCash,
      @NonNull AppCompatTextView tvRewardCashTips, @NonNull AppCompatTextView tvRewardCashUnit,
      @NonNull AppCompatTextView tvRule) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.etRewardCash = etRewardCash;
    this.flRuleArea = flRuleArea;
    this.gap1 = gap1;
    this.gap2 = gap2;
    this.gap3 = gap3;
    this.groupInputTips = groupInputTips;
    this.ivInputTipsClose = ivInputTipsClose;
    this.llRule = llRule;
    this.rbRule = rbRule;
    this.refStocks = refStocks;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvInputLimit = tvInputLimit;
    this.tvInputTips = tvInputTips;
    this.tvRewardCash = tvRewardCash;
    this.tvRewardCashTips = tvRewardCashTips;
    this.tvRewardCashUnit = tvRewardCashUnit;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand only when attachToParent is true, which requires a
    // non-null parent; the binding always wraps the inflated layout.
    View root = inflater.inflate(R.layout.activity_create_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break leaves id at the missing view. Order
    // follows the fields: if both gap2 and tv_rule are absent, the error names gap2 and tv_rule is
    // never checked.
    missingId: {
      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.et_reward_cash;
      AppCompatEditText etRewardCash = ViewBindings.findChildViewById(rootView, id);
      if (etRewardCash == null) {
        break missingId;
      }

      id = R.id.fl_rule_area;
      FrameLayout flRuleArea = ViewBindings.findChildViewById(rootView, id);
      if (flRuleArea == null) {
        break missingId;
      }

      id = R.id.gap1;
      View gap1 = ViewBindings.findChildViewById(rootView, id);
      if (gap1 == null) {
        break missingId;
      }

      id = R.id.gap2;
      View gap2 = ViewBindings.findChildViewById(rootView, id);
      if (gap2 == null) {
        break missingId;
      }

      id = R.id.gap3;
      View gap3 = ViewBindings.findChildViewById(rootView, id);
      if (gap3 == null) {
        break missingId;
      }

      id = R.id.group_input_tips;
      // The Group is required like any other view, so a layout without group_input_tips fails here
      // even though the group draws nothing.
      Group groupInputTips = ViewBindings.findChildViewById(rootView, id);
      if (groupInputTips == null) {
        break missingId;
      }

      id = R.id.iv_input_tips_close;
      AppCompatImageView ivInputTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivInputTipsClose == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      LinearLayoutCompat llRule = ViewBindings.findChildViewById(rootView, id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.rb_rule;
      AppCompatCheckBox rbRule = ViewBindings.findChildViewById(rootView, id);
      if (rbRule == null) {
        break missingId;
      }

      id = R.id.ref_stocks;
      // A custom widget is looked up the same way as platform views; a missing or wrongly typed
      // ref_stocks stops the binding here.
      RelateStocksCard refStocks = ViewBindings.findChildViewById(rootView, id);
      if (refStocks == null) {
        break missingId;
      }

      id = R.id.title_bar;
      DYTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_input_limit;
      AppCompatTextView tvInputLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLimit == null) {
        break missingId;
      }

      id = R.id.tv_input_tips;
      AppCompatTextView tvInputTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTips == null) {
        break missingId;
      }

      id = R.id.tv_reward_cash;
      AppCompatTextView tvRewardCash = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCash == null) {
        break missingId;
      }

      id = R.id.tv_reward_cash_tips;
      AppCompatTextView tvRewardCashTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCashTips == null) {
        break missingId;
      }

      id = R.id.tv_reward_cash_unit;
      AppCompatTextView tvRewardCashUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCashUnit == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      AppCompatTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the cast requires the layout
      // root to be a ConstraintLayout.
      return new ActivityCreateQuestionBinding((ConstraintLayout) rootView, etInput, etRewardCash,
          flRuleArea, gap1, gap2, gap3, groupInputTips, ivInputTipsClose, llRule, rbRule, refStocks,
          titleBar, tvConfirm, tvInputLimit, tvInputTips, tvRewardCash, tvRewardCashTips,
          tvRewardCashUnit, tvRule);
    }
    // Runs only after a break, and converts the id left by the failed step into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
