/*
 * Binds the contact edit form to fields of ContactEditActivity: eight text inputs, a business-card
 * area and a round avatar image. Four views route clicks to one handler, onViewClick(View): the
 * add-card container, the card image, the delete-card icon and the avatar. The handler must tell
 * them apart by the clicked view's id. The frame holding the card is bound as a field but gets no
 * listener. unbind, allowed once, nulls all thirteen fields and removes the four listeners.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.detail.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactEditActivity_ViewBinding implements Unbinder {
  private ContactEditActivity target;

  /**
   * Each clickable view gets its own field because the local view variable is overwritten by the
   * next lookup, and unbind must reach all four.
   */
  private View llAddCardContainerClickView;

  private View ivCardClickView;

  private View ivDeleteCardClickView;

  private View ivChangeIconClickView;

  @UiThread
  public ContactEditActivity_ViewBinding(ContactEditActivity target) {
    // Uses the decor view as the search root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactEditActivity_ViewBinding(final ContactEditActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id throws during the constructor, so every one of these views must exist in the
    // layout.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtInstitution = Utils.findRequiredViewAsType(source, R.id.et_institution, "field 'mEtInstitution'", EditText.class);
    target.mEtTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'mEtTelephone'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtSummary = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'mEtSummary'", EditText.class);
    // Field and id names differ here. mEtPhone is bound to et_land_line and mEtAddress to
    // et_working_address, while mEtTelephone is bound to et_telephone.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_land_line, "field 'mEtPhone'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_working_address, "field 'mEtAddress'", EditText.class);
    target.mEtJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'mEtJob'", EditText.class);
    // Found untyped first so one view object can be both cast to LinearLayout for the field and
    // given the listener; a view of another type makes castView throw.
    view = Utils.findRequiredView(source, R.id.ll_addCardContainer, "field 'mLlAddCardContainer' and method 'onViewClick'");
    target.mLlAddCardContainer = Utils.castView(view, R.id.ll_addCardContainer, "field 'mLlAddCardContainer'", LinearLayout.class);
    llAddCardContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view itself; a tap on the delete icon passes a view whose getId()
        // equals R.id.iv_deleteCard.
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'mIvCard' and method 'onViewClick'");
    target.mIvCard = Utils.castView(view, R.id.iv_card, "field 'mIvCard'", ImageView.class);
    ivCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_deleteCard, "field 'mIvDeleteCard' and method 'onViewClick'");
    target.mIvDeleteCard = Utils.castView(view, R.id.iv_deleteCard, "field 'mIvDeleteCard'", ImageView.class);
    ivDeleteCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mFlCardContainer = Utils.findRequiredViewAsType(source, R.id.fl_cardContainer, "field 'mFlCardContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_changeIcon, "field 'mIvChangeIcon' and method 'onViewClick'");
    // The avatar must be a CircleImageView (or subclass) in the layout, or the cast check fails.
    target.mIvChangeIcon = Utils.castView(view, R.id.iv_changeIcon, "field 'mIvChangeIcon'", CircleImageView.class);
    ivChangeIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactEditActivity target = this.target;
    // A second unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The click views are the binding's own fields, so they are still reachable after the target
    // was released; detaching them stops taps from calling the activity after unbind.
    llAddCardContainerClickView.setOnClickListener(null);
    llAddCardContainerClickView = null;
    ivCardClickView.setOnClickListener(null);
    ivCardClickView = null;
    ivDeleteCardClickView.setOnClickListener(null);
    ivDeleteCardClickView = null;
    ivChangeIconClickView.setOnClickListener(null);
    ivChangeIconClickView = null;
  }
}
