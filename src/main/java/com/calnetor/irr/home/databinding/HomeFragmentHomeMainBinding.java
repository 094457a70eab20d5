/*
 * Holds typed references to the views of the home_fragment_home_main layout, so callers reach each
 * one without their own lookups. Both inflate overloads end in bind, which finds every required ID
 * under the root in a fixed order. It builds an instance through the private constructor only when
 * all of them are found; otherwise it throws, naming the first ID not found. All fields are final
 * and set once. The root returned by getRoot is a RelativeLayout, and the same object is also
 * exposed as homeRoot.
 */
package com.calnetor.irr.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calnetor.irr.balance.mall.strategy.NoScrollViewPager;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.homev2.main.enter.HomeFuncCard;
import com.calnetor.irr.home.main.clue.common.cards.live.HomeClueLiveCard;
import com.calnetor.irr.home.main.clue.common.cards.only1.HomeTopClueCard;
import com.calnetor.irr.home.main.clue.common.cards.only1.TopFeedsBanner;
import com.calnetor.irr.home.main.clue.floatActivity.retrieve.HorizontalFloatActivityView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class HomeFragmentHomeMainBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the view it is given to RelativeLayout, so any
   * other root class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final TopFeedsBanner homeBanner;

  @NonNull
  public final HomeFuncCard homeFuncCard;

  @NonNull
  public final FrameLayout homeLaAichatEnter;

  @NonNull
  public final LottieAnimationView homeLaAichatEnter1;

  @NonNull
  public final LottieAnimationView homeLaAichatEnter2;

  @NonNull
  public final HomeClueLiveCard homeLiveCard;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it, so this
   * field and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout homeRoot;

  @NonNull
  public final FrameLayout homeTabContainer;

  @NonNull
  public final TabLayout homeTabLayout;

  @NonNull
  public final HomeTopClueCard homeTopClueCard;

  @NonNull
  public final HorizontalFloatActivityView horizontalFloatActivityView;

  @NonNull
  public final LottieAnimationView ivMsg;

  @NonNull
  public final AppCompatImageView ivMsgRemind;

  @NonNull
  public final AppCompatImageView ivTabSearch;

  /**
   * Typed as plain View, so bind accepts a view of any class under this ID, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View llMiniFloatView;

  @NonNull
  public final ConstraintLayout notificationBar;

  @NonNull
  public final AppCompatTextView notificationBarBtn;

  @NonNull
  public final AppCompatTextView notificationBarCloseBtn;

  @NonNull
  public final AppCompatTextView notificationBarLabel;

  @NonNull
  public final FrameLayout themeCardContainer;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final NoScrollViewPager vpContainer;

  /**
   * Private, so instances come only from bind, which passes references it has already checked
   * against null; the constructor itself checks nothing and only stores them.
   */
  private HomeFragmentHomeMainBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout bannerContainer, @NonNull TopFeedsBanner homeBanner,
      @NonNull HomeFuncCard homeFuncCard, @NonNull FrameLayout homeLaAichatEnter,
      @NonNull LottieAnimationView homeLaAichatEnter1,
      @NonNull LottieAnimationView homeLaAichatEnter2, @NonNull HomeClueLiveCard homeLiveCard,
      @NonNull RelativeLayout homeRoot, @NonNull FrameLayout homeTabContainer,
      @NonNull TabLayout homeTabLayout, @NonNull HomeTopClueCard homeTopClueCard,
      @NonNull HorizontalFloatActivityView horizontalFloatActivityView,
      @NonNull LottieAnimationView ivMsg, @NonNull AppCompatImageView ivMsgRemind,
      @NonNull AppCompatImageView ivTabSearch, @NonNull View llMiniFloatView,
      @NonNull ConstraintLayout notificationBar, @NonNull AppCompatTextView notificationBarBtn,
      @NonNull AppCompatTextView notificationBarCloseBtn,
      @NonNull AppCompatTextView notificationBarLabel, @NonNull FrameLayout themeCardContainer,
      @NonNull Toolbar toolBar, @NonNull AppCompatTextView tvSearch,
      @NonNull NoScrollViewPager vpContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerContainer = bannerContainer;
    this.homeBanner = homeBanner;
    this.homeFuncCard = homeFuncCard;
    this.homeLaAichatEnter = homeLaAichatEnter;
    this.homeLaAichatEnter1 = homeLaAichatEnter1;
    this.homeLaAichatEnter2 = homeLaAichatEnter2;
    this.homeLiveCard = homeLiveCard;
    this.homeRoot = homeRoot;
    this.homeTabContainer = homeTabContainer;
    this.homeTabLayout = homeTabLayout;
    this.homeTopClueCard = homeTopClueCard;
    this.horizontalFloatActivityView = horizontalFloatActivityView;
    this.ivMsg = ivMsg;
    this.ivMsgRemind = ivMsgRemind;
    this.ivTabSearch = ivTabSearch;
    this.llMiniFloatView = llMiniFloatView;
    this.notificationBar = notificationBar;
    this.notificationBarBtn = notificationBarBtn;
    this.notificationBarCloseBtn = notificationBarCloseBtn;
    this.notificationBarLabel = notificationBarLabel;
    this.themeCardContainer = themeCardContainer;
    this.toolBar = toolBar;
    this.tvSearch = tvSearch;
    this.vpContainer = vpContainer;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams and the
   * view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static HomeFragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root;
    // attaching is always false here and is done below by addView, so the value passed to bind is
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.home_fragment_home_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if it throws, the inflated view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHomeMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so when a lookup returns null the break
    // leaves id holding exactly that ID for the message below. Lookups run in this order, so with
    // both app_bar and vp_container absent only app_bar is reported.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // ID; a view of another class under that ID fails at this assignment with a
      // ClassCastException.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner_container;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.home_banner;
      TopFeedsBanner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.home_func_card;
      HomeFuncCard homeFuncCard = ViewBindings.findChildViewById(rootView, id);
      if (homeFuncCard == null) {
        break missingId;
      }

      id = R.id.home_la_aichat_enter;
      FrameLayout homeLaAichatEnter = ViewBindings.findChildViewById(rootView, id);
      if (homeLaAichatEnter == null) {
        break missingId;
      }

      id = R.id.home_la_aichat_enter_1;
      LottieAnimationView homeLaAichatEnter1 = ViewBindings.findChildViewById(rootView, id);
      if (homeLaAichatEnter1 == null) {
        break missingId;
      }

      id = R.id.home_la_aichat_enter_2;
      LottieAnimationView homeLaAichatEnter2 = ViewBindings.findChildViewById(rootView, id);
      if (homeLaAichatEnter2 == null) {
        break missingId;
      }

      id = R.id.home_live_card;
      HomeClueLiveCard homeLiveCard = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveCard == null) {
        break missingId;
      }

      // homeRoot is the root itself, cast instead of looked up, so it needs no null check.
      RelativeLayout homeRoot = (RelativeLayout) rootView;

      id = R.id.home_tab_container;
      FrameLayout homeTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeTabContainer == null) {
        break missingId;
      }

      id = R.id.home_tab_layout;
      TabLayout homeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.home_top_clue_card;
      HomeTopClueCard homeTopClueCard = ViewBindings.findChildViewById(rootView, id);
      if (homeTopClueCard == null) {
        break missingId;
      }

      id = R.id.horizontal_float_activity_view;
      HorizontalFloatActivityView horizontalFloatActivityView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalFloatActivityView == null) {
        break missingId;
      }

      id = R.id.ivMsg;
      LottieAnimationView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.ivMsgRemind;
      AppCompatImageView ivMsgRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgRemind == null) {
        break missingId;
      }

      id = R.id.iv_tab_search;
      AppCompatImageView ivTabSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivTabSearch == null) {
        break missingId;
      }

      id = R.id.ll_mini_float_view;
      // The lookup target is plain View, so this check only tests that some view with the ID
      // exists.
      View llMiniFloatView = ViewBindings.findChildViewById(rootView, id);
      if (llMiniFloatView == null) {
        break missingId;
      }

      id = R.id.notification_bar;
      ConstraintLayout notificationBar = ViewBindings.findChildViewById(rootView, id);
      if (notificationBar == null) {
        break missingId;
      }

      id = R.id.notification_bar_btn;
      AppCompatTextView notificationBarBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationBarBtn == null) {
        break missingId;
      }

      id = R.id.notification_bar_close_btn;
      AppCompatTextView notificationBarCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationBarCloseBtn == null) {
        break missingId;
      }

      id = R.id.notification_bar_label;
      AppCompatTextView notificationBarLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificationBarLabel == null) {
        break missingId;
      }

      id = R.id.theme_card_container;
      FrameLayout themeCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeCardContainer == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vp_container;
      NoScrollViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; rootView is cast again for the first
      // argument, which is why rootView and homeRoot hold one object.
      return new HomeFragmentHomeMainBinding((RelativeLayout) rootView, appBar, bannerContainer,
          homeBanner, homeFuncCard, homeLaAichatEnter, homeLaAichatEnter1, homeLaAichatEnter2,
          homeLiveCard, homeRoot, homeTabContainer, homeTabLayout, homeTopClueCard,
          horizontalFloatActivityView, ivMsg, ivMsgRemind, ivTabSearch, llMiniFloatView,
          notificationBar, notificationBarBtn, notificationBarCloseBtn, notificationBarLabel,
          themeCardContainer, toolBar, tvSearch, vpContainer);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name, so a missing tool_bar ends the message with id/tool_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned, and the failure surfaces as a NullPointerException rather
    // than a checked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
