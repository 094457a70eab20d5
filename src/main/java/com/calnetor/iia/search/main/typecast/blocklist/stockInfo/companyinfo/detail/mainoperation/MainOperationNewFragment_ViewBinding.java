/*
 * Looks up two LinearLayout containers in a caller-supplied root view, stores them in
 * MainOperationNewFragment's fields, and clears them in unbind. There is no one-argument form, so
 * the root must always be passed in.
 */
package com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyinfo.detail.mainoperation;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.search.R;

public class MainOperationNewFragment_ViewBinding implements Unbinder {
  private MainOperationNewFragment target;

  @UiThread
  public MainOperationNewFragment_ViewBinding(MainOperationNewFragment target, View source) {
    this.target = target;

    // Throws unless ll_left_container is present and is a LinearLayout.
    target.llLeftContainer = Utils.findRequiredViewAsType(source, R.id.ll_left_container, "field 'llLeftContainer'", LinearLayout.class);
    target.llListContent = Utils.findRequiredViewAsType(source, R.id.ll_list_content, "field 'llListContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOperationNewFragment target = this.target;
    // Calling unbind after the bindings are cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftContainer = null;
    target.llListContent = null;
  }
}
