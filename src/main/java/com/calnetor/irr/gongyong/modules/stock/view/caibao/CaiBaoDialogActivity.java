/*
 * Shows a dialog-styled activity that lists one year's main-business items in a ListView. The rows
 * come from the static dataList field, which must be assigned before onCreate runs. onDestroy
 * clears that field. The title is built from an optional year string passed in the intent extras.
 */
package com.calnetor.irr.gongyong.modules.stock.view.caibao;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.bdb.rrp.common.pb.bean.MainOperIncomeListProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.BaseDialogActivity;

import java.util.List;

@Route(path = "/stock/detail/caibao/dialog")
public class CaiBaoDialogActivity extends BaseDialogActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.lv_list)
    ListView mLvList;
    public static final String CAIBAO_YEAR_KEY = "caibao_year_key";
    /**
     * This list is shared through a static field rather than the intent. onCreate reads it and
     * onDestroy nulls it, so every launch needs it assigned again.
     */
    public static List<MainOperIncomeListProto.MainOperIncomeList.MainOperList.MainOper> dataList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.calnetor.irr.gongyong.R.layout.activity_dialog_detail_zyyw);
        // The width is the screen width minus 20dp on each side. For example, on a 1080px screen
        // where dip2px(20) returns 60, the width is 1080 - 120 = 960px. The height wraps the
        // content.
        getWindow().setLayout(ScreenUtils.getScreenWidth(this) - (BaseApp.getInstance().dip2px(20) * 2), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding must follow setContentView so that the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);

        CaiBaoDialogAdapter mAdapter = new CaiBaoDialogAdapter(this);
        mLvList.setAdapter(mAdapter);

        // If dataList is null, the adapter is left empty and the dialog shows no rows.
        if(dataList != null){
           mAdapter.setList(dataList);
        }

        String yearStr = getIntent().getExtras().getString(CAIBAO_YEAR_KEY);
        // With a year such as "2017", the title becomes that year, then the year-unit string, then
        // the details label. Without a year, only the label is shown.
        if(yearStr != null){
            mTvTitle.setText(yearStr + getString(com.calnetor.irr.gongyong.R.string.unit_of_year)
                    + getString(com.calnetor.irr.gongyong.R.string.main_business_details));
        }else {
            mTvTitle.setText(getString(com.calnetor.irr.gongyong.R.string.main_business_details));
        }
    }

    @Override
    protected void onDestroy() {
        // The shared list is cleared here so a later launch does not show stale rows.
        dataList = null;
        super.onDestroy();
    }

    @Override
    public void onNetworkStateChanged(NetworkState networkState) {

    }

    @OnClick(R.id.btn_close)
    public void onClick() {
        finish();
    }
}
