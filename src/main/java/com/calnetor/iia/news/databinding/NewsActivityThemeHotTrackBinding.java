/*
 * Binds the hot-track theme screen layout to typed fields. Either inflate call builds the view
 * tree from its layout resource and passes the root to bind. bind looks up nine required children
 * by id and returns an instance that holds them along with the ConstraintLayout root. Every field
 * is final and set once in the private constructor, so a caller gets either a fully populated
 * binding or a NullPointerException naming the first id that bind could not find. getRoot hands
 * back that root for use as a content view or for adding to a container.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.news.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class NewsActivityThemeHotTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  @NonNull
  public final FrameLayout newsFlTrackContainer;

  @NonNull
  public final AppCompatRadioButton newsRbTrackSwitchMode1;

  @NonNull
  public final AppCompatRadioButton newsRbTrackSwitchMode2;

  @NonNull
  public final RadioGroup newsRgTrackSwitchModeGroup;

  @NonNull
  public final AppCompatTextView newsRlTrackOption;

  @NonNull
  public final ConstraintLayout newsRlTrackOptionsParent;

  /**
   * tabLayout and tabViewpage are found independently and nothing here links them, so any pairing
   * of tabs to pages is up to the caller.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager tabViewpage;

  private NewsActivityThemeHotTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull DYTitleBar commonTitleBar, @NonNull FrameLayout newsFlTrackContainer,
      @NonNull AppCompatRadioButton newsRbTrackSwitchMode1,
      @NonNull AppCompatRadioButton newsRbTrackSwitchMode2,
      @NonNull RadioGroup newsRgTrackSwitchModeGroup, @NonNull AppCompatTextView newsRlTrackOption,
      @NonNull ConstraintLayout newsRlTrackOptionsParent, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager tabViewpage) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.newsFlTrackContainer = newsFlTrackContainer;
    this.newsRbTrackSwitchMode1 = newsRbTrackSwitchMode1;
    this.newsRbTrackSwitchMode2 = newsRbTrackSwitchMode2;
    this.newsRgTrackSwitchModeGroup = newsRgTrackSwitchModeGroup;
    this.newsRlTrackOption = newsRlTrackOption;
    this.newsRlTrackOptionsParent = newsRlTrackOptionsParent;
    this.tabLayout = tabLayout;
    this.tabViewpage = tabViewpage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityThemeHotTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityThemeHotTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. parent is still used to build layout params for that root, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.news_activity_theme_hot_track, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityThemeHotTrackBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code after it.
    // Only the return at the end of the block exits normally, so the code after the block runs
    // only when id holds a missing view's id.
    missingId: {
      id = R.id.common_title_bar;
      // Lookups run in field order, so when several views are missing the exception names the
      // first. For example, with both tab_layout and tab_viewpage absent, the message names
      // tab_layout.
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.news_fl_track_container;
      FrameLayout newsFlTrackContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsFlTrackContainer == null) {
        break missingId;
      }

      id = R.id.news_rb_track_switch_mode_1;
      AppCompatRadioButton newsRbTrackSwitchMode1 = ViewBindings.findChildViewById(rootView, id);
      if (newsRbTrackSwitchMode1 == null) {
        break missingId;
      }

      id = R.id.news_rb_track_switch_mode_2;
      AppCompatRadioButton newsRbTrackSwitchMode2 = ViewBindings.findChildViewById(rootView, id);
      if (newsRbTrackSwitchMode2 == null) {
        break missingId;
      }

      id = R.id.news_rg_track_switch_mode_group;
      RadioGroup newsRgTrackSwitchModeGroup = ViewBindings.findChildViewById(rootView, id);
      if (newsRgTrackSwitchModeGroup == null) {
        break missingId;
      }

      id = R.id.news_rl_track_option;
      AppCompatTextView newsRlTrackOption = ViewBindings.findChildViewById(rootView, id);
      if (newsRlTrackOption == null) {
        break missingId;
      }

      id = R.id.news_rl_track_options_parent;
      ConstraintLayout newsRlTrackOptionsParent = ViewBindings.findChildViewById(rootView, id);
      if (newsRlTrackOptionsParent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_viewpage;
      ViewPager tabViewpage = ViewBindings.findChildViewById(rootView, id);
      if (tabViewpage == null) {
        break missingId;
      }

      // At this point all nine lookups have returned non-null, which matches the @NonNull field
      // annotations.
      return new NewsActivityThemeHotTrackBinding((ConstraintLayout) rootView, commonTitleBar,
          newsFlTrackContainer, newsRbTrackSwitchMode1, newsRbTrackSwitchMode2,
          newsRgTrackSwitchModeGroup, newsRlTrackOption, newsRlTrackOptionsParent, tabLayout,
          tabViewpage);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
