/*
 * Holds one medicinal info row. The constructor inflates item_medicinal_info and finds the date,
 * price and name text views and a divider. setContent fills them from a ChineseMedicalBidBean, and
 * getRootView hands the inflated view to the caller.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.chinesemedical;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;

public class ChineseMedicalBidViewHolder implements IBaseViewHold<ChineseMedicalBidBean> {


    TextView mTvDate;
    TextView mTvPrice;
    TextView mTvName;
    View mViewDivider;

    private Context mContext;
    private View mRootView;


    public ChineseMedicalBidViewHolder(Context context){
        // With a null context nothing is inflated, so every view field and the root view stay
        // null.
        if (context != null){
            this.mContext = context;
            View view = View.inflate(mContext, R.layout.item_medicinal_info, null);
            mRootView = view;
            mTvDate = (TextView) view.findViewById(R.id.tv_date);
            mTvPrice = (TextView) view.findViewById(R.id.tv_price);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mViewDivider = view.findViewById(R.id.view_divider);
        }

    }

    @Override
    public void setContent(int position, ChineseMedicalBidBean bean) {
        // A null bean leaves the texts from the previous bind in place.
        if (bean != null){
            mTvName.setText(bean.getBidComp());
            mTvDate.setText(bean.getPublishDate());
            mTvPrice.setText(bean.getBidPrice());
        }
    }



    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setBottomLineVisible(int state) {
        // The state is passed straight to setVisibility, so callers give View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        mViewDivider.setVisibility(state);

    }
}
