/*
 * Wires SearchDataViewHolder's fields to views found under the inflated root passed in as source,
 * and loads the lock drawable from that root's context. The name, latest value and bottom line
 * views are required, so lookup fails when any of them is absent. The yoy, qoq, date and frequency
 * views are optional and stay null when the layout lacks them. unbind releases the view references
 * and may run only once.
 */
package com.calnetor.irr.gongyong.modules.home.viewholder;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class SearchDataViewHolder_ViewBinding implements Unbinder {
  private SearchDataViewHolder target;

  @UiThread
  public SearchDataViewHolder_ViewBinding(SearchDataViewHolder target, View source) {
    this.target = target;

    target.mTvDataName = Utils.findRequiredViewAsType(source, R.id.tv_dataName, "field 'mTvDataName'", TextView.class);
    target.mTvLatestValue = Utils.findRequiredViewAsType(source, R.id.tv_latest_value, "field 'mTvLatestValue'", TextView.class);
    // Optional lookups return null instead of failing, which matches the @Nullable fields and the
    // null checks in setContent.
    target.mTvTongbiValue = Utils.findOptionalViewAsType(source, R.id.tv_tongbiValue, "field 'mTvTongbiValue'", TextView.class);
    target.mTvHuanbiValue = Utils.findOptionalViewAsType(source, R.id.tv_huanbiValue, "field 'mTvHuanbiValue'", TextView.class);
    target.mViewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'mViewLineBottom'");
    target.mTvDateVlaue = Utils.findOptionalViewAsType(source, R.id.tv_dateValue, "field 'mTvDateVlaue'", TextView.class);
    target.mTvFreqValue = Utils.findOptionalViewAsType(source, R.id.tv_freqValue, "field 'mTvFreqValue'", TextView.class);

    Context context = source.getContext();
    // Its bounds are not set here; the holder's constructor sets them after bind returns.
    target.mIconDataLock = ContextCompat.getDrawable(context, R.drawable.ic_data_lock_dark);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDataViewHolder target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDataName = null;
    target.mTvLatestValue = null;
    target.mTvTongbiValue = null;
    target.mTvHuanbiValue = null;
    target.mViewLineBottom = null;
    target.mTvDateVlaue = null;
    target.mTvFreqValue = null;
  }
}
