/*
 * Binds the views of the balance_qa_center_activity layout to typed final fields, so callers reach
 * them without repeated lookups. inflate inflates the layout and hands its root to bind, or a
 * caller calls bind on a root it already has. bind requires five children and throws if any is
 * absent. Otherwise it passes them, with the root cast to ConstraintLayout, to the private
 * constructor.
 */
package com.calnetor.irr.balance.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.irr.balance.R;
import com.flyco.tablayout.CommonTabLayout;

public final class BalanceQaCenterActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivQuestions;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final DYTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvQaState;

  @NonNull
  public final ViewPager vpContainer;

  private BalanceQaCenterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivQuestions, @NonNull CommonTabLayout tabLayout,
      @NonNull DYTitleBar titleBar, @NonNull AppCompatTextView tvQaState,
      @NonNull ViewPager vpContainer) {
    this.rootView = rootView;
    this.ivQuestions = ivQuestions;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvQaState = tvQaState;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceQaCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so the root's own width
    // and height attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceQaCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root that bind
    // expects rather than parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.balance_qa_center_activity, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceQaCenterActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id of the view not
      // found. With iv_questions found and tab_layout missing, the error names tab_layout.
      id = R.id.iv_questions;
      AppCompatImageView ivQuestions = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestions == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      DYTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_qa_state;
      AppCompatTextView tvQaState = ViewBindings.findChildViewById(rootView, id);
      if (tvQaState == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BalanceQaCenterActivityBinding((ConstraintLayout) rootView, ivQuestions, tabLayout,
          titleBar, tvQaState, vpContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
