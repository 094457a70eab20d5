/*
 * Lists an author's posts inside the profile page's single tab and lets the owner delete them.
 * newInstance stores the author and ownership in the arguments, and onCreate reads them back.
 * onViewCreated then builds the list wrapper and the Presenter and wires the delete confirmation.
 * The presenter starts on the first visible pass. The host activity pushes the like count in
 * through setFollowCount, and onRefresh asks the host to reload.
 */
package com.calnetor.irr.home.homev2.person.dynamic;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.iia.module_common.base.BaseFragment;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.homev2.main.MainRvWrapper;
import com.calnetor.irr.home.homev2.person.IHost;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@PageTracking(moduleId = 3L, pageId = 3L, pageName = "个人专栏页-动态")
public class FeedDynamicFragment extends BaseFragment implements IContract.IView {

    private String mRoboAuthor;
    private boolean mIsMine;
    private Presenter mPresenter;
    private TextView mTvLikeCount;
    /**
     * The hosting activity is cast to IHost in onViewCreated; a host that does not implement it
     * throws ClassCastException there.
     */
    private IHost mHost;

    public static FeedDynamicFragment newInstance(String roboAuthor, boolean isMine) {
        Bundle bundle = new Bundle();
        bundle.putString("author", roboAuthor);
        // Passed as arguments so that the values are restored if the fragment is recreated.
        bundle.putBoolean("isMine", isMine);
        FeedDynamicFragment holder = new FeedDynamicFragment();
        holder.setArguments(bundle);
        return holder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, the author stays null and mIsMine stays false.
        if (bundle != null) {
            mRoboAuthor = bundle.getString("author");
            mIsMine = bundle.getBoolean("isMine");
        }
    }

    @Override
    protected void onViewCreated(View rootView) {
        mHost = (IHost) getContext();
        mTvLikeCount = rootView.findViewById(R.id.tv_like_count);
        MainRvWrapper wrapper = new MainRvWrapper(requireContext(), rootView, mIsMine);
        // The assignment is kept in mPresenter so that the delete dialog and onVisible can reach
        // it later.
        wrapper.setPresenter(mPresenter = new Presenter(requireContext(), wrapper, this, mRoboAuthor, bindToLifecycle()));
        // Each card the wrapper emits for deletion opens a confirmation dialog; only the positive
        // button deletes, and cancel just dismisses.
        wrapper.deleteCard()
                .subscribe(item -> new AlertDialog.Builder(getContext(), R.style.Irr_Theme_Dialog_Alert)
                        .setMessage("是否确认删除该动态？")
                        .setPositiveButton("删除", (dialog, which) -> {
                            mPresenter.deleteItem(item);
                            ViewClickHookAop.trackDialog(dialog, which);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        })
                        .setNegativeButton("取消", null)
                        .show());
    }

    @Override
    protected void onVisible(boolean visible) {
        super.onVisible(visible);
        // Loading starts once, on the first visible pass; the null check covers visibility
        // reported before onViewCreated has built the presenter.
        if (isFirstVisible() && visible) {
            if (mPresenter != null) {
                mPresenter.start();
            }
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.home_fragment_feed_dynamic;
    }

    /**
     * Receives the thumb-up count from the host; 12 shows as "动态获得12次赞"; needs the view created
     * first so that mTvLikeCount is bound.
     */
    public void setFollowCount(int followCount) {
        mTvLikeCount.setText(String.format("动态获得%s次赞", followCount));
    }

    @Override
    public void onRefresh() {
        // The host re-requests the profile and the counts, and the counts result calls
        // setFollowCount again.
        if (null != mHost) {
            mHost.notifyRefresh();
        }
    }
}
