/*
 * Holds the position, a drag flag and the icon, text and button views of one editable stock-pool
 * row.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.edit;

import android.widget.ImageView;
import android.widget.TextView;

class StockPoolEditMode {
    /**
     * 元素位置
     */
    public int postion;
    /**                 * 初次可拖动状态                 */
    public boolean canDrag;
    public ImageView itemIconSelect;
    public TextView itemValueTxt;
    public TextView itemTitleTxt;
    public ImageView btnDrag;
    public ImageView btnTop;
}
