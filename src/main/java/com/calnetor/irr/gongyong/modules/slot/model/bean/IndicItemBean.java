package com.calnetor.irr.gongyong.modules.slot.model.bean;

import android.graphics.drawable.Drawable;

/**
 * One row of a slot's indicator summary: the indicator's name with its colour mark, its latest
 * value and the icon of its change.
 */
public class IndicItemBean {
    private String indicName;
    private Drawable titleDraw;
    private String value;
    private Drawable changeDraw;

    public String getIndicName() {
        return indicName;
    }

    public void setIndicName(String indicName) {
        this.indicName = indicName;
    }

    public Drawable getTitleDraw() {
        return titleDraw;
    }

    public void setTitleDraw(Drawable titleDraw) {
        this.titleDraw = titleDraw;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Drawable getChangeDraw() {
        return changeDraw;
    }

    public void setChangeDraw(Drawable changeDraw) {
        this.changeDraw = changeDraw;
    }
}
