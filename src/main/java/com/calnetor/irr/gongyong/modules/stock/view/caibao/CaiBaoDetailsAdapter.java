/*
 * Feeds a ListView of report rows, where each row shows a label beside a horizontally scrolling
 * strip of values, and keeps every strip and a header strip at one offset. setReportData flattens
 * the report into rows and resets the offset. A touch picks which strip reports scroll changes,
 * and onScrollChanged copies that offset to the on-screen strips and the header. On release the
 * strip snaps to a whole column and the visible column window is recomputed. getView reapplies the
 * saved offset to recycled rows, and ViewHolder draws only the cells inside that window.
 */
package com.calnetor.irr.gongyong.modules.stock.view.caibao;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.view.ListenerHorizontalScrollView;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.bdb.rrp.common.pb.bean.FdmtReportProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class CaiBaoDetailsAdapter extends ArrayListAdapter<Object, CaiBaoDetailsAdapter.ViewHolder>
    implements ListenerHorizontalScrollView.HorizontalScrollViewChangedListener, View.OnTouchListener {

    /**
     * The last offset from onScrollChanged. getView reapplies it so that recycled rows appear at
     * the same position, and setReportData resets both values to 0.
     */
    private int mScrollX;
    private int mScrollY;
    private ListenerHorizontalScrollView mTopScrollView;
    /**
     * Only this strip, the one touched most recently, has the adapter as its scroll listener, so
     * one strip drives all the others.
     */
    private ListenerHorizontalScrollView mLastScrollView;
    private float mMouseDownPostionX;
    private ImageButton mIbArrowRight;
    private boolean mIsFirstSetList = true;
    private FdmtReportProto.FdmtReport mReportData;
    private ListView mListView;
    /**
     * An inclusive range of column indices whose cells show text. ViewHolder.setTextView reads it.
     */
    private int mFirstVisibleIndex = 0;
    private int mLastVisibleIndex = 0;
    /**
     * A value of 3 makes setReportData insert each data entry's parent menu before its child
     * menus.
     */
    private int mTabType = 0;

    public CaiBaoDetailsAdapter(Context context, ListView listView, ListenerHorizontalScrollView topScrollView, ImageButton ibArrowRight) {
        super(context);
        this.mListView = listView;
        this.mTopScrollView = topScrollView;
        this.mIbArrowRight = ibArrowRight;
        if (this.mIbArrowRight != null) {
            this.mIbArrowRight.setEnabled(false);
        }
        if (this.mTopScrollView != null) {
            this.mTopScrollView.setOnTouchListener(this);
        }
    }

    public void setTabType(int tabType) {
        mTabType = tabType;
    }

    @Override
    protected void getView(int position, View convertView, ViewHolder holder, ViewGroup parent) {
        if (mList == null || mList.size() <= position) return;
        // The previous entry is passed so a sum row can hide its top line when the row above is
        // also a sum row. Position 0 has no previous entry.
        Object childMenuBeforePosition = position > 0 ? mList.get(position - 1) : null;
        holder.setBean(mList.get(position), childMenuBeforePosition);

        holder.mSvDetailsContainer.setOnTouchListener(this);
        holder.mSvDetailsContainer.setScrollX(mScrollX);
        holder.mSvDetailsContainer.setScrollY(mScrollY);
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        return View.inflate(mContext, R.layout.item_stock_caibao_details, null);
    }

    @Override
    protected ViewHolder holderChildView(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * Called by whichever strip currently has this adapter as its listener. The offset is stored
     * and copied with scrollTo to every on-screen row strip and to the header. Rows that scroll
     * into view later get the stored offset in getView.
     */
    @Override
    public void onScrollChanged(HorizontalScrollView scrollView, int l, int t, int oldl, int oldt) {
        this.mScrollX = l;
        this.mScrollY = t;

        int childCount = mListView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = mListView.getChildAt(i);
            if (view == null) continue;
            ListenerHorizontalScrollView lshs = (ListenerHorizontalScrollView) view.findViewById(R.id.sv_details_container);
            if (lshs != null) {
                lshs.scrollTo(l, t);
            }
        }

        if (this.mTopScrollView != null) {
            this.mTopScrollView.scrollTo(l, t);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The cast holds because this listener is set only on ListenerHorizontalScrollView
        // instances: the header strip and each row strip.
        ListenerHorizontalScrollView thisSV = (ListenerHorizontalScrollView) v;
        // A new touch moves the scroll listener from the strip touched before to this one.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mMouseDownPostionX = event.getX();
            if (mLastScrollView != null) {
                mLastScrollView.setOnScrollViewChangedListener(null);
            }
            thisSV.setOnScrollViewChangedListener(this);
            mLastScrollView = thisSV;
        } else if (event.getAction() == MotionEvent.ACTION_UP
            || event.getAction() == MotionEvent.ACTION_CANCEL) { //自动滚动到整数倍位置

            // A release at the same whole-pixel x as the press counts as a tap, so no snapping
            // happens.
            if (mLastScrollView == null || (int) mMouseDownPostionX == (int) event.getX()) return false;
            // Snaps to a boundary between 100dp columns. Example with 300px columns and scrollX
            // 750: curCount is 2; if the finger moved left (press x greater than release x) it
            // becomes 3 and the target is 900, otherwise the target is 600.
            int oneTextWidth = BaseApp.getInstance().dip2px(100);
            int curCount = mLastScrollView.getScrollX() / oneTextWidth;
            if (mMouseDownPostionX > event.getX()) {
                curCount += 1;
            }

            // The one shared runnable is cancelled before reuse, so only the latest snap runs.
            mDelayHandler.removeCallbacks(mDelayRunnable);
            mDelayRunnable.scrollView = mLastScrollView;
            mDelayRunnable.scrollTo = curCount * oneTextWidth;
            mDelayHandler.postDelayed(mDelayRunnable, 10);
            refreshRightBtnView(curCount);
            refreshAllTextViewVisible(curCount);
        }

        // Returning false leaves the event to the scroll view's own handling.
        return false;
    }

    private DelayRunable mDelayRunnable = new DelayRunable();
    private Handler mDelayHandler = new Handler();

    private class DelayRunable implements Runnable {
        ListenerHorizontalScrollView scrollView;
        int scrollTo;

        @Override
        public void run() {
            if (this.scrollView != null) {
                this.scrollView.smoothScrollTo(scrollTo, 0);
            }
        }
    }

    /**
     * Hides the right arrow once curPotion + 2 reaches the value count of the first row, which
     * must be a ChildMenu. Example: with 5 values, curPotion 3 gives 5 >= 5, so the arrow is GONE;
     * curPotion 2 leaves it VISIBLE.
     */
    private void refreshRightBtnView(int curPotion) {
        if (mList == null || mList.isEmpty() || !(mList.get(0) instanceof FdmtReportProto.ChildMenu)) return;
        FdmtReportProto.ChildMenu childMenu = (FdmtReportProto.ChildMenu) mList.get(0);
        mIbArrowRight.setVisibility(curPotion + 2 >= childMenu.getDataCount() ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets the window to three columns before curPotion and four after it. The start is clamped to
     * 0, and the end to the first row's value count minus 1 when that row is a ChildMenu. Example:
     * curPotion 2 with 5 values gives -1, clamped to 0, and 6, clamped to 4. Each on-screen row is
     * then rebound so the new window applies.
     */
    private void refreshAllTextViewVisible(int curPotion) {
        if (mList == null || mList.isEmpty() || mListView == null) return;
        mFirstVisibleIndex = curPotion - 3;
        mLastVisibleIndex = curPotion + 4;
        if (mFirstVisibleIndex < 0) mFirstVisibleIndex = 0;
        if (mList.get(0) instanceof FdmtReportProto.ChildMenu) {
            FdmtReportProto.ChildMenu childMenu = (FdmtReportProto.ChildMenu) mList.get(0);
            if (mLastVisibleIndex >= childMenu.getDataCount()) {
                mLastVisibleIndex = childMenu.getDataCount() - 1;
            }
        }

        int firstItem = mListView.getFirstVisiblePosition();
        int childCount = mListView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = mListView.getChildAt(i);
            if (view == null) continue;
            getView(firstItem + i, view, mListView);
        }
    }

    public void setReportData(FdmtReportProto.FdmtReport reportData, final boolean isFilterNoData) {
        mReportData = reportData;
        mScrollX = 0;
        mScrollY = 0;
        List<Object> list = new ArrayList<>();

        // Rows are flattened in report order: for each data entry, an optional parent menu, then
        // its child menus.
        for (FdmtReportProto.FdmtData data : reportData.getDataList()) {
            if (mTabType == 3) {
                list.add(data.getParentMenu());
            }

            if (!isFilterNoData) {
                list.addAll(data.getChildMenusList());
            } else {
                // With filtering on, a child menu is kept only if at least one value is neither
                // NaN nor -Double.MAX_VALUE, and the break adds it only once. Example: [NaN, 2.5,
                // 3.0] keeps it once, while [NaN, NaN] drops it.
                List<FdmtReportProto.ChildMenu> dataChildMenusList = data.getChildMenusList();
                for (FdmtReportProto.ChildMenu childMenu : dataChildMenusList) {
                    if (childMenu == null) continue;
                    List<Double> dataList = childMenu.getDataList();
                    for (Double childData: dataList) {
                        // -Double.MAX_VALUE marks a missing value
                        if (!childData.isNaN() && childData != -Double.MAX_VALUE) {
                            list.add(childMenu);
                            break;
                        }
                    }
                }
            }
        }
        setList(list);

        // The arrow is set for column 0 before the early return, so it is updated even for an
        // empty report.
        refreshRightBtnView(0);

        if (reportData.getDataList() == null || reportData.getDataList().isEmpty()) return;
        // 100dp times the child-menu count of the first data entry. It is used only by the
        // first-call sequence below.
        final int scrollTo = BaseApp.getInstance().dip2px(100) * reportData.getDataList().get(0).getChildMenusList().size();

        mFirstVisibleIndex = 0;
        mLastVisibleIndex = reportData.getTitleBarCount() - 1;
        if (mLastVisibleIndex < 0) mLastVisibleIndex = 0;
        // Runs only on the first call. After 100ms the header becomes the scroll source and jumps
        // to scrollTo; 100ms later it animates back to 0; after another 800ms the window is
        // recomputed for column 0. Each stage posts the next one.
        if (mIsFirstSetList) {
            mDelayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTopScrollView.setOnScrollViewChangedListener(CaiBaoDetailsAdapter.this);
                    mTopScrollView.scrollTo(scrollTo, 0);
                    mDelayHandler.removeCallbacks(this);
                    mDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTopScrollView.smoothScrollTo(0, 0);
                            mDelayHandler.removeCallbacks(this);
                            mDelayHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refreshAllTextViewVisible(0);
                                    mDelayHandler.removeCallbacks(this);
                                }
                            }, 800);
                        }
                    }, 100);
                }
            }, 100);

            mIsFirstSetList = false;
        } else {
            // Later calls reset the header at once and recompute the window without delay.
            if (mTopScrollView != null) {
                mTopScrollView.scrollTo(0, 0);
            }
            refreshAllTextViewVisible(0);
        }
    }

    protected class ViewHolder {

        /**
         * The cells created so far for this row. The list only grows, up to the largest value
         * count bound to the row, and cells past the current count stay GONE.
         */
        List<TextView> mTextViewList = new ArrayList<>();

        @BindView(com.calnetor.irr.R.id.v_top_line) View mVTopLine;
        @BindView(com.calnetor.irr.R.id.tv_content) TextView mTvContent;
        @BindView(com.calnetor.irr.R.id.ll_details_container) LinearLayout mLlDetailsContainer;
        @BindView(com.calnetor.irr.R.id.sv_details_container) ListenerHorizontalScrollView mSvDetailsContainer;
        @BindView(com.calnetor.irr.R.id.v_bottom_line) View mVBottomLine;
        @BindView(com.calnetor.irr.R.id.itemContainer) View mItemContainer;
        @BindColor(com.calnetor.irr.R.color.color_W1) int mWhiteColor;
        @BindColor(com.calnetor.irr.R.color.color_H1) int mBackColor;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * ChildMenu entries that have a data list show their values in the strip. String entries
         * become bold header rows with the strip hidden. Other objects leave the row unchanged.
         */
        void setBean(Object obj, Object childMenuBeforePosition) {
            if (obj == null) return;
            if (obj instanceof FdmtReportProto.ChildMenu && ((FdmtReportProto.ChildMenu) obj).getDataList() != null) {
                mSvDetailsContainer.setVisibility(View.VISIBLE);
                mTvContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mItemContainer.setBackgroundColor(mWhiteColor);
                FdmtReportProto.ChildMenu childMenu = (FdmtReportProto.ChildMenu) obj;
                // Values are shown as percentages when the menu text contains 同比 or the api key
                // ends with /100 or /revenue.
                boolean isPercent = (!TextUtils.isEmpty(childMenu.getMenu()) && childMenu.getMenu().contains("同比"))
                        || (!TextUtils.isEmpty(childMenu.getApiKey()) && (childMenu.getApiKey().endsWith("/100") || childMenu.getApiKey().endsWith("/revenue")));

                this.mTvContent.setText(childMenu.getMenu().replace("&nbsp;", ""));
                refreshItemStyle(childMenu.getIsSum(), null);

                // New cells are 100dp wide, matching the column width used for snapping, and as
                // tall as their measured content.
                if (childMenu.getDataList().size() > 0 && mTextViewList.size() < childMenu.getDataList().size()) {
                    int addTextViewCount = childMenu.getDataList().size() - mTextViewList.size();
                    for (int i = 0; i < addTextViewCount; i++) {
                        TextView newTextView = (TextView) View.inflate(mContext, R.layout.view_stock_caibao_detail_right_textview, null);
                        newTextView.measure(0, 0);
                        mLlDetailsContainer.addView(newTextView, BaseApp.getInstance().dip2px(100), newTextView.getMeasuredHeight());
                        mTextViewList.add(newTextView);
                    }
                }

                int index = 0;
                for (TextView textView : mTextViewList) {

                    // Every cell is hidden first; setTextView then shows the cells that have a
                    // value.
                    textView.setVisibility(View.GONE);

                    if (index < childMenu.getDataList().size()) {
                        setTextView(textView, childMenu.getData(index), isPercent, index);
                        refreshItemStyle(childMenu.getIsSum(), childMenuBeforePosition instanceof FdmtReportProto.ChildMenu
                                ? (FdmtReportProto.ChildMenu) childMenuBeforePosition : null);
                    }

                    index++;
                }

            } else if (obj instanceof String) {
                mSvDetailsContainer.setVisibility(View.GONE);
                mTvContent.setText((String) obj);
                mTvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mItemContainer.setBackgroundColor(mBackColor);
            }
        }

        /**
         * Sum rows get bold text and a top line, unless the row above is also a sum row, so a run
         * of sum rows draws only one top line. Every row keeps 13sp text and its bottom line.
         */
        private void refreshItemStyle(boolean isSum, FdmtReportProto.ChildMenu childMenuBeforePosition) {

            if (isSum) {
                mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                mTvContent.getPaint().setFakeBoldText(true);
                if (childMenuBeforePosition != null && childMenuBeforePosition.getIsSum()) {
                    mVTopLine.setVisibility(View.GONE);
                } else {
                    mVTopLine.setVisibility(View.VISIBLE);
                }
                mVBottomLine.setVisibility(View.VISIBLE);
            } else {
                mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                mTvContent.getPaint().setFakeBoldText(false);
                mVTopLine.setVisibility(View.GONE);
                mVBottomLine.setVisibility(View.VISIBLE);
            }
        }

        /**
         * NaN and -Double.MAX_VALUE both show the no-data string. Cells outside the window are
         * made INVISIBLE rather than GONE, so they keep their width and the strip's scroll range
         * stays the same.
         */
        private void setTextView(TextView textView, double number, boolean isPercent, int index) {
            if (textView != null) {
                if (Double.isNaN(number) || number == -Double.MAX_VALUE) {
                    textView.setText(mContext.getString(R.string.no_data));
                } else {
                    if (isPercent) {
                        textView.setText(NumberFormatUtils.number2StringWithPercent(number));
                    } else {
                        textView.setText(GlobalUtil.getChineseDoubleToString0(number));
                    }
                }
                if (index >= mFirstVisibleIndex && index <= mLastVisibleIndex) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
