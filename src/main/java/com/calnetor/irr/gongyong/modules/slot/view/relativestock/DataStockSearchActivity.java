/*
 * Search screen for choosing a stock to relate to a data slot. onCreate reads the slot id and
 * indicator ids from the launching intent and loads the locally synced RelatedstocksBL. init then
 * asks DataDetailManager for stocks recommended for those indicators. networkFinished turns the
 * reply into resultList_. Every reply, error or edit ends in showUIWithEditText: with an empty
 * search box it shows the recommendations or a no-recommendation message; otherwise it shows local
 * search results from RelatedstocksBL or a no-match message.
 */
package com.calnetor.irr.gongyong.modules.slot.view.relativestock;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.baseapp.tools.DYLog;
import com.calnetor.bdb.rrp.common.pb.bean.RelativeStockListProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncManager;
import com.calnetor.common_view.widget.CEditText;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailService;
import com.calnetor.irr.gongyong.modules.slot.model.RelatedstocksBL;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment opens this route for a result, passing the slot id and, from one of its buttons,
 * the indicator ids.
 */
@Route(path = "/home/data/slot/relative/stock/search")
public class DataStockSearchActivity extends BaseActivity implements View.OnClickListener, CEditText.OnEditListener {

    private TextView cancel;
    private CEditText txtEdit_;
    private View recommendView_;
    private TextView noRecommendContainer_;
    private DataDetailManager request_;
    private DataDetailService service_;
    private DataStockSearchAdapter adapter_;
    /**
     * Recommended stocks shown while the search box is empty; each handled reply appends to this
     * list.
     */
    private List<StocksBean> resultList_ = new ArrayList<>();
    /**
     * Stays null when the synced data is unavailable, and searches then yield an empty list.
     */
    private RelatedstocksBL relatedstocksBL;
    private String mSlotId;
    /**
     * Overwritten in onCreate by the intent extra, which is null when the launcher passed no
     * indicator ids.
     */
    private String IndicIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSlotId = getIntent().getStringExtra("bundle_slot_id_key");
        IndicIds = getIntent().getStringExtra("bundle_indicator_id_key");
        // A NullPointerException from the sync lookup is only logged, which leaves relatedstocksBL
        // null.
        try {
            relatedstocksBL = (RelatedstocksBL) UserDataSyncManager.getSyncData(SynchronizeType.DATA_STOCK);
        } catch (NullPointerException ex) {
            DYLog.e(ex.toString());
        }
        // request_ must exist and the layout must be set before init, because init looks up views
        // and sends the recommendation request.
        request_ = new DataDetailManager();
        setInnerContentView(R.layout.data_stocks_search);
        init();
        initEvent();
    }

    private void init() {
        cancel = (TextView) findViewById(R.id.tv_close);
        txtEdit_ = (CEditText) findViewById(R.id.search);
        recommendView_ = findViewById(R.id.txtRecommend);
        noRecommendContainer_ = (TextView) findViewById(R.id.noRecommendContainer);
        ListView listView_ = (ListView) findViewById(R.id.itemList);
        adapter_ = new DataStockSearchAdapter(this, mSlotId);
        listView_.setAdapter(adapter_);
        // Requests recommendations for the indicator ids; the reply arrives through
        // networkFinished or onErrorResponse.
        request_.relativeStockRequest(this, this, this, IndicIds);
    }

    private void initEvent() {
        cancel.setOnClickListener(this);
        txtEdit_.setOnEditListener(this);
    }

    @Override
    public BaseBusinessProcess initService() {
        // Created lazily and then reused, so networkFinished reads the same service object that
        // initService handed out.
        if (service_ == null) {
            service_ = new DataDetailService();
        }
        return service_;
    }

    @SuppressLint("InvalidR2Usage")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.calnetor.irr.R.id.tv_close:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onEdit(boolean comList) {
        // Each edit chooses the list again, based on whether the box is now empty.
        if (null != adapter_ && null != resultList_) {
            String string = txtEdit_.getText();
            showUIWithEditText(string.isEmpty());
        }
    }

    @Override
    public void onNetworkStateChanged(NetworkState state) {

    }

    @Override
    public void onErrorResponse(String action, String businessTips, String infoTips, Throwable throwable) {
        // On error the current lists are shown; with an empty box and no recommendations, the
        // no-recommendation message appears.
        showUIWithEditText(txtEdit_.getText().isEmpty());
    }

    @Override
    public void networkFinished(String action, BaseBusinessProcess businessProcess, int statusCode, String businessTips) {
        if ("/whitelist/data/relativeStock".equals(action) && statusCode >= 0) {
            List<RelativeStockListProto.RelativeStockList.RelativeStock> relativeList = service_.getRelativeStockList();
            if (null != relativeList) {
                // Each recommendation becomes a StocksBean that carries only the ticker and the
                // short name.
                for (RelativeStockListProto.RelativeStockList.RelativeStock data : relativeList) {
                    StocksBean stockBean = new StocksBean();
                    stockBean.ticker = data.getTicker();
                    stockBean.shortNM = data.getShortNM();
                    resultList_.add(stockBean);
                }
                adapter_.setList(resultList_);
            }
        }

        // Runs after every reply, including other actions and failed statuses, so the visible list
        // matches the search box.
        showUIWithEditText(txtEdit_.getText().isEmpty());
    }

    private void showUIWithEditText(boolean empty) {
        if (empty) {
            if (resultList_.isEmpty()) {
                recommendView_.setVisibility(View.GONE);
                noRecommendContainer_.setText(getString(R.string.data_stock_no_recommend));
                noRecommendContainer_.setVisibility(View.VISIBLE);
                // Clears the adapter's own list in place instead of replacing it, then redraws.
                adapter_.getList().clear();
                adapter_.notifyDataSetChanged();
            } else {
                noRecommendContainer_.setVisibility(View.GONE);
                recommendView_.setVisibility(View.VISIBLE);
                adapter_.setList(resultList_);
            }
        } else {
            recommendView_.setVisibility(View.GONE);
            // Typed text is searched in the local synced stocks, not on the server; with no synced
            // data the result is an empty list.
            adapter_.setList(null == relatedstocksBL ? new ArrayList<StocksBean>() : relatedstocksBL.searchStocks(txtEdit_.getText()));
            if (adapter_.getList().isEmpty()) {
                noRecommendContainer_.setText(getString(R.string.stocks_data_search_none));
                noRecommendContainer_.setVisibility(View.VISIBLE);
            } else {
                noRecommendContainer_.setVisibility(View.GONE);
            }
        }
    }
}
