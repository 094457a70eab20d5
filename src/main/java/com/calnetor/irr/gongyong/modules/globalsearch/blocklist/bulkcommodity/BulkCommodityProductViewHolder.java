/*
 * Binds one bulk-commodity bean to a list row: the name, the previous and last prices rounded
 * through NumberFormatUtils, and a change rate formatted with a positive or a plain percent string
 * depending on its sign. One constructor wraps a row view supplied by the list, the other inflates
 * the product row layout itself. Both look up the child views once in initView, and setContent
 * only sets text on them. Tapping the name opens global search with that name as the key.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.bulkcommodity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class BulkCommodityProductViewHolder implements IBaseViewHold<BulkCommodityProductBean>, View.OnClickListener {
    /**
     * This context is needed for getString when the change rate is formatted in setContent.
     */
    private Context mContext;
    private View mRootView;

    TextView mTvName;
    TextView mTvPrevPrice;
    TextView mTvLastPrice;
    TextView mTvChangeRate;
    View mViewDivider;


    /**
     * The list activity uses this constructor with the row view it inflated from getItemLayoutId.
     */
    public BulkCommodityProductViewHolder(View rootView,Context context) {
        if (rootView == null) {
            return;
        }
        this.mRootView = rootView;
        this.mContext = context;
        initView(rootView);
    }

    /**
     * This constructor inflates the same product row layout itself when no row view is supplied.
     */
    public BulkCommodityProductViewHolder(Context context) {
        if (context == null) {
            return;
        }
        this.mContext = context;
        mRootView = View.inflate(context, R.layout.item_bulk_commodity_product, null);
        initView(mRootView);
    }

    private void initView(View view) {
        mTvName = view.findViewById(R.id.tv_name);
        mTvPrevPrice = view.findViewById(R.id.tv_prev_price);
        mTvLastPrice = view.findViewById(R.id.tv_last_price);
        mTvChangeRate = view.findViewById(R.id.tv_change_rate);
        mViewDivider = view.findViewById(R.id.view_divider);
    }

    @Override
    public void setContent(int pos, BulkCommodityProductBean item) {
        if (item != null) {
            // The listener is attached on every bind; onClick reads the name back from this
            // TextView, so it always searches the item currently bound.
            mTvName.setOnClickListener(this);
            mTvName.setText(item.getName());

            mTvPrevPrice.setText(NumberFormatUtils.number2Round(item.getPreviousPrice()));
            mTvLastPrice.setText(NumberFormatUtils.number2Round(item.getLastPrice()));
            // Only a rate strictly above zero uses the positive format string; zero and negative
            // rates use the plain one.
            if (item.getPriceChangeRate() > 0) {
                mTvChangeRate.setText(String.format(mContext.getString(R.string.percent_str_ofs_positive), NumberFormatUtils.number2Round(item.getPriceChangeRate())));
            } else {
                mTvChangeRate.setText(String.format(mContext.getString(R.string.percent_str_ofs), NumberFormatUtils.number2Round(item.getPriceChangeRate())));
            }
        }
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setBottomLineVisible(int visibility) {
        // The visibility is a View constant such as VISIBLE or GONE, applied to the divider.
        mViewDivider.setVisibility(visibility);
    }


    @Override
    public void onClick(View v) {
        // Only the name view navigates, but click analytics are reported for every click.
        if (v.getId() == R.id.tv_name){
            ARouter.getInstance().build("/rrphome/search/global_search")
                    .withBoolean("searchByLink", true).withString("searchkey", mTvName.getText().toString())
                    .navigation();
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
