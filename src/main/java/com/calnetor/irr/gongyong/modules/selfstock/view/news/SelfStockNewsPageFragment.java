/*
 * Loads the news of the current self-stock group page by page through StocksManager. It turns each
 * InfoNews item of the service's page into an InformationBean that is added to the shared list. It
 * also records each time the page becomes visible or hidden.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.news;

import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsProto;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockPoolService;
import com.calnetor.irr.gongyong.modules.selfstock.model.StocksManager;
import com.calnetor.irr.gongyong.modules.stock.view.page.StockDetailInfoAdapter;

public class SelfStockNewsPageFragment extends SelfStockBaseNewsInfoFragment{

    private StockPoolService mService;
    private StocksManager mRequestManager;

    @Override
    public void compareNewsType() {
        // Type 0 is passed to the StockDetailInfoAdapter created in initAdapter.
        setNewType(0);
    }

    @Override
    public void handleNetWorkData() {
        if(mService != null && mService.getInfoNewsPage() != null){
            // The total from the latest response replaces the earlier one, and new items are
            // appended, because clearing for a refresh happens in the base class before this runs.
            mCurMaxCount = mService.getInfoNewsPage().getTotal();
            for (InfoNewsProto.InfoNews information : mService.getInfoNewsPage().getListList()) {
                InformationBean baanBean = new InformationBean();
                baanBean.setInfoType(0);
                baanBean.setPublishTime(information.getPublishtime());
                baanBean.setTitle(information.getTitle());
                baanBean.setSource(information.getSource());
                // The numeric id is turned into a string by concatenation with an empty string.
                baanBean.setInfoId(information.getInfoNewsId() + "");

                mNewsDataList.add(baanBean);
            }
            // The whole accumulated list is passed to the adapter, not only the new page.
            mAdapter.setList(mNewsDataList);
        }
    }

    @Override
    public void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new StockDetailInfoAdapter(getActivity(), mNewType);
            mLvListView.setAdapter(mAdapter);
        }
    }

    /**
     * 请求新闻数据
     */
    @Override
    protected void fetchData() {
        if(mRequestManager == null){
            // Once the fragment is detached, no manager is created and the request is skipped; an
            // existing manager is reused without this check.
            if(!isAdded()){
                return;
            }
            mRequestManager = new StocksManager();
        }
        mRequestManager.getNewsByStockGroup(this,this,this,mPageNow,PAGESIZE,mtickers);
    }

    @Override
    protected StockPoolService getService() {
        if(mService == null){
            // One lazily created service is returned both here and through initService, so
            // handleNetWorkData reads the same instance that receives the response.
            mService = new StockPoolService();
        }
        return mService;
    }

    @Override
    protected void onVisible(boolean userVisibleHint) {
        super.onVisible(userVisibleHint);
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.NEWS_GO);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.NEWS_OUT);
    }

}
