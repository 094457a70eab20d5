/*
 * Hosts five tabbed pages for the user's current stock group and keeps the title bar and the live
 * page fragments in step with the group manager and the stock data manager. Refreshes come from
 * onResume, ticker sync changes, the group download callback and selections in the group popup,
 * and all of them go through refreshUIView. The mNeedReset flag collects change signals, including
 * bus events that do not refresh on their own, and it is consumed on the next refresh by telling
 * every live page fragment to reset. New fragments get the current group and its stock list
 * through their arguments instead.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.tab.BaseMagicTabActivity;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncManager;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.gongyong.modules.selfstock.model.SelfSelectStockDataManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockGroupManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockGroupBean;
import com.calnetor.irr.gongyong.modules.selfstock.view.announce.SelfStockAnnoucementPageFragment;
import com.calnetor.irr.gongyong.modules.selfstock.view.event.SelfStockEventPageFragment;
import com.calnetor.irr.gongyong.modules.selfstock.view.group.StockGroupPopupWindow;
import com.calnetor.irr.gongyong.modules.selfstock.view.market.SelfStockMarketPageFragment;
import com.calnetor.irr.gongyong.modules.selfstock.view.news.SelfStockNewsPageFragment;
import com.calnetor.irr.gongyong.modules.selfstock.view.yanbao.SelfStockYanBaoPageFragment;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.model.LoginReason;
import com.calnetor.irr.gongyong.utils.ConstantUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/main/home/stock")
public class SelfStockActivity extends BaseMagicTabActivity implements View.OnClickListener,
        CallBackListener, ViewPager.OnPageChangeListener {

    /**
     * Created lazily on the first title tap by a logged-in user, then reused.
     */
    private StockGroupPopupWindow mGroupPopWindow;

    private StockGroupManager mGroupManager;

    private SelfSelectStockDataManager mStocksManager;

    /**
     * Starts as true so the first refresh also resets the pages. It is set again on bus events,
     * ticker sync changes and group popup selections, and cleared only inside refreshUIView.
     */
    private boolean mNeedReset = true;

    /**
     * Subscription to the stock manager's bus, created in init and disposed in onDestroy.
     */
    private DisposableObserver mStockChangeObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_self_stock;
    }

    private void init(){
        mGroupManager = StockGroupManager.getInstance();
        // The ticker sync data is cast to SelfSelectStockDataManager, so whatever the sync manager
        // registers for TICKER must be of that type.
        mStocksManager = (SelfSelectStockDataManager) UserDataSyncManager.getSyncData(SynchronizeType.TICKER);
        bindSyncCallBack(mStocksManager);

        TextView titleText = mTitleBar.getTitleTextView();
        titleText.setFocusable(false);
        // The title is centered in its parent and made non-focusable, so it can act as the group
        // picker button.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleText.setLayoutParams(layoutParams);

        Drawable rightBtnDrawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_gray);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the arrow is given
        // its own minimum size first.
        rightBtnDrawable.setBounds(0, 0, rightBtnDrawable.getMinimumWidth(), rightBtnDrawable.getMinimumHeight());
        titleText.setCompoundDrawables(null, null, rightBtnDrawable, null);

        mTitleBar.setLeftButtonClickListener(this);
        mTitleBar.setRightButtonClickListener(this);
        mTitleBar.setRightButtonResource(R.drawable.common_theme_ic_title_search_0);
        mTitleBar.setRightButtonVisible(true);
        mTitleBar.setLeftTextClickListener(this);
        mTitleBar.setTitleClickListener(this);
        mViewPager.addOnPageChangeListener(this);

        // The bus event only marks the pages for reset. The actual redraw waits for the next
        // refreshUIView, for example on resume.
        mStockChangeObserver = mStocksManager.getBus().compose(RxJavaUtils.<Object>observableIoToMain())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        mNeedReset = true;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected List<String> getTitleList() {
        return ConstantUtils.getResArrayList(R.array.optionalTabs);
    }

    /**
     * Positions 0 to 4 map to the market, news, announcement, event and research pages. Any other
     * position returns null without arguments.
     */
    @Override
    protected Fragment getFragment(int position) {
        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = new SelfStockMarketPageFragment();
                break;
            case 1:
                fragment = new SelfStockNewsPageFragment();
                break;
            case 2:
                fragment = new SelfStockAnnoucementPageFragment();
                break;
            case 3:
                fragment = new SelfStockEventPageFragment();
                break;
            case 4:
                fragment = new SelfStockYanBaoPageFragment();
                break;
            default:
                break;
        }

        if(fragment!=null){
            StockGroupBean group = mGroupManager.getCurrentGroupBean();
            // putParcelableArrayList needs an ArrayList, so this cast requires
            // getStockBeansByGroupId to return one.
            ArrayList<StocksBean> list = (ArrayList<StocksBean>) mStocksManager.getStockBeansByGroupId(group.groupId);

            Bundle bundle = new Bundle();
            // Pages read the group and its stocks from these two keys.
            bundle.putParcelable("bundle_stock_group", group);
            bundle.putParcelableArrayList("bundle_stock_list", list);
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    /**
     * The UI is redrawn from local data first. The group list is then requested from the network,
     * with this activity passed as the callback listener.
     */
    @Override
    protected void onResume() {
        refreshUIView();

        mGroupManager.downLoadGroupListFormNetwork(this, false);

        super.onResume();
    }

    @Override
    protected void onDestroy(){
        // Ends the bus subscription created in init.
        mStockChangeObserver.dispose();

        super.onDestroy();
    }

    @Override
    protected void onSyncDataChanged(SynchronizeType syncType) {
        // Only ticker changes matter here. They force a reset and an immediate redraw.
        if(syncType == SynchronizeType.TICKER){
            mNeedReset = true;
            refreshUIView();
        }
    }

    /**
     * A non-null result triggers a redraw. A sync check on the stock manager runs in every case,
     * null included.
     */
    @Override
    public void callbackMethod(Object object) {
        if(object != null){
            refreshUIView();
        }
        mStocksManager.checkSync();
    }

    /**
     * With no current group, only the title is cleared and the pages are left untouched. Otherwise
     * the title, the left button state, any pending reset and the page data are updated, in that
     * order.
     */
    private void refreshUIView(){
        StockGroupBean group = mGroupManager.getCurrentGroupBean();
        if(group != null){
            mTitleBar.setTitleText(group.groupName);
            ArrayList<StocksBean> list = (ArrayList<StocksBean>) mStocksManager.getStockBeansByGroupId(group.groupId);
            // 根据当前页刷新左侧管理按钮的显示
            onPageSelected(getCurTabIndex());
            // The reset is pushed before the new data, so pages receive setSelfStockDatas after
            // setNeedReset(true).
            if(mNeedReset){
                setNeedReset(true);
                mNeedReset = false;
            }
            setSelfStockData(group,list);
        }else{
            mTitleBar.setTitleText("");
        }
    }

    @Override
    public void setNeedReset(boolean needReset){
        FragmentManager mgr = getSupportFragmentManager();
        if(mgr!=null){
            List<Fragment> fragmentList = mgr.getFragments();
            if(fragmentList!=null){
                for(Fragment fragment:fragmentList){
                    if(fragment instanceof BaseSelfStockMainFragment){
                        ((BaseSelfStockMainFragment)fragment).setNeedReset(needReset);
                    }
                }
            }
        }
    }

    /**
     * Pushes the same group and list to every live page that extends BaseSelfStockMainFragment.
     * Other fragments are skipped.
     */
    private void setSelfStockData(StockGroupBean group, ArrayList<StocksBean> list){
        FragmentManager mgr = getSupportFragmentManager();
        if(mgr!=null){
            List<Fragment> fragmentList = mgr.getFragments();
            if(fragmentList!=null){
                for(Fragment fragment:fragmentList){
                    if(fragment instanceof BaseSelfStockMainFragment){
                        ((BaseSelfStockMainFragment)fragment).setSelfStockDatas(group, list);
                    }
                }
            }
        }
    }

    public void setBundle(Bundle bundle) {
        if(bundle != null){
            // A missing key gives -1, and the range check below ignores it. With five pages, index
            // 5 is also ignored, while index 2 selects the third tab.
            int index = bundle.getInt("bundle_tab_index", -1);
            if(index >= 0 && index < mViewPager.getAdapter().getCount()){
                setTabIndex(index, false);
            }
        }
    }

    @Override
    @SuppressLint("InvalidR2Usage")
    public void onClick(View v) {
        switch (v.getId()) {
            case com.calnetor.irr.R.id.leftTextView:
            case com.calnetor.irr.R.id.leftButton:
                // The left button only acts on the first tab, which matches onPageSelected showing
                // it only there.
                if (getCurTabIndex() == 0) {
                    RouteHelper.launch("/home/stock/stock_pool_edit");
                    UmengAnalyticsHelper.sendUmengCountEventV3(this,
                            UmengAnalyticsHelper.UmengAnalyticsType.V3_EVENT_STOCK_EDIT_CLICK);
                    AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.SELF_STOCK_MANAGER);
                }
                break;
            case com.calnetor.irr.R.id.titleTextView://分组点击
                showStockGroups();
                UmengAnalyticsHelper.sendUmengCountEventV3(this,
                        UmengAnalyticsHelper.UmengAnalyticsType.V3_EVENT_STOCK_ADD_CLICK);
                break;
            case com.calnetor.irr.R.id.rightButton://点击搜索
                RouteHelper.launch("/home/stock/search");
                // The search event is logged with the company tab title as key and "1" as value.
                HashMap<String, String> map = new HashMap<>();
                map.put(getString(R.string.tab_title_company), "1");
                UmengAnalyticsHelper.sendUmengKeyValueEventV2(this, UmengAnalyticsHelper.UmengAnalyticsType.V2INFORMATION_GOSEARCH, map);
                break;
            default:
                break;
        }
    }

    private void showStockGroups() {
        // A logged-out user is sent to login, a login event is logged, and no popup is shown.
        if (!CurrentUser.getInstance().isLogin()) {
            BaseApp.getInstance().login(this, LoginReason.SELF_STOCK.toString());
            // 进入登录的统计
            HashMap<String, String> map2 = new HashMap<>();
            map2.put("from", getString(R.string.self_select_stock));
            UmengAnalyticsHelper.sendUmengKeyValueEventV3(this, UmengAnalyticsHelper.UmengAnalyticsType.kV3GoLoginClick,
                    map2);
            return;
        }
        if (mGroupPopWindow == null) {
            // The popup is attached to the parent activity's window, so this path needs
            // getParent() to be non-null. A non-null selection from the popup forces a reset and a
            // redraw.
            mGroupPopWindow = new StockGroupPopupWindow(this, getParent().getWindow(), new CallBackListener() {
                @Override
                public void callbackMethod(Object object) {
                    if (object != null) {
                        mNeedReset = true;
                        refreshUIView();
                    }
                }
            });
        }
        mGroupPopWindow.show(mTitleBar);
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.SELF_STOCK_GROUP_CLICK);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        StockGroupBean group = mGroupManager.getCurrentGroupBean();
        // The left manage button appears only when a group exists, its id is not "-1", the first
        // tab is selected and that group holds at least one stock. Every other case hides it.
        if (null != group && !"-1".equals(group.groupId)) {
            mTitleBar.setLeftButtonVisible(false);
            switch (position) {
                case 0:
                    List<StocksBean> stockBeans = mStocksManager.getStockBeansByGroupId(group.groupId);
                    if (stockBeans != null) {
                        mTitleBar.setLeftButtonVisible(!stockBeans.isEmpty());
                    }
                    break;
                default:
                    break;
            }
        } else {
            mTitleBar.setLeftButtonVisible(false);
        }

        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.SELF_STOCK_TAB_CLICK);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void popToAppActivityControl() {
        // do nothing
    }

    @Override
    protected void pushToAppActivityControl() {
        // do nothing
    }
}
