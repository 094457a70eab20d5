/*
 * Extends the base tab-activity binding with PersonalActivity's header view. The parent binds its
 * own views first, then mHeader is looked up. Unbind reverses this: it clears mHeader and then
 * hands over to the parent's unbind.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.personal;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.tab.BaseMagicTabActivity_ViewBinding;
import com.calnetor.irr.gongyong.modules.connection.common.HeaderView;

public class PersonalActivity_ViewBinding extends BaseMagicTabActivity_ViewBinding {
  private PersonalActivity target;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.v_header, "field 'mHeader'", HeaderView.class);
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;

    // Runs last so the parent still performs its own already-unbound check and field clearing; the
    // parent keeps a separate target reference.
    super.unbind();
  }
}
