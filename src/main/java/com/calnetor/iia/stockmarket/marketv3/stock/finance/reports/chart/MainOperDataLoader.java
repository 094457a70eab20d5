/*
 * Builds a pie chart's entries and a matching colour list from one MainOperListBean when the
 * loader is constructed; the getters then return those two lists. Entry i and colour i belong
 * together, because both are added in the same loop step.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.finance.reports.chart;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.calnetor.iia.stockmarket.common.bean.response.FinanceMainOperBean.MainOperIncomeListBean.MainOperListBean;
import com.calnetor.iia.stockmarket.marketv3.stock.finance.reports.PieColorUtils;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns one year's main operations into pie slices: one slice per item by its revenue share, in
 * the legend's colours.
 */
public class MainOperDataLoader {
    /**
     * Resolved colour ints, index-aligned with mEntryList.
     */
    private final List<Integer> mColors = new ArrayList<>();
    private final List<PieEntry> mEntryList = new ArrayList<>();

    public MainOperDataLoader(Context context, MainOperListBean bean) {
        // With no bean or no items both lists stay empty, so the getters return empty lists rather
        // than null.
        if (bean == null || bean.getMainOper() == null) {
            return;
        }
        // The index, not the value, picks the colour, so the i-th item always gets PieColorUtils'
        // i-th colour.
        for (int i = 0; i < bean.getMainOper().size(); i++) {
            MainOperListBean.MainOperBean item = bean.getMainOper().get(i);
            // The ratio is narrowed to float for the chart, and the item name becomes the slice
            // label.
            mEntryList.add(new PieEntry((float) item.getRatio(), item.getItemName()));
            mColors.add(ContextCompat.getColor(context, PieColorUtils.getColor(i)));
        }
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public List<PieEntry> getEntryList() {
        return mEntryList;
    }
}
