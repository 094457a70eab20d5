/*
 * Binds the two five-cell columns and fills them from a PositiveStrengthBean. The left column
 * takes the positive list and the right column the negative list, each row carrying its 1-based
 * rank and the paper date.
 */
package com.calnetor.iia.paper.morning.main.positivestrength.tab02;

import android.content.Context;
import android.view.View;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.paper.common.beans.response.PaperDistributionBean;
import com.calnetor.iia.paper.morning.main.positivestrength.PositiveStrengthBean;

import java.util.List;

import butterknife.ButterKnife;

/**
 * 利好强度第 2 页：利好、利空最强的前 5 只个股，左右两列，每格点开该股的利好热度详情。
 */
public class Tab02Holder extends BaseHolder<PositiveStrengthBean> {

    TabCellView mCellPos0;
    TabCellView mCellNeg0;
    TabCellView mCellPos1;
    TabCellView mCellNeg1;
    TabCellView mCellPos2;
    TabCellView mCellNeg2;
    TabCellView mCellPos3;
    TabCellView mCellNeg3;
    TabCellView mCellPos4;
    TabCellView mCellNeg4;

    public Tab02Holder(Context context, View root) {
        super(context, root);
        // The cell fields are assigned by ButterKnife from root. They stay null until this call,
        // and setContent relies on them.
        ButterKnife.bind(this, root);
    }

    @Override
    protected void setContent(Context context, PositiveStrengthBean bean) {
        // A null bean leaves the cells showing whatever they held before.
        if (bean == null) {
            return;
        }
        TabCellView[] pos = {mCellPos0, mCellPos1, mCellPos2, mCellPos3, mCellPos4};
        TabCellView[] neg = {mCellNeg0, mCellNeg1, mCellNeg2, mCellNeg3, mCellNeg4};
        fill(pos, bean.getPositiveBeans(), bean.getDate());
        fill(neg, bean.getNegativeBeans(), bean.getDate());
    }

    /** 第 i 格为第 i+1 名；名次之外的格子不显示 */
    private static void fill(TabCellView[] cells, List<PaperDistributionBean.SentimentHotListBean> list, String date) {
        for (int i = 0; i < cells.length; i++) {
            boolean has = list != null && i < list.size();
            // INVISIBLE keeps the empty cells' space so both columns stay aligned. A list of 3
            // shows ranks 1 to 3 and hides cells 3 and 4. A longer list shows only its first 5,
            // and a null list hides all cells.
            cells[i].setVisibility(has ? View.VISIBLE : View.INVISIBLE);
            if (has) {
                cells[i].setDate(date);
                cells[i].setContent(list.get(i).getStockName(), list.get(i).getStockId(), String.valueOf(i + 1));
            }
        }
    }
}
