/*
 * Assigns each annotated field of a ThemedNewsViewHolder by looking up its id in source, including
 * the CardView that setContent later adjusts margins on. The three stock views get debouncing
 * listeners that call the holder's onViewClick with the tapped view. The three colors are resolved
 * from the source context. unbind clears these fields and listeners and throws if it is called
 * again.
 */
package com.calnetor.irr.gongyong.modules.home.viewholder;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class ThemedNewsViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings have already been cleared.
     */
    private ThemedNewsViewHolder target;

    /**
     * Held only so unbind can remove the stock listeners afterwards.
     */
    private View stock0View;
    private View stock1View;
    private View stock2View;

    @UiThread
    public ThemedNewsViewHolder_ViewBinding(final ThemedNewsViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if itemLayout is missing or is not a CardView, so
        // setContent can rely on mItemLayout being a CardView.
        target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'mItemLayout'", CardView.class);
        target.mItemContainer = Utils.findRequiredView(source, R.id.itemContainer, "field 'mItemContainer'");
        target.mIvThemeNumber = Utils.findRequiredViewAsType(source, R.id.iv_themeNumber, "field 'mIvThemeNumber'", ImageView.class);
        target.mTvThemeName = Utils.findRequiredViewAsType(source, R.id.tv_themeName, "field 'mTvThemeName'", TextView.class);
        target.mTvEventType = Utils.findRequiredViewAsType(source, R.id.tv_eventType, "field 'mTvEventType'", TextView.class);
        target.mTvHotDegree = Utils.findRequiredViewAsType(source, R.id.tv_hotDegree, "field 'mTvHotDegree'", TextView.class);
        target.mTvChangePac = Utils.findRequiredViewAsType(source, R.id.tv_changePac, "field 'mTvChangePac'", TextView.class);
        View view;
        // The same found view becomes both the field and the click target, and castView checks
        // that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_stock_0, "field 'mTvStock0' and method 'onViewClick'");
        target.mTvStock0 = Utils.castView(view, R.id.tv_stock_0, "field 'mTvStock0'", TextView.class);
        stock0View = view;
        // The debouncing listener drops rapid repeat taps and forwards the view, whose id decides
        // which list slot onViewClick reads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_stock_1, "field 'mTvStock1' and method 'onViewClick'");
        target.mTvStock1 = Utils.castView(view, R.id.tv_stock_1, "field 'mTvStock1'", TextView.class);
        stock1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_stock_2, "field 'mTvStock2' and method 'onViewClick'");
        target.mTvStock2 = Utils.castView(view, R.id.tv_stock_2, "field 'mTvStock2'", TextView.class);
        stock2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        // The colors are resolved once per binding from the source view's context.
        Context context = source.getContext();
        target.mR1Color = ContextCompat.getColor(context, R.color.color_R1);
        target.mG2Color = ContextCompat.getColor(context, R.color.color_G2);
        target.mH9Color = ContextCompat.getColor(context, R.color.color_H9);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThemedNewsViewHolder target = this.target;
        // Because target is nulled right after this check, a repeated unbind fails here instead of
        // clearing a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemLayout = null;
        target.mItemContainer = null;
        target.mIvThemeNumber = null;
        target.mTvThemeName = null;
        target.mTvEventType = null;
        target.mTvHotDegree = null;
        target.mTvChangePac = null;
        target.mTvStock0 = null;
        target.mTvStock1 = null;
        target.mTvStock2 = null;

        // Detaching the listeners removes the stock views' path back to the holder.
        stock0View.setOnClickListener(null);
        stock0View = null;
        stock1View.setOnClickListener(null);
        stock1View = null;
        stock2View.setOnClickListener(null);
        stock2View = null;
    }
}
