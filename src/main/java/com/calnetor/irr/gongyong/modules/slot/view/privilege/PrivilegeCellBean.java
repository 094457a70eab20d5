/*
 * Holds one list row. It keeps the source, which ViewHolder sets as the tag on the name text, and
 * the row click listener. Its PrivilegeStringBean columns are added through the inherited add.
 */
package com.calnetor.irr.gongyong.modules.slot.view.privilege;

import android.view.View;

import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.bdb.rrp.common.pb.bean.PersonalDataCenterProto;

class PrivilegeCellBean extends CellBean<PrivilegeStringBean> {
    PersonalDataCenterProto.UserIndicatorSource data;
    private View.OnClickListener mCellClickLisenter;

    PrivilegeCellBean(PersonalDataCenterProto.UserIndicatorSource data, View.OnClickListener clickListener) {
        this.data = data;
        mCellClickLisenter = clickListener;
    }

    public View.OnClickListener getCellClickLisenter() {
        return mCellClickLisenter;
    }
}
