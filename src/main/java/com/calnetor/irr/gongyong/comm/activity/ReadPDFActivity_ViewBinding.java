/*
 * Wires ReadPDFActivity's title bar, PDF view, back button, progress views and network-state view
 * from layout ids, and loads the color_H1 resource into mH1Color. The one-argument constructor
 * searches the activity's decor view; the two-argument one searches any root passed in. unbind
 * nulls every view field but leaves mH1Color, an int, as it is. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.calnetor.irr.gongyong.comm.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.github.barteksc.pdfviewer.PDFView;

public class ReadPDFActivity_ViewBinding implements Unbinder {
  private ReadPDFActivity target;

  @UiThread
  public ReadPDFActivity_ViewBinding(ReadPDFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadPDFActivity_ViewBinding(ReadPDFActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the listed type, so the layout
    // must contain all seven views.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mPdfview = Utils.findRequiredViewAsType(source, R.id.v_pdfview, "field 'mPdfview'", PDFView.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mImgBack'", ImageButton.class);
    target.mProgressContainer = Utils.findRequiredViewAsType(source, R.id.progressContianer, "field 'mProgressContainer'", LinearLayout.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mProgressText'", TextView.class);
    target.mNetState = Utils.findRequiredViewAsType(source, R.id.net_state, "field 'mNetState'", NetworkAbnormalStateView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progressBar, "field 'mProgressBar'", ProgressBar.class);
    Context context = source.getContext();
    // ContextCompat.getColor resolves the color to an int on any API level, using the source
    // view's context.
    target.mH1Color = ContextCompat.getColor(context, R.color.color_H1);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadPDFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mPdfview = null;
    target.mImgBack = null;
    target.mProgressContainer = null;
    target.mProgressText = null;
    target.mNetState = null;
    target.mProgressBar = null;
  }
}
