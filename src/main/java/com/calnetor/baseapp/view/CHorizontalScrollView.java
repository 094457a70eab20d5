/*
 * Horizontal scroll view whose touch scrolling can be switched off. It passes every scroll offset
 * change to an optional listener. It also fires its click listener itself when a touch is released
 * within 10 pixels horizontally of where it went down. setOnClickListener keeps its own copy of
 * the listener so that onTouchEvent can call it after handing the event to the superclass.
 */
package com.calnetor.baseapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class CHorizontalScrollView extends HorizontalScrollView {

    public CHorizontalScrollView(Context aContext){
        super(aContext);
    }

    public CHorizontalScrollView(Context aContext, AttributeSet aAttrSet){
        super(aContext, aAttrSet);
    }

    public CHorizontalScrollView(Context aContext, AttributeSet aAttrSet, int aDefStyle){
        super(aContext, aAttrSet, aDefStyle);
    }

    /**
     * When this is false, onTouchEvent returns false without passing the event on, so the view
     * neither scrolls by touch nor reports clicks.
     */
    public void setScrollEnable(boolean aEnable){
        isScrollEnable_ = aEnable;
    }

    @Override
    protected void onScrollChanged(int aNewX, int aNewY, int aOldX, int aOldY){
        super.onScrollChanged(aNewX, aNewY, aOldX, aOldY);
        if(listener_ != null){
            listener_.onScrollChanged(this, aNewX, aNewY, aOldX, aOldY);
        }
    }

    private boolean isScrollEnable_ = true;
    private View.OnClickListener onClickListener_;

    @Override
    public void setOnClickListener(View.OnClickListener aListener){
        super.setOnClickListener(aListener);
        onClickListener_ = aListener;
    }

    private float moveX_;

    @Override
    public boolean onTouchEvent(MotionEvent aEvent){
        boolean ret = false;
        if(isScrollEnable_){
            ret = super.onTouchEvent(aEvent);
            switch(aEvent.getAction()){
                case MotionEvent.ACTION_DOWN:
                    moveX_ = aEvent.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    // a release close to the press point counts as a click
                    float space = moveX_ - aEvent.getX();
                    // Only the x axis is compared. For example, a press at x=100 and a release at
                    // x=93 gives space 7, which counts as a click; a release at x=88 gives 12,
                    // which does not.
                    if(Math.abs(space) < 10.0f){
                        if(onClickListener_ != null){
                            onClickListener_.onClick(this);
                        }
                    }
                default:
                    break;
            }
        }
        return ret;
    }

    private HorizontalScrollViewChangedListener listener_;

    public void setOnScrollViewChangedListener(HorizontalScrollViewChangedListener aListener){
        listener_ = aListener;
    }

    public static interface HorizontalScrollViewChangedListener{
        public void onScrollChanged(HorizontalScrollView aScrollView, int aNewX, int aNewY, int aOldX, int aOldY);
    }


}
