package com.calnetor.irr.gongyong.modules.user.collection.news;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.baseapp.contract.IEditStringBeanListContract;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.modules.user.collection.BaseCollectionListPresenter;
import com.calnetor.irr.gongyong.modules.user.collection.CollectionCellBean;
import com.calnetor.irr.my.common.bean.CollectionBean;
import com.calnetor.irr.my.common.network.Request;
import com.calnetor.irr.rrp_api.news.OuterNewsService;

import java.util.ArrayList;
import java.util.List;

class Presenter extends BaseCollectionListPresenter {
    /**
     * Total count from the most recent response. It is written inside map and read later in
     * onNext, and stays 0 until a response with a non-null favorite list arrives.
     */
    private int maxCount = 0;
    private final Request mRequest;

    public Presenter(Context context, IEditStringBeanListContract.IEditListView<CollectionCellBean> iListView) {
        super(context, iListView, 2);
        mRequest = new Request();
    }

    @Override
    protected void startRequest(int fetchSize, int from) {
        // fetchSize and from are not used, so every call requests the same full favorites set.
        mRequest.requestCollectionFavorites(2)
                .map(favoriteNetBean -> {
                    List<CollectionCellBean> objects = new ArrayList<>();
                    CollectionBean.FavoriteList favoriteList = favoriteNetBean.getFavoriteList();
                    if (null != favoriteList) {
                        // When favoriteList is null this is skipped, so maxCount keeps its value
                        // from the previous load.
                        maxCount = favoriteList.getTotalCount();
                        List<CollectionBean.FavoriteList.Favorite> cellBeans = favoriteList.getFavorite();
                        if (null != cellBeans && !cellBeans.isEmpty()) {
                            for (CollectionBean.FavoriteList.Favorite cellBean : cellBeans) {
                                // Null entries are skipped, so the cell list can be shorter than
                                // getFavorite().
                                if (null == cellBean) {continue;}
                                CollectionCellBean stringBean = new CollectionCellBean(cellBean);
                                stringBean.add(new StringBean(cellBean.getTitle()));
                                stringBean.add(new StringBean(cellBean.getSourceInfo()));
                                stringBean.add(new StringBean(cellBean.getPublishDate()));
                                objects.add(stringBean);
                            }
                        }
                    }
                    // A null favorite list or an empty favorite list both yield an empty list
                    // here, not an error.
                    return objects;
                }).compose(RxJavaUtils.<List<CollectionCellBean>>observableIoToMain()).subscribe(new NextErrorObserver<List<CollectionCellBean>>() {
                    @Override
                    public void onNext(List<CollectionCellBean> cellBeans) {
                        mView.hideLoading();
                        // An empty result shows the no-data state.
                        mView.setList(onSuccess(mView.getList(), cellBeans, maxCount));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onFail runs before hideLoading, so the base class sees the failure while
                        // the loading state is still up.
                        onFail(e);
                        mView.hideLoading();
                    }
                });
    }


    @Override
    public void onCellClicked(CollectionCellBean bean) {
        if (bean != null) {
            CollectionBean.FavoriteList.Favorite mObjectBaseInfo = bean.mFavoriteInfo;
            if (mObjectBaseInfo != null) {
                // When ARouter cannot resolve the service this returns null and the tap does
                // nothing.
                OuterNewsService outerNewsService = (OuterNewsService) ARouter.getInstance()
                        .navigation(OuterNewsService.class);
                if (outerNewsService != null) {
                    // The numeric object id is passed as a string, e.g. 12345 becomes "12345".
                    outerNewsService.adaptNewsJump(String.valueOf(mObjectBaseInfo.getObjectId()), mObjectBaseInfo.getInfoUrl(), mObjectBaseInfo.getCopyrightLock());
                }
            }
        }
    }

    @Override
    public void onDestroy() {

    }


}
