/*
 * Loads paged analyst news that matches a keyword and shows each item as rows of title, relative
 * publish day and source, then opens a tapped article. setKeyword must be called before start.
 * start either asks for the current page or, with no keyword, hands an empty page with total 0 to
 * onSuccess. Each response is mapped into Bean rows and its reported total is held in maxCount.
 * onNext passes the view's current list, the new rows and that total to onSuccess, whose result
 * the view then shows.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.presenter.BasePagePresenter;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.irr.rrp_api.news.OuterNewsService;
import com.calnetor.irr.rrp_api.news.bean.SearchNewsBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NewsAnalystPresenter extends BasePagePresenter<Bean> implements IContract.IPresenter, NetCallBack,
        AdapterView.OnItemClickListener {
    private final AppService mAppService;
    private final IContract.IView mView;
    private String mKeyword;
    /**
     * Total reported by the last response. The map step writes it and onNext reads it, so it
     * carries the total from the mapping to onSuccess.
     */
    private int maxCount = 0;
    public NewsAnalystPresenter(@NonNull Context context, @NonNull IContract.IView view) {
        super(context, view);
        mView = view;
        mAppService = ApiServiceGenerator.INSTANCE.createService(AppService.class);
        // Taps on the list reach onItemClick from construction on, even before any data has
        // loaded.
        view.setOnItemClickListener(this);
    }

    @Override
    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    @Override
    public void start() {
        // With no keyword no request is made. The empty page still goes through onSuccess, so the
        // view's list is updated with a total of 0.
        if (!TextUtils.isEmpty(mKeyword)) {
            mView.showLoading();
            startRequest(getCurPage(), getPageSize());
        } else {
            mView.setList(onSuccess(mView.getList(), new ArrayList<>(), 0));
        }
    }

    @Override
    protected void startRequest(int pageIndex, int pageSize) {
        requestAnalystNews(pageIndex, pageSize);
    }

    private void requestAnalystNews(int pageIndex, int pageSize) {
        // Asks for page pageIndex of pageSize items of type "NEWS" that match mKeyword, with
        // "effectiveTime" as the last argument. The map below turns the response into rows before
        // the compose step.
        mAppService.fetchAnalystNewsList(CommonConfig.INSTANCE.getAdventureSubUrl(),mKeyword, "NEWS", pageSize, pageIndex, "effectiveTime")
                .map(searchNewsBean -> {
                    List<Bean> dataList = new ArrayList<>();

                    SearchNewsBean.SearchResultDetailBean searchResultDetailBean = searchNewsBean.getSearchResultDetail();
                    // A code other than 1 or a missing detail gives an empty page. maxCount is
                    // reset first, so that page has a total of 0.
                    maxCount = 0;
                    if (searchNewsBean.getCode() != 1 || searchResultDetailBean == null) {
                        return dataList;
                    }
                    SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean searchNewsResultBean = searchResultDetailBean.getSearchNewsResult();
                    // A count of zero or less returns early, so maxCount stays 0 unless the
                    // server reports at least one result.
                    if (searchNewsResultBean == null || searchNewsResultBean.getCount() <= 0) {
                        return dataList;
                    }
                    List<SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean.SearchNewsItemListBean> searchNewsItemList = searchNewsResultBean.getSearchNewsItemList();
                    maxCount = searchNewsResultBean.getCount();
                    if (searchNewsItemList != null && !searchNewsItemList.isEmpty()) {
                        Bean bean;
                        // Each item becomes one Bean that keeps the item itself for click
                        // handling, plus three text cells in this order: title, publish time as a
                        // day string relative to today, and source.
                        for(SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean.SearchNewsItemListBean info : searchNewsItemList) {
                            bean = new Bean(info);
                            List<StringBean> list = new ArrayList<>();
                            list.add(new StringBean(info.getTitle()));
                            list.add(new StringBean(GlobalUtil.getDayFromTodayString(info.getPublishTime(), false)));
                            list.add(new StringBean(info.getSource()));
                            bean.setList(list);
                            dataList.add(bean);
                        }
                    }
                    return dataList;
                })
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new NextErrorObserver<List<Bean>>() {
                    @Override
                    public void onNext(List<Bean> beans) {
                        mView.hideLoading();
                        // onSuccess gets the rows shown so far, the new page and the total, and
                        // its result replaces the view's list.
                        mView.setList(onSuccess(mView.getList(), beans, maxCount));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the base class's onFail.
                        NewsAnalystPresenter.this.onFail(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void networkFinished(String aTag, BaseBusinessProcess aHttpJob, int aCode, String e) {
    }

    @Override
    public void onCellClicked(Bean mStringsBean) {
    }

    @Override
    public void onErrorResponse(String aTag, String aCode, String aMessage, Throwable t) {
        // The failure is reported through onFail before the loading indicator is hidden.
        onFail(t);
        mView.hideLoading();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The list index is the tapped position minus one, so position 1 opens the first bean.
        Bean bean = (Bean) mView.getList().get(position - 1);
        if (bean != null) {
            SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean.SearchNewsItemListBean searchNewsItemListBean = bean.infoBean;
            if (searchNewsItemListBean != null) {
                String articleId = String.valueOf(searchNewsItemListBean.getRNewsId());
                OuterNewsService service = ARouter.getInstance().navigation(OuterNewsService.class);
                if (service != null) {
                    service.adaptNewsJump(articleId, searchNewsItemListBean.getUrl(), searchNewsItemListBean.isCopyrightLock());
                }
            }
        }
        // Both analytics calls run on every tap, even when no article is opened.
        ViewClickHookAop.trackListView(parent, view, position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
