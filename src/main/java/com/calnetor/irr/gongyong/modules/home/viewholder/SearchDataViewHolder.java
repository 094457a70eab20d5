/*
 * Renders one indicator search result into a row whose layout and content depend on
 * CurrentUser.getInstance().isZuHu(). In that case the constructor inflates home_item_search_data,
 * and otherwise home_item_search_data_c; it then binds the views through ButterKnife. setContent
 * fills the name and latest value in either branch. The other branch also puts the unit in the
 * name and shows yoy and qoq changes, frequency and period date. Rows without privilege show ***
 * in place of values and a lock icon before the name.
 */
package com.calnetor.irr.gongyong.modules.home.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.baseapp.utils.IRASpannableString;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.modules.home.model.bean.SearchDataBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;

public class SearchDataViewHolder implements IBaseViewHold<SearchDataBean> {

    protected Context mContext;
    private View mRootView;

    @BindView(R.id.tv_dataName)
    TextView mTvDataName;
    @BindView(R.id.tv_latest_value)
    TextView mTvLatestValue;
    /**
     * Optional bindings stay null when the inflated layout lacks the view, so setContent checks
     * each one before using it.
     */
    @Nullable
    @BindView(R.id.tv_tongbiValue)
    TextView mTvTongbiValue;
    @Nullable
    @BindView(R.id.tv_huanbiValue)
    TextView mTvHuanbiValue;
    //底部分割线
    @BindView(R.id.view_line_bottom)
    View mViewLineBottom;
    //更新频率
    @Nullable
    @BindView(R.id.tv_freqValue)
    TextView mTvFreqValue;
    //更新日期
    @Nullable
    @BindView(R.id.tv_dateValue)
    TextView mTvDateVlaue;
    /**
     * 无权限显示的数据锁图标
     */
    @BindDrawable(R.drawable.ic_data_lock_dark)
    Drawable mIconDataLock;

    /**
     * With a null context nothing is inflated or bound, so getRootView returns null and every view
     * field stays null.
     */
    public SearchDataViewHolder(Context context) {
        if (context != null) {
            mContext = context;
            if (CurrentUser.getInstance().isZuHu()) {
                mRootView = View.inflate(context, com.calnetor.irr.gongyong.R.layout.home_item_search_data, null);
            } else {
                mRootView = View.inflate(context, com.calnetor.irr.gongyong.R.layout.home_item_search_data_c, null);
            }
            ButterKnife.bind(this, mRootView);
            // setCompoundDrawables draws a drawable only within its bounds, so they are fixed here
            // once to its minimum size; this must come after bind, which supplies the drawable.
            mIconDataLock.setBounds(0, 0, mIconDataLock.getMinimumWidth(), mIconDataLock.getMinimumHeight());
        }
    }

    /**
     * A null bean leaves the row's earlier content untouched.
     */
    @Override
    public void setContent(int position, SearchDataBean dataBean) {
        if (dataBean != null) {
            if (CurrentUser.getInstance().isZuHu()) {
                //BOSS
                mTvDataName.setText(dataBean.getIndicName());
                if (dataBean.hasPrivilege()) {
                    // Cleared explicitly because a reused row may still carry the lock from an
                    // earlier locked item.
                    mTvDataName.setCompoundDrawables(null, null, null, null);
                    //最新价或累计值
                    mTvLatestValue.setText(dataBean.getStatType() + "：" + NumberFormatUtils.number2Round(dataBean.getDataValue()) + " " + dataBean.getUnit());
                } else {
                    // Only the value is masked and the stat type label stays, so a type of "A"
                    // shows "A：***".
                    mTvLatestValue.setText(dataBean.getStatType().concat("：***"));
                    //有锁标志
                    mTvDataName.setCompoundDrawables(mIconDataLock, null, null, null);
                }
            } else {
                //C端
                //名称后显示单位
                if (TextUtils.isEmpty(dataBean.getUnit())) {
                    mTvDataName.setText(dataBean.getIndicName());
                } else {
                    // The unit is appended in brackets, so name "A" with unit "B" gives "A(B)".
                    mTvDataName.setText(dataBean.getIndicName().concat("(" + dataBean.getUnit() + ")"));
                }

                if (dataBean.hasPrivilege()) {
                    mTvDataName.setCompoundDrawables(null, null, null, null);
                    //最新价或累计值
                    mTvLatestValue.setText(dataBean.getStatType() + "：" + NumberFormatUtils.number2Round(dataBean.getDataValue()));
                    //同比值
                    if (mTvTongbiValue != null) {
                        // NaN marks a missing year-on-year value and shows the no-data text;
                        // otherwise "+" is prefixed only for values of zero or more, so zero shows
                        // as "+" followed by the formatted zero.
                        if (Double.isNaN(dataBean.getYoy())) {
                            mTvTongbiValue.setText(getString(com.calnetor.irr.gongyong.R.string.tongbi_with_dot).concat(getString(com.calnetor.irr.gongyong.R.string.no_data)));
                        } else {
                            mTvTongbiValue.setText(getString(com.calnetor.irr.gongyong.R.string.tongbi_with_dot).concat(dataBean.getYoy() >= 0 ? "+" : "").concat(NumberFormatUtils.number2StringWithPercent(dataBean.getYoy())));
                        }
                    }
                    //环比值
                    if (mTvHuanbiValue != null) {
                        double qoq = dataBean.getQoq();
                        if (Double.isNaN(qoq)) {
                            mTvHuanbiValue.setText(getString(com.calnetor.irr.gongyong.R.string.huanbi_with_dot).concat(getString(com.calnetor.irr.gongyong.R.string.no_data)));
                            // Only the NaN case sets a plain text color; the other case passes its
                            // color into span styles instead.
                            mTvHuanbiValue.setTextColor(ContextCompat.getColor(mContext, com.calnetor.irr.gongyong.R.color.color_H9));
                        } else {
                            // The color is picked by sign: color_R1 above zero, color_G2 below,
                            // and color_H9 kept for exactly zero.
                            int huanbiGroundColorResId = com.calnetor.irr.gongyong.R.color.color_H9;//环比值颜色
                            if (qoq > 0) {
                                huanbiGroundColorResId = com.calnetor.irr.gongyong.R.color.color_R1;
                            } else if (qoq < 0) {
                                huanbiGroundColorResId = com.calnetor.irr.gongyong.R.color.color_G2;
                            }
                            // The signed number is wrapped in <em> tags, and getSpannableText
                            // receives it together with styles built from the chosen color.
                            String huanbiStr = getString(com.calnetor.irr.gongyong.R.string.huanbi_with_dot).concat("<em>")
                                    .concat((qoq >= 0 ? "+" : "").concat(NumberFormatUtils.number2StringWithPercent(qoq))).concat("</em>");
                            IRASpannableString mHuanbiSpanString = new IRASpannableString(IRASpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext, huanbiGroundColorResId));
                            mTvHuanbiValue.setText(mHuanbiSpanString.getSpannableText(huanbiStr));
                        }
                    }

                } else {
                    //最新价或累计值
                    mTvLatestValue.setText(dataBean.getStatType().concat("：***"));
                    //有锁标志
                    mTvDataName.setCompoundDrawables(mIconDataLock, null, null, null);
                    //同比值
                    if (mTvTongbiValue != null) {
                        mTvTongbiValue.setText(getString(com.calnetor.irr.gongyong.R.string.tongbi_with_dot).concat("***"));
                    }
                    //环比值
                    if (mTvHuanbiValue != null) {
                        mTvHuanbiValue.setText(getString(com.calnetor.irr.gongyong.R.string.huanbi_with_dot).concat("***"));
                    }

                }
                //显示频率和日期
                if (mTvFreqValue != null) {
                    // Frequency and date are written only when non-empty, so a reused row keeps
                    // the previous item's text when the new value is empty.
                    if (!TextUtils.isEmpty(dataBean.getFrequency())) {
                        mTvFreqValue.setText(getString(com.calnetor.irr.gongyong.R.string.frequency_with_dot).concat(dataBean.getFrequency()));
                    }
                }
                if (mTvDateVlaue != null) {
                    if (!TextUtils.isEmpty(dataBean.getPeriodDate())) {
                        mTvDateVlaue.setText(getString(com.calnetor.irr.gongyong.R.string.update_date_str).concat(dataBean.getPeriodDate()));
                    }
                }

            }
        }
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setBottomLineVisible(int visible) {
        // This is a required binding, so it is null only when nothing was bound or after unbind.
        if (mViewLineBottom != null) {
            mViewLineBottom.setVisibility(visible);
        }
    }

    /**
     * Resolves strings through the context stored by the constructor.
     */
    private String getString(@StringRes int resId) {
        return mContext.getString(resId);
    }
}
