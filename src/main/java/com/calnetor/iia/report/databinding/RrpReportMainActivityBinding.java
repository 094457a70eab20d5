/*
 * Declares the data-binding holder for the report main screen layout rrp_report_main_activity. It
 * keeps public final references to the app bar, buttons, goods cards, avatar images, tab layout
 * and view pager, plus one bindable variable, a DehydrationViewModel. The setter for that variable
 * is abstract; the concrete subclass stores the model, marks it dirty and schedules a rebind that
 * copies its LiveData values into the views. The static inflate and bind methods are the entry
 * points. Each resolves a binding component, by default DataBindingUtil.getDefaultComponent(), and
 * lets ViewDataBinding build the concrete instance for this layout id. The view fields are set
 * once in the constructor and never reassigned.
 */
package com.calnetor.iia.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.common_view.widget.viewpage.DYViewPager;
import com.calnetor.iia.report.R;
import com.calnetor.iia.report.main.DehydrationViewModel;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RrpReportMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnFilter;

  @NonNull
  public final AppCompatTextView btnMore;

  @NonNull
  public final AppCompatImageView btnReport;

  @NonNull
  public final AppCompatTextView btnSearch;

  @NonNull
  public final AppCompatImageView ivBackArrow;

  @NonNull
  public final AppCompatImageView ivBubbleArrow;

  @NonNull
  public final AppCompatImageView ivFreeReading;

  @NonNull
  public final AppCompatImageView ivGoods1;

  @NonNull
  public final AppCompatImageView ivGoods2;

  @NonNull
  public final CircleImageView ivUserAvatars;

  @NonNull
  public final CircleImageView ivUserAvatars1;

  @NonNull
  public final CircleImageView ivUserAvatars2;

  @NonNull
  public final CircleImageView ivUserAvatars3;

  @NonNull
  public final CircleImageView ivUserAvatars4;

  @NonNull
  public final LinearLayout llBarLayout;

  @NonNull
  public final LinearLayout llGoodsLayout;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final DYViewPager modulecommonTabViewpage;

  @NonNull
  public final DYTabLayout modulecommonTablayout;

  @NonNull
  public final RelativeLayout rlFree;

  @NonNull
  public final RelativeLayout rlGoods1;

  @NonNull
  public final RelativeLayout rlGoods2;

  @NonNull
  public final AppCompatTextView tvBottomDetail;

  @NonNull
  public final AppCompatTextView tvBottomNumber;

  @NonNull
  public final AppCompatTextView tvBottomTitle;

  @NonNull
  public final AppCompatTextView tvGoodsIntro1;

  @NonNull
  public final AppCompatTextView tvGoodsIntro2;

  @NonNull
  public final AppCompatTextView tvGoodsOrdered1;

  @NonNull
  public final AppCompatTextView tvGoodsOrdered2;

  @NonNull
  public final AppCompatTextView tvGoodsPrice1;

  @NonNull
  public final AppCompatTextView tvGoodsPrice2;

  @NonNull
  public final AppCompatTextView tvGoodsTitle1;

  @NonNull
  public final AppCompatTextView tvGoodsTitle2;

  @NonNull
  public final AppCompatTextView tvGroupTitle;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMsgTime;

  @NonNull
  public final AppCompatTextView tvTag;

  /**
   * Read by getDehydrationViewModel and written by the subclass setter; it stays null until a
   * model is set and may be set back to null.
   */
  @Bindable
  protected DehydrationViewModel mDehydrationViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for change
   * tracking. The view arguments arrive already cast from the mapped view array and are stored
   * field by field in parameter order.
   */
  protected RrpReportMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatImageView btnBack, AppCompatTextView btnFilter,
      AppCompatTextView btnMore, AppCompatImageView btnReport, AppCompatTextView btnSearch,
      AppCompatImageView ivBackArrow, AppCompatImageView ivBubbleArrow,
      AppCompatImageView ivFreeReading, AppCompatImageView ivGoods1, AppCompatImageView ivGoods2,
      CircleImageView ivUserAvatars, CircleImageView ivUserAvatars1,
      CircleImageView ivUserAvatars2, CircleImageView ivUserAvatars3,
      CircleImageView ivUserAvatars4, LinearLayout llBarLayout, LinearLayout llGoodsLayout,
      LinearLayout llGroup, DYViewPager modulecommonTabViewpage,
      DYTabLayout modulecommonTablayout, RelativeLayout rlFree, RelativeLayout rlGoods1,
      RelativeLayout rlGoods2, AppCompatTextView tvBottomDetail, AppCompatTextView tvBottomNumber,
      AppCompatTextView tvBottomTitle, AppCompatTextView tvGoodsIntro1,
      AppCompatTextView tvGoodsIntro2, AppCompatTextView tvGoodsOrdered1,
      AppCompatTextView tvGoodsOrdered2, AppCompatTextView tvGoodsPrice1,
      AppCompatTextView tvGoodsPrice2, AppCompatTextView tvGoodsTitle1,
      AppCompatTextView tvGoodsTitle2, AppCompatTextView tvGroupTitle,
      AppCompatTextView tvMessage, AppCompatTextView tvMsgTime, AppCompatTextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.btnFilter = btnFilter;
    this.btnMore = btnMore;
    this.btnReport = btnReport;
    this.btnSearch = btnSearch;
    this.ivBackArrow = ivBackArrow;
    this.ivBubbleArrow = ivBubbleArrow;
    this.ivFreeReading = ivFreeReading;
    this.ivGoods1 = ivGoods1;
    this.ivGoods2 = ivGoods2;
    this.ivUserAvatars = ivUserAvatars;
    this.ivUserAvatars1 = ivUserAvatars1;
    this.ivUserAvatars2 = ivUserAvatars2;
    this.ivUserAvatars3 = ivUserAvatars3;
    this.ivUserAvatars4 = ivUserAvatars4;
    this.llBarLayout = llBarLayout;
    this.llGoodsLayout = llGoodsLayout;
    this.llGroup = llGroup;
    this.modulecommonTabViewpage = modulecommonTabViewpage;
    this.modulecommonTablayout = modulecommonTablayout;
    this.rlFree = rlFree;
    this.rlGoods1 = rlGoods1;
    this.rlGoods2 = rlGoods2;
    this.tvBottomDetail = tvBottomDetail;
    this.tvBottomNumber = tvBottomNumber;
    this.tvBottomTitle = tvBottomTitle;
    this.tvGoodsIntro1 = tvGoodsIntro1;
    this.tvGoodsIntro2 = tvGoodsIntro2;
    this.tvGoodsOrdered1 = tvGoodsOrdered1;
    this.tvGoodsOrdered2 = tvGoodsOrdered2;
    this.tvGoodsPrice1 = tvGoodsPrice1;
    this.tvGoodsPrice2 = tvGoodsPrice2;
    this.tvGoodsTitle1 = tvGoodsTitle1;
    this.tvGoodsTitle2 = tvGoodsTitle2;
    this.tvGroupTitle = tvGroupTitle;
    this.tvMessage = tvMessage;
    this.tvMsgTime = tvMsgTime;
    this.tvTag = tvTag;
  }

  /**
   * Implementations store the model in mDehydrationViewModel, since getDehydrationViewModel
   * returns that field.
   */
  public abstract void setDehydrationViewModel(@Nullable DehydrationViewModel dehydrationViewModel);

  @Nullable
  public DehydrationViewModel getDehydrationViewModel() {
    return mDehydrationViewModel;
  }

  @NonNull
  public static RrpReportMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the process-wide default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RrpReportMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it, picking the concrete binding class by
    // layout id; attachToRoot has the same meaning as in LayoutInflater.
    return ViewDataBinding.<RrpReportMainActivityBinding>inflateInternal(inflater, R.layout.rrp_report_main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RrpReportMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RrpReportMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RrpReportMainActivityBinding>inflateInternal(inflater, R.layout.rrp_report_main_activity, null, false, component);
  }

  public static RrpReportMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RrpReportMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind finds the binding class registered for this layout id and returns it as a
    // ViewDataBinding, hence the cast; a view from another layout fails here.
    return (RrpReportMainActivityBinding)bind(component, view, R.layout.rrp_report_main_activity);
  }
}
