/*
 * Wraps a focusable PopupWindow whose content is a FrameLayout holding the subclass's inflated
 * layout, over a half-transparent black background. Without an anchor, the popup is shown
 * full-width at mGravity against the Activity's decor view. With an anchor, it is measured, placed
 * beside the anchor by gravity and mode, optionally mirrored, then shown at window coordinates.
 * Each show runs onShowing and the show listener, then the show animation, then opens the keyboard
 * for the chosen view. Dismissal can play an Animator or an Animation first, with mDismissing
 * blocking repeat calls until it ends.
 */
package com.calnetor.common_view.widget.popup.eazy.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup over the window: subclasses set their layout with setContentView, find their views in
 * onViewCreated, and may give show and dismiss animations. Shown in the middle of the screen, or
 * by its gravity next to an anchor view.
 */
public abstract class BasePopupWindow {

    /** How the gravity is read: against the screen, or against the anchor view. */
    public enum GravityMode {
        /**
         * With LEFT, ALIGN_TO_ANCHOR_SIDE puts the popup's left edge on the anchor's left edge,
         * while RELATIVE_TO_ANCHOR puts the popup wholly to the left of the anchor.
         */
        ALIGN_TO_ANCHOR_SIDE,
        RELATIVE_TO_ANCHOR
    }

    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    /**
     * The view the PopupWindow holds for its whole life; setContentView only swaps its single
     * child.
     */
    private final FrameLayout mContainer;
    private View mContentView;
    private int mGravity = Gravity.CENTER;
    private GravityMode mGravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    private boolean mAutoMirror;
    /**
     * Takes focus and gets the soft keyboard after each show; null means no keyboard is opened.
     */
    private View mKeyboardView;
    /**
     * True while a dismiss animation runs, so a second dismiss call does not start another one.
     */
    private boolean mDismissing;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContainer = new FrameLayout(context);
        // Focusable, so the popup takes key and back events; the height wraps the content, and the
        // width is set again at each show.
        mPopupWindow = new PopupWindow(mContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Black at half opacity behind the content.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        mPopupWindow.setOutsideTouchable(true);
    }

    public Context getContext() {
        return mContext;
    }

    public void setContentView(int layoutId) {
        // Inflated against mContainer with attachToRoot false so the layout's own params fit a
        // FrameLayout, then added by hand after the old child is removed. onViewCreated runs last,
        // when findViewById already works.
        mContentView = LayoutInflater.from(mContext).inflate(layoutId, mContainer, false);
        mContainer.removeAllViews();
        mContainer.addView(mContentView);
        onViewCreated(mContentView);
    }

    /** The layout is inflated; find and bind its views here. */
    public void onViewCreated(View contentView) {
    }

    public View getContentView() {
        return mContentView;
    }

    public <V extends View> V findViewById(int id) {
        // Null before setContentView.
        return mContentView == null ? null : mContentView.findViewById(id);
    }

    public BasePopupWindow setBackgroundColor(int color) {
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(color));
        return this;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public BasePopupWindow setPopupGravity(GravityMode mode, int gravity) {
        mGravityMode = mode;
        mGravity = gravity;
        return this;
    }

    /** Puts the popup on the other side of the anchor when it does not fit on the given one. */
    public BasePopupWindow setAutoMirrorEnable(boolean enable) {
        mAutoMirror = enable;
        return this;
    }

    /** Lets the window resize for the soft keyboard, so the popup stays above it. */
    public BasePopupWindow setKeyboardAdaptive(boolean adaptive) {
        // The adaptive case makes the popup need the input method and resize its window for the
        // keyboard; otherwise the defaults apply.
        mPopupWindow.setInputMethodMode(adaptive ? PopupWindow.INPUT_METHOD_NEEDED : PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        mPopupWindow.setSoftInputMode(adaptive ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
        return this;
    }

    /** Where the popup sits while the keyboard is up, e.g. Gravity.BOTTOM right over it. */
    public BasePopupWindow setKeyboardGravity(int gravity) {
        // Shares mGravity with setPopupGravity, so whichever is called last decides the gravity.
        mGravity = gravity;
        return this;
    }

    /** Keeps view above the keyboard: the window resizes and the keyboard opens for view. */
    public BasePopupWindow setKeyboardAdaptionMode(View view, int mode) {
        // Also stores view for showKeyboard, the same as setAutoShowKeyboard with true.
        setKeyboardAdaptive(true);
        mKeyboardView = view;
        return this;
    }

    /** Opens the keyboard for view each time the popup shows. */
    public BasePopupWindow setAutoShowKeyboard(View view, boolean show) {
        // False clears any stored view, including one set by setKeyboardAdaptionMode.
        mKeyboardView = show ? view : null;
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        mPopupWindow.setOnDismissListener(listener);
        return this;
    }

    /** Told before each show. */
    public interface OnPopupWindowShowListener {
        void onShowing();
    }

    private OnPopupWindowShowListener mShowListener;

    public BasePopupWindow setOnPopupWindowShowListener(OnPopupWindowShowListener listener) {
        mShowListener = listener;
        return this;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void showPopupWindow() {
        // Without an Activity context the content view is the parent; before setContentView that
        // is null, and nothing is shown.
        View decor = decorView();
        if (decor == null) {
            return;
        }
        // onShowing and the listener run before the animation and showAtLocation, so content
        // changes they make are in the first frame.
        onShowing();
        if (mShowListener != null) {
            mShowListener.onShowing();
        }
        startShowAnimation();
        // Full width with zero offsets; a gravity such as Gravity.BOTTOM puts the popup at the
        // screen's bottom edge.
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.showAtLocation(decor, mGravity, 0, 0);
        showKeyboard();
    }

    public void showPopupWindow(View anchor) {
        // A null anchor falls back to the screen-relative show.
        if (anchor == null) {
            showPopupWindow();
            return;
        }
        onShowing();
        if (mShowListener != null) {
            mShowListener.onShowing();
        }
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measured without limits, so w and h are the content's natural size, which is needed
        // before the popup has ever been laid out.
        mContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        // Anchor bounds in window coordinates, the same frame that showAtLocation with NO_GRAVITY
        // takes for x and y.
        Rect anchorRect = new Rect(loc[0], loc[1], loc[0] + anchor.getWidth(), loc[1] + anchor.getHeight());
        int w = mContainer.getMeasuredWidth();
        int h = mContainer.getMeasuredHeight();
        int gravity = computeGravity(anchorRect);
        // This centered x stays when there is no LEFT or RIGHT gravity; for an anchor spanning 100
        // to 200 and w 60, x is 120.
        int x = anchorRect.centerX() - w / 2;
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
            // In the same example, RELATIVE_TO_ANCHOR gives x 100 - 60 = 40, wholly left of the
            // anchor, and ALIGN_TO_ANCHOR_SIDE gives 100, with the left edges together.
            x = mGravityMode == GravityMode.RELATIVE_TO_ANCHOR ? anchorRect.left - w : anchorRect.left;
        } else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
            // Gives 200, starting at the anchor's right edge, or 200 - 60 = 140 so the right edges
            // line up.
            x = mGravityMode == GravityMode.RELATIVE_TO_ANCHOR ? anchorRect.right : anchorRect.right - w;
        }
        int y = anchorRect.centerY() - h / 2;
        // Vertical works the same way: for an anchor spanning 500 to 540 and h 200, TOP gives 300
        // or 500, and BOTTOM gives 540 or 340.
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
            y = mGravityMode == GravityMode.RELATIVE_TO_ANCHOR ? anchorRect.top - h : anchorRect.top;
        } else if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            y = mGravityMode == GravityMode.RELATIVE_TO_ANCHOR ? anchorRect.bottom : anchorRect.bottom - h;
        }
        // Lets subclasses place inner views, such as a pointer, using the final popup and anchor
        // rects before the window appears.
        onPopupLayout(new Rect(x, y, x + w, y + h), anchorRect);
        startShowAnimation();
        // NO_GRAVITY makes x and y offsets from the window's top-left corner.
        mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        showKeyboard();
    }

    /** The gravity used against anchorRect, mirrored vertically when mirroring is on and it does not fit. */
    private int computeGravity(Rect anchorRect) {
        int gravity = mGravity;
        if (mAutoMirror) {
            int screenH = mContext.getResources().getDisplayMetrics().heightPixels;
            int h = mContainer.getMeasuredHeight();
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (vertical == Gravity.BOTTOM && anchorRect.bottom + h > screenH) {
                gravity = (gravity & ~Gravity.VERTICAL_GRAVITY_MASK) | Gravity.TOP;
            } else if (vertical == Gravity.TOP && anchorRect.top - h < 0) {
                gravity = (gravity & ~Gravity.VERTICAL_GRAVITY_MASK) | Gravity.BOTTOM;
            }
        }
        return gravity;
    }

    /** Where the popup lies against the anchor: the gravity of popupRect seen from anchorRect. */
    public int computeGravity(Rect popupRect, Rect anchorRect) {
        int gravity = 0;
        if (popupRect.bottom <= anchorRect.top) {
            gravity |= Gravity.TOP;
        } else if (popupRect.top >= anchorRect.bottom) {
            gravity |= Gravity.BOTTOM;
        } else {
            gravity |= Gravity.CENTER_VERTICAL;
        }
        if (popupRect.right <= anchorRect.left) {
            gravity |= Gravity.LEFT;
        } else if (popupRect.left >= anchorRect.right) {
            gravity |= Gravity.RIGHT;
        } else {
            gravity |= Gravity.CENTER_HORIZONTAL;
        }
        return gravity;
    }

    public void dismiss() {
        dismiss(true);
    }

    /** With animate, the dismiss animation plays before the popup goes. */
    public void dismiss(boolean animate) {
        // Returns when the popup is not showing or a dismiss animation is already running.
        if (!mPopupWindow.isShowing() || mDismissing) {
            return;
        }
        // An Animator from getDismissAnimator wins; the Animation is asked for only when there is
        // no Animator and there is content to size it.
        Animator animator = animate ? getDismissAnimator() : null;
        Animation animation = animate && animator == null && mContentView != null
                ? onCreateDismissAnimation(mContentView.getWidth(), mContentView.getHeight()) : null;
        if (animator != null && mContentView != null) {
            mDismissing = true;
            // The target is set here, so subclasses can build the Animator without one.
            animator.setTarget(mContentView);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    mDismissing = false;
                    mPopupWindow.dismiss();
                    // Resets the properties an Animator may have changed, so the next show starts
                    // from the normal look.
                    mContentView.setAlpha(1f);
                    mContentView.setTranslationX(0f);
                    mContentView.setTranslationY(0f);
                    mContentView.setScaleX(1f);
                    mContentView.setScaleY(1f);
                    mContentView.setRotation(0f);
                }
            });
            animator.start();
        } else if (animation != null) {
            mDismissing = true;
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    mDismissing = false;
                    mPopupWindow.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            mContentView.startAnimation(animation);
        } else {
            // With no animation the popup goes at once; the PopupWindow then calls the
            // OnDismissListener.
            mPopupWindow.dismiss();
        }
    }

    /** Called before each show. */
    public void onShowing() {
    }

    /** Places the popup's views once its place next to the anchor is known. */
    public void onPopupLayout(Rect popupRect, Rect anchorRect) {
    }

    public Animation onCreateShowAnimation(int width, int height) {
        return null;
    }

    public Animation onCreateDismissAnimation(int width, int height) {
        return null;
    }

    public Animation getShowAnimation() {
        // Sized by the content's current width and height, which are 0 before the first layout.
        return mContentView == null ? null : onCreateShowAnimation(mContentView.getWidth(), mContentView.getHeight());
    }

    public Animator getDismissAnimator() {
        return null;
    }

    private void startShowAnimation() {
        // Started before showAtLocation; it plays once the content is drawn.
        Animation animation = getShowAnimation();
        if (animation != null && mContentView != null) {
            mContentView.startAnimation(animation);
        }
    }

    private void showKeyboard() {
        if (mKeyboardView == null) {
            return;
        }
        // Takes focus first, so the keyboard opens for this view.
        mKeyboardView.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mKeyboardView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private View decorView() {
        // The Activity's decor view is the parent for screen placement; any other context falls
        // back to the content view.
        if (mContext instanceof android.app.Activity) {
            return ((android.app.Activity) mContext).getWindow().getDecorView();
        }
        return mContentView;
    }
}
