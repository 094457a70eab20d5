package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.executive.partevent;

import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.comm.model.bean.BaseTitleListViewHoldBean;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;

import java.util.List;

/**
 * Contract of the paged list of the trade events an executive took part in. Each row is an Info[]
 * of change type, share name, what was said, announcement title and announcement id.
 */
public interface IContact {

    interface IPartEventListView extends IPageContract.IPageView<BaseTitleListViewHoldBean.Info[]> {
        void showLoading(String message);

        void hideLoading();
    }

    interface IPartEventListPresenter extends IPageContract.IPagePresenter<BaseTitleListViewHoldBean.Info[]> {
    }

    interface IModel {
        void sendProductInfoRequest(NetCallBack callBack, String ticker, String name, int pageNow, int pageSize);

        /** The events of the latest reply, one row each. */
        List<BaseTitleListViewHoldBean.Info[]> getPartSellDetailList();

        int getTotalCount();
    }
}
