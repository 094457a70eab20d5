package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.vequspo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;

import butterknife.ButterKnife;

/**
 * Row of the vequSpo list whose columns scroll sideways with the header: update time and stock
 * name stay, the other columns sit in the horizontal scroll view. Missing values show the no-data
 * text (null strings, NaN numbers).
 */
public class VequSpoScrollViewHolder implements IBaseViewHold<VequSpoInfoBean> {

    TextView mTvUpdateTime;
    TextView mTvTickerName;
    TextView mTvEventProcedure;
    TextView mTvIssuePrice;
    TextView mTvChangePercent;
    TextView mTvSNIProceeds;
    TextView mTvIssueVol;
    TextView mTvAdvanceDate;
    TextView mTvSMDeciPublDate;
    TextView mTvSASACApprovalDate;
    TextView mTvCSRCApprovalDate;
    ListenerHorizontalScrollView mHorizontalScrollView;

    private final Context mContext;
    private final View mRootView;

    public VequSpoScrollViewHolder(Context context, View rootView) {
        mContext = context;
        mRootView = rootView;
        ButterKnife.bind(this, rootView);
    }

    public ListenerHorizontalScrollView getHorizontalScrollView() {
        return mHorizontalScrollView;
    }

    @Override
    public void setContent(int position, VequSpoInfoBean item) {
        if (item == null) { return; }
        // "" is a month-day an earlier row already showed: it stays blank, null shows no data.
        mTvUpdateTime.setText(item.getUpdateTime() == null ? noData() : item.getUpdateTime());
        mTvTickerName.setText(text(item.getStockName()));
        mTvEventProcedure.setText(text(item.getEventProcedure()));
        mTvIssuePrice.setText(number(item.getIssuePrice()));
        mTvChangePercent.setText(Double.isNaN(item.getChangePercent()) ? noData()
                : String.format(mContext.getString(R.string.percent_str_ofs), NumberFormatUtils.number2Round(item.getChangePercent())));
        mTvSNIProceeds.setText(text(item.getsNIProceeds()));
        mTvIssueVol.setText(number(item.getIssueVol()));
        mTvAdvanceDate.setText(text(item.getAdvanceDate()));
        mTvSMDeciPublDate.setText(text(item.getsMDeciPublDate()));
        mTvSASACApprovalDate.setText(text(item.getsASACApprovalDate()));
        mTvCSRCApprovalDate.setText(text(item.getcSRCApprovalDate()));
    }

    private String text(String value) {
        return TextUtils.isEmpty(value) ? noData() : value;
    }

    private String number(double value) {
        return Double.isNaN(value) ? noData() : NumberFormatUtils.number2Round(value);
    }

    private String noData() {
        return mContext.getString(R.string.no_data);
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    /** The scroll row has no bottom line of its own. */
    @Override
    public void setBottomLineVisible(int visibility) {
    }
}
