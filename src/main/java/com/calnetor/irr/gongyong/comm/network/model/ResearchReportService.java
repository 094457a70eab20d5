/*
 * Carries a research report list and a set of external report infos as a BaseBusinessProcess
 * subclass. No constructor or setter here assigns them, so each getter returns its field as held,
 * which is null until it is set.
 */
package com.calnetor.irr.gongyong.comm.network.model;

import com.calnetor.bdb.rrp.common.pb.bean.ExternalReportInfosProto;
import com.calnetor.bdb.rrp.common.pb.bean.ReportListProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

public class ResearchReportService extends BaseBusinessProcess {
    private ReportListProto.ReportList mReportList;
    private ExternalReportInfosProto.ExternalReportInfos mExternalReportInfos;

    public ReportListProto.ReportList getReportList() {
        return mReportList;
    }

    public ExternalReportInfosProto.ExternalReportInfos getExternalReportInfos() {
        return mExternalReportInfos;
    }
}
