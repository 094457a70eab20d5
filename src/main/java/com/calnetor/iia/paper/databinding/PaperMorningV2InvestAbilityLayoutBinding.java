/*
 * Gives typed access to the views of the paper_morning_v2_invest_ability_layout resource. The
 * inflate methods inflate it, attach it to a parent if asked, and call bind. bind finds each child
 * by ID in a fixed order and builds the binding, or throws naming the first missing ID. The root
 * must be a LinearLayout and is exposed both by getRoot and as llContent.
 */
package com.calnetor.iia.paper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.paper.R;

public final class PaperMorningV2InvestAbilityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnFeedback;

  @NonNull
  public final AppCompatTextView btnResearch;

  @NonNull
  public final ConstraintLayout clCourse;

  @NonNull
  public final AppCompatImageView ivBanner;

  /**
   * Not a separate child: bind assigns it the root view itself, so it is always the same object
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatTextView tvLabel1;

  @NonNull
  public final AppCompatTextView tvLabel2;

  @NonNull
  public final AppCompatTextView tvStudy;

  @NonNull
  public final AppCompatTextView tvSubjectName;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private PaperMorningV2InvestAbilityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnFeedback, @NonNull AppCompatTextView btnResearch,
      @NonNull ConstraintLayout clCourse, @NonNull AppCompatImageView ivBanner,
      @NonNull LinearLayout llContent, @NonNull AppCompatTextView tvLabel1,
      @NonNull AppCompatTextView tvLabel2, @NonNull AppCompatTextView tvStudy,
      @NonNull AppCompatTextView tvSubjectName) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.btnResearch = btnResearch;
    this.clCourse = clCourse;
    this.ivBanner = ivBanner;
    this.llContent = llContent;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvStudy = tvStudy;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperMorningV2InvestAbilityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; if attachToParent is true and parent is
   * null, the addView call throws NullPointerException.
   */
  @NonNull
  public static PaperMorningV2InvestAbilityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root that bind casts, while the
    // parent still supplies its layout params.
    @NonNull View root = inflater.inflate(R.layout.paper_morning_v2_invest_ability_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperMorningV2InvestAbilityLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Any null lookup breaks out to the throw below with id holding the failed ID; success returns
    // from inside the block.
    missingId: {
      id = R.id.btn_feedback;
      AppCompatTextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_research;
      AppCompatTextView btnResearch = ViewBindings.findChildViewById(rootView, id);
      if (btnResearch == null) {
        break missingId;
      }

      id = R.id.cl_course;
      ConstraintLayout clCourse = ViewBindings.findChildViewById(rootView, id);
      if (clCourse == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // The root itself, not looked up, so id keeps btn's predecessor value only until the next
      // lookup sets it. If rootView is not a LinearLayout, this cast throws ClassCastException,
      // not the missing-view exception.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_label1;
      AppCompatTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      AppCompatTextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_study;
      AppCompatTextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      AppCompatTextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      return new PaperMorningV2InvestAbilityLayoutBinding((LinearLayout) rootView, btnFeedback,
          btnResearch, clCourse, ivBanner, llContent, tvLabel1, tvLabel2, tvStudy, tvSubjectName);
    }
    // The numeric ID becomes its package:id/entry resource name, so a missing tv_study is reported
    // by a name ending in id/tv_study.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
