/*
 * Holds a snapshot list and returns its first entry as the latest, or null while no list is held
 * or the list serializes to zero bytes.
 */
package com.calnetor.irr.gongyong.modules.selfstock.model;

import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

public class TickerStreamLineService extends BaseBusinessProcess {

    private TickRTSnapshotProto.TickRTSnapshotList mTickerStreamLineList;

    public TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot getLatestTickerStreamLineData() {
        return (mTickerStreamLineList != null && mTickerStreamLineList.getSerializedSize() > 0) ?
                mTickerStreamLineList.getTickRTSnapshot(0) : null;
    }

}
