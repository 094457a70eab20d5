/*
 * Drives the paged stock list of performance notices. start loads the report periods and selects
 * the first, and selecting a period fetches its beyond-expectation range for the view and
 * refreshes the list. Each page request sends the current period's report type, the checked notice
 * types, the industry code and the sort column and direction. The periods, filter list, current
 * index and sort are shared state that startRequest reads, so every setter stores its value before
 * calling onRefresh. View callbacks go through mView, which stays null until setView.
 */
package com.calnetor.iia.announce.event.category.performancenotice.stock;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_view.inter.view.ISortView;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.announce_api.IAnnounceEventCategoryService;
import com.calnetor.iia.announce_api.bean.event.BaseIrrBean;
import com.calnetor.iia.announce_api.bean.event.performancenotice.ReportTypeListNetBean;
import com.calnetor.iia.announce_api.bean.event.performancenotice.StockEventNetBean;
import com.calnetor.iia.announce_api.bean.event.performancenotice.TopAndBottomLimitBean;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the stocks of the chosen report period (and industry) page by page, with the notice types
 * checked in the filter and the chosen sort; the periods and the period's range come first.
 */
class Presenter extends BasePagePresenter<List<CellBean>> {

    /**
     * Rows asked for per page; a page that comes back shorter than this is taken as the last.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Filter titles, sent as the filter values too; index 0, 全部, stands for all and makes
     * checkedTypes send no filter.
     */
    private static final String[] TYPES = {"全部", "预计盈利", "业绩上升", "盈利增加", "亏损减少", "预计亏损", "业绩下降", "盈利减少", "亏损增加"};

    /** The column each sort orders by, as the server names it. */
    enum EPerformanceSortType {
        /**
         * Each string is the sort column passed to getEventStock.
         */
        BeyondPerformance("surprise"), ChangePercentage("incomeChgr"), PerformanceLastYear("lastIncome"), AnnouncementDate("publishDate");

        private final String column;

        EPerformanceSortType(String column) {
            this.column = column;
        }
    }

    private final String mIndustryCode;
    /**
     * Looked up once when the presenter is built; null makes start report failure at once and
     * startRequest return an empty page.
     */
    private final IAnnounceEventCategoryService mService = ARouter.getInstance().navigation(IAnnounceEventCategoryService.class);
    /**
     * One checkbox per report period, tagged with its EventPeroidBean; the checked one is the
     * current period.
     */
    private final List<CheckBoxBean> mPeriods = new ArrayList<>();
    /**
     * Starts with every type checked; setFilterList replaces it with the caller's own list object.
     */
    private List<CheckBoxBean> mFilterList = new ArrayList<>();
    /**
     * Index into mPeriods; it can point past the end when no periods loaded, which currentPeriod
     * reads as no period.
     */
    private int mCurrentPeriodIndex;
    /**
     * Default sort is by surprise in REVERSE, which sends 0 as the direction.
     */
    private EPerformanceSortType mSortType = EPerformanceSortType.BeyondPerformance;
    private ISortView.ESort mSort = ISortView.ESort.REVERSE;
    private IContract.IView mView;

    Presenter(Context context, RvWrapper wrapper, String industryName, int type, LifecycleTransformer lifecycleTransformer) {
        super(context, wrapper, PAGE_SIZE, lifecycleTransformer);
        // A positive type becomes the industry code as text (3 gives "3"); zero or a negative type
        // is sent as an empty string.
        mIndustryCode = type > 0 ? String.valueOf(type) : "";
        for (String title : TYPES) {
            // Each type starts checked, with its title as both label and tag.
            mFilterList.add(new CheckBoxBean(title, true, title));
        }
    }

    void setView(IContract.IView view) {
        mView = view;
    }

    @Override
    public void start() {
        // Without the service nothing can load, so failure is reported with no throwable.
        if (mService == null) {
            onFail(null);
            return;
        }
        mService.getReportTypeList("", "")
                .compose(getLifecycleTransformer())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<BaseIrrBean<List<ReportTypeListNetBean>>>() {
                    @Override
                    public void doNext(BaseIrrBean<List<ReportTypeListNetBean>> bean) {
                        // Cleared first so a repeated start does not add the periods twice.
                        mPeriods.clear();
                        if (bean.getCode() >= 0 && bean.getData() != null) {
                            for (ReportTypeListNetBean period : bean.getData()) {
                                EventPeroidBean peroid = new EventPeroidBean(period);
                                // Only the first period added is checked, because mPeriods is
                                // empty only at that moment.
                                mPeriods.add(new CheckBoxBean(peroid.getPeroidString(), mPeriods.isEmpty(), peroid));
                            }
                        }
                        // Index 0 is selected even when no periods came back; currentPeriod then
                        // returns null and the refresh yields an empty page.
                        setCurrentPeriodIndex(0);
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

    @Override
    protected void startRequest(int page, int pageSize) {
        ReportTypeListNetBean period = currentPeriod();
        if (period == null || mService == null) {
            // With no period or no service, an empty list goes to onSuccess with 0 in place of a
            // request.
            mPageView.setList(onSuccess(mPageView.getList(), new ArrayList<>(), 0));
            return;
        }
        // The last argument is 1 for POSITIVE and 0 for any other sort; the empty first argument
        // and the 0 are passed as they stand.
        mService.getEventStock("", period.getReportType(), page, pageSize, 0, mSortType.column, checkedTypes(), mIndustryCode,
                        mSort == ISortView.ESort.POSITIVE ? 1 : 0)
                .compose(getLifecycleTransformer())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<BaseIrrBean<List<StockEventNetBean>>>() {
                    @Override
                    public void doNext(BaseIrrBean<List<StockEventNetBean>> bean) {
                        List<CellBean> cells = new ArrayList<>();
                        if (bean.getCode() >= 0 && bean.getData() != null) {
                            for (StockEventNetBean stock : bean.getData()) {
                                cells.add(new CellBean(stock));
                            }
                        }
                        // A full page may have a next one.
                        List<List<CellBean>> pages = cells.isEmpty() ? new ArrayList<>() : Collections.singletonList(cells);
                        // Worked: page 2 with 20 rows passes 3 as the next page, page 2 with 7
                        // rows passes 2; an empty response adds no page at all.
                        mPageView.setList(onSuccess(mPageView.getList(), new ArrayList<>(pages), cells.size() < pageSize ? page : page + 1));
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

    private ReportTypeListNetBean currentPeriod() {
        // Also covers an empty period list after a failed or empty load.
        if (mCurrentPeriodIndex >= mPeriods.size()) {
            return null;
        }
        // The cast holds because start is the only place entries go into mPeriods, each tagged
        // with an EventPeroidBean.
        return ((EventPeroidBean) mPeriods.get(mCurrentPeriodIndex).getTag()).getPeriod();
    }

    /** The checked types, comma separated; all checked ("全部") is no filter. */
    private String checkedTypes() {
        // While 全部 is checked, the state of the other boxes is ignored.
        if (mFilterList.get(0).isChecked()) {
            return "";
        }
        List<String> types = new ArrayList<>();
        for (CheckBoxBean bean : mFilterList) {
            if (bean.isChecked()) {
                types.add(bean.getTitle());
            }
        }
        // For example, 预计盈利 and 业绩上升 checked gives "预计盈利,业绩上升"; none checked gives "".
        return TextUtils.join(",", types);
    }

    private void fetchLimit(ReportTypeListNetBean period) {
        // Failures are dropped here, so the view keeps its previous range.
        mService.getSurpriseLimit(period.getYear(), period.getReportType(), mIndustryCode, period.getWeek())
                .compose(getLifecycleTransformer())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<BaseIrrBean<TopAndBottomLimitBean>>() {
                    @Override
                    public void doNext(BaseIrrBean<TopAndBottomLimitBean> bean) {
                        // Top and bottom reach the view only when one has been set.
                        if (bean.getCode() >= 0 && bean.getData() != null && mView != null) {
                            mView.topAndBottomLimitChanged(bean.getData().getTop(), bean.getData().getBottom());
                        }
                    }

                    @Override
                    public void doError(Throwable e) {
                    }

                    @Override
                    public void doComplete() {
                    }
                });
    }

    List<CheckBoxBean> getFilterList() {
        return mFilterList;
    }

    void setFilterList(List<CheckBoxBean> list) {
        // Keeps the caller's list as given, then refreshes with the new types.
        mFilterList = list;
        onRefresh();
    }

    List<CheckBoxBean> getReportPeriodList() {
        return mPeriods;
    }

    int getCurrentPeriodIndex() {
        return mCurrentPeriodIndex;
    }

    /** Chooses a period: its range and first page are loaded. */
    void setCurrentPeriodIndex(int index) {
        // Every period is re-checked so only the chosen one stays checked; an index outside the
        // list leaves all of them unchecked.
        mCurrentPeriodIndex = index;
        for (int i = 0; i < mPeriods.size(); i++) {
            mPeriods.get(i).setChecked(i == index);
        }
        ReportTypeListNetBean period = currentPeriod();
        if (mView != null) {
            // The view gets null when the index has no period.
            mView.currentPeroidChanged(period == null ? null : mPeriods.get(index));
        }
        if (period != null) {
            // The range fetch and the list refresh below run as separate requests; neither waits
            // for the other.
            fetchLimit(period);
        }
        onRefresh();
    }

    /**
     * A sort change keeps the period and filter and refreshes the list.
     */
    void setPerformanceSortType(EPerformanceSortType type, ISortView.ESort sort) {
        mSortType = type;
        mSort = sort;
        onRefresh();
    }

    @Override
    public void onDestroy() {
    }
}
