/*
 * Drives the home-screen news-flash box: onVisible picks one of four requests, onCellClicked opens
 * a news detail, and onMoreClicked switches to a menu tab. For a user whose isZuHu check is true,
 * the request depends on the stocks in the current stock group. If the group has stocks, news is
 * requested for their tickers. If it has none, the newest list is requested, either for the first
 * subscription entry or for "daily". Other users get the recommended hot "NEWS" request. onVisible
 * stores the group stocks in mGroupStocks, and onMoreClicked reads them later to choose its tab,
 * so the more button follows the last refresh.
 */
package com.calnetor.irr.gongyong.modules.home.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncManager;
import com.calnetor.irr.gongyong.modules.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.home.base.manager.IRequestManager;
import com.calnetor.irr.gongyong.modules.home.base.presenter.BaseBoxClickListPresenter;
import com.calnetor.irr.gongyong.modules.home.model.SearchNewsModel;
import com.calnetor.irr.gongyong.modules.home.model.bean.SearchNewsBean;
import com.calnetor.irr.gongyong.modules.home.view.SearchNewsView;
import com.calnetor.irr.gongyong.modules.news.InformationActivity;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationManager;
import com.calnetor.irr.gongyong.modules.news.subscription.model.NewsSubscriptionDataManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.SelfSelectStockDataManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockGroupManager;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.List;

/**
 * 搜索 -- 丰口（新闻快讯）
 */

public class SearchNewsPresenter extends BaseBoxClickListPresenter<SearchNewsBean, SearchNewsView, SearchNewsModel> {
    /**
     * Taken in the constructor from the TICKER sync data and cast, so the constructor throws
     * ClassCastException if that data is of another type; used to look up group stocks and to join
     * them into a ticker string.
     */
    private SelfSelectStockDataManager mSelectStockDataManager;
    private InformationManager mInfoRequestManager;
    /**
     * The ticker string of the last group news request, kept so an unchanged group does not send
     * the same request again; "" means no such request is current.
     */
    private String mTickers = "";
    /**
     * Written only by onVisible; it stays null until the first refresh, and onMoreClicked treats
     * null like an empty group.
     */
    private List<StocksBean> mGroupStocks;

    public SearchNewsPresenter(Context context, Class<? extends IRequestManager> requestClass) {
        super(context, requestClass);
        if (mSelectStockDataManager == null) {
            mSelectStockDataManager = (SelfSelectStockDataManager) UserDataSyncManager.getSyncData(SynchronizeType.TICKER);
        }
    }

    /**
     * Tells the base presenter that this box's title takes no clicks; only the cells and the more
     * button act.
     */
    @Override
    protected boolean titleClickable() {
        return false;
    }

    @Override
    public void onCellClicked(View v, SearchNewsBean obj, int position) {
        //点击丰口新闻
        InformationBean infoBaseBean = new InformationBean();
        // The numeric news id becomes a string here, and the same string is the key of the click
        // record below.
        infoBaseBean.infoId = String.valueOf(obj.getInfoNewsId());
        infoBaseBean.infoType = 0;//新闻快讯
        infoBaseBean.title = obj.getTitle();
        // Routes to the information detail page, passing the NEWS info type, the bean just built
        // and the INFORMATION_NEWS source type as extras.
        ARouter.getInstance().build("/information/detail")
                .withSerializable("bundle_info_type", EInfoType.NEWS)
                .withParcelable("bundle_information_bean", infoBaseBean)
                .withSerializable("bundle_inquiry_form_type", EFromType.INFORMATION_NEWS)
                .navigation();
        AppOperationRecordManager.addRecordKeepInfoByType(AppOperationRecordManager.ERecordType.HOME_FENGKOU_CELL_CLICK, infoBaseBean.infoId);
    }

    @Override
    public void onVisible() {
        // Only users for whom isZuHu is true get group-based news; everyone else falls through to
        // the recommended hot list.
        if (CurrentUser.getInstance().isZuHu()) {
            //租户  过滤股票
            String mGroupID = StockGroupManager.getInstance().getCurrentGroupId();
            // With no current group id, the list is dropped, so general news is shown below.
            if (!GlobalUtil.checkStringEmpty(mGroupID)) {
                mGroupStocks = mSelectStockDataManager.getStockBeansByGroupId(mGroupID);
            } else {
                mGroupStocks = null;
            }
            // Covers both the null set above and a group that exists but holds no stocks.
            if (GlobalUtil.checkListEmpty(mGroupStocks)) {
                // Clearing the last tickers makes the next non-empty group send a request, even if
                // its tickers match the ones sent before the group emptied.
                mTickers = "";
                List<NewsSubscriptionDataManager.NewsSubscriptionDataBean> newsSubscriptionDataBeans = NewsSubscriptionDataManager.INSTANCE.getDataList();
                // With subscriptions, the first entry's id drives a "subscribe" request; with a
                // null or empty list, a "daily" request is sent with "2" in place of the id.
                if (newsSubscriptionDataBeans != null && !newsSubscriptionDataBeans.isEmpty()) {
                    //最新列表 订阅热点第一个选项
                    getInfoRequestManager().sendGetNewListRequest("subscribe", 1, 3, "",
                            String.valueOf(newsSubscriptionDataBeans.get(0).getId()), "","", this, mModel, getLifecycleProvider());
                } else {
                    //最新列表 市场要闻
                    getInfoRequestManager().sendGetNewListRequest("daily", 1, 3, "2",
                            "", "","", this, mModel, getLifecycleProvider());
                }
            } else {
                //请求丰口的数据
                String tickers = mSelectStockDataManager.getTickersByBeans(mGroupStocks);
                // A request is sent only for a non-empty ticker string that differs from the last
                // one. For example, if mTickers already equals the string built now, nothing is
                // sent and the box keeps its earlier data.
                if (!TextUtils.isEmpty(tickers) && !TextUtils.equals(tickers, mTickers)) {
                    // Stored before sending, so a second onVisible during the request is skipped.
                    mTickers = tickers;
                    mRequestManager.sendGetNewsInfoRequest(this, mModel, 1, 3, mTickers, getLifecycleProvider());
                }
            }
        } else {
            // For these users the group, mTickers and mGroupStocks are not touched.
            mRequestManager.sendGetRecommendHotInfoRequest("NEWS", this, mModel, getLifecycleProvider());
        }

    }

    /**
     * The choice repeats onVisible's branching but reads the stored mGroupStocks rather than
     * looking the group up again.
     */
    @Override
    public void onMoreClicked(View view) {//点击更多
        Bundle bundle = new Bundle();
        if (CurrentUser.getInstance().isZuHu()) {//租户
            // An empty or never-loaded group sends the user to menu tab 2 with TAB_INDEX 0; a
            // group with stocks goes to menu tab 1 with "bundle_tab_index" 1.
            if (GlobalUtil.checkListEmpty(mGroupStocks)) {//为空 跳到快讯
                bundle.putInt(InformationActivity.TAB_INDEX, 0);
                BaseApp.getInstance().gotoMenuTab(2, bundle);
            } else {//不为空 跳到最新页面
                bundle.putInt("bundle_tab_index",1);
                BaseApp.getInstance().gotoMenuTab(1, bundle);
            }
        } else {//非租户
            bundle.putInt(InformationActivity.TAB_INDEX, 0);
            BaseApp.getInstance().gotoMenuTab(2, bundle);
            // Only this branch writes the more-click record; the isZuHu branches record nothing.
            AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.HOME_FENGKOU_MORE);
        }
    }

    /**
     * Created on first use, since only the empty-group path needs it.
     */
    private InformationManager getInfoRequestManager() {
        if (mInfoRequestManager == null) {
            mInfoRequestManager = new InformationManager();
        }
        return mInfoRequestManager;
    }
}
