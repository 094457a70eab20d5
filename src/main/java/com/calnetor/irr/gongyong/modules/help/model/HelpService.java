/*
 * Holds the parsed help list and help detail for callers.
 */
package com.calnetor.irr.gongyong.modules.help.model;

import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

public class HelpService extends BaseBusinessProcess {
    private HelpListBean mHelpList;
    private HelpDetailBean mHelpItem;

    public HelpListBean getHelpList() {
        // A fresh empty bean is returned but not stored, so each call while unset gives a new
        // instance.
        if (mHelpList == null) {
            return new HelpListBean();
        }
        return mHelpList;
    }

    public HelpDetailBean getHelpItem() {
        if (mHelpItem == null) {
            return new HelpDetailBean();
        }
        return mHelpItem;
    }
}
