package com.calnetor.irr.gongyong.modules.morningmeet.view;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calnetor.baseapp.view.adapter.BaseFragmentPageAdapter;
import com.calnetor.irr.gongyong.modules.morningmeet.EnumMorningMeetFragmentType;
import com.calnetor.irr.gongyong.modules.morningmeet.activity.MorningMeetDayFragment;
import com.calnetor.irr.gongyong.utils.monthdate.DateModel;

import java.util.List;

/**
 * The three weeks of the week strip: the week before, the selected week and the week after, one
 * MorningMeetDayFragment each.
 */
public class MorningMeetDayPageAdapter extends BaseFragmentPageAdapter {

	public MorningMeetDayPageAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	@Override
	public Fragment getItem(int i) {
		MorningMeetDayFragment fragment = new MorningMeetDayFragment();
		Bundle bundle = new Bundle();
		// 0, 1 and 2 are LEFT, CENTER and RIGHT.
		bundle.putInt("bundle_morning_meet", i);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getCount() {
		return 3;
	}

	/** The page of the week, or null while the manager does not hold it. */
	public MorningMeetDayFragment getFragmentByType(EnumMorningMeetFragmentType type) {
		List<Fragment> list = mFragmentManager.getFragments();
		if (list != null) {
			for (Fragment fragment : list) {
				if (fragment instanceof MorningMeetDayFragment && ((MorningMeetDayFragment) fragment).getFragmentType() == type) {
					return (MorningMeetDayFragment) fragment;
				}
			}
		}
		return null;
	}

	/** The week swiped to becomes the middle page's week, before the strip goes back to the middle. */
	public void onPageSelected(List<DateModel> modelList) {
		MorningMeetDayFragment center = getFragmentByType(EnumMorningMeetFragmentType.CENTER);
		if (center != null && modelList != null) {
			center.setModelList(modelList);
			center.refreshUIView(modelList);
		}
	}

	/** Shows the weeks around the date; the middle week is drawn again only when needRefreshCenter is set. */
	public void setCurSelectWeek(DateModel model, boolean needRefreshCenter) {
		for (EnumMorningMeetFragmentType type : EnumMorningMeetFragmentType.values()) {
			MorningMeetDayFragment fragment = getFragmentByType(type);
			if (fragment != null) {
				fragment.refreshModelList(model, needRefreshCenter);
			}
		}
	}

	/** Draws each week again, so its marks follow the new filter. */
	public void onFilterChanged() {
		for (EnumMorningMeetFragmentType type : EnumMorningMeetFragmentType.values()) {
			MorningMeetDayFragment fragment = getFragmentByType(type);
			if (fragment != null) {
				fragment.refreshUIView(fragment.getModelList());
			}
		}
	}
}
