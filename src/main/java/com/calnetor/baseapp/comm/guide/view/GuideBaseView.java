/*
 * LinearLayout that acts as its own click listener. setLayoutView inflates a layout resource into
 * it and attaches it to a parent, and a click on it detaches it again. Subclasses can override
 * onClick to change what a click does, and they can reuse mParentView, which setLayoutView
 * records.
 */
package com.calnetor.baseapp.comm.guide.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class GuideBaseView extends LinearLayout implements View.OnClickListener {
    protected ViewGroup mParentView;
    private Context mContext;

    public GuideBaseView(Context context) {
        super(context);
        init();
    }

    public GuideBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GuideBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(this);
    }

    public void setLayoutView(ViewGroup parentView, int layout, LayoutParams layoutParams) {
        // Any null argument makes the call a silent no-op.
        if (getContext() == null || layoutParams == null || parentView == null) {
            return;
        }

        mParentView = parentView;
        // Clearing first makes a repeated call replace the inflated content instead of stacking
        // layouts.
        removeAllViews();

        View.inflate(getContext(), layout, this);
        // Only the first call attaches the view, since a view can have just one parent; later
        // calls keep the current parent and the layout params given at that first attach.
        if (getParent() == null) {
            mParentView.addView(this, layoutParams);
        }
    }


    @Override
    public void onClick(View v) {
        removeFromParent();
    }

    public void removeFromParent() {
        if (getParent() == null) {
            return;
        }

        ViewGroup parent = (ViewGroup) getParent();
        parent.removeView(this);
    }
}
