/*
 * Holds one indicator source together with the click listener for its whole row; the row's text
 * columns are added through the inherited add method.
 */
package com.calnetor.irr.gongyong.modules.slot.privilege;

import android.view.View;

import com.calnetor.bdb.rrp.common.pb.bean.PersonalDataCenterProto;
import com.calnetor.baseapp.view.holder.bean.CellBean;

class PrivilegeCellBean extends CellBean<PrivilegeStringBean>
{
    PersonalDataCenterProto.UserIndicatorSource data;
    private final View.OnClickListener mCellClickLisenter;

    PrivilegeCellBean(PersonalDataCenterProto.UserIndicatorSource userIndicatorSource, View.OnClickListener l)
    {
        data = userIndicatorSource;
        mCellClickLisenter = l;
    }

    public View.OnClickListener getCellClickLisenter() {
        return mCellClickLisenter;
    }
}
