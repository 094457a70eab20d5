/*
 * Carries one click event to the tracking service: module, page and click ids, a name and an info
 * string, each set through its setter.
 */
package com.calnetor.irr.rrp_api.track.bean;

/**
 * A click to track: module, page and click ids, a name and a JSON info.
 */
public class ClickInfo {
    /**
     * moduleId and pageId start at -1, so ids that were never set read -1 rather than 0. clickId
     * starts at 0.
     */
    private long moduleId = -1;
    private long pageId = -1;
    private long clickId;
    private String name;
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
}
