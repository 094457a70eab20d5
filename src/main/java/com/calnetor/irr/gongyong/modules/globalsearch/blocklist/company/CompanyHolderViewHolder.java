/*
 * Binds one row of a shareholder list that is either a section header or a holder cell. The row
 * layout holds two header strips and one cell strip, and setupData makes one of them visible for
 * each handled case. CompanyHolderBean carries the holder name, share count, header flag and
 * header type that drive this choice.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder.BaseViewHolder;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;

public class CompanyHolderViewHolder extends BaseViewHolder<CompanyHolderViewHolder.CompanyHolderBean> {

    LinearLayout mLlShareHolderHeader;
    LinearLayout mLlFloatShareHolderHeader;
    LinearLayout mLlShareHolderCell;
    TextView mTvHolder;
    TextView mTvStockNum;

    public CompanyHolderViewHolder(View itemView) {
        super(itemView);

        mTvHolder = itemView.findViewById(R.id.tv_stock_holder);
        mTvStockNum = itemView.findViewById(R.id.tv_stock_num);
        mLlShareHolderHeader = itemView.findViewById(R.id.ll_company_holder_header);
        mLlFloatShareHolderHeader = itemView.findViewById(R.id.ll_float_share_holder_header);
        mLlShareHolderCell = itemView.findViewById(R.id.ll_share_holder_cell);
    }

    @Override
    protected void setupData(CompanyHolderBean companyHolderBean) {
        // Headers pick one of the two header strips by type; the default branch changes no
        // visibility.
        if (companyHolderBean.isHeader()) {
            switch (companyHolderBean.getHeaderType()) {
                case SHARE_HOLDER:
                    mLlShareHolderHeader.setVisibility(View.VISIBLE);
                    mLlFloatShareHolderHeader.setVisibility(View.GONE);
                    mLlShareHolderCell.setVisibility(View.GONE);
                    break;
                case FLOAT_SHARE_HOLDER:
                    mLlShareHolderHeader.setVisibility(View.GONE);
                    mLlFloatShareHolderHeader.setVisibility(View.VISIBLE);
                    mLlShareHolderCell.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            mLlShareHolderHeader.setVisibility(View.GONE);
            mLlFloatShareHolderHeader.setVisibility(View.GONE);
            mLlShareHolderCell.setVisibility(View.VISIBLE);
            // The cell reads its name and count from mHolderBean.
            mTvHolder.setText(mHolderBean.getStockHolder());
            // A count of exactly zero is shown as the no-data text rather than as 0.
            if (mHolderBean.getStockNum() == 0) {
                mTvStockNum.setText(getString(R.string.no_data));
            } else {
                // The count is shown in units of ten thousand before rounding; for example,
                // 1,234,567 becomes 123.4567 before number2Round.
                mTvStockNum.setText(NumberFormatUtils.number2Round(mHolderBean.getStockNum() / 10000.0));
            }
        }
    }

    /**
     * Header rows use isHeader and headerType; cell rows use stockHolder and stockNum.
     */
    public static class CompanyHolderBean {

        private String stockHolder;
        /**
         * Raw share count; the holder divides it by 10000 for display and treats 0 as missing.
         */
        private double stockNum;
        private boolean isHeader;
        private EHeaderType headerType;

        public String getStockHolder() {
            return stockHolder;
        }

        public void setStockHolder(String stockHolder) {
            this.stockHolder = stockHolder;
        }

        public double getStockNum() {
            return stockNum;
        }

        public void setStockNum(double stockNum) {
            this.stockNum = stockNum;
        }

        public boolean isHeader() {
            return isHeader;
        }

        public void setHeader(boolean header) {
            isHeader = header;
        }

        public EHeaderType getHeaderType() {
            return headerType;
        }

        public void setHeaderType(EHeaderType headerType) {
            this.headerType = headerType;
        }

        public enum EHeaderType {
            SHARE_HOLDER,
            FLOAT_SHARE_HOLDER
        }
    }
}
