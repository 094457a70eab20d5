/*
 * Shows a slot's indicators as a dialog-styled list. onCreate sizes the window, binds views and
 * calls init, which reads the slot bean from the "slotBean" extra, attaches a
 * SlotDataDetailAdapter and fills it. refreshUI looks up cached chart data by indicator id in the
 * same order as the slot's indics, so the adapter's two lists line up. When the indicator card
 * returns with request code 1, its slot bean replaces the current one and the list is rebuilt.
 */
package com.calnetor.irr.gongyong.modules.slot.view.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.BaseDialogActivity;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.irr.gongyong.modules.slot.model.DataMonitoringDetailsCache;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/data/slot/indicator_list_dialog")
public class SlotDetailDialogActivity extends BaseDialogActivity {

    private DataSlotBean mDataSlotBean;
    @BindView(R.id.lv_slot_detail)
    ListView mLvSlotDetail;
    private SlotDataDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnetor.irr.gongyong.R.layout.activity_slot_detail_dialog);
        // Width is the screen width minus twice dip2px(20); height is 70% of screen height. For
        // example, if dip2px(20) returns 60, a 1080x1920 screen gives 960 x 1344.
        getWindow().setLayout(ScreenUtils.getScreenWidth(this) - BaseApp.getInstance().dip2px(20) * 2, (int) (ScreenUtils.getScreenHeight(this) * 0.7));
        // Must run before init, which uses mLvSlotDetail.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mDataSlotBean = (DataSlotBean) getIntent().getSerializableExtra("slotBean");
        if (mAdapter == null) {
            mAdapter = new SlotDataDetailAdapter(this);
            mLvSlotDetail.setAdapter(mAdapter);
        }
        refreshUI();
    }

    private void refreshUI() {
        if (mDataSlotBean != null) {
            List<DataChartUtils.DataChartBean> list = new ArrayList<>();
            List<DataDetailBean> detailBeanList = mDataSlotBean.getIndics();
            for (DataDetailBean detailBean : detailBeanList) {
                // Each detail bean adds exactly one entry, keeping this list in step with
                // getIndics.
                list.add(DataMonitoringDetailsCache.INSTANCE.getDataCache(detailBean.getIndicID()));
            }

            mAdapter.setDataSlotBean(mDataSlotBean);
            mAdapter.setList(list);
        }
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick(R.id.tv_close_dialog)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close_dialog:
                finish();
                break;
        }
    }

    @Override
    public void onNetworkStateChanged(NetworkState networkState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent leaves the current slot bean and list unchanged; resultCode is not
        // checked.
        if (data != null) {
            // 1 is the request code used when opening the indicator card
            if (requestCode == 1) {
                mDataSlotBean = (DataSlotBean) data.getSerializableExtra("bundle_slot_bean");
                refreshUI();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
