/*
 * Drives the media chart box through up to three network requests. start reads the first keyword's
 * property flags and, if any chart applies, sends the media info and stock price requests
 * together. Each reply to those two, success or failure, calls requestBaiduIndex, which waits for
 * the second reply before choosing the date window and then fetches the Baidu index or skips it.
 * Only the Baidu index result, real or simulated, reaches the base presenter's networkFinished.
 * The flags and the request counter are shared by these callbacks.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.content.Context;
import android.view.View;

import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base.BaseBoxClickListPresenter;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans.ChartBean;
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

public class MediaChartPresenter extends BaseBoxClickListPresenter<ChartBean, MediaChartView, MediaChartModel>{
    /**
     * Number of replies requestBaiduIndex waits for: media info and stock price.
     */
    private static final int REQUEST_FLAG = 2;

    public MediaChartPresenter(Context mContext, Class<? extends IRequestManager> model) {
        super(mContext, model);
    }

    private boolean showBaiduIndex = false;
    private boolean showMovieBox = false;
    private boolean showPlayIndex = false;
    private int request_count = 0;

    @Override
    public void start(ITypeCastFragment fragment) {
        super.start(fragment);
        KMapBasicInfoProto.KMapBasicInfo info = mModel.getKMapBasicInfo();
        if (info.getKeywordsInfoCount() > 0){
            KMapBasicInfoProto.kMapKeyWordsInfo keyWordsInfoList = info.getKeywordsInfo(0);
            if (keyWordsInfoList != null) {
                if ("media".equals(keyWordsInfoList.getSearchType())){
                    KMapBasicInfoProto.kMapPropertiesInfo property = keyWordsInfoList.getProperties();
                    if(property != null) {
                        if (property.hasBaiduIndex() && property.getBaiduIndex()) {
                            showBaiduIndex = true;
                        }
                        // The box office flag means box office for "movie" and a play index for
                        // "series" or "program"; any other type sets neither flag.
                        if (property.hasMovieBox() && property.getMovieBox()) {
                            if ("movie".equals(keyWordsInfoList.getType())){
                                showMovieBox = true;
                            }else if ("series".equals(keyWordsInfoList.getType()) || "program".equals(keyWordsInfoList.getType())){
                                showPlayIndex = true;
                            }

                        }
                        // Replies to the two requests can arrive in either order, which is why
                        // requestBaiduIndex counts them instead of chaining the requests.
                        if (showBaiduIndex || showMovieBox || showPlayIndex) {
                            requestMediaInfo();
                            requestStockPrice();
                        }
                    }
                }
            }
        }
    }

    private void requestMediaInfo() {
        getRequestManager().getMediaInfo(this, mModel, mModel.getEntityID(), getLifecycleProvider());
    }

    private void requestStockPrice() {
        getRequestManager().getStockPrice(this, mModel, mModel.getTicker(), "0", "0", 365, getLifecycleProvider());
    }

    // Runs once both the media info and stock price requests have come back
    private void requestBaiduIndex(){
        request_count++;
        if (REQUEST_FLAG > request_count) {
            return;
        }
        // Example windows: for a movie, from 30 days before release to 90 days after; for a play
        // index, from 30 days before release to today; otherwise, from GlobalUtil.beforeDate() to
        // today.
        long releaseTime = mModel.getReleaseTime();
        long beginTimemill = releaseTime - (30L * 1000*3600*24);
        long endTimemill =releaseTime + (90L * 1000*3600*24);
        String beginDate = GlobalUtil.beforeDate();
        String endDate = GlobalUtil.nowDate();
        if (showBaiduIndex){
            if (showMovieBox){
                beginDate = GlobalUtil.formatMillionSecond(beginTimemill, "yyyyMMdd");
                endDate = GlobalUtil.formatMillionSecond(endTimemill, "yyyyMMdd");
            }
            if (showPlayIndex){
                beginDate = GlobalUtil.formatMillionSecond(beginTimemill, "yyyyMMdd");
                endDate = GlobalUtil.nowDate();
            }
            mModel.setBeginDate(beginDate);
            mModel.setEndDate(endDate);
            getRequestManager().getBaiduIndex(this, mModel, mModel.getName(), beginDate, endDate, getLifecycleProvider());
        } else {
            // No index request is made, but the dates are still stored for the model's axis. The
            // base presenter is then called as if the index request had succeeded, with state 1
            // and a null process.
            mModel.setBeginDate(beginDate);
            mModel.setEndDate(endDate);
            super.networkFinished("/kmap/baidu/index", null, 1, "");
        }
    }

    @Override
    public void networkFinished(String url, BaseBusinessProcess process, int state, String msg) {
        // Failed states, and replies that arrive when there is no model, are dropped. Replies from
        // any other url are ignored as well.
        if (state > 0 && mModel != null){
            if ("/kmap/media/info".equals(url)){
                requestBaiduIndex();
            }else if ("/whitelist/ticker/KLine".equals(url)){
                requestBaiduIndex();
            }else if ("/kmap/baidu/index".equals(url)){
                super.networkFinished(url, process, state, msg);
            }
        }
    }

    @Override
    public void onErrorResponse(String url, String code, String msg, Throwable throwable) {
        // A failed media info or stock price request still counts toward the two replies, so one
        // failure does not block the index step. Every error is also passed on to the base
        // presenter.
        if (!"/kmap/baidu/index".equals(url)) {
            requestBaiduIndex();
        }
        super.onErrorResponse(url, code, msg, throwable);
    }

    @Override
    public void onVisible() {}

    @Override
    public void onCellClicked(View cellView, ChartBean ChartBean, int toLeft) {

    }

    @Override
    public void onMoreClicked(View moreView) {

    }
}
