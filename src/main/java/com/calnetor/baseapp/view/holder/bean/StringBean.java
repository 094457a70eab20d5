/*
 * Describes one piece of cell text with its color, bold flag, visibility value, optional left and
 * right drawables and a clickable flag; most setters return the same object for chaining.
 */
package com.calnetor.baseapp.view.holder.bean;

import android.support.annotation.DrawableRes;

public class StringBean {
    private CharSequence content;
    private int color;
    private boolean isBold;
    /**
     * Stored and returned as given; nothing in this class interprets the value.
     */
    private int visible = 0;
    /**
     * Both drawable ids stay 0 until a drawable is set.
     */
    @DrawableRes
    private int leftRes = 0;
    @DrawableRes
    private int rightRes = 0;
    private boolean isClickable = false;

    /**
     * Constructors that take fewer arguments leave color at 0 and the bold and clickable flags
     * false.
     */
    public StringBean(CharSequence content) {
        this.content = content;
    }

    public StringBean(CharSequence content, int color) {
        this.content = content;
        this.color = color;
    }

    public StringBean(CharSequence content, int color, boolean isBold) {
        this.content = content;
        this.color = color;
        this.isBold = isBold;
    }

    public StringBean(CharSequence content, int color, boolean isBold, boolean isClickable) {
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

    public StringBean setBold(boolean bold) {
        isBold = bold;
        return this;
    }

    public int getColor() {
        return color;
    }

    public StringBean setColor(int color) {
        this.color = color;
        return this;
    }

    public int getVisible() {
        return visible;
    }

    public StringBean setVisible(int visible) {
        this.visible = visible;
        return this;
    }

    public int getLeftRes() {
        return leftRes;
    }

    public StringBean setLeftRes(@DrawableRes int leftRes) {
        this.leftRes = leftRes;
        return this;
    }

    public boolean isClickable() {
        return isClickable;
    }

    /**
     * Returns void, unlike setBold, setColor, setVisible and setLeftRes, so it cannot sit inside a
     * chain of calls; setRightRes below is the same.
     */
    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    public int getRightRes() {
        return rightRes;
    }

    public void setRightRes(int rightRes) {
        this.rightRes = rightRes;
    }
}
