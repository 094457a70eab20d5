/*
 * A three-page ViewPager that fakes endless paging by keeping the visible page at index 1 and
 * moving data between three fragments. init installs an adapter whose getItem asks the subclass's
 * createFragment for each position and tags that fragment's arguments with this view's runtime
 * class simple name and its position. findFragmentByPos later finds fragments in the
 * FragmentManager by those tags. When a swipe comes to rest on page 0 or 2, setCurPage shifts the
 * data toward the middle, jumps back to page 1 without animation, and has the emptied outer page's
 * presenter build fresh previous or next data. reset reloads all three pages around a new central
 * value.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.baseapp.view.adapter.BaseFragmentPageAdapter;
import com.calnetor.baseapp.contract.IInfiniteFragmentContract.IInfiniteFragment;

@Deprecated
public abstract class InfiniteViewPage<DATA> extends ViewPager {
    /**
     * Argument keys written by Adapter.getItem; the stored position is always 0, 1 or 2 because
     * getCount is 3.
     */
    public static String FRAGMENT_POSITION = "InfiniteViewPageFragmentPosition";
    public static String FRAGMENT_VIEW_PAGE_ID = "InfiniteViewPageFragmentVPID";
    /**
     * Data of the middle page, kept in step by init, reset and setCurPage.
     */
    protected DATA mCurData;
    private Adapter mAdapter;
    private IOnPageSelectListener mSelectListener;

    ViewPager.OnPageChangeListener mListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        // The data only moves once the scroll has come to rest away from page 1, so a drag that
        // springs back to 1 changes nothing.
        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == SCROLL_STATE_IDLE) {
                int currPos = getCurrentItem();
                if (currPos != 1) {
                    DATA data = setCurPage(currPos);
                    if (mSelectListener != null) {
                        mSelectListener.onPageSelected(data);
                    }
                }
            } else if (state == SCROLL_STATE_SETTLING) {
                // SETTLING arrives when the finger lifts, before IDLE; the middle fragment gets
                // onStateSetting before its data is rotated.
                IInfiniteFragment<DATA> fragment = findFragmentByPos(1);
                fragment.onStateSetting();
            }
        }
    };

    public void setSelectListener(IOnPageSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    public DATA getCurData() {
        return mCurData;
    }

    public InfiniteViewPage(Context context) {
        super(context);
    }

    public InfiniteViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter is built only on the first call that has a manager; later calls only update
     * mCurData and register mListener. An offscreen limit of 4 exceeds the two neighbours a
     * three-page pager needs, so all three fragments stay alive and findFragmentByPos can reach
     * them.
     */
    public void init(FragmentManager fManager, DATA data) {
        if (fManager != null && mAdapter == null) {
            //缓存全部页面
            setOffscreenPageLimit(4);
            mAdapter = new Adapter(fManager);
            setAdapter(mAdapter);
            // Start on the middle page so there is one page to swipe to on each side.
            setCurrentItem(1, false);
        }
        mCurData = data;
        addOnPageChangeListener(mListener);
    }

    /**
     * @param newData 数据刷新
     */
    public void reset(DATA newData) {
        // A null newData changes nothing. Fragments not yet created, or with no presenter, are
        // skipped, but mCurData is still replaced.
        if (newData != null) {
            mCurData = newData;
            IInfiniteFragment<DATA> middleFm = findFragmentByPos(1);
            if (middleFm != null && middleFm.getInfinitePresenter() != null) {
                middleFm.getInfinitePresenter().setData(newData);
                middleFm.onStateSetting();
                middleFm.getInfinitePresenter().onDataChanged(newData);
            }
            // The outer pages are built from newData by their own presenters, giving previous and
            // next values around the new centre.
            IInfiniteFragment<DATA> lastFm = findFragmentByPos(0);
            if (lastFm != null && lastFm.getInfinitePresenter() != null) {
                DATA data = lastFm.getInfinitePresenter().createNewPreviousData(newData);
                lastFm.getInfinitePresenter().setData(data);
                lastFm.getInfinitePresenter().onDataChanged(data);
            }
            IInfiniteFragment<DATA> nextFm = findFragmentByPos(2);
            if (nextFm != null && nextFm.getInfinitePresenter() != null) {
                DATA extendData = nextFm.getInfinitePresenter().createNewNextData(newData);
                nextFm.getInfinitePresenter().setData(extendData);
                nextFm.getInfinitePresenter().onDataChanged(extendData);
            }
        }
    }

    /**
     * A fragment matches only when its "AutoRestoreViewPage" argument equals this subclass's
     * simple name and its stored position equals pos, so fragments of other subclasses in the same
     * manager are ignored. Returns null when nothing matches or init has not built the adapter.
     */
    public IInfiniteFragment<DATA> findFragmentByPos(int pos) {
        IInfiniteFragment<DATA> resultFm = null;
        if (mAdapter != null && mAdapter.mFManager != null) {
            for (Fragment fragment : mAdapter.mFManager.getFragments()) {
                if (fragment instanceof IInfiniteFragment) {
                    IInfiniteFragment<DATA> ifm = (IInfiniteFragment<DATA>) fragment;
                    Bundle bundle = ifm.getArguments();
                    if (bundle != null) {
                        String autoRestoreViewPage = bundle.getString("AutoRestoreViewPage");
                        String simpleName = getClass().getSimpleName();
                        int fPos = bundle.getInt(FRAGMENT_POSITION);
                        if (autoRestoreViewPage != null && autoRestoreViewPage.equals(simpleName) && pos == fPos) {
                            return ifm;
                        }
                    }
                }
            }
        }
        return resultFm;
    }

    /**
     * Fragments are compared by identity. Returns -1 when the fragment is not found in the manager
     * or has no arguments.
     */
    public int getFragmentPosition(IInfiniteFragment fragment) {
        int resultPos = -1;
        if (mAdapter != null && mAdapter.mFManager != null) {
            for (Fragment fm : mAdapter.mFManager.getFragments()) {
                if (fm == fragment) {
                    Fragment curFM = fm;
                    IInfiniteFragment<DATA> ifm = (IInfiniteFragment<DATA>) curFM;
                    Bundle bundle = ifm.getArguments();
                    if (bundle != null) {
                        return bundle.getInt(FRAGMENT_POSITION);
                    }
                }
            }
        }
        return resultPos;
    }

    //按照当前位置，移动页面
    public DATA setCurPage(int i) {
        if (i == 0 || i == 2) {
            IInfiniteFragment<DATA> lastFm = findFragmentByPos(0);
            IInfiniteFragment<DATA> nextFm = findFragmentByPos(2);
            IInfiniteFragment<DATA> middleFm = findFragmentByPos(1);
            if (lastFm.getInfinitePresenter() == null || nextFm.getInfinitePresenter() == null || middleFm.getInfinitePresenter() == null) {
                return null;
            }
            if (i == 0) {
                // The outer page copies the middle value before the middle is overwritten;
                // swapping these two steps would lose the old middle data.
                nextFm.getInfinitePresenter().setData(middleFm.getInfinitePresenter().getData());
                nextFm.getInfinitePresenter().onDataChanged(nextFm.getInfinitePresenter().getData());

                middleFm.getInfinitePresenter().setData(lastFm.getInfinitePresenter().getData());
                middleFm.getInfinitePresenter().onDataChanged(middleFm.getInfinitePresenter().getData());
            }
            else {
                lastFm.getInfinitePresenter().setData(middleFm.getInfinitePresenter().getData());
                lastFm.getInfinitePresenter().onDataChanged(lastFm.getInfinitePresenter().getData());

                middleFm.getInfinitePresenter().setData(nextFm.getInfinitePresenter().getData());
                middleFm.getInfinitePresenter().onDataChanged(middleFm.getInfinitePresenter().getData());
            }

            // The jump has no animation and page 1 now holds the data the user swiped to, so the
            // reset is not visible.
            setCurrentItem(1, false);

            // The freed outer page is refilled only after the jump, from the new middle data.
            if (i == 0) {
                DATA data = lastFm.getInfinitePresenter().createNewPreviousData(middleFm.getInfinitePresenter().getData());
                lastFm.getInfinitePresenter().setData(data);
                lastFm.getInfinitePresenter().onDataChanged(lastFm.getInfinitePresenter().getData());

            } else {
                DATA data = nextFm.getInfinitePresenter().createNewNextData(middleFm.getInfinitePresenter().getData());
                nextFm.getInfinitePresenter().setData(data);
                nextFm.getInfinitePresenter().onDataChanged(nextFm.getInfinitePresenter().getData());
            }

            mCurData = middleFm.getInfinitePresenter().getData();
            return mCurData;
        }

        return null;
    }


    /**
     * The pager always has three pages. getItem merges the tags into any arguments createFragment
     * already set. If the result is not a Fragment, getItem returns null.
     */
    class Adapter extends BaseFragmentPageAdapter {
        private final FragmentManager mFManager;
        public Adapter(FragmentManager fm) {
            super(fm);

            mFManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            IInfiniteFragment<DATA> ifm = createFragment(position);
            if (ifm instanceof Fragment) {
                Bundle bundle = ifm.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putString("AutoRestoreViewPage", InfiniteViewPage.this.getClass().getSimpleName());
                bundle.putInt(FRAGMENT_POSITION, position);
                bundle.putInt(FRAGMENT_VIEW_PAGE_ID, InfiniteViewPage.this.getId());
                ifm.setArguments(bundle);
                return (Fragment) ifm;
            }
            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    protected abstract IInfiniteFragment<DATA> createFragment(int position);


    /**
     * Receives the new middle data after a swipe settles on a side page, or null if setCurPage
     * could not rotate.
     */
    public interface IOnPageSelectListener {
        void onPageSelected(Object bean);
    }
}
