/*
 * Model contracts for home boxes: a base model that supplies a business process, a titled model
 * with an optional "more" button, and a list model. Each list item carries a click-enabled flag
 * that the click-list presenter checks before handling a click.
 */
package com.calnetor.irr.gongyong.modules.home.base.model;

import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;

import java.util.List;

public interface IBoxModelInterfaces {
    interface IBoxModel extends NetCallBack.InitService {
    }

    interface IBoxTitleModel extends IBoxModel {
        // 是否有"更多"按钮
        boolean getMoreEnable();

        // 列表标题
        String getTitle();
    }

    interface IBoxClickCellBean {
        boolean clickEnable();

        void setClickEnable(boolean enable);
    }

    class BaseClickCellBean implements IBoxClickCellBean {
        /**
         * Defaults to false, so a cell's clicks are dropped by BaseBoxClickListPresenter until
         * setClickEnable(true) is called.
         */
        private boolean mClickEnable = false;

        @Override
        public boolean clickEnable() {
            return mClickEnable;
        }

        @Override
        public void setClickEnable(boolean enable) {
            mClickEnable = enable;
        }
    }

    interface IBoxListModel<DATA extends IBoxClickCellBean> extends IBoxTitleModel {
        List<DATA> getInfoList();
    }
}
