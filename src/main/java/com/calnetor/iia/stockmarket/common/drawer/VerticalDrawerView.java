/*
 * Stacks a content container above an indicator and switches the container between collapsed and
 * expanded content. Each setter that affects layout calls refresh(), which picks the view to show,
 * moves it into the container, sets the container height and rotates the indicator. Taps go
 * through toggle(), which sets the state and then tells the listener.
 */
package com.calnetor.iia.stockmarket.common.drawer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A drawer that opens downwards: its content shows collapsed (clipped to the collapsed height, or
 * the collapsed view when it is another view) or expanded, and a tap on the indicator below it
 * (or on the content, when the container is touchable) switches between the two.
 */
public class VerticalDrawerView extends LinearLayout {

    /**
     * Told of every switch, with the new state.
     */
    public interface OnDrawerStateChangedListener {
        void onChanged(boolean expanded);
    }

    private final FrameLayout mContainer;
    private final ImageView mIndicator;
    private View mCollapsedView;
    private View mExpandedView;
    /**
     * Defaults to WRAP_CONTENT, so until setCollapsedView supplies a height the collapsed
     * container wraps its content.
     */
    private int mCollapsedHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mExpanded;
    private boolean mContainerTouchable;
    private boolean mInitManually;
    /**
     * Set by initDrawer and never cleared, so once manual init has been done every later refresh
     * runs.
     */
    private boolean mInitialized;
    private OnDrawerStateChangedListener mListener;

    public VerticalDrawerView(Context context) {
        this(context, null);
    }

    public VerticalDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContainer = new FrameLayout(context);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mIndicator = new ImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mIndicator, params);
        mIndicator.setOnClickListener(v -> toggle());
        mContainer.setOnClickListener(v -> {
            if (mContainerTouchable) toggle();
        });
        // setOnClickListener above turns clickable on, so this turns it back off until
        // setContainerTouchable(true); the listener also checks mContainerTouchable.
        mContainer.setClickable(false);
    }

    public void setIndicator(Drawable drawable, int width, int height) {
        mIndicator.setImageDrawable(drawable);
        ViewGroup.LayoutParams params = mIndicator.getLayoutParams();
        params.width = width;
        params.height = height;
        mIndicator.setLayoutParams(params);
    }

    public void setCollapsedView(View view, int collapsedHeight) {
        mCollapsedView = view;
        // collapsedHeight is applied to the container only while collapsed and showing this view;
        // for example, 200 clips a taller collapsed view to 200 px.
        mCollapsedHeight = collapsedHeight;
        refresh();
    }

    public void setExpandedView(View view) {
        mExpandedView = view;
        refresh();
    }

    public View getExpandedView() {
        return mExpandedView;
    }

    public void setContainerTouchable(boolean touchable) {
        mContainerTouchable = touchable;
        mContainer.setClickable(touchable);
    }

    /**
     * With manual init the content is placed only once {@link #initDrawer()} is called, after its
     * views are set up.
     */
    public void setShouldInitManually(boolean manually) {
        mInitManually = manually;
    }

    public void initDrawer() {
        mInitialized = true;
        refresh();
    }

    public void setDrawerStateChangedListener(OnDrawerStateChangedListener listener) {
        mListener = listener;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /** Sets the state without telling the listener. */
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        refresh();
    }

    private void toggle() {
        setExpanded(!mExpanded);
        if (mListener != null) mListener.onChanged(mExpanded);
    }

    private void refresh() {
        if (mInitManually && !mInitialized) return;
        // When expanded and an expanded view exists, that view is shown; otherwise the collapsed
        // view is shown, falling back to the expanded view when there is no collapsed one. With
        // neither set, the container's children are left as they are.
        View content = mExpanded && mExpandedView != null ? mExpandedView : mCollapsedView;
        if (content == null) content = mExpandedView;
        if (content != null && content.getParent() != mContainer) {
            // A view can have a single parent, and ViewGroup.addView throws IllegalStateException
            // for a view that already has one, so the view is detached from its old parent first;
            // views already in the container skip all of this.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            mContainer.removeAllViews();
            mContainer.addView(content, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        ViewGroup.LayoutParams params = mContainer.getLayoutParams();
        // When expanded, or when showing the expanded view as a fallback, the container wraps its
        // content; when collapsed on the collapsed view it uses mCollapsedHeight. With both views
        // null, content equals mCollapsedView, so the collapsed height still applies.
        params.height = mExpanded || content != mCollapsedView ? ViewGroup.LayoutParams.WRAP_CONTENT : mCollapsedHeight;
        mContainer.setLayoutParams(params);
        mIndicator.setRotation(mExpanded ? 180f : 0f);
    }
}
