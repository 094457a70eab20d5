/*
 * Connects an EconomicDataDetailListAdapter.ViewHolder to its row layout. The constructor looks up
 * the six ExpandableTextView fields and the divider by id. It attaches a click handler on the
 * cell_content view that calls the holder's onClick, and loads the colours, icons and no-data
 * string from the source view's Context. unbind reverses the view side by nulling those view
 * fields and detaching the click listener, and it can be called only once.
 */
package com.calnetor.irr.gongyong.modules.calendar.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.ExpandableTextView;

public class EconomicDataDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EconomicDataDetailListAdapter.ViewHolder target;

  /**
   * Kept only so unbind can detach the click listener set below, since the holder has no field for
   * this view.
   */
  private View cellContentView;

  @UiThread
  public EconomicDataDetailListAdapter$ViewHolder_ViewBinding(
      final EconomicDataDetailListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent or the view is not an
    // ExpandableTextView, and the quoted text names the field in that failure message.
    target.tvDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_data_title, "field 'tvDataTitle'", ExpandableTextView.class);
    target.tvValueBefore = Utils.findRequiredViewAsType(source, R.id.tv_value_before, "field 'tvValueBefore'", ExpandableTextView.class);
    target.tvValueForecast = Utils.findRequiredViewAsType(source, R.id.tv_value_forecast, "field 'tvValueForecast'", ExpandableTextView.class);
    target.tvValuePublish = Utils.findRequiredViewAsType(source, R.id.tv_value_publish, "field 'tvValuePublish'", ExpandableTextView.class);
    target.tvYoy = Utils.findRequiredViewAsType(source, R.id.tv_yoy, "field 'tvYoy'", ExpandableTextView.class);
    target.tvMom = Utils.findRequiredViewAsType(source, R.id.tv_mom, "field 'tvMom'", ExpandableTextView.class);
    target.divider = Utils.findRequiredView(source, R.id.dv_divider, "field 'divider'");
    view = Utils.findRequiredView(source, R.id.cell_content, "method 'onClick'");
    cellContentView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.RED = ContextCompat.getColor(context, R.color.color_R1);
    target.GREEN = ContextCompat.getColor(context, R.color.color_G1);
    target.DARK = ContextCompat.getColor(context, R.color.color_H9);
    target.riseIcon = ContextCompat.getDrawable(context, R.drawable.rise);
    target.dropIcon = ContextCompat.getDrawable(context, R.drawable.drop);
    target.nosIcon = ContextCompat.getDrawable(context, R.drawable.nos);
    target.nodata = res.getString(R.string.no_data);
  }

  @Override
  @CallSuper
  public void unbind() {
    EconomicDataDetailListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws. Colour, drawable and string fields
    // stay on the holder, and only views and the listener are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDataTitle = null;
    target.tvValueBefore = null;
    target.tvValueForecast = null;
    target.tvValuePublish = null;
    target.tvYoy = null;
    target.tvMom = null;
    target.divider = null;

    cellContentView.setOnClickListener(null);
    cellContentView = null;
  }
}
