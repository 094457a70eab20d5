/*
 * Loads the theme news list for one tab and pushes it into the list view. The tab position picks a
 * time window in hours, and that window goes with the current search text to the model. The reply
 * is checked, each item is stamped with its index and the window, and the list is handed to the
 * view through the base class's onSuccess. The fragment sets the search text before calling start
 * again, and the live subscription is kept so that onDestroy can dispose it.
 */
package com.calnetor.irr.gongyong.modules.home.theme;

import android.content.Context;

import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.baseapp.presenter.BasePagePresenter;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.irr.rrp_api.theme.bean.ThemedNewsBean;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class ThemeNewsPresenter extends BasePagePresenter<ThemedNewsBean> {
    private int mTabPosition = 0;
    /** 搜索框内输入的文字 */
    private String mSearchText = "";
    /** 间隔多少小时 */
    private int mInterval = 1;

    private IContract.IModel mModel;
    private IStringBeanListContract.IStringBeanPageView<ThemedNewsBean> mView;
    private DisposableObserver<ThemeNewsNetBean> mDisposableObserver;

    ThemeNewsPresenter(Context context, int tabPosition, IStringBeanListContract.IStringBeanPageView<ThemedNewsBean> view, LifecycleTransformer lifecycleTransformer) {
        super(context, view, lifecycleTransformer);
        mModel = new ThemeNewsModel(ThemeNewsService.class);
        mView = view;
        mTabPosition = tabPosition;
    }

    @Override
    public void start() {
        // The page number and size reach startRequest but are not part of the request.
        startRequest(1, 100);
    }

    @Override
    public void onCellClicked(final ThemedNewsBean themedNewsBean) {
    }

    @Override
    public void onDestroy() {
        if (mDisposableObserver != null && !mDisposableObserver.isDisposed()) {
            mDisposableObserver.dispose();
        }
    }

    @Override
    protected void startRequest(final int curPage, final int pageSize) {
        // Maps tab position to hours: 0 gives 1, 1 gives 24, 2 gives 24*7 = 168 and 3 gives 24*30
        // = 720, so the tab order must match these cases.
        switch (mTabPosition) {
            case 0:
                mInterval = 1;
                break;
            case 1:
                mInterval = 24;
                break;
            case 2:
                mInterval = 24 * 7;
                break;
            case 3:
                mInterval = 24 * 30;
                break;
            // Any other position keeps the previous value, which starts at 1.
            default:
                break;
        }
        sendRequest(mInterval);
    }

    private void sendRequest(int interval) {
        mView.showLoading();
        // Each call replaces the held observer; the fragment's lifecycle transformer is applied
        // after the thread transformer.
        mDisposableObserver = mModel.sendGetThemeNewsRequest(mSearchText, interval)
                .compose(RxJavaUtils.observableIoToMain())
                .compose(getLifecycleTransformer())
                .subscribeWith(new DisposableObserver<ThemeNewsNetBean>() {
                    @Override
                    public void onNext(ThemeNewsNetBean netBean) {
                        // A negative code, like a missing wrapper, calls this observer's own
                        // onError with null, so onFail receives null and loading is hidden.
                        if (netBean.getCode() >= 0) {
                            ThemeNewsNetBean.ThemeEntireInfoListBeanX themeNewsList = netBean.getThemeEntireInfoList();
                            if (themeNewsList != null) {
                                List<ThemedNewsBean> infoList = themeNewsList.getThemeEntireInfoList();
                                if (infoList != null && !infoList.isEmpty()) {
                                    // Position is the item's index in the reply, so the third item
                                    // gets 2, and every item carries the window it was fetched
                                    // for.
                                    for (int i = 0; i < infoList.size(); i++) {
                                        infoList.get(i).setPosition(i);
                                        infoList.get(i).setInterval(mInterval);
                                    }
                                }

                                mView.hideLoading();
                                // A null or empty list is passed on here as well, together with a
                                // fresh list and the size 100.
                                mView.setList(onSuccess(new ArrayList<ThemedNewsBean>(), infoList, 100));
                            } else {
                                onError(null);
                            }
                        } else {
                            onError(null);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        onFail(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Set by the fragment before it restarts loading; start reads it through sendRequest.
     */
    public void setSearchText(String searchText) {
        mSearchText = searchText;
    }

    public String getSearchText() {
        return mSearchText;
    }
}
