/*
 * One order-list tab, filtered by an OrderStateEnum passed in the arguments by its name and
 * defaulting to PENDING. When the view is created, it builds a recycler wrapper and a Presenter,
 * links them both ways, and turns on refresh and load-more. The presenter restarts each time the
 * fragment becomes visible and is destroyed with the fragment. A cancel request from the list
 * opens a confirmation dialog, and only a confirmed cancel passes the order id to the presenter.
 */
package com.calnetor.irr.my.pay.order;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.iia.module_common.base.BaseFragment;
import com.calnetor.irr.my.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Objects;

@PageTracking(moduleId = 13, pageId = 3, pageName = "付费内容:我的订单页面")
public class OrderListFragment extends BaseFragment {
    private static final String ORDER_STATE_PARAM = "order_state_param";
    private OrderStateEnum mStateEnum = OrderStateEnum.PENDING;
    private Presenter mPresenter;

    public static OrderListFragment newInstance(OrderStateEnum stateEnum) {
        Bundle bundle = new Bundle();
        // Stored by constant name so that valueOf in onCreate maps it back to the enum.
        bundle.putString(ORDER_STATE_PARAM, stateEnum.name());
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String string = bundle.getString(ORDER_STATE_PARAM);
            if (string != null) {
                // valueOf throws IllegalArgumentException for a name that matches no constant.
                mStateEnum = OrderStateEnum.valueOf(string);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The presenter exists only after onViewCreated, so it may still be null here.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onViewCreated(View rootView) {
        ButterKnife.bind(this, rootView);
        init();
    }

    @Override
    protected void onVisible(boolean visible) {
        // Each time the fragment becomes visible, the load starts again; before the view is
        // created, nothing happens.
        if (mPresenter != null && visible) {
            mPresenter.start();
        }
        super.onVisible(visible);
    }

    private void init() {
        // requireNonNull throws if the fragment is not attached to a context.
        RvWrapper rvWrapper = new RvWrapper(Objects.requireNonNull(getContext()), mRootView);
        mPresenter = new Presenter(getContext(), rvWrapper, mStateEnum, bindToLifecycle());
        rvWrapper.setPresenter(mPresenter);
        rvWrapper.setCanRefresh(true);
        rvWrapper.setMoreEnable(true);
        rvWrapper.setListener(orderId -> {
            AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                    .setTitle(R.string.my_dialog_sure_to_cancel)
                    .setMessage(R.string.my_dialog_cancel_description)
                    .setCancelable(false)
                    .setPositiveButton(R.string.my_dialog_ok, (dialog, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog, which);
                        mPresenter.onCancel(orderId);
                    })
                    .setNegativeButton(R.string.my_dialog_cancel, (dialog, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog, which);
                        dialog.dismiss();
                    })
                    .create();
            alertDialog.show();
            VdsAgent.showDialog((Dialog) alertDialog);
        });
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.my_merge_recycler_and_pay_status_view;
    }
}
