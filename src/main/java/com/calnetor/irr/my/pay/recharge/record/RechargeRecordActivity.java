/*
 * Shows the recharge history screen, reachable through the router path /wallet/recharge/record. On
 * creation it builds a recycler wrapper over the root view, makes a Presenter that uses the
 * wrapper as its page view, links the two and starts the first load. The wrapper inflates one row
 * per record, and a nested holder fills in that row's name, amount, order number and time.
 */
package com.calnetor.irr.my.pay.recharge.record;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration;
import com.calnetor.irr.my.R;
import com.calnetor.irr.my.common.bean.RechargeRecordBean;

import java.text.MessageFormat;
import java.util.Locale;

@Route(path = "/wallet/recharge/record")
public class RechargeRecordActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.my_recharge_record_activity;
    }

    private void init() {
        RvWrapper wrapper = new RvWrapper(this, getRootView());
        Presenter presenter = new Presenter(this, wrapper, bindToLifecycle());
        // The wrapper receives the presenter before start is called, so both are linked when the
        // first request begins.
        wrapper.setPresenter(presenter);
        presenter.start();
    }

    static class RvWrapper extends BaseRecyclerWrapper<RechargeRecordBean> {
        RvWrapper(@NonNull Context context, @NonNull View rootView) {
            super(context, rootView, EThemeColor.LIGHT);

            // Rows are separated by a 1-pixel line in color_H2 with 15dp margins on both sides.
            HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(context)
                    .color(ContextCompat.getColor(context, R.color.color_H2))
                    .margin(ScreenUtils.dp2px(15), ScreenUtils.dp2px(15))
                    .size(1)
                    .build();

            getRecyclerView().addItemDecoration(divider);
        }

        @Override
        protected View createItemView(Context context, ViewGroup parent, int viewType) {
            // Inflating against the parent with attachToRoot false gives the row the
            // RecyclerView's layout params and leaves attaching it to the RecyclerView.
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.my_item_recharge_record, parent, false);
        }

        @Override
        protected BaseHolder<RechargeRecordBean> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder holder) {
            // viewType and the passed holder are ignored, so every row uses the same ViewHolder.
            return new ViewHolder(context, view);
        }

        static class ViewHolder extends BaseHolder<RechargeRecordBean> {
            private TextView mTvName, mTvMoney, mTvNumber, mTvDate;

            ViewHolder(Context context, View itemView) {
                super(context, itemView);
                mTvName = itemView.findViewById(R.id.tv_name);
                mTvMoney = itemView.findViewById(R.id.tv_money);
                mTvNumber = itemView.findViewById(R.id.tv_number);
                mTvDate = itemView.findViewById(R.id.tv_date);
            }

            @Override
            protected void setContent(Context context, RechargeRecordBean bean) {
                // A null record leaves all four text views unchanged.
                if (bean != null) {
                    // Only ALIPAY and WXPAY set a name. Other or null pay types leave tv_name
                    // empty.
                    mTvName.setText("");
                    if (bean.getPayType() != null) {

                        switch (bean.getPayType()) {
                            case "ALIPAY":
                                mTvName.setText("支付宝充值");
                                break;
                            case "WXPAY":
                                mTvName.setText("微信充值");
                                break;
                            default:
                                break;
                        }
                    }

                    // The stored price is divided by 100 before display, so a price of 500 shows
                    // as +￥5.
                    mTvMoney.setText(MessageFormat.format("+￥{0}", bean.getPrice() / 100));
                    // A missing uuid is shown as -- so the number field is never blank.
                    mTvNumber.setText(bean.getUuid() == null ? "--" : bean.getUuid());
                    // payTime is formatted through the shared time manager with the Chinese locale
                    // and a fixed year-month-day hour:minute:second pattern.
                    mTvDate.setText(IiaTimeManager.INSTANCE.format(Locale.CHINA, "yyyy-MM-dd HH:mm:ss", bean.getPayTime()));

                }
            }
        }
    }
}
