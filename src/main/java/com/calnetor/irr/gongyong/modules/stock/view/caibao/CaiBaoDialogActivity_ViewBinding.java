/*
 * Connects CaiBaoDialogActivity to its views. The constructor looks up the title, the list and the
 * close button, and routes close taps to the activity's onClick. Unbind later drops those
 * references and the listener.
 */
package com.calnetor.irr.gongyong.modules.stock.view.caibao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.R;

public class CaiBaoDialogActivity_ViewBinding implements Unbinder {
  private CaiBaoDialogActivity target;

  private View viewClose;

  /**
   * Searches the whole window through its decor view, so it must run after the activity's content
   * view is set, or the required lookups fail.
   */
  @UiThread
  public CaiBaoDialogActivity_ViewBinding(CaiBaoDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaiBaoDialogActivity_ViewBinding(final CaiBaoDialogActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mLvList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    viewClose = view;
    // The activity's onClick takes no view, so the tapped view p0 is dropped here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaiBaoDialogActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLvList = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
