/*
 * Shows the stocks linked to one data slot together with their live quotes. On the first resume,
 * or on a later resume with mNeedRefreshData set, init checks for an access token and asks
 * DataGroupManager for the slot's related stocks. When any come back, fetchMessage requests tick
 * snapshots through StockDetailManager. The reply arrives in networkFinished, which reads the
 * snapshots from service_ (the process initService returns) into adapter_ and re-enables the
 * refresh button. adapter_ is created once and reused, the no-data and stock panels are toggled so
 * only one shows, and clicks switch edit mode, refetch quotes or open the stock search route.
 */
package com.calnetor.irr.gongyong.modules.slot.view.relativestock;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.CListViewScrollView;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataRelateStockBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.view.detail.DataDetailBaseFragment;
import com.calnetor.irr.gongyong.modules.stock.model.StockDetailManager;
import com.calnetor.irr.gongyong.modules.stock.model.StockPoolForDetailsService;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.model.LoginReason;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IChildListView so an enclosing CListViewScrollView can ask, through isScrolled,
 * whether the inner stock list has moved.
 */
public class DataDetailStockFragment extends DataDetailBaseFragment implements View.OnClickListener, CListViewScrollView.IChildListView {

    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;
    @BindView(R.id.tv_fresh)
    TextView mTvFresh;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.lv_stock)
    CListView mLvStock;
    @BindView(R.id.tv_add_stock)
    TextView mTvAddStock;
    @BindView(R.id.ll_stock_info)
    LinearLayout mLlStockInfo;

    /**
     * Related stocks from the last non-null DataGroupManager reply; fetchMessage builds its ticker
     * query from this list.
     */
    private List<DataRelateStockBean> mRelateStockList;
    /**
     * Created by the first init that has a slot bean and kept for the fragment's life; later loads
     * only swap its data.
     */
    private DataDetailRelatStockAdapter adapter_;

    /**
     * Both are created in onCreate; service_ is handed out by initService and holds the ticker
     * snapshots that networkFinished reads.
     */
    private StockDetailManager request_;
    private StockPoolForDetailsService service_;



    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_data_detail_stock;
    }

    @Override
    protected void onVisible(boolean isVisibility) {
        // Registers this fragment with the parent scroll view before the base class handles
        // visibility, so the parent can consult isScrolled.
        if (mScrollView != null) {
            mScrollView.setListView(this);
        }
        super.onVisible(isVisibility);
    }

    @Override
    public boolean isScrolled() {
        // Reports scrolled only while the list's vertical offset is positive; at the top, with
        // offset zero, it reports false.
        if (mLvStock.getClistViewScrollY() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request_ = new StockDetailManager();
        service_ = new StockPoolForDetailsService();
    }

    @Override
    public void onResume() {
        super.onResume();
        // init runs on the first resume and afterwards only when mNeedRefreshData was set; the
        // flag is cleared first, so one request causes one reload.
        if (mIsFirstResume) {
            mIsFirstResume = false;
            init();
        } else {
            if (mNeedRefreshData) {
                mNeedRefreshData = false;
                init();
            }
        }
    }

    private void init() {
        // Without an access token the stock panel is hidden and nothing is requested.
        if (CurrentUser.getInstance().getAccess_token().isEmpty()){
            mLlNodata.setVisibility(View.VISIBLE);
            mLlStockInfo.setVisibility(View.GONE);
        }
        else {
            // Without a slot bean there is no slot id to query, so the panels are left as they
            // are.
            if (getDataSlotBean() == null) {
                return;
            }
            if (adapter_ == null){
                // The list field may still be unset here; rows reach the adapter later through
                // setStocksData in the callback below.
                adapter_ = new DataDetailRelatStockAdapter(getActivity(), mRelateStockList, this, getDataSlotBean().getSlotId() + "");
                mLvStock.setAdapter(adapter_);
                adapter_.notifyDataSetChanged();
            }
            mLvStock.setRefreshEnable(false);
            //calculate maxHeight
            DisplayMetrics metric = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
            // Caps the list height at the screen height minus 250 dp. For example, 1920 px at
            // density 3.0 gives 1920 - 750 = 1170 px.
            int screenHeight = (int) (metric.heightPixels - 250 * metric.density);
            mLvStock.setMaxHeight(screenHeight);

            DataGroupManager.INSTANCE.getSlotRelateStocks(new CallBackListener() {
                @Override
                public void callbackMethod(Object object) {
                    // A null reply keeps the previously loaded list, so earlier rows stay on
                    // screen.
                    if (object != null) {
                        mRelateStockList = (List<DataRelateStockBean>) object;
                    }
                    if (!GlobalUtil.checkListEmpty(mRelateStockList)) {
                        mLlNodata.setVisibility(View.GONE);
                        mLlStockInfo.setVisibility(View.VISIBLE);
                        adapter_.setStocksData(mRelateStockList);
                        // Quotes are requested only when there is at least one related stock.
                        fetchMessage();
                    } else {
                        mLlNodata.setVisibility(View.VISIBLE);
                        mLlStockInfo.setVisibility(View.GONE);
                    }
                }
            }, getDataSlotBean().getSlotId()+"");

        }

    }

    public void freshView(){
        init();
    }

    /**
     * Collects the stock code of each related stock and requests their tick snapshots. The refresh
     * button stays disabled until networkFinished handles a ticker reply.
     */
    private void fetchMessage() {
        List<String> list = new ArrayList<>();
        for (DataRelateStockBean bean : mRelateStockList) {
            list.add(bean.stock);
        }
        freshBtn(false);
        if (request_ != null) {
            request_.stockTickerRequest(this, "0", GlobalUtil.convertStringListToString(list), this, this);
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        return service_;
    }

    @Override
    public void onErrorResponse(String action, String businessTips, String infoTips, Throwable throwable) {
        super.onErrorResponse(action, businessTips, infoTips, throwable);
        // Any failed request hides the stock panel and shows the no-data panel.
        mLlNodata.setVisibility(View.VISIBLE);
        mLlStockInfo.setVisibility(View.GONE);
    }

    @Override
    public void networkFinished(String action, BaseBusinessProcess businessProcess, int statusCode, String businessTips) {
        // Only ticker replies with a non-negative status are handled; other actions and negative
        // statuses are ignored.
        if ("/whitelist/stock/ticker".equals(action) && statusCode >= 0) {
            List<TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot> msg = new ArrayList<>();
            // Copying into a new list gives the adapter an empty list rather than null when the
            // service holds no snapshots.
            if (null != service_.getTickRTSnapshotList() && 0 < service_.getTickRTSnapshotList().size()) {
                msg.addAll(service_.getTickRTSnapshotList());
            }

            adapter_.setList(msg);
            freshBtn(true);
        }
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.btnAddStock, R.id.tv_fresh, R.id.tv_edit, R.id.tv_add_stock})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddStock:
                // Logged-out users are sent to login instead of the search screen; the analytics
                // event below is sent in both cases.
                if (!CurrentUser.getInstance().isLogin()) {
                    BaseApp.getInstance().login(mContext, LoginReason.DATA_SLOT.toString());
                } else {
                    // This path passes only the slot id, so the search screen receives no
                    // indicator ids from it.
                    ARouter.getInstance().build("/home/data/slot/relative/stock/search").withString("bundle_slot_id_key", String.valueOf(getDataSlotBean().getSlotId())).navigation(getActivity(), 10001);
                }
                UmengAnalyticsHelper.sendUmengCountEventV3(getActivity(),UmengAnalyticsHelper.UmengAnalyticsType.kV3DataDetailAddRelatedStockClick);
                break;
            case R.id.tv_fresh:
                fetchMessage();
                break;
            case R.id.tv_edit:
                // Leaving edit mode restores the Edit label and reloads quotes, which re-enables
                // refresh on success. Entering edit mode shows Completed and disables refresh.
                if (adapter_.isEdit()) {
                    adapter_.setEdit(false);
                    mTvEdit.setText(BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.edit));
                    fetchMessage();
                } else {
                    adapter_.setEdit(true);
                    setEditState();
                }
                break;
            case R.id.tv_add_stock: // DataStockSearchActivity
                // Joins the slot's indicator ids with commas and no trailing comma; ids 12, 34 and
                // 56 give "12,34,56".
                String IndicIds = "";
                List<DataDetailBean> IndiBeans = getDataSlotBean().getIndics();
                for (int i = 0; i < IndiBeans.size(); i++) {
                    DataDetailBean bean = IndiBeans.get(i);
                    IndicIds += bean.getIndicID();
                    if (i != IndiBeans.size() - 1) {
                        IndicIds += ",";
                    }
                }
                // Unlike the add button, this path passes the indicator ids, which the search
                // screen sends with its recommendation request.
                ARouter.getInstance().build("/home/data/slot/relative/stock/search")
                        .withString("bundle_slot_id_key", String.valueOf(getDataSlotBean().getSlotId()))
                        .withString("bundle_indicator_id_key", IndicIds)
                        .navigation(getActivity(), 10001);
                break;
            default:
                break;
        }
    }

    private void setEditState() {
        mTvEdit.setText(BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.completed));
        freshBtn(false);
    }

    /**
     * Shows the no-data panel in place of the stock panel, the same state init uses when there is
     * no token.
     */
    public void setLlNodataState() {
        mLlStockInfo.setVisibility(View.GONE);
        mLlNodata.setVisibility(View.VISIBLE);
    }

    /**
     * true enables the refresh label and colours it B1; false disables it and colours it H5.
     */
    private void freshBtn(boolean flag) {
        if (flag) {
            mTvFresh.setTextColor(mContext.getResources().getColor(com.calnetor.irr.gongyong.R.color.color_B1));
            mTvFresh.setEnabled(true);
        } else {
            mTvFresh.setEnabled(false);
            mTvFresh.setTextColor(mContext.getResources().getColor(com.calnetor.irr.gongyong.R.color.color_H5));
        }
    }
}
