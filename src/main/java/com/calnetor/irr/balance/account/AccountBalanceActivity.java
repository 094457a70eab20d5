/*
 * Shows the user's recharge balance, the bonus balance with an expiry hint, and a time-limited
 * cashback card, and sends taps on to the recharge, bonus, order-list and activity pages. onCreate
 * runs init once to look up views and attach click handlers. onResume fetches the balance and the
 * activity and cashback data again each time the screen returns. The last successful balance
 * response is kept in mBalanceInfo, and the recharge and bonus handlers read it so the next page
 * gets the current amount. Integer amounts from the server are divided by 100 before they are
 * shown.
 */
package com.calnetor.irr.balance.account;

import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_utils.view.statusbar.StatusBarUtils;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.ShapeUtils;
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils;
import com.calnetor.iia.module_common.utils.TimeUtils;
import com.calnetor.irr.balance.R;
import com.calnetor.irr.balance.common.Request;
import com.calnetor.irr.balance.common.beans.CashBackNetBean;
import com.calnetor.irr.balance_api.IBalanceService;
import com.calnetor.irr.balance_api.activity.ActivityEnum;
import com.calnetor.irr.my.common.bean.BalanceBean;
import com.calnetor.irr.balance_api.beans.BasePay2Bean;
import com.calnetor.irr.balance_api.beans.ItemActivityInfo;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;

/**
 * Account overview screen; its layout comes from getContentLayoutRes, which the base title
 * activity uses to build the content view.
 */
public class AccountBalanceActivity extends BaseTitleActivity {

    private TextView mTvAccountBalance;
    private TextView mTvActivityLimitedTime;
    private TextView mTvBonusBalance;
    private TextView mTvExpiredHint;
    private CardView mCvActivity;
    private TextView mTvActivityTitle;
    private TextView mTvActivityTotalCashBack;
    private TextView mTvActivityHasCashBack;
    private TextView mTvActivityWillCashBack;
    private TextView mTvWithdrawCashBack;

    private Request mRequest;
    /**
     * Latest balance from a SUCCESS response; it is reset to null on a non-success message or a
     * network error, so the click handlers then send 0.
     */
    private BalanceBean mBalanceInfo;
    /**
     * Service found through the ARouter lookup in init; it supplies the cash-back activity
     * configuration.
     */
    private IBalanceService mService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made translucent first, so the title bar is then given a top margin to
        // sit below it instead of under it.
        StatusBarUtils.translucentStatusBar(this, true);
        StatusBarStyleUtils.autoViewMarginTop(findViewById(R.id.common_title_bar), false);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.balance_pay_account_activity;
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


        // One rounded B13 shape with a radius of 2 is built and set on both the recharge and the
        // bonus buttons.
        GradientDrawable drawable = ShapeUtils.createRectRadius(R.color.color_B13, 2);
        // setBackground exists only from API 16 (JELLY_BEAN); older devices fall back to the older
        // setBackgroundDrawable call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            btnRecharge.setBackground(drawable);
            btnBonus.setBackground(drawable);
        } else {
            btnRecharge.setBackgroundDrawable(drawable);
            btnBonus.setBackgroundDrawable(drawable);
        }

        RxJavaUtils.viewClick(btnRecharge, v -> {
            // The balance may not have loaded yet when the user taps, so the current deposit is
            // sent only if a response is cached, and 0 otherwise.
            long deposit = mBalanceInfo != null ? mBalanceInfo.getDeposit() : 0;
            ARouter.getInstance().build("/wallet/recharge").withLong("deposit", deposit).navigation();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        RxJavaUtils.viewClick(btnBonus, v -> {
            // Same rule as the recharge button: the cached bonus, or 0 before a successful
            // response or after a failed one.
            long bonus = mBalanceInfo != null ? mBalanceInfo.getBonus() : 0;
            ARouter.getInstance().build("/balance/pay/bonus/main").withLong("bonus", bonus).navigation();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        RxJavaUtils.viewClick(findViewById(R.id.cv_my_order), v -> {
            // True only when the app runs under the package name "com.calnetor.irr".
            boolean isIrr = "com.calnetor.irr".equals(getPackageName());
            ARouter.getInstance().build("/mall/order/list").withBoolean("isIrr", isIrr).navigation();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, not only in onCreate, so amounts changed on a page
        // opened from here show when the user comes back.
        requestBalanceInfo();
        requestActivityInfo();
    }

    /**
     * On success it caches and renders the balance; on failure it only clears the cache, so the
     * views keep whatever text they had before.
     */
    private void requestBalanceInfo() {
        mRequest.fetchBalanceInfoV2()
                .compose(bindToLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<BasePay2Bean<BalanceBean>>() {
                    @Override
                    public void doNext(BasePay2Bean<BalanceBean> balanceBeanBasePay2Bean) {
                        // Only the message "SUCCESS" counts; any other message is treated like an
                        // error and clears the cached balance.
                        if ("SUCCESS".equals(balanceBeanBasePay2Bean.getMessage())) {
                            mBalanceInfo = balanceBeanBasePay2Bean.getContent();
                            setBalanceData(mBalanceInfo);
                        } else {
                            mBalanceInfo = null;
                        }
                    }

                    @Override
                    public void doError(Throwable t) {
                        mBalanceInfo = null;
                    }

                    @Override
                    public void doComplete() {
                    }
                });
    }

    /**
     * Makes two independent requests: the activity configuration decides whether the cashback card
     * is visible and what it says, and the cash-back request fills in its three amounts.
     */
    private void requestActivityInfo() {
        mService.fetchActivityInfoByType(ActivityEnum.CASH_BACK_ACTIVITY)
                .compose(bindToLifecycle())
                .subscribe(new NextErrorObserver<ItemActivityInfo>() {
                    @Override
                    public void onNext(ItemActivityInfo itemActivityInfo) {
                        // The card shows only while the current time lies strictly between the
                        // start and end times; at or outside either bound, or on error, the card
                        // is hidden.
                        if (System.currentTimeMillis() > itemActivityInfo.getStartTime() && System.currentTimeMillis() < itemActivityInfo.getEndTime()) {
                            mCvActivity.setVisibility(View.VISIBLE);
                            mTvActivityTitle.setText(itemActivityInfo.getTag());
                            // The end date is formatted as month and day only; the hint then joins
                            // the tag, a withdrawal-deadline phrase, that date and a fixed
                            // 23:59:59 end-of-day time.
                            String endTime = TimeUtils.formatMillionSecond(itemActivityInfo.getEndTime(), "MM月dd日");
                            mTvActivityLimitedTime.setText(itemActivityInfo.getTag() + "提现时间截止" + endTime + "23:59:59，请尽快提现");

                            // 监听提现按钮点击，跳转到活动配置的地址
                            RxJavaUtils.viewClick(mTvWithdrawCashBack, v -> {
                                // The withdraw tap routes to the activity's configured jump URL,
                                // parsed into a Uri for ARouter.
                                Uri  uri = Uri.parse(itemActivityInfo.getJumpUrl());
                                ARouter.getInstance().build(uri).navigation();
                                ViewClickHookAop.trackViewOnClick(v);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });

                        } else {
                            mCvActivity.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mCvActivity.setVisibility(View.GONE);
                    }
                });

        // 领取返现数据请求到后进行数据填充
        mRequest.requestCashBack().compose(bindToLifecycle()).compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<CashBackNetBean>() {
                    @Override
                    public void doNext(CashBackNetBean cashBackNetBean) {
                        if ("SUCCESS".equals(cashBackNetBean.getMessage()) && cashBackNetBean.getContent() != null) {
                            // Amounts arrive as integers and are divided by 100. The total is what
                            // was already withdrawn plus what is available, and the pending amount
                            // is balance minus available. For example, totalWithdrawal 500,
                            // available 300 and balance 800 give a total of 8.0, an available
                            // amount of 3.0 and a pending amount of 5.0.
                            double totalDouble = (cashBackNetBean.getContent().getTotalWithdrawal() + cashBackNetBean.getContent().getAvailable()) * 1.0 / 100;
                            double hasDouble = (cashBackNetBean.getContent().getAvailable()) * 1.0 / 100;
                            double willDouble = (cashBackNetBean.getContent().getBalance() - cashBackNetBean.getContent().getAvailable()) * 1.0 / 100;
                            mTvActivityTotalCashBack.setText("累计返现￥" + NumberFormatUtils.anyNumber2StringWithUnitCheckNull(totalDouble));
                            mTvActivityHasCashBack.setText("￥" + NumberFormatUtils.anyNumber2StringWithUnitCheckNull(hasDouble));
                            mTvActivityWillCashBack.setText("￥" + NumberFormatUtils.anyNumber2StringWithUnitCheckNull(willDouble));
                        } else {
                            // A non-success message or missing content shows "--" placeholders
                            // instead of numbers.
                            mTvActivityTotalCashBack.setText("累计返现￥--");
                            mTvActivityHasCashBack.setText("￥--");
                            mTvActivityWillCashBack.setText("￥--");
                        }
                    }

                    // A network error leaves the three amount views unchanged.
                    @Override
                    public void doError(Throwable t) {

                    }

                    @Override
                    public void doComplete() {

                    }
                });
    }

    /**
     * Fills both balances and decides on the expiry hint; a null bean leaves every view as it was.
     */
    private void setBalanceData(BalanceBean bean) {
        if (bean == null) return;

        long deposit = bean.getDeposit();
        long bonus = bean.getBonus();

        String expiringDate = bean.getExpiringDate();
        long expiringBonus = bean.getExpiringBonus();

        mTvAccountBalance.setText(formatMoney(deposit));
        mTvBonusBalance.setText(formatMoney(bonus));
        // The hint appears only when some bonus is expiring and the date is present; otherwise it
        // is hidden so an old hint does not stay on screen.
        if (expiringBonus > 0 && expiringDate != null) {
            mTvExpiredHint.setVisibility(View.VISIBLE);
            String money = formatMoney(expiringBonus);
            // The message pattern puts the formatted expiring amount at {0} and the server's date
            // string, unchanged, at {1}.
            mTvExpiredHint.setText(MessageFormat.format("{0}元奖励金将于{1}到期", money, expiringDate));
        } else mTvExpiredHint.setVisibility(View.GONE);
    }

    /**
     * Divides by 100 before rounding, e.g. 12345 becomes 123.45, which number2Round then formats.
     */
    public String formatMoney(long money) {
        return NumberFormatUtils.number2Round(money * 1.0 / 100);
    }
}
