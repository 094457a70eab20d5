package com.calnetor.baseapp.view;

import android.view.View;

/**
 * Callback for a click on a single list item.
 */
public interface OnItemClickListener<DATA> {
    /**
     * @param tag 被点击的控件
     * @param itemData 该item数据本身
     * @param position 数据所处集合的下标
     */
    public void onItemClicked(View tag, DATA itemData,int position);
}
