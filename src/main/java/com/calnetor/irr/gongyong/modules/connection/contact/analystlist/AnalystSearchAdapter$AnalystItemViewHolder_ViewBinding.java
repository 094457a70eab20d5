/*
 * Fills the five view fields of an AnalystSearchAdapter row holder from the row's view, looking
 * each one up by id, and sets them back to null on unbind. A missing id or a view of the wrong
 * type makes the lookup fail with a message naming the field.
 */
package com.calnetor.irr.gongyong.modules.connection.contact.analystlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnalystSearchAdapter$AnalystItemViewHolder_ViewBinding implements Unbinder {
  private AnalystSearchAdapter.AnalystItemViewHolder target;

  @UiThread
  public AnalystSearchAdapter$AnalystItemViewHolder_ViewBinding(
      AnalystSearchAdapter.AnalystItemViewHolder target, View source) {
    this.target = target;

    target.mCheck = Utils.findRequiredViewAsType(source, R.id.chk, "field 'mCheck'", CheckBox.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.text, "field 'mName'", TextView.class);
    target.mSubText = Utils.findRequiredViewAsType(source, R.id.sub_text, "field 'mSubText'", TextView.class);
    target.mAddAttention = Utils.findRequiredViewAsType(source, R.id.addAttention, "field 'mAddAttention'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalystSearchAdapter.AnalystItemViewHolder target = this.target;
    // Calling unbind a second time throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's view fields are dropped so it no longer refers to the row's views after
    // unbinding.
    target.mCheck = null;
    target.mIcon = null;
    target.mName = null;
    target.mSubText = null;
    target.mAddAttention = null;
  }
}
