package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.viewpoint;

import android.content.Context;

import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;

import java.util.List;

/**
 * The viewpoint box: the viewpoints the presenter fetched.
 */
public class ViewpointModel extends BaseModel implements IBoxModelInterfaces.IBoxListModel<ViewpointBean> {

    /** Set by the presenter when its request returns. */
    List<ViewpointBean> mInfoList;

    public ViewpointModel(Context context) {
        super(context);
    }

    @Override
    public List<ViewpointBean> getInfoList() {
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
