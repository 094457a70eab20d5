/*
 * Connects the views of the paper_activity_paper_main_v2 layout to typed, non-null fields. Both
 * inflate overloads build the tree from that layout and hand its root to bind, which looks up five
 * required children by id in a fixed order. bind either returns a binding holding all five or
 * throws, naming the first id it could not find.
 */
package com.calnetor.iia.paper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.common_view.widget.viewpage.DYViewPager;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.main.v2.cards.PaperHeaderView;
import com.flyco.tablayout.SegmentTabLayout;

public final class PaperActivityPaperMainV2Binding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind casts the passed view to
   * ConstraintLayout, so a tree with another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  @NonNull
  public final PaperHeaderView paperPhvHeader;

  @NonNull
  public final AppCompatTextView paperTvPrompt;

  @NonNull
  public final DYViewPager paperVpContainer;

  @NonNull
  public final SegmentTabLayout tabLayout;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private PaperActivityPaperMainV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull DYTitleBar commonTitleBar, @NonNull PaperHeaderView paperPhvHeader,
      @NonNull AppCompatTextView paperTvPrompt, @NonNull DYViewPager paperVpContainer,
      @NonNull SegmentTabLayout tabLayout) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.paperPhvHeader = paperPhvHeader;
    this.paperTvPrompt = paperTvPrompt;
    this.paperVpContainer = paperVpContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperActivityPaperMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperActivityPaperMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater derive layout params from it, while attachToRoot false
    // leaves the adding to the step below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.paper_activity_paper_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperActivityPaperMainV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.common_title_bar;
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.paper_phv_header;
      PaperHeaderView paperPhvHeader = ViewBindings.findChildViewById(rootView, id);
      if (paperPhvHeader == null) {
        break missingId;
      }

      id = R.id.paper_tv_prompt;
      AppCompatTextView paperTvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (paperTvPrompt == null) {
        break missingId;
      }

      id = R.id.paper_vp_container;
      DYViewPager paperVpContainer = ViewBindings.findChildViewById(rootView, id);
      if (paperVpContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast comes after the children are
      // known to exist.
      return new PaperActivityPaperMainV2Binding((ConstraintLayout) rootView, commonTitleBar,
          paperPhvHeader, paperTvPrompt, paperVpContainer, tabLayout);
    }
    // id holds the value last assigned before the break: with paper_tv_prompt absent but the two
    // ids before it present, it is R.id.paper_tv_prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
