/*
 * Grid cell data built from a title, with an added canJump flag that is false until set.
 */
package com.calnetor.irr.gongyong.modules.news.personal.bean;

import com.calnetor.baseapp.view.recyclerview.BaseTitleGridRecyclerViewWrapper;

public class ExGridBean extends BaseTitleGridRecyclerViewWrapper.GridBean{

    public ExGridBean(String title) {
        super(title);
    }

    private boolean canJump = false;

    public boolean isCanJump() {
        return canJump;
    }

    public void setCanJump(boolean canJump) {
        this.canJump = canJump;
    }
}
