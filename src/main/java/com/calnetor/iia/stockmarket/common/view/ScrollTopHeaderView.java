/*
 * Horizontal row of header cells that is built in one of two ways. setTitles builds title cells
 * from TopData, and a cell can be wrapped with a ChildSortTextView so it sorts on click.
 * initTextItem and setTextItemList build right-aligned text cells and fill them from
 * ScrollItemData. The text size and colour are read once in the constructor and applied to every
 * cell by initTextView. mSelectSortView holds the one selected sortable column: clicking another
 * column resets the old one to NORMAL and reports the new sort through OnSortChangeListener.
 */
package com.calnetor.iia.stockmarket.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.inter.view.ISortView;
import com.calnetor.iia.stockmarket.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Arrays;
import java.util.List;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatTextView;

public class ScrollTopHeaderView extends LinearLayout {

    public ScrollTopHeaderView(Context context) {
        this(context, null);
    }

    public ScrollTopHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollTopHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ScrollTopHeaderView);
        // Falls back to R.dimen.t6 when the attribute is absent. The colour is read as a resource
        // ID, default R.color.tc_list_head, and resolved through the skin library, so it reflects
        // the skin active at construction.
        mTextSize = ta.getDimension(R.styleable.ScrollTopHeaderView_sthv_text_size, getResources().getDimension(R.dimen.t6));
        int textColorId = ta.getResourceId(R.styleable.ScrollTopHeaderView_sthv_text_color, R.color.tc_list_head);
        mTextColor = SkinCompatResources.getColor(context, textColorId);
        // The TypedArray must be recycled once both values are read; they are kept in fields from
        // here on.
        ta.recycle();
    }

    private float mTextSize;
    private int mTextColor;
    /**
     * Number of cells last requested by setTextItemList when it had to rebuild the row.
     */
    private int mItemLength;

    public void initTextItem(int length) {
        // A zero or negative length returns before removeAllViews, so the existing cells survive.
        if (length <= 0) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < length; i++) {
            TextView textView = initTextView(Gravity.RIGHT);
            textView.setText("");
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            textView.setLayoutParams(params);
            addView(textView);
        }
    }


    /**
     * Fills the existing cells when the counts match; otherwise rebuilds and calls itself once.
     * For example, 3 children and a list of 5 gives initTextItem(5), then 5 children, then a
     * second pass that fills them. A null list throws at size().
     */
    public void setTextItemList(List<ScrollItemData> dataList) {
        int childCount = getChildCount();
        if (childCount != dataList.size()) {
            mItemLength = dataList.size();
            initTextItem(mItemLength);
            // An empty list leaves the old children in place, so only recurse once the counts match
            if (getChildCount() == mItemLength) {
                setTextItemList(dataList);
            }
            return;
        }
        for (int i = 0; i < childCount; i++) {
            TextView view = (TextView) getChildAt(i);
            ScrollItemData itemData = dataList.get(i);
            // A null entry only resets that cell's colour; its previous text and width stay.
            if (itemData == null) {
                view.setTextColor(mTextColor);
                continue;
            }
            view.getLayoutParams().width = itemData.getItemWidth();
            view.setLayoutParams(view.getLayoutParams());
            String text = itemData.getItemText();
            int color = itemData.getItemColor();
            if (!TextUtils.isEmpty(text)) {
                view.setText(text);
                // A colour of 0 counts as unset and falls back to the attribute colour.
                view.setTextColor(color == 0 ? mTextColor : color);
            } else {
                // Empty or null text shows the R.string.no_data placeholder in the default colour.
                view.setText(R.string.no_data);
                view.setTextColor(mTextColor);
            }
            view.setGravity(itemData.getGravity());

            // Left-aligned cells get 15sp text, 20dp of left padding and a width widened by the
            // same 20dp. For example, with 100px of item width where dp2px(20) is 40, the width
            // becomes 140px.
            if (itemData.getGravity() == Gravity.LEFT) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.sp2px(15));
                view.setPadding(ScreenUtils.dp2px(20), 0, 0, 0);
                view.getLayoutParams().width = itemData.getItemWidth() + ScreenUtils.dp2px(20);
                view.setLayoutParams(view.getLayoutParams());
            }

            // setPadding here replaces the left padding with 0, and the width becomes itemWidth
            // plus 10dp. A last cell that is also left-aligned therefore loses its 20dp widening.
            if (childCount == i + 1) {
                view.setPadding(0, 0, ScreenUtils.dp2px(15), 0);
                view.getLayoutParams().width = itemData.getItemWidth() + ScreenUtils.dp2px(10);
                view.setLayoutParams(view.getLayoutParams());
            }
        }
    }

    public void setTextItemList(ScrollItemData... dataList) {
        setTextItemList(Arrays.asList(dataList));
    }

    /**
     * Resets only the text colour of every child. Each child is cast to TextView, as cells from
     * initTextItem are, while sortable title cells from setTitles are FrameLayouts.
     */
    public void initChildItem() {
        int childCount = getChildCount();
        int i = 0;
        for (; i < childCount; i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setTextColor(mTextColor);
        }
    }

    public void setTitles(List<TopData> titles) {
        // The list is stored even when it is null or empty; in that case the current cells stay on
        // screen.
        mTopDataList = titles;
        if (CollectionUtils.isEmpty(mTopDataList)) {
            return;
        }
        removeAllViews();

        int size = mTopDataList.size();
        int i = 0;
        for (TopData titleData : mTopDataList) {
            // Only the final title gets isLastItem true, so only it receives the trailing right
            // padding.
            addView(getItem(titleData.getTitle(), titleData.isShowSort(), titleData.isDefaultSort(), titleData.getESort(), titleData.getGravity(), titleData.getItemWidth(), i == size - 1));
            i++;
        }
    }

    /**
     * A sortable title is a FrameLayout holding the TextView, with a ChildSortTextView built
     * around that TextView. A plain title is the TextView itself. Both get a fixed width of
     * itemWidth.
     */
    private View getItem(String text, boolean showSort, boolean isDefaultSort, ISortView.ESort defaultSort, int gravity, int itemWidth, boolean isLastItem) {
        View view;
        if (showSort) {
            FrameLayout layout = new FrameLayout(getContext());
            view = layout;
            TextView textView = initTextView(gravity);
            textView.setText(text);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = gravity;
            textView.setLayoutParams(params);
            ChildSortTextView sortTextView = new ChildSortTextView(getContext(), textView) {

                @Override
                public void onClick(View v) {
                    // super.onClick advances and applies this column's sort before the selection
                    // bookkeeping below.
                    super.onClick(v);
                    // Only one column may show a sort: a different, previously selected column is
                    // reset to NORMAL.
                    if (mSelectSortView != null && mSelectSortView != this) {
                        mSelectSortView.setSort(ISortView.ESort.NORMAL);
                    }
                    mSelectSortView = this;
                    if (mOnSortChangeListener != null) {
                        // Reports the clicked view, cast to TextView, together with the sort just
                        // applied by super.onClick.
                        mOnSortChangeListener.onSortChange((TextView) v, getSort());
                    }
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };
            // Only the first default-sort title becomes selected. mSelectSortView is not cleared
            // when titles are rebuilt, so a default applies only while nothing has been selected
            // before. A null defaultSort becomes REVERSE.
            if (isDefaultSort && mSelectSortView == null) {
                mSelectSortView = sortTextView;
                mSelectSortView.setSort(defaultSort == null ? ISortView.ESort.REVERSE: defaultSort);
            }
            // The tag keeps the sort view reachable from its TextView.
            textView.setTag(sortTextView);
            layout.addView(textView);
        } else {
            TextView textView = initTextView(gravity);
            view = textView;
            textView.setText(text);
        }
        LayoutParams params = new LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        view.setLayoutParams(params);

        // Mirrors the left-alignment and last-cell adjustments of setTextItemList, but it does not
        // change the text size.
        if (gravity == Gravity.LEFT) {
            view.setPadding(ScreenUtils.dp2px(20), 0, 0, 0);
            view.getLayoutParams().width = ScreenUtils.dp2px(20) + itemWidth;
            view.setLayoutParams(view.getLayoutParams());
        }
        //右边加边距
        if (isLastItem) {
            view.setPadding(0, 0, ScreenUtils.dp2px(15), 0);
            view.getLayoutParams().width = itemWidth + ScreenUtils.dp2px(10);
            view.setLayoutParams(view.getLayoutParams());
        }
        return view;
    }

    /**
     * SkinCompatTextView lets the cell follow skin changes. Single-line text keeps every cell one
     * row high.
     */
    private TextView initTextView(int gravity) {
        TextView textView = new SkinCompatTextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        textView.setTextColor(mTextColor);
        textView.setSingleLine();
        textView.setGravity(gravity);
        return textView;
    }

    private List<TopData> mTopDataList;
    private OnSortChangeListener mOnSortChangeListener;
    private ChildSortTextView mSelectSortView;

    /**
     * Called after a sortable column's click has updated its sort and the selection.
     */
    public interface OnSortChangeListener {
        void onSortChange(TextView titleView, ISortView.ESort sort);
    }

    public void setOnSortChangeListener(OnSortChangeListener onSortChangeListener) {
        mOnSortChangeListener = onSortChangeListener;
    }
}
