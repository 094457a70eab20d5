/*
 * Binds the stockmarket_stockdetail_org_hold_layout layout: a ConstraintLayout root with sixteen
 * required children. These are seven text views, an image view, a RecyclerView, a StatusView, a
 * Guideline, a Group, a nested ConstraintLayout and three plain Views. inflate builds the tree and
 * defers to bind, which fetches each child by id in a fixed order and passes them all to the
 * private constructor, so every public field of a returned binding is set. A missing child makes
 * bind throw instead of return.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.iia.stockmarket.R;

public final class StockmarketStockdetailOrgHoldLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Unlike the other fields, it is not looked up by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final Guideline glCV;

  /**
   * groupContent and glCV are ConstraintLayout helpers. They are View subclasses, so
   * findChildViewById returns them like any other child.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * line, line1 and topView are typed as plain View, so callers get no widget-specific methods on
   * them without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvOrgHoldChg;

  @NonNull
  public final AppCompatTextView tvOrgName;

  @NonNull
  public final AppCompatTextView tvOrgValue;

  @NonNull
  public final AppCompatTextView tvPrev;

  /**
   * Parameters arrive in the same order bind resolves them. Callers cannot construct a binding
   * directly and must go through inflate or bind.
   */
  private StockmarketStockdetailOrgHoldLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull RecyclerView commonRecyclerview,
      @NonNull AppCompatTextView date, @NonNull Guideline glCV, @NonNull Group groupContent,
      @NonNull AppCompatImageView ivClose, @NonNull View line, @NonNull View line1,
      @NonNull StatusView statusView, @NonNull AppCompatTextView title, @NonNull View topView,
      @NonNull AppCompatTextView tvNext, @NonNull AppCompatTextView tvOrgHoldChg,
      @NonNull AppCompatTextView tvOrgName, @NonNull AppCompatTextView tvOrgValue,
      @NonNull AppCompatTextView tvPrev) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.commonRecyclerview = commonRecyclerview;
    this.date = date;
    this.glCV = glCV;
    this.groupContent = groupContent;
    this.ivClose = ivClose;
    this.line = line;
    this.line1 = line1;
    this.statusView = statusView;
    this.title = title;
    this.topView = topView;
    this.tvNext = tvNext;
    this.tvOrgHoldChg = tvOrgHoldChg;
    this.tvOrgName = tvOrgName;
    this.tvOrgValue = tvOrgValue;
    this.tvPrev = tvPrev;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketStockdetailOrgHoldLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's LayoutParams from. The
    // root's layout_ attributes therefore take effect only once the caller adds the view somewhere
    // with suitable params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketStockdetailOrgHoldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root. Passing parent still lets it
    // create the root's LayoutParams from the parent type.
    View root = inflater.inflate(R.layout.stockmarket_stockdetail_org_hold_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketStockdetailOrgHoldLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The sixteen lookups run in field order, and id is reassigned before each one, so a null
    // result breaks out with id naming that view. For example, if tv_org_hold_chg is absent, the
    // exception reports tv_org_hold_chg, and tv_org_name, tv_org_value and tv_prev are never
    // looked up.
    missingId: {
      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.gl_c_v;
      Guideline glCV = ViewBindings.findChildViewById(rootView, id);
      if (glCV == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_org_hold_chg;
      AppCompatTextView tvOrgHoldChg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgHoldChg == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      AppCompatTextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_org_value;
      AppCompatTextView tvOrgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgValue == null) {
        break missingId;
      }

      id = R.id.tv_prev;
      AppCompatTextView tvPrev = ViewBindings.findChildViewById(rootView, id);
      if (tvPrev == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new StockmarketStockdetailOrgHoldLayoutBinding((ConstraintLayout) rootView, bottomView,
          commonRecyclerview, date, glCV, groupContent, ivClose, line, line1, statusView, title,
          topView, tvNext, tvOrgHoldChg, tvOrgName, tvOrgValue, tvPrev);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
