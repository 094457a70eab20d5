/*
 * Fills a chart marker popup with a title line and one row per item, taken from the marker info
 * the base view supplies. setContent shows "--" placeholders when the title or item list is empty.
 * Otherwise it clears the content layout and lets setMultipleData build rows in one of three
 * styles, chosen by mMarkerType. setMarkerType must run before setContent for a non-default style
 * to apply, and dip2px turns the dp sizes used for dots, padding and margins into pixels.
 */
package com.calnetor.irr.gongyong.comm.view.mpcharts.marker;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.data.MPMarkerInfo;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;

/**
 * 多属性Marker view
 */

public class MultipleMarkerView extends BaseMarkerView {

    /**
     * Chooses the row style in setMultipleData; rows use the plain text style until setMarkerType
     * changes it.
     */
    private EChartMarkerType mMarkerType = EChartMarkerType.COMMON_MARKER;
    private EMarkerType mType;

    public MultipleMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    public void setType(EMarkerType type) {
        this.mType = type;
    }

    @Override
    public void setContent(Entry e, Highlight highlight) {

        MPMarkerInfo markerInfo = getMarkerInfo();
        // Nothing is updated when there is no entry or no marker info, so the views keep whatever
        // the previous highlight left in them.
        if (e == null || markerInfo == null) {
            return;
        }

        String title = markerInfo.mTitle;
        ArrayList<MPMarkerInfo.MarkerInnerItemInfo> multipleInfoList = markerInfo.mItemList;
        mTvTime.setText(TextUtils.isEmpty(title) ? "--" : title);
        // Rows are rebuilt on every call, so old rows must go first or they would pile up under
        // the new ones.
        mContentLayout.removeAllViews();
        // A null or empty list shows a single "--" in the value view and hides the row container.
        if (multipleInfoList == null || multipleInfoList.isEmpty()) {
            mTvValue.setVisibility(View.VISIBLE);
            mContentLayout.setVisibility(View.GONE);
            mTvValue.setText("--");
        } else {
            mTvValue.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);
            setMultipleData(multipleInfoList);
        }
    }

    private void setMultipleData(ArrayList<MPMarkerInfo.MarkerInnerItemInfo> multipleInfoList) {
        TextView tvTitle;
        TextView tvValue;
        String value;
        // Each style adds exactly one child view per list item, in list order.
        switch (mMarkerType) {
            case FINANCE_MARKER:
                for (int i = 0; i < multipleInfoList.size(); i++) {
                    View viewFinanceData = View.inflate(getContext(), R.layout.item_finance_layout, null);
                    tvTitle = viewFinanceData.findViewById(R.id.tv_itemTitle);
                    tvValue = viewFinanceData.findViewById(R.id.tv_itemValue);
                    value = multipleInfoList.get(i).mItemValue;
                    String title = "";
                    // Finance titles are fixed by position and not taken from the item: index 0 to
                    // 6 map to the seven string resources below, and any item from index 7 on gets
                    // an empty title.
                    switch (i) {
                        case 0:
                            title = getContext().getString(R.string.rzrq_balance);
                            break;
                        case 1:
                            title = getContext().getString(R.string.unit_of_buying);
                            break;
                        case 2:
                            title = getContext().getString(R.string.unit_of_repay);
                            break;
                        case 3:
                            title = getContext().getString(R.string.unit_of_balance);
                            break;
                        case 4:
                            title = getContext().getString(R.string.unit_of_sell);
                            break;
                        case 5:
                            title = getContext().getString(R.string.unit_of_repay2);
                            break;
                        case 6:
                            title = getContext().getString(R.string.price_of_stock_with_dot);
                            break;
                    }
                    tvTitle.setText(title);
                    tvValue.setText(value);
                    mContentLayout.addView(viewFinanceData);
                }
                break;
            case COMMON_MARKER:
                for (int i = 0; i < multipleInfoList.size(); i++) {
                    MPMarkerInfo.MarkerInnerItemInfo itemInfo = multipleInfoList.get(i);
                    value = itemInfo.mItemValue;
                    TextView textView = new TextView(mContext);
                    textView.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                    textView.setText(value);
                    // A color of 0 means no dot; 0 is fully transparent, so it could not show as a
                    // dot anyway. The 5dp oval is drawn left of the text with a 3dp gap.
                    if (itemInfo.mItemColor != 0) {
                        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
                        shapeDrawable.setBounds(0, 0, dip2px(5), dip2px(5));
                        shapeDrawable.getPaint().setColor(itemInfo.mItemColor);
                        textView.setCompoundDrawables(shapeDrawable, null, null, null);
                        textView.setCompoundDrawablePadding(dip2px(3));
                    }
                    // Each plain row spans the container width and gets 1dp above and below.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, dip2px(1), 0, dip2px(1));
                    mContentLayout.addView(textView, params);
                }
                break;
            case SLOT_MULTI_AXIS_MARKER:
                for (int i = 0; i < multipleInfoList.size(); i++) {
                    View view = View.inflate(getContext(), R.layout.item_slot_flot_view, null);
                    TextView textView = view.findViewById(R.id.tv_itemTitle);
                    TextView tvItemValue = view.findViewById(R.id.tv_itemValue);

                    MPMarkerInfo.MarkerInnerItemInfo itemInfo = multipleInfoList.get(i);
                    String itemValue = itemInfo.mItemValue;
                    // Unlike the finance style, the title here comes from the item's own key.
                    textView.setText(itemInfo.mItemKey);
                    tvItemValue.setText(itemValue);
                    if (itemInfo.mItemColor != 0) {
                        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
                        shapeDrawable.setBounds(0, 0, dip2px(5), dip2px(5));
                        shapeDrawable.getPaint().setColor(itemInfo.mItemColor);
                        textView.setCompoundDrawables(shapeDrawable, null, null, null);
                        textView.setCompoundDrawablePadding(dip2px(3));
                    }
                    mContentLayout.addView(view);
                }
                break;
        }
    }


    /**
     * Converts dp to pixels and rounds half up. For example, 5dp at density 2.75 gives 13.75 + 0.5
     * = 14.25, which becomes 14.
     */
    public int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Takes effect on the next setContent call, because rows are only built there.
     */
    public void setMarkerType(EChartMarkerType markerType) {
        mMarkerType = markerType;
    }
}
