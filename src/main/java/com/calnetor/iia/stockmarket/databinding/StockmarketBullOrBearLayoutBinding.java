/*
 * Binds the bull-or-bear layout, a ConstraintLayout root holding a ColorLineChart, a Group and six
 * text views, to typed fields. inflate builds the view from stockmarket_bull_or_bear_layout and
 * passes it to bind. bind finds each child by id in a fixed order and takes the root itself as
 * clContent. Construction happens only when all eight lookups succeed; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_chart_v2.chart.ColorLineChart;
import com.calnetor.iia.stockmarket.R;

public final class StockmarketBullOrBearLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorLineChart chartTimeSharing;

  /**
   * The same object as rootView: bind assigns it by casting the root, because child lookups do not
   * match the root itself.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A ConstraintLayout Group draws nothing itself. It applies its visibility and elevation to the
   * views it references, so changing this one field shows or hides all of them together.
   */
  @NonNull
  public final Group groupFloatView;

  @NonNull
  public final AppCompatTextView tvDown;

  @NonNull
  public final AppCompatTextView tvLabel1;

  @NonNull
  public final AppCompatTextView tvLabel2;

  @NonNull
  public final AppCompatTextView tvLabel3;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUp;

  private StockmarketBullOrBearLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorLineChart chartTimeSharing, @NonNull ConstraintLayout clContent,
      @NonNull Group groupFloatView, @NonNull AppCompatTextView tvDown,
      @NonNull AppCompatTextView tvLabel1, @NonNull AppCompatTextView tvLabel2,
      @NonNull AppCompatTextView tvLabel3, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUp) {
    this.rootView = rootView;
    this.chartTimeSharing = chartTimeSharing;
    this.clContent = clContent;
    this.groupFloatView = groupFloatView;
    this.tvDown = tvDown;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvTitle = tvTitle;
    this.tvUp = tvUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketBullOrBearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketBullOrBearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it below. The
    // parent is otherwise used only for the root's layout params.
    View root = inflater.inflate(R.layout.stockmarket_bull_or_bear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketBullOrBearLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The chart is the first lookup. If it is missing, id already holds R.id.chart_time_sharing,
      // so the error names it.
      id = R.id.chart_time_sharing;
      ColorLineChart chartTimeSharing = ViewBindings.findChildViewById(rootView, id);
      if (chartTimeSharing == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the chart was found, and group_float_view and the later ids
      // are never checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.group_float_view;
      Group groupFloatView = ViewBindings.findChildViewById(rootView, id);
      if (groupFloatView == null) {
        break missingId;
      }

      id = R.id.tv_down;
      AppCompatTextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      AppCompatTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      AppCompatTextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label3;
      AppCompatTextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      // R.id values are shared across the module's layouts, so this tv_title id may also name a
      // view in other layouts. Lookups stay correct because each search is limited to this root's
      // tree.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_up;
      AppCompatTextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      // rootView appears twice, as the private root and as clContent, so both fields refer to one
      // view.
      return new StockmarketBullOrBearLayoutBinding((ConstraintLayout) rootView, chartTimeSharing,
          clContent, groupFloatView, tvDown, tvLabel1, tvLabel2, tvLabel3, tvTitle, tvUp);
    }
    // Converts the failed id to its full package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
