/*
 * Shows orders in a recycler list with a single row type. Each row displays an order's id, title,
 * description, image, amounts, state, and pay and cancel buttons. A row click opens a detail page
 * chosen by goods type. A pay click either opens order creation or explains why payment cannot
 * continue here. A cancel click passes the order uuid from the Holder to the wrapper, and on to
 * the OnCancelListener given to setListener. ARouter injection in the constructor fills
 * mBalanceService.
 */
package com.calnetor.irr.my.pay.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_imageloader.Imageloader;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.holder.BaseClickHolder;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.ShapeUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration;
import com.calnetor.irr.balance_api.IBalanceService;
import com.calnetor.irr.my.R;
import com.calnetor.irr.my.common.bean.OrderBean;
import com.calnetor.servicethirdparty.ServiceThirdParty;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class RvWrapper extends BaseMoreRecyclerWrapper<OrderBean> implements BaseClickHolder.IClickListener<OrderBean> {

    /**
     * The only row type. getItemViewType always returns it, so only this case of the two create
     * switches is ever reached.
     */
    private static final int ITEM_T1 = 0;
    /**
     * Read at click time rather than at holder creation, so a listener set after rows exist still
     * receives cancels. While it is null, cancel clicks are ignored.
     */
    private OnCancelListener mListener;
    /**
     * Filled by the ARouter inject call in the constructor. The injector class assigns it
     * directly, so it must stay visible within the package.
     */
    @Autowired
    IBalanceService mBalanceService;

    RvWrapper(@NonNull Context context, @NonNull View view) {
        super(context, view, EThemeColor.LIGHT);
        // Must run before anything reads mBalanceService.
        ARouter.getInstance().inject(this);
        // Separates rows with a 10 dp band in the H1 color.
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.color_H1))
                .size(ScreenUtils.dp2px(10))
                .build();
        getRecyclerView().addItemDecoration(itemDecoration);
    }

    @Override
    protected BaseHolder<OrderBean> createItemHolder(Context context, View view, int resId, RecyclerView.ViewHolder viewHolder) {
        switch (resId) {
            case ITEM_T1:
                Holder holder = new Holder(context, view, this);
                // Each holder gets a lambda that forwards to the wrapper's current mListener, so
                // holders never keep the outer listener themselves.
                holder.setListener(tradeNo -> {
                    if (mListener != null) {
                        mListener.onCancel(tradeNo);
                    }
                });
                return holder;
            default:
                // Any other type yields no holder. Because getItemViewType always returns ITEM_T1,
                // this branch is not reached.
                return null;
        }
    }

    @Override
    protected View createItemView(Context context, ViewGroup viewGroup, int resId) {
        switch (resId) {
            case ITEM_T1:
                // Inflated against the parent for its layout params but not attached, because the
                // recycler attaches rows itself.
                return LayoutInflater.from(context).inflate(R.layout.my_pay_order_list_item, viewGroup, false);
            default:
                return null;
        }
    }

    @Override
    protected int getItemViewType(int resId, OrderBean orderBean) {
        return ITEM_T1;
    }

    public void setListener(OnCancelListener listener) {
        mListener = listener;
    }

    @Override
    public void onHolderClicked(BaseHolder<OrderBean> holder) {
        // A row with no bound order ignores the click.
        if (holder.getBean() != null) {
            OrderBean orderBean = holder.getBean();
            // Goods types are matched exactly and case-sensitively. Course and tool pass goodsId
            // as a string; column and image-text pass goodsActId as a long.
            if ("course".equals(orderBean.getGoodsType())) {
                ARouter.getInstance().build("/mall/goods/detail/course")
                        .withString("goodsId", String.valueOf(orderBean.getGoodsId()))
                        .navigation();
            } else if ("column".equals(orderBean.getGoodsType())) {
                // With a negative goodsActId the click does nothing: no page opens and no message
                // appears.
                if (orderBean.getGoodsActId() >= 0) {
                    ARouter.getInstance().build("/feed/goods/detail/column")
                            .withLong("columnId", orderBean.getGoodsActId())
                            .navigation();
                }
            } else if ("imageText".equals(orderBean.getGoodsType())) {
                if (orderBean.getGoodsActId() >= 0) {
                    ARouter.getInstance().build("/feed/detail")
                            .withLong("id", orderBean.getGoodsActId())
                            .navigation();
                }
            } else if ("tool".equals(orderBean.getGoodsType())) {
                // Only this route is guarded. A failure here is printed, and the click ends
                // without a message.
                try {
                    ARouter.getInstance().build("/mall/goods/detail/tools")
                            .withString("goodsId", String.valueOf(orderBean.getGoodsId()))
                            .withString("type", orderBean.getSymbol())
                            .navigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Any other goods type, or a null one, shows a message asking the user to update
                // the app.
                Toast toast = Toast.makeText(mContext, "萝卜投研app当前版本不支持此商品内容的展示\n请更新App到最新版本！", Toast.LENGTH_SHORT);
                {
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }
        }
    }

    static class Holder extends BaseClickHolder<OrderBean> {

        @BindView(R.id.tv_order_id)
        AppCompatTextView mIvOrderId;
        @BindView(R.id.iv_desc)
        AppCompatImageView mIvDesc;
        @BindView(R.id.tv_title)
        AppCompatTextView mTvTitle;
        @BindView(R.id.tv_desc)
        AppCompatTextView mTvDesc;
        @BindView(R.id.tv_discount)
        AppCompatTextView mTvDiscount;
        @BindView(R.id.tv_pay_hint)
        AppCompatTextView mTvPayHint;
        @BindView(R.id.tv_pay_money)
        AppCompatTextView mTvPayMoney;
        @BindView(R.id.tv_order_state)
        AppCompatTextView mTvOrderState;
        @BindView(R.id.tv_cancel)
        AppCompatTextView mTvCancel;
        @BindView(R.id.tv_pay)
        AppCompatTextView mTvPay;
        /**
         * Stroke backgrounds for the cancel and pay buttons, built once per holder and reused
         * across bindings.
         */
        private final GradientDrawable mH2Drawable;
        private final GradientDrawable mR3Drawable;

        /**
         * Set by setContent and read by both button handlers. It stays null until the first
         * non-null binding.
         */
        private OrderBean mBean;
        /**
         * Set by createItemHolder to a forwarder that calls the wrapper's listener.
         */
        private OnCancelListener mListener;

        Holder(Context context, View itemView, IClickListener<OrderBean> clickListener) {
            super(context, itemView, clickListener);

            // Binding must come before the background and listener setup below, which use the
            // bound views.
            ButterKnife.bind(this, itemView);
            mH2Drawable = ShapeUtils.createRectStrokeRadius(R.color.color_W1, R.color.color_H2, 1, 2);
            mR3Drawable = ShapeUtils.createRectStrokeRadius(R.color.color_W1, R.color.color_R3, 1, 2);

            mTvCancel.setBackgroundDrawable(mH2Drawable);
            mTvPay.setBackgroundDrawable(mR3Drawable);
            mTvPay.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                // An order needs a non-empty uuid to be paid; otherwise the user is told to
                // refresh the list and retry.
                if (mBean != null && mBean.getUuid() != null && mBean.getUuid().length() > 0) {
                    // Orders created outside the app and paid through WeChat (pay type compared
                    // case-insensitively) never reach order creation. If WeChat is missing, the
                    // user is asked to install it; otherwise the user is told to continue on the
                    // channel that created the order. For example, source "weixin" with pay type
                    // "WXPAY" and WeChat installed shows the channel message, while source "app"
                    // with "wxpay" navigates.
                    if (!"app".equals(mBean.getSource()) && "wxpay".equalsIgnoreCase(mBean.getPayType())) {
                        try {
                            if (!ServiceThirdParty.INSTANCE.getWeiXin().getWXApi().isWXAppInstalled()) {
                                Toast toast = Toast.makeText(mContext, "请先安装微信！", Toast.LENGTH_SHORT);
                                {
                                    toast.show();
                                    VdsAgent.showToast(toast);
                                }
                                return;
                            }
                        } catch (Exception e) {
                            // If the install check itself throws, the error is printed and flow
                            // falls through to the channel message.
                            e.printStackTrace();
                        }

                        Toast toast = Toast.makeText(mContext, "您是在其他渠道(PC/微信内等)创建的此订单\n请在创建此订单的渠道继续支付！", Toast.LENGTH_SHORT);
                        {
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                        return;
                    }
                    // Opens order creation for the existing uuid with its stored pay type.
                    ARouter.getInstance().build("/mall/order/create")
                            .withString("uuid", mBean.getUuid())
                            .withString("payType", mBean.getPayType())
                            .navigation();
                } else {
                    Toast toast = Toast.makeText(mContext, "订单信息不全，请稍后刷新列表重试！", Toast.LENGTH_SHORT);
                    {
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }

            });

            mTvCancel.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                // Passes the uuid of the order this holder was last bound to.
                if (mListener != null) {
                    mListener.onCancel(mBean.getUuid());
                }
            });
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void setContent(Context context, OrderBean orderBean) {
            // A null order leaves every view as the previous binding set it.
            if (orderBean != null) {
                mBean = orderBean;

                OrderStateEnum orderStateEnum = OrderStateEnum.getStateEnumByState(orderBean.getStatus());

                // Only PENDING shows pay and cancel, and the listed states hide both. Any other
                // state keeps whatever visibility the recycled row last had.
                switch (orderStateEnum) {
                    case PENDING:
                        mTvPay.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(mTvPay, View.VISIBLE);
                        mTvCancel.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(mTvCancel, View.VISIBLE);
                        break;
                    //已关闭,已支付
                    case CLOSED:
                    case PAYED:
                    case ALL:
                    case DELETED:
                        mTvPay.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(mTvPay, View.GONE);
                        mTvCancel.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(mTvCancel, View.GONE);
                        break;
                    default:
                        break;
                }

                mIvOrderId.setText("订单编号：" + orderBean.getUuid());
                mTvTitle.setText(orderBean.getTradeName());
                mTvDesc.setText(orderBean.getTradeDesc());

                // The discount line becomes INVISIBLE rather than GONE when nothing was deducted,
                // so it still takes up its space in the layout.
                if (orderBean.getCouponDeduction() > 0 || orderBean.getDepositDeduction() > 0 || orderBean.getPointDeduction() > 0) {
                    mTvDiscount.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mTvDiscount, View.VISIBLE);
                } else {
                    mTvDiscount.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(mTvDiscount, View.INVISIBLE);
                }

                // Parts are added in the order coupon, reward, balance, each after a comma when
                // something precedes it. For example, coupon 500, points 0 and deposit 1250 give a
                // coupon part formatted from 5.0 and a balance part formatted from 12.5, joined by
                // one comma.
                String str = "";
                if (orderBean.getCouponDeduction() > 0) {
                    str = "优惠券:-￥" + NumberFormatUtils.number2Round(orderBean.getCouponDeduction() / 100f);
                }

                if (orderBean.getPointDeduction() > 0) {
                    if (!"".equals(str)) {
                        str += ",";
                    }
                    str += "奖励金:-￥" + NumberFormatUtils.number2Round(orderBean.getPointDeduction() / 100f);
                }

                if (orderBean.getDepositDeduction() > 0) {
                    if (!"".equals(str)) {
                        str += ",";
                    }
                    str += "余额:-￥" + NumberFormatUtils.number2Round(orderBean.getDepositDeduction() / 100f);
                }

                mTvDiscount.setText(str);
                // The payment is divided by 100 before formatting, just like the deductions above.
                mTvPayMoney.setText(NumberFormatUtils.number2Round(orderBean.getActualPayment() / 100f));

                mTvOrderState.setText(orderStateEnum.getDescription());

                // Loads the order image into mIvDesc, passing the default pay drawable along with
                // the URL.
                Imageloader.showImageView(context, R.drawable.my_ic_pay_default,
                        orderBean.getImgUrl(), mIvDesc);
            }
        }

        /**
         * Called from createItemHolder right after the holder is built.
         */
        public void setListener(OnCancelListener listener) {
            this.mListener = listener;
        }


    }
}
