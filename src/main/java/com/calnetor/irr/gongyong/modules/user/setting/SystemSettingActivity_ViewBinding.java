/*
 * Connects SystemSettingActivity to its layout: the constructor fills ten view fields and gives
 * six views click listeners, and unbind clears both. A binding may be unbound only once. The
 * one-argument constructor searches the activity's whole window, so it must run after the content
 * view is set.
 */
package com.calnetor.irr.gongyong.modules.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.R;

/**
 * Binds SystemSettingActivity's views and the clicks of the device id, device token, environment
 * radios and laboratory entry to onViewClicked.
 */
public class SystemSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to refuse a second call.
   */
  private SystemSettingActivity target;

  /**
   * One slot per id in clickIds, in the same order; the two sizes must match for the loop and
   * unbind to work.
   */
  private final View[] clickViews = new View[6];

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // The decor view is the window's root, so every id in the activity's content can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, and the message names the field.
    target.mOriginal = Utils.findRequiredViewAsType(source, R.id.original, "field 'mOriginal'", TextView.class);
    target.mRadioQa = Utils.findRequiredViewAsType(source, R.id.radio_qa, "field 'mRadioQa'", RadioButton.class);
    target.mRadioStg = Utils.findRequiredViewAsType(source, R.id.radio_stg, "field 'mRadioStg'", RadioButton.class);
    target.mRadioPrd = Utils.findRequiredViewAsType(source, R.id.radio_prd, "field 'mRadioPrd'", RadioButton.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
    target.mChannel = Utils.findRequiredViewAsType(source, R.id.channel, "field 'mChannel'", TextView.class);
    target.mDeviceId = Utils.findRequiredViewAsType(source, R.id.deviceId, "field 'mDeviceId'", TextView.class);
    target.mDiviceTocken = Utils.findRequiredViewAsType(source, R.id.diviceTocken, "field 'mDiviceTocken'", TextView.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'mPasswordView'", RelativeLayout.class);

    // The index of each id here is its slot in clickViews; deviceId and diviceTocken are also
    // bound as fields above.
    int[] clickIds = {R.id.deviceId, R.id.diviceTocken, R.id.radio_qa, R.id.radio_stg, R.id.radio_prd, R.id.laboratory};
    for (int i = 0; i < clickIds.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onViewClicked'");
      // The debouncing listener passes on only one of several rapid taps, so a quick double tap
      // calls onViewClicked once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // p0 is the tapped view; onViewClicked tells the six apart by id.
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSettingActivity target = this.target;
    // A second unbind ends here instead of nulling fields on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOriginal = null;
    target.mRadioQa = null;
    target.mRadioStg = null;
    target.mRadioPrd = null;
    target.mVersion = null;
    target.mChannel = null;
    target.mDeviceId = null;
    target.mDiviceTocken = null;
    target.mPassword = null;
    target.mPasswordView = null;
    // The listeners hold the activity, so removing them lets it be released once its views go.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
