/*
 * Binds the prediction view and the combined view into PreForecastFragment. A fragment has no
 * window of its own, so the only constructor needs the root view to search. unbind clears both
 * fields once and throws if called again.
 */
package com.calnetor.iia.forecast.main.preforecast;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.forecast.R;
import com.calnetor.iia.forecast.main.preforecast.combined.CombinedView;
import com.calnetor.iia.forecast.main.preforecast.prediction.PredictionView;

public class PreForecastFragment_ViewBinding implements Unbinder {
  private PreForecastFragment target;

  /**
   * source should be the fragment's inflated layout root, since both ids are looked up beneath it.
   */
  @UiThread
  public PreForecastFragment_ViewBinding(PreForecastFragment target, View source) {
    this.target = target;

    target.mYuCeView = Utils.findRequiredViewAsType(source, R.id.yuce_view, "field 'mYuCeView'", PredictionView.class);
    target.mCombinedView = Utils.findRequiredViewAsType(source, R.id.combinded_view, "field 'mCombinedView'", CombinedView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreForecastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mYuCeView = null;
    target.mCombinedView = null;
  }
}
