/*
 * Binds the reward points mall layout to typed fields. The layout is inflated with a
 * CoordinatorLayout root, and a reference to each required child view is captured once, so callers
 * never need findViewById. Both inflate overloads end in bind, which looks up every id in a fixed
 * order. bind either returns a fully populated instance or throws naming the first id it could not
 * find. Each instance holds only references to views that belong to the given root, so it is valid
 * only as long as that view tree is in use.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Each instance is immutable once built and can only be obtained through bind or inflate, so every
 * public field is non-null for the life of the object.
 */
public final class BalanceFragmentRewardPointsMallBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the view a fragment or activity returns or
   * adds to its hierarchy.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Barrier is a ConstraintLayout helper that positions itself at the extreme edge of the views it
   * references; it is mostly held here for layout and is rarely changed at runtime.
   */
  @NonNull
  public final Barrier balanceBarrierBottom;

  @NonNull
  public final Barrier balanceBarrierTop;

  /**
   * This field holds the very same object as rootView, because bind assigns it from the root by
   * casting rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout balanceClContainer;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once, so
   * code should toggle the group rather than the individual members it covers.
   */
  @NonNull
  public final Group balanceGroupLoginContainer;

  @NonNull
  public final Group balanceGroupUnloginContainer;

  @NonNull
  public final AppCompatImageView balanceIvUnloginIcon;

  @NonNull
  public final AppCompatTextView balanceTvUnloginText1;

  @NonNull
  public final AppCompatTextView balanceTvUnloginText2;

  @NonNull
  public final View balanceVUnloginArea;

  @NonNull
  public final AppCompatTextView btnFetchPoints;

  @NonNull
  public final AppCompatTextView btnFilter1;

  @NonNull
  public final AppCompatTextView btnFilter2;

  @NonNull
  public final AppCompatTextView btnInvite;

  @NonNull
  public final AppCompatTextView btnReceive;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final View convertBg;

  @NonNull
  public final CardView cvPdf;

  @NonNull
  public final CardView cvQa;

  /**
   * Another visibility Group, so setting its visibility overrides the visibility set on each of
   * its referenced views.
   */
  @NonNull
  public final Group groupPoints;

  /**
   * Guideline is an invisible anchor line for constraints; it is exposed so its position can be
   * adjusted from code if needed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivHighPoints;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvPoints;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView tvAddPoints;

  @NonNull
  public final AppCompatTextView tvAllTask;

  @NonNull
  public final AppCompatTextView tvHighPointsTask;

  @NonNull
  public final AppCompatTextView tvInviteLabel;

  @NonNull
  public final AppCompatTextView tvInvitePoints;

  @NonNull
  public final AppCompatTextView tvPdfHint;

  @NonNull
  public final AppCompatTextView tvPdfPoints;

  @NonNull
  public final AppCompatTextView tvPercentHint;

  @NonNull
  public final AppCompatTextView tvPointLabel;

  @NonNull
  public final AppCompatTextView tvPoints;

  @NonNull
  public final AppCompatTextView tvPointsGoodsLabel;

  @NonNull
  public final AppCompatTextView tvPointsLabelMini;

  @NonNull
  public final AppCompatTextView tvPointsRightLabel;

  @NonNull
  public final AppCompatTextView tvQaHint;

  @NonNull
  public final AppCompatTextView tvQaPoints;

  @NonNull
  public final View viewConvert;

  /**
   * Private, so the only way to build an instance is bind. The constructor performs no checks and
   * relies on bind having already confirmed that every argument is non-null.
   */
  private BalanceFragmentRewardPointsMallBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Barrier balanceBarrierBottom,
      @NonNull Barrier balanceBarrierTop, @NonNull CoordinatorLayout balanceClContainer,
      @NonNull Group balanceGroupLoginContainer, @NonNull Group balanceGroupUnloginContainer,
      @NonNull AppCompatImageView balanceIvUnloginIcon,
      @NonNull AppCompatTextView balanceTvUnloginText1,
      @NonNull AppCompatTextView balanceTvUnloginText2, @NonNull View balanceVUnloginArea,
      @NonNull AppCompatTextView btnFetchPoints, @NonNull AppCompatTextView btnFilter1,
      @NonNull AppCompatTextView btnFilter2, @NonNull AppCompatTextView btnInvite,
      @NonNull AppCompatTextView btnReceive, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull View convertBg, @NonNull CardView cvPdf, @NonNull CardView cvQa,
      @NonNull Group groupPoints, @NonNull Guideline guideline, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivHighPoints, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvPoints, @NonNull Toolbar toolBar,
      @NonNull AppCompatTextView tvAddPoints, @NonNull AppCompatTextView tvAllTask,
      @NonNull AppCompatTextView tvHighPointsTask, @NonNull AppCompatTextView tvInviteLabel,
      @NonNull AppCompatTextView tvInvitePoints, @NonNull AppCompatTextView tvPdfHint,
      @NonNull AppCompatTextView tvPdfPoints, @NonNull AppCompatTextView tvPercentHint,
      @NonNull AppCompatTextView tvPointLabel, @NonNull AppCompatTextView tvPoints,
      @NonNull AppCompatTextView tvPointsGoodsLabel, @NonNull AppCompatTextView tvPointsLabelMini,
      @NonNull AppCompatTextView tvPointsRightLabel, @NonNull AppCompatTextView tvQaHint,
      @NonNull AppCompatTextView tvQaPoints, @NonNull View viewConvert) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.balanceBarrierBottom = balanceBarrierBottom;
    this.balanceBarrierTop = balanceBarrierTop;
    this.balanceClContainer = balanceClContainer;
    this.balanceGroupLoginContainer = balanceGroupLoginContainer;
    this.balanceGroupUnloginContainer = balanceGroupUnloginContainer;
    this.balanceIvUnloginIcon = balanceIvUnloginIcon;
    this.balanceTvUnloginText1 = balanceTvUnloginText1;
    this.balanceTvUnloginText2 = balanceTvUnloginText2;
    this.balanceVUnloginArea = balanceVUnloginArea;
    this.btnFetchPoints = btnFetchPoints;
    this.btnFilter1 = btnFilter1;
    this.btnFilter2 = btnFilter2;
    this.btnInvite = btnInvite;
    this.btnReceive = btnReceive;
    this.collapsingLayout = collapsingLayout;
    this.convertBg = convertBg;
    this.cvPdf = cvPdf;
    this.cvQa = cvQa;
    this.groupPoints = groupPoints;
    this.guideline = guideline;
    this.ivArrow = ivArrow;
    this.ivHighPoints = ivHighPoints;
    this.rvContent = rvContent;
    this.rvPoints = rvPoints;
    this.toolBar = toolBar;
    this.tvAddPoints = tvAddPoints;
    this.tvAllTask = tvAllTask;
    this.tvHighPointsTask = tvHighPointsTask;
    this.tvInviteLabel = tvInviteLabel;
    this.tvInvitePoints = tvInvitePoints;
    this.tvPdfHint = tvPdfHint;
    this.tvPdfPoints = tvPdfPoints;
    this.tvPercentHint = tvPercentHint;
    this.tvPointLabel = tvPointLabel;
    this.tvPoints = tvPoints;
    this.tvPointsGoodsLabel = tvPointsGoodsLabel;
    this.tvPointsLabelMini = tvPointsLabelMini;
    this.tvPointsRightLabel = tvPointsRightLabel;
    this.tvQaHint = tvQaHint;
    this.tvQaPoints = tvQaPoints;
    this.viewConvert = viewConvert;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates without a parent. The root therefore gets no layout params
   * from a container until someone adds it to one.
   */
  @NonNull
  public static BalanceFragmentRewardPointsMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView
   * directly without a null check.
   */
  @NonNull
  public static BalanceFragmentRewardPointsMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view itself. The parent, if any, is
    // only used to generate matching layout params, and attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.balance_fragment_reward_points_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the same lookup path runs whether or not the view was
    // added to parent.
    return bind(root);
  }

  /**
   * Walks a labeled block in which each required view is looked up by id in turn. All lookups must
   * succeed for the constructor to be reached. Only the first missing id is ever reported, even
   * when several are absent.
   */
  @NonNull
  public static BalanceFragmentRewardPointsMallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label lets any failed lookup jump straight past the constructor call to the error path,
    // with id still holding the id that failed.
    missingId: {
      // id is assigned before each lookup on purpose; the break that follows a null result depends
      // on it to carry the failing id out of the block.
      id = R.id.app_bar;
      // ViewBindings.findChildViewById searches below rootView for the id and returns null when
      // nothing matches; the generic return type is inferred from the local variable.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.balance_barrier_bottom;
      Barrier balanceBarrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (balanceBarrierBottom == null) {
        break missingId;
      }

      id = R.id.balance_barrier_top;
      Barrier balanceBarrierTop = ViewBindings.findChildViewById(rootView, id);
      if (balanceBarrierTop == null) {
        break missingId;
      }

      // No lookup here: the root itself is reused as this field. If rootView is not a
      // CoordinatorLayout, this cast throws ClassCastException before any later view is checked.
      CoordinatorLayout balanceClContainer = (CoordinatorLayout) rootView;

      id = R.id.balance_group_login_container;
      Group balanceGroupLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceGroupLoginContainer == null) {
        break missingId;
      }

      id = R.id.balance_group_unlogin_container;
      Group balanceGroupUnloginContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceGroupUnloginContainer == null) {
        break missingId;
      }

      id = R.id.balance_iv_unlogin_icon;
      AppCompatImageView balanceIvUnloginIcon = ViewBindings.findChildViewById(rootView, id);
      if (balanceIvUnloginIcon == null) {
        break missingId;
      }

      id = R.id.balance_tv_unlogin_text1;
      AppCompatTextView balanceTvUnloginText1 = ViewBindings.findChildViewById(rootView, id);
      if (balanceTvUnloginText1 == null) {
        break missingId;
      }

      id = R.id.balance_tv_unlogin_text2;
      AppCompatTextView balanceTvUnloginText2 = ViewBindings.findChildViewById(rootView, id);
      if (balanceTvUnloginText2 == null) {
        break missingId;
      }

      id = R.id.balance_v_unlogin_area;
      View balanceVUnloginArea = ViewBindings.findChildViewById(rootView, id);
      if (balanceVUnloginArea == null) {
        break missingId;
      }

      // Example: if the first eight lookups succeed and btn_fetch_points is absent, the block
      // exits here with id equal to R.id.btn_fetch_points. None of the remaining views are
      // examined.
      id = R.id.btn_fetch_points;
      AppCompatTextView btnFetchPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnFetchPoints == null) {
        break missingId;
      }

      id = R.id.btn_filter_1;
      AppCompatTextView btnFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter1 == null) {
        break missingId;
      }

      id = R.id.btn_filter_2;
      AppCompatTextView btnFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter2 == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      AppCompatTextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btn_receive;
      AppCompatTextView btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.convert_bg;
      View convertBg = ViewBindings.findChildViewById(rootView, id);
      if (convertBg == null) {
        break missingId;
      }

      id = R.id.cv_pdf;
      CardView cvPdf = ViewBindings.findChildViewById(rootView, id);
      if (cvPdf == null) {
        break missingId;
      }

      id = R.id.cv_qa;
      CardView cvQa = ViewBindings.findChildViewById(rootView, id);
      if (cvQa == null) {
        break missingId;
      }

      id = R.id.group_points;
      Group groupPoints = ViewBindings.findChildViewById(rootView, id);
      if (groupPoints == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_high_points;
      AppCompatImageView ivHighPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivHighPoints == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_points;
      RecyclerView rvPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvPoints == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_add_points;
      AppCompatTextView tvAddPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPoints == null) {
        break missingId;
      }

      id = R.id.tv_all_task;
      AppCompatTextView tvAllTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTask == null) {
        break missingId;
      }

      id = R.id.tv_high_points_task;
      AppCompatTextView tvHighPointsTask = ViewBindings.findChildViewById(rootView, id);
      if (tvHighPointsTask == null) {
        break missingId;
      }

      id = R.id.tv_invite_label;
      AppCompatTextView tvInviteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteLabel == null) {
        break missingId;
      }

      id = R.id.tv_invite_points;
      AppCompatTextView tvInvitePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitePoints == null) {
        break missingId;
      }

      id = R.id.tv_pdf_hint;
      AppCompatTextView tvPdfHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfHint == null) {
        break missingId;
      }

      id = R.id.tv_pdf_points;
      AppCompatTextView tvPdfPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfPoints == null) {
        break missingId;
      }

      id = R.id.tv_percent_hint;
      AppCompatTextView tvPercentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentHint == null) {
        break missingId;
      }

      id = R.id.tv_point_label;
      AppCompatTextView tvPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointLabel == null) {
        break missingId;
      }

      id = R.id.tv_points;
      AppCompatTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_points_goods_label;
      AppCompatTextView tvPointsGoodsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsGoodsLabel == null) {
        break missingId;
      }

      id = R.id.tv_points_label_mini;
      AppCompatTextView tvPointsLabelMini = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsLabelMini == null) {
        break missingId;
      }

      id = R.id.tv_points_right_label;
      AppCompatTextView tvPointsRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsRightLabel == null) {
        break missingId;
      }

      id = R.id.tv_qa_hint;
      AppCompatTextView tvQaHint = ViewBindings.findChildViewById(rootView, id);
      if (tvQaHint == null) {
        break missingId;
      }

      id = R.id.tv_qa_points;
      AppCompatTextView tvQaPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvQaPoints == null) {
        break missingId;
      }

      id = R.id.view_convert;
      View viewConvert = ViewBindings.findChildViewById(rootView, id);
      if (viewConvert == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, since the earlier cast of the same object already
      // succeeded. Both root and balanceClContainer receive this one instance.
      return new BalanceFragmentRewardPointsMallBinding((CoordinatorLayout) rootView, appBar,
          balanceBarrierBottom, balanceBarrierTop, balanceClContainer, balanceGroupLoginContainer,
          balanceGroupUnloginContainer, balanceIvUnloginIcon, balanceTvUnloginText1,
          balanceTvUnloginText2, balanceVUnloginArea, btnFetchPoints, btnFilter1,
          btnFilter2, btnInvite, btnReceive, collapsingLayout,
          convertBg, cvPdf, cvQa, groupPoints, guideline,
          ivArrow, ivHighPoints, rvContent, rvPoints, toolBar,
          tvAddPoints, tvAllTask, tvHighPointsTask, tvInviteLabel, tvInvitePoints,
          tvPdfHint, tvPdfPoints, tvPercentHint, tvPointLabel, tvPoints,
          tvPointsGoodsLabel, tvPointsLabelMini, tvPointsRightLabel, tvQaHint, tvQaPoints,
          viewConvert);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example a name
    // ending in id/btn_fetch_points, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, is what makes the @NonNull on bind hold. Callers
    // cannot receive a half-populated binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
