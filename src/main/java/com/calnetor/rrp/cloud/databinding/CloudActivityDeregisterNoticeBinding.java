/*
 * Binds the views of the cloud_activity_deregister_notice layout to typed final fields, including
 * a status view, a web view and a rule checkbox. inflate hands off to bind, which finds thirteen
 * child views by id in a fixed order and builds the binding only when all of them are present. The
 * llContent field is not looked up: it is the root itself, so llContent and getRoot return the
 * same object. A missing view produces a NullPointerException naming its resource, and a root that
 * is not a ConstraintLayout fails at the cast.
 */
package com.calnetor.rrp.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView;
import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.rrp.cloud.R;

public final class CloudActivityDeregisterNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusView commonStatusView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  @NonNull
  public final BaseX5WebView commonWebview;

  @NonNull
  public final FrameLayout flBtnNext;

  @NonNull
  public final FrameLayout flRuleArea;

  @NonNull
  public final AppCompatImageView ivNoticeDescIc;

  @NonNull
  public final LinearLayoutCompat llCheckbox;

  /**
   * Holds the same object as rootView; bind sets it from the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayoutCompat llTips;

  @NonNull
  public final AppCompatCheckBox rbRule;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvDeregisterNoticeDes;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvNoticeDescDetail;

  /**
   * Private so that instances come only from bind; rootView and llContent receive the same
   * reference.
   */
  private CloudActivityDeregisterNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusView commonStatusView, @NonNull DYTitleBar commonTitleBar,
      @NonNull BaseX5WebView commonWebview, @NonNull FrameLayout flBtnNext,
      @NonNull FrameLayout flRuleArea, @NonNull AppCompatImageView ivNoticeDescIc,
      @NonNull LinearLayoutCompat llCheckbox, @NonNull ConstraintLayout llContent,
      @NonNull LinearLayoutCompat llTips, @NonNull AppCompatCheckBox rbRule,
      @NonNull AppCompatTextView tvCountDown, @NonNull AppCompatTextView tvDeregisterNoticeDes,
      @NonNull AppCompatTextView tvNext, @NonNull AppCompatTextView tvNoticeDescDetail) {
    this.rootView = rootView;
    this.commonStatusView = commonStatusView;
    this.commonTitleBar = commonTitleBar;
    this.commonWebview = commonWebview;
    this.flBtnNext = flBtnNext;
    this.flRuleArea = flRuleArea;
    this.ivNoticeDescIc = ivNoticeDescIc;
    this.llCheckbox = llCheckbox;
    this.llContent = llContent;
    this.llTips = llTips;
    this.rbRule = rbRule;
    this.tvCountDown = tvCountDown;
    this.tvDeregisterNoticeDes = tvDeregisterNoticeDes;
    this.tvNext = tvNext;
    this.tvNoticeDescDetail = tvNoticeDescDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudActivityDeregisterNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudActivityDeregisterNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attachment is always false so the
    // returned view is the layout root, and the attaching is done just below.
    View root = inflater.inflate(R.layout.cloud_activity_deregister_notice, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudActivityDeregisterNoticeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.common_status_view;
      // Lookups search only rootView's descendants, so no id here can match the root; llContent is
      // therefore assigned directly from the root further down.
      StatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.common_webview;
      BaseX5WebView commonWebview = ViewBindings.findChildViewById(rootView, id);
      if (commonWebview == null) {
        break missingId;
      }

      id = R.id.fl_btn_next;
      FrameLayout flBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (flBtnNext == null) {
        break missingId;
      }

      id = R.id.fl_rule_area;
      FrameLayout flRuleArea = ViewBindings.findChildViewById(rootView, id);
      if (flRuleArea == null) {
        break missingId;
      }

      id = R.id.iv_notice_desc_ic;
      AppCompatImageView ivNoticeDescIc = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeDescIc == null) {
        break missingId;
      }

      id = R.id.ll_checkbox;
      LinearLayoutCompat llCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckbox == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing view among the first seven ids is reported as a
      // NullPointerException before this line. A root that is not a ConstraintLayout throws
      // ClassCastException here, before ll_tips and the later ids are checked.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = R.id.ll_tips;
      LinearLayoutCompat llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.rb_rule;
      AppCompatCheckBox rbRule = ViewBindings.findChildViewById(rootView, id);
      if (rbRule == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_deregister_notice_des;
      AppCompatTextView tvDeregisterNoticeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDeregisterNoticeDes == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_notice_desc_detail;
      AppCompatTextView tvNoticeDescDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDescDetail == null) {
        break missingId;
      }

      // The root is cast again for rootView; both casts yield the same reference that llContent
      // already holds.
      return new CloudActivityDeregisterNoticeBinding((ConstraintLayout) rootView, commonStatusView,
          commonTitleBar, commonWebview, flBtnNext, flRuleArea, ivNoticeDescIc, llCheckbox,
          llContent, llTips, rbRule, tvCountDown, tvDeregisterNoticeDes, tvNext,
          tvNoticeDescDetail);
    }
    // id holds the id of the lookup that failed. For example, if rb_rule is absent, the eight
    // lookups before it succeed and the resulting name ends in id/rb_rule.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, so callers that handle bind failures
    // must catch that type, not a lookup-specific one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
