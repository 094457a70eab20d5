/*
 * Holds a View together with the Context used to build it. The view can come from a layout
 * resource, inflated through the static create factory, a constructor or setContentView, or an
 * existing view can be attached directly.
 */
package com.calnetor.baseapp.view;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

public class BaseLayoutView {

    private View mLayoutView;
    protected Context mContext;
    public static BaseLayoutView create(Context context, int layoutResID){
        BaseLayoutView aLayoutView = new BaseLayoutView(context);
        aLayoutView.setContentView(layoutResID);
        return aLayoutView;
    }
    public BaseLayoutView(Context context){
        mContext = context;
    }

    public BaseLayoutView(Context context, @LayoutRes int layoutResID) {
        mContext = context;
        this.setContentView(layoutResID);
    }

    public BaseLayoutView(Context context, View contentView){
        mContext = context;
        setLayoutView(contentView);
    }

    public View getLayoutView(){
        return mLayoutView;
    }

    public void setLayoutView(View layoutView){
        mLayoutView = layoutView;
    }

    public void setContentView(@LayoutRes int layoutResID){
        if(mContext != null) {
            // Inflates with no parent, so the layout parameters on the XML root are not applied.
            // With a null context the previous view, if any, is kept.
            mLayoutView = (View) View.inflate(mContext, layoutResID, null);
        }
    }

}
