package com.calnetor.irr.gongyong.modules.relationmap.search.ownership;

import com.calnetor.bdb.rrp.common.pb.bean.RelationMapProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

/**
 * Holds the ownership search's answer, the hint list, once the request has stored it.
 */
class OwnershipModel extends BaseBusinessProcess implements IContract.IOwnershipSearchModel {
    private RelationMapProto.RelationMapHintList mRelationMapHintList;

    @Override
    public RelationMapProto.RelationMapHintList getRelationMapListInfo() {
        return mRelationMapHintList;
    }

    @Override
    public BaseBusinessProcess initService() {
        return this;
    }
}
