/*
 * Binds ten TabCellView fields of the holder, positive and negative cells for indices 0 to 4,
 * found by ids following the pattern cell_pos_N and cell_neg_N, and nulls them all on unbind.
 */
package com.calnetor.iia.paper.morning.main.positivestrength.tab02;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.paper.R;

public class Tab02Holder_ViewBinding implements Unbinder {
  private Tab02Holder target;

  @UiThread
  public Tab02Holder_ViewBinding(Tab02Holder target, View source) {
    this.target = target;

    // Each lookup checks both presence and the TabCellView type. The first failure throws and
    // leaves the later fields unassigned, while the earlier ones stay set.
    target.mCellPos0 = Utils.findRequiredViewAsType(source, R.id.cell_pos_0, "field 'mCellPos0'", TabCellView.class);
    target.mCellNeg0 = Utils.findRequiredViewAsType(source, R.id.cell_neg_0, "field 'mCellNeg0'", TabCellView.class);
    target.mCellPos1 = Utils.findRequiredViewAsType(source, R.id.cell_pos_1, "field 'mCellPos1'", TabCellView.class);
    target.mCellNeg1 = Utils.findRequiredViewAsType(source, R.id.cell_neg_1, "field 'mCellNeg1'", TabCellView.class);
    target.mCellPos2 = Utils.findRequiredViewAsType(source, R.id.cell_pos_2, "field 'mCellPos2'", TabCellView.class);
    target.mCellNeg2 = Utils.findRequiredViewAsType(source, R.id.cell_neg_2, "field 'mCellNeg2'", TabCellView.class);
    target.mCellPos3 = Utils.findRequiredViewAsType(source, R.id.cell_pos_3, "field 'mCellPos3'", TabCellView.class);
    target.mCellNeg3 = Utils.findRequiredViewAsType(source, R.id.cell_neg_3, "field 'mCellNeg3'", TabCellView.class);
    target.mCellPos4 = Utils.findRequiredViewAsType(source, R.id.cell_pos_4, "field 'mCellPos4'", TabCellView.class);
    target.mCellNeg4 = Utils.findRequiredViewAsType(source, R.id.cell_neg_4, "field 'mCellNeg4'", TabCellView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab02Holder target = this.target;
    // A null target means unbind already ran, so throwing keeps the clearing from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is cleared here in the same order. A field added to the binding
    // without a matching line would keep its cell view referenced.
    target.mCellPos0 = null;
    target.mCellNeg0 = null;
    target.mCellPos1 = null;
    target.mCellNeg1 = null;
    target.mCellPos2 = null;
    target.mCellNeg2 = null;
    target.mCellPos3 = null;
    target.mCellNeg3 = null;
    target.mCellPos4 = null;
    target.mCellNeg4 = null;
  }
}
