/*
 * Shows a titled list of media charts for a search result whose first keyword is a media entity,
 * built from several network requests. onCreate builds the shared Model from the basic-info beans
 * and sets three flags from that keyword's properties, and request() runs only when at least one
 * flag is set. request() zips the media-info and K-line calls, and refreshModel stores both
 * results in the Model and picks a date window. An optional getBaiduIndex call then adds its
 * result to the same Model, and the Model's list goes to the ListWrapper. Every step writes to the
 * one mModel instance, so it must exist before request() runs.
 */
package com.calnetor.iia.search.main.typecast.blocklist.media.chart;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KLineListProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaProductionsInfoProto;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.TimeUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.common.net.Request;
import com.calnetor.iia.search.common.view.LinearLayoutListView;
import com.calnetor.iia.search.main.common.chart.ChartUtils;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseListWrapper;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseSimpleTitleView;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;

import java.util.List;

/**
 * **********************************************<br>
 * <p>
 * 涉及影视图<br>
 * <p>
 * ***********************************************<br>
 */

public class MediaChartView extends BaseSimpleTitleView {

    /**
     * Created in onCreate and changed by every stage of request(); the observables read its ticker
     * and entity ID, so they can only be built after onCreate assigns it.
     */
    private Model mModel;
    private ListWrapper mListWrapper;
    private Request mRequest = new Request();
    /**
     * Flags are only ever set to true, in onCreate, and nothing resets them; showMovieBox and
     * showPlayIndex can never both be true because one if/else chooses between them.
     */
    private boolean showBaiduIndex = false;
    private boolean showMovieBox = false;
    private boolean showPlayIndex = false;

    public MediaChartView(Context context) {
        super(context);
        // The wrapper renders into the base view's body and gets this view's lifecycle
        // transformer, which it hands to every holder it creates.
        mListWrapper = new ListWrapper(context, getBody(), bindToLifecycle());
        setTitle(context.getString(R.string.search_relate_box));
        setMoreEnable(false);

    }

    @Override
    public void onCreate() {

        ComplexSearchBean.KMapBasicInfo kMapBasicInfo = getKMapBasicInfo();
        ComplexSearchBean.KMapBasicInfo kMapLastBasicInfo = getKMapLastBasicInfo();
        // The Model is built before any checks, so it exists even when nothing is requested.
        mModel = new Model(mContext, kMapBasicInfo, kMapLastBasicInfo);
        //判断对应的entity是否存在以及对应的属性值是否存在
        if (kMapBasicInfo != null) {
            List<ComplexSearchBean.KMapBasicInfo.KeywordsInfoBean> keywordsInfo = kMapBasicInfo.getKeywordsInfo();
            if (keywordsInfo != null && !keywordsInfo.isEmpty()) {
                // Only the first keyword entry is inspected; later entries never affect the flags.
                ComplexSearchBean.KMapBasicInfo.KeywordsInfoBean keywordsInfoBean = keywordsInfo.get(0);
                if (keywordsInfoBean != null) {
                    String type = keywordsInfoBean.getSearchType();
                    if ("media".equals(type)) {

                        ComplexSearchBean.KMapBasicInfo.KeywordsInfoBean.Properties properties = keywordsInfoBean.getProperties();
                        if (properties != null) {
                            Boolean baiduIndex = properties.getBaiduIndex();
                            // The flag is a boxed Boolean, so null and false both leave it off.
                            if (baiduIndex != null && baiduIndex) {
                                showBaiduIndex = true;
                            }

                            Boolean movieBox = properties.getMovieBox();
                            if (movieBox != null && movieBox) {
                                // A movie type enables the box-office chart and a series or
                                // program type enables the play index; any other type enables
                                // neither, even when movieBox is true.
                                if("movie".equals(keywordsInfoBean.getType())) {
                                    showMovieBox = true;

                                } else if("series".equals(keywordsInfoBean.getType()) || "program".equals(keywordsInfoBean.getType())) {
                                    showPlayIndex = true;
                                }
                            }

                            // With all three flags false, no request is made.
                            if (showBaiduIndex || showMovieBox || showPlayIndex) {
                                request();
                            }
                        }
                    }
                }
            }
        }

    }

    private void request() {

        // zip needs one value from each call before refreshModel runs; an error from either
        // request skips straight to doError.
        Observable.zip(getKMapMediaInfoObservable(), getKLineListObservable(), (kMapMediaInfo, kLineList) -> refreshModel(kMapMediaInfo, kLineList)).flatMap(model -> {
            // The model here is mModel itself, because refreshModel returns the field.
            if (model.isShouldRequestBaiduIndex()) {
                return mRequest.getBaiduIndex(model.getName(), model.getBeginDate(), model.getEndDate()).map(result -> {
                    // The index result is written into mModel and that same instance is emitted,
                    // so the list built next sees media, price and index data together.
                    if (result.getKMapBaiduIndexInfo() != null) {
                        mModel.setBaiduIndexInfo(result.getKMapBaiduIndexInfo());
                    }
                    return mModel;
                });
            } else {
                return Observable.just(model);
            }
        }).map(model -> model.getList()).compose(RxJavaUtils.observableIoToMain()).compose(bindToLifecycle()).subscribe(new BaseNetObserver<List<MediaChartBean>>() {
            @Override
            public void doNext(List<MediaChartBean> chartBeans) {
                // The list replaces the wrapper's contents; onViewCompleted is reached only on
                // this success path.
                mListWrapper.setList(chartBeans);
                onViewCompleted();
            }

            @Override
            public void doError(Throwable throwable) {
                // A failure in the zip, in the index call or in building the list ends here.
                onViewError(throwable);
            }

            @Override
            public void doComplete() {

            }
        });
    }

    /**
     * Stores both zip results in mModel and chooses the date window for the index request. Without
     * showBaiduIndex, the default ChartUtils window is stored and the index request is skipped.
     * With it, a movie uses 30 days before release to 90 days after, and a series or program uses
     * 30 days before release up to today. If neither type flag is set, the default window is kept
     * but the index is still requested.
     */
    private Model refreshModel(KMapMediaProductionsInfoProto.KMapMediaInfo kMapMediaInfo, KLineListProto.KLineList kLineList) {
        mModel.setKMapMediaInfo(kMapMediaInfo);
        mModel.setStockPriceInfo(kLineList);

        // A missing release time gives 0, so the window is then computed around the epoch, from
        // -2592000000 to 7776000000 milliseconds.
        long releaseTime = getReleaseTime(kMapMediaInfo);
        // 30 days before and 90 days after the release time
        long releaseTimeBefore = releaseTime - 2592000000L;
        // For a release at 1,000,000,000,000 ms, begin is 997,408,000,000 ms and end is
        // 1,007,776,000,000 ms, each formatted as yyyyMMdd.
        long releaseTimeAfter = releaseTime + 7776000000L;
        String beginDate = ChartUtils.beforeDate();
        String endDate = ChartUtils.nowDate();
        if (showBaiduIndex) {
            if (showMovieBox) {
                beginDate = TimeUtils.formatMillionSecond(releaseTimeBefore, "yyyyMMdd");
                endDate = TimeUtils.formatMillionSecond(releaseTimeAfter, "yyyyMMdd");
            }
            // showPlayIndex and showMovieBox are never both true, so at most one of these blocks
            // overrides the defaults.
            if (showPlayIndex) {
                beginDate = TimeUtils.formatMillionSecond(releaseTimeBefore, "yyyyMMdd");
                endDate = ChartUtils.nowDate();
            }
            mModel.setBeginDate(beginDate);
            mModel.setEndDate(endDate);
            mModel.setShouldRequestBaiduIndex(true);
        } else {
            mModel.setBeginDate(beginDate);
            mModel.setEndDate(endDate);
            mModel.setShouldRequestBaiduIndex(false);
        }

        return mModel;
    }


    private Observable<KLineListProto.KLineList> getKLineListObservable() {
        // Returning null from an RxJava 2 map signals a NullPointerException, so an empty result
        // is mapped to an empty K-line list to keep the zip going.
        return mRequest.getStockPrice(mModel.getTicker(), "0", "0", 365).map(result -> {
            if (result.getKLineList() != null) {
                return result.getKLineList();
            }
            return KLineListProto.KLineList.getDefaultInstance();
        });
    }

    /**
     * Fetches media info for the Model's entity ID; this value is the first input to the zip.
     */
    private Observable<KMapMediaProductionsInfoProto.KMapMediaInfo> getKMapMediaInfoObservable() {
        return mRequest.getMediaInfo(mModel.getEntityID()).map(result -> {
            if (result.getKMapMediaInfo() != null) {
                return result.getKMapMediaInfo();
            }
            return null;
        });
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Returns the release time only when the proto field is set and 0 otherwise; refreshModel
     * derives the date window from it.
     */
    public long getReleaseTime(KMapMediaProductionsInfoProto.KMapMediaInfo kMapMediaInfo) {
        if (kMapMediaInfo.hasReleaseTime()) {
            return kMapMediaInfo.getReleaseTime();
        }
        return 0;
    }


    /**
     * Uses the same has-check pattern for the name and falls back to an empty name when the field
     * is unset.
     */
    public String getName(KMapMediaProductionsInfoProto.KMapMediaInfo kMapMediaInfo) {
        if (kMapMediaInfo.hasName()) {
            return kMapMediaInfo.getName();
        }
        return "";
    }

    /**
     * Connects the chart beans to the body list view; each row gets a new Holder built from the
     * context and the stored lifecycle transformer.
     */
    class ListWrapper extends BaseListWrapper<MediaChartBean> {

        /**
         * Raw transformer kept only to pass on to each row holder.
         */
        private LifecycleTransformer mLifecycleTransformer;

        public ListWrapper(Context context, LinearLayoutListView listView, LifecycleTransformer lifecycleTransformer) {
            super(context, listView);
            this.mLifecycleTransformer = lifecycleTransformer;
        }

        @Override
        protected BaseHolder<MediaChartBean> createItemHolder(int position, MediaChartBean o) {
            return new Holder(mContext, mLifecycleTransformer);
        }
    }
}
