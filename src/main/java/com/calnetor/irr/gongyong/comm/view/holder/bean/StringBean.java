/*
 * Holds one text item and its display options: visibility, bold, color, left and right icon
 * resources and a clickable flag. Most setters return this for chaining, while setClickable and
 * setRightRes return nothing. Each constructor passes the text to the base class and also keeps
 * its own copy.
 */
package com.calnetor.irr.gongyong.comm.view.holder.bean;

import android.view.View;

@Deprecated
public class StringBean extends com.calnetor.baseapp.view.holder.bean.StringBean {
    // The base StringBean declares the same field names; transient keeps them out of JSON (withObject), where they would clash.
    private transient final CharSequence content;
    /**
     * Defaults to VISIBLE, so StringListHolder styles a new bean unless setVisible changes it.
     */
    private transient int visible = View.VISIBLE;
    private transient boolean isBold;
    /**
     * Zero for color and for leftRes means unset, matching the zero checks in StringListHolder.
     */
    private transient int color;
    private transient int leftRes = 0;
    private transient int rightRes = 0;
    private transient boolean isClickable = false;

    /**
     * The shorter constructors leave color at 0 and bold and clickable off.
     */
    public StringBean(final CharSequence content) {
        super(content);
        this.content = content;
    }

    public StringBean(final CharSequence content, final int color) {
        super(content);
        this.content = content;
        this.color = color;
    }

    public StringBean(final CharSequence content, final int color, final boolean isBold) {
        super(content);
        this.content = content;
        this.color = color;
        this.isBold = isBold;
    }

    public StringBean(final CharSequence content, final int color, final boolean isBold, final boolean isClickable) {
        super(content);
        this.content = content;
        this.color = color;
        this.isBold = isBold;
        this.isClickable = isClickable;
    }

    public CharSequence getContent() {
        return content;
    }

    public boolean isBold() {
        return isBold;
    }

    public StringBean setBold(final boolean isBold) {
        this.isBold = isBold;
        return this;
    }

    public int getColor() {
        return color;
    }

    public StringBean setColor(final int color) {
        this.color = color;
        return this;
    }

    public int getVisible() {
        return visible;
    }

    public StringBean setVisible(final int visible) {
        this.visible = visible;
        return this;
    }

    public int getLeftRes() {
        return leftRes;
    }

    public StringBean setLeftRes(final int leftRes) {
        this.leftRes = leftRes;
        return this;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(final boolean clickable) {
        isClickable = clickable;
    }

    public int getRightRes() {
        return rightRes;
    }

    public void setRightRes(final int rightRes) {
        this.rightRes = rightRes;
    }
}
