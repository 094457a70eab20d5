/*
 * Builds a horizontal row of stock tag views from a list of tag beans, each showing a name and a
 * status or change text coloured by the sign of the tag's value. setView clears the row and
 * rebuilds it. Each tag reports its index and bean to the listener set by setTagClickListener. The
 * listener field is read at click time, so it may be set before or after setView.
 */
package com.calnetor.irr.selfstock.information.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.view.stock.StockTagBean;
import com.calnetor.iia.module_common.view.stock.StockTagView;
import com.calnetor.irr.selfstock.R;
import com.calnetor.irr.selfstock.common.bean.SelfStockNewsNetBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class StockTagGroupView extends LinearLayout {

    /**
     * May be null; taps are then still tracked but not forwarded.
     */
    private OnTagClickListener mTagClickListener;

    public StockTagGroupView(Context context) {
        super(context);
        initView();
    }

    public StockTagGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StockTagGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * tags must not be null; a later call replaces every earlier tag view because the row is
     * cleared first.
     */
    public void setView(List<StockTagBean> tags) {
        removeAllViews();
        String value;
        int i = 0;
        for (StockTagBean tag : tags) {
            // Reset on each pass so one tag's text cannot carry into the next.
            value = "--";
            String key;
            // Only tags whose object is a StockListBean are checked for suspension (停牌) or
            // delisting (DE list status, any case); other tags always show their change value.
            if (tag.getObject() instanceof SelfStockNewsNetBean.DataBean.ListBean.StockListBean) {
                SelfStockNewsNetBean.DataBean.ListBean.StockListBean stockListBean = (SelfStockNewsNetBean.DataBean.ListBean.StockListBean) tag.getObject();
                if (stockListBean.getSuspension() != null && stockListBean.getSuspension() == 1) {//停牌
                    value = "停牌";
                    key = tag.getKey();
                } else if (stockListBean.getListStatus() != null && "DE".equalsIgnoreCase(stockListBean.getListStatus())) {//退市
                    value = "退市";
                    key = tag.getKey();
                } else {
                    key = tag.getKey();
                    // Change text: null, NaN or infinite gives "--"; otherwise the percent
                    // formatter's text, prefixed "+" only above zero, so 3.2 gets a plus and -3.2
                    // or 0 gets none.
                    if (tag.getValue() == null || Double.isNaN(tag.getValue()) || Double.isInfinite(tag.getValue())) {
                        value = "--";
                    } else {
                        value = NumberFormatUtils.anyNumber2StringWithPercent(tag.getValue());
                    }
                    if (tag.getValue() != null && !Double.isNaN(tag.getValue()) && !Double.isInfinite(tag.getValue()) && tag.getValue() > 0) {
                        value = "+" + value;
                    }
                }
            } else {
                // Same change-text rule as the stock branch, for tags carrying any other object.
                key = tag.getKey();
                if (tag.getValue() == null || Double.isNaN(tag.getValue()) || Double.isInfinite(tag.getValue())) {
                    value = "--";
                } else {
                    value = NumberFormatUtils.anyNumber2StringWithPercent(tag.getValue());
                }
                if (tag.getValue() != null && !Double.isNaN(tag.getValue()) && !Double.isInfinite(tag.getValue()) && tag.getValue() > 0) {
                    value = "+" + value;
                }
            }

            StockTagView stockTagView = new StockTagView(getContext());
            stockTagView.setKeyAndValue(key, value);
            // Colour follows the value even when the text says suspended or delisted: above zero
            // R7, below zero G3, otherwise H20.
            if (tag.getValue() == null || Double.isNaN(tag.getValue()) || Double.isInfinite(tag.getValue())) {
                stockTagView.setValueColor(ContextCompat.getColor(getContext(), R.color.color_H20));
            } else if (tag.getValue() > 0) {
                stockTagView.setValueColor(ContextCompat.getColor(getContext(), R.color.color_R7));
            } else if (tag.getValue() < 0) {
                stockTagView.setValueColor(ContextCompat.getColor(getContext(), R.color.color_G3));
            } else {
                stockTagView.setValueColor(ContextCompat.getColor(getContext(), R.color.color_H20));
            }
            // The index is copied to an effectively final local for the lambda; for example, the
            // third tag reports 2.
            int finalI = i;
            stockTagView.setOnClickListener(v -> {
                if (null != mTagClickListener) {
                    mTagClickListener.onTagClick(finalI, tag);
                }
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // An 8dp gap is added to the right of each tag, including the last.
            layoutParams.setMargins(0, 0, ScreenUtils.dp2px(8), 0);
            addView(stockTagView, layoutParams);
            i++;
        }
    }

    public void setTagClickListener(OnTagClickListener listener) {
        this.mTagClickListener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(int pos, StockTagBean bean);
    }
}
