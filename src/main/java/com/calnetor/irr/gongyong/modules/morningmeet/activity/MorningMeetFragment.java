/*
 * Hosts a day-selection pager and a detail-list pager and connects both to the shared
 * MorningMeetDateManager singleton. Setup runs in onActivityCreated, which hands each pager the
 * child fragment manager. Each onResume refreshes the manager's today model and then registers
 * both pagers as its controls. onPause unregisters them again, so the manager only holds the
 * pagers while this fragment is resumed.
 */
package com.calnetor.irr.gongyong.modules.morningmeet.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.morningmeet.model.MorningMeetDateManager;
import com.calnetor.irr.gongyong.modules.morningmeet.view.MorningMeetDetailListViewPage;
import com.calnetor.irr.gongyong.modules.morningmeet.view.MorningMeetSelectDayViewPage;

public class MorningMeetFragment extends BaseFragment {

    @BindView(R.id.vp_select_day)
    MorningMeetSelectDayViewPage mVpSelectDay;

    @BindView(R.id.vp_detail_list)
    MorningMeetDetailListViewPage mVpDetailList;

    private MorningMeetDateManager mCalendarDataManager;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init(){
        // INSTANCE is a single shared object, so any state the pagers see through it is shared
        // with every other user of the manager.
        mCalendarDataManager = MorningMeetDateManager.INSTANCE;
        // Both pagers get the child fragment manager, so the fragments they page are nested in
        // this fragment, not in the activity.
        mVpDetailList.init(getChildFragmentManager());
        mVpSelectDay.init(getChildFragmentManager());
    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.activity_moring_meet;
    }

    /**
     * Network results are ignored, and initService returns no service, so this fragment issues no
     * requests of its own.
     */
    @Override
    public void networkFinished(final String operationType, final BaseBusinessProcess business, final int statusCode, String source) {

    }

    @Override
    public BaseBusinessProcess initService() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The today model is refreshed on every resume, before the pagers are registered.
        mCalendarDataManager.refreshTodayDateModel();
        registerManagerControls();
    }

    @Override
    public void onPause() {
        // Controls are removed before super.onPause, so the manager no longer holds the pagers
        // once the fragment is paused.
        unRegisterManagerControls();
        super.onPause();
    }

    private void registerManagerControls(){
        // Returns quietly if init has not set the manager yet.
        if (null == mCalendarDataManager) return;
        mCalendarDataManager.registerManagerControl(mVpDetailList);
        mCalendarDataManager.registerManagerControl(mVpSelectDay);
    }

    private void unRegisterManagerControls(){
        if (null == mCalendarDataManager) return;
        // One call removes the controls instead of unregistering each pager separately.
        mCalendarDataManager.unRegisterAllControl();
    }
}
