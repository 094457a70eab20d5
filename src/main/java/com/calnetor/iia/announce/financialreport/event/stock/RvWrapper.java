/*
 * Drives the horizontally scrolling event-stock table and five controls above it: a self-stock
 * toggle, a release multi-check filter, a performance multi-check filter, an industry filter shown
 * in a dialog fragment, and a time popup. Every control reads and writes its state through the
 * presenter passed to setPresenter. The multi-check filters ask the presenter to refresh after a
 * change, while the industry and time choices go to its setters. Each row is a CellHolder built
 * from the item layout. The listeners use the presenter without a null check, so setPresenter has
 * to run before any user interaction.
 */
package com.calnetor.iia.announce.financialreport.event.stock;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.financialreport.event.stock.industyfilter.IndustyFilterFragment;
import com.calnetor.iia.module_common.base.wrapper.BaseHorizontalScrollRecyclerWrapper;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxPopupWindow;
import com.calnetor.iia.module_common.view.filter.FilterTextWrapper;
import com.calnetor.iia.module_common.view.filter.multicheckfilter.MultiCheckFilterWrapper;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

class RvWrapper extends BaseHorizontalScrollRecyclerWrapper<CellBean> implements IContract.IView {
    /**
     * This is the same object as the base presenter, cast in setPresenter; every filter callback
     * and the self-stock toggle read from it.
     */
    private IContract.IPresenter mWrapperPresenter;
    private FragmentManager mFragmentManager;
    /**
     * Built on the first open of the time filter and reused afterwards, so its listeners are
     * attached only once.
     */
    private CheckBoxPopupWindow mTimeFilterPopupWindow;
    private TextView mIsSelfStock;
    private MultiCheckFilterWrapper mReleaseFilter;
    private MultiCheckFilterWrapper mYeJiFilter;
    private FilterTextWrapper mFenBuFilter;
    private FilterTextWrapper mTimeFilter;

    RvWrapper(Context context, View view, FragmentManager fragmentManager, EThemeColor type) {
        super(context, view, type);
        this.mFragmentManager = fragmentManager;
        mIsSelfStock = view.findViewById(R.id.tv_selfstock);
        mIsSelfStock.setOnClickListener(click -> {
            // Logged-out users are sent to the mobile input route instead, and the flag and check
            // icon stay unchanged.
            if (!User.INSTANCE.isLogin()) {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation();
            } else {
                boolean isSelfSk = !mWrapperPresenter.isSelfStock();
                mWrapperPresenter.setIsSelfStock(isSelfSk);
                Drawable drawableRight = ContextCompat.getDrawable(this.getContext(), isSelfSk ? R.drawable.home_ic_checked : R.drawable.home_ic_unchecked);
                if (drawableRight != null) {
                    // setCompoundDrawables uses the drawable's existing bounds, so they are set to
                    // its minimum size first, otherwise the icon would have no size.
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                    mIsSelfStock.setCompoundDrawables(drawableRight, null, null, null);
                }
            }
            ViewClickHookAop.trackViewOnClick(click);
            SensorsDataAutoTrackHelper.trackViewOnClick(click);
        });

        // The filter gets the same presenter list both as its display data and as its reset data.
        mReleaseFilter = new MultiCheckFilterWrapper(context, view.findViewById(R.id.rl_filter_0)).setFilterData(new MultiCheckFilterWrapper.IMultiCheckFilterData() {
            @Override
            public List<CheckBoxBean> getDataList() {
                return mWrapperPresenter.getReleaseFilterData();
            }

            @Override
            public List<CheckBoxBean> getResetList() {
                return mWrapperPresenter.getReleaseFilterData();
            }

            @Override
            public void doRefresh() {
                mWrapperPresenter.onRefresh();
            }
        });

        mTimeFilter = new FilterTextWrapper(context, view.findViewById(R.id.rl_filter_3));
        mTimeFilter.setListener((isOpen) -> {
            if (mTimeFilterPopupWindow == null) {
                mTimeFilterPopupWindow = new CheckBoxPopupWindow(getContext());
                // Any dismissal, including one from an item click, clears the filter's open state
                // and rewrites its label from the checked time item.
                mTimeFilterPopupWindow.setOnDismissListener(() -> {
                    mTimeFilter.setOpen(false);
                    onTimeResponse();
                });
                mTimeFilterPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
                    mTimeFilterPopupWindow.dismiss();
                    mWrapperPresenter.setTimeFilterPostion(position);
                    ViewClickHookAop.trackListView(parent, view1, position);
                    SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
                });
            }
            // The list is copied into a new ArrayList on every open, so the popup holds its own
            // list object rather than the presenter's.
            mTimeFilterPopupWindow.setList(new ArrayList<>(mWrapperPresenter.getTimeFilterData()));
            // The x offset is minus the filter's own x within its parent, so the popup's left edge
            // lines up with the parent's left edge rather than with the filter.
            mTimeFilterPopupWindow.showAsDropDown(mTimeFilter.getRootView(), -(int) mTimeFilter.getRootView().getX(), 0, Gravity.BOTTOM);
        });

        mYeJiFilter = new MultiCheckFilterWrapper(context, view.findViewById(R.id.rl_filter_1)) {
            @Override
            protected String getFilterStrByCheckBox(List<CheckBoxBean> items) {
                String str = super.getFilterStrByCheckBox(items);
                return TextUtils.isEmpty(str) ? "业绩表现" : str;
            }
        }.setFilterData(new MultiCheckFilterWrapper.IMultiCheckFilterData() {
            @Override
            public List<CheckBoxBean> getDataList() {
                return mWrapperPresenter.getYeJiFilterData();
            }

            @Override
            public List<CheckBoxBean> getResetList() {
                return mWrapperPresenter.getYeJiFilterData();
            }

            @Override
            public void doRefresh() {
                mWrapperPresenter.onRefresh();
            }
        });

        mFenBuFilter = new FilterTextWrapper(context, view.findViewById(R.id.rl_filter_2));
        mFenBuFilter.setListener(isOpen -> {
            // Closing the filter does nothing here. Each open creates a fresh dialog fragment,
            // seeded with the presenter's current industry selection.
            if (isOpen) {
                IndustyFilterFragment filterFragment = new IndustyFilterFragment();
                filterFragment.setFilterCallBack(new IndustyFilterFragment.IFilterCallBack() {
                    @Override
                    public void onOkClicked(List<String> objects) {
                        // The label shows at most two names. An empty list restores the default
                        // label, one name shows that name, and [A, B, C] shows "A,B". The full
                        // list still goes to the presenter.
                        if (objects.size() <= 0) {
                            mFenBuFilter.setText("行业分布");
                        } else if (objects.size() == 1) {
                            mFenBuFilter.setText(objects.get(0));
                        } else {
                            mFenBuFilter.setText(objects.get(0) + "," + objects.get(1));
                        }
                        mWrapperPresenter.setIndustryFilterdata(objects);
                    }

                    @Override
                    public void onDismiss() {
                        mFenBuFilter.setOpen(false);
                    }
                });
                filterFragment.setSelectData(mWrapperPresenter.getIndustryFilterdata());
                filterFragment.show(mFragmentManager, "IndustyFilterFragment");
            }
        });
        mFenBuFilter.setText("行业分布");
    }

    @Override
    public void setPresenter(IPageContract.IPagePresenter<CellBean> presenter) {
        super.setPresenter(presenter);
        // The cast throws if the presenter does not implement IContract.IPresenter. A null
        // presenter is stored, and the filter labels are left untouched.
        mWrapperPresenter = (IContract.IPresenter) presenter;
        if (mWrapperPresenter != null) {
            mReleaseFilter.refreshText();
            mYeJiFilter.refreshText();
        }
    }

    @Override
    public void onTimeResponse() {
        mTimeFilter.setText(getTimeFilterStr());
    }

    private String getTimeFilterStr() {
        // Returns the title of the first checked item. With a null list or no checked item, the
        // no-data string is used.
        if (mWrapperPresenter.getTimeFilterData() != null) {
            for (CheckBoxBean bean : mWrapperPresenter.getTimeFilterData()) {
                if (bean.isChecked()) {
                    return bean.getTitle();
                }
            }
        }
        return mContext.getString(R.string.no_data);
    }

    @Override
    protected BaseHolder<CellBean> createScrollitemHolder(Context context, View itemView, int type, RecyclerView.ViewHolder holder) {
        // Every view type gets a CellHolder, and the type and ViewHolder arguments are not used.
        return new CellHolder(context, itemView);
    }

    @Override
    protected View createItemView(Context context, ViewGroup viewGroup, int position) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself, while the
        // parent still supplies its layout params.
        return LayoutInflater.from(context).inflate(R.layout.announce_event_finance_stock_item, viewGroup, false);
    }
}
