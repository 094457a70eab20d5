/*
 * Binds the ten child views of a StockDetailsInformationLandView layout to that view's fields by
 * id, and nulls those fields on unbind. Each lookup throws at once if the id is missing or the
 * view has another type. The held target marks the binding as live, so unbind can run only once.
 */
package com.calnetor.irr.gongyong.modules.stock.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.ExpandableTextView;

public class StockDetailsInformationLandView_ViewBinding implements Unbinder {
  private StockDetailsInformationLandView target;

  @UiThread
  public StockDetailsInformationLandView_ViewBinding(StockDetailsInformationLandView target) {
    // Uses the view itself as the lookup root. This works only after the layout has been inflated
    // into that view.
    this(target, target);
  }

  @UiThread
  public StockDetailsInformationLandView_ViewBinding(StockDetailsInformationLandView target,
      View source) {
    this.target = target;

    // Ids come from the com.calnetor.irr.gongyong R class, the same one used by the view's
    // getLayoutId.
    target.mTvCurTitle = Utils.findRequiredViewAsType(source, R.id.tv_cur_title, "field 'mTvCurTitle'", TextView.class);
    target.mTvCurSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_cur_subtitle, "field 'mTvCurSubtitle'", TextView.class);
    target.mTvCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_cur_price, "field 'mTvCurPrice'", TextView.class);
    target.mTvSuspended = Utils.findRequiredViewAsType(source, R.id.tv_suspended, "field 'mTvSuspended'", TextView.class);
    target.mTvPriceChange = Utils.findRequiredViewAsType(source, R.id.tv_price_change, "field 'mTvPriceChange'", TextView.class);
    target.mTvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'mTvOpen'", ExpandableTextView.class);
    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", ExpandableTextView.class);
    target.mTvHighest = Utils.findRequiredViewAsType(source, R.id.tv_highest, "field 'mTvHighest'", ExpandableTextView.class);
    target.mTvLowest = Utils.findRequiredViewAsType(source, R.id.tv_lowest, "field 'mTvLowest'", ExpandableTextView.class);
    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mBtnClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailsInformationLandView target = this.target;
    // A repeated unbind throws IllegalStateException because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point getBtnClose and both refresh methods see null fields. refreshExtraView is
    // guarded by its null check, but refreshBaseView is not.
    target.mTvCurTitle = null;
    target.mTvCurSubtitle = null;
    target.mTvCurPrice = null;
    target.mTvSuspended = null;
    target.mTvPriceChange = null;
    target.mTvOpen = null;
    target.mTvClose = null;
    target.mTvHighest = null;
    target.mTvLowest = null;
    target.mBtnClose = null;
  }
}
