/*
 * Week selector pager of three day fragments, with the shown week in the middle and the weeks
 * before and after on either side. Swiping to an outer page takes the first day of that page's
 * list as the selection and passes the list to the adapter. When scrolling stops, the pager jumps
 * back to the middle and applies that selection. As a calendar controller it recentres and passes
 * the new current day to the adapter, and it forwards filter changes.
 */
package com.calnetor.irr.gongyong.modules.morningmeet.view;

import android.content.Context;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

import com.calnetor.irr.gongyong.modules.morningmeet.EnumMorningMeetFragmentType;
import com.calnetor.irr.gongyong.modules.morningmeet.activity.MorningMeetDayFragment;
import com.calnetor.irr.gongyong.modules.morningmeet.model.MorningMeetDateManager;
import com.calnetor.irr.gongyong.utils.monthdate.DateModel;

import java.util.List;

public class MorningMeetSelectDayViewPage extends ViewPager
		implements MorningMeetDateManager.ICalendarBeController {

	private MorningMeetDayPageAdapter mPageAdapter;

	public MorningMeetSelectDayViewPage(Context context) {
		super(context);
	}

	public MorningMeetSelectDayViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(FragmentManager fragmentManager) {
		if (mPageAdapter == null) {
			mPageAdapter = new MorningMeetDayPageAdapter(fragmentManager);
			setAdapter(mPageAdapter);

			//定位到中间页
			setCurrentItem(1,false);
			addOnPageChangeListener(mPageChangeListener);
		}
	}

	protected ViewPager.OnPageChangeListener mPageChangeListener = new OnPageChangeListener() {

		// Carries the day chosen in onPageSelected over to onPageScrollStateChanged; it keeps its
		// earlier value when the outer page's list is null or empty.
		DateModel mCurSelectModel = null;

		@Override
		public void onPageScrolled(int i, float v, int i1) {
		}

		@Override
		public void onPageSelected(int i) {
			//重置当前线，到前一周或后一周
			if (i != 1) {
				List<DateModel> modelList = null;
				if (i == 0) {
					MorningMeetDayFragment dayFragment = mPageAdapter.getFragmentByType(EnumMorningMeetFragmentType.LEFT);
					modelList = dayFragment.getModelList();
					if(modelList != null && !modelList.isEmpty()) mCurSelectModel = modelList.get(0);
				} else if (i == 2) {
					MorningMeetDayFragment dayFragment = mPageAdapter.getFragmentByType(EnumMorningMeetFragmentType.RIGHT);
					modelList = dayFragment.getModelList();
					if(modelList != null && !modelList.isEmpty()) mCurSelectModel = modelList.get(0);
				}
				mPageAdapter.onPageSelected(modelList);
			}
		}

		@Override public void onPageScrollStateChanged(int i) {
			// Recentring waits until scrolling is idle, so the swipe finishes before the middle
			// page takes the new week.
			if(i == ViewPager.SCROLL_STATE_IDLE && getCurrentItem() != 1){
				//定位到中间页
				setCurrentItem(1, false);
				mPageAdapter.setCurSelectWeek(mCurSelectModel, false);
			}
		}
	};

	@Override
	public void onCurDateChanged(DateModel dateModel) {
		if(dateModel != null) {
			// Recentring before setCurSelectWeek makes the selection apply with the middle page
			// showing.
			if(getCurrentItem() != 1) {
				//定位到中间页
				setCurrentItem(1, false);
			}
			mPageAdapter.setCurSelectWeek(dateModel, true);
		}
	}

	@Override
	public void onFilterChanged() {
		mPageAdapter.onFilterChanged();
	}
}
