/*
 * A three-page ViewPager that imitates endless paging: the middle page shows the current data, the
 * left page shows data made by createNewPreviousData and the right page shows data made by
 * createNewNextData. When a swipe comes to rest on an outer page, setCurPage shifts data between
 * the three presenters, jumps back to page 1 without animation, refills the page left empty and
 * returns the new middle data to the select listener. Fragments are found again through their
 * argument bundles, which getItem tags with the subclass's simple name and the page index. init
 * must run with a FragmentManager before reset or any swipe can reach a fragment.
 */
package com.calnetor.baseapp.view;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

import com.calnetor.baseapp.contract.IInfiniteFragmentContract;
import com.calnetor.baseapp.view.adapter.BaseFragmentPageAdapter;

import java.util.List;

public abstract class InfiniteViewPage<DATA> extends ViewPager {
    /**
     * Bundle key under which getItem stores the page index 0, 1 or 2; findFragmentByPos and
     * getFragmentPosition read it back.
     */
    public static String FRAGMENT_POSITION = "InfiniteViewPageFragmentPosition";
    /**
     * Bundle key under which getItem stores this view's id.
     */
    public static String FRAGMENT_VIEW_PAGE_ID = "InfiniteViewPageFragmentVPID";

    /**
     * Data shown by the middle page; it is set by init, by reset and after each rotation in
     * setCurPage.
     */
    protected DATA mCurData;
    public DATA getCurData() {
        return mCurData;
    }

    /**
     * Receives the new middle-page data after a swipe ends on an outer page and the three pages
     * have rotated.
     */
    public interface IOnPageSelectListener {
        void onPageSelected(Object data);
    }

    private IOnPageSelectListener mSelectListener;

    public void setSelectListener(IOnPageSelectListener selectListener) {
        this.mSelectListener = selectListener;
    }

    /**
     * Created only on the first init call that gets a non-null FragmentManager; until then the
     * lookup methods return null or -1.
     */
    private Adapter mAdapter;

    public InfiniteViewPage(Context context) {
        super(context);
    }

    public InfiniteViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化数据
     *
     * @param fm 用于创建三页Fragment的FragmentManager
     * @param initData 初始数据
     */
    public void init(FragmentManager fm, DATA initData) {
        if (fm != null) {
            if (mAdapter == null) {
                // A limit of 4 is more than the two neighbours of page 1, so all three fragments
                // stay attached and findFragmentByPos can find each of them.
                setOffscreenPageLimit(4);
                mAdapter = new Adapter(fm);
                setAdapter(mAdapter);
                // Starting on the middle page leaves one page on each side to swipe to.
                setCurrentItem(1, false);
            }
        }

        // reset and setCurPage move this field on to the data the middle page then shows.
        mCurData = initData;
        // mListener drives the rotation that follows each swipe.
        addOnPageChangeListener(mListener);
    }

    /**
     * 接口方法刷新当前显示内容
     */
    public void reset(DATA data) {
        // A null argument is ignored and leaves every page unchanged.
        if (data != null) {
            mCurData = data;
            // The middle page gets the data itself, plus onStateSetting before onDataChanged; the
            // outer pages get data derived from the same value, so all three agree afterwards. A
            // missing fragment or presenter is skipped without error.
            IInfiniteFragmentContract.IInfiniteFragment<DATA> centerFragment = findFragmentByPos(1);
            if (centerFragment != null) {
                if (centerFragment.getInfinitePresenter() != null) {
                    centerFragment.getInfinitePresenter().setData(data);
                    centerFragment.onStateSetting();
                    centerFragment.getInfinitePresenter().onDataChanged(data);
                }
            }

            IInfiniteFragmentContract.IInfiniteFragment<DATA> leftFragment = findFragmentByPos(0);
            if (leftFragment != null) {
                if (leftFragment.getInfinitePresenter() != null) {
                    DATA leftData = leftFragment.getInfinitePresenter().createNewPreviousData(data);
                    leftFragment.getInfinitePresenter().setData(leftData);
                    leftFragment.getInfinitePresenter().onDataChanged(leftData);
                }
            }

            IInfiniteFragmentContract.IInfiniteFragment<DATA> rightFragment = findFragmentByPos(2);
            if (rightFragment != null) {
                if (rightFragment.getInfinitePresenter() != null) {
                    DATA rightData = rightFragment.getInfinitePresenter().createNewNextData(data);
                    rightFragment.getInfinitePresenter().setData(rightData);
                    rightFragment.getInfinitePresenter().onDataChanged(rightData);
                }
            }
        }
    }

    /**
     * 抽象方法 Fragment创建
     */
    protected abstract IInfiniteFragmentContract.IInfiniteFragment<DATA> createFragment(int position);

    /**
     * Fixed three-page adapter; each fragment comes from the subclass's createFragment and is
     * tagged in its arguments, so the lookup methods can match it by bundle instead of keeping
     * references.
     */
    class Adapter extends BaseFragmentPageAdapter {
        private FragmentManager mFManager;

        public Adapter(FragmentManager fm) {
            super(fm);
            mFManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            IInfiniteFragmentContract.IInfiniteFragment<DATA> fragment = createFragment(position);
            Fragment fm = null;
            // If createFragment returns an object that is not a Fragment, getItem returns null.
            if (fragment instanceof Fragment) {
                fm = (Fragment) fragment;
                // Existing arguments are kept and the tags are added to them.
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putString("AutoRestoreViewPage", InfiniteViewPage.this.getClass().getSimpleName());
                bundle.putInt(FRAGMENT_POSITION, position);
                bundle.putInt(FRAGMENT_VIEW_PAGE_ID, InfiniteViewPage.this.getId());
                fragment.setArguments(bundle);
            }

            return fm;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    /**
     * Scans every fragment held by the adapter's FragmentManager and returns the first one whose
     * bundle has this subclass's simple name and the requested index; it returns null when there
     * is no adapter or no match.
     */
    public IInfiniteFragmentContract.IInfiniteFragment<DATA> findFragmentByPos(int position) {
        if (mAdapter != null) {
            FragmentManager mFManager = mAdapter.mFManager;
            if (mFManager != null) {
                List<Fragment> list = mFManager.getFragments();
                for (Fragment fragment : list) {
                    if (fragment instanceof IInfiniteFragmentContract.IInfiniteFragment) {
                        IInfiniteFragmentContract.IInfiniteFragment restoreFragment = (IInfiniteFragmentContract.IInfiniteFragment) fragment;
                        Bundle bundle = restoreFragment.getArguments();
                        if (bundle != null) {
                            String bundleKey = bundle.getString("AutoRestoreViewPage");
                            String curKey = InfiniteViewPage.this.getClass().getSimpleName();
                            // Bundle.getInt gives 0 when the key is absent, so a tagged fragment
                            // without an index counts as page 0.
                            int pos = bundle.getInt(FRAGMENT_POSITION);
                            if (bundleKey != null) {
                                if (bundleKey.equals(curKey)) {
                                    if (position == pos) {
                                        return restoreFragment;
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Matches by identity and returns the stored index, or -1 when there is no adapter or no
     * matching fragment with arguments.
     */
    public int getFragmentPosition(IInfiniteFragmentContract.IInfiniteFragment infiniteFragment) {
        if (mAdapter != null) {
            FragmentManager mFManager = mAdapter.mFManager;
            if (mFManager != null) {
                List<Fragment> list = mFManager.getFragments();
                for (Fragment fragment : list) {
                    if (fragment == infiniteFragment) {
                        IInfiniteFragmentContract.IInfiniteFragment<DATA> restoreFragment = (IInfiniteFragmentContract.IInfiniteFragment) fragment;
                        Bundle bundle = restoreFragment.getArguments();
                        if (bundle != null) {
                            return bundle.getInt(FRAGMENT_POSITION);
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * The value passed to onPageScrollStateChanged is a scroll state despite its name: 0 is
     * SCROLL_STATE_IDLE and 2 is SCROLL_STATE_SETTLING.
     */
    ViewPager.OnPageChangeListener mListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int position) {
            // 滑动停止时若不在中间页，则轮换三页数据并回到中间页
            if (position == 0) {
                // For example, a swipe that comes to rest on page 0 gives curPos 0, so
                // setCurPage(0) rotates the data and the listener gets the new middle data.
                int curPos = getCurrentItem();
                if (curPos != 1) {
                    DATA data = setCurPage(curPos);
                    if (mSelectListener != null) {
                        mSelectListener.onPageSelected(data);
                    }
                }
            } else if (position == 2) {
                // 释放拖动后刷新中间页状态
                IInfiniteFragmentContract.IInfiniteFragment<DATA> centerFragment = findFragmentByPos(1);
                centerFragment.onStateSetting();
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }
    };

    /**
     * Only 0 and 2 cause a rotation; any other value, or any missing presenter, returns null and
     * changes nothing.
     */
    public DATA setCurPage(int pos) {
        if (pos == 0 || pos == 2) {

            // Needs all three fragments to be findable, which the offscreen limit set in init
            // keeps in place.
            IInfiniteFragmentContract.IInfiniteFragment<DATA> leftFragment = findFragmentByPos(0);
            IInfiniteFragmentContract.IInfiniteFragment<DATA> rightFragment = findFragmentByPos(2);
            IInfiniteFragmentContract.IInfiniteFragment<DATA> centerFragment = findFragmentByPos(1);
            if (leftFragment.getInfinitePresenter() == null
                    || rightFragment.getInfinitePresenter() == null
                    || centerFragment.getInfinitePresenter() == null) {
                return null;
            } else {
                // With left P, middle C and right N, pos 0 first gives C to the right page and
                // then P to the middle page; the right page must copy before the middle page is
                // overwritten, or C would be lost.
                if (pos == 0) {
                    /**
                     * 滑动到左边页
                     */
                    rightFragment.getInfinitePresenter().setData(centerFragment.getInfinitePresenter().getData());
                    rightFragment.getInfinitePresenter().onDataChanged(rightFragment.getInfinitePresenter().getData());

                    centerFragment.getInfinitePresenter().setData(leftFragment.getInfinitePresenter().getData());
                    centerFragment.getInfinitePresenter().onDataChanged(centerFragment.getInfinitePresenter().getData());
                } else {
                    /**
                     * 滑动到右边页
                     */

                    leftFragment.getInfinitePresenter().setData(centerFragment.getInfinitePresenter().getData());
                    leftFragment.getInfinitePresenter().onDataChanged(leftFragment.getInfinitePresenter().getData());

                    centerFragment.getInfinitePresenter().setData(rightFragment.getInfinitePresenter().getData());
                    centerFragment.getInfinitePresenter().onDataChanged(centerFragment.getInfinitePresenter().getData());
                }
                // Page 1 now shows the same data as the page the user landed on, so the jump
                // without animation is not visible.
                setCurrentItem(1, false);

                // The outer page just left behind is refilled from the new middle data; in the
                // example the left page gets createNewPreviousData(P).
                if (pos == 0) {
                    DATA data = leftFragment.getInfinitePresenter().createNewPreviousData(centerFragment.getInfinitePresenter().getData());
                    leftFragment.getInfinitePresenter().setData(data);
                    leftFragment.getInfinitePresenter().onDataChanged(leftFragment.getInfinitePresenter().getData());
                } else {
                    DATA data = rightFragment.getInfinitePresenter().createNewNextData(centerFragment.getInfinitePresenter().getData());
                    rightFragment.getInfinitePresenter().setData(data);
                    rightFragment.getInfinitePresenter().onDataChanged(rightFragment.getInfinitePresenter().getData());
                }

                // This value is what the select listener receives and getCurData returns.
                mCurData = centerFragment.getInfinitePresenter().getData();
                return mCurData;
            }
        }

        return null;
    }
}
