/*
 * Connects ContactEditActivity's annotated fields to views found under a root view, and routes
 * clicks on the four clickable views to the activity's onViewClick. The constructor does all
 * lookups and listener setup at once. unbind reverses this: it nulls the fields, detaches the
 * listeners and marks the binding as cleared, so it can run only once.
 */
package com.calnetor.irr.gongyong.modules.connection.detail.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private ContactEditActivity target;

  /**
   * Each clickable view is kept so unbind can remove the listener it attached.
   */
  private View view2131755315;

  private View view2131755317;

  private View view2131755318;

  private View view2131755306;

  @UiThread
  public ContactEditActivity_ViewBinding(ContactEditActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactEditActivity_ViewBinding(final ContactEditActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is missing or the view has the wrong type, naming the
    // field in the message, so layout mismatches fail when the binding is created.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtInstitution = Utils.findRequiredViewAsType(source, R.id.et_institution, "field 'mEtInstitution'", EditText.class);
    target.mEtTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'mEtTelephone'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtSummary = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'mEtSummary'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_land_line, "field 'mEtPhone'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_working_address, "field 'mEtAddress'", EditText.class);
    target.mEtJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'mEtJob'", EditText.class);
    // One lookup serves both the field and the click listener, and castView checks the type.
    view = Utils.findRequiredView(source, R.id.ll_addCardContainer, "field 'mLlAddCardContainer' and method 'onViewClick'");
    target.mLlAddCardContainer = Utils.castView(view, R.id.ll_addCardContainer, "field 'mLlAddCardContainer'", LinearLayout.class);
    view2131755315 = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClick, so a double
    // tap doesn't open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'mIvCard' and method 'onViewClick'");
    target.mIvCard = Utils.castView(view, R.id.iv_card, "field 'mIvCard'", ImageView.class);
    view2131755317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_deleteCard, "field 'mIvDeleteCard' and method 'onViewClick'");
    target.mIvDeleteCard = Utils.castView(view, R.id.iv_deleteCard, "field 'mIvDeleteCard'", ImageView.class);
    view2131755318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The card container is only a field, with no click handler; it is toggled by the activity.
    target.mFlCardContainer = Utils.findRequiredViewAsType(source, R.id.fl_cardContainer, "field 'mFlCardContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_changeIcon, "field 'mIvChangeIcon' and method 'onViewClick'");
    target.mIvChangeIcon = Utils.castView(view, R.id.iv_changeIcon, "field 'mIvChangeIcon'", CircleImageView.class);
    view2131755306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactEditActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields become null, so activity code that runs after unbind and uses
    // them would fail.
    target.mEtName = null;
    target.mEtInstitution = null;
    target.mEtTelephone = null;
    target.mEtEmail = null;
    target.mEtSummary = null;
    target.mEtPhone = null;
    target.mEtAddress = null;
    target.mEtJob = null;
    target.mLlAddCardContainer = null;
    target.mIvCard = null;
    target.mIvDeleteCard = null;
    target.mFlCardContainer = null;
    target.mIvChangeIcon = null;

    // Listeners are detached, so the views no longer call back into the activity.
    view2131755315.setOnClickListener(null);
    view2131755315 = null;
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
    view2131755318.setOnClickListener(null);
    view2131755318 = null;
    view2131755306.setOnClickListener(null);
    view2131755306 = null;
  }
}
