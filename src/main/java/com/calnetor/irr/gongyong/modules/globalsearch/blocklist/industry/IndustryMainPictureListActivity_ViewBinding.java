/*
 * Binds the list activity's title bar and list view to its fields and clears them in unbind. No
 * click listeners are set, so unbind has nothing to release beyond these two fields.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.industry;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.CTitle;

public class IndustryMainPictureListActivity_ViewBinding implements Unbinder {
  private IndustryMainPictureListActivity target;

  @UiThread
  public IndustryMainPictureListActivity_ViewBinding(IndustryMainPictureListActivity target) {
    // Uses the decor view as root, so the layout must be set before this runs or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryMainPictureListActivity_ViewBinding(IndustryMainPictureListActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.ct_title, "field 'mTitle'", CTitle.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mListView'", CListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryMainPictureListActivity target = this.target;
    // A null target means unbind already ran; a second call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mListView = null;
  }
}
