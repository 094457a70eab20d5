package com.calnetor.irr.home.common.bean;

import com.calnetor.iia.module_common.base.bean.BaseRrpBean;

/**
 * 专栏信息。
 */
public class ColumnInfoNetBean extends BaseRrpBean<ColumnInfoNetBean.DataBean> {

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
