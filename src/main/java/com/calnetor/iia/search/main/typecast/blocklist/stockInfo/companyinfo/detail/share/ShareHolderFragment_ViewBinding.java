/*
 * Connects a ShareHolderFragment to its inflated layout by finding one LinearLayout under the
 * given root and storing it in the fragment's field, then clearing it in unbind. The constructor
 * must run before the field is used, and each binding can be unbound once.
 */
package com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyinfo.detail.share;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.search.R;

public class ShareHolderFragment_ViewBinding implements Unbinder {
  private ShareHolderFragment target;

  @UiThread
  public ShareHolderFragment_ViewBinding(ShareHolderFragment target, View source) {
    this.target = target;

    target.llSeniorManagerHeader = Utils.findRequiredViewAsType(source, R.id.ll_senior_manager_header, "field 'llSeniorManagerHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareHolderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSeniorManagerHeader = null;
  }
}
