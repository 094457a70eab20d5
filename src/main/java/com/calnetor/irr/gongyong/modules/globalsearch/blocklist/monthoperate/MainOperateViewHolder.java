/*
 * Binds a MainOperateBean to the four text views of one row. The two amounts are divided by 10,000
 * and then passed to number2Round. The two shares are rounded and dropped into the search percent
 * format string.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.monthoperate;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder.BaseViewHolder;

/**
 * A main business row: income and its share, cost and its share. Amounts are shown in units of
 * 10,000; the shares are the source's percent values.
 */
public class MainOperateViewHolder extends BaseViewHolder<MainOperateViewHolder.MainOperateBean> {

    TextView mTvIncoming;
    TextView mTvProportion;
    TextView mTvCost;
    TextView mTvCostProp;

    /** One business line's income, cost and their shares. */
    public static class MainOperateBean {
        /**
         * The fields have getters only, so their values come from whatever fills the object. Any
         * field left unset reads as 0 and is shown as a formatted zero.
         */
        private double mainOperIncome;
        private double mainOperProfitPct;
        private double mainOperCost;
        private double mainOperCostPac;

        public double getMainOperIncome() {
            return mainOperIncome;
        }

        public double getMainOperProfitPct() {
            return mainOperProfitPct;
        }

        public double getMainOperCost() {
            return mainOperCost;
        }

        public double getMainOperCostPac() {
            return mainOperCostPac;
        }
    }

    public MainOperateViewHolder(View itemView) {
        super(itemView);
        // Views are bound against the item view here, before any setupData call.
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void setupData(MainOperateBean bean) {
        // Dividing by the float 10000f still yields a double. For example, an income of 1,250,000
        // becomes 125.0 before number2Round formats it.
        mTvIncoming.setText(NumberFormatUtils.number2Round(bean.getMainOperIncome() / 10000f));
        // The share goes in unscaled. For example, 35.2 is rounded first and then placed into
        // search_percent_str_ofs with String.format.
        mTvProportion.setText(String.format(getString(R.string.search_percent_str_ofs), NumberFormatUtils.number2Round(bean.getMainOperProfitPct())));
        mTvCost.setText(NumberFormatUtils.number2Round(bean.getMainOperCost() / 10000f));
        mTvCostProp.setText(String.format(getString(R.string.search_percent_str_ofs), NumberFormatUtils.number2Round(bean.getMainOperCostPac())));
    }
}
