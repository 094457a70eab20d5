/*
 * Extends the base grid holder binding: after the superclass binds its views, the two color fields
 * of ExGridHolder are resolved from the source view's context, so setContent can choose between
 * them.
 */
package com.calnetor.irr.gongyong.modules.news.personal.widget;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.TitleGridRecyclerViewWrapper$GridHolder_ViewBinding;

public class NewsSubscribeRecyclerViewWrapper$ExGridHolder_ViewBinding extends TitleGridRecyclerViewWrapper$GridHolder_ViewBinding {
  @UiThread
  public NewsSubscribeRecyclerViewWrapper$ExGridHolder_ViewBinding(NewsSubscribeRecyclerViewWrapper.ExGridHolder target,
      View source) {
    super(target, source);

    Context context = source.getContext();
    target.mB1Color = ContextCompat.getColor(context, R.color.color_B1);
    target.mH9Color = ContextCompat.getColor(context, R.color.color_H9);
  }
}
