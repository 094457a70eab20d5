/*
 * Binds sixteen views in a ContactActivity's layout to the activity's fields by id, and clears
 * them all again on unbind. The constructors run the lookups once, and unbind reverses them. After
 * unbind the activity's view fields are null, so code that uses them must run between binding and
 * unbinding.
 */
package com.calnetor.irr.gongyong.modules.connection.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

public class ContactActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so a null value marks these bindings as
   * already cleared.
   */
  private ContactActivity target;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws IllegalStateException if the id is missing or the view
    // has the wrong type, and the quoted field name goes into that message, so a layout without
    // one of these ids fails at bind time rather than later.
    target.mKeyword = Utils.findRequiredViewAsType(source, R.id.search_keywords, "field 'mKeyword'", AutoCompleteTextView.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'mContact'", RecyclerView.class);
    target.mContactGroup = Utils.findRequiredViewAsType(source, R.id.rv_contact_group, "field 'mContactGroup'", RecyclerView.class);
    target.quickSideBarTipsView = Utils.findRequiredViewAsType(source, R.id.quickSideBarTipsView, "field 'quickSideBarTipsView'", QuickSideBarTipsView.class);
    target.quickSideBarView = Utils.findRequiredViewAsType(source, R.id.quickSideBarView, "field 'quickSideBarView'", QuickSideBarView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'noDataView'", LinearLayout.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.contact_add, "field 'mAdd'", ImageButton.class);
    // Plain required lookup with no cast, since the divider is only kept as a View.
    target.noDataDivider = Utils.findRequiredView(source, R.id.divider, "field 'noDataDivider'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderContainer'", LinearLayout.class);
    target.mFooterContainer = Utils.findRequiredViewAsType(source, R.id.footer_container, "field 'mFooterContainer'", RelativeLayout.class);
    target.mShowAttention = Utils.findRequiredViewAsType(source, R.id.show_attention, "field 'mShowAttention'", TextView.class);
    target.mShowAll = Utils.findRequiredViewAsType(source, R.id.show_all, "field 'mShowAll'", TextView.class);
    target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all_btn, "field 'mSelectAll'", LinearLayout.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    target.mExportBtn = Utils.findRequiredViewAsType(source, R.id.export_btn, "field 'mExportBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so any later unbind call hits the
    // check above.
    this.target = null;

    // Each field is nulled so that the activity holds no references to its views once the binding
    // is released.
    target.mKeyword = null;
    target.mContact = null;
    target.mContactGroup = null;
    target.quickSideBarTipsView = null;
    target.quickSideBarView = null;
    target.noDataView = null;
    target.mAdd = null;
    target.noDataDivider = null;
    target.mTitleBar = null;
    target.mHeaderContainer = null;
    target.mFooterContainer = null;
    target.mShowAttention = null;
    target.mShowAll = null;
    target.mSelectAll = null;
    target.mCheckBox = null;
    target.mExportBtn = null;
  }
}
