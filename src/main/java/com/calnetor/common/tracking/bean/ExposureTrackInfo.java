package com.calnetor.common.tracking.bean;

import java.util.List;

/**
 * An exposure to track: module, page and tag ids (B_module_page_tag), a name, how long it was
 * shown and a JSON info. Ids left unset stay -1, which the tracking helper rejects.
 */
public class ExposureTrackInfo {

    private long moduleId = -1;
    private long pageId = -1;
    private long cTag;
    private String cName;
    private String info;
    private long timeSpent;
    private long timestamp;
    private List<String> params;
    private boolean needPostNow;

    public long getModuleId() {
        return moduleId;
    }

    public long getPageId() {
        return pageId;
    }

    public long getcTag() {
        return cTag;
    }

    /** The same as {@link #getcTag()}, under the name Kotlin callers read as cTag. */
    public long getCTag() {
        return cTag;
    }

    public String getcName() {
        return cName;
    }

    public String getInfo() {
        return info;
    }

    public long getTimeSpent() {
        return timeSpent;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<String> getParams() {
        return params;
    }

    public boolean isNeedPostNow() {
        return needPostNow;
    }

    public static class Builder {
        private final ExposureTrackInfo mInfo = new ExposureTrackInfo();

        public Builder setModuleId(long moduleId) {
            mInfo.moduleId = moduleId;
            return this;
        }

        public Builder setPageId(long pageId) {
            mInfo.pageId = pageId;
            return this;
        }

        public Builder setcTag(long cTag) {
            mInfo.cTag = cTag;
            return this;
        }

        public Builder setcName(String cName) {
            mInfo.cName = cName;
            return this;
        }

        public Builder setInfo(String info) {
            mInfo.info = info;
            return this;
        }

        public Builder setTimeSpent(long timeSpent) {
            mInfo.timeSpent = timeSpent;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            mInfo.timestamp = timestamp;
            return this;
        }

        public Builder setNeedPostNow(boolean needPostNow) {
            mInfo.needPostNow = needPostNow;
            return this;
        }

        public ExposureTrackInfo build() {
            return mInfo;
        }
    }
}
