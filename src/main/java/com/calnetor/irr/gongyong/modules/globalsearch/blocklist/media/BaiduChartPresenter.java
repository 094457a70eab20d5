/*
 * Starts the Baidu index request for a search result. start lets the base class run first, then
 * checks the first keyword entry on the model's basic info. Only for a media person does it ask
 * the request manager for the index, passing this presenter and the model along with the company
 * name. Clicks, the more action and visibility changes are ignored.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.content.Context;
import android.view.View;

import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base.BaseBoxClickListPresenter;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans.ChartBean;
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

/**
 * 百度指数
 */
public class BaiduChartPresenter extends BaseBoxClickListPresenter<ChartBean, BaiduChartView, BaiduChartModel> {
    public BaiduChartPresenter(Context context, Class<? extends IRequestManager> tClass) {
        super(context, tClass);
    }

    @Override
    public void start(ITypeCastFragment fragment) {
        super.start(fragment);
        KMapBasicInfoProto.KMapBasicInfo kMapBasicInfo = mModel.getKMapBasicInfo();
        // If there are no keywords, or the first entry is null, start returns without making a
        // request.
        if (kMapBasicInfo.getKeywordsInfoCount() <= 0) {
            return;
        }
        KMapBasicInfoProto.kMapKeyWordsInfo keywordsInfo = kMapBasicInfo.getKeywordsInfo(0);
        if (keywordsInfo == null) {
            return;
        }
        // Both the search type "media" and the type "mediaPerson" must match; a mismatch on either
        // skips the request.
        if (!"media".equals(keywordsInfo.getSearchType()) || !"mediaPerson".equals(keywordsInfo.getType())) {
            return;
        }
        requestBaiduIndex(keywordsInfo.getCompanyName());
    }

    private void requestBaiduIndex(String companyName) {
        // The request covers the range from GlobalUtil.beforeDate() to GlobalUtil.nowDate() and
        // also passes the presenter's lifecycle provider.
        String startDate = GlobalUtil.beforeDate();
        String endDate = GlobalUtil.nowDate();
        getRequestManager().getBaiduIndex(this, mModel, companyName, startDate, endDate, getLifecycleProvider());
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onCellClicked(View v, ChartBean iBoxCell, int pos) {

    }

    @Override
    public void onMoreClicked(View view) {

    }
}
