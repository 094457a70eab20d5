/*
 * Looks up four views of a ResearchDataPictureActivity by resource id, stores them in its fields,
 * and nulls those fields again in unbind. The one-argument constructor searches the window's decor
 * view and hands it to the two-argument one, which accepts any root.
 */
package com.calnetor.iia.search.main.typecast.blocklist.none.reportdata.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.search.R;
import com.github.chrisbanes.photoview.PhotoView;

public class ResearchDataPictureActivity_ViewBinding implements Unbinder {
  private ResearchDataPictureActivity target;

  @UiThread
  public ResearchDataPictureActivity_ViewBinding(ResearchDataPictureActivity target) {
    // Resolving the decor view needs the activity's window, so this should run only after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResearchDataPictureActivity_ViewBinding(ResearchDataPictureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.mTvWatchSource = Utils.findRequiredViewAsType(source, R.id.tv_watch_source, "field 'mTvWatchSource'", TextView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResearchDataPictureActivity target = this.target;
    // unbind works once. A second call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWatchSource = null;
    target.mPhotoView = null;
    target.mTvTitle = null;
    target.mIvShare = null;
  }
}
