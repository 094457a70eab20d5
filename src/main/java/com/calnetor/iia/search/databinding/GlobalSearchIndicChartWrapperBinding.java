/*
 * Holds typed references to the views of the global_search_indic_chart_wrapper layout, so callers
 * reach them without repeated id lookups. A caller either calls one of the inflate methods, which
 * end in bind, or calls bind on a view tree it already has. bind resolves every required child by
 * id, and only when all are found does it build an instance through the private constructor. Every
 * field is final and set once, so an instance reflects the exact tree it was bound to. If a
 * required view is absent, bind throws rather than return a partly filled binding.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.common.GlobalSearchChart;

public final class GlobalSearchIndicChartWrapperBinding implements ViewBinding {
  /**
   * The layout's top-level view. getRoot exposes it, and layoutContainer refers to the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView changeLandBtn;

  @NonNull
  public final FrameLayout chartContainer;

  @NonNull
  public final GlobalSearchChart chartView;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView filterBtnValue;

  @NonNull
  public final LinearLayout filterContainerLand;

  @NonNull
  public final TextView freqValue;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final RelativeLayout headerContainerLand;

  @NonNull
  public final ImageView imgGo;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final LinearLayout labelContainerLand;

  @NonNull
  public final TextView lastValue;

  @NonNull
  public final LinearLayout lastValueContainer;

  @NonNull
  public final LinearLayout lastValueContainerLand;

  @NonNull
  public final TextView lastValueLand;

  /**
   * Not backed by an id lookup: bind assigns the root itself here, so this is the same
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView leftChartLabel;

  @NonNull
  public final TextView leftChartLabelLand;

  @NonNull
  public final TextView rightChartLabel;

  @NonNull
  public final TextView rightChartLabelLand;

  @NonNull
  public final TextView sourceValue;

  @NonNull
  public final TextView tvSourceKey;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private GlobalSearchIndicChartWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView changeLandBtn, @NonNull FrameLayout chartContainer,
      @NonNull GlobalSearchChart chartView, @NonNull TextView dateValue,
      @NonNull TextView filterBtnValue, @NonNull LinearLayout filterContainerLand,
      @NonNull TextView freqValue, @NonNull LinearLayout headerContainer,
      @NonNull RelativeLayout headerContainerLand, @NonNull ImageView imgGo,
      @NonNull LinearLayout labelContainer, @NonNull LinearLayout labelContainerLand,
      @NonNull TextView lastValue, @NonNull LinearLayout lastValueContainer,
      @NonNull LinearLayout lastValueContainerLand, @NonNull TextView lastValueLand,
      @NonNull LinearLayout layoutContainer, @NonNull TextView leftChartLabel,
      @NonNull TextView leftChartLabelLand, @NonNull TextView rightChartLabel,
      @NonNull TextView rightChartLabelLand, @NonNull TextView sourceValue,
      @NonNull TextView tvSourceKey) {
    this.rootView = rootView;
    this.changeLandBtn = changeLandBtn;
    this.chartContainer = chartContainer;
    this.chartView = chartView;
    this.dateValue = dateValue;
    this.filterBtnValue = filterBtnValue;
    this.filterContainerLand = filterContainerLand;
    this.freqValue = freqValue;
    this.headerContainer = headerContainer;
    this.headerContainerLand = headerContainerLand;
    this.imgGo = imgGo;
    this.labelContainer = labelContainer;
    this.labelContainerLand = labelContainerLand;
    this.lastValue = lastValue;
    this.lastValueContainer = lastValueContainer;
    this.lastValueContainerLand = lastValueContainerLand;
    this.lastValueLand = lastValueLand;
    this.layoutContainer = layoutContainer;
    this.leftChartLabel = leftChartLabel;
    this.leftChartLabelLand = leftChartLabelLand;
    this.rightChartLabel = rightChartLabel;
    this.rightChartLabelLand = rightChartLabelLand;
    this.sourceValue = sourceValue;
    this.tvSourceKey = tvSourceKey;
  }

  /**
   * Returns the view to place in a hierarchy; if inflate was called with attachToParent true, it
   * is already a child of that parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static GlobalSearchIndicChartWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * False is passed to the inflater even when attaching, so the parent only supplies layout params
   * during inflation. The explicit addView afterwards does the attaching, which lets bind run on
   * the inflated root; an attaching inflate call would return the parent instead. If
   * attachToParent is true, parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static GlobalSearchIndicChartWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_search_indic_chart_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order and stops at the first null with an exception
   * naming that id. For example, if changeLandBtn is found but chartContainer is not, id still
   * holds R.id.chartContainer when the labelled block is left. The message then reads "Missing
   * required view with ID: " followed by that resource's package:type/entry name. rootView itself
   * must be a LinearLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static GlobalSearchIndicChartWrapperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves id on the view
    // that was not found; the code after the block relies on that.
    missingId: {
      id = R.id.changeLandBtn;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when nothing matches.
      ImageView changeLandBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeLandBtn == null) {
        break missingId;
      }

      id = R.id.chartContainer;
      FrameLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.chartView;
      // The generic lookup is cast to the declared type on assignment, so a view with this id of
      // another class throws ClassCastException instead of yielding null.
      GlobalSearchChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.dateValue;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.filterBtnValue;
      TextView filterBtnValue = ViewBindings.findChildViewById(rootView, id);
      if (filterBtnValue == null) {
        break missingId;
      }

      id = R.id.filterContainer_land;
      LinearLayout filterContainerLand = ViewBindings.findChildViewById(rootView, id);
      if (filterContainerLand == null) {
        break missingId;
      }

      id = R.id.freqValue;
      TextView freqValue = ViewBindings.findChildViewById(rootView, id);
      if (freqValue == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // Both the plain and the _land ids are required where both appear, such as headerContainer
      // and headerContainer_land, so a layout that drops either one fails here. The _land ids map
      // to fields ending in Land.
      id = R.id.headerContainer_land;
      RelativeLayout headerContainerLand = ViewBindings.findChildViewById(rootView, id);
      if (headerContainerLand == null) {
        break missingId;
      }

      id = R.id.img_go;
      ImageView imgGo = ViewBindings.findChildViewById(rootView, id);
      if (imgGo == null) {
        break missingId;
      }

      id = R.id.labelContainer;
      LinearLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.labelContainer_land;
      LinearLayout labelContainerLand = ViewBindings.findChildViewById(rootView, id);
      if (labelContainerLand == null) {
        break missingId;
      }

      id = R.id.lastValue;
      TextView lastValue = ViewBindings.findChildViewById(rootView, id);
      if (lastValue == null) {
        break missingId;
      }

      id = R.id.lastValueContainer;
      LinearLayout lastValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastValueContainer == null) {
        break missingId;
      }

      id = R.id.lastValueContainer_land;
      LinearLayout lastValueContainerLand = ViewBindings.findChildViewById(rootView, id);
      if (lastValueContainerLand == null) {
        break missingId;
      }

      id = R.id.lastValue_land;
      TextView lastValueLand = ViewBindings.findChildViewById(rootView, id);
      if (lastValueLand == null) {
        break missingId;
      }

      // No lookup and no change to id here, so a miss among the later views still reports its own
      // id; a root that is not a LinearLayout fails at this cast.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.leftChartLabel;
      TextView leftChartLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftChartLabel == null) {
        break missingId;
      }

      id = R.id.leftChartLabel_land;
      TextView leftChartLabelLand = ViewBindings.findChildViewById(rootView, id);
      if (leftChartLabelLand == null) {
        break missingId;
      }

      id = R.id.rightChartLabel;
      TextView rightChartLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightChartLabel == null) {
        break missingId;
      }

      id = R.id.rightChartLabel_land;
      TextView rightChartLabelLand = ViewBindings.findChildViewById(rootView, id);
      if (rightChartLabelLand == null) {
        break missingId;
      }

      id = R.id.sourceValue;
      TextView sourceValue = ViewBindings.findChildViewById(rootView, id);
      if (sourceValue == null) {
        break missingId;
      }

      id = R.id.tv_source_key;
      TextView tvSourceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceKey == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is passed twice, as
      // rootView and as layoutContainer.
      return new GlobalSearchIndicChartWrapperBinding((LinearLayout) rootView, changeLandBtn,
          chartContainer, chartView, dateValue, filterBtnValue, filterContainerLand, freqValue,
          headerContainer, headerContainerLand, imgGo, labelContainer, labelContainerLand, lastValue,
          lastValueContainer, lastValueContainerLand, lastValueLand, layoutContainer, leftChartLabel,
          leftChartLabelLand, rightChartLabel, rightChartLabelLand, sourceValue, tvSourceKey);
    }
    // Runs only after a break, with id naming the first missing view in lookup order, turned into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
