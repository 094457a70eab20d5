/*
 * Connects a ZoneCommentViewHolder to its row view using Butter Knife. The constructor finds seven
 * required views by id, assigns them to the holder, and makes taps on the source title call the
 * holder's onViewClick through a debounced listener. unbind sets those fields to null and removes
 * the listener, and it throws if called a second time. Besides the fields a mine-comment row has,
 * it binds the year label, the gray dot, and the top and bottom timeline lines.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.comment.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class ZoneCommentViewHolder_ViewBinding implements Unbinder {
    private ZoneCommentViewHolder target;

    /**
     * Kept so that unbind can remove the click listener from this same view.
     */
    private View mSourceTitleView;

    @UiThread
    public ZoneCommentViewHolder_ViewBinding(final ZoneCommentViewHolder target, View source) {
        this.target = target;

        target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'mTvUpdateTime'", TextView.class);
        target.mIvLineTop = Utils.findRequiredViewAsType(source, R.id.iv_line_top, "field 'mIvLineTop'", ImageView.class);
        target.mIvLineBottom = Utils.findRequiredViewAsType(source, R.id.iv_line_bottom, "field 'mIvLineBottom'", ImageView.class);
        target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        View view;
        // The title is looked up once as a plain View, so one reference serves both the typed
        // field and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_sourceTitle, "field 'mTvSourceTitle' and method 'onViewClick'");
        target.mTvSourceTitle = Utils.castView(view, R.id.tv_sourceTitle, "field 'mTvSourceTitle'", TextView.class);
        mSourceTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // These lookups come after the listener is set. If either id is missing, the constructor
        // throws after the earlier fields have already been assigned.
        target.mIvGrayDot = Utils.findRequiredViewAsType(source, R.id.iv_gary_dot, "field 'mIvGrayDot'", ImageView.class);
        target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZoneCommentViewHolder target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvUpdateTime = null;
        target.mIvLineTop = null;
        target.mIvLineBottom = null;
        target.mTvComment = null;
        target.mTvSourceTitle = null;
        target.mIvGrayDot = null;
        target.mTvYear = null;

        mSourceTitleView.setOnClickListener(null);
        mSourceTitleView = null;
    }
}
