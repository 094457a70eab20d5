/*
 * Shows one row of the stock comparison list: the stock's name, which opens that stock's detail
 * page when tapped, and up to three value columns. The holder is recycled across rows, so
 * setContent rebuilds the value columns on every bind. getDisplayItems reads the column keys
 * currently chosen in StockComparingFilterManager.INSTANCE and formats the matching field of the
 * row's data item for each key. The order of the chosen keys sets the column order, so this row
 * stays aligned with the header built from the same selection.
 */
package com.calnetor.irr.gongyong.modules.stock.view.compare;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.StockComparingBean;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Row holder bound to one DataListBean; its views come from the row layout passed to the
 * constructor.
 */
public class StockComparingViewHolder extends BaseHolder<StockComparingBean.StockComparisonDataInfoBean.DataListBean> {
    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    /**
     * Caps the value columns at three even when more keys are selected, matching the fragment's
     * MAX_ITEM.
     */
    private static final int MAX_ITEM = 3;

    /**
     * 初始化ViewHolder
     */
    StockComparingViewHolder(Context context, View view) {
        super(context, view);
        // Must run after super so the @BindView fields are filled before setContent touches them.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void setContent(Context context, StockComparingBean.StockComparisonDataInfoBean.DataListBean data) {

        // Copied into a final local so the click listener below captures this row's id, not
        // whatever the holder shows after it is rebound.
        final String stockId = data.getStockId();

        mTvName.setText(data.getStockName());
        mTvName.setTextColor(ContextCompat.getColor(context, com.calnetor.irr.gongyong.R.color.color_B1));
        // A new listener is set on each bind, replacing the previous row's one, so a tap always
        // routes with the id of the row now shown.
        mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/stock/detail").withString("stockCode", stockId).navigation();
            }
        });

        // Clears the columns from the previous bind; without this, a recycled holder would keep
        // adding TextViews and grow wider on every scroll.
        mLlContainer.removeAllViews();

        List<String> list = getDisplayItems(data);

        // Stops at whichever is smaller: five formatted values give three columns, two give two.
        for (int i = 0; i < list.size() && i < MAX_ITEM; i++) {

            TextView txt = new TextView(context);
            txt.setTextColor(ContextCompat.getColor(context, com.calnetor.irr.gongyong.R.color.color_H9));
            txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            txt.setGravity(Gravity.CENTER);
            txt.setText(list.get(i));

            // Zero width with weight 1 splits the container evenly, so each of three columns takes
            // a third of the width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;

            txt.setLayoutParams(params);
            mLlContainer.addView(txt);
        }
    }

    /**
     * Builds the display strings in the order of the selected column keys; a key with no case here
     * adds nothing, so the list can be shorter than the selection and later columns shift left.
     */
    @NonNull List<String> getDisplayItems(StockComparingBean.StockComparisonDataInfoBean.DataListBean data) {
        List<String> list = new ArrayList<>();
        for(String pattern : StockComparingFilterManager.INSTANCE.getColumnSelections()) {
            switch (pattern) {
                case "marketValue":
                    list.add(NumberFormatUtils.anyNumber2StringWithUnit(data.getDataItem().getMarketValue()));
                    break;
                case "closePrice":
                    list.add(NumberFormatUtils.anyNumber2StringWithUnit(data.getDataItem().getClosePrice()));
                    break;
                case "PE":
                    list.add(NumberFormatUtils.anyNumber2StringWithUnit(data.getDataItem().getPE()));
                    break;
                case "PB":
                    list.add(NumberFormatUtils.anyNumber2StringWithUnit(data.getDataItem().getPB()));
                    break;
                case "revenue":
                    list.add(NumberFormatUtils.anyNumber2StringWithUnit(data.getDataItem().getIS_revenue()));
                    break;
                case "YYSRTB":
                    // These summary fields get a literal percent sign after the formatted number;
                    // the other cases are shown with the formatter's output alone.
                    list.add(NumberFormatUtils.anyNumber2StringWithUnit(data.getDataItem().getSUMMARY_YYSRTB()) + "%");
                    break;
                case "NIncome":
                    list.add(NumberFormatUtils.anyNumber2StringWithUnit(data.getDataItem().getIS_NIncome()));
                    break;
                case "NIncomeAttrP":
                    list.add(NumberFormatUtils.anyNumber2StringWithUnit(data.getDataItem().getIS_NIncomeAttrP()));
                    break;
                case "basicEPS":
                    list.add(NumberFormatUtils.anyNumber2StringWithUnit(data.getDataItem().getIS_basicEPS()));
                    break;
                case "XSMLL":
                    list.add(NumberFormatUtils.anyNumber2StringWithUnit(data.getDataItem().getSUMMARY_XSMLL()) + "%");
                    break;
                case "XSJLRL":
                    list.add(NumberFormatUtils.anyNumber2StringWithUnit(data.getDataItem().getSUMMARY_XSJLRL()) + "%");
                    break;
                case "PS":
                    list.add(NumberFormatUtils.anyNumber2StringWithUnit(data.getDataItem().getPS()));
                    break;
                case "ROETB":
                    list.add(NumberFormatUtils.anyNumber2StringWithUnit(data.getDataItem().getSUMMARY_ROETB()) + "%");
                    break;
                case "ROA":
                    list.add(NumberFormatUtils.anyNumber2StringWithUnit(data.getDataItem().getSUMMARY_ROA()) + "%");
                    break;
            }
        }
        return list;
    }
}
