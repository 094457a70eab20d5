/*
 * Binds a PictureOneView's picture container field to the ll_picture_container view under the
 * given root. Nothing here is clickable, so unbind only clears that field and the stored target.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.pictureone;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class PictureOneView_ViewBinding implements Unbinder {
    private PictureOneView target;

    @UiThread
    public PictureOneView_ViewBinding(PictureOneView target, View source) {
        this.target = target;

        target.mLlPictureContainer = Utils.findRequiredViewAsType(source, R.id.ll_picture_container, "field 'mLlPictureContainer'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second call throws because the first call already cleared target.
        PictureOneView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlPictureContainer = null;
    }
}
