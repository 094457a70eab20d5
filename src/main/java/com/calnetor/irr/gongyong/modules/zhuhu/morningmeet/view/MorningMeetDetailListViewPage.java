/*
 * Three-page pager that keeps the middle page as the current day. Swiping to page 0 or 2 moves the
 * current day in MorningMeetDateManager back or forward one step. Once scrolling stops, the pager
 * resets its fragments and jumps back to page 1 without animation. It is itself a date controller,
 * so a date change from elsewhere also resets all fragment data. init must run before any date
 * callback, because the adapter is created there.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.iia.module_common.view.datepicker.bean.DateBean;
import com.calnetor.baseapp.view.ParentViewPage;
import com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.model.MorningMeetDateManager;

public class MorningMeetDetailListViewPage extends ParentViewPage implements MorningMeetDateManager.ICalendarBeController {

    private MorningMeetDetailListPageAdapter mPageAdapter;

    public MorningMeetDetailListViewPage(Context context) {
        super(context);
    }

    public MorningMeetDetailListViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The null check makes repeated calls harmless: the adapter is not replaced and the page
     * listener is not added twice.
     */
    public void init(FragmentManager fragmentManager) {
        if (mPageAdapter == null) {
            mPageAdapter = new MorningMeetDetailListPageAdapter(fragmentManager);
            setAdapter(mPageAdapter);
            // Starts on the middle page so the user can swipe one page in either direction.
            setCurrentItem(1, false);
            addOnPageChangeListener(mPageChangeListener);
        }
    }

    @Override
    public void onCurDateChanged(DateBean modeDate) {
        // mPageAdapter is null until init has run.
        mPageAdapter.resetAllFragmentData();
    }

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Page 1 is selected again when onPageScrollStateChanged snaps back, so that selection
            // must not move the date.
            if (position == 1) {
                return;
            }
            DateBean modeDate = null;
            if (position == 0) {
                modeDate = MorningMeetDateManager.INSTANCE.getPreDataMode();
            } else if (position == 2) {
                modeDate = MorningMeetDateManager.INSTANCE.getNextDataMode();
            }
            // The pager unregisters during setCurDataMode so it isn't notified of its own change;
            // it resets its fragments itself once scrolling stops. Registering afterwards also
            // leaves it registered even if it wasn't before.
            MorningMeetDateManager.INSTANCE.unRegisterManagerControl(MorningMeetDetailListViewPage.this);
            MorningMeetDateManager.INSTANCE.setCurDataMode(modeDate);
            MorningMeetDateManager.INSTANCE.registerManagerControl(MorningMeetDetailListViewPage.this);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Example: a swipe from page 1 to page 2 moves the day forward in onPageSelected.
                // When the scroll stops here, the fragments are reset and the pager returns to
                // page 1, which onPageSelected then ignores.
                if (getCurrentItem() != 1) {
                    mPageAdapter.resetAllFragmentData();
                    setCurrentItem(1, false);
                }
            }
        }
    };
}
