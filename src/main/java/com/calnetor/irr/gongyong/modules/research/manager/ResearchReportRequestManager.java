/*
 * Builds and sends the paged request for the research report list. getResearchReportRequest turns
 * its paging, filter, date and sort arguments into a string map through getParamMap. It passes
 * that map to the AppService report-list call against the mobile base URL, then hands the call to
 * the inherited start() under the "/reports" path with the caller's callback and lifecycle
 * provider. getParamMap picks the report type and fills in a default date range when none is
 * given. It adds paging values and builds an optional "order" value from the two sort flags.
 */
package com.calnetor.irr.gongyong.modules.research.manager;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.calnetor.irr.gongyong.comm.model.time.AppTimeManager;
import com.calnetor.irr.gongyong.utils.monthdate.DateModel;
import com.calnetor.irr.gongyong.utils.monthdate.DateTools;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;

/**
 * Typed on AppService, so getService() returns the AppService proxy that getResearchReportList is
 * called on.
 */
public class ResearchReportRequestManager extends ProtoRequestManager<AppService> {
    public ResearchReportRequestManager() {
        super(AppService.class);
    }

    public void getResearchReportRequest(NetCallBack netCallBack,
                                         NetCallBack.InitService baseService,
                                         int pageType,
                                         int timeSort,
                                         int importSort,
                                         int pageNow,
                                         int pageSize,
                                         DateModel beginModel,
                                         DateModel endModel,
                                         LifecycleProvider lifecycleProvider) {
        // The service call is built here and passed to start(), which drives it with the callback,
        // init service and lifecycle provider.
        start("/reports", netCallBack, baseService,
                getService().getReSearchReportList(Config.ConfigUrlType.MOBILE.getUrl(),getParamMap(pageType,timeSort,importSort,pageNow,pageSize,beginModel,endModel)),lifecycleProvider);
    }

    /**
     * Any pageType other than 0 or 1 leaves out both "type" and the date keys, because beginDate
     * and endDate then stay null.
     */
    private HashMap<String, String> getParamMap(int pageType,
                                                int timeSort,
                                                int importSort,
                                                int pageNow,
                                                int pageSize,
                                                DateModel beginModel,
                                                DateModel endModel) {
        HashMap<String, String> map = new HashMap<>();
        // 1:代表内部报告，0：代表全部报告
        String beginDate = null;
        String endDate = null;
        if (pageType == 0) {
            map.put("type", "user");
            // With no dates chosen, the user list spans from a fixed early date up to the server's
            // current day. Server time is used rather than the device clock.
            if (beginModel == null && endModel == null) {
                DateModel nowDate = DateTools.getDataModeByTimestamp(AppTimeManager.INSTANCE.getServerTimeStamp());
                beginDate = "19800101";
                endDate = nowDate.getDateStr();
            } else if (beginModel != null && endModel != null) {
                beginDate = beginModel.getDateStr();
                endDate = endModel.getDateStr();
            } else if (beginModel != null) {
                beginDate = beginModel.getDateStr();
                endDate = beginModel.getDateStr();
            } else if (endModel != null) {
                beginDate = endModel.getDateStr();
                endDate = endModel.getDateStr();
            }
        } else if (pageType == 1) {
            map.put("type", "internal");
            // The internal list defaults to a shorter window: from the date DateTools gives at an
            // offset of -14 from the server's today, through today.
            if (beginModel == null && endModel == null) {
                DateModel nowDate = DateTools.getDataModeByTimestamp(AppTimeManager.INSTANCE.getServerTimeStamp());
                DateModel beforDate = DateTools.getDataModeByOffset(nowDate, -14);
                beginDate = beforDate.getDateStr();
                endDate = nowDate.getDateStr();
            } else if (beginModel != null && endModel != null) {
                beginDate = beginModel.getDateStr();
                endDate = endModel.getDateStr();
            } else if (beginModel != null) {
                beginDate = beginModel.getDateStr();
                endDate = beginModel.getDateStr();
            } else if (endModel != null) {
                beginDate = endModel.getDateStr();
                endDate = endModel.getDateStr();
            }
        }
        map.put("pageNow", String.valueOf(pageNow));
        map.put("pageSize", String.valueOf(pageSize));
        // 日期区间选择
        if (beginDate != null && endDate != null) {
            map.put("beginDate", beginDate);
            map.put("endDate", endDate);
        }
        // Sort codes: 0 means no sort, 1 means "asc" and 2 means "desc". With timeSort=2 and
        // importSort=1, the order is "update_time:desc,priority:asc", so update time comes first.
        String tempOrder = "";
        String timeStr = null;
        String importStr = null;
        // 时间排序
        if (timeSort == 1) {
            timeStr = "asc";
        } else if (timeSort == 2) {
            timeStr = "desc";
        }
        if (timeStr != null) {
            tempOrder += "update_time:" + timeStr + ",";
        }
        if (importSort == 1) {
            importStr = "asc";
        } else if (importSort == 2) {
            importStr = "desc";
        }
        if (importStr != null) {
            tempOrder += "priority:" + importStr;
        }
        // "order" is sent only when at least one sort flag is non-zero.
        if (timeSort != 0 || importSort != 0) {
            map.put("order", tempOrder);
        }
        return map;
    }

}
