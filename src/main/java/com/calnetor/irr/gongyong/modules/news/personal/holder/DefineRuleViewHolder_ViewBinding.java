/*
 * Performs the lookups that ButterKnife.bind triggers for DefineRuleViewHolder: it finds the three
 * views by id, casting each to its field type, and resolves the two colors and the drawable from
 * the source view's context. unbind clears the view fields and the stored target, so a second call
 * throws.
 */
package com.calnetor.irr.gongyong.modules.news.personal.holder;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class DefineRuleViewHolder_ViewBinding implements Unbinder {
    private DefineRuleViewHolder target;

    @UiThread
    public DefineRuleViewHolder_ViewBinding(DefineRuleViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent from the inflated layout, so the
        // holder's layout must contain all three ids.
        target.mItemContainer = Utils.findRequiredViewAsType(source, R.id.itemContainer, "field 'mItemContainer'", RelativeLayout.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_titleText, "field 'mTitleText'", TextView.class);
        target.mSubscribeBtn = Utils.findRequiredViewAsType(source, R.id.tv_subscribeBtn, "field 'mSubscribeBtn'", TextView.class);

        Context context = source.getContext();
        target.mH5Color = ContextCompat.getColor(context, R.color.color_H5);
        target.mB1Color = ContextCompat.getColor(context, R.color.color_B1);
        target.mBackgroundDraw = ContextCompat.getDrawable(context, R.drawable.rectangle_stroke_b1_corner_2_size);
    }

    @Override
    @CallSuper
    public void unbind() {
        DefineRuleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Only the view fields are nulled; the colors and the drawable stay on the holder after
        // unbinding.
        this.target = null;

        target.mItemContainer = null;
        target.mTitleText = null;
        target.mSubscribeBtn = null;
    }
}
