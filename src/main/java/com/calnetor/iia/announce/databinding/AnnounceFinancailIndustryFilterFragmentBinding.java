/*
 * Holds typed references to a filter screen whose root is a LinearLayout: confirm and reset
 * buttons, a title bar, a bottom bar, a scroll view and thirty-four numbered option TextViews.
 * Both inflate overloads end in bind, and callers can also call bind directly on a view tree they
 * already have. bind resolves every reference once, so after construction each public field points
 * at a live view and no later lookup is needed. If any expected child is absent, no binding object
 * is produced; bind throws instead.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.module_common.view.scrollview.ListenerScrollView;

public final class AnnounceFinancailIndustryFilterFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than View, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnReset;

  /**
   * DYTitleBar is a custom widget, so the layout must declare this ID on a view of that type or
   * the assignment in bind fails.
   */
  @NonNull
  public final DYTitleBar commonTitleBar;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final ListenerScrollView scrollView;

  /**
   * The option views are numbered 0 through 33, but fields, constructor parameters and lookups are
   * ordered by their names as text, so tvType10 through tvType19 come before tvType2 and tvType30
   * through tvType33 come before tvType4.
   */
  @NonNull
  public final TextView tvType0;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType10;

  @NonNull
  public final TextView tvType11;

  @NonNull
  public final TextView tvType12;

  @NonNull
  public final TextView tvType13;

  @NonNull
  public final TextView tvType14;

  @NonNull
  public final TextView tvType15;

  @NonNull
  public final TextView tvType16;

  @NonNull
  public final TextView tvType17;

  @NonNull
  public final TextView tvType18;

  @NonNull
  public final TextView tvType19;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType20;

  @NonNull
  public final TextView tvType21;

  @NonNull
  public final TextView tvType22;

  @NonNull
  public final TextView tvType23;

  @NonNull
  public final TextView tvType24;

  @NonNull
  public final TextView tvType25;

  @NonNull
  public final TextView tvType26;

  @NonNull
  public final TextView tvType27;

  @NonNull
  public final TextView tvType28;

  @NonNull
  public final TextView tvType29;

  @NonNull
  public final TextView tvType3;

  @NonNull
  public final TextView tvType30;

  @NonNull
  public final TextView tvType31;

  @NonNull
  public final TextView tvType32;

  @NonNull
  public final TextView tvType33;

  @NonNull
  public final TextView tvType4;

  @NonNull
  public final TextView tvType5;

  @NonNull
  public final TextView tvType6;

  @NonNull
  public final TextView tvType7;

  @NonNull
  public final TextView tvType8;

  @NonNull
  public final TextView tvType9;

  /**
   * Private, so instances come only from bind, which ensures every argument was found under the
   * same root; the constructor only stores references and checks nothing itself.
   */
  private AnnounceFinancailIndustryFilterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOk, @NonNull TextView btnReset, @NonNull DYTitleBar commonTitleBar,
      @NonNull LinearLayout llBottomLayout, @NonNull ListenerScrollView scrollView,
      @NonNull TextView tvType0, @NonNull TextView tvType1, @NonNull TextView tvType10,
      @NonNull TextView tvType11, @NonNull TextView tvType12, @NonNull TextView tvType13,
      @NonNull TextView tvType14, @NonNull TextView tvType15, @NonNull TextView tvType16,
      @NonNull TextView tvType17, @NonNull TextView tvType18, @NonNull TextView tvType19,
      @NonNull TextView tvType2, @NonNull TextView tvType20, @NonNull TextView tvType21,
      @NonNull TextView tvType22, @NonNull TextView tvType23, @NonNull TextView tvType24,
      @NonNull TextView tvType25, @NonNull TextView tvType26, @NonNull TextView tvType27,
      @NonNull TextView tvType28, @NonNull TextView tvType29, @NonNull TextView tvType3,
      @NonNull TextView tvType30, @NonNull TextView tvType31, @NonNull TextView tvType32,
      @NonNull TextView tvType33, @NonNull TextView tvType4, @NonNull TextView tvType5,
      @NonNull TextView tvType6, @NonNull TextView tvType7, @NonNull TextView tvType8,
      @NonNull TextView tvType9) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.commonTitleBar = commonTitleBar;
    this.llBottomLayout = llBottomLayout;
    this.scrollView = scrollView;
    this.tvType0 = tvType0;
    this.tvType1 = tvType1;
    this.tvType10 = tvType10;
    this.tvType11 = tvType11;
    this.tvType12 = tvType12;
    this.tvType13 = tvType13;
    this.tvType14 = tvType14;
    this.tvType15 = tvType15;
    this.tvType16 = tvType16;
    this.tvType17 = tvType17;
    this.tvType18 = tvType18;
    this.tvType19 = tvType19;
    this.tvType2 = tvType2;
    this.tvType20 = tvType20;
    this.tvType21 = tvType21;
    this.tvType22 = tvType22;
    this.tvType23 = tvType23;
    this.tvType24 = tvType24;
    this.tvType25 = tvType25;
    this.tvType26 = tvType26;
    this.tvType27 = tvType27;
    this.tvType28 = tvType28;
    this.tvType29 = tvType29;
    this.tvType3 = tvType3;
    this.tvType30 = tvType30;
    this.tvType31 = tvType31;
    this.tvType32 = tvType32;
    this.tvType33 = tvType33;
    this.tvType4 = tvType4;
    this.tvType5 = tvType5;
    this.tvType6 = tvType6;
    this.tvType7 = tvType7;
    this.tvType8 = tvType8;
    this.tvType9 = tvType9;
  }

  /**
   * Returns the same root instance that bind received, so a fragment can hand it straight back as
   * its content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static AnnounceFinancailIndustryFilterFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater can build layout parameters that suit that parent even
   * though attachment is deferred to this method.
   */
  @NonNull
  public static AnnounceFinancailIndustryFilterFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the inflated root itself is what gets bound,
    // whether or not it is added below.
    View root = inflater.inflate(R.layout.announce_financail_industry_filter_fragment, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView, so
    // callers asking for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceFinancailIndustryFilterFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // id is overwritten before every search, so when a lookup returns null the break leaves the
    // failing ID in id for the message below. Lookups run in the order written, so if both
    // tv_type_2 and tv_type_10 are absent, tv_type_10 is the one reported because it is searched
    // earlier.
    missingId: {
      id = R.id.btn_ok;
      // findChildViewById searches the views below rootView rather than matching rootView itself,
      // so an ID placed on the root would be reported as missing.
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      // The generic result is cast on assignment; a view with this ID but of another type throws
      // ClassCastException here rather than being reported as missing.
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // ListenerScrollView is a project widget, so this ID has the same type requirement as the
      // title bar.
      ListenerScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_type_0;
      TextView tvType0 = ViewBindings.findChildViewById(rootView, id);
      if (tvType0 == null) {
        break missingId;
      }

      id = R.id.tv_type_1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      // tv_type_10 is searched right after tv_type_1 because of the name ordering, not the numeric
      // one.
      id = R.id.tv_type_10;
      TextView tvType10 = ViewBindings.findChildViewById(rootView, id);
      if (tvType10 == null) {
        break missingId;
      }

      id = R.id.tv_type_11;
      TextView tvType11 = ViewBindings.findChildViewById(rootView, id);
      if (tvType11 == null) {
        break missingId;
      }

      id = R.id.tv_type_12;
      TextView tvType12 = ViewBindings.findChildViewById(rootView, id);
      if (tvType12 == null) {
        break missingId;
      }

      id = R.id.tv_type_13;
      TextView tvType13 = ViewBindings.findChildViewById(rootView, id);
      if (tvType13 == null) {
        break missingId;
      }

      id = R.id.tv_type_14;
      TextView tvType14 = ViewBindings.findChildViewById(rootView, id);
      if (tvType14 == null) {
        break missingId;
      }

      id = R.id.tv_type_15;
      TextView tvType15 = ViewBindings.findChildViewById(rootView, id);
      if (tvType15 == null) {
        break missingId;
      }

      id = R.id.tv_type_16;
      TextView tvType16 = ViewBindings.findChildViewById(rootView, id);
      if (tvType16 == null) {
        break missingId;
      }

      id = R.id.tv_type_17;
      TextView tvType17 = ViewBindings.findChildViewById(rootView, id);
      if (tvType17 == null) {
        break missingId;
      }

      id = R.id.tv_type_18;
      TextView tvType18 = ViewBindings.findChildViewById(rootView, id);
      if (tvType18 == null) {
        break missingId;
      }

      id = R.id.tv_type_19;
      TextView tvType19 = ViewBindings.findChildViewById(rootView, id);
      if (tvType19 == null) {
        break missingId;
      }

      id = R.id.tv_type_2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type_20;
      TextView tvType20 = ViewBindings.findChildViewById(rootView, id);
      if (tvType20 == null) {
        break missingId;
      }

      id = R.id.tv_type_21;
      TextView tvType21 = ViewBindings.findChildViewById(rootView, id);
      if (tvType21 == null) {
        break missingId;
      }

      id = R.id.tv_type_22;
      TextView tvType22 = ViewBindings.findChildViewById(rootView, id);
      if (tvType22 == null) {
        break missingId;
      }

      id = R.id.tv_type_23;
      TextView tvType23 = ViewBindings.findChildViewById(rootView, id);
      if (tvType23 == null) {
        break missingId;
      }

      id = R.id.tv_type_24;
      TextView tvType24 = ViewBindings.findChildViewById(rootView, id);
      if (tvType24 == null) {
        break missingId;
      }

      id = R.id.tv_type_25;
      TextView tvType25 = ViewBindings.findChildViewById(rootView, id);
      if (tvType25 == null) {
        break missingId;
      }

      id = R.id.tv_type_26;
      TextView tvType26 = ViewBindings.findChildViewById(rootView, id);
      if (tvType26 == null) {
        break missingId;
      }

      id = R.id.tv_type_27;
      TextView tvType27 = ViewBindings.findChildViewById(rootView, id);
      if (tvType27 == null) {
        break missingId;
      }

      id = R.id.tv_type_28;
      TextView tvType28 = ViewBindings.findChildViewById(rootView, id);
      if (tvType28 == null) {
        break missingId;
      }

      id = R.id.tv_type_29;
      TextView tvType29 = ViewBindings.findChildViewById(rootView, id);
      if (tvType29 == null) {
        break missingId;
      }

      id = R.id.tv_type_3;
      TextView tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.tv_type_30;
      TextView tvType30 = ViewBindings.findChildViewById(rootView, id);
      if (tvType30 == null) {
        break missingId;
      }

      id = R.id.tv_type_31;
      TextView tvType31 = ViewBindings.findChildViewById(rootView, id);
      if (tvType31 == null) {
        break missingId;
      }

      id = R.id.tv_type_32;
      TextView tvType32 = ViewBindings.findChildViewById(rootView, id);
      if (tvType32 == null) {
        break missingId;
      }

      // tv_type_33 is the highest-numbered option; adding an option means adding a field, a
      // constructor parameter and a lookup here, kept in the same order.
      id = R.id.tv_type_33;
      TextView tvType33 = ViewBindings.findChildViewById(rootView, id);
      if (tvType33 == null) {
        break missingId;
      }

      id = R.id.tv_type_4;
      TextView tvType4 = ViewBindings.findChildViewById(rootView, id);
      if (tvType4 == null) {
        break missingId;
      }

      id = R.id.tv_type_5;
      TextView tvType5 = ViewBindings.findChildViewById(rootView, id);
      if (tvType5 == null) {
        break missingId;
      }

      id = R.id.tv_type_6;
      TextView tvType6 = ViewBindings.findChildViewById(rootView, id);
      if (tvType6 == null) {
        break missingId;
      }

      id = R.id.tv_type_7;
      TextView tvType7 = ViewBindings.findChildViewById(rootView, id);
      if (tvType7 == null) {
        break missingId;
      }

      id = R.id.tv_type_8;
      TextView tvType8 = ViewBindings.findChildViewById(rootView, id);
      if (tvType8 == null) {
        break missingId;
      }

      id = R.id.tv_type_9;
      TextView tvType9 = ViewBindings.findChildViewById(rootView, id);
      if (tvType9 == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after all thirty-nine children are
      // found; a root of another type throws ClassCastException here instead of the missing-view
      // error.
      return new AnnounceFinancailIndustryFilterFragmentBinding((LinearLayout) rootView, btnOk,
          btnReset, commonTitleBar, llBottomLayout, scrollView, tvType0, tvType1, tvType10,
          tvType11, tvType12, tvType13, tvType14, tvType15, tvType16, tvType17, tvType18,
          tvType19, tvType2, tvType20, tvType21, tvType22, tvType23, tvType24, tvType25,
          tvType26, tvType27, tvType28, tvType29, tvType3, tvType30, tvType31, tvType32,
          tvType33, tvType4, tvType5, tvType6, tvType7, tvType8, tvType9);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full name of the
    // form package:id/entry, so the message identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets the method keep its @NonNull return, so callers see
    // a broken layout at binding time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
