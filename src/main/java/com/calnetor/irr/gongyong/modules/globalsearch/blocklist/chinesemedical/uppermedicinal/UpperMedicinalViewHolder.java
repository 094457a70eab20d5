/*
 * Binds one medicinal price row: three text views for the bound name, latest price with unit, and
 * change rate, plus a divider whose visibility the caller sets. One constructor inflates the row
 * layout itself; the other wraps a view the list has already inflated.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.chinesemedical.uppermedicinal;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;

public class UpperMedicinalViewHolder implements IBaseViewHold<UpperMedicinalBean> {
    TextView mTvName;
    TextView mNewPrice;
    TextView mTvChangeRate;
    View mViewDivider;

    private View mRootView;
    private Context mContext;

    /**
     * With a null context nothing is inflated, so the views stay null and getRootView returns
     * null.
     */
    public UpperMedicinalViewHolder(Context context) {
        if (context != null) {
            mContext = context;
            mRootView = View.inflate(context, R.layout.item_upper_medicine, null);
            initview();
        }
    }

    private void initview() {
        mTvName = mRootView.findViewById(R.id.tv_name);
        mNewPrice = mRootView.findViewById(R.id.new_price);
        mTvChangeRate = mRootView.findViewById(R.id.tv_change_rate);
        mViewDivider = mRootView.findViewById(R.id.view_divider);
    }

    /**
     * UpperMedicinalActivity.createViewHolder uses this form with the row view; that view must
     * contain the ids looked up in initview.
     */
    public UpperMedicinalViewHolder(Context context, View view) {
        mContext = context;
        if (context != null) {
            mRootView = view;
            initview();
        }
    }

    @Override
    public void setContent(int position, UpperMedicinalBean bean) {
        if (bean != null) {
            mTvName.setText(bean.getFirstBindName());
            // Price and unit are joined directly, with no separator between them.
            mNewPrice.setText(bean.getLastPrice() + bean.getUnit());
            // The rate string already ends in the percent sign added by the activity.
            mTvChangeRate.setText(bean.getPriceChangeRate());
        }
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setBottomLineVisible(int visible) {
        mViewDivider.setVisibility(visible);
    }
}
