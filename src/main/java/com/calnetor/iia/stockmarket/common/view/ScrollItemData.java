package com.calnetor.iia.stockmarket.common.view;

import android.view.Gravity;

import com.calnetor.common_utils.sys.ScreenUtils;

/**
 * One cell of a {@link ScrollTopHeaderView} row: its text and colour (0 for the header's), width
 * (80dp unless set) and gravity (right unless set).
 */
public class ScrollItemData {
    private final String itemText;
    private final int itemColor;
    private int itemWidth = ScreenUtils.dp2px(80);
    private int gravity = Gravity.RIGHT;

    public ScrollItemData(String itemText, int itemColor) {
        this.itemText = itemText;
        this.itemColor = itemColor;
    }

    public ScrollItemData setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        return this;
    }

    public ScrollItemData setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public String getItemText() {
        return itemText;
    }

    public int getItemColor() {
        return itemColor;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getGravity() {
        return gravity;
    }
}
