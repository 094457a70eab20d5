/*
 * Searches the server for rule channels matching a text and feeds each result page into a paged
 * list view. The activity sets the search text, then start or the base class's paging drives
 * startRequest, which sends the text, page and a page size of 30 through NewsApiService. A reply
 * whose code is not negative is merged into the view's list by onSuccess, and anything else goes
 * to onFail. The view is the only shared state: loading is shown before the first request and
 * hidden on every reply.
 */
package com.calnetor.irr.gongyong.modules.news.personal.search;

import android.content.Context;

import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.baseapp.presenter.BasePagePresenter;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.modules.news.personal.bean.ChannelSearchResBean;
import com.calnetor.irr.gongyong.modules.news.personal.bean.DefineRuleNetBean;
import com.calnetor.irr.gongyong.modules.news.personal.news.NewsApiService;
import com.calnetor.irr.gongyong.modules.news.personal.news.NewsListModel;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class DefineRuleListPresenter extends BasePagePresenter<ChannelSearchResBean> {

    private IStringBeanListContract.IStringBeanPageView<ChannelSearchResBean> mPageListView;
    private NewsListModel mModel;

    /**
     * Read on each request, so it must be set before a refresh for the new text to be searched.
     */
    private String mSearchText = "";

    public DefineRuleListPresenter(Context context,
                             IStringBeanListContract.IStringBeanPageView<ChannelSearchResBean> view,
                             LifecycleTransformer transformer) {
        // 30 is the page size the base class hands back to startRequest through getPageSize.
        super(context, view, 30, transformer);

        mPageListView = view;
        mModel = new NewsListModel(NewsApiService.class);
    }

    @Override
    public void start() {
        mPageListView.showLoading();
        // Requests whatever page the base class reports as current, with its page size.
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    public void onCellClicked(ChannelSearchResBean bean) {

    }

    @Override
    protected void startRequest(int page, int pageSize) {
        ((NewsApiService) mModel.getService())
                .searchDefineRuleRequest(
                        Config.ConfigUrlType.MOBILE.getUrl(),
                        mSearchText, page, pageSize)
                .compose(getLifecycleTransformer())
                .compose(RxJavaUtils.<DefineRuleNetBean>observableIoToMain())
                .subscribeWith(new DisposableObserver<DefineRuleNetBean>() {
                    @Override
                    public void onNext(DefineRuleNetBean netBean) {
                        mPageListView.hideLoading();
                        // Codes of zero and above count as success.
                        if (netBean.getCode() >= 0) {
                            DefineRuleNetBean.SelfDefSearchResListBean searchResList = netBean.getSelfDefSearchResList();
                            if (searchResList != null) {
                                List<ChannelSearchResBean> resList = searchResList.getChannelSearchRes();
                                // A null or empty result is passed on as an empty page.
                                // onSuccess gets the existing list, the new page and the total
                                // count the server reports.
                                mPageListView.setList(onSuccess(mPageListView.getList(), resList != null ? resList : new ArrayList<ChannelSearchResBean>(), searchResList.getCount()));
                            } else {
                                // A reply with no result block still counts as a page: for
                                // example, code 0 with no block gives onSuccess(existing list,
                                // empty list, 0).
                                mPageListView.setList(onSuccess(mPageListView.getList(), new ArrayList<ChannelSearchResBean>(), 0));
                            }
                        } else {
                            // A negative code goes through this observer's own onError with a null
                            // throwable, so loading is hidden again and onFail receives null
                            // rather than an exception.
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mPageListView.hideLoading();
                        onFail(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {

    }

    public String getSearchText() {
        return mSearchText;
    }

    public void setSearchText(String mSearchText) {
        this.mSearchText = mSearchText;
    }
}
