/*
 * Binds a PictureOneCellViewHolder to the image and text views of one cell under the given root.
 * It also makes the fl_container view forward clicks to the holder's onClick. The holder has no
 * field for fl_container, so this binding keeps the only reference, which unbind uses to remove
 * the listener.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.pictureone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class PictureOneCellViewHolder_ViewBinding implements Unbinder {
    private PictureOneCellViewHolder target;

    /**
     * The only handle to the clickable container; unbind needs it to detach the listener.
     */
    private View flContainerView;

    @UiThread
    public PictureOneCellViewHolder_ViewBinding(final PictureOneCellViewHolder target, View source) {
        this.target = target;

        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
        target.mTvSourceTitle = Utils.findRequiredViewAsType(source, R.id.tv_source_title, "field 'mTvSourceTitle'", TextView.class);
        target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
        target.mTvReleaseDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_release_date_title, "field 'mTvReleaseDateTitle'", TextView.class);
        target.mTvReleaseDate = Utils.findRequiredViewAsType(source, R.id.tv_release_date, "field 'mTvReleaseDate'", TextView.class);
        target.mTvCellIndex = Utils.findRequiredViewAsType(source, R.id.tv_cell_index, "field 'mTvCellIndex'", TextView.class);
        // Looked up only to attach its listener, so the description names just the method. A
        // missing id still throws IllegalStateException.
        View view = Utils.findRequiredView(source, R.id.fl_container, "method 'onClick'");
        flContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing target up front makes a second unbind throw before the already-nulled container
        // is dereferenced.
        PictureOneCellViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImage = null;
        target.mTvSourceTitle = null;
        target.mTvSource = null;
        target.mTvReleaseDateTitle = null;
        target.mTvReleaseDate = null;
        target.mTvCellIndex = null;

        flContainerView.setOnClickListener(null);
        flContainerView = null;
    }
}
