/*
 * Binds a land list holder's title, four content labels, bottom line view and arrow icon to views
 * under the row root, and reads a fallback string. All lookups happen once in the constructor.
 * unbind then clears the target and each view field, and a repeated unbind throws.
 */
package com.calnetor.iia.search.main.typecast.blocklist.estate.land;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.iia.search.R;

public class Holder_ViewBinding implements Unbinder {
  private Holder target;

  @UiThread
  public Holder_ViewBinding(Holder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", ExpandableTextView.class);
    // The four content fields map to ids tv_content_0_0 through tv_content_1_1, in the same suffix
    // order as their names.
    target.mContent00 = Utils.findRequiredViewAsType(source, R.id.tv_content_0_0, "field 'mContent00'", ExpandableTextView.class);
    target.mContent01 = Utils.findRequiredViewAsType(source, R.id.tv_content_0_1, "field 'mContent01'", ExpandableTextView.class);
    target.mContent10 = Utils.findRequiredViewAsType(source, R.id.tv_content_1_0, "field 'mContent10'", ExpandableTextView.class);
    target.mContent11 = Utils.findRequiredViewAsType(source, R.id.tv_content_1_1, "field 'mContent11'", ExpandableTextView.class);
    // The bottom line is bound as a plain View with no cast.
    target.mBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mBottomLine'");
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'mIvArrow'", ImageView.class);
    // The string is read from the resources of the source view's context, so it follows that
    // context's configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mNoData = res.getString(R.string.no_data);
  }

  @Override
  @CallSuper
  public void unbind() {
    Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mNoData is left set here, since it holds a string rather than a view.
    target.mTitle = null;
    target.mContent00 = null;
    target.mContent01 = null;
    target.mContent10 = null;
    target.mContent11 = null;
    target.mBottomLine = null;
    target.mIvArrow = null;
  }
}
