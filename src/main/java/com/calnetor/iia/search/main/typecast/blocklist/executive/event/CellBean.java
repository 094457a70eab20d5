package com.calnetor.iia.search.main.typecast.blocklist.executive.event;

import com.calnetor.iia.search.main.typecast.common.holder.titlelist.TitleListBean;

/**
 * The events of one person (by name and ticker), a row per event.
 */
class CellBean extends TitleListBean {
    private String mediaName;
    private String ticker;

    public String getMediaName() {
        return mediaName;
    }

    public String getTicker() {
        return ticker;
    }
}
