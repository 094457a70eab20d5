/*
 * Base presenter for a paged, editable list of favorites of one type: it loads pages through
 * MyCollectionModel and deletes the rows selected in edit mode. The constructor registers this
 * presenter as the view's click and long-click listener, and start() shows loading and requests
 * the current page. Network replies come back through NetCallBack, where a successful delete
 * removes the selected beans from the view's list.
 */
package com.calnetor.irr.gongyong.modules.user.collection;

import android.content.Context;
import android.text.TextUtils;

import com.calnetor.baseapp.contract.IEditStringBeanListContract;
import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.presenter.BaseEditPagePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public abstract class BaseCollectionListPresenter extends BaseEditPagePresenter<CollectionCellBean> implements NetCallBack {
    protected MyCollectionModel mModel;
    protected IStringBeanListContract.IStringBeanListView<CollectionCellBean> mView;

    /**
     * Favorite type code, sent as a string when listing and as an int when deleting.
     */
    private final int mType;

    public BaseCollectionListPresenter(Context context,
                                       IEditStringBeanListContract.IEditListView<CollectionCellBean> view,
                                       int type) {
        super(context, view);

        mType = type;
        mView = view;

        mModel = new MyCollectionModel();
        mView.setOnItemClickListener(this);
        mView.setOnItemLongClickListener(this);
    }

    public void start() {
        mView.showLoading();
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    protected void startRequest(int pageIndex, int pageSize) {
        // The context is passed as the lifecycle provider only when it implements
        // LifecycleProvider; otherwise null is passed.
        mModel.getCollectionFavorites(this, mContext instanceof LifecycleProvider ? (LifecycleProvider)mContext : null, String.valueOf(mType), pageIndex, pageSize);
    }

    @Override
    public void networkFinished(String methodName, BaseBusinessProcess business, int http_code, String error) {
        // Only a delete reply with a non-negative code and a non-null selection prunes the list;
        // each selected bean is removed by equals() and then onDeleteComplete runs. Loading is
        // hidden after every reply, page loads included.
        if ("/delete/favorite".equals(methodName) && http_code >= 0 && mSelectCellDatas != null) {
            List<CollectionCellBean> list = mView.getList();
            if (list != null) {
                for (CollectionCellBean cellBean: mSelectCellDatas) {
                    list.remove(cellBean);
                }
                onDeleteComplete();
            }
        }

        mView.hideLoading();
    }

    @Override
    public void onErrorResponse(String tag, String methodName, String requestId, Throwable throwable) {
        onFail(throwable);
        mView.hideLoading();
    }

    @Override
    public void onEditDeleteClick() {
        // Joins the selected object ids with commas, taking each id from mFavoriteInfo when
        // present and from favorite otherwise, then cuts the trailing comma; for example, ids 7
        // and 9 give "7,9". With no selection ids stays empty and no request is sent.
        String ids = "";
        if (mSelectCellDatas != null && !mSelectCellDatas.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (CollectionCellBean cellBean: mSelectCellDatas) {
                if (cellBean.mFavoriteInfo != null) {
                    builder.append(cellBean.mFavoriteInfo.getObjectId());
                } else {
                    builder.append(cellBean.favorite.getObjectId());
                }
                builder.append(",");
            }
            ids = builder.substring(0, builder.length() - 1);
        }

        if (!TextUtils.isEmpty(ids)) {
            mView.showLoading();
            mModel.deleteCollectionFavorite(this, mContext instanceof LifecycleProvider ? (LifecycleProvider)mContext : null, mType, ids);
        }
    }
}
