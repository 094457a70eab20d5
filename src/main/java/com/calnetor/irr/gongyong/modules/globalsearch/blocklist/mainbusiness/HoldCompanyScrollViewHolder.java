/*
 * Fills one holdings row from a HoldCompanyBean, putting one bean field into each cell: the fixed
 * name cell and eight scrolling cells. Text fields fall back to the no data string when null or
 * empty. getHorizontalScrollView exposes the row's scroll view so it can be kept in step with the
 * header; the holder itself keeps no scroll state.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.mainbusiness;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import butterknife.ButterKnife;

/**
 * Row of the holdings list: the security's name stays, its code, holding, market value, share of
 * tradable shares, change, report date, holder and product sit in the horizontal scroll view that
 * moves with the header.
 */
public class HoldCompanyScrollViewHolder implements IBaseViewHold<HoldCompanyBean> {

    TextView mTvName;
    TextView mTvContent1;
    TextView mTvContent2;
    TextView mTvContent3;
    TextView mTvContent4;
    TextView mTvContent5;
    TextView mTvContent6;
    TextView mTvContent7;
    TextView mTvContent8;
    ListenerHorizontalScrollView mHsvScrollView;

    private final Context mContext;
    private final View mRootView;

    public HoldCompanyScrollViewHolder(Context context, View rootView) {
        mContext = context;
        mRootView = rootView;
        // Binding runs once here, against the row's root view, before any setContent call.
        ButterKnife.bind(this, rootView);
    }

    public ListenerHorizontalScrollView getHorizontalScrollView() {
        return mHsvScrollView;
    }

    @Override
    public void setContent(int position, HoldCompanyBean bean) {
        // A null bean returns early, so the cells keep whatever text they already show.
        if (bean == null) {
            return;
        }
        mTvName.setText(text(bean.getSecuShortName()));
        mTvContent1.setText(text(bean.getSecuCode()));
        mTvContent2.setText(text(bean.getShareHold()));
        mTvContent3.setText(text(bean.getMarketValueHold()));
        mTvContent4.setText(text(bean.getProportionTradableShares()));
        mTvContent5.setText(GlobalUtil.dF(bean.getShareChange()));
        // Only positive dates are formatted, as yyyy-MM-dd. The bean's default of 0 and any
        // negative value show the no data string instead.
        mTvContent6.setText(bean.getEndDate() > 0 ? GlobalUtil.formatMillionSecond(bean.getEndDate(), "yyyy-MM-dd") : mContext.getString(R.string.no_data));
        mTvContent7.setText(text(bean.getFullInsName()));
        mTvContent8.setText(text(bean.getInsCompanyName()));
    }

    /**
     * TextUtils.isEmpty treats null and "" as absent, and both show no data. A blank string such
     * as " " is not empty, so it is shown as is.
     */
    private String text(String value) {
        return TextUtils.isEmpty(value) ? mContext.getString(R.string.no_data) : value;
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    /** The scroll row has no bottom line of its own. */
    @Override
    public void setBottomLineVisible(int visible) {
    }
}
