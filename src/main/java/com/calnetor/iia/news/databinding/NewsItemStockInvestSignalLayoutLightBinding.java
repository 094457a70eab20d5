/*
 * Binds the light invest-signal item. It finds the same twelve IDs in the same order as
 * NewsItemStockInvestSignalLayoutBinding, but holds the children as AppCompat or plain platform
 * views. Its root is still typed SkinCompatConstraintLayout. inflate creates the layout detached
 * and passes its root to bind. bind returns an instance only when every ID resolves, and otherwise
 * throws naming the first missing one.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.news.R;

import skin.support.constraint.SkinCompatConstraintLayout;

public final class NewsItemStockInvestSignalLayoutLightBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to SkinCompatConstraintLayout, so this
   * layout's root must be that type even in the light variant.
   */
  @NonNull
  private final SkinCompatConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnDetail;

  @NonNull
  public final AppCompatTextView btnExpend;

  @NonNull
  public final Group groupDetail;

  /**
   * Both dividers are typed View, so the lookup accepts any view carrying these IDs.
   */
  @NonNull
  public final View indicDividerBottom;

  @NonNull
  public final View indicDividerTop;

  @NonNull
  public final AppCompatImageView ivIndic;

  /**
   * Typed as the platform LinearLayout, where NewsItemStockInvestSignalLayoutBinding uses
   * SkinCompatLinearLayout for the same ll_items ID.
   */
  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private NewsItemStockInvestSignalLayoutLightBinding(@NonNull SkinCompatConstraintLayout rootView,
      @NonNull AppCompatTextView btnDetail, @NonNull AppCompatTextView btnExpend,
      @NonNull Group groupDetail, @NonNull View indicDividerBottom,
      @NonNull View indicDividerTop, @NonNull AppCompatImageView ivIndic,
      @NonNull LinearLayout llItems, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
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
  public static NewsItemStockInvestSignalLayoutLightBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root with no parent-based
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemStockInvestSignalLayoutLightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false is fixed so that the returned view stays the item root. Any attachment happens in
    // the next step.
    View root = inflater.inflate(R.layout.news_item_stock_invest_signal_layout_light, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemStockInvestSignalLayoutLightBinding bind(@NonNull View rootView) {
    // A missing view leaves the block early, with id set to that view's ID.
    int id;
    missingId: {
      // Lookups stop at the first missing ID. If btn_expend and tv_tag are both absent, the break
      // happens at btn_expend and later IDs are never searched.
      id = R.id.btn_detail;
      AppCompatTextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_expend;
      AppCompatTextView btnExpend = ViewBindings.findChildViewById(rootView, id);
      if (btnExpend == null) {
        break missingId;
      }

      // group_detail is a ConstraintLayout Group found by ID like the views, so missing it fails
      // the same way.
      id = R.id.group_detail;
      Group groupDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupDetail == null) {
        break missingId;
      }

      id = R.id.indic_divider_bottom;
      View indicDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (indicDividerBottom == null) {
        break missingId;
      }

      id = R.id.indic_divider_top;
      View indicDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (indicDividerTop == null) {
        break missingId;
      }

      id = R.id.iv_indic;
      AppCompatImageView ivIndic = ViewBindings.findChildViewById(rootView, id);
      if (ivIndic == null) {
        break missingId;
      }

      id = R.id.ll_items;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes only after all twelve lookups succeed. A root of another type
      // therefore throws ClassCastException here instead of the missing-view message.
      return new NewsItemStockInvestSignalLayoutLightBinding((SkinCompatConstraintLayout) rootView,
          btnDetail, btnExpend, groupDetail, indicDividerBottom, indicDividerTop, ivIndic, llItems,
          tvDate, tvDetail, tvTag, tvTime, tvTitle);
    }
    // Reached only by a break. It converts the last assigned id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
