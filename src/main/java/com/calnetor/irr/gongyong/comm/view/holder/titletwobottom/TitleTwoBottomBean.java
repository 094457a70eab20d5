/*
 * Holds the title and the two bottom-line texts shown by a list row. Each field starts as an empty
 * string, and each setter returns the same bean so calls can be chained.
 */
package com.calnetor.irr.gongyong.comm.view.holder.titletwobottom;

public class TitleTwoBottomBean {
    private String title = "";
    private String bottomLeft = "";
    private String bottomRight = "";

    public String getTitle() {
        return title;
    }

    public TitleTwoBottomBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getBottomLeft() {
        return bottomLeft;
    }

    public TitleTwoBottomBean setBottomLeft(String bottomLeft) {
        this.bottomLeft = bottomLeft;
        return this;
    }

    public String getBottomRight() {
        return bottomRight;
    }

    public TitleTwoBottomBean setBottomRight(String bottomRight) {
        this.bottomRight = bottomRight;
        return this;
    }
}
