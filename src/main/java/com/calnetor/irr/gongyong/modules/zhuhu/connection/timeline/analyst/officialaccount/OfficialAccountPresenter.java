/*
 * Loads paged news for one official account id and shows each item as rows of title, relative
 * publish day and source, opening a tapped article through OuterNewsService. setWechatID must come
 * before start. start either shows loading and asks for the current page or, with no id, passes an
 * empty page with total 0 to onSuccess. The map step turns each response into Bean rows and stores
 * the reported total in maxCount. onNext then hands that total to onSuccess together with the
 * view's current list.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.officialaccount;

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

public class OfficialAccountPresenter extends BasePagePresenter<Bean> implements IContract.IPresenter, NetCallBack,
        AdapterView.OnItemClickListener {
    private final AppService mAppService;
    private final IContract.IView mView;

    private String mWechatID;
    /**
     * Total from the last response that carried a result. The map step sets it and onNext passes
     * it to onSuccess.
     */
    private int maxCount = 0;

    public OfficialAccountPresenter(@NonNull Context context, @NonNull IContract.IView view) {
        super(context, view);
        mAppService = ApiServiceGenerator.INSTANCE.createService(AppService.class);
        mView = view;
        // Taps on the list reach onItemClick from construction on, even before any data has
        // loaded.
        view.setOnItemClickListener(this);
    }

    @Override
    public void setWechatID(String id) {
        mWechatID = id;
    }

    @Override
    public void start() {
        if (!TextUtils.isEmpty(mWechatID)) {
            mView.showLoading();
            startRequest(getCurPage(), getPageSize());
        } else {
            mView.setList(onSuccess(mView.getList(), new ArrayList<>(), 0));
        }
    }


    @Override
    protected void startRequest(int pageIndex, int pageSize) {
        // The id is checked again here, so a page request that reaches this method with an empty
        // id sends nothing.
        if (TextUtils.isEmpty(mWechatID))
            return;

        // The keyword is blank and pageIndex is sent as the page argument, so each call asks for
        // that page of pageSize items.
        mAppService.getAnalystWechatInfo(CommonConfig.INSTANCE.getAdventureSubUrl(), "", "NEWS", mWechatID, pageSize, pageIndex, "effectiveTime")
                .map(result -> {
                    List<Bean> dataList = new ArrayList<>();

                    // No response code is checked here. A missing detail or result gives an empty
                    // page, and maxCount then keeps the total it already had.
                    SearchNewsBean.SearchResultDetailBean searchResultDetail = result.getSearchResultDetail();
                    if (searchResultDetail != null) {
                        SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean searchNewsResult = searchResultDetail.getSearchNewsResult();
                        if (searchNewsResult != null) {
                            maxCount = searchNewsResult.getCount();
                            List<SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean.SearchNewsItemListBean> searchNewsItemList = searchNewsResult.getSearchNewsItemList();
                            if (searchNewsItemList != null && !searchNewsItemList.isEmpty()) {
                                Bean bean;
                                // Each item becomes one Bean that holds the item for click
                                // handling, plus three cells in order: title, publish time as a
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
                        }
                    }
                    return dataList;
                })
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new NextErrorObserver<List<Bean>>() {
                    @Override
                    public void onNext(List<Bean> beans) {
                        mView.hideLoading();
                        // The rows already shown, the new page and the total go to onSuccess, and
                        // its result becomes the view's list.
                        mView.setList(onSuccess(mView.getList(), beans, maxCount));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden before the base class's onFail handles the error.
                        mView.hideLoading();
                        OfficialAccountPresenter.this.onFail(e);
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
        // The failure goes to onFail first, then the loading indicator is hidden.
        onFail(t);
        mView.hideLoading();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The list index is the tapped position minus one, so position 1 opens the first bean.
        Bean bean = (Bean) mView.getList().get(position - 1);
        if (bean != null) {
            SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean.SearchNewsItemListBean mInfoBean = bean.mInfoBean;
            if (mInfoBean != null) {
                String articleId = String.valueOf(mInfoBean.getRNewsId());
                OuterNewsService service = ARouter.getInstance().navigation(OuterNewsService.class);
                if (service != null) {
                    service.adaptNewsJump(articleId, mInfoBean.getUrl(), mInfoBean.isCopyrightLock());
                }
            }
        }
        // Both analytics calls run on every tap, whether or not an article opened.
        ViewClickHookAop.trackListView(parent, view, position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
