package com.calnetor.common.tracking.bean;

import java.util.List;

/**
 * A click to track: module, page and click ids (C_module_page_click), a name and a JSON info.
 * Ids left unset stay -1, which the tracking helper rejects.
 */
public class ClickTrackInfo {

    private long moduleId = -1;
    private long pageId = -1;
    private long clickId;
    private String name;
    private String info;
    private long nextModuleId = -1;
    private long nextPageId = -1;
    private List<String> params;
    private boolean needPostNow;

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

    public long getClickId() {
        return clickId;
    }

    public void setClickId(long clickId) {
        this.clickId = clickId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public long getNextModuleId() {
        return nextModuleId;
    }

    public long getNextPageId() {
        return nextPageId;
    }

    public List<String> getParams() {
        return params;
    }

    public boolean isNeedPostNow() {
        return needPostNow;
    }

    public void setNeedPostNow(boolean needPostNow) {
        this.needPostNow = needPostNow;
    }

    public static class Builder {
        private final ClickTrackInfo mInfo = new ClickTrackInfo();

        public Builder setModuleId(long moduleId) {
            mInfo.moduleId = moduleId;
            return this;
        }

        public Builder setPageId(long pageId) {
            mInfo.pageId = pageId;
            return this;
        }

        public Builder setClickId(long clickId) {
            mInfo.clickId = clickId;
            return this;
        }

        public Builder setName(String name) {
            mInfo.name = name;
            return this;
        }

        public Builder setInfo(String info) {
            mInfo.info = info;
            return this;
        }

        public Builder setNeedPostNow(boolean needPostNow) {
            mInfo.needPostNow = needPostNow;
            return this;
        }

        public ClickTrackInfo build() {
            return mInfo;
        }
    }
}
