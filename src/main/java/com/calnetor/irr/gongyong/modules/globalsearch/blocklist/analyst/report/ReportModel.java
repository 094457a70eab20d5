package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.report;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The analyst report box: keeps the report search reply and turns each report into a cell of
 * title, publish day and organisation.
 */
public class ReportModel extends BaseModel implements IBoxModelInterfaces.IBoxListModel<ReportBean> {

    /** Filled by put() when the reply arrives. */
    private SearchResultDetailProto.SearchResultDetail mSearchResultDetail;

    public ReportModel(Context context) {
        super(context);
    }

    @Override
    public List<ReportBean> getInfoList() {
        if (mSearchResultDetail == null) {
            return null;
        }
        List<ReportBean> list = new ArrayList<>();
        for (SearchResultDetailProto.ExternalReportSearchResult result : mSearchResultDetail.getExternalReportSearchResultList()) {
            ReportBean bean = new ReportBean(result);
            List<StringBean> rows = new ArrayList<>();
            rows.add(new StringBean(result.getTitle()));
            rows.add(new StringBean(GlobalUtil.getDayFromTodayString(result.getPublishTimeStm(), false)));
            rows.add(new StringBean(result.getOrgName()));
            bean.setList(rows);
            list.add(bean);
        }
        return list;
    }

    @Override
    public boolean getMoreEnable() {
        return true;
    }

    @Override
    public String getTitle() {
        return getCellTitle();
    }
}
