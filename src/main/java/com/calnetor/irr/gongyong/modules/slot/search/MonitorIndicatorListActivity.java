/*
 * Shows the monitoring slots that contain one indicator, grouped under string keys, and routes
 * taps to a slot page or a comparison page. onCreate parses the indicator from a string extra,
 * then init wires the title bar, the adapter and a subscription to DataGroupManager's event bus.
 * onResume and matching bus events both rebuild the list from DataGroupManager.indicSlotList,
 * keyed by the indicator's ID. A tapped slot whose group is not loaded yet is first downloaded
 * behind a wait dialog and then opened. The bus subscription lives from init until onDestroy.
 */
package com.calnetor.irr.gongyong.modules.slot.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.slot.common.DataAdaptHelper;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataGroupBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.observers.DisposableObserver;

import java.util.LinkedHashMap;
import java.util.List;

public class MonitorIndicatorListActivity extends BaseActivity implements View.OnClickListener{
    DYTitleBar mTitleBar;
    RecyclerView mRecyclerView;
    /**
     * Created in init and disposed in onDestroy, so init must have run before the activity is
     * destroyed.
     */
    private DisposableObserver<Object> mDataChangedObservale;

    IndicatorBean mIndicatorBean;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_monitor_indicator_in_slot);
        mTitleBar = (DYTitleBar) findViewById(R.id.titleBar);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The indicator arrives as a JSON-style string parsed by ARouter's SerializationService,
        // and both refreshList and the compare action read this object.
        mIndicatorBean = ARouter.getInstance().navigation(SerializationService.class)
                .parseObject(getIntent().getStringExtra("bundle_indicator_bean"), IndicatorBean.class);
        // init comes last because it attaches listeners to the views and adapter found above.
        init();
    }

    private void init() {
        mTitleBar.setLeftButtonClickListener(this);
        mTitleBar.setRightTextClickListener(this);

        mRecyclerAdapter = new MonitorIndicatorAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        mRecyclerAdapter.setOnItemClickListener((v, slot, groupPos) ->{
            if(slot == null) return;

            // 分组是否已经下载
            if(DataGroupManager.INSTANCE.isSlotGroupLoaded(slot.getSupervisorId())) {
                ARouter.getInstance().build("/datacenter/mine/slot")
                        .withSerializable("bundle_slot_bean", slot)
                        .withBoolean("bundle_slot_is_user", true)
                        .navigation();
                return;
            }

            // Otherwise the group is fetched by supervisor ID. The callback hides the dialog
            // before anything else so it is dismissed in every case, and it then drops the
            // navigation if the user has left or is closing the page during the download.
            showWaitDialog("");
            DataGroupManager.INSTANCE.downLoadSlotListFormNetwork(result->{
                hideWaitDialog();
                if(!isResuming() || isFinishing()) return;
                ARouter.getInstance().build("/datacenter/mine/slot")
                        .withSerializable("bundle_slot_bean", slot)
                        .withBoolean("bundle_slot_is_user", true)
                        .navigation();
            }, slot.getSupervisorId());

        });
        // Events reach onNext on the main thread through observableIoToMain. Only the
        // simple-tree-changed string refreshes, and only while resumed, because onResume refreshes
        // anyway when the screen comes back.
        mDataChangedObservale = DataGroupManager.INSTANCE.getBus()
                .compose(RxJavaUtils.observableIoToMain())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if(!isResuming()) return;

                        if("EVENT_DATA_GROUP_MANAGER_SIMPLE_TREE_CHANGED".equals(o)) {
                            refreshList();
                        }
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
    protected void onDestroy() {
        // Disposing stops bus events from reaching this activity after it is gone.
        mDataChangedObservale.dispose();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up changes made on pages opened from here, and covers
        // bus events skipped while paused.
        refreshList();
    }

    private void refreshList() {
        LinkedHashMap<String, List<DataSlotBean>> map = DataGroupManager.INSTANCE.indicSlotList(mIndicatorBean.getIndicID());
        // A null map leaves the adapter showing its previous data.
        if(map != null) {
            mRecyclerAdapter.setData(map);
        }
    }

    private MonitorIndicatorAdapter mRecyclerAdapter;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.leftButton) {
            finish();
        } else if (id == R.id.rightTextView) {
            // The compare action converts the indicator into a slot bean, tags it with the current
            // group's ID when a group exists, and opens the compare page as page type 102.
            DataSlotBean groupBean = DataAdaptHelper.changeToSlot(mIndicatorBean);
            DataGroupBean bean = DataGroupManager.INSTANCE.getCurrentGroupBean();
            if(bean != null) {
                groupBean.setSupervisorId(bean.getId());
            }
            ARouter.getInstance().build("/rrphome/data/slot/indicator/compare")
                    .withSerializable("slotBean", groupBean)
                    .withInt("bundle_page_type", 102)
                    .navigation();
        }
        // Both analytics hooks record every click, including ids matched by neither branch.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
