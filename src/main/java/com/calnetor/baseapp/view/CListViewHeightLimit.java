/*
 * List view whose measured height can be capped by setting a maximum. A value of -1, the default,
 * leaves measuring to the normal ListView rules.
 */
package com.calnetor.baseapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CListViewHeightLimit extends ListView {

    private int maxHeight_ = -1;

    public CListViewHeightLimit(Context context){
        super(context);
    }

    public CListViewHeightLimit(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public CListViewHeightLimit(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    public int getMaxHeight() {
        return maxHeight_;
    }

    public void setMaxHeight(int maxHeight_) {
        this.maxHeight_ = maxHeight_;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        if(maxHeight_ > -1){
            // This replaces the parent's height spec entirely. With a maximum of 300, the list
            // sizes to its content but is never measured taller than 300 pixels.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight_, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }



}
