/*
 * Fills the activity's title bar and six RecyclerView fields from the view tree by id, failing if
 * any view is missing or has another type. It also resolves the two color fields from resources,
 * and unbind clears the view fields.
 */
package com.calnetor.irr.gongyong.modules.news.subscription;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

public class SubscriptionPreferenceSettingActivity_ViewBinding implements Unbinder {
  private SubscriptionPreferenceSettingActivity target;

  @UiThread
  public SubscriptionPreferenceSettingActivity_ViewBinding(
      SubscriptionPreferenceSettingActivity target) {
    // With no source given, the whole window's decor view is searched, so this must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionPreferenceSettingActivity_ViewBinding(
      SubscriptionPreferenceSettingActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mRvZhongduan = Utils.findRequiredViewAsType(source, R.id.rv_zhongduan, "field 'mRvZhongduan'", RecyclerView.class);
    target.mRvZhonQi = Utils.findRequiredViewAsType(source, R.id.rv_zhouqi, "field 'mRvZhonQi'", RecyclerView.class);
    target.mRvTmt = Utils.findRequiredViewAsType(source, R.id.rv_tmt, "field 'mRvTmt'", RecyclerView.class);
    target.mRvGongYe = Utils.findRequiredViewAsType(source, R.id.rv_gongye, "field 'mRvGongYe'", RecyclerView.class);
    target.mRvFinance = Utils.findRequiredViewAsType(source, R.id.rv_finance, "field 'mRvFinance'", RecyclerView.class);
    target.mRvGongGong = Utils.findRequiredViewAsType(source, R.id.rv_gonggong, "field 'mRvGongGong'", RecyclerView.class);

    // The colors are read through the source view's context with ContextCompat, which also works
    // on older platform versions.
    Context context = source.getContext();
    target.mH8Color = ContextCompat.getColor(context, R.color.color_H8);
    target.mB1Color = ContextCompat.getColor(context, R.color.color_B1);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionPreferenceSettingActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here. The int
    // color fields keep their values.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvZhongduan = null;
    target.mRvZhonQi = null;
    target.mRvTmt = null;
    target.mRvGongYe = null;
    target.mRvFinance = null;
    target.mRvGongGong = null;
  }
}
