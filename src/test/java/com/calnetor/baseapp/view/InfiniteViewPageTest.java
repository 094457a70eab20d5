/*
 * Checks InfiniteViewPage with day numbers as page data. Each DayPage reads its position from the
 * FRAGMENT_POSITION argument, and its presenter derives the previous page's data as data - 1 and
 * the next page's as data + 1. The test places the pager in an activity with an id and the
 * activity's fragment manager, runs the main looper, then resets the data and moves the current
 * page, checking that getCurData follows both.
 */
package com.calnetor.baseapp.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calnetor.baseapp.contract.IInfiniteFragmentContract;
import com.calnetor.baseapp.presenter.BaseInfiniteFragmentPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfiniteViewPageTest {

    /** A day page: the page before holds the day before, the page after the day after. */
    public static class DayPage extends Fragment implements IInfiniteFragmentContract.IInfiniteFragment<Integer> {
        /**
         * Created in the field initialiser, before the fragment has a Context, so the presenter
         * receives null.
         */
        private final IInfiniteFragmentContract.IInfiniteFragmentPresenter<Integer> mPresenter = createInfinitePresenter(null);

        @Override
        public int getPosition() {
            // requireArguments throws if the pager created this page without arguments.
            return requireArguments().getInt(InfiniteViewPage.FRAGMENT_POSITION);
        }

        @Override
        public void onStateSetting() {
        }

        @Override
        public IInfiniteFragmentContract.IInfiniteFragmentPresenter<Integer> createInfinitePresenter(Context context) {
            return new BaseInfiniteFragmentPresenter<Integer>(context, this) {
                @Override
                public void onDataChanged(Integer data) {
                }

                @Override
                public Integer createNewPreviousData(Integer data) {
                    // The page before holds the day before: 7 gives 6.
                    return data - 1;
                }

                @Override
                public Integer createNewNextData(Integer data) {
                    // The page after holds the day after: 7 gives 8.
                    return data + 1;
                }
            };
        }

        @Override
        public IInfiniteFragmentContract.IInfiniteFragmentPresenter<Integer> getInfinitePresenter() {
            return mPresenter;
        }
    }

    @Test
    public void curDataFollowsTheResetAndTheSwipedToPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InfiniteViewPage<Integer> pager = new InfiniteViewPage<Integer>(activity) {
            @Override
            protected IInfiniteFragmentContract.IInfiniteFragment<Integer> createFragment(int position) {
                return new DayPage();
            }
        };
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.init(activity.getSupportFragmentManager(), 5);
        // Runs the main looper's pending work so what init queued is done before reset.
        shadowOf(Looper.getMainLooper()).idle();

        // After reset(7) the current page holds 7.
        pager.reset(7);
        assertEquals(Integer.valueOf(7), pager.getCurData());
        // A swipe that settles on the page after: the middle page now shows day 8.
        assertEquals(Integer.valueOf(8), pager.setCurPage(2));
        // setCurPage returns the new current data, and getCurData agrees with it afterwards.
        assertEquals(Integer.valueOf(8), pager.getCurData());
    }
}
