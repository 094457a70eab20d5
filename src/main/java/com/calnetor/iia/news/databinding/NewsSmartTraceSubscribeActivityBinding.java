/*
 * Gives typed access to the views of the trace subscription screen under a CoordinatorLayout root:
 * an app bar with toolbar, back button and title, three fixed goods slots numbered 0 to 2, and a
 * RecyclerView. bind fills all twenty child references at once and refuses to build an instance if
 * any of them is absent. The inflate methods only produce the tree and pass it to bind.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.iia.news.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds R.layout.news_smart_trace_subscribe_activity: the trace goods on top of the stocks to subscribe.
 */
public final class NewsSmartTraceSubscribeActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to CoordinatorLayout, so only a tree rooted in
   * one binds.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatImageView newsBtnBack;

  @NonNull
  public final AppCompatTextView newsTvTitle;

  /**
   * Slot 0 of three parallel goods slots. Each slot is one RelativeLayout container plus name,
   * desc, value and buy text views with the same digit suffix, so code filling slot n must use the
   * fields ending in n.
   */
  @NonNull
  public final RelativeLayout rlGoodsContainer0;

  @NonNull
  public final AppCompatTextView tvGoodsName0;

  @NonNull
  public final AppCompatTextView tvGoodsDesc0;

  @NonNull
  public final AppCompatTextView tvGoodsValue0;

  @NonNull
  public final AppCompatTextView tvGoodsBuy0;

  @NonNull
  public final RelativeLayout rlGoodsContainer1;

  @NonNull
  public final AppCompatTextView tvGoodsName1;

  @NonNull
  public final AppCompatTextView tvGoodsDesc1;

  @NonNull
  public final AppCompatTextView tvGoodsValue1;

  @NonNull
  public final AppCompatTextView tvGoodsBuy1;

  @NonNull
  public final RelativeLayout rlGoodsContainer2;

  @NonNull
  public final AppCompatTextView tvGoodsName2;

  @NonNull
  public final AppCompatTextView tvGoodsDesc2;

  @NonNull
  public final AppCompatTextView tvGoodsValue2;

  @NonNull
  public final AppCompatTextView tvGoodsBuy2;

  /**
   * Only the reference is held; the adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView commonRecyclerview;

  /**
   * Takes all twenty-one views in declaration order; only bind calls it, after every lookup has
   * returned non-null.
   */
  private NewsSmartTraceSubscribeActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull Toolbar toolBar,
      @NonNull AppCompatImageView newsBtnBack,
      @NonNull AppCompatTextView newsTvTitle,
      @NonNull RelativeLayout rlGoodsContainer0,
      @NonNull AppCompatTextView tvGoodsName0,
      @NonNull AppCompatTextView tvGoodsDesc0,
      @NonNull AppCompatTextView tvGoodsValue0,
      @NonNull AppCompatTextView tvGoodsBuy0,
      @NonNull RelativeLayout rlGoodsContainer1,
      @NonNull AppCompatTextView tvGoodsName1,
      @NonNull AppCompatTextView tvGoodsDesc1,
      @NonNull AppCompatTextView tvGoodsValue1,
      @NonNull AppCompatTextView tvGoodsBuy1,
      @NonNull RelativeLayout rlGoodsContainer2,
      @NonNull AppCompatTextView tvGoodsName2,
      @NonNull AppCompatTextView tvGoodsDesc2,
      @NonNull AppCompatTextView tvGoodsValue2,
      @NonNull AppCompatTextView tvGoodsBuy2,
      @NonNull RecyclerView commonRecyclerview) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolBar = toolBar;
    this.newsBtnBack = newsBtnBack;
    this.newsTvTitle = newsTvTitle;
    this.rlGoodsContainer0 = rlGoodsContainer0;
    this.tvGoodsName0 = tvGoodsName0;
    this.tvGoodsDesc0 = tvGoodsDesc0;
    this.tvGoodsValue0 = tvGoodsValue0;
    this.tvGoodsBuy0 = tvGoodsBuy0;
    this.rlGoodsContainer1 = rlGoodsContainer1;
    this.tvGoodsName1 = tvGoodsName1;
    this.tvGoodsDesc1 = tvGoodsDesc1;
    this.tvGoodsValue1 = tvGoodsValue1;
    this.tvGoodsBuy1 = tvGoodsBuy1;
    this.rlGoodsContainer2 = rlGoodsContainer2;
    this.tvGoodsName2 = tvGoodsName2;
    this.tvGoodsDesc2 = tvGoodsDesc2;
    this.tvGoodsValue2 = tvGoodsValue2;
    this.tvGoodsBuy2 = tvGoodsBuy2;
    this.commonRecyclerview = commonRecyclerview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes in the XML are not turned into layout
   * params here.
   */
  @NonNull
  public static NewsSmartTraceSubscribeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSmartTraceSubscribeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach true the inflater would return parent rather than the inflated root, so
    // attaching is left to addView and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.news_smart_trace_subscribe_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSmartTraceSubscribeActivityBinding bind(@NonNull View rootView) {
    // Records the id under test; after a break it names the first view not found.
    int id;
    // Twenty lookups run in field order inside a labelled block, and any null breaks out, skipping
    // the rest. For example, if tv_goods_desc1 is absent, the eleven views before it are found,
    // the message names tv_goods_desc1, and the eight after it are never searched.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // The local is the appcompat Toolbar; a platform android.widget.Toolbar under tool_bar fails
      // the implicit cast here with ClassCastException.
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.news_btn_back;
      AppCompatImageView newsBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (newsBtnBack == null) {
        break missingId;
      }

      id = R.id.news_tv_title;
      AppCompatTextView newsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTvTitle == null) {
        break missingId;
      }

      // Goods slots are searched container first, then its four text views, for slot 0, 1 and 2 in
      // turn.
      id = R.id.rl_goods_container0;
      RelativeLayout rlGoodsContainer0 = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsContainer0 == null) {
        break missingId;
      }

      id = R.id.tv_goods_name0;
      AppCompatTextView tvGoodsName0 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName0 == null) {
        break missingId;
      }

      id = R.id.tv_goods_desc0;
      AppCompatTextView tvGoodsDesc0 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc0 == null) {
        break missingId;
      }

      id = R.id.tv_goods_value0;
      AppCompatTextView tvGoodsValue0 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsValue0 == null) {
        break missingId;
      }

      id = R.id.tv_goods_buy0;
      AppCompatTextView tvGoodsBuy0 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsBuy0 == null) {
        break missingId;
      }

      id = R.id.rl_goods_container1;
      RelativeLayout rlGoodsContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsContainer1 == null) {
        break missingId;
      }

      id = R.id.tv_goods_name1;
      AppCompatTextView tvGoodsName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName1 == null) {
        break missingId;
      }

      id = R.id.tv_goods_desc1;
      AppCompatTextView tvGoodsDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_goods_value1;
      AppCompatTextView tvGoodsValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsValue1 == null) {
        break missingId;
      }

      id = R.id.tv_goods_buy1;
      AppCompatTextView tvGoodsBuy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsBuy1 == null) {
        break missingId;
      }

      id = R.id.rl_goods_container2;
      RelativeLayout rlGoodsContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsContainer2 == null) {
        break missingId;
      }

      id = R.id.tv_goods_name2;
      AppCompatTextView tvGoodsName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName2 == null) {
        break missingId;
      }

      id = R.id.tv_goods_desc2;
      AppCompatTextView tvGoodsDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_goods_value2;
      AppCompatTextView tvGoodsValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsValue2 == null) {
        break missingId;
      }

      id = R.id.tv_goods_buy2;
      AppCompatTextView tvGoodsBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsBuy2 == null) {
        break missingId;
      }

      id = R.id.common_recyclerview;
      // Searched last, so a layout missing only the list still passes every goods check before
      // failing here.
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs after all lookups, so a wrong root type surfaces only once
      // every child has been found.
      return new NewsSmartTraceSubscribeActivityBinding((CoordinatorLayout) rootView, appBar, toolBar, newsBtnBack, newsTvTitle, rlGoodsContainer0, tvGoodsName0, tvGoodsDesc0, tvGoodsValue0, tvGoodsBuy0, rlGoodsContainer1, tvGoodsName1, tvGoodsDesc1, tvGoodsValue1, tvGoodsBuy1, rlGoodsContainer2, tvGoodsName2, tvGoodsDesc2, tvGoodsValue2, tvGoodsBuy2, commonRecyclerview);
    }
    // getResourceName gives a package:id/name string, so the message names the absent view rather
    // than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
