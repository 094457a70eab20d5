/*
 * Binds NoticeTypePopupWindow's total switch and eight NoticeMenuItem rows from the popup's
 * content view and attaches click handlers to the reset and confirm buttons. Both buttons forward
 * the clicked view to the same onViewClicked method, so the target must tell them apart by the
 * view's id. Unbind nulls the fields and removes both listeners, and can run only once.
 */
package com.calnetor.iia.robotmarket.main.stock.view.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.iia.module_common.view.button.SwitchButton;
import com.calnetor.iia.robotmarket.R;
import com.calnetor.iia.robotmarket.main.stock.view.NoticeMenuItem;

public class NoticeTypePopupWindow_ViewBinding implements Unbinder {
  private NoticeTypePopupWindow target;

  /**
   * The button views are kept here only so unbind can detach their listeners; the target receives
   * no field for them.
   */
  private View btnReset;
  private View btnConfirm;

  @UiThread
  public NoticeTypePopupWindow_ViewBinding(NoticeTypePopupWindow target, View source) {
    this.target = target;

    View view;
    target.mTotalSwitchBtn = Utils.findRequiredViewAsType(source, R.id.swt_btn, "field 'mTotalSwitchBtn'", SwitchButton.class);
    target.mNmiPriceRemind = Utils.findRequiredViewAsType(source, R.id.nmi_price_remind, "field 'mNmiPriceRemind'", NoticeMenuItem.class);
    target.mNmiPriceChange = Utils.findRequiredViewAsType(source, R.id.nmi_price_change, "field 'mNmiPriceChange'", NoticeMenuItem.class);
    target.mNmiBigOrder = Utils.findRequiredViewAsType(source, R.id.nmi_big_order, "field 'mNmiBigOrder'", NoticeMenuItem.class);
    target.mNmiTechnologySignal = Utils.findRequiredViewAsType(source, R.id.nmi_technology_signal, "field 'mNmiTechnologySignal'", NoticeMenuItem.class);
    target.mNmiUpDownStop = Utils.findRequiredViewAsType(source, R.id.nmi_up_down_stop, "field 'mNmiUpDownStop'", NoticeMenuItem.class);
    target.mNmiLikeKline = Utils.findRequiredViewAsType(source, R.id.nmi_like_kline, "field 'mNmiLikeKline'", NoticeMenuItem.class);
    target.mNmiDiscMonitor = Utils.findRequiredViewAsType(source, R.id.nmi_disc_monitor, "field 'mNmiDiscMonitor'", NoticeMenuItem.class);
    target.mNmiImportAnnounce = Utils.findRequiredViewAsType(source, R.id.nmi_import_announce, "field 'mNmiImportAnnounce'", NoticeMenuItem.class);
    // Unlike the fields above, the buttons are found as plain Views, since only their click events
    // are used.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    btnReset = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeTypePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalSwitchBtn = null;
    target.mNmiPriceRemind = null;
    target.mNmiPriceChange = null;
    target.mNmiBigOrder = null;
    target.mNmiTechnologySignal = null;
    target.mNmiUpDownStop = null;
    target.mNmiLikeKline = null;
    target.mNmiDiscMonitor = null;
    target.mNmiImportAnnounce = null;

    // Removing the listeners matters because they capture target; otherwise the buttons would keep
    // the popup reachable after unbind.
    btnReset.setOnClickListener(null);
    btnReset = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
