package com.calnetor.irr.gongyong.modules.user.model;

import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;

/**
 * The answer to an upload of operation records (stock changes, page and click records).
 */
public class OperationBean extends BaseBean {

    /** Whether the server took the records. */
    public boolean isSuccess() {
        return code == 1;
    }
}
