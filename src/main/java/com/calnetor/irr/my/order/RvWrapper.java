/*
 * Shows a list of pay orders in a RecyclerView, one card per OrderBean, and routes each card's
 * actions. RvWrapper creates the single item type, an inflated card held by Holder, and draws a
 * 10dp divider between cards. Holder fills the card in setContent: it shows the buttons by order
 * state and formats the deductions and payment by dividing stored hundredths by 100. The pay
 * button opens the order-create route. The cancel button passes the order uuid up to the
 * OnCancelListener set on the wrapper. A click on the card converts the bean to Goods and hands it
 * to the balance service.
 */
package com.calnetor.irr.my.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.calnetor.common_utils.parse.GsonUtils;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.holder.BaseClickHolder;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.ShapeUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration;
import com.calnetor.irr.balance_api.IBalanceService;
import com.calnetor.irr.balance_api.beans.Goods;
import com.calnetor.irr.my.R;
import com.calnetor.irr.my.R2;
import com.calnetor.irr.my.common.bean.OrderBean;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class RvWrapper extends BaseMoreRecyclerWrapper<OrderBean> implements BaseClickHolder.IClickListener<OrderBean> {
    /**
     * 余额
     */
    @Autowired
    IBalanceService mBalanceService;
    /**
     * Set through setListener. The holders' cancel callbacks read it only when a cancel fires, so
     * a listener set after the holders exist still receives cancels.
     */
    private OnCancelListener mListener;

    RvWrapper(@NonNull Context context, @NonNull View view) {
        super(context, view, EThemeColor.LIGHT);
        // Fills mBalanceService through ARouter. onHolderClicked still checks the field for null
        // before using it.
        ARouter.getInstance().inject(this);
        // Dividers use color_H1 and a 10dp size, which dp2px converts to pixels for the screen
        // density.
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.color_H1))
                .size(ScreenUtils.dp2px(10))
                .build();
        getRecyclerView().addItemDecoration(dividerItemDecoration);
    }

    @Override
    protected BaseHolder<OrderBean> createItemHolder(Context context, View itemView, int viewType, RecyclerView.ViewHolder holder) {
        // Only view type 0 exists, matching getItemViewType, and any other type yields a null
        // holder.
        switch (viewType) {
            case 0:
                Holder holder1 = new Holder(context, itemView, this);
                // Each holder forwards its cancel clicks to the wrapper's listener. When no
                // listener is set, the click is ignored.
                holder1.setListener(uuid -> {
                    if (mListener != null) {
                        mListener.onCancel(uuid);
                    }
                });
                return holder1;
            default:
                break;
        }
        return null;
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // attachToRoot is false because the RecyclerView attaches the item view itself.
                return LayoutInflater.from(context).inflate(R.layout.my_pay_order_list_item, parent, false);
            default:
                break;
        }
        return null;
    }

    @Override
    protected int getItemViewType(int position, OrderBean bean) {
        // Every row uses the same card layout, so createItemView and createItemHolder only handle
        // type 0.
        return 0;
    }

    /**
     * Replaces any earlier listener. Passing null turns off cancel handling for every holder.
     */
    public void setListener(OnCancelListener listener) {
        this.mListener = listener;
    }

    public static class Holder extends BaseClickHolder<OrderBean> {
        @BindView(R2.id.tv_order_id)
        AppCompatTextView mIvOrderId;
        @BindView(R2.id.iv_desc)
        AppCompatImageView mIvDesc;
        @BindView(R2.id.tv_title)
        AppCompatTextView mTvTitle;
        @BindView(R2.id.tv_desc)
        AppCompatTextView mTvDesc;
        @BindView(R2.id.tv_discount)
        AppCompatTextView mTvDiscount;
        @BindView(R2.id.tv_pay_hint)
        AppCompatTextView mTvPayHint;
        @BindView(R2.id.tv_pay_money)
        AppCompatTextView mTvPayMoney;
        @BindView(R2.id.tv_order_state)
        AppCompatTextView mTvOrderState;
        @BindView(R2.id.tv_cancel)
        AppCompatTextView mTvCancel;
        @BindView(R2.id.tv_pay)
        AppCompatTextView mTvPay;

        /**
         * Outline backgrounds built once per holder and reused across rebinds. Both have the same
         * shape and differ only in stroke color: H2 for cancel, R3 for pay.
         */
        private final GradientDrawable mH2Drawable;
        private final GradientDrawable mR3Drawable;
        /**
         * Last bean passed to setContent. The pay and cancel handlers read it at click time, so
         * they act on the order the row currently shows.
         */
        private OrderBean mBean;
        private OnCancelListener mListener;

        Holder(Context context, View itemView, IClickListener<OrderBean> listener) {
            super(context, itemView, listener);
            // Binding must come before the drawables and listeners below, because they use the
            // bound views.
            ButterKnife.bind(this, itemView);

            mH2Drawable = ShapeUtils.createRectStrokeRadius(R.color.color_W1,
                    R.color.color_H2, 1, 2);
            mR3Drawable = ShapeUtils.createRectStrokeRadius(R.color.color_W1,
                    R.color.color_R3, 1, 2);

            mTvCancel.setBackgroundDrawable(mH2Drawable);
            mTvPay.setBackgroundDrawable(mR3Drawable);

            mTvPay.setOnClickListener(view -> {
                // lambdaOnClick reports the click to the GrowingIO analytics SDK before the action
                // runs.
                VdsAgent.lambdaOnClick(view);
                // Opens the order-create route and passes this order's uuid and pay type as string
                // extras.
                ARouter.getInstance().build("/mall/order/create")
                        .withString("uuid", mBean.getUuid())
                        .withString("payType", mBean.getPayType())
                        .navigation();
            });

            mTvCancel.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                // The wrapper sets this listener right after construction in createItemHolder.
                if (mListener != null) {
                    mListener.onCancel(mBean.getUuid());
                }
            });
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void setContent(Context context, OrderBean bean) {
            // A null bean returns early and leaves the views showing the previous row's data.
            if (bean == null) {
                return;
            }
            mBean = bean;
            // The default branch changes nothing, so a state outside the listed cases keeps the
            // button visibility from the row's previous binding.
            OrderStateEnum stateEnum = OrderStateEnum.getStateEnumByState(bean.getStatus());
            switch (stateEnum) {
                case PENDING:
                    // Only a PENDING order shows pay and cancel. Each visibility change is also
                    // reported to VdsAgent.
                    mTvPay.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mTvPay, View.VISIBLE);
                    mTvCancel.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mTvCancel, View.VISIBLE);
                    break;
                case PAYED:
                case CLOSED:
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

            mIvOrderId.setText("订单编号：" + bean.getUuid());
            mTvTitle.setText(bean.getTradeName());
            mTvDesc.setText(bean.getTradeDesc());
            //折扣
            if (bean.getCouponDeduction() > 0 || bean.getDepositDeduction() > 0 || bean.getPointDeduction() > 0) {
                // The discount line becomes INVISIBLE rather than GONE when nothing was deducted,
                // so it keeps its space and the card layout stays the same.
                mTvDiscount.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTvDiscount, View.VISIBLE);
            } else {
                mTvDiscount.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(mTvDiscount, View.INVISIBLE);
            }
            // Parts are joined in the order coupon, reward, balance. For example, a coupon
            // deduction of 500 and a deposit deduction of 250 give the coupon part for 5.0, then a
            // comma, then the balance part for 2.5.
            String discount = "";
            if (bean.getCouponDeduction() > 0) {
                discount += "优惠券:-￥" + NumberFormatUtils.number2Round(bean.getCouponDeduction() / 100.0f);
            }
            if (bean.getPointDeduction() > 0) {
                // A comma is added only after an earlier part, so the text never starts with one.
                if (!"".equals(discount)) {
                    discount += ",";
                }
                discount += "奖励金:-￥" + NumberFormatUtils.number2Round(bean.getPointDeduction() / 100.0f);
            }
            if (bean.getDepositDeduction() > 0) {
                if (!"".equals(discount)) {
                    discount += ",";
                }
                discount += "余额:-￥" + NumberFormatUtils.number2Round(bean.getDepositDeduction() / 100.0f);
            }
            // When no deduction applies, the empty string clears any text left from a recycled
            // row.
            mTvDiscount.setText(discount);

            //金额
            mTvPayMoney.setText(NumberFormatUtils.number2Round(bean.getActualPayment() / 100.0f));
            //支付状态
            mTvOrderState.setText(stateEnum.getDescription());
            //支付图片
            Imageloader.showImageView(context, R.drawable.my_ic_pay_default, bean.getImgUrl(), mIvDesc);
        }

        public void setListener(OnCancelListener listener) {
            this.mListener = listener;
        }

    }

    @Override
    public void onHolderClicked(BaseHolder<OrderBean> holder) {
        try {
            // Nothing happens when no bean is bound or no balance service was injected.
            if (holder.getBean() != null && mBalanceService != null) {
                Goods goods = GsonUtils.changeGsonToBean(GsonUtils.createGsonString(holder.getBean()), Goods.class);
                mBalanceService.goToGoodsDetail(goods);
            }
        } catch (Exception e) {
            // Any failure in the conversion or the navigation is printed and swallowed, so the
            // click does not propagate an exception.
            e.printStackTrace();
        }

    }

}
