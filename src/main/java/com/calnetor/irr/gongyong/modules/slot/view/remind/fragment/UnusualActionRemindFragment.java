package com.calnetor.irr.gongyong.modules.slot.view.remind.fragment;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;

/**
 * The unusual-action tab of the monitor reminders. Its reply (IndicatorChangedRemindInfo) carries
 * no fields, so the tab supplies a layout only.
 */
public class UnusualActionRemindFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.include_load_more_recylerview;
    }
}
