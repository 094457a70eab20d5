/*
 * Holds one column of a row: its text, the source and an optional click listener. ViewHolder reads
 * all three to style the status column.
 */
package com.calnetor.irr.gongyong.modules.slot.view.privilege;

import android.view.View;

import com.calnetor.baseapp.view.holder.bean.StringBean;
import com.calnetor.bdb.rrp.common.pb.bean.PersonalDataCenterProto;

class PrivilegeStringBean extends StringBean {

    // 是否已有权限
    private boolean mIsSelect = true;

    private View.OnClickListener mClickListener;
    private PersonalDataCenterProto.UserIndicatorSource data;

    PrivilegeStringBean(CharSequence content, PersonalDataCenterProto.UserIndicatorSource data, View.OnClickListener clickListener) {
        super(content);
        // With null data, mIsSelect stays true and the listener is dropped even when one is given,
        // so ViewHolder treats the column as already privileged.
        if(data != null) {
            this.data = data;
            // The flag mirrors the source's hasPrivilege, so true means no action is offered.
            this.mIsSelect = data.getHasPrivilege();
            this.mClickListener = clickListener;
        }
    }

    boolean isSelect() {
        return mIsSelect;
    }

    View.OnClickListener getClickListener() {
        return mClickListener;
    }

    PersonalDataCenterProto.UserIndicatorSource getData() {
        return data;
    }
}
