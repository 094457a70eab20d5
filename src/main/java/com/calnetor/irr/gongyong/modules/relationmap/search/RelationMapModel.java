/*
 * Network model for relation-map search hints. It sends the hint request through
 * RelationMapService and passes the result through observePb. It also pulls the hint list out of a
 * protobuf Result, treating an empty list the same as a missing one.
 */
package com.calnetor.irr.gongyong.modules.relationmap.search;

import com.calnetor.bdb.rrp.common.pb.bean.RelationMapProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.irr.gongyong.comm.mvp.BaseNetModel;

import io.reactivex.Observable;

public class RelationMapModel extends BaseNetModel<RelationMapService> implements IContract.ISearchModel {

    public RelationMapModel(Class<RelationMapService> serviceClass) {
        super(serviceClass);
    }

    @Override
    public Observable<ResultProto.Result> requestRelationMapSearchHints(String msgType, String name, int count) {
        // The service call receives the base address from CommonConfig ahead of the message type,
        // the search name and the requested count.
        return observePb(getService().requestRelationMapSearchHints(CommonConfig.INSTANCE.getAdventureSubUrl(), msgType, name, count));
    }

    /**
     * Returns null when the hint list is absent or has no items, so callers only need a null check
     * before reading hints.
     */
    public RelationMapProto.RelationMapHintList getRelationMapHintList(final ResultProto.Result result) {
        RelationMapProto.RelationMapHintList relationMapHintList = result.getRelationMapHintList();
        if (relationMapHintList == null
                || relationMapHintList.getHintItemList() == null
                || relationMapHintList.getHintItemList().size() <= 0) {
            return null;
        }
        return result.getRelationMapHintList();
    }
}
