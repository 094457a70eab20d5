/*
 * One page of the order list, filtered by the OrderStateEnum passed in its arguments. After the
 * view exists, init builds an RvWrapper and a Presenter that refer to each other. The presenter
 * loads data each time the page becomes visible and is torn down in onDestroy. A cancel tap on a
 * row opens a confirmation dialog, and only the positive button forwards the uuid to the
 * presenter.
 */
package com.calnetor.irr.my.order;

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

    private Presenter mPresenter;

    private static final String ORDER_STATE_PARAM = "order_state_param";
    /**
     * Used only when the arguments carry no state name.
     */
    private OrderStateEnum mStateEnum = OrderStateEnum.PENDING;

    public static OrderListFragment newInstance(OrderStateEnum stateEnum) {
        Bundle bundle = new Bundle();
        // The enum is stored by name() and turned back into the enum with valueOf in onCreate; a
        // name that is not a constant would make valueOf throw IllegalArgumentException.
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
            String param = bundle.getString(ORDER_STATE_PARAM);
            if (param != null) {
                mStateEnum = OrderStateEnum.valueOf(param);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Lets the presenter unregister from the event bus; it is null only if the view was never
        // created.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onViewCreated(View view) {
        ButterKnife.bind(this, view);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.my_merge_recycler_and_pay_status_view;
    }

    @Override
    protected void onVisible(boolean visible) {
        // Requests the current page each time the fragment becomes visible, so switching back to a
        // tab reloads it; before init runs, mPresenter is null and nothing is requested.
        if (mPresenter != null && visible) {
            mPresenter.start();
        }

        super.onVisible(visible);
    }

    private void init() {
        // Throws if the fragment is not attached to a context at this point.
        RvWrapper wrapper = new RvWrapper(Objects.requireNonNull(getContext()), mRootView);
        // bindToLifecycle ties the presenter's requests to this fragment's lifecycle.
        mPresenter = new Presenter(getContext(), wrapper, mStateEnum, bindToLifecycle());
        wrapper.setPresenter(mPresenter);
        wrapper.setCanRefresh(true);
        wrapper.setMoreEnable(true);

        // The dialog cannot be dismissed by tapping outside or pressing back, so the user must
        // choose either confirm, which calls onCancel with the row's uuid, or dismiss.
        wrapper.setListener(uuid -> {
            AlertDialog dialog = new AlertDialog.Builder(getContext())
                    .setTitle(R.string.my_dialog_sure_to_cancel)
                    .setMessage(R.string.my_dialog_cancel_description)
                    .setCancelable(false)
                    .setPositiveButton(R.string.my_dialog_ok, (dialogInterface, i) -> {
                        VdsAgent.lambdaOnDialogClick(dialogInterface, i);
                        mPresenter.onCancel(uuid);
                    })
                    .setNegativeButton(R.string.my_dialog_cancel, (dialogInterface, i) -> {
                        VdsAgent.lambdaOnDialogClick(dialogInterface, i);
                        dialogInterface.dismiss();
                    }).create();
            dialog.show();
            VdsAgent.showDialog((Dialog) dialog);
        });
    }
}
