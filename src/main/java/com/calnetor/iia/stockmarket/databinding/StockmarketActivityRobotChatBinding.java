/*
 * Wraps the robot chat screen layout so callers reach its children through typed final fields
 * instead of repeated lookups. There are twenty-one public fields: twenty views and one nested
 * binding for an included layout. Both inflate overloads build the view from
 * stockmarket_activity_robot_chat and then call bind, and bind also accepts a root that was
 * inflated elsewhere. bind searches for each required id in a fixed order. Once every child is
 * found, it hands them all to the private constructor. The first id it cannot find ends the search
 * with a NullPointerException that names that id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.leaqi.drawer.SwipeDrawer;

import com.airbnb.lottie.LottieAnimationView;
import com.calnetor.iia.module_common.view.pulltorefresh.PullToRefreshFrameLayout;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.chat.cards.points.RoboAIPointsCard;

public final class StockmarketActivityRobotChatBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(). bind casts the root it receives to ConstraintLayout only after
   * every child lookup has succeeded, so a root of another class fails late, with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopContainer;

  @NonNull
  public final PullToRefreshFrameLayout commonPullToRefresh;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ConstraintLayout llBottomContainer;

  @NonNull
  public final RoboAIPointsCard stockAiPoints;

  @NonNull
  public final ConstraintLayout stockBottomDrawerLayout;

  @NonNull
  public final AppCompatImageView stockIvBg;

  @NonNull
  public final AppCompatImageView stockIvBottomBg;

  /**
   * This field is not a View but the binding of an included layout. bind builds it by passing the
   * view found under stock_ll_ai_ways_switch to that binding's own bind, so the views inside the
   * include are reached through this object's fields.
   */
  @NonNull
  public final StockIncludeRoboAiWaysSwitchBinding stockLlAiWaysSwitch;

  @NonNull
  public final NestedScrollView stockSvMainLayout;

  @NonNull
  public final View stockVHandle;

  @NonNull
  public final View stockVHandleArea;

  @NonNull
  public final AppCompatImageView stockmarketIvHeaderBg;

  @NonNull
  public final AppCompatImageView stockmarketIvHeaderBgCover;

  @NonNull
  public final LottieAnimationView stockmarketIvLogo;

  @NonNull
  public final AppCompatTextView stockmarketTvPrompt;

  @NonNull
  public final SwipeDrawer swipeDrawer;

  @NonNull
  public final AppCompatTextView tvInput;

  @NonNull
  public final AppCompatTextView tvSend;

  private StockmarketActivityRobotChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopContainer, @NonNull PullToRefreshFrameLayout commonPullToRefresh,
      @NonNull RecyclerView commonRecyclerview, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivShare, @NonNull ConstraintLayout llBottomContainer,
      @NonNull RoboAIPointsCard stockAiPoints, @NonNull ConstraintLayout stockBottomDrawerLayout,
      @NonNull AppCompatImageView stockIvBg, @NonNull AppCompatImageView stockIvBottomBg,
      @NonNull StockIncludeRoboAiWaysSwitchBinding stockLlAiWaysSwitch,
      @NonNull NestedScrollView stockSvMainLayout, @NonNull View stockVHandle,
      @NonNull View stockVHandleArea, @NonNull AppCompatImageView stockmarketIvHeaderBg,
      @NonNull AppCompatImageView stockmarketIvHeaderBgCover,
      @NonNull LottieAnimationView stockmarketIvLogo, @NonNull AppCompatTextView stockmarketTvPrompt,
      @NonNull SwipeDrawer swipeDrawer, @NonNull AppCompatTextView tvInput,
      @NonNull AppCompatTextView tvSend) {
    this.rootView = rootView;
    this.clTopContainer = clTopContainer;
    this.commonPullToRefresh = commonPullToRefresh;
    this.commonRecyclerview = commonRecyclerview;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llBottomContainer = llBottomContainer;
    this.stockAiPoints = stockAiPoints;
    this.stockBottomDrawerLayout = stockBottomDrawerLayout;
    this.stockIvBg = stockIvBg;
    this.stockIvBottomBg = stockIvBottomBg;
    this.stockLlAiWaysSwitch = stockLlAiWaysSwitch;
    this.stockSvMainLayout = stockSvMainLayout;
    this.stockVHandle = stockVHandle;
    this.stockVHandleArea = stockVHandleArea;
    this.stockmarketIvHeaderBg = stockmarketIvHeaderBg;
    this.stockmarketIvHeaderBgCover = stockmarketIvHeaderBgCover;
    this.stockmarketIvLogo = stockmarketIvLogo;
    this.stockmarketTvPrompt = stockmarketTvPrompt;
    this.swipeDrawer = swipeDrawer;
    this.tvInput = tvInput;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and attachToParent false. With no parent,
   * the inflater does not turn the root element's layout_ attributes into layout params, and the
   * view is left unattached.
   */
  @NonNull
  public static StockmarketActivityRobotChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketActivityRobotChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.stockmarket_activity_robot_chat, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup throws, the inflated view is already inside the
    // parent.
    return bind(root);
  }

  /**
   * Inflates nothing; it only searches the given tree. Any root works as long as it holds every
   * listed id and is a ConstraintLayout.
   */
  @NonNull
  public static StockmarketActivityRobotChatBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    // Each step writes its id before searching, so at a break id holds the one that failed. For
    // example, if iv_share is absent, ivBack has just been found, id equals R.id.iv_share, and the
    // error names iv_share. Only the first missing view is reported; ids later in the order are
    // never checked.
    missingId: {
      id = R.id.cl_top_container;
      // findChildViewById looks among the root's children and their subtrees, not at the root
      // itself. The result is typed by the variable it is assigned to, so a view with this id but
      // another class throws ClassCastException here, not the missing-view error.
      ConstraintLayout clTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTopContainer == null) {
        break missingId;
      }

      id = R.id.common_pull_to_refresh;
      PullToRefreshFrameLayout commonPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (commonPullToRefresh == null) {
        break missingId;
      }

      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      ConstraintLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.stock_ai_points;
      RoboAIPointsCard stockAiPoints = ViewBindings.findChildViewById(rootView, id);
      if (stockAiPoints == null) {
        break missingId;
      }

      id = R.id.stock_bottom_drawer_layout;
      ConstraintLayout stockBottomDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockBottomDrawerLayout == null) {
        break missingId;
      }

      id = R.id.stock_iv_bg;
      AppCompatImageView stockIvBg = ViewBindings.findChildViewById(rootView, id);
      if (stockIvBg == null) {
        break missingId;
      }

      id = R.id.stock_iv_bottom_bg;
      AppCompatImageView stockIvBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (stockIvBottomBg == null) {
        break missingId;
      }

      id = R.id.stock_ll_ai_ways_switch;
      // The include's top view is fetched as a plain View because only the nested binding needs
      // its concrete type.
      View stockLlAiWaysSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stockLlAiWaysSwitch == null) {
        break missingId;
      }
      // Any failure inside the nested binding's bind surfaces here, before stock_sv_main_layout
      // and the later ids are checked.
      StockIncludeRoboAiWaysSwitchBinding binding_stockLlAiWaysSwitch = StockIncludeRoboAiWaysSwitchBinding.bind(stockLlAiWaysSwitch);

      id = R.id.stock_sv_main_layout;
      NestedScrollView stockSvMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockSvMainLayout == null) {
        break missingId;
      }

      id = R.id.stock_v_handle;
      View stockVHandle = ViewBindings.findChildViewById(rootView, id);
      if (stockVHandle == null) {
        break missingId;
      }

      id = R.id.stock_v_handle_area;
      View stockVHandleArea = ViewBindings.findChildViewById(rootView, id);
      if (stockVHandleArea == null) {
        break missingId;
      }

      id = R.id.stockmarket_iv_header_bg;
      AppCompatImageView stockmarketIvHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (stockmarketIvHeaderBg == null) {
        break missingId;
      }

      id = R.id.stockmarket_iv_header_bg_cover;
      AppCompatImageView stockmarketIvHeaderBgCover = ViewBindings.findChildViewById(rootView, id);
      if (stockmarketIvHeaderBgCover == null) {
        break missingId;
      }

      id = R.id.stockmarket_iv_logo;
      LottieAnimationView stockmarketIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (stockmarketIvLogo == null) {
        break missingId;
      }

      id = R.id.stockmarket_tv_prompt;
      AppCompatTextView stockmarketTvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (stockmarketTvPrompt == null) {
        break missingId;
      }

      id = R.id.swipeDrawer;
      SwipeDrawer swipeDrawer = ViewBindings.findChildViewById(rootView, id);
      if (swipeDrawer == null) {
        break missingId;
      }

      id = R.id.tv_input;
      AppCompatTextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all twenty lookups and the nested bind succeeded. rootView is passed as
      // the private root, and each local becomes the field of the same name.
      return new StockmarketActivityRobotChatBinding((ConstraintLayout) rootView, clTopContainer,
          commonPullToRefresh, commonRecyclerview, ivBack, ivShare, llBottomContainer,
          stockAiPoints, stockBottomDrawerLayout, stockIvBg, stockIvBottomBg,
          binding_stockLlAiWaysSwitch, stockSvMainLayout, stockVHandle, stockVHandleArea,
          stockmarketIvHeaderBg, stockmarketIvHeaderBgCover, stockmarketIvLogo,
          stockmarketTvPrompt, swipeDrawer, tvInput, tvSend);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry. The message
    // then ends in something like id/iv_share rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is how bind reports a missing view. A caller that must cope with a layout lacking one
    // of these ids has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
