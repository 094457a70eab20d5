/*
 * Bonus account screen: a collapsible header shows the bonus balance, with three tabs below it
 * (usable, expired, used), each a BonusTabFragment. On every resume it fetches the account balance
 * and puts only the bonus part into the header. An AppBarLayout offset listener lets the tab
 * fragments pull to refresh only while the header is fully expanded, pushing that flag to every
 * BonusTabFragment attached to the fragment manager.
 */
package com.calnetor.irr.my.pay.bonus;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.iia.module_common.base.BaseTabWrapper;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.my.R;
import com.calnetor.irr.my.common.bean.BalanceBean;
import com.calnetor.irr.balance_api.beans.BasePay2Bean;
import com.calnetor.irr.my.common.network.Request;
import com.calnetor.irr.my.pay.common.AccountBarWrapper;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/rrpmy/pay/bonus/main")
public class BonusMainActivity extends BaseTitleActivity {
    private Request mRequest;
    private AccountBarWrapper mBarWrapper;
    //子页面是否可刷新：AppBar完全展开时才可刷新
    private boolean mSubFragmentCanRefresh = true;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.my_bonus_main_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mRequest = new Request();

        mBarWrapper = new AccountBarWrapper(getRootView());
        mBarWrapper.setBarTitle("奖励金账户");
        // The jump text is hidden and has no listener, so the text set on the next line is not
        // shown to the user.
        mBarWrapper.setJumpTextVisible(false);
        mBarWrapper.setJumpText("如何领取奖励金");
        mBarWrapper.setJumpListener(null);
        mBarWrapper.setOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the bar is fully expanded. Any other offset, reached as it
                // collapses, turns refresh off, and each change is pushed to the fragments at
                // once.
                if (Math.abs(verticalOffset) == 0) {
                    mSubFragmentCanRefresh = true;
                    setSubFragmentCanRefresh();
                } else {
                    mSubFragmentCanRefresh = false;
                    setSubFragmentCanRefresh();
                }
            }
        });
        // The reference is discarded, so only what the constructor does takes effect.
        new TabWrapper(this, getSupportFragmentManager(), getRootView());
    }

    private void setSubFragmentCanRefresh() {
        // Only fragments attached at this moment receive the flag.
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BonusTabFragment){
                ((BonusTabFragment) fragment).setCanRefresh(mSubFragmentCanRefresh);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestBonus();
    }

    private void requestBonus() {
        mRequest.fetchBalanceInfo()
                .compose(bindToLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<BasePay2Bean<BalanceBean>>() {
                    @Override
                    public void doNext(BasePay2Bean<BalanceBean> bean) {
                        // A non-success message, null content or an error leaves the header
                        // balance as it was.
                        if ("SUCCESS".equals(bean.getMessage())) {
                            BalanceBean balanceBean = bean.getContent();
                            if (balanceBean != null) {
                                mBarWrapper.setBalance(balanceBean.getBonus());
                            }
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

    static class TabWrapper extends BaseTabWrapper {
        TabWrapper(Context context, FragmentManager fm, View root) {
            super(context, fm, root);
            getDYTabLayout().setEModel(DYTabLayout.EModel.FALSE_ADJUST);
        }

        @Override
        protected List<String> getTitleList() {
            // The order of these titles must match the positions in getFragment: 0 is usable, 1 is
            // expired, 2 is used. This differs from the declaration order of EBonusType, so
            // positions are mapped explicitly rather than by ordinal.
            return new ArrayList<>(Arrays.asList("可使用", "已失效", "已使用"));
        }

        @Override
        protected Fragment getFragment(int position) {
            switch (position) {
                case 0:
                    return BonusTabFragment.newInstance(EBonusType.AVAILABLE);
                case 1:
                    return BonusTabFragment.newInstance(EBonusType.EXPIRED);
                case 2:
                    return BonusTabFragment.newInstance(EBonusType.USED);
                default:
                    // Any position past 2 gets no fragment.
                    return null;
            }
        }
    }
}
