/*
 * ButterKnife binding for AnalystActivity, built on top of the base tab activity binding. It fills
 * the author name, organization and attention button fields, routes the button's clicks to
 * onViewClick through a debouncing listener, and loads the VIP drawable from resources. unbind
 * reverses these steps, clearing the fields and detaching the listener before delegating to the
 * base class.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.detail;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.tab.BaseMagicTabActivity_ViewBinding;

public class AnalystActivity_ViewBinding extends BaseMagicTabActivity_ViewBinding {
    private AnalystActivity target;

    private View mTvAttentionBtnView;

    @UiThread
    public AnalystActivity_ViewBinding(AnalystActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnalystActivity_ViewBinding(final AnalystActivity target, View source) {
        // The base class binds its own views first, from the same source view.
        super(target, source);

        this.target = target;

        target.mTvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_authorName, "field 'mTvAuthorName'", TextView.class);
        target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_orgName, "field 'mTvOrgName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'mTvAttentionBtn' and method 'onViewClick'");
        target.mTvAttentionBtn = Utils.castView(view, R.id.tv_attention, "field 'mTvAttentionBtn'", TextView.class);
        // The button is also kept here as a plain View, so unbind can still detach its listener
        // after the target's fields are cleared.
        mTvAttentionBtnView = view;
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before forwarding
        // to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        Context context = source.getContext();
        // The drawable is resolved with the source view's context, and unbind does not reset it.
        target.mAuthorDraw = ContextCompat.getDrawable(context, R.drawable.ic_vip_user);
    }

    @Override
    public void unbind() {
        AnalystActivity target = this.target;
        // Guards against a second unbind, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAuthorName = null;
        target.mTvOrgName = null;
        target.mTvAttentionBtn = null;

        mTvAttentionBtnView.setOnClickListener(null);
        mTvAttentionBtnView = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
