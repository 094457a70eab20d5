/*
 * Binds a VequSpoInfoBean to a row that shows the advance date, the event procedure and one
 * summary line. The summary joins issue price, issue volume, change percent and proceeds, each
 * with its label and unit string. The row view is either inflated from item_vequ_spo_layout or
 * supplied by the caller, and initView then looks up the text views inside it.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.vequspo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;

public class VequSpoViewHolder implements IBaseViewHold<VequSpoInfoBean> {

    TextView mTvAdvanceDate;
    TextView mTvEventProcedure;
    TextView mTvExtra;
    View mViewLineBottom;

    private View mRootView;

    private final Context mContext;

    /**
     * With a null context no view is inflated, so the view fields and the root view stay null.
     */
    public VequSpoViewHolder(Context context) {
        mContext = context;
        if (mContext != null) {
            mRootView = View.inflate(context, R.layout.item_vequ_spo_layout, null);
            initView();
        }
    }

    /**
     * Uses a row view the caller already has instead of inflating a new one; initView looks up the
     * child views inside it.
     */
    public VequSpoViewHolder(Context context, View rootView){
        mContext = context;
        if (mContext != null) {
            mRootView = rootView;
            initView();
        }
    }

    private void initView() {
        mTvAdvanceDate = (TextView) mRootView.findViewById(R.id.tv_advanceDate);
        mTvEventProcedure = (TextView) mRootView.findViewById(R.id.tv_eventProcedure);
        mTvExtra = (TextView) mRootView.findViewById(R.id.tv_extra);
        mViewLineBottom = mRootView.findViewById(R.id.view_line_bottom);
    }


    @Override
    public void setContent(int position, VequSpoInfoBean item) {
        if (item == null) { return; }
        if (!TextUtils.isEmpty(item.getAdvanceDate())) {
            // Shows the first 10 characters, e.g. "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd"; a
            // non-empty value shorter than 10 characters makes substring throw
            // StringIndexOutOfBoundsException.
            mTvAdvanceDate.setText(item.getAdvanceDate().substring(0, 10));
        } else {
            mTvAdvanceDate.setText(getString(R.string.no_data));
        }

        if (!TextUtils.isEmpty(item.getEventProcedure())) {
            mTvEventProcedure.setText(item.getEventProcedure());
        } else {
            mTvEventProcedure.setText(getString(R.string.no_data));
        }

        // Each part is label, space, formatted value and "; ", in a fixed order; price, volume and
        // proceeds go through unit format resources, while the change percent gets a literal "%"
        // appended.
        String extraContent = new StringBuilder()
                .append(getString(R.string.add_price))
                .append(" ")
                .append(String.format(getString(R.string.yuan_), NumberFormatUtils.number2Round(item.getIssuePrice())))
                .append("; ")
                .append(getString(R.string.deliver_number))
                .append(" ")
                .append(String.format(getString(R.string.unit_of_wan_stock),NumberFormatUtils.number2Round(item.getIssueVol())))
                .append("; ")
                .append(getString(R.string.out_price))
                .append(" ")
                .append(NumberFormatUtils.number2Round(item.getChangePercent()))
                .append("%")
                .append("; ")
                .append(getString(R.string.sum_price))
                .append(" ")
                .append(String.format(getString(R.string.million_yuan),NumberFormatUtils.number2Round(item.getsNIProceeds())))
                .append(";").toString();

        mTvExtra.setText(extraContent);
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
     * Depends on mContext, which may be null if the constructor received no context.
     */
    private String getString(int resId) {
        return mContext.getString(resId);
    }
}
