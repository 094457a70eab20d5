/*
 * Wraps the inflated stockmarket_org_position_child_fragment layout, which holds a combined chart,
 * ten divider views and a set of labelled text rows. Each one is exposed as a typed final field.
 * Both inflate overloads end in bind. bind checks 29 child ids one after another and builds the
 * binding only when every one is found. Otherwise it throws with the resource name of the first id
 * that failed, in checking order. The root frame layout serves both as getRoot's result and as
 * flContainer, so those two are one object.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;
import com.github.mikephil.charting.charts.CombinedChart;

import skin.support.widget.SkinCompatFrameLayout;
import skin.support.widget.SkinCompatTextView;
import skin.support.widget.SkinCompatView;

public final class StockmarketOrgPositionChildFragmentBinding implements ViewBinding {
  @NonNull
  private final SkinCompatFrameLayout rootView;

  /**
   * Chart found under the root by R.id.chartView; bind fails before any other lookup if it is
   * missing.
   */
  @NonNull
  public final CombinedChart chartView;

  @NonNull
  public final SkinCompatView dividerBottom;

  @NonNull
  public final SkinCompatView dividerCenter;

  @NonNull
  public final SkinCompatView dividerTop;

  /**
   * dividerView0 through dividerView6 are seven separately checked views, so a layout lacking any
   * single one makes bind throw rather than return a partial binding.
   */
  @NonNull
  public final SkinCompatView dividerView0;

  @NonNull
  public final SkinCompatView dividerView1;

  @NonNull
  public final SkinCompatView dividerView2;

  @NonNull
  public final SkinCompatView dividerView3;

  @NonNull
  public final SkinCompatView dividerView4;

  @NonNull
  public final SkinCompatView dividerView5;

  @NonNull
  public final SkinCompatView dividerView6;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final SkinCompatFrameLayout flContainer;

  /**
   * The text fields below are all SkinCompatTextView and are filled in the order chart labels,
   * contents 1 to 6, headers 1 to 6, then index, intro, position and title.
   */
  @NonNull
  public final SkinCompatTextView tvChartLabel1;

  @NonNull
  public final SkinCompatTextView tvChartLabel2;

  @NonNull
  public final SkinCompatTextView tvContent1;

  @NonNull
  public final SkinCompatTextView tvContent2;

  @NonNull
  public final SkinCompatTextView tvContent3;

  @NonNull
  public final SkinCompatTextView tvContent4;

  @NonNull
  public final SkinCompatTextView tvContent5;

  @NonNull
  public final SkinCompatTextView tvContent6;

  @NonNull
  public final SkinCompatTextView tvHeader1;

  @NonNull
  public final SkinCompatTextView tvHeader2;

  @NonNull
  public final SkinCompatTextView tvHeader3;

  @NonNull
  public final SkinCompatTextView tvHeader4;

  @NonNull
  public final SkinCompatTextView tvHeader5;

  @NonNull
  public final SkinCompatTextView tvHeader6;

  @NonNull
  public final SkinCompatTextView tvIndex;

  @NonNull
  public final SkinCompatTextView tvIntro;

  @NonNull
  public final SkinCompatTextView tvPosition;

  @NonNull
  public final SkinCompatTextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaches it as null.
   */
  private StockmarketOrgPositionChildFragmentBinding(@NonNull SkinCompatFrameLayout rootView,
      @NonNull CombinedChart chartView, @NonNull SkinCompatView dividerBottom,
      @NonNull SkinCompatView dividerCenter, @NonNull SkinCompatView dividerTop,
      @NonNull SkinCompatView dividerView0, @NonNull SkinCompatView dividerView1,
      @NonNull SkinCompatView dividerView2, @NonNull SkinCompatView dividerView3,
      @NonNull SkinCompatView dividerView4, @NonNull SkinCompatView dividerView5,
      @NonNull SkinCompatView dividerView6, @NonNull SkinCompatFrameLayout flContainer,
      @NonNull SkinCompatTextView tvChartLabel1, @NonNull SkinCompatTextView tvChartLabel2,
      @NonNull SkinCompatTextView tvContent1, @NonNull SkinCompatTextView tvContent2,
      @NonNull SkinCompatTextView tvContent3, @NonNull SkinCompatTextView tvContent4,
      @NonNull SkinCompatTextView tvContent5, @NonNull SkinCompatTextView tvContent6,
      @NonNull SkinCompatTextView tvHeader1, @NonNull SkinCompatTextView tvHeader2,
      @NonNull SkinCompatTextView tvHeader3, @NonNull SkinCompatTextView tvHeader4,
      @NonNull SkinCompatTextView tvHeader5, @NonNull SkinCompatTextView tvHeader6,
      @NonNull SkinCompatTextView tvIndex, @NonNull SkinCompatTextView tvIntro,
      @NonNull SkinCompatTextView tvPosition, @NonNull SkinCompatTextView tvTitle) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.dividerBottom = dividerBottom;
    this.dividerCenter = dividerCenter;
    this.dividerTop = dividerTop;
    this.dividerView0 = dividerView0;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
    this.dividerView4 = dividerView4;
    this.dividerView5 = dividerView5;
    this.dividerView6 = dividerView6;
    this.flContainer = flContainer;
    this.tvChartLabel1 = tvChartLabel1;
    this.tvChartLabel2 = tvChartLabel2;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
    this.tvContent6 = tvContent6;
    this.tvHeader1 = tvHeader1;
    this.tvHeader2 = tvHeader2;
    this.tvHeader3 = tvHeader3;
    this.tvHeader4 = tvHeader4;
    this.tvHeader5 = tvHeader5;
    this.tvHeader6 = tvHeader6;
    this.tvIndex = tvIndex;
    this.tvIntro = tvIntro;
    this.tvPosition = tvPosition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SkinCompatFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketOrgPositionChildFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketOrgPositionChildFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root; false defers
    // attaching to the check below, and attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.stockmarket_org_position_child_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child still throws after the
    // root has been added to parent.
    return bind(root);
  }

  @NonNull
  public static StockmarketOrgPositionChildFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if both divider_top and tv_title
      // are missing, the exception names divider_top because it is checked first and the block is
      // left at once.
      id = R.id.chartView;
      CombinedChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      SkinCompatView dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_center;
      SkinCompatView dividerCenter = ViewBindings.findChildViewById(rootView, id);
      if (dividerCenter == null) {
        break missingId;
      }

      id = R.id.divider_top;
      SkinCompatView dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // The numbered dividers are checked from 0 to 6, so with divider_view_2 absent the message
      // names divider_view_2 even if higher-numbered ones are also missing.
      id = R.id.divider_view_0;
      SkinCompatView dividerView0 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView0 == null) {
        break missingId;
      }

      id = R.id.divider_view_1;
      SkinCompatView dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.divider_view_2;
      SkinCompatView dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.divider_view_3;
      SkinCompatView dividerView3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView3 == null) {
        break missingId;
      }

      id = R.id.divider_view_4;
      SkinCompatView dividerView4 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView4 == null) {
        break missingId;
      }

      id = R.id.divider_view_5;
      SkinCompatView dividerView5 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView5 == null) {
        break missingId;
      }

      id = R.id.divider_view_6;
      SkinCompatView dividerView6 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView6 == null) {
        break missingId;
      }

      // The cast happens only after all ten divider lookups succeed, and it throws
      // ClassCastException instead of the missing-view exception if the layout's root is not a
      // SkinCompatFrameLayout.
      SkinCompatFrameLayout flContainer = (SkinCompatFrameLayout) rootView;

      id = R.id.tv_chart_label1;
      SkinCompatTextView tvChartLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChartLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_chart_label2;
      SkinCompatTextView tvChartLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChartLabel2 == null) {
        break missingId;
      }

      // Contents and headers are checked as two separate runs of six, each run from 1 to 6,
      // contents before headers.
      id = R.id.tv_content_1;
      SkinCompatTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      SkinCompatTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content_3;
      SkinCompatTextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content_4;
      SkinCompatTextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_content_5;
      SkinCompatTextView tvContent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent5 == null) {
        break missingId;
      }

      id = R.id.tv_content_6;
      SkinCompatTextView tvContent6 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent6 == null) {
        break missingId;
      }

      // For example, with headers 1 to 3 present and tv_header_4 absent, id was last set to
      // R.id.tv_header_4, so the thrown message ends in :id/tv_header_4.
      id = R.id.tv_header_1;
      SkinCompatTextView tvHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader1 == null) {
        break missingId;
      }

      id = R.id.tv_header_2;
      SkinCompatTextView tvHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader2 == null) {
        break missingId;
      }

      id = R.id.tv_header_3;
      SkinCompatTextView tvHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader3 == null) {
        break missingId;
      }

      id = R.id.tv_header_4;
      SkinCompatTextView tvHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader4 == null) {
        break missingId;
      }

      id = R.id.tv_header_5;
      SkinCompatTextView tvHeader5 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader5 == null) {
        break missingId;
      }

      id = R.id.tv_header_6;
      SkinCompatTextView tvHeader6 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader6 == null) {
        break missingId;
      }

      id = R.id.tv_index;
      SkinCompatTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      SkinCompatTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_position;
      SkinCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SkinCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching here means all 29 lookups returned non-null; the second cast of rootView repeats
      // the flContainer cast, which has already succeeded.
      return new StockmarketOrgPositionChildFragmentBinding((SkinCompatFrameLayout) rootView,
          chartView, dividerBottom, dividerCenter, dividerTop, dividerView0, dividerView1,
          dividerView2, dividerView3, dividerView4, dividerView5, dividerView6, flContainer,
          tvChartLabel1, tvChartLabel2, tvContent1, tvContent2, tvContent3, tvContent4, tvContent5,
          tvContent6, tvHeader1, tvHeader2, tvHeader3, tvHeader4, tvHeader5, tvHeader6, tvIndex,
          tvIntro, tvPosition, tvTitle);
    }
    // id still holds the last id assigned before the break, which is the failed lookup;
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
