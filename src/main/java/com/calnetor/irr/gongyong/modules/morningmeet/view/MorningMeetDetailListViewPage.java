/*
 * Three-page detail pager whose middle page, index 1, shows the current day, with the previous and
 * next days on either side. Swiping to an outer page makes that neighbour the current day in the
 * date manager. Once scrolling stops, every page is reset and the pager jumps back to the middle
 * without animation. As a calendar controller it also resets all pages on date or filter changes
 * made elsewhere.
 */
package com.calnetor.irr.gongyong.modules.morningmeet.view;

import android.content.Context;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

import com.calnetor.baseapp.view.ParentViewPage;
import com.calnetor.irr.gongyong.modules.morningmeet.model.MorningMeetDateManager;
import com.calnetor.irr.gongyong.utils.monthdate.DateModel;

public class MorningMeetDetailListViewPage extends ParentViewPage implements MorningMeetDateManager.ICalendarBeController {

    private MorningMeetDetailListPageAdapter mPageAdapter;

    public MorningMeetDetailListViewPage(Context context) {
        super(context);
    }

    public MorningMeetDetailListViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	public void init(FragmentManager fragmentManager) {
		if (mPageAdapter == null) {
			mPageAdapter = new MorningMeetDetailListPageAdapter(fragmentManager);
			setAdapter(mPageAdapter);

			// Starting on page 1 leaves a neighbour on each side to swipe to.
			setCurrentItem(1,false);
			addOnPageChangeListener(mPageChangeListener);
		}
	}

	@Override
	public void onCurDateChanged(DateModel dateModel) {
		// init must have run first, since the adapter is created there.
		mPageAdapter.resetAllFragmentData();
	}

    @Override
    public void onFilterChanged() {
        mPageAdapter.resetAllFragmentData();
    }

	private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrolled(int i, float v, int i1) {
		}

		@Override
		public void onPageSelected(int i) {
			//重置日期
			if (i != 1) {
				DateModel dateModel = null;
				if (i == 0) {
					dateModel = MorningMeetDateManager.INSTANCE.getPreDataMode();
				} else if (i == 2) {
					dateModel = MorningMeetDateManager.INSTANCE.getNextDataMode();
				}
				// Unregistering first keeps this pager's own onCurDateChanged out of the
				// notification, so its pages are reset only once scrolling settles. Example: a
				// swipe to page 0 makes the previous day current and notifies the other
				// controllers.
				MorningMeetDateManager.INSTANCE.unRegisterManagerControl(MorningMeetDetailListViewPage.this);
				MorningMeetDateManager.INSTANCE.setCurDataMode(dateModel);
				MorningMeetDateManager.INSTANCE.registerManagerControl(MorningMeetDetailListViewPage.this);
			}
		}

		@Override
		public void onPageScrollStateChanged(int i) {
            if(i == ViewPager.SCROLL_STATE_IDLE && getCurrentItem() != 1){
                mPageAdapter.resetAllFragmentData();
                //定位到中间页
                setCurrentItem(1, false);
            }
		}
	};
}
