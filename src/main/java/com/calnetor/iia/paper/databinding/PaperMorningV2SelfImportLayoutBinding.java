/*
 * Binds the views of the paper_morning_v2_self_import_layout resource to typed fields, so callers
 * reach them without their own id lookups. Both inflate overloads inflate that layout and pass the
 * root to bind. bind looks up each required child by id in a fixed order and only then runs the
 * private constructor, so a returned binding never holds a null field. The root must be a
 * ShadowLayout; getRoot returns it and llContent holds the same object. If any looked-up id is
 * absent, bind throws instead of returning a partial binding.
 */
package com.calnetor.iia.paper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.main.v2.morning.base.CardTitleWithControlView;
import com.calnetor.iia.paper.main.v2.morning.base.ChangePctView;

public final class PaperMorningV2SelfImportLayoutBinding implements ViewBinding {
  /**
   * Same object as llContent; it is private and reached only through getRoot.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatTextView btnReportMore;

  @NonNull
  public final ChangePctView cpvFromAdd;

  @NonNull
  public final ChangePctView cpvWeek;

  @NonNull
  public final LinearLayout llBullMessage;

  @NonNull
  public final LinearLayout llChgPctContainer;

  /**
   * Not found by a child lookup: bind casts the root itself into this field, so it is always the
   * object getRoot returns.
   */
  @NonNull
  public final ShadowLayout llContent;

  @NonNull
  public final RelativeLayout rlBullContainer;

  @NonNull
  public final RelativeLayout rlReportContainer;

  /**
   * findChildViewById is generic and casts without checking, so a view of another class under this
   * id fails with ClassCastException at bind's assignment, not as a null.
   */
  @NonNull
  public final CardTitleWithControlView titleView;

  @NonNull
  public final AppCompatTextView tvBullDaly;

  @NonNull
  public final AppCompatTextView tvBullRecently;

  @NonNull
  public final AppCompatTextView tvGoodsMsg;

  @NonNull
  public final AppCompatTextView tvInLabel;

  @NonNull
  public final AppCompatTextView tvLabel1;

  @NonNull
  public final AppCompatTextView tvLabel2;

  @NonNull
  public final AppCompatTextView tvReportLabel;

  @NonNull
  public final AppCompatTextView tvScore;

  /**
   * Private, so each instance comes from bind, which has already checked every lookup result for
   * null.
   */
  private PaperMorningV2SelfImportLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatTextView btnReportMore, @NonNull ChangePctView cpvFromAdd,
      @NonNull ChangePctView cpvWeek, @NonNull LinearLayout llBullMessage,
      @NonNull LinearLayout llChgPctContainer, @NonNull ShadowLayout llContent,
      @NonNull RelativeLayout rlBullContainer, @NonNull RelativeLayout rlReportContainer,
      @NonNull CardTitleWithControlView titleView, @NonNull AppCompatTextView tvBullDaly,
      @NonNull AppCompatTextView tvBullRecently, @NonNull AppCompatTextView tvGoodsMsg,
      @NonNull AppCompatTextView tvInLabel, @NonNull AppCompatTextView tvLabel1,
      @NonNull AppCompatTextView tvLabel2, @NonNull AppCompatTextView tvReportLabel,
      @NonNull AppCompatTextView tvScore) {
    this.rootView = rootView;
    this.btnReportMore = btnReportMore;
    this.cpvFromAdd = cpvFromAdd;
    this.cpvWeek = cpvWeek;
    this.llBullMessage = llBullMessage;
    this.llChgPctContainer = llChgPctContainer;
    this.llContent = llContent;
    this.rlBullContainer = rlBullContainer;
    this.rlReportContainer = rlReportContainer;
    this.titleView = titleView;
    this.tvBullDaly = tvBullDaly;
    this.tvBullRecently = tvBullRecently;
    this.tvGoodsMsg = tvGoodsMsg;
    this.tvInLabel = tvInLabel;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvReportLabel = tvReportLabel;
    this.tvScore = tvScore;
  }

  /**
   * Narrows ViewBinding's View return type to ShadowLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params by a parent; the
   * caller must place it in a hierarchy.
   */
  @NonNull
  public static PaperMorningV2SelfImportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperMorningV2SelfImportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attachToRoot false lets it build layout params from
    // parent while attachment is left to the addView below.
    View root = inflater.inflate(R.layout.paper_morning_v2_self_import_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is absent the exception is thrown with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on a root from either inflate overload or on a view inflated elsewhere; a root that is
   * not a ShadowLayout makes the casts below throw ClassCastException.
   */
  @NonNull
  public static PaperMorningV2SelfImportLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step writes its id into id before the lookup, so a break carries the id that was not
      // found. If tv_label1 and tv_score are both absent, the break at tv_label1 fires first and
      // only that name is reported.
      id = R.id.btn_report_more;
      AppCompatTextView btnReportMore = ViewBindings.findChildViewById(rootView, id);
      if (btnReportMore == null) {
        break missingId;
      }

      id = R.id.cpv_fromAdd;
      ChangePctView cpvFromAdd = ViewBindings.findChildViewById(rootView, id);
      if (cpvFromAdd == null) {
        break missingId;
      }

      id = R.id.cpv_week;
      ChangePctView cpvWeek = ViewBindings.findChildViewById(rootView, id);
      if (cpvWeek == null) {
        break missingId;
      }

      id = R.id.ll_bull_message;
      LinearLayout llBullMessage = ViewBindings.findChildViewById(rootView, id);
      if (llBullMessage == null) {
        break missingId;
      }

      id = R.id.ll_chgPct_container;
      LinearLayout llChgPctContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChgPctContainer == null) {
        break missingId;
      }

      // No lookup happens here, so this step can never cause a break; it is the same cast that is
      // passed as rootView to the constructor.
      ShadowLayout llContent = (ShadowLayout) rootView;

      id = R.id.rl_bull_container;
      RelativeLayout rlBullContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBullContainer == null) {
        break missingId;
      }

      id = R.id.rl_report_container;
      RelativeLayout rlReportContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlReportContainer == null) {
        break missingId;
      }

      id = R.id.titleView;
      CardTitleWithControlView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_bull_daly;
      AppCompatTextView tvBullDaly = ViewBindings.findChildViewById(rootView, id);
      if (tvBullDaly == null) {
        break missingId;
      }

      id = R.id.tv_bull_recently;
      AppCompatTextView tvBullRecently = ViewBindings.findChildViewById(rootView, id);
      if (tvBullRecently == null) {
        break missingId;
      }

      id = R.id.tv_goods_msg;
      AppCompatTextView tvGoodsMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsMsg == null) {
        break missingId;
      }

      id = R.id.tv_in_label;
      AppCompatTextView tvInLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInLabel == null) {
        break missingId;
      }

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

      id = R.id.tv_report_label;
      AppCompatTextView tvReportLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReportLabel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The argument order must match the
      // constructor's parameter order: nine parameters share the AppCompatTextView type, so a swap
      // would compile and bind the wrong views.
      return new PaperMorningV2SelfImportLayoutBinding((ShadowLayout) rootView, btnReportMore,
          cpvFromAdd, cpvWeek, llBullMessage, llChgPctContainer, llContent, rlBullContainer,
          rlReportContainer, titleView, tvBullDaly, tvBullRecently, tvGoodsMsg, tvInLabel, tvLabel1,
          tvLabel2, tvReportLabel, tvScore);
    }
    // getResourceName turns the int id back into a readable name of the form package:id/entry,
    // such as one ending in id/tv_score. It throws Resources.NotFoundException if the root's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull contract of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
