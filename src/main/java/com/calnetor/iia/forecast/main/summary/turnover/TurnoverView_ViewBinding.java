/*
 * Connects a TurnoverView to its total and increase labels, its nested TurnoverTableView and its
 * TurnoverChart, and detaches them on unbind. The nested table is only looked up here, and the
 * TextViews inside it are not touched by this class.
 */
package com.calnetor.iia.forecast.main.summary.turnover;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.forecast.R;
import com.calnetor.iia.module_chart.turnover.TurnoverChart;

public class TurnoverView_ViewBinding implements Unbinder {
  private TurnoverView target;

  @UiThread
  public TurnoverView_ViewBinding(TurnoverView target) {
    this(target, target);
  }

  @UiThread
  public TurnoverView_ViewBinding(TurnoverView target, View source) {
    this.target = target;

    target.totalTurnoverTv = Utils.findRequiredViewAsType(source, R.id.total_turnover, "field 'totalTurnoverTv'", TextView.class);
    target.increaseTv = Utils.findRequiredViewAsType(source, R.id.increase, "field 'increaseTv'", TextView.class);
    // The cast is checked against TurnoverTableView, so the R.id.table node in the layout must be
    // that class or a subclass of it.
    target.turnoverTableView = Utils.findRequiredViewAsType(source, R.id.table, "field 'turnoverTableView'", TurnoverTableView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart_turnover, "field 'mChart'", TurnoverChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnoverView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalTurnoverTv = null;
    target.increaseTv = null;
    target.turnoverTableView = null;
    target.mChart = null;
  }
}
