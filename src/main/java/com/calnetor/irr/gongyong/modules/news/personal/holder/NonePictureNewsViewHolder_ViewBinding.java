/*
 * Wires NonePictureNewsViewHolder to its layout: it finds the item layout, three text views and
 * two colors, and attaches a click listener on the item layout that forwards to onViewClick. The
 * listener is a DebouncingOnClickListener, which drops a click arriving right after another, so a
 * quick double tap opens the detail screen once. unbind nulls the views, detaches the listener,
 * and throws if called twice.
 */
package com.calnetor.irr.gongyong.modules.news.personal.holder;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class NonePictureNewsViewHolder_ViewBinding implements Unbinder {
    private NonePictureNewsViewHolder target;

    /**
     * Keeps the clicked view separately so unbind can still remove its listener after the holder's
     * own field has been cleared.
     */
    private View view2131756353;

    @UiThread
    public NonePictureNewsViewHolder_ViewBinding(final NonePictureNewsViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.itemLayout, "field 'mItemLayout' and method 'onViewClick'");
        target.mItemLayout = view;
        view2131756353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_titleText, "field 'mTitleText'", TextView.class);
        target.mSourceText = Utils.findRequiredViewAsType(source, R.id.tv_sourceText, "field 'mSourceText'", TextView.class);
        target.mUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'mUpdateTime'", TextView.class);

        Context context = source.getContext();
        target.mH9Color = ContextCompat.getColor(context, R.color.color_H9);
        target.mH11Color = ContextCompat.getColor(context, R.color.color_H11);
    }

    @Override
    @CallSuper
    public void unbind() {
        NonePictureNewsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemLayout = null;

        target.mTitleText = null;
        target.mSourceText = null;
        target.mUpdateTime = null;


        // Removing the listener drops the anonymous listener's reference to the holder.
        view2131756353.setOnClickListener(null);
        view2131756353 = null;
    }
}
