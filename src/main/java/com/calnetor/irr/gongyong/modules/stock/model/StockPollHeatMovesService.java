/*
 * Holds the social heat items and the real-time price snapshots for several stocks. Both getters
 * return a new empty list when their message is null, never null, so callers can iterate without a
 * null check.
 */
package com.calnetor.irr.gongyong.modules.stock.model;

import com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto;
import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票heat-moves，多条
 */
public class StockPollHeatMovesService extends BaseBusinessProcess {


    private StockSocialInfoItemProto.StockSocialInfoList infoItem;
    private TickRTSnapshotProto.TickRTSnapshotList tickRTSnapshotService;

    /**
     * Returns the repeated social info items, or a fresh empty list when nothing is held.
     */
    public List<StockSocialInfoItemProto.StockSocialInfoItem> getHeatmovesList() {
        if (infoItem != null) {
            return infoItem.getStockSocialInfoItemList();
        }
        return new ArrayList<>();
    }

    /**
     * Returns the snapshot list, with the same empty-list fallback as the heat list.
     */
    public List<TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot> getStockPriceList() {
        if (tickRTSnapshotService != null) {
            return tickRTSnapshotService.getTickRTSnapshotList();
        }
        return new ArrayList<>();
    }
}
