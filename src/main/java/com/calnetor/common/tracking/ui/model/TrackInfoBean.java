/*
 * Carries one track row for TrackListAdapter, which prints trackId, trackName and trackInfo and
 * turns uploadStatus into a label.
 */
package com.calnetor.common.tracking.ui.model;

/**
 * One track as the debug screens list it.
 */
public class TrackInfoBean {

    /**
     * Boxed, so it may be null.
     */
    private Long dbId;
    private String trackId;
    private String trackName;
    private String trackInfo;
    /**
     * Read as bit flags: the bit of value 2 outranks the bit of value 1, and 0 means neither bit
     * is set; see TrackListAdapter.
     */
    private int uploadStatus;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getTrackName() {
        return trackName;
    }

    public void setTrackName(String trackName) {
        this.trackName = trackName;
    }

    public String getTrackInfo() {
        return trackInfo;
    }

    public void setTrackInfo(String trackInfo) {
        this.trackInfo = trackInfo;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
