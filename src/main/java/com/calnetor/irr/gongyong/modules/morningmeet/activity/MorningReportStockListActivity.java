/*
 * Dialog-style activity that receives a JSON array string under REPORT_STOCK_LIST_DATAS and splits
 * its entries by secType into stocks ("E") and bonds ("B"). Each group is shown in its own
 * LinearLayoutListView through an inner adapter. The bond section is hidden when there are no
 * bonds. Tapping a stock row routes to the stock detail screen by secCode, and the close button
 * ends the activity. Without the extra the activity finishes at once.
 */
package com.calnetor.irr.gongyong.modules.morningmeet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.baseapp.view.LinearLayoutListView;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.baseapp.view.adapter.LinearLayoutBaseAdapter;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.BaseDialogActivity;
import com.calnetor.irr.gongyong.comm.view.holder.SimpleTwoStringHolder;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company.RelativeCompanyBean;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company.RelativeCompanyHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/morning/report/stock/list")
public class MorningReportStockListActivity extends BaseDialogActivity implements OnItemClickListener<JSONObject> {


    /**
     * Intent extra key; its value must be a JSON array string of security objects.
     */
    public static final String REPORT_STOCK_LIST_DATAS = "report_stock_list_datas";

    @BindView(R.id.ll_stock_listview)
    LinearLayoutListView mLlStockListview;
    @BindView(R.id.tv_bond_name)
    TextView mTvBondName;
    @BindView(R.id.ll_bond_title)
    LinearLayout mLlBondTitle;
    @BindView(R.id.ll_bond_listview)
    LinearLayoutListView mLlBondListview;

    private List<JSONObject> mStockDatas = new ArrayList<>();

    private List<JSONObject> mBondDatas = new ArrayList<>();

    private JSONArray mReportStockDatas;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnetor.irr.gongyong.R.layout.activity_morning_report_stock_list);
        // The dialog is as wide as the screen minus 20dp on each side. For example, on a 1080px
        // screen where dip2px(20) gives 60, the width is 1080 - 120 = 960px. The height wraps the
        // content.
        getWindow().setLayout(ScreenUtils.getScreenWidth(this) - BaseApp.getInstance().dip2px(20) * 2,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding comes after setContentView so the layout views exist, and init comes after
        // binding because initView uses the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        if (intent.hasExtra(REPORT_STOCK_LIST_DATAS)) {
            try {
                // If the string is not a valid JSON array, the exception is only printed. initData
                // and initView are skipped, so the dialog stays open with no adapters set.
                mReportStockDatas = new JSONArray(intent.getStringExtra(REPORT_STOCK_LIST_DATAS));
                initData();
                initView();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Without the extra there is nothing to show, so the dialog closes at once.
            finish();
        }
    }

    private void initData() {
        if (null == mReportStockDatas) return;
        final int len = mReportStockDatas.length();
        JSONObject jsonObject;
        for (int i = 0; i < len; i++) {
            try {
                jsonObject = mReportStockDatas.getJSONObject(i);
                if (null == jsonObject) continue;
                // Entries are sorted by secType and keep their original order within each group;
                // any other secType is dropped. For example, entries typed E, B and X give one
                // stock and one bond, and the X entry is lost.
                if ("B".equals(jsonObject.getString("secType"))) { //债券
                    mBondDatas.add(jsonObject);
                } else if ("E".equals(jsonObject.getString("secType"))) { //股票
                    mStockDatas.add(jsonObject);
                }
            } catch (JSONException e) {
                // One bad entry, such as a non-object item or a missing secType, is skipped and the
                // loop goes on with the entries after it.
                e.printStackTrace();
                continue;
            }
        }
    }

    private void initView() {
        // The stock list always gets an adapter, even an empty one; only the bond section hides
        // itself when empty.
        StockAdapter sA = new StockAdapter(this);
        sA.setList(mStockDatas);
        mLlStockListview.setAdapter(sA);
        // Only stock rows are clickable; the bond list gets no item listener.
        mLlStockListview.setOnItemClicked(this);

        if (mBondDatas.isEmpty()) {
            mTvBondName.setVisibility(View.GONE);
            mLlBondTitle.setVisibility(View.GONE);
            mLlBondListview.setVisibility(View.GONE);
        } else {
            BondAdapter bA = new BondAdapter(this);
            bA.setList(mBondDatas);
            mLlBondListview.setAdapter(bA);
        }



    }

    @Override
    public void onItemClicked(View view, JSONObject data, int position) {
        try {
            // The entry's secCode is passed on as stockCode. If secCode is missing the exception
            // is printed and nothing opens.
            ARouter.getInstance().build("/home/stock/detail").withString("stockCode", data.getString("secCode")).navigation();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_close_dialog)
    public void onClick() {
        finish();
    }

    /**
     * Builds a new RelativeCompanyHolder for each row from secShort, pe, secCode and marketValue.
     * All four are read before setContent, so one missing or non-numeric field skips setContent
     * and the row shows the holder's unfilled view.
     */
    class StockAdapter extends LinearLayoutBaseAdapter<JSONObject> {

        StockAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, JSONObject data) {
            RelativeCompanyHolder holder = new RelativeCompanyHolder(MorningReportStockListActivity.this);
            try {
                RelativeCompanyBean bean = new RelativeCompanyBean();
                bean.setName(data.getString("secShort"));
                bean.setPe(data.getDouble("pe"));
                bean.setTicker(data.getString("secCode"));
                bean.setMarketValue(data.getDouble("marketValue"));
                holder.setContent(position, bean);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return holder.getRootView();
        }
    }

    /**
     * Shows each bond as its short name beside its chinaYield, turned into text with
     * String.valueOf. A yield of 3.25 shows as "3.25", but 3 shows as "3.0". If either field
     * fails, the row is returned unfilled.
     */
    class BondAdapter extends LinearLayoutBaseAdapter<JSONObject> {

        BondAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, JSONObject data) {
            SimpleTwoStringHolder holder = new SimpleTwoStringHolder(getContext());
            try {
                holder.setContent(data.getString("secShort"), String.valueOf(data.getDouble("chinaYield")));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return holder.getLayoutView();
        }
    }

    /**
     * Network state changes are ignored, because this dialog only shows the data passed in its
     * intent.
     */
    @Override
    protected void onNetworkStateChanged(NetworkState networkState) {

    }
}
