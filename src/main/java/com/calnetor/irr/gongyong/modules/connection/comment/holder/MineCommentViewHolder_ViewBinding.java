/*
 * Connects a MineCommentViewHolder to its row view using Butter Knife. The constructor finds four
 * views by id and stores them in the holder's fields. It also puts a debounced click listener on
 * the source title, which calls the holder's onViewClick. unbind reverses all of this, and it may
 * run only once because a second call throws.
 */
package com.calnetor.irr.gongyong.modules.connection.comment.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class MineCommentViewHolder_ViewBinding implements Unbinder {
    private MineCommentViewHolder target;

    /**
     * Kept so that unbind can remove the click listener from this same view after the holder's own
     * field has been set to null.
     */
    private View mSourceTitleView;

    @UiThread
    public MineCommentViewHolder_ViewBinding(final MineCommentViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws an error naming the field if the id is missing from source
        // or the view has a different type.
        target.mCheckImage = Utils.findRequiredViewAsType(source, R.id.rb_checkImage, "field 'mCheckImage'", RadioButton.class);
        target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_publishTime, "field 'mTvUpdateTime'", TextView.class);
        target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_sourceTitle, "field 'mTvSourceTitle' and method 'onViewClick'");
        target.mTvSourceTitle = Utils.castView(view, R.id.tv_sourceTitle, "field 'mTvSourceTitle'", TextView.class);
        mSourceTitleView = view;
        // The debouncing listener ignores repeat taps that come before it re-enables itself, so a
        // fast double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCommentViewHolder target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws instead
        // of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCheckImage = null;
        target.mTvUpdateTime = null;
        target.mTvComment = null;
        target.mTvSourceTitle = null;

        mSourceTitleView.setOnClickListener(null);
        mSourceTitleView = null;
    }
}
