package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MagicIndicator 1.7's row of tabs (JitPack only, not served): the adapter's title
 * views in a scrolling row (or sharing the width in adjust mode) with its indicator under them. It
 * keeps the selected tab: selecting one deselects the one before, and scrolls it to the pivot.
 * Once laid out after its tabs are made, it reports the selected tab again (to its title view and
 * indicator), so that a listener set after the tabs were made hears of it.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private float mScrollPivotX = 0.5f;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private final List<View> mTitleViews = new ArrayList<>();
    private int mCurrentIndex = -1;
    private boolean mReportOnLayout;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * The adapter here has no data-set observer, unlike MagicIndicator's, so later changes reach
     * the tabs only through notifyDataSetChanged.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        init();
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        return index >= 0 && index < mTitleViews.size() ? (IPagerTitleView) mTitleViews.get(index) : null;
    }

    @Override
    public void notifyDataSetChanged() {
        init();
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    private void init() {
        removeAllViews();
        mTitleViews.clear();
        if (mAdapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            if (title instanceof View) {
                View view = (View) title;
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mTitleContainer.addView(view, lp);
                mTitleViews.add(view);
            }
        }
        content.addView(mTitleContainer, new LayoutParams(mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            content.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // MagicIndicator hands the indicator position data measured from the laid-out titles
            // on each layout; this stub hands it the title views once per rebuild, before any
            // layout.
            mIndicator.onPositionDataProvide(mTitleViews);
        }
        if (mAdjustMode) {
            mScrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        int selected = mCurrentIndex;
        mCurrentIndex = -1;
        if (count > 0) {
            onPageSelected(Math.max(0, Math.min(selected, count - 1)));
        }
        mReportOnLayout = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int total = mTitleViews.size();
        // MagicIndicator reselects the current tab on every layout while the pager is idle; this
        // stub reports it only on the first layout after a rebuild.
        if (mReportOnLayout && mCurrentIndex >= 0 && mCurrentIndex < total) {
            mReportOnLayout = false;
            onSelected(mCurrentIndex, total);
            if (mIndicator != null) {
                mIndicator.onPageSelected(mCurrentIndex);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int total = mTitleViews.size();
        // Unlike MagicIndicator, the indicator is never told of scroll offsets and the direction
        // is always given as left to right.
        if (position >= 0 && position < total && positionOffset > 0f) {
            onLeave(position, total, positionOffset, true);
            if (position + 1 < total) {
                onEnter(position + 1, total, positionOffset, true);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        int total = mTitleViews.size();
        if (position < 0 || position >= total || position == mCurrentIndex) {
            return;
        }
        if (mCurrentIndex >= 0 && mCurrentIndex < total) {
            onDeselected(mCurrentIndex, total);
        }
        mCurrentIndex = position;
        onSelected(position, total);
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        if (mScrollView != null) {
            final View title = mTitleViews.get(position);
            mScrollView.post(() -> mScrollView.smoothScrollTo(
                    (int) (title.getLeft() + title.getWidth() / 2f - mScrollView.getWidth() * mScrollPivotX), 0));
        }
    }

    /**
     * Empty here; MagicIndicator keeps the scroll state and passes it on to the indicator.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void onSelected(int index, int totalCount) {
        IPagerTitleView title = getPagerTitleView(index);
        if (title != null) {
            title.onSelected(index, totalCount);
        }
    }

    public void onDeselected(int index, int totalCount) {
        IPagerTitleView title = getPagerTitleView(index);
        if (title != null) {
            title.onDeselected(index, totalCount);
        }
    }

    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        IPagerTitleView title = getPagerTitleView(index);
        if (title != null) {
            title.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        IPagerTitleView title = getPagerTitleView(index);
        if (title != null) {
            title.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }
}
