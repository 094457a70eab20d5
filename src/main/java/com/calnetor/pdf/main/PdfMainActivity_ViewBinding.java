/*
 * Fills PdfMainActivity's four view fields, including the PDF viewer and a ProgressStatusView,
 * from the window's decor view and nulls them on unbind. No click listeners are set here, so this
 * binder gives the back button no click handling.
 */
package com.calnetor.pdf.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.pdf.R;
import com.github.barteksc.pdfviewer.PDFView;

public class PdfMainActivity_ViewBinding implements Unbinder {
  private PdfMainActivity target;

  @UiThread
  public PdfMainActivity_ViewBinding(PdfMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfMainActivity_ViewBinding(PdfMainActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, and the message names the field.
    target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pv_pdfView, "field 'mPdfView'", PDFView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.net_state, "field 'mStatusView'", ProgressStatusView.class);
    target.mTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.ll_titleBarLayout, "field 'mTitleBarLayout'", LinearLayout.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_backBtn, "field 'mBackBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.mPdfView = null;
    target.mStatusView = null;
    target.mTitleBarLayout = null;
    target.mBackBtn = null;
  }
}
