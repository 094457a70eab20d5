/*
 * Shows the user's deposit and bonus balances, plus a time-limited cash-back card, and reloads
 * them on every resume. init looks up the views and wires the click handlers once. onResume then
 * makes three requests: the balance through Request, the cash-back activity through the
 * IBalanceService found by ARouter, and the cash-back amounts through Request again. The last
 * successful balance is cached in mBalanceInfo, so the recharge and bonus buttons can pass the
 * current amounts to the screens they open. Every subscription is bound to the activity lifecycle.
 */
package com.calnetor.irr.my.pay.account;

import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_utils.view.statusbar.StatusBarUtils;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.ShapeUtils;
import com.calnetor.iia.module_common.utils.TimeUtils;
import com.calnetor.irr.balance_api.IBalanceService;
import com.calnetor.irr.balance_api.activity.ActivityEnum;
import com.calnetor.irr.balance_api.beans.ItemActivityInfo;
import com.calnetor.irr.my.R;
import com.calnetor.irr.my.common.bean.BalanceBean;
import com.calnetor.irr.balance_api.beans.BasePay2Bean;
import com.calnetor.irr.my.common.bean.CashBackNetBean;
import com.calnetor.irr.my.common.network.Request;
import com.calnetor.irr.my.utils.MyUtils;

import java.text.MessageFormat;

/**
 * 账户余额页面
 */
@Route(path = "/rrpmy/pay/account")
public class AccountBalanceActivity extends BaseTitleActivity {

    private TextView mTvAccountBalance;
    private TextView mTvBonusBalance;
    private TextView mTvExpiredHint;
    /**
     * Set only from a response whose message is "SUCCESS". It is null before the first response
     * and after any failure, and then the buttons pass 0.
     */
    private BalanceBean mBalanceInfo;
    private Request mRequest;

    private CardView mCvActivity;
    private TextView mTvActivityTitle;
    private TextView mTvActivityTotalCashBack;
    private TextView mTvActivityHasCashBack;
    private TextView mTvActivityWillCashBack;
    private TextView mTvActivityLimitedTime;
    private TextView mTvWithdrawCashBack;

    /**
     * Resolved through ARouter in init, which onCreate runs before onResume first calls
     * requestActivityInfo.
     */
    private IBalanceService mService;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.my_pay_account_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.translucentStatusBar(this, true);
        init();
    }

    private void init() {
        mService = ARouter.getInstance().navigation(IBalanceService.class);

        mRequest = new Request();

        mTvAccountBalance = findViewById(R.id.tv_recharge_account_balance);
        TextView btnRecharge = findViewById(R.id.btn_recharge);
        mTvBonusBalance = findViewById(R.id.tv_bonus_account_balance);
        TextView btnBonus = findViewById(R.id.btn_bonus);
        mTvExpiredHint = findViewById(R.id.tv_expired_hint);

        mCvActivity = findViewById(R.id.cv_my_cashback);
        mTvActivityTitle = findViewById(R.id.tv_title_cashback);
        mTvActivityTotalCashBack = findViewById(R.id.tv_total_cashback);
        mTvActivityHasCashBack = findViewById(R.id.tv_has_cashback);
        mTvActivityWillCashBack = findViewById(R.id.tv_will_cashback);
        mTvActivityLimitedTime = findViewById(R.id.tv_hint_cashback);
        mTvWithdrawCashBack = findViewById(R.id.tv_withdraw_cashback);

        // One rounded drawable serves both buttons. setBackground needs Jelly Bean, so older
        // devices use setBackgroundDrawable instead.
        GradientDrawable gd = ShapeUtils.createRectRadius(R.color.color_B14, 2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            btnRecharge.setBackground(gd);
            btnBonus.setBackground(gd);
        } else {
            btnRecharge.setBackgroundDrawable(gd);
            btnBonus.setBackgroundDrawable(gd);
        }
        // mBalanceInfo is read at click time, so the amount passed is the one from the most recent
        // balance response.
        RxJavaUtils.viewClick(btnRecharge, v->{
            long depositBalance = mBalanceInfo != null ? mBalanceInfo.getDeposit() : 0L;
            ARouter.getInstance().build("/wallet/recharge")
                    .withLong("deposit", depositBalance)
                    .navigation();
        });
        RxJavaUtils.viewClick(btnBonus, v-> {
            long bonus = mBalanceInfo != null ? mBalanceInfo.getBonus() : 0L;
            ARouter.getInstance().build("/rrpmy/pay/bonus/main")
                    .withLong("bonus", bonus)
                    .navigation();
        });
        RxJavaUtils.viewClick(findViewById(R.id.cv_my_order), (View v) -> {
            ARouter.getInstance().build("/wallet/orderlist").navigation();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so the figures refresh when the user returns from a
        // screen opened here.
        requestBalanceInfo();
        requestActivityInfo();
    }

    private void requestBalanceInfo() {
        mRequest.fetchBalanceInfo()
                .compose(bindToLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<BasePay2Bean<BalanceBean>>() {
                    @Override
                    public void doNext(BasePay2Bean<BalanceBean> bean) {
                        // Only the exact message "SUCCESS" counts. Content can still be null;
                        // setBalanceData ignores null, so the old text stays even though
                        // mBalanceInfo becomes null.
                        if ("SUCCESS".equals(bean.getMessage())) {
                            mBalanceInfo = bean.getContent();
                            setBalanceData(mBalanceInfo);
                        } else {
                            // Any other message clears the cache, so the buttons fall back to 0,
                            // while the balance text shown earlier is left unchanged.
                            mBalanceInfo = null;
                        }
                    }

                    @Override
                    public void doComplete() {

                    }

                    @Override
                    public void doError(Throwable e) {
                        // A network error also clears the cache and leaves the displayed text as
                        // it was.
                        mBalanceInfo = null;
                    }
                });
    }

    private void requestActivityInfo() {
        mService.fetchActivityInfoByType(ActivityEnum.CASH_BACK_ACTIVITY)
                .compose(bindToLifecycle())
                .subscribe(new NextErrorObserver<ItemActivityInfo>() {

                    @Override
                    public void onNext(ItemActivityInfo info) {
                        // The card shows only while the current time is strictly between start and
                        // end, so a time equal to either bound hides it. The check runs again on
                        // each resume.
                        if (System.currentTimeMillis() > info.getStartTime() && System.currentTimeMillis() < info.getEndTime()) {
                            mCvActivity.setVisibility(View.VISIBLE);
                            mTvActivityTitle.setText(info.getTag());
                            // The end date is formatted as month and day, and a fixed end-of-day
                            // time is appended, so the hint shows the deadline without a year.
                            mTvActivityLimitedTime.setText(info.getTag() + "提现时间截止" + TimeUtils.formatMillionSecond(info.getEndTime(), "MM月dd日") + "23:59:59，请尽快提现");
                            RxJavaUtils.viewClick(mTvWithdrawCashBack, (View v) -> {
                                // The click handler captures this info, so it opens the jump URL
                                // from the response that made the card visible.
                                Uri uri = Uri.parse(info.getJumpUrl());
                                ARouter.getInstance().build(uri).navigation();
                            });
                        } else {
                            // Outside the window, or on error, the card is hidden, but the
                            // cash-back request below still runs and fills its text views.
                            mCvActivity.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mCvActivity.setVisibility(View.GONE);
                    }
                });

        mRequest.requestCashBack()
                .compose(bindToLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<CashBackNetBean>() {
                    @Override
                    public void doNext(CashBackNetBean bean) {
                        if ("SUCCESS".equals(bean.getMessage()) && bean.getContent() != null) {
                            // The server amounts are divided by 100 for display. For example,
                            // totalWithdrawal 1500 and available 250 give a total of 17.5; with a
                            // balance of 400, the amount still to come is (400 − 250) / 100 = 1.5.
                            final double totalCashBack = ((double) (bean.getContent().getTotalWithdrawal() + bean.getContent().getAvailable())) / 100;
                            final double hasCashBack = ((double) bean.getContent().getAvailable()) / 100;
                            final double willCashBack = ((double) (bean.getContent().getBalance() - bean.getContent().getAvailable())) / 100;
                            mTvActivityTotalCashBack.setText("累计返现￥" + NumberFormatUtils.anyNumber2StringWithUnitCheckNull(totalCashBack));
                            mTvActivityHasCashBack.setText("￥" + NumberFormatUtils.anyNumber2StringWithUnitCheckNull(hasCashBack));
                            mTvActivityWillCashBack.setText("￥" + NumberFormatUtils.anyNumber2StringWithUnitCheckNull(willCashBack));
                        } else {
                            // A non-success message or null content shows dash placeholders.
                            // doError does nothing, so a network failure keeps whatever text was
                            // there before.
                            mTvActivityTotalCashBack.setText("累计返现￥--");
                            mTvActivityHasCashBack.setText("￥--");
                            mTvActivityWillCashBack.setText("￥--");
                        }
                    }

                    @Override
                    public void doComplete() {

                    }

                    @Override
                    public void doError(Throwable e) {

                    }
                });
    }

    /**
     * 顶部信息显示
     */
    private void setBalanceData(BalanceBean balanceBean) {
        // Null input changes nothing, so the previous balances stay visible.
        if (balanceBean != null) {
            long depositNetValue = balanceBean.getDeposit();
            long bonusNetValue = balanceBean.getBonus();
            String bonusNetDateValue = balanceBean.getExpiringDate();
            long bonusWillExpireNetValue = balanceBean.getExpiringBonus();
            mTvAccountBalance.setText(MyUtils.formatMoney(depositNetValue));
            mTvBonusBalance.setText(MyUtils.formatMoney(bonusNetValue));
            // The expiry hint needs both a positive expiring amount and a non-null date. Otherwise
            // it is hidden, so a zero amount never produces a "0 will expire" message.
            if (bonusWillExpireNetValue > 0 && bonusNetDateValue != null) {
                mTvExpiredHint.setVisibility(View.VISIBLE);
                String bonusWillExpireValue = MyUtils.formatMoney(bonusWillExpireNetValue);
                mTvExpiredHint.setText(MessageFormat.format("{0}元奖励金将于{1}到期", bonusWillExpireValue, bonusNetDateValue));
            } else {
                mTvExpiredHint.setVisibility(View.GONE);
            }
        }
    }
}
