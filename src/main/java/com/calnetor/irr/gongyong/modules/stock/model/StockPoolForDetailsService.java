package com.calnetor.irr.gongyong.modules.stock.model;

import com.calnetor.bdb.rrp.common.pb.bean.FdmtReportProto;
import com.calnetor.bdb.rrp.common.pb.bean.InformationProto;
import com.calnetor.bdb.rrp.common.pb.bean.StockStreamlineInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the parsed replies of the stock detail requests (snapshots, base info, articles, finance
 * report) and hands itself back as the InitService target. Each getter returns null until its
 * reply has arrived, except the list getters, which give an empty list.
 */
public class StockPoolForDetailsService extends BaseBusinessProcess implements NetCallBack.InitService {

    private TickRTSnapshotProto.TickRTSnapshotList mTickRTSnapshotList;
    private StockStreamlineInfoProto.StockStreamlineInfo mStockStreamlineInfo;
    private InformationProto.InformationList mInformationList;
    private FdmtReportProto.FdmtReport mFdmtReport;

    public TickRTSnapshotProto.TickRTSnapshotList getTickerRTSnapshotList() {
        return mTickRTSnapshotList;
    }

    public List<TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot> getTickRTSnapshotList() {
        return mTickRTSnapshotList != null ? mTickRTSnapshotList.getTickRTSnapshotList() : new ArrayList<>();
    }

    public StockStreamlineInfoProto.StockStreamlineInfo getStockStreamlineInfo() {
        return mStockStreamlineInfo;
    }

    public List<InformationProto.InformationList.Information> getInformationList() {
        return mInformationList != null ? mInformationList.getInformationList() : new ArrayList<>();
    }

    /** The server's total count of articles, not the size of the current page. */
    public int getCount() {
        return mInformationList != null ? mInformationList.getCount() : 0;
    }

    public FdmtReportProto.FdmtReport getFdmtReport() {
        return mFdmtReport;
    }

    @Override
    public BaseBusinessProcess initService() {
        return this;
    }
}
