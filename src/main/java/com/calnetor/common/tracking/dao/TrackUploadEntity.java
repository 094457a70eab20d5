/*
 * Holds one row of TRACK_UPLOAD_ENTITY plus two display strings. TrackUploadEntityDao creates it
 * with the no-argument constructor, fills the ten stored fields through the setters and binds them
 * back through the getters. requestTsStr and responseTsStr have no column there, so they are never
 * saved or loaded and stay null until something sets them. UploadRecordAdapter reads those two
 * strings along with uploadStatus and originalTrackInfo.
 */
package com.calnetor.common.tracking.dao;

/**
 * One upload of tracks and its outcome (greenDAO entity, table TRACK_UPLOAD_ENTITY), for the
 * debug screens. The two *TsStr texts are for display only and are not stored.
 */
public class TrackUploadEntity {

    /**
     * Null marks a record not yet inserted; the DAO sets it from the row id after an insert.
     */
    private Long id;
    private boolean isUploadNow;
    private long requestTs;
    private long responseTs;
    private String originalTrackInfo;
    /**
     * Stored as 1 or 0; UploadRecordAdapter picks its result suffix from it.
     */
    private boolean uploadStatus;
    private long preUploadTs;
    private int preCount;
    private long curUploadTs;
    private int curCount;

    /**
     * transient keeps these out of Java serialization, and the DAO maps no column to them.
     */
    private transient String requestTsStr;
    private transient String responseTsStr;

    public TrackUploadEntity() {
    }

    /**
     * The arguments follow the DAO's property order 0 to 9, id first; id may be null for a record
     * that has not been inserted yet.
     */
    public TrackUploadEntity(Long id, boolean isUploadNow, long requestTs, long responseTs,
                             String originalTrackInfo, boolean uploadStatus, long preUploadTs,
                             int preCount, long curUploadTs, int curCount) {
        this.id = id;
        this.isUploadNow = isUploadNow;
        this.requestTs = requestTs;
        this.responseTs = responseTs;
        this.originalTrackInfo = originalTrackInfo;
        this.uploadStatus = uploadStatus;
        this.preUploadTs = preUploadTs;
        this.preCount = preCount;
        this.curUploadTs = curUploadTs;
        this.curCount = curCount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsUploadNow() {
        return isUploadNow;
    }

    public void setIsUploadNow(boolean isUploadNow) {
        this.isUploadNow = isUploadNow;
    }

    public long getRequestTs() {
        return requestTs;
    }

    public void setRequestTs(long requestTs) {
        this.requestTs = requestTs;
    }

    public long getResponseTs() {
        return responseTs;
    }

    public void setResponseTs(long responseTs) {
        this.responseTs = responseTs;
    }

    public String getOriginalTrackInfo() {
        return originalTrackInfo;
    }

    public void setOriginalTrackInfo(String originalTrackInfo) {
        this.originalTrackInfo = originalTrackInfo;
    }

    public boolean getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(boolean uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public long getPreUploadTs() {
        return preUploadTs;
    }

    public void setPreUploadTs(long preUploadTs) {
        this.preUploadTs = preUploadTs;
    }

    public int getPreCount() {
        return preCount;
    }

    public void setPreCount(int preCount) {
        this.preCount = preCount;
    }

    public long getCurUploadTs() {
        return curUploadTs;
    }

    public void setCurUploadTs(long curUploadTs) {
        this.curUploadTs = curUploadTs;
    }

    public int getCurCount() {
        return curCount;
    }

    public void setCurCount(int curCount) {
        this.curCount = curCount;
    }

    public String getRequestTsStr() {
        return requestTsStr;
    }

    public void setRequestTsStr(String requestTsStr) {
        this.requestTsStr = requestTsStr;
    }

    public String getResponseTsStr() {
        return responseTsStr;
    }

    public void setResponseTsStr(String responseTsStr) {
        this.responseTsStr = responseTsStr;
    }
}
