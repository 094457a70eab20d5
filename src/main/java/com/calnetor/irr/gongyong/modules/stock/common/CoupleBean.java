/*
 * Mutable pair of int positions, left and right, that start at 0 and 2 and change only through the
 * setters, which apply no range check.
 */
package com.calnetor.irr.gongyong.modules.stock.common;

public class CoupleBean {
    private int mLeftPosition = 0;
    private int mRightPosition = 2;

    public int getRightPosition() {
        return mRightPosition;
    }

    public void setRightPosition(int rightPosition) {
        this.mRightPosition = rightPosition;
    }

    public int getLeftPosition() {
        return mLeftPosition;
    }

    public void setLeftPosition(int leftPosition) {
        this.mLeftPosition = leftPosition;
    }
}
