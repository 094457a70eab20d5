/*
 * Order-list screen reached through the "/wallet/orderlist" route. With no logged-in user, it
 * navigates to the "/rrpmy/mobile/input" route and finishes. Otherwise it reads the tab index from
 * the intent, builds a tab wrapper whose first three positions are order-list fragments for all,
 * pending and paid orders, and selects the tab. It also makes a floating view open an order-note
 * page through ARouter.
 */
package com.calnetor.irr.my.pay.order;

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

@Route(path = "/wallet/orderlist")
public class OrderListActivity extends BaseTitleActivity {
    /**
     * The same extra key is used by the generated injector and read in init.
     */
    public static final String TAB = "tab";
    private TabWrapper mWrapper;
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
        // finish() does not return from this method, so init returns once the login screen is
        // opened.
        if (!User.INSTANCE.isLogin()) {
            ARouter.getInstance().build("/rrpmy/mobile/input").navigation();
            finish();
            return;
        }
        // Read straight from the intent with a default of 0, which replaces any value already in
        // the field.
        mTab = getIntent().getIntExtra(TAB, 0);
        // The wrapper is built only once per activity instance.
        if (mWrapper == null) {
            mWrapper = new TabWrapper(this, getSupportFragmentManager(), getRootView());
        }
        mWrapper.getViewPager().setCurrentItem(mTab);
        RxJavaUtils.viewClick(findViewById(R.id.v_floating), v -> {
            VdsAgent.lambdaOnClick(v);
            ARouter.getInstance()
                    .build(Uri.parse("https://m.example/order/note?needShare=1"))
                    .navigation();
        });

    }

    static class TabWrapper extends BaseTabWrapper {
        TabWrapper(Context context, FragmentManager fragmentManager, View contentView) {
            super(context, fragmentManager, contentView);
            DYTabLayout tabLayout = getDYTabLayout();
            if(tabLayout != null) {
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
            // Titles come from the array resource, but getFragment maps only positions 0 to 2 and
            // returns null for any other position.
            return Arrays.asList(mContext.getResources().getStringArray(R.array.my_pay_list_tab));
        }

        @Override
        protected Fragment getFragment(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = OrderListFragment.newInstance(OrderStateEnum.ALL);
                    break;
                case 1:
                    fragment = OrderListFragment.newInstance(OrderStateEnum.PENDING);
                    break;
                case 2:
                    fragment = OrderListFragment.newInstance(OrderStateEnum.PAYED);
                    break;
            }
            return fragment;
        }
    }
}
