/*
 * Binds a StockRemindSettingActivity to three display text views for the stock and to three input
 * rows: upper price, lower price and change percentage. Each row has an EditText, a SwitchCompat
 * and a hint TextView. Each EditText gets its own TextWatcher that forwards only afterTextChanged,
 * to a separate activity method numbered 1 to 3 in that row order. The watchers and their views
 * are kept here so unbind can remove exactly those instances. Two color ints are also resolved
 * from the layout's context and stored on the activity.
 */
package com.calnetor.irr.gongyong.modules.remind.activity.stockremind;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class StockRemindSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. The watchers capture the constructor's target
   * parameter instead, so they keep reaching the activity until they are removed.
   */
  private StockRemindSettingActivity target;

  /**
   * Kept so removeTextChangedListener gets the very instance that was added, since a newly created
   * watcher would not match it.
   */
  private TextWatcher upperPriceViewTextWatcher;

  private View upperPriceView;

  private TextWatcher lowerPriceViewTextWatcher;

  private View lowerPriceView;

  private TextWatcher changePacViewTextWatcher;

  private View changePacView;

  @UiThread
  public StockRemindSettingActivity_ViewBinding(StockRemindSettingActivity target) {
    // The decor view is the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockRemindSettingActivity_ViewBinding(final StockRemindSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stockName, "field 'mTvStockName'", TextView.class);
    target.mTvStockPrice = Utils.findRequiredViewAsType(source, R.id.tv_stockPrice, "field 'mTvStockPrice'", TextView.class);
    target.mTvChangePac = Utils.findRequiredViewAsType(source, R.id.tv_changePac, "field 'mTvChangePac'", TextView.class);
    // The field and the watcher share one lookup, and castView throws if the view is not an
    // EditText.
    view = Utils.findRequiredView(source, R.id.et_upper_stockPrice, "field 'mEtUpperStockPrice' and method 'onAfterTextChanged1'");
    target.mEtUpperStockPrice = Utils.castView(view, R.id.et_upper_stockPrice, "field 'mEtUpperStockPrice'", EditText.class);
    upperPriceView = view;
    upperPriceViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      // The two callbacks above are empty, so the activity sees each edit only after the text has
      // changed, through an Editable that holds the full new text.
      @Override
      public void afterTextChanged(Editable editable) {
        target.onAfterTextChanged1(editable);
      }
    };
    ((TextView) view).addTextChangedListener(upperPriceViewTextWatcher);
    target.mSwitchUpperStockPrice = Utils.findRequiredViewAsType(source, R.id.switch_upper_stockPrice, "field 'mSwitchUpperStockPrice'", SwitchCompat.class);
    target.mTvUpperPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_upper_price_hint, "field 'mTvUpperPriceHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_lower_stockPrice, "field 'mEtLowerStockPrice' and method 'onAfterTextChanged2'");
    target.mEtLowerStockPrice = Utils.castView(view, R.id.et_lower_stockPrice, "field 'mEtLowerStockPrice'", EditText.class);
    lowerPriceView = view;
    lowerPriceViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onAfterTextChanged2(editable);
      }
    };
    ((TextView) view).addTextChangedListener(lowerPriceViewTextWatcher);
    target.mSwitchLowerStockPrice = Utils.findRequiredViewAsType(source, R.id.switch_lower_stockPrice, "field 'mSwitchLowerStockPrice'", SwitchCompat.class);
    target.mTvLowerPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_lower_price_hint, "field 'mTvLowerPriceHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_changePac, "field 'mEtChangePac' and method 'onAfterTextChanged3'");
    target.mEtChangePac = Utils.castView(view, R.id.et_changePac, "field 'mEtChangePac'", EditText.class);
    changePacView = view;
    changePacViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onAfterTextChanged3(editable);
      }
    };
    ((TextView) view).addTextChangedListener(changePacViewTextWatcher);
    target.mSwitchChangePac = Utils.findRequiredViewAsType(source, R.id.switch_changePac, "field 'mSwitchChangePac'", SwitchCompat.class);
    target.mTvChangePacHint = Utils.findRequiredViewAsType(source, R.id.tv_changePacHint, "field 'mTvChangePacHint'", TextView.class);
    // The colors are resolved through the layout's context and its resources. They are plain ints,
    // so unbind does not clear them.
    Context context = source.getContext();
    target.mRedColor = ContextCompat.getColor(context, R.color.color_R1);
    target.mGreenColor = ContextCompat.getColor(context, R.color.color_G2);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockRemindSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws at the check above.
    this.target = null;

    target.mTvStockName = null;
    target.mTvStockPrice = null;
    target.mTvChangePac = null;
    target.mEtUpperStockPrice = null;
    target.mSwitchUpperStockPrice = null;
    target.mTvUpperPriceHint = null;
    target.mEtLowerStockPrice = null;
    target.mSwitchLowerStockPrice = null;
    target.mTvLowerPriceHint = null;
    target.mEtChangePac = null;
    target.mSwitchChangePac = null;
    target.mTvChangePacHint = null;

    ((TextView) upperPriceView).removeTextChangedListener(upperPriceViewTextWatcher);
    // The watcher is dropped only after it has been removed from its view. Once nulled, this
    // binding could no longer detach it, and later edits would still reach the activity.
    upperPriceViewTextWatcher = null;
    upperPriceView = null;
    ((TextView) lowerPriceView).removeTextChangedListener(lowerPriceViewTextWatcher);
    lowerPriceViewTextWatcher = null;
    lowerPriceView = null;
    ((TextView) changePacView).removeTextChangedListener(changePacViewTextWatcher);
    changePacViewTextWatcher = null;
    changePacView = null;
  }
}
