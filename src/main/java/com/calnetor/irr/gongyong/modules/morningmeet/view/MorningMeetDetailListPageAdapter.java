/*
 * Supplies a three-page fragment pager in which each page is a new detail list fragment given its
 * position under the bundle key bundle_morning_meet. It also lets callers reset every detail list
 * fragment the fragment manager currently holds.
 */
package com.calnetor.irr.gongyong.modules.morningmeet.view;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calnetor.baseapp.view.adapter.BaseFragmentPageAdapter;
import com.calnetor.irr.gongyong.modules.morningmeet.activity.MorningMeetDetailListFragment;

import java.util.List;

public class MorningMeetDetailListPageAdapter extends BaseFragmentPageAdapter {

	public MorningMeetDetailListPageAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	public void resetAllFragmentData() {
		// Only fragments held by the manager are reset, and fragments of other types are skipped.
		List<Fragment> list = mFragmentManager.getFragments();
		if (list != null && !list.isEmpty()) {
			for (Fragment fragment : list) {
				if (fragment instanceof MorningMeetDetailListFragment) {
					((MorningMeetDetailListFragment) fragment).resetDetailList();
				}
			}
		}
	}

	@Override
	public Fragment getItem(int i) {
		MorningMeetDetailListFragment fragment = new MorningMeetDetailListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("bundle_morning_meet", i);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getCount() {
		return 3;
	}

}
