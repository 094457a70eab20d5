/*
 * Title-list holder bean with an added hot flag that defaults to false and is read through isHot
 * and set through setHot.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import com.calnetor.irr.gongyong.comm.model.bean.BaseTitleListViewHoldBean;

public class MediaWorksBean extends BaseTitleListViewHoldBean {

    private boolean isHot = false;

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }
}
