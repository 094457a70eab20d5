package com.calnetor.irr.gongyong.modules.relationmap;

import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.calnetor.irr.gongyong.modules.relationmap.search.RelationMapModel;
import com.calnetor.irr.gongyong.modules.relationmap.search.RelationMapService;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Sends the relation map's requests; each answer, parsed into a Result, reaches the callback
 * under its path.
 */
public class RelationMapRequestManager extends ProtoRequestManager<RelationMapService> {
    /** How many hints the ownership search asks for. */
    private static final int HINT_COUNT = 20;

    public RelationMapRequestManager() {
        super(RelationMapService.class);
    }

    /**
     * Searches companies by a part of their name; answers under "/whitelist/relationMap/searchHints".
     */
    public void sendSearchRequest(NetCallBack callBack, NetCallBack.InitService service, String fuzzyString,
                                  LifecycleProvider lifecycleProvider) {
        RelationMapModel model = new RelationMapModel(RelationMapService.class);
        start("/whitelist/relationMap/searchHints", callBack, service,
                model.observePb(model.getService().requestRelationMapSearchHints(
                        CommonConfig.INSTANCE.getAdventureSubUrl(), "company", fuzzyString, HINT_COUNT)),
                lifecycleProvider);
    }
}
