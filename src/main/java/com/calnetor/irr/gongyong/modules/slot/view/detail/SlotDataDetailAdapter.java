/*
 * Renders one card per indicator in a ListView by pairing two parallel lists: the DataDetailBean
 * at a position in the slot bean's indics and the DataChartBean at the same position in the
 * adapter's list. getView chooses the header background and builds the title from name and
 * frequency. For privileged indicators it then fills huanbi, tongbi, high, low and latest value
 * from the chart bean; otherwise it shows a lock icon and masks the value. Tapping a card opens
 * the indicator card page or a no-privilege dialog. setDataSlotBean must run before rows are
 * drawn, and both lists must match in length and order.
 */
package com.calnetor.irr.gongyong.modules.slot.view.detail;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.baseapp.view.adapter.BaseListAdapter;
import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.modules.slot.view.privilege.PrivilegeDialog;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;

public class SlotDataDetailAdapter extends BaseListAdapter<DataChartUtils.DataChartBean, SlotDataDetailAdapter.ViewHolder> {

    /**
     * getView casts and indexes this bean's indics by position, so it must be set before the list
     * draws and must match the adapter's list.
     */
    private DataSlotBean mDataSlotBean;

    public void setDataSlotBean(DataSlotBean dataSlotBean) {
        this.mDataSlotBean = dataSlotBean;
    }

    /**
     * Created on the first tap of a locked card and reused after that.
     */
    private PrivilegeDialog mPrivilegeDialog;

    public SlotDataDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected void getView(int position, View convertView, final ViewHolder viewHolder, ViewGroup parent) {
        // Requires a non-null slot bean whose indics hold at least position+1 entries, each a
        // DataDetailBean.
        final DataDetailBean detailBean = (DataDetailBean) mDataSlotBean.getIndics().get(position);

        if (detailBean != null) {
            viewHolder.mTvLatest.setAutoFitTextSize(true);
            // Only the first card gets the drawable with rounded top corners; every other card
            // gets the flat H1 colour.
            if (position == 0) {
                viewHolder.mHeaderContainer.setBackgroundResource(R.drawable.rectangle_solid_h1_corner_5_top_size);
            } else {
                viewHolder.mHeaderContainer.setBackgroundColor(viewHolder.COLOR_H1);
            }

            // Resetting all three lines to W1 undoes the H1 highlight left by a tap, because views
            // are reused across positions.
            viewHolder.mLine1.setBackgroundColor(viewHolder.COLOR_W1);
            viewHolder.mLine2.setBackgroundColor(viewHolder.COLOR_W1);
            viewHolder.mLine3.setBackgroundColor(viewHolder.COLOR_W1);

            if (TextUtils.isEmpty(detailBean.getFrequency())) {
                viewHolder.mTvTitle.setText(detailBean.getIndicName());
            } else {
                // For example, name "GDP" with frequency "month" gives "GDP（month）" with
                // full-width brackets.
                viewHolder.mTvTitle.setText(detailBean.getIndicName() + String.format("（%s）", detailBean.getFrequency()));
            }

            if (detailBean.hasPrivilege()) {
                // Only privileged rows read mList; locked rows never touch it.
                final DataChartUtils.DataChartBean dataBean = mList.get(position);

                // Removes the lock icon and re-shows mLine2 and mLine3, which this reused view may
                // have hidden while showing a locked row.
                viewHolder.mTvTitle.setCompoundDrawables(null, null, null, null);
                viewHolder.mLine2.setVisibility(View.VISIBLE);
                viewHolder.mLine3.setVisibility(View.VISIBLE);

                // Four cases: NaN shows the no-data text in H10; zero is black with no sign;
                // positive is R1 with "+" prefixed; negative is G2 with nothing added. For
                // example, 3.2 takes the R1 branch and gets "+" before the formatted percent.
                if (Double.isNaN(dataBean.getHuanBi())) {
                    viewHolder.mTvHuanbi.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_H10));
                    viewHolder.mTvHuanbi.setText(mContext.getString(R.string.no_data));
                } else if (dataBean.getHuanBi() == 0) {
                    viewHolder.mTvHuanbi.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_Black));
                    viewHolder.mTvHuanbi.setText(NumberFormatUtils.number2StringWithPercent(dataBean.getHuanBi()));
                } else if (dataBean.getHuanBi() > 0) {
                    viewHolder.mTvHuanbi.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_R1));
                    viewHolder.mTvHuanbi.setText("+" + NumberFormatUtils.number2StringWithPercent(dataBean.getHuanBi()));
                } else {
                    viewHolder.mTvHuanbi.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_G2));
                    viewHolder.mTvHuanbi.setText(NumberFormatUtils.number2StringWithPercent(dataBean.getHuanBi()));
                }

                // Same four cases as huanbi, applied to tongbi.
                if (Double.isNaN(dataBean.getTongBi())) {
                    viewHolder.mTvTongbi.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_H10));
                    viewHolder.mTvTongbi.setText(mContext.getString(R.string.no_data));
                } else if (dataBean.getTongBi() == 0) {
                    viewHolder.mTvTongbi.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_Black));
                    viewHolder.mTvTongbi.setText(NumberFormatUtils.number2StringWithPercent(dataBean.getTongBi()));
                } else if (dataBean.getTongBi() > 0) {
                    viewHolder.mTvTongbi.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_R1));
                    viewHolder.mTvTongbi.setText("+" + NumberFormatUtils.number2StringWithPercent(dataBean.getTongBi()));
                } else {
                    viewHolder.mTvTongbi.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_G2));
                    viewHolder.mTvTongbi.setText(NumberFormatUtils.number2StringWithPercent(dataBean.getTongBi()));
                }

                // With unit "%", the sign is appended to the high and low strings; any other unit
                // leaves them bare.
                if (TextUtils.equals(dataBean.getDataUnit(), "%")) {
                    viewHolder.mTvHigh.setText(dataBean.getDataMaxMin().getTotalMax() + "%");
                    viewHolder.mTvLow.setText(dataBean.getDataMaxMin().getTotalMin() + "%");
                } else {
                    viewHolder.mTvHigh.setText(dataBean.getDataMaxMin().getTotalMax());
                    viewHolder.mTvLow.setText(dataBean.getDataMaxMin().getTotalMin());
                }

                DataDetailNewProto.DataDetailNew lastData = dataBean.getLastData();
                if (lastData != null) {
                    // "%" attaches directly to the rounded value, a unit equal to the no-data
                    // string is dropped, and any other unit follows after a space. For example,
                    // unit "kg" gives the rounded value + " kg".
                    if (TextUtils.equals("%", dataBean.getDataUnit())) {
                        viewHolder.mTvLatest.setText(NumberFormatUtils.number2Round(lastData.getDataValue()) + dataBean.getDataUnit());
                    } else if (TextUtils.equals(BaseApp.getInstance().getString(R.string.no_data), dataBean.getDataUnit())) {
                        viewHolder.mTvLatest.setText(NumberFormatUtils.number2Round(lastData.getDataValue()));
                    } else {
                        viewHolder.mTvLatest.setText(NumberFormatUtils.number2Round(lastData.getDataValue()) + " " + dataBean.getDataUnit());
                    }
                } else {
                    viewHolder.mTvLatest.setText(mContext.getString(R.string.no_data));
                }
            } else {
                // Locked rows show the lock icon, hide the change and range lines, and mask the
                // value with "***". The icon's bounds were set in the ViewHolder constructor.
                viewHolder.mTvTitle.setCompoundDrawables(viewHolder.mIconDataLock, null, null, null);
                viewHolder.mLine2.setVisibility(View.GONE);
                viewHolder.mLine3.setVisibility(View.GONE);
                viewHolder.mTvLatest.setText("***");
            }

            viewHolder.mTvSource.setText(TextUtils.isEmpty(detailBean.getDataSource())
                    ? mContext.getString(R.string.no_data) : detailBean.getDataSource());

            // A new listener per bind replaces the one from this view's previous position,
            // capturing this row's detailBean and holder.
            viewHolder.mLlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detailBean != null) {
                        if (detailBean.hasPrivilege()) {
                            // Highlights the tapped card's lines in H1; the next bind of this view
                            // resets them to W1.
                            viewHolder.mLine1.setBackgroundColor(viewHolder.COLOR_H1);
                            viewHolder.mLine2.setBackgroundColor(viewHolder.COLOR_H1);
                            viewHolder.mLine3.setBackgroundColor(viewHolder.COLOR_H1);

                            // Opens the indicator card; the result comes back with request code 1
                            ARouter.getInstance().build("/home/data/slot/indicator_card")
                                    .withSerializable("dataBean", detailBean)
                                    .withSerializable("slotBean", mDataSlotBean)
                                    .withBoolean("needRequest", true)
                                    .withInt("bundle_page_type", 103)
                                    .navigation((Activity) mContext, 1);
                        } else {
                            if (mPrivilegeDialog == null){
                                mPrivilegeDialog = new PrivilegeDialog(mContext);
                            }
                            mPrivilegeDialog.showNoPrivilegeDialog();
                        }
                    }
                }
            });

            // An empty period date falls back to the no-data text.
            if (detailBean != null) {
                if (TextUtils.isEmpty(detailBean.getPeriodDate())) {
                    viewHolder.mTvTime.setText(mContext.getString(R.string.no_data));
                } else {
                    viewHolder.mTvTime.setText(detailBean.getPeriodDate());
                }
            }
        }
    }

    @Override
    protected View getConvertView() {
        // Inflating with a null parent means the layout root's layout params are not applied.
        return View.inflate(mContext, R.layout.item_slot_single_data, null);
    }

    @Override
    protected ViewHolder holderChildView(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * Holds the views, colours and lock icon for one card; it is bound once when the row view is
     * created and then reused across positions.
     */
    static class ViewHolder {
        @BindView(com.calnetor.irr.R.id.ll_line_1)
        LinearLayout mLine1;

        @BindView(com.calnetor.irr.R.id.ll_line_2)
        LinearLayout mLine2;

        @BindView(com.calnetor.irr.R.id.ll_line_3)
        LinearLayout mLine3;

        @BindView(com.calnetor.irr.R.id.ll_container)
        LinearLayout mLlContainer;

        @BindView(com.calnetor.irr.R.id.tv_data_title)
        TextView mTvTitle;

        @BindView(com.calnetor.irr.R.id.ll_item_header_container)
        LinearLayout mHeaderContainer;

        @BindView(com.calnetor.irr.R.id.tv_data_source)
        TextView mTvSource;

        @BindView(com.calnetor.irr.R.id.tv_latest_value)
        AutoFontSizeTextView mTvLatest;

        @BindView(com.calnetor.irr.R.id.tv_data_time)
        TextView mTvTime;

        @BindView(com.calnetor.irr.R.id.tv_huanbi_value)
        TextView mTvHuanbi;

        @BindView(com.calnetor.irr.R.id.tv_tongbi_value)
        TextView mTvTongbi;

        @BindView(com.calnetor.irr.R.id.tv_high_value)
        TextView mTvHigh;

        @BindView(com.calnetor.irr.R.id.tv_low_value)
        TextView mTvLow;

        @BindDrawable(com.calnetor.irr.R.drawable.ic_data_lock_dark)
        Drawable mIconDataLock;

        @BindColor(com.calnetor.irr.R.color.color_H1)
        int COLOR_H1;

        @BindColor(com.calnetor.irr.R.color.color_W1)
        int COLOR_W1;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
            // setCompoundDrawables needs bounds on the drawable, so the lock icon gets its minimum
            // size here, once per holder.
            mIconDataLock.setBounds(0, 0, mIconDataLock.getMinimumWidth(), mIconDataLock.getMinimumHeight());
        }
    }
}
