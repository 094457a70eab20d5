/*
 * Binds an invest-signal item whose root is a SkinCompatConstraintLayout. The children are two
 * button texts, a constraint Group, two dividers, an image, a LinearLayout and five more text
 * views. Callers either inflate the layout, which ends in bind, or bind a view they already have.
 * bind walks twelve IDs in a fixed order and stops at the first one not found under the root. Only
 * when all twelve are present does it build the instance, whose public final fields give direct
 * access to each view.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.news.R;

import skin.support.constraint.SkinCompatConstraintLayout;
import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatTextView;
import skin.support.widget.SkinCompatView;

public final class NewsItemStockInvestSignalLayoutBinding implements ViewBinding {
  /**
   * This is the same object as the view passed to bind. getRoot returns it with its
   * SkinCompatConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final SkinCompatConstraintLayout rootView;

  @NonNull
  public final SkinCompatTextView btnDetail;

  @NonNull
  public final SkinCompatTextView btnExpend;

  /**
   * Looked up by ID like the visible children, so the layout must give this Group the group_detail
   * ID or bind throws.
   */
  @NonNull
  public final Group groupDetail;

  @NonNull
  public final SkinCompatView indicDividerBottom;

  @NonNull
  public final SkinCompatView indicDividerTop;

  @NonNull
  public final SkinCompatImageView ivIndic;

  /**
   * Bound as the container under ll_items. bind checks only that it exists, not what it holds.
   */
  @NonNull
  public final SkinCompatLinearLayout llItems;

  @NonNull
  public final SkinCompatTextView tvDate;

  @NonNull
  public final SkinCompatTextView tvDetail;

  @NonNull
  public final SkinCompatTextView tvTag;

  @NonNull
  public final SkinCompatTextView tvTime;

  @NonNull
  public final SkinCompatTextView tvTitle;

  private NewsItemStockInvestSignalLayoutBinding(@NonNull SkinCompatConstraintLayout rootView,
      @NonNull SkinCompatTextView btnDetail, @NonNull SkinCompatTextView btnExpend,
      @NonNull Group groupDetail, @NonNull SkinCompatView indicDividerBottom,
      @NonNull SkinCompatView indicDividerTop, @NonNull SkinCompatImageView ivIndic,
      @NonNull SkinCompatLinearLayout llItems, @NonNull SkinCompatTextView tvDate,
      @NonNull SkinCompatTextView tvDetail, @NonNull SkinCompatTextView tvTag,
      @NonNull SkinCompatTextView tvTime, @NonNull SkinCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnExpend = btnExpend;
    this.groupDetail = groupDetail;
    this.indicDividerBottom = indicDividerBottom;
    this.indicDividerTop = indicDividerTop;
    this.ivIndic = ivIndic;
    this.llItems = llItems;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SkinCompatConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemStockInvestSignalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemStockInvestSignalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. Inflating detached returns the item's own root, which
    // bind needs, while parent still drives the layout parameters.
    View root = inflater.inflate(R.layout.news_item_stock_invest_signal_layout, parent, false);
    // When the flag is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemStockInvestSignalLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block early, with id set to that view's ID.
    int id;
    missingId: {
      id = R.id.btn_detail;
      SkinCompatTextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_expend;
      SkinCompatTextView btnExpend = ViewBindings.findChildViewById(rootView, id);
      if (btnExpend == null) {
        break missingId;
      }

      // The Group is found the same way as the views. If it is absent, the error names
      // group_detail and the nine later lookups are skipped.
      id = R.id.group_detail;
      Group groupDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupDetail == null) {
        break missingId;
      }

      id = R.id.indic_divider_bottom;
      SkinCompatView indicDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (indicDividerBottom == null) {
        break missingId;
      }

      id = R.id.indic_divider_top;
      SkinCompatView indicDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (indicDividerTop == null) {
        break missingId;
      }

      id = R.id.iv_indic;
      SkinCompatImageView ivIndic = ViewBindings.findChildViewById(rootView, id);
      if (ivIndic == null) {
        break missingId;
      }

      id = R.id.ll_items;
      SkinCompatLinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.tv_date;
      SkinCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      SkinCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      SkinCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      SkinCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SkinCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast follows the twelve lookups, so a root of another type gives ClassCastException,
      // not the missing-view message.
      return new NewsItemStockInvestSignalLayoutBinding((SkinCompatConstraintLayout) rootView,
          btnDetail, btnExpend, groupDetail, indicDividerBottom, indicDividerTop, ivIndic, llItems,
          tvDate, tvDetail, tvTag, tvTime, tvTitle);
    }
    // id still holds the ID set just before the failed lookup. For example, if only tv_time is
    // absent, the ten earlier lookups pass and the message names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
