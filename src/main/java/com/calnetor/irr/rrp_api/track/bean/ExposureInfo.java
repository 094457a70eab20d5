/*
 * Carries one exposure event to the tracking service: module, page and tag ids, a name and an info
 * string, each set through its setter.
 */
package com.calnetor.irr.rrp_api.track.bean;

/**
 * An exposure to track: module, page and tag ids, a name and a JSON info.
 */
public class ExposureInfo {
    /**
     * moduleId and pageId start at -1 so unset ids read -1. cTag starts at 0, and cName and info
     * start at null.
     */
    private long moduleId = -1;
    private long pageId = -1;
    private long cTag;
    private String cName;
    private String info;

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

    public long getcTag() {
        return cTag;
    }

    public void setcTag(long cTag) {
        this.cTag = cTag;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
