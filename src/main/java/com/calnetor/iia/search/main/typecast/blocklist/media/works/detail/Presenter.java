/*
 * Pages through one kind of a media company's works and turns each work into a three-column row:
 * its name, its release date, and either its box office or its audience rating. start shows the
 * loading state and refreshes. startRequest, overridden from the base page presenter, fetches one
 * page using the current sort field and order. The sort methods change mSortField or mSortOrder
 * and then refresh again. Each page is merged into the view's list through onSuccess, using the
 * kind's total count.
 */
package com.calnetor.iia.search.main.typecast.blocklist.media.works.detail;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaCompanyInfoProto;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.holder.string.HolderStringBean;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.common.net.Request;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Loads one kind of a media company's works page by page, sorted by release time or by box office
 * (movies) or audience rating (series and programmes), newest or highest first at first.
 */
class Presenter extends BasePagePresenter<HolderStringBean> {

    /**
     * These strings are passed as they are to getMediaProductionList as the sort field and the
     * sort order.
     */
    static final String RELEASE_TIME = "releaseTime";
    static final String BOX_OFFICE = "boxOffice";
    static final String AUDIENCE_RATINGS = "audienceRatings";
    static final String ASC = "asc";
    static final String DESC = "desc";

    /**
     * One Request is reused for every page and every sort change.
     */
    private final Request mRequest = new Request();
    private final ComplexSearchBean.KMapBasicInfo mBasicInfo;
    private final String mType;
    /**
     * The first sort is by release time, descending, which puts the newest works first.
     */
    private String mSortField = RELEASE_TIME;
    private String mSortOrder = DESC;

    Presenter(Context context, IPageContract.IPageView<HolderStringBean> pageView, LifecycleTransformer lifecycleTransformer,
              ComplexSearchBean.KMapBasicInfo basicInfo, String type) {
        super(context, pageView, lifecycleTransformer);
        mBasicInfo = basicInfo;
        mType = type;
    }

    @Override
    public void start() {
        // The loading state is shown before the first request goes out.
        mPageView.showLoading();
        onRefresh();
    }

    @Override
    public void onDestroy() {
    }

    String getSortField() {
        return mSortField;
    }

    String getSortOrder() {
        return mSortOrder;
    }

    /** The date column: flips its order when it is the sort, else sorts by it, newest first. */
    void doSortChange() {
        sortBy(RELEASE_TIME);
    }

    /** The second column: box office for movies, audience rating for the other kinds. */
    void doSortRating() {
        sortBy("movie".equals(mType) ? BOX_OFFICE : AUDIENCE_RATINGS);
    }

    /**
     * Asking again for the column already sorted flips asc and desc, while a new column starts at
     * DESC. For example, at releaseTime desc, doSortChange gives releaseTime asc, and a later
     * doSortRating on a movie gives boxOffice desc. In every case the list reloads through
     * onRefresh.
     */
    private void sortBy(String field) {
        if (field.equals(mSortField)) {
            mSortOrder = ASC.equals(mSortOrder) ? DESC : ASC;
        } else {
            mSortField = field;
            mSortOrder = DESC;
        }
        onRefresh();
    }

    /** A work's row searches its name. */
    @Override
    public void onCellClicked(HolderStringBean bean) {
        // getFirstStr holds the work's name, set in doNext. String.valueOf turns a null name into
        // the text "null" rather than failing.
        ARouter.getInstance().build("/searchv2/main").withString("keyword", String.valueOf(bean.getFirstStr())).navigation();
    }

    @Override
    protected void startRequest(int curPage, int pageSize) {
        // Without company info there is no party id to ask for, so the page shows the no-data
        // state and no request is made.
        if (mBasicInfo == null) {
            mPageView.onNoDataFail();
            return;
        }
        // Sort order comes before sort field in this call's arguments. The cast lifecycle
        // transformer ends the stream with the bound lifecycle.
        mRequest.getMediaProductionList(mBasicInfo.getPartyID(), curPage, pageSize, mSortOrder, mSortField, mType)
                .compose((LifecycleTransformer<KMapMediaCompanyInfoProto.KMapMediaCompanyInfo>) getLifecycleTransformer())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<KMapMediaCompanyInfoProto.KMapMediaCompanyInfo>() {
                    @Override
                    public void doNext(KMapMediaCompanyInfoProto.KMapMediaCompanyInfo info) {
                        List<KMapMediaCompanyInfoProto.KMapMediaCompanyInfo.KMapMediaItemInfo> items;
                        int count;
                        // The response carries item lists and counts for every kind, and only
                        // those for mType are read. Any type other than movie or series is read as
                        // program.
                        if ("movie".equals(mType)) {
                            items = info.getMovieItemsList();
                            count = info.getMovieCount();
                        } else if ("series".equals(mType)) {
                            items = info.getSeriesItemsList();
                            count = info.getSeriesCount();
                        } else {
                            items = info.getProgramItemsList();
                            count = info.getProgramCount();
                        }
                        List<HolderStringBean> list = new ArrayList<>();
                        // One formatter serves the whole page. Release times are taken as epoch
                        // milliseconds, which is what new Date expects.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        for (KMapMediaCompanyInfoProto.KMapMediaCompanyInfo.KMapMediaItemInfo item : items) {
                            HolderStringBean bean = new HolderStringBean();
                            bean.setFirstStr(item.getName());
                            // A missing field shows "--" so that every column keeps a value.
                            bean.setSecondStr(item.hasReleaseTime() ? format.format(new Date(item.getReleaseTime())) : "--");
                            if ("movie".equals(mType)) {
                                bean.setThirdStr(item.hasBoxOffice() ? NumberFormatUtils.number2Round(item.getBoxOffice()) : "--");
                            } else {
                                bean.setThirdStr(item.hasAudienceRatings() ? NumberFormatUtils.number2Round(item.getAudienceRatings()) : "--");
                            }
                            list.add(bean);
                        }
                        // count is the kind's total from the response rather than this page's item
                        // count. It goes to onSuccess with the current list and the new page, and
                        // the result replaces the view's list.
                        mPageView.setList(onSuccess(mPageView.getList(), list, count));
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
}
