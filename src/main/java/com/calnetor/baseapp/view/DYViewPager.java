/*
 * View pager that catches exceptions thrown by the superclass's touch handling and reports the
 * event as unhandled.
 */
package com.calnetor.baseapp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DYViewPager extends ViewPager {
    public DYViewPager(Context aContext){
        super(aContext);
    }

    public DYViewPager(Context aContext, AttributeSet aAttSet){
        super(aContext, aAttSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent aEvent){
        boolean ret = false;
        try{
            ret = super.onInterceptTouchEvent(aEvent);
        } catch (Exception aExp){
            ret = false;
        }
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent aEvent){
        boolean ret = false;
        // Unlike interception, only IllegalArgumentException is caught here; other exceptions
        // still propagate.
        try{
            ret = super.onTouchEvent(aEvent);
        } catch(IllegalArgumentException aExp){
            //do nothing
            ret = false;
        }
        return ret;
    }

}
