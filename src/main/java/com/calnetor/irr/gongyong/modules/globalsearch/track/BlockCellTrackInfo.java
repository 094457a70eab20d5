package com.calnetor.irr.gongyong.modules.globalsearch.track;

/**
 * Tracking info of one result row: its position in the box, the item's id and the search's request id.
 */
public class BlockCellTrackInfo {
    private final int mPosition;
    private final String mId;
    private final String mRequestId;

    public BlockCellTrackInfo(int position, String id, String requestId) {
        mPosition = position;
        mId = id;
        mRequestId = requestId;
    }

    public int getPosition() {
        return mPosition;
    }

    public String getId() {
        return mId;
    }

    public String getRequestId() {
        return mRequestId;
    }
}
