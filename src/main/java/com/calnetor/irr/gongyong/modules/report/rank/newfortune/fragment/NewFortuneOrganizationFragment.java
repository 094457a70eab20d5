/*
 * Shows the organization ranking as a RecyclerView list under a year drop-down filter, acting as
 * the view that NewFortuneOrganizationPresenter drives. onCreateView looks up the filter row, its
 * label and the list. onActivityCreated then wraps the list, creates the presenter once and
 * attaches the drop-down handler. Each onResume asks the presenter to reload, and onDestroy asks
 * it to clear. A tap on the filter row goes to the listener the presenter registered, and a year
 * picked in the popup is passed back to the presenter as text.
 */
package com.calnetor.irr.gongyong.modules.report.rank.newfortune.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseNetStateFragment;
import com.calnetor.baseapp.view.e.EDrop;
import com.calnetor.irr.gongyong.comm.view.DropTextView;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.baseapp.view.inter.IDropView;
import com.calnetor.irr.gongyong.modules.report.common.BaseCellBean;
import com.calnetor.irr.gongyong.modules.report.common.RadioStringBean;
import com.calnetor.irr.gongyong.modules.report.common.RadioStringListPopupWindow;
import com.calnetor.irr.gongyong.modules.report.main.ResReportRecyclerView;

import java.util.List;

public class NewFortuneOrganizationFragment extends BaseNetStateFragment implements IContract.IOrganizationView {

    /**
     * Assigned in onCreateView from the inflated layout; null before that runs.
     */
    RelativeLayout mLlFilter0;
    TextView mTxtFilter0;
    RecyclerView mRvList;

    private NewFortuneOrganizationPresenter mPresenter;
    private ResReportRecyclerView mList;
    private RadioStringListPopupWindow mTimePopupWindow;
    private DropTextView mTimeFilter;
    /**
     * Set by the presenter through setTimeDropChangeListener; while null a tap only runs dropDown.
     */
    private IDropView.IDropChangedListener mTimeListener;

    public static NewFortuneOrganizationFragment newInstance() {
        return new NewFortuneOrganizationFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Runs on every resume, the first included, so the list is fetched again each time the
            // screen comes back.
            mPresenter.getList();
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.clear();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mLlFilter0 = rootView.findViewById(R.id.ll_filter_0);
        mRvList = rootView.findViewById(R.id.rv_list);
        mTxtFilter0 = rootView.findViewById(R.id.txt_filter_0);
        return rootView;
    }

    private void init() {
        // The list wrapper is rebuilt only when the view was recreated; the second guard keeps a
        // repeated onActivityCreated from replacing the existing presenter.
        if (mList == null || mList.getRecyclerView() != mRvList) {
            mList = new ResReportRecyclerView(mRvList);
            mList.getRecyclerView().setLayoutManager(
                    new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mList.getRecyclerView().setNestedScrollingEnabled(false);
        }
        if (mPresenter == null) {
            mPresenter = new NewFortuneOrganizationPresenter(this, bindToLifecycle());
        }
    }

    private void initEvent() {
        // Rebuilds the drop-down wrapper when none exists yet or when the filter row has no click
        // listener, as with a freshly inflated row after the view is recreated.
        if (mTimeFilter == null || !mLlFilter0.hasOnClickListeners()) {
            mTimeFilter = new DropTextView(getContext(), mLlFilter0);
            mTimeFilter.setDropChangedListener(new IDropView.IDropChangedListener() {
                @Override
                public void onDropChanged(View view, EDrop dropState) {
                    // The filter view's own dropDown call runs before the presenter's listener is
                    // told about the tap.
                    mTimeFilter.dropDown();
                    if (mTimeListener != null) {
                        mTimeListener.onDropChanged(view, dropState);
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_fortune_organization;
    }

    @Override
    public void showTimePopup(List<String> mList) {
        // The popup and its items are created only on the first call; later calls keep that first
        // list and ignore the one passed in.
        if (mTimePopupWindow == null) {
            mTimePopupWindow = new RadioStringListPopupWindow(getContext());
            mTimePopupWindow.setOnCheckChangedListener(new OnItemClickListener<RadioStringBean>() {
                @Override
                public void onItemClicked(View view, RadioStringBean data, int position) {
                    // Only hands the chosen text to the presenter; nothing is reloaded here.
                    mPresenter.setYear(data.getRadioText());
                }
            });
            mTimePopupWindow.setList(mList);
        }
        if (!mTimePopupWindow.isShowing()) {
            // Does not reopen a popup that is already showing; the offset puts it 4 pixels below
            // the filter row.
            mTimePopupWindow.showAsDropDown(mLlFilter0, 0, 4);
        }
    }

    @Override
    public void setTimeDropChangeListener(IDropView.IDropChangedListener listener) {
        mTimeListener = listener;
    }

    @Override
    public void showList(List<BaseCellBean> dataList) {
        // Makes the list visible again before the items are handed to the adapter wrapper.
        onNormal();
        mList.setList(dataList);
    }

    @Override
    public void setTimeFilterView(String params) {
        if (mTimePopupWindow != null) {
            // Before the popup exists only the label is updated, and the checked item catches up
            // on a later call. For example "2020" is shown as "2020年".
            mTimePopupWindow.setCheckedByValue(params);
        }
        mTxtFilter0.setText(String.format("%s年", params));
    }

    @Override
    public void showErrorToast() {
    }

    @Override
    public void showEmptyView() {
        onNoDataFail();
    }

    @Override
    public void showLoadingView() {
        if (mRvList != null) {
            // The list is hidden while loading shows and stays hidden until onNormal.
            mRvList.setVisibility(View.GONE);
        }
        showNetStateViewLoading();
    }

    @Override
    public void hideLoadingView() {
        hideNetStateViewLoading();
    }

    @Override
    public void onNormal() {
        super.onNormal();
        if (mRvList != null) {
            mRvList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNetFail(Throwable e) {
        super.onNetFail(e);
        if (mRvList != null) {
            mRvList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNoDataFail() {
        super.onNoDataFail();
        if (mRvList != null) {
            mRvList.setVisibility(View.GONE);
        }
    }

}
