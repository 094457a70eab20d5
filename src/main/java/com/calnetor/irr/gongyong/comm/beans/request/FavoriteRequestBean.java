package com.calnetor.irr.gongyong.comm.beans.request;

/**
 * The body of an add-favorite request: the item's type and id.
 */
public class FavoriteRequestBean {
    private int type;
    private long objectId;

    public void setType(int type) {
        this.type = type;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }
}
