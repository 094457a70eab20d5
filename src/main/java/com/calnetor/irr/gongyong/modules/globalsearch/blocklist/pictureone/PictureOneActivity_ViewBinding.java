/*
 * Binds a PictureOneActivity to views in its layout: a DYViewPager container, an index label, and
 * three clickable items (share, save, watch source). All three clickable items forward to
 * onViewClick through debouncing listeners. The one-argument constructor roots every lookup at the
 * window's decor view. unbind clears the five fields and detaches the three listeners, and it may
 * be called only once.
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

import com.calnetor.common_view.widget.viewpage.DYViewPager;
import com.calnetor.irr.gongyong.R;

public class PictureOneActivity_ViewBinding implements Unbinder {
    private PictureOneActivity target;

    /**
     * Cached so that unbind can detach the listeners after the target's fields are cleared.
     */
    private View shareView;
    private View saveView;
    private View watchSourceView;

    /**
     * Uses the decor view as the root, so it works only once the activity's content has been set.
     */
    @UiThread
    public PictureOneActivity_ViewBinding(PictureOneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PictureOneActivity_ViewBinding(final PictureOneActivity target, View source) {
        this.target = target;

        target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mVpContainer'", DYViewPager.class);
        target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
        // Fetched untyped and cast afterwards because the same view is stored in a field and also
        // given a listener. A missing id or a view that is not an ImageView throws
        // IllegalStateException.
        View view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClick'");
        target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        shareView = view;
        // All clickable items share onViewClick, which must distinguish them by the view passed
        // in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_save, "field 'mIvSave' and method 'onViewClick'");
        target.mIvSave = Utils.castView(view, R.id.iv_save, "field 'mIvSave'", ImageView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_watch_source, "field 'mTvWatchSource' and method 'onViewClick'");
        target.mTvWatchSource = Utils.castView(view, R.id.tv_watch_source, "field 'mTvWatchSource'", TextView.class);
        watchSourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing target first turns a second call into an IllegalStateException rather than a
        // NullPointerException on the cached views.
        PictureOneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVpContainer = null;
        target.mTvIndex = null;
        target.mIvShare = null;
        target.mIvSave = null;
        target.mTvWatchSource = null;

        shareView.setOnClickListener(null);
        shareView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        watchSourceView.setOnClickListener(null);
        watchSourceView = null;
    }
}
