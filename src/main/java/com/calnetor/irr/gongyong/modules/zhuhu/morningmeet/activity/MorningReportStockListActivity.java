/*
 * Shows a dialog-style list of securities related to a report, built from a JSON array string
 * passed in the intent. Entries are split by secType: "B" entries go to a bond list and "E"
 * entries to a stock list, and every other type is dropped. The stock list shows name, PE, code
 * and market value, and tapping a stock opens its detail page. The bond list shows name and yield
 * and is hidden along with its headers when there are no bonds. The dialog closes when the extra
 * is missing or when the close button is tapped.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseDialogActivity;
import com.calnetor.baseapp.view.adapter.LinearLayoutBaseAdapter;
import com.calnetor.irr.gongyong.comm.view.LinearLayoutListView;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.irr.gongyong.comm.view.holder.SimpleTwoStringHolder;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company.RelativeCompanyBean;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company.RelativeCompanyHolder;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MorningReportStockListActivity extends BaseDialogActivity implements OnItemClickListener<JSONObject> {

    /**
     * Intent extra key whose value is a JSON array string of security objects.
     */
    public static final String REPORT_STOCK_LIST_DATAS = "report_stock_list_datas";
    LinearLayoutListView mLlStockListview;
    TextView mTvBondName;
    LinearLayout mLlBondTitle;
    LinearLayoutListView mLlBondListview;

    private JSONArray mReportStockDatas;

    private final List<JSONObject> mStockDatas = new ArrayList<>();
    private final List<JSONObject> mBondDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morning_report_stock_list);
        // Leaves a 20dp margin on each side; at a density of 3, a 1080px screen gives 1080 - 60 *
        // 2 = 960px.
        int width = ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(20) * 2;
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        mLlStockListview = (LinearLayoutListView) findViewById(R.id.ll_stock_listview);
        mTvBondName = (TextView) findViewById(R.id.tv_bond_name);
        mLlBondTitle = (LinearLayout) findViewById(R.id.ll_bond_title);
        mLlBondListview = (LinearLayoutListView) findViewById(R.id.ll_bond_listview);

        findViewById(R.id.tv_close_dialog).setOnClickListener((v) -> {
            onClick();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        init();
    }

    private void init() {
        Intent intent = getIntent();
        // A present but malformed extra is only logged, which leaves the dialog open with empty
        // lists.
        if (intent.hasExtra(REPORT_STOCK_LIST_DATAS)) {
            try {
                mReportStockDatas = new JSONArray(intent.getStringExtra(REPORT_STOCK_LIST_DATAS));
                initData();
                initView();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            finish();
        }
    }

    private void initData() {
        if (mReportStockDatas == null) return;
        int length = mReportStockDatas.length();
        for (int i = 0; i < length; i++) {
            try {
                JSONObject jsonObject = mReportStockDatas.getJSONObject(i);
                if (jsonObject == null) continue;

                // Entries without secType throw, are logged and are skipped; order within each
                // list follows the array.
                if ("B".equals(jsonObject.getString("secType"))) {
                    mBondDatas.add(jsonObject);
                } else if ("E".equals(jsonObject.getString("secType"))) {
                    mStockDatas.add(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
        }
    }

    private void initView() {
        StockAdapter adapter = new StockAdapter(this);
        adapter.setList(mStockDatas);
        mLlStockListview.setAdapter(adapter);
        // Only the stock list gets a click listener, so bond rows open nothing.
        mLlStockListview.setOnItemClicked(this);

        if (mBondDatas.isEmpty()) {
            mTvBondName.setVisibility(View.GONE);
            mLlBondTitle.setVisibility(View.GONE);
            mLlBondListview.setVisibility(View.GONE);
        } else {
            BondAdapter bondAdapter = new BondAdapter(this);
            bondAdapter.setList(mBondDatas);
            mLlBondListview.setAdapter(bondAdapter);
        }
    }

    /**
     * A row whose object lacks secCode is logged and ignored.
     */
    @Override
    public void onItemClicked(View view, JSONObject data, int index) {
        try {
            ARouter.getInstance().build("/stock/detail")
                    .withString("ticker", data.getString("secCode"))
                    .navigation();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onClick() {
        finish();
    }

    class StockAdapter extends LinearLayoutBaseAdapter<JSONObject> {

        StockAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, JSONObject data) {
            // A new holder is built for every row; if any of the four fields is missing, the
            // holder is returned without content.
            RelativeCompanyHolder holder = new RelativeCompanyHolder(MorningReportStockListActivity.this);
            try {
                RelativeCompanyBean relativeCompanyBean = new RelativeCompanyBean();
                relativeCompanyBean.setName(data.getString("secShort"));
                relativeCompanyBean.setPe(data.getDouble("pe"));
                relativeCompanyBean.setTicker(data.getString("secCode"));
                relativeCompanyBean.setMarketValue(data.getDouble("marketValue"));
                holder.setContent(position, relativeCompanyBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return holder.getRootView();
        }
    }

    class BondAdapter extends LinearLayoutBaseAdapter<JSONObject> {

        BondAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, JSONObject data) {
            SimpleTwoStringHolder holder = new SimpleTwoStringHolder(getContext());
            try {
                // The yield is shown through String.valueOf, so 3.5 reads "3.5" and a whole 3
                // reads "3.0"; a missing field leaves the row empty.
                holder.setContent(data.getString("secShort"), String.valueOf(data.getDouble("chinaYield")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return holder.getLayoutView();
        }
    }
}
