/*
 * Shows a bubble-shaped popup beside an anchor view, with a leg pointing back at that view.
 * setBubbleView wraps the caller's content in a BubbleRelativeLayout and must run before show,
 * because positioning and the leg setup use that layout. The four-argument show waits for the
 * anchor's first layout when it has no measured width yet. It then hands off to the five-argument
 * show, which turns gravity into a leg orientation, computes screen coordinates and clamps them to
 * the screen, moving the leg offset to match. Every size query first caps the content width at a
 * fraction of the screen width.
 */
package com.calnetor.iia.stockmarket.stockdetail.main_irr.first.finance.analysis.view.bubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.ColorInt;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.observers.DisposableObserver;

public class BubblePopupWindow extends PopupWindow {
    private Context            context;
    private BubbleRelativeLayout bubbleView;
    /**
     * Share of screen width the content may take; on a 1080px-wide screen, 0.7 gives a 756px
     * limit.
     */
    private double mLayoutPercent = 0.7D;

    public BubblePopupWindow(Context context) {
        this.context = context;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        // Clipping is off, so the window is not kept inside the screen here; show clamps x itself
        // instead.
        this.setClippingEnabled(false);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public BubblePopupWindow(Context context, double percent) {
        this(context);
        // Zero or negative values are ignored, keeping the 0.7 default.
        if(percent > 0.0D) {
            this.mLayoutPercent = percent;
        }

    }

    /**
     * bubbleView stays null until this runs, and the five-argument show calls setBubbleParams on
     * it.
     */
    public void setBubbleView(View view, @ColorInt int bgColor) {
        this.bubbleView = new BubbleRelativeLayout(this.context, bgColor);
        this.bubbleView.setBackgroundColor(Color.TRANSPARENT);
        this.bubbleView.addView(view);
        this.setContentView(this.bubbleView);
    }

    public void show(final View parent, final int gravity, final int offsetX, final int offsetY) {
        if(null != parent) {
            // A zero measured width means the anchor has not been laid out. Showing is deferred to
            // its first global layout, and the observer disposes itself so this runs only once.
            if(parent.getMeasuredWidth() == 0) {
                RxView.globalLayouts(parent).subscribe(new DisposableObserver<Object>() {
                    public void onNext(Object o) {
                        // Half the popup width as the leg offset puts the leg at the middle of the
                        // bubble before any clamping.
                        BubblePopupWindow.this.show(parent, gravity, BubblePopupWindow.this.getMeasuredWidth() / 2, offsetX, offsetY);
                        this.dispose();
                    }

                    public void onError(Throwable e) {
                    }

                    public void onComplete() {
                    }
                });
            } else {
                this.show(parent, gravity, this.getMeasuredWidth() / 2, offsetX, offsetY);
            }

            // Once the content has a real layout, the width cap is applied again, since wrapped
            // text can only be measured reliably then.
            RxView.globalLayouts(this.getContentView()).subscribe(new DisposableObserver<Object>() {
                public void onNext(Object o) {
                    BubblePopupWindow.this.setWidthLimit(BubblePopupWindow.this.bubbleView);
                    this.dispose();
                }

                public void onError(Throwable e) {
                }

                public void onComplete() {
                }
            });
        }
    }

    public void show(View parent, int gravity, float legOffset, int offsetX, int offsetY) {
        BubbleRelativeLayout.BubbleLegOrientation orientation = BubbleRelativeLayout.BubbleLegOrientation.LEFT;
        // When the popup is already showing, this call dismisses it instead, so repeated calls
        // toggle it.
        if(!this.isShowing()) {
            // The leg faces the anchor, so LEFT gravity (popup left of the anchor) gets a RIGHT
            // leg. Unlisted gravities keep a LEFT leg.
            switch(gravity) {
                case Gravity.LEFT:
                    orientation = BubbleRelativeLayout.BubbleLegOrientation.RIGHT;
                    break;
                case Gravity.RIGHT:
                    orientation = BubbleRelativeLayout.BubbleLegOrientation.LEFT;
                    break;
                case Gravity.TOP:
                    orientation = BubbleRelativeLayout.BubbleLegOrientation.BOTTOM;
                    break;
                case Gravity.BOTTOM:
                    orientation = BubbleRelativeLayout.BubbleLegOrientation.TOP;
            }

            int[] locations = new int[2];
            parent.getLocationOnScreen(locations);
            int x = locations[0] + offsetX;//窗口相对于父控件x坐标
            int y = locations[1] + offsetY;//相对于父控件y坐标

            //判断原窗口的gravity，得出子窗口的起始位置
            switch (gravity) {
                //父控件左侧
                case Gravity.LEFT:
                    // The popup's right edge meets the anchor's left edge, and its top sits at the
                    // anchor's vertical middle.
                    x = x - getMeasuredWidth();
                    y = y + parent.getMeasuredHeight() / 2;
                    break;

                //父控件右侧
                case Gravity.RIGHT:
                    x = x + parent.getMeasuredWidth();
                    y = y + parent.getMeasuredHeight() / 2;
                    break;

                //父控件顶部
                case Gravity.TOP:
                    // Centres the popup horizontally over the anchor, with its bottom edge at the
                    // anchor's top.
                    x = x + (parent.getMeasuredWidth() - getMeasuredWidth()) / 2;
                    y = y - getMeasureHeight();
                    break;
                case Gravity.BOTTOM:
                    x = x + (parent.getMeasuredWidth() - getMeasuredWidth()) / 2;
                    y = y + parent.getMeasuredHeight();
                    break;
                default:
                    break;
            }


            // For right overflow, take x=900, width 300 and screen 1080: the overflow is 120, so x
            // becomes 780. legOffset grows by 120 so the leg still points at the same screen spot.
            int totalWith = x + getMeasuredWidth();
            int screenWidth = this.getScreenWidth();
            if(totalWith > screenWidth) {
                int diff = totalWith - screenWidth;
                x -= diff;
                legOffset += diff;
            }

            // For left overflow, x=-40 lowers legOffset by 40 and pins x at 0.
            if(x < 0) {
                legOffset += x;
                x = 0;
            }

            this.bubbleView.setBubbleParams(orientation, legOffset);
            this.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
            // Passes the same window, anchor, gravity and coordinates to VdsAgent.showAtLocation.
            VdsAgent.showAtLocation(this, parent, Gravity.NO_GRAVITY, x, y);
        } else {
            this.dismiss();
        }

    }

    private void setWidthLimit(View measureContainer) {
        if(null != measureContainer) {
            int screenWidth = this.getScreenWidth();
            int limit = (int)(screenWidth * this.mLayoutPercent);
            // Zero specs are UNSPECIFIED, so this yields the content's natural, unconstrained
            // width.
            measureContainer.measure(0, 0);
            if(measureContainer.getMeasuredWidth() > limit) {
                ViewGroup.LayoutParams param = measureContainer.getLayoutParams();
                // A view that is not yet attached may have no layout params, so new ones are built
                // with the limit.
                if(null == param) {
                    param = new ViewGroup.LayoutParams(limit, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                param.width = limit;
                measureContainer.setLayoutParams(param);
                // AT_MOST lets the width shrink below the limit but never exceed it.
                measureContainer.measure(View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST), 0);
                measureContainer.postInvalidate();
            }
        }

    }

    /**
     * Re-applying the cap before reading means the height reflects the wrapped, capped width.
     */
    private int getMeasureHeight() {
        this.setWidthLimit(this.getContentView());
        return this.getContentView().getMeasuredHeight();
    }

    public int getMeasuredWidth() {
        this.setWidthLimit(this.getContentView());
        return this.getContentView().getMeasuredWidth();
    }

    private int getScreenWidth() {
        WindowManager manager = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);
        if(null != manager) {
            Point displayMetrics = new Point();
            manager.getDefaultDisplay().getSize(displayMetrics);
            return displayMetrics.x;
        } else {
            // Without a window manager the width is 0, so the limit becomes 0 and any popup with a
            // positive width is treated as overflowing on the right.
            return 0;
        }
    }
}
