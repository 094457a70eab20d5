/*
 * Order-list screen that shows three tabs, each an OrderListFragment filtered by OrderStateEnum
 * (all, pending, paid). A user who is not logged in is sent to the mobile-input route, and the
 * activity finishes before any tab is built. Otherwise the starting tab comes from the "tab"
 * intent extra, the TabWrapper sets up the pager, and a floating view opens an order-note web page
 * through ARouter.
 */
package com.calnetor.irr.my.order;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.iia.module_common.base.BaseTabWrapper;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.my.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Arrays;
import java.util.List;

@Route(path = "/rrpmy/wallet/orderlist")
public class OrderListActivity extends BaseTitleActivity {
    private TabWrapper mWrapper;

    public static final String TAB = "tab";

    /**
     * Filled by ARouter injection when available, but init also reads the same extra directly from
     * the intent, so both paths give the same value; 0 selects the first tab.
     */
    @Autowired(name = TAB)
    int mTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.my_pay_order_list_activity;
    }

    private void init() {
        if (!User.INSTANCE.isLogin()) {
            ARouter.getInstance().build("/rrpmy/mobile/input").navigation();
            finish();
            return;
        }

        // A missing extra falls back to 0, the "all orders" tab.
        mTab = getIntent().getIntExtra(TAB, 0);

        // The wrapper is built only once, so a second call to init reuses the existing tabs and
        // fragments.
        if (mWrapper == null) {
            mWrapper = new TabWrapper(this, getSupportFragmentManager(), getRootView());
        }

        // The index must be one that getFragment handles (0 to 2); for example, tab=2 opens the
        // paid-orders page.
        mWrapper.getViewPager().setCurrentItem(mTab);

        RxJavaUtils.viewClick(findViewById(R.id.v_floating), v -> {
            VdsAgent.lambdaOnClick(v);
            ARouter.getInstance()
                    .build(Uri.parse("https://m.vendor.example/order/note?needShare=1"))
                    .navigation();
        });

    }

    /**
     * Supplies titles and fragments to the base tab wrapper; the order of the title array must
     * match the positions in getFragment.
     */
    static class TabWrapper extends BaseTabWrapper {

        TabWrapper(Context context, FragmentManager fm, View parent) {
            super(context, fm, parent);
            DYTabLayout tabLayout = getDYTabLayout();
            if (tabLayout != null) {
                // The selection callbacks are empty, so switching tabs does nothing beyond what
                // the base wrapper does.
                tabLayout.setOnTabSelectedListener(new DYTabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(int position) {
                    }

                    @Override
                    public void onTabUnselected(int position) {
                    }
                });
            }
        }

        @Override
        protected List<String> getTitleList() {
            String[] titles = mContext.getResources().getStringArray(R.array.my_pay_list_tab);
            return Arrays.asList(titles);
        }

        @Override
        protected Fragment getFragment(int position) {
            switch (position) {
                case 0:
                    return OrderListFragment.newInstance(OrderStateEnum.ALL);
                case 1:
                    return OrderListFragment.newInstance(OrderStateEnum.PENDING);
                case 2:
                    return OrderListFragment.newInstance(OrderStateEnum.PAYED);
                // Any position past 2 has no fragment, so the title array should not have more
                // than three entries.
                default:
                    return null;
            }
        }
    }
}
