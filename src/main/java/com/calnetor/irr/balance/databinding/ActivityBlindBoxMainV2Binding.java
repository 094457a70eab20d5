/*
 * Gives typed access to the blind box screen layout: its two title-bar text views, the tab strip,
 * the pager and the title bar container. inflate creates the layout and hands it to bind. bind
 * looks up each child by id and fails fast, naming the first id it cannot find.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.irr.balance.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityBlindBoxMainV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dyLeftButton;

  @NonNull
  public final AppCompatTextView dyRightButton;

  @NonNull
  public final ViewPager tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  private ActivityBlindBoxMainV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dyLeftButton, @NonNull AppCompatTextView dyRightButton,
      @NonNull ViewPager tabContainer, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.dyLeftButton = dyLeftButton;
    this.dyRightButton = dyRightButton;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlindBoxMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlindBoxMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added by hand, so the returned root is
    // always the inflated layout; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_blind_box_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlindBoxMainV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the missing view.
    // Lookups run in field order: if both dy_right_button and tab_layout are absent, the error
    // names dy_right_button.
    missingId: {
      id = R.id.dy_left_button;
      AppCompatTextView dyLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (dyLeftButton == null) {
        break missingId;
      }

      id = R.id.dy_right_button;
      AppCompatTextView dyRightButton = ViewBindings.findChildViewById(rootView, id);
      if (dyRightButton == null) {
        break missingId;
      }

      id = R.id.tab_container;
      ViewPager tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityBlindBoxMainV2Binding((ConstraintLayout) rootView, dyLeftButton,
          dyRightButton, tabContainer, tabLayout, titleBar);
    }
    // Runs only after a break, and turns the numeric id into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
