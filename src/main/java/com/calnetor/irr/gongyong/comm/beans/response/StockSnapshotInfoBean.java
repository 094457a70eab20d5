package com.calnetor.irr.gongyong.comm.beans.response;

import java.util.List;

/** The reply to a stock snapshot request: the snapshots of the stocks asked for. */
public class StockSnapshotInfoBean {

    private TickRTSnapshotList tickRTSnapshotList;

    public TickRTSnapshotList getTickRTSnapshotList() {
        return tickRTSnapshotList;
    }

    public static class TickRTSnapshotList {

        private List<TickRTSnapshot> tickRTSnapshot;

        public List<TickRTSnapshot> getTickRTSnapshot() {
            return tickRTSnapshot;
        }

        /** One stock's snapshot. */
        public static class TickRTSnapshot {
        }
    }
}
