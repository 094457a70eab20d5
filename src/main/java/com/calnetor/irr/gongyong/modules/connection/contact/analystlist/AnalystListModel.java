/*
 * The network model that the presenter passes as the InitService of its requests and later reads
 * for analyst info. getAnalystInfo returns whatever mAnalystInfo holds, which is null until it is
 * assigned.
 */
package com.calnetor.irr.gongyong.modules.connection.contact.analystlist;

import com.calnetor.bdb.rrp.common.pb.bean.AnalystInfoProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseNetModel;

public class AnalystListModel extends BaseNetModel implements IContract.IModel {
    private AnalystInfoProto.AnalystInfo mAnalystInfo;

    @Override
    public AnalystInfoProto.AnalystInfo getAnalystInfo() {
        return mAnalystInfo;
    }

}
