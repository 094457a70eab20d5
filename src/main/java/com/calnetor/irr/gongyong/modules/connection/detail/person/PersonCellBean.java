/*
 * A list row of tagged strings that may carry a phone number; a non-empty number makes Presenter
 * dial when the row is tapped.
 */
package com.calnetor.irr.gongyong.modules.connection.detail.person;

import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.baseapp.view.holder.bean.StringTagsBean;

class PersonCellBean extends CellBean<StringTagsBean> {
    private String phoneNumber = "";

    PersonCellBean setIsPhone(String phoneNumber){
        this.phoneNumber = phoneNumber;
        return this;
    }

    String getPhoneNumber() {
        return phoneNumber;
    }
}
