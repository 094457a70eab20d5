/*
 * Binds the views of the news_activity_smart_trace layout to typed final fields: a
 * CoordinatorLayout root with an app bar, a collapsing toolbar layout, a toolbar, header and back
 * images, a plain background View, a FragmentContainerView, a SwitchButton, a push bar and two
 * text views. Both inflate overloads inflate the layout and then defer to bind, which also accepts
 * a view inflated elsewhere. bind looks up eleven children by id in a fixed order and throws on
 * the first one absent. newsClContainer is not looked up at all: it is the root view itself, so it
 * and getRoot() return the same object.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.button.SwitchButton;
import com.calnetor.iia.news.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class NewsActivitySmartTraceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final AppCompatImageView newsBgSmartTraceHeader;

  @NonNull
  public final AppCompatImageView newsBtnBack;

  /**
   * Holds the same object as rootView, exposed under its own field name; it needs no lookup and
   * can never be missing.
   */
  @NonNull
  public final CoordinatorLayout newsClContainer;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View newsFilterUnderBg;

  @NonNull
  public final FragmentContainerView newsFragmentTraceInfo;

  @NonNull
  public final SwitchButton newsSbSwitch;

  @NonNull
  public final ConstraintLayout newsSmartTracePushBar;

  @NonNull
  public final AppCompatTextView newsTvTitle;

  @NonNull
  public final AppCompatTextView newsTvTracePushLabel;

  @NonNull
  public final Toolbar toolBar;

  private NewsActivitySmartTraceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull AppCompatImageView newsBgSmartTraceHeader,
      @NonNull AppCompatImageView newsBtnBack, @NonNull CoordinatorLayout newsClContainer,
      @NonNull View newsFilterUnderBg, @NonNull FragmentContainerView newsFragmentTraceInfo,
      @NonNull SwitchButton newsSbSwitch, @NonNull ConstraintLayout newsSmartTracePushBar,
      @NonNull AppCompatTextView newsTvTitle, @NonNull AppCompatTextView newsTvTracePushLabel,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingLayout = collapsingLayout;
    this.newsBgSmartTraceHeader = newsBgSmartTraceHeader;
    this.newsBtnBack = newsBtnBack;
    this.newsClContainer = newsClContainer;
    this.newsFilterUnderBg = newsFilterUnderBg;
    this.newsFragmentTraceInfo = newsFragmentTraceInfo;
    this.newsSbSwitch = newsSbSwitch;
    this.newsSmartTracePushBar = newsSmartTracePushBar;
    this.newsTvTitle = newsTvTitle;
    this.newsTvTracePushLabel = newsTvTracePushLabel;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivitySmartTraceBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attach, so the returned root has no parent layout params and is
    // not in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivitySmartTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added by hand only when attachToParent is true, which
    // then requires a non-null parent or addView throws NullPointerException. A non-null parent
    // with attach false still gives the root layout params for that parent.
    View root = inflater.inflate(R.layout.news_activity_smart_trace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivitySmartTraceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup so that, on a break, it names the view that failed; with
    // the checks in this order, a layout missing both app_bar and tool_bar reports app_bar.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.news_bg_smart_trace_header;
      AppCompatImageView newsBgSmartTraceHeader = ViewBindings.findChildViewById(rootView, id);
      if (newsBgSmartTraceHeader == null) {
        break missingId;
      }

      id = R.id.news_btn_back;
      AppCompatImageView newsBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (newsBtnBack == null) {
        break missingId;
      }

      // Taken by cast, not lookup, because findChildViewById searches only below the root and
      // would never match the root itself; id is left as it was since this step cannot fail. A
      // root that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout newsClContainer = (CoordinatorLayout) rootView;

      id = R.id.news_filter_under_bg;
      View newsFilterUnderBg = ViewBindings.findChildViewById(rootView, id);
      if (newsFilterUnderBg == null) {
        break missingId;
      }

      id = R.id.news_fragment_trace_info;
      FragmentContainerView newsFragmentTraceInfo = ViewBindings.findChildViewById(rootView, id);
      if (newsFragmentTraceInfo == null) {
        break missingId;
      }

      id = R.id.news_sb_switch;
      SwitchButton newsSbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newsSbSwitch == null) {
        break missingId;
      }

      id = R.id.news_smart_trace_push_bar;
      ConstraintLayout newsSmartTracePushBar = ViewBindings.findChildViewById(rootView, id);
      if (newsSmartTracePushBar == null) {
        break missingId;
      }

      id = R.id.news_tv_title;
      AppCompatTextView newsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTvTitle == null) {
        break missingId;
      }

      id = R.id.news_tv_trace_push_label;
      AppCompatTextView newsTvTracePushLabel = ViewBindings.findChildViewById(rootView, id);
      if (newsTvTracePushLabel == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; rootView and newsClContainer are
      // passed as the same cast root.
      return new NewsActivitySmartTraceBinding((CoordinatorLayout) rootView, appBar,
          collapsingLayout, newsBgSmartTraceHeader, newsBtnBack, newsClContainer,
          newsFilterUnderBg, newsFragmentTraceInfo, newsSbSwitch, newsSmartTracePushBar,
          newsTvTitle, newsTvTracePushLabel, toolBar);
    }
    // Only a break reaches this point; the int id is turned into its package:type/name resource
    // name so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
