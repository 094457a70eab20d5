package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.officialaccount;

import android.content.Context;

import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;

import java.util.List;

/**
 * The official account box: the articles the presenter fetched; "more" opens the full list.
 */
public class OfficialAccountModel extends BaseModel implements IBoxModelInterfaces.IBoxListModel<OfficialAccountBean> {

    /** Set by the presenter when its request returns. */
    List<OfficialAccountBean> mInfoList;

    public OfficialAccountModel(Context context) {
        super(context);
    }

    @Override
    public List<OfficialAccountBean> getInfoList() {
        return mInfoList;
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
