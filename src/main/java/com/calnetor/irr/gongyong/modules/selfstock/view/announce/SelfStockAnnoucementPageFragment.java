/*
 * Shows a paged list of announcements for the current tickers on top of the shared news-list
 * fragment base. fetchData asks a StocksManager for one page of 20 items. handleNetWorkData then
 * reads the page held by the StockPoolService from getService. It turns each announcement into an
 * InformationBean with info type 1, appends it to the inherited list and hands that list to the
 * adapter. Each visibility change also logs an announcement enter or exit record.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.announce;

import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementProto;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockPoolService;
import com.calnetor.irr.gongyong.modules.selfstock.model.StocksManager;
import com.calnetor.irr.gongyong.modules.selfstock.view.news.SelfStockBaseNewsInfoFragment;
import com.calnetor.irr.gongyong.modules.stock.view.page.StockDetailInfoAdapter;

public class SelfStockAnnoucementPageFragment extends SelfStockBaseNewsInfoFragment {
    private StockPoolService mService;
    private StocksManager mRequestManager;

    @Override
    public void compareNewsType() {
        setNewType(1);
    }

    @Override
    public void handleNetWorkData() {
        // Returns before touching the list when no service exists yet or it holds no page, so the
        // adapter keeps the rows it already shows.
        if (mService == null || mService.getAnnouncementPage() == null) {
            return;
        }
        // The page total becomes the maximum count. Items are appended rather than replacing the
        // list, so rows from earlier pages stay in mNewsDataList.
        mCurMaxCount = mService.getAnnouncementPage().getTotal();
        InformationBean bean;
        for (final AnnouncementProto.Announcement information : mService.getAnnouncementPage().getListList()) {
            bean = new InformationBean();
            bean.setPublishTime(information.getPublishDate());
            bean.setTitle(information.getTitle());
            bean.setInfoType(1);
            // Concatenation turns the numeric aid into its decimal text; for example, an aid of
            // 1234 becomes the id "1234".
            bean.setInfoId("" + information.getAid());
            mNewsDataList.add(bean);
        }
        mAdapter.setList(mNewsDataList);
    }

    @Override
    public void initAdapter() {
        // The adapter is built and bound to the list view only once; later calls keep the existing
        // one.
        if (mAdapter == null) {
            mAdapter = new StockDetailInfoAdapter(getActivity(), mNewType);
            mLvListView.setAdapter(mAdapter);
        }
    }

    @Override
    protected void fetchData() {
        if (mRequestManager == null) {
            // The manager is created only while the fragment is attached. If it is detached, this
            // request is skipped and no manager is made.
            if (!isAdded()) {
                return;
            }
            mRequestManager = new StocksManager();
        }
        // Requests page mPageNow with a page size of 20 for mtickers, with this fragment filling
        // all three callback arguments.
        mRequestManager.getAnnouncementsByTicker(this, this, this, mPageNow, 20, mtickers);
    }

    @Override
    protected StockPoolService getService() {
        if (mService == null) {
            mService = new StockPoolService();
        }
        return mService;
    }

    @Override
    protected void onVisible(boolean changeHint) {
        super.onVisible(changeHint);
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.ANNOUNCE_GO);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.ANNOUNCE_OUT);
    }
}
