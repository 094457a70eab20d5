package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.brief;

import android.content.Context;

import com.calnetor.irr.gongyong.comm.beans.response.AnalystInfoNetBean;
import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;

/**
 * Model of the analyst brief box: the analyst's basic info as the presenter received it, handed
 * to the view as a BriefBean.
 */
public class BriefModel extends BaseModel implements IBoxModelInterfaces.IBoxBeanModel<BriefBean> {

    private AnalystInfoNetBean.KMapExternalReportBasicInfo mBasicInfo;

    public BriefModel(Context context) {
        super(context);
    }

    void setBasicInfo(AnalystInfoNetBean.KMapExternalReportBasicInfo basicInfo) {
        mBasicInfo = basicInfo;
    }

    /** Null until the basic info has arrived. */
    @Override
    public BriefBean getBoxBean() {
        if (mBasicInfo == null) {
            return null;
        }
        return new BriefBean(String.valueOf(mBasicInfo.getId()), mBasicInfo.getAuthorName(), mBasicInfo.getPosition(),
                mBasicInfo.getEducation(), mBasicInfo.getOrganization(), mBasicInfo.getCertificate(), mBasicInfo.getEmail());
    }
}
