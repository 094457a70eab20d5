/*
 * Loads the companies of one report period page by page under the current filters. start first
 * fetches the report periods, rebuilds the period filter with the first one checked, tells the
 * view, and then refreshes. Each page request reads the checked period, the checked publish and
 * results tags, and the industry list. When the self-stock switch is on, it also reads the
 * self-selected stock codes. The filter getters return the held lists themselves, so checks made
 * on them apply at the next request, and the setters refresh at once.
 */
package com.calnetor.iia.announce.financialreport.event.stock;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.announce.common.beans.response.FdmtReportPerformanceBean;
import com.calnetor.iia.announce.common.net.Request;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads the companies of the chosen report period page by page, with the filters applied: the
 * periods come first, the latest is chosen, then the first page.
 */
class Presenter extends BasePagePresenter<CellBean> implements IContract.IPresenter {

    private final IContract.IView mView;
    private final Request mRequest = new Request();
    /**
     * These tags are what the request receives: 1 and 0 for publish state, and 1 and -1 for rising
     * or falling net profit. Arrays.asList gives fixed-size lists, so items can be checked but not
     * added.
     */
    private final List<CheckBoxBean> mReleaseFilter = Arrays.asList(
            new CheckBoxBean("已披露", false, 1), new CheckBoxBean("未披露", false, 0));
    private final List<CheckBoxBean> mYeJiFilter = Arrays.asList(
            new CheckBoxBean("净利润增长", false, 1), new CheckBoxBean("净利润下滑", false, -1));
    /**
     * start fills this list, and each item's tag is the ReportTimeBean itself, which checkedTime
     * casts back.
     */
    private final List<CheckBoxBean> mTimeFilter = new ArrayList<>();
    private List<String> mIndustries = new ArrayList<>();
    private boolean mSelfStock;

    Presenter(Context context, RvWrapper wrapper, IContract.IView view, LifecycleTransformer lifecycleTransformer) {
        super(context, wrapper, lifecycleTransformer);
        mView = view;
    }

    @Override
    public void start() {
        mRequest.fetchReportPeriods()
                .compose(getLifecycleTransformer())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<BaseRoboBean<List<FdmtReportPerformanceBean.ReportTimeBean>>>() {
                    @Override
                    public void doNext(BaseRoboBean<List<FdmtReportPerformanceBean.ReportTimeBean>> bean) {
                        // The list is cleared even on a failing code. A bad answer therefore
                        // leaves no period checked, and startRequest then shows an empty list.
                        mTimeFilter.clear();
                        if (bean.getCode() == 1 && bean.getData() != null) {
                            for (FdmtReportPerformanceBean.ReportTimeBean time : bean.getData()) {
                                // isEmpty is true only before the first add, so exactly the first
                                // period of the answer is checked.
                                mTimeFilter.add(new CheckBoxBean(time.getName(), mTimeFilter.isEmpty(), time));
                            }
                        }
                        // The view hears about the new periods before the refresh, so the period
                        // filter is set up before its page is requested.
                        mView.onTimeResponse();
                        onRefresh();
                    }

                    @Override
                    public void doError(Throwable e) {
                        // A failed period request goes through the page failure path, and no page
                        // is requested.
                        onFail(e);
                    }

                    @Override
                    public void doComplete() {
                    }
                });
    }

    @Override
    protected void startRequest(int page, int pageSize) {
        FdmtReportPerformanceBean.ReportTimeBean time = checkedTime();
        if (time == null) {
            // With no checked period there is nothing to ask for, so an empty page with total 0
            // goes through onSuccess.
            mPageView.setList(onSuccess(mPageView.getList(), new ArrayList<>(), 0));
            return;
        }
        // Empty strings from checkedTags or the industry join are sent as they are. The stock list
        // is null when the switch is off, and an empty string when it is on but there are no
        // self-selected stocks.
        mRequest.fetchReportPerformances(time.getYear(), time.getReportType(), checkedTags(mReleaseFilter),
                        checkedTags(mYeJiFilter), TextUtils.join(",", mIndustries), mSelfStock ? selfStocks() : null, page, pageSize)
                .compose(getLifecycleTransformer())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<BaseRoboBean<FdmtReportPerformanceBean>>() {
                    @Override
                    public void doNext(BaseRoboBean<FdmtReportPerformanceBean> bean) {
                        List<CellBean> cells = new ArrayList<>();
                        FdmtReportPerformanceBean data = bean.getData();
                        int total = 0;
                        // A code other than 1, or missing data, gives an empty page with total 0
                        // rather than a failure.
                        if (bean.getCode() == 1 && data != null && data.getPerformances() != null) {
                            for (FdmtReportPerformanceBean.PerformancesBean performance : data.getPerformances()) {
                                // Each row keeps the period it was requested for, captured before
                                // the request went out.
                                cells.add(new CellBean(performance, time));
                            }
                            total = data.getTotal();
                        }
                        mPageView.setList(onSuccess(mPageView.getList(), cells, total));
                    }

                    @Override
                    public void doError(Throwable e) {
                        onFail(e);
                    }

                    @Override
                    public void doComplete() {
                    }
                });
    }

    private FdmtReportPerformanceBean.ReportTimeBean checkedTime() {
        for (CheckBoxBean bean : mTimeFilter) {
            if (bean.isChecked()) {
                return (FdmtReportPerformanceBean.ReportTimeBean) bean.getTag();
            }
        }
        return null;
    }

    /** The tags of the checked items, "1,0"; none checked is no filter. */
    private static String checkedTags(List<CheckBoxBean> items) {
        List<String> tags = new ArrayList<>();
        for (CheckBoxBean bean : items) {
            if (bean.isChecked()) {
                tags.add(String.valueOf(bean.getTag()));
            }
        }
        return TextUtils.join(",", tags);
    }

    private static String selfStocks() {
        // The service is looked up on every request while the switch is on. No service, or no
        // list, gives an empty string.
        ISelfStockService service = ARouter.getInstance().navigation(ISelfStockService.class);
        List<String> codes = new ArrayList<>();
        if (service != null && service.getSelfStockBeans() != null) {
            for (StockBean stock : service.getSelfStockBeans()) {
                codes.add(stock.getCode());
            }
        }
        return TextUtils.join(",", codes);
    }

    @Override
    public boolean isSelfStock() {
        return mSelfStock;
    }

    @Override
    public void setIsSelfStock(boolean isSelfStock) {
        mSelfStock = isSelfStock;
        onRefresh();
    }

    @Override
    public List<CheckBoxBean> getReleaseFilterData() {
        return mReleaseFilter;
    }

    @Override
    public List<CheckBoxBean> getYeJiFilterData() {
        return mYeJiFilter;
    }

    @Override
    public List<CheckBoxBean> getTimeFilterData() {
        return mTimeFilter;
    }

    @Override
    public void setTimeFilterPostion(int position) {
        // Only the item at position ends up checked. A position out of range unchecks them all, so
        // the next request shows an empty list.
        for (int i = 0; i < mTimeFilter.size(); i++) {
            mTimeFilter.get(i).setChecked(i == position);
        }
        onRefresh();
    }

    @Override
    public List<String> getIndustryFilterdata() {
        return mIndustries;
    }

    @Override
    public void setIndustryFilterdata(List<String> industries) {
        // The caller's list itself is kept, not a copy, and it is joined with commas at request
        // time.
        mIndustries = industries;
        onRefresh();
    }

    @Override
    public void onDestroy() {
    }
}
