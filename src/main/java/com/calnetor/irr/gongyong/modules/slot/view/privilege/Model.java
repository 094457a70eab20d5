/*
 * Passed by Presenter into the indicator-source request. getSourceList returns null while
 * mSourceList is unset, and otherwise returns its list of entries.
 */
package com.calnetor.irr.gongyong.modules.slot.view.privilege;

import com.calnetor.bdb.rrp.common.pb.bean.PersonalDataCenterProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseNetModel;

import java.util.List;

class Model extends BaseNetModel {

    /**
     * 数据源信息列表
     */
    private PersonalDataCenterProto.UserIndicatorSourceInfo mSourceList;

    public List<PersonalDataCenterProto.UserIndicatorSource> getSourceList() {
        return mSourceList != null ? mSourceList.getInfosList() : null;
    }
}
