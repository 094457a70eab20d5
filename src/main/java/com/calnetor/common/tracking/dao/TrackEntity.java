package com.calnetor.common.tracking.dao;

/**
 * One stored track (greenDAO entity, table TRACK_ENTITY). eventId: 1 page, 2 click, 3 exposure.
 * uploadStatusBit: bit 1 stored for upload, bit 2 uploaded.
 */
public class TrackEntity {

    private Long id;
    private int eventId;
    private long timestamp;
    private long moduleId;
    private long pageId;
    private int pLevel;
    private long timeSpent;
    private String cName;
    private long cTag;
    private String info;
    private boolean needPostNow;
    private long nxMId = -1;
    private long nxPId = -1;
    private String param1;
    private String param2;
    private String param3;
    private boolean isUploading;
    private int uploadStatusBit;

    public TrackEntity() {
    }

    public TrackEntity(Long id, int eventId, long timestamp, long moduleId, long pageId, int pLevel,
                       long timeSpent, String cName, long cTag, String info, boolean needPostNow,
                       long nxMId, long nxPId, String param1, String param2, String param3,
                       boolean isUploading, int uploadStatusBit) {
        this.id = id;
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.moduleId = moduleId;
        this.pageId = pageId;
        this.pLevel = pLevel;
        this.timeSpent = timeSpent;
        this.cName = cName;
        this.cTag = cTag;
        this.info = info;
        this.needPostNow = needPostNow;
        this.nxMId = nxMId;
        this.nxPId = nxPId;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.isUploading = isUploading;
        this.uploadStatusBit = uploadStatusBit;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getModuleId() {
        return moduleId;
    }

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public long getPageId() {
        return pageId;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    public int getPLevel() {
        return pLevel;
    }

    public void setPLevel(int pLevel) {
        this.pLevel = pLevel;
    }

    public long getTimeSpent() {
        return timeSpent;
    }

    public void setTimeSpent(long timeSpent) {
        this.timeSpent = timeSpent;
    }

    public String getCName() {
        return cName;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public long getCTag() {
        return cTag;
    }

    public void setCTag(long cTag) {
        this.cTag = cTag;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isNeedPostNow() {
        return needPostNow;
    }

    public boolean getNeedPostNow() {
        return needPostNow;
    }

    public void setNeedPostNow(boolean needPostNow) {
        this.needPostNow = needPostNow;
    }

    public long getNxMId() {
        return nxMId;
    }

    public void setNxMId(long nxMId) {
        this.nxMId = nxMId;
    }

    public long getNxPId() {
        return nxPId;
    }

    public void setNxPId(long nxPId) {
        this.nxPId = nxPId;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public boolean getIsUploading() {
        return isUploading;
    }

    public void setIsUploading(boolean isUploading) {
        this.isUploading = isUploading;
    }

    public int getUploadStatusBit() {
        return uploadStatusBit;
    }

    public void setUploadStatusBit(int uploadStatusBit) {
        this.uploadStatusBit = uploadStatusBit;
    }
}
