/*
 * Callback through which the presenter hands column header info to its host screen.
 */
package com.calnetor.irr.home.homev2.column;

import com.calnetor.irr.home.common.bean.ColumnInfoNetBean;

public interface IContract {
    interface IView {
        void setColumnInfo (ColumnInfoNetBean.DataBean bean);
    }
}
