/*
 * Drives a paged airport on-time ranking, and start() must run first. It fetches the three option
 * lists and picks the default direction and month. Only then does it call onRefresh, and
 * startRequest sends the chosen filters with each page asked for. Each page of server items
 * becomes beans, the total count goes into mMaxSize, and the merged rows go to the list view.
 * checkFilter and setFilter share mFilterLists and mSelected with these requests, so a new choice
 * applies to the next load.
 */
package com.calnetor.iia.search.main.typecast.blocklist.aviation.simple.detail;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KMapAviationInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.iia.search.common.net.Request;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the on-time ranking page by page for the chosen direction and month (filters 1 and 2,
 * at first the first direction and the last month the server offers, as the result block does)
 * and airport location (filter 3, all at first).
 */
class Presenter extends BasePagePresenter<AviationItemBean> {

    /** The code the result block asks the filters with. */
    private static final String AIRLINE_CODE = "83000002";

    private final IContract.IView mView;
    private final Request mRequest = new Request();
    /**
     * Option lists in filter order: direction, month, location. They stay empty until the first
     * filter reply arrives.
     */
    private final List<List<String>> mFilterLists = new ArrayList<>();
    /**
     * The chosen option of each filter sits at index type minus 1. The location slot stays null
     * until the user picks one.
     */
    private final String[] mSelected = new String[3];
    /**
     * This starts at 1, so the first tap on the first filter's button counts as a tap on the
     * filter already shown.
     */
    private int mFilterType = 1;

    Presenter(Context context, IPageContract.IPageView<AviationItemBean> pageView, IContract.IView view,
              LifecycleTransformer lifecycleTransformer) {
        super(context, pageView, lifecycleTransformer);
        mView = view;
    }

    @Override
    public void start() {
        mPageView.showLoading();
        mRequest.getAviationIndexFilterInfos(AIRLINE_CODE)
                .compose(RxJavaUtils.observableIoToMain())
                .compose((LifecycleTransformer<ResultProto.Result>) getLifecycleTransformer())
                .subscribe(new BaseNetObserver<ResultProto.Result>() {
                    @Override
                    public void doNext(ResultProto.Result result) {
                        KMapAviationInfoProto.KMapAviationFilterInfo info = result.getKMapAviationFilterInfo();
                        // Clearing before refilling means a second start() does not append a
                        // second set of lists and shift their indexes.
                        mFilterLists.clear();
                        mFilterLists.add(new ArrayList<>(info.getDirectionList()));
                        mFilterLists.add(new ArrayList<>(info.getYearMonthList()));
                        mFilterLists.add(new ArrayList<>(info.getLocationList()));
                        List<String> months = mFilterLists.get(1);
                        // An empty list leaves the choice null instead of failing on get(0).
                        mSelected[0] = mFilterLists.get(0).isEmpty() ? null : mFilterLists.get(0).get(0);
                        // The last month in the server's order is the default, so months [m1, m2,
                        // m3] give m3.
                        mSelected[1] = months.isEmpty() ? null : months.get(months.size() - 1);
                        // The first page is asked for only after both defaults are set, so
                        // startRequest sends them.
                        onRefresh();
                    }

                    @Override
                    public void doError(Throwable e) {
                        mPageView.onNetFail(e);
                    }

                    @Override
                    public void doComplete() {
                    }
                });
    }

    @Override
    public void onDestroy() {
    }

    @Override
    protected void startRequest(int curPage, int pageSize) {
        mRequest.getAviationOntimeInfo(mSelected[0], mSelected[1], mSelected[2], curPage, pageSize)
                .compose((LifecycleTransformer<ResultProto.Result>) getLifecycleTransformer())
                .map(result -> {
                    KMapAviationInfoProto.KMapAviationOntimeInfo info = result.getKMapAviationOntimeInfo();
                    List<AviationItemBean> list = new ArrayList<>();
                    for (KMapAviationInfoProto.KMapAviationOntimeInfoItem item : info.getInfoItemList()) {
                        AviationItemBean bean = new AviationItemBean();
                        bean.setOntimeRank(item.getOntimeRank());
                        bean.setName(item.getName());
                        // Each optional number falls back to -1 when the item lacks it.
                        bean.setAmount(item.hasAmount() ? item.getAmount() : -1);
                        bean.setOntimeRate(item.hasOntimeRate() ? item.getOntimeRate() : -1);
                        bean.setDelayRate(item.hasDelayRate() ? item.getDelayRate() : -1);
                        bean.setCancelRate(item.hasCancelRate() ? item.getCancelRate() : -1);
                        bean.setAvgDelayMinutes(item.hasAvgDelayMinutes() ? item.getAvgDelayMinutes() : -1);
                        list.add(bean);
                    }
                    // This is the server's total row count, which is passed to onSuccess with
                    // every page.
                    mMaxSize = info.getCount();
                    return list;
                })
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<List<AviationItemBean>>() {
                    @Override
                    public void doNext(List<AviationItemBean> list) {
                        List<AviationItemBean> rows = onSuccess(mPageView.getList(), list, mMaxSize);
                        mPageView.setList(rows);
                        // The header is shown only when the list that onSuccess returns has rows.
                        // A null list counts as empty.
                        mView.setHeaderVisible(rows != null && !rows.isEmpty());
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

    /** The filter whose options are shown, 1 to 3. */
    int getFilterType() {
        return mFilterType;
    }

    /** Shows the options of filter type; a tap on the shown filter's button closes them. */
    void checkFilter(int type) {
        // Types outside 1 to the number of loaded lists are ignored, so every call before the
        // filter reply does nothing.
        if (type < 1 || type > mFilterLists.size()) {
            return;
        }
        // A different filter forces the popup open, while the same one lets the view toggle it.
        // For example, with filter 2 shown, a tap on 3 gives true and a tap on 2 gives false.
        boolean isShow = type != mFilterType;
        mFilterType = type;
        List<CheckBoxBean> list = new ArrayList<>();
        for (String option : mFilterLists.get(type - 1)) {
            // An option is ticked when it equals the current choice, so a null choice ticks none.
            list.add(new CheckBoxBean(option, option.equals(mSelected[type - 1]), null));
        }
        mView.refreshFilterView(isShow, list);
    }

    /** Chooses an option of filter type and loads the ranking again from its first page. */
    void setFilter(int type, String filterText) {
        // The bound is the three slots, not the loaded lists, so a choice can be stored before the
        // options arrive.
        if (type >= 1 && type <= mSelected.length) {
            mSelected[type - 1] = filterText;
            onRefresh();
        }
    }
}
