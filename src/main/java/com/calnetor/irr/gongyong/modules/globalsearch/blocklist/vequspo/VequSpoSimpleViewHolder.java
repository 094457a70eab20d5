/*
 * Binds one VequSpoInfoBean to a row inflated from item_vequ_spo_simple_layout, filling in update
 * time, stock name, event procedure, issue price and change percent, and shows the no_data string
 * for values that are absent.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.vequspo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;

public class VequSpoSimpleViewHolder implements IBaseViewHold<VequSpoInfoBean> {

    TextView mTvUpdateTime;
    TextView mTvTickerName;
    TextView mTvEventProcedure;
    TextView mTvIssuePrice;
    TextView mTvChangePercent;
    View mViewLineBottom;

    private View mRootView;
    private Context mContext;

    /**
     * With a null context nothing is inflated, every view field stays null and getRootView returns
     * null.
     */
    public VequSpoSimpleViewHolder(Context context) {
        if (context != null) {
            mContext = context;
            mRootView = View.inflate(context, R.layout.item_vequ_spo_simple_layout, null);
            mTvUpdateTime = (TextView) mRootView.findViewById(R.id.tv_updateTime);
            mTvTickerName = (TextView) mRootView.findViewById(R.id.tv_tickerName);
            mTvEventProcedure = (TextView) mRootView.findViewById(R.id.tv_eventProcedure);
            mTvIssuePrice = (TextView) mRootView.findViewById(R.id.tv_issuePrice);
            mTvChangePercent = (TextView) mRootView.findViewById(R.id.tv_changePercent);
            mViewLineBottom = mRootView.findViewById(R.id.view_line_bottom);
        }
    }


    @Override
    public void setContent(int position, VequSpoInfoBean item) {
        if (item == null) { return; }

        // Three cases: non-empty text is shown as is, null shows the no-data text, and an empty
        // string leaves the cell blank, which is how the list activity marks a repeated day.
        if (!TextUtils.isEmpty(item.getUpdateTime())) {
            mTvUpdateTime.setText(item.getUpdateTime());
        } else if (item.getUpdateTime() == null){
            mTvUpdateTime.setText(getString(R.string.no_data));
        } else if (TextUtils.equals("", item.getUpdateTime())){
            mTvUpdateTime.setText("");
        }

        mTvTickerName.setText(TextUtils.isEmpty(item.getStockName()) ?
                getString(R.string.no_data) : item.getStockName());


        mTvEventProcedure.setText(TextUtils.isEmpty(item.getEventProcedure()) ?
                getString(R.string.no_data) : item.getEventProcedure());

        // NaN means the value is missing; otherwise the number is formatted with number2Round.
        mTvIssuePrice.setText(!Double.isNaN(item.getIssuePrice()) ?
                NumberFormatUtils.number2Round(item.getIssuePrice()) : getString(R.string.no_data));


        // The rounded change is placed into the percent_str_ofs format string.
        mTvChangePercent.setText(!Double.isNaN(item.getChangePercent()) ?
                String.format(getString(R.string.percent_str_ofs),
                        NumberFormatUtils.number2Round(item.getChangePercent())) : getString(R.string.no_data));
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setBottomLineVisible(int visibility) {
        mViewLineBottom.setVisibility(visibility);
    }


    /**
     * Depends on mContext, which is only set when the constructor received a non-null context.
     */
    private String getString(int resId) {
        return mContext.getString(resId);
    }
}
