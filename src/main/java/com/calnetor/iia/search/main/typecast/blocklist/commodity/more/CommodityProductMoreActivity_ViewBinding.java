/*
 * Finds the single header layout view under the activity's root view, stores it on the activity,
 * and clears it again on unbind. The one-argument constructor takes the window's decor view as the
 * root.
 */
package com.calnetor.iia.search.main.typecast.blocklist.commodity.more;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.search.R;

public class CommodityProductMoreActivity_ViewBinding implements Unbinder {
  private CommodityProductMoreActivity target;

  @UiThread
  public CommodityProductMoreActivity_ViewBinding(CommodityProductMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityProductMoreActivity_ViewBinding(CommodityProductMoreActivity target, View source) {
    this.target = target;

    // findRequiredView returns an uncast View, and the field stores it as is. A missing id fails
    // with an exception that includes the field description.
    target.mHeaderLayoutView = Utils.findRequiredView(source, R.id.ll_related_company_header, "field 'mHeaderLayoutView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityProductMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field ensures that a second call throws above.
    this.target = null;

    target.mHeaderLayoutView = null;
  }
}
