/*
 * Sets ShareScreenShotActivity's image view field by finding iv_sharePicture in a source view, and
 * clears that field on unbind. unbind may run only once.
 */
package com.calnetor.irr.gongyong.modules.stock.view.screenshot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class ShareScreenShotActivity_ViewBinding implements Unbinder {
    private ShareScreenShotActivity target;

    @UiThread
    public ShareScreenShotActivity_ViewBinding(ShareScreenShotActivity target) {
        // The decor view contains the whole window, so the lookup reaches views from the content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareScreenShotActivity_ViewBinding(ShareScreenShotActivity target,
                                               View source) {
        this.target = target;

        // Throws if the id is absent or the view is not an ImageView.
        target.mIvSharePicture = Utils.findRequiredViewAsType(source, R.id.iv_sharePicture, "field 'mIvSharePicture'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareScreenShotActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target makes any later unbind hit the exception above.
        this.target = null;

        target.mIvSharePicture = null;
    }
}
