/*
 * Package-private contracts for the collection screens. IModel returns the WeChat article list, a
 * single article and the file list, and fetches an article's details through a callback tied to a
 * lifecycle provider. IView and ICollectPresenter are the paged contract typed to MyCollectionBean
 * rows, and IWeChatDetailView receives the article's URL string.
 */
package com.calnetor.irr.gongyong.modules.user.collection;

import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.baseapp.view.inter.ILoadingView;
import com.calnetor.baseapp.view.inter.INetFail;
import com.calnetor.bdb.rrp.common.pb.bean.FavoriteListProto;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * The collection lists and the WeChat article screen: model, views and presenters.
 */
interface IContact {

    interface IModel {
        FavoriteListProto.WechatInformationList getInformationList();

        FavoriteListProto.WechatInformationItem getInformationItem();

        FavoriteListProto.WechatFileList getFileListInfo();

        void getWechatDetailInfo(NetCallBack callBack, LifecycleProvider lifecycleProvider, String wechatId);
    }

    interface IView extends IPageContract.IPageView<MyCollectionBean>, ILoadingView {
    }

    interface ICollectPresenter extends IPageContract.IPagePresenter<MyCollectionBean> {
    }

    interface IWeChatDetailView extends INetFail, ILoadingView {
        void setUrlStr(String url);
    }

    interface IWeChatDetailPresenter {
    }
}
