/*
 * Connects SystemSettingActivity's twelve view fields to its layout and sends clicks from eight
 * views to the single onViewClicked(View) handler, which receives the clicked view. Five views are
 * both fields and click targets, so each is found once, cast into its field and kept in a private
 * field; three layouts are click targets only. Unbind reverses both halves: it nulls the
 * activity's fields, then removes each listener through the kept views, and it throws if run
 * twice.
 */
package com.calnetor.irr.setting;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.R;
import com.calnetor.rrp.cloud.user.common.view.VerifyCodeEditText;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  private SystemSettingActivity target;

  /**
   * Views with listeners, kept here because unbind must still reach them after the activity's
   * fields are nulled; three of them have no activity field at all.
   */
  private View deviceIdView;
  private View deviceTokenView;
  private View radioQaView;
  private View radioStgView;
  private View radioPrdView;
  private View x5WebViewLayoutView;
  private View rlCrashLogView;
  private View btnTrackView;

  /**
   * Uses the window's decor view as the search root, so setContentView has to have run first or
   * the required lookups throw.
   */
  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    // Each description string names the field in the exception that is thrown when the id is
    // missing or the view has another type.
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", VerifyCodeEditText.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'mPasswordView'", RelativeLayout.class);
    target.mChannel = Utils.findRequiredViewAsType(source, R.id.channel, "field 'mChannel'", TextView.class);
    // One local is reused for every clickable view; findRequiredView followed by castView checks
    // the type once and keeps the untyped reference for the listener.
    View view = Utils.findRequiredView(source, R.id.deviceId, "field 'mDeviceId' and method 'onViewClicked'");
    target.mDeviceId = Utils.castView(view, R.id.deviceId, "field 'mDeviceId'", TextView.class);
    deviceIdView = view;
    // The listener passes the clicked view p0 on, so deviceId and the other click targets share
    // one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deviceToken, "field 'mDeviceToken' and method 'onViewClicked'");
    target.mDeviceToken = Utils.castView(view, R.id.deviceToken, "field 'mDeviceToken'", TextView.class);
    deviceTokenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
    target.mOriginal = Utils.findRequiredViewAsType(source, R.id.original, "field 'mOriginal'", TextView.class);
    // Each of the three radio buttons gets a click listener on top of its checked-state behaviour,
    // so onViewClicked also sees taps on them.
    view = Utils.findRequiredView(source, R.id.radio_qa, "field 'mRadioQa' and method 'onViewClicked'");
    target.mRadioQa = Utils.castView(view, R.id.radio_qa, "field 'mRadioQa'", RadioButton.class);
    radioQaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_stg, "field 'mRadioStg' and method 'onViewClicked'");
    target.mRadioStg = Utils.castView(view, R.id.radio_stg, "field 'mRadioStg'", RadioButton.class);
    radioStgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_prd, "field 'mRadioPrd' and method 'onViewClicked'");
    target.mRadioPrd = Utils.castView(view, R.id.radio_prd, "field 'mRadioPrd'", RadioButton.class);
    radioPrdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both switches are bound as fields only; this binder attaches no listener to them.
    target.mSwitchCompat = Utils.findRequiredViewAsType(source, R.id.sc_backdoor, "field 'mSwitchCompat'", SwitchCompat.class);
    target.mDeleteTrackSwitch = Utils.findRequiredViewAsType(source, R.id.deleteTrackSwitch, "field 'mDeleteTrackSwitch'", SwitchCompat.class);
    // The remaining three targets have no field, so the view is stored only for unbind.
    view = Utils.findRequiredView(source, R.id.x5WebViewLayout, "method 'onViewClicked'");
    x5WebViewLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_crash_log, "method 'onViewClicked'");
    rlCrashLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTrack, "method 'onViewClicked'");
    btnTrackView = view;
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
    SystemSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw above.
    this.target = null;

    target.mPassword = null;
    target.mPasswordView = null;
    target.mChannel = null;
    target.mDeviceId = null;
    target.mDeviceToken = null;
    target.mVersion = null;
    target.mOriginal = null;
    target.mRadioQa = null;
    target.mRadioStg = null;
    target.mRadioPrd = null;
    target.mSwitchCompat = null;
    target.mDeleteTrackSwitch = null;

    // Listeners are detached through the kept views because the activity's fields were just set to
    // null and the three layout-only targets never had fields.
    deviceIdView.setOnClickListener(null);
    deviceIdView = null;
    deviceTokenView.setOnClickListener(null);
    deviceTokenView = null;
    radioQaView.setOnClickListener(null);
    radioQaView = null;
    radioStgView.setOnClickListener(null);
    radioStgView = null;
    radioPrdView.setOnClickListener(null);
    radioPrdView = null;
    x5WebViewLayoutView.setOnClickListener(null);
    x5WebViewLayoutView = null;
    rlCrashLogView.setOnClickListener(null);
    rlCrashLogView = null;
    btnTrackView.setOnClickListener(null);
    btnTrackView = null;
  }
}
