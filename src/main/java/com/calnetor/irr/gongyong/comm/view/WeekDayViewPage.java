/*
 * Shows a swipeable week strip in which each page draws seven days from a List<DateBean>,
 * highlighting the selected day and today and showing a dot on days the blue-point manager reports
 * as having data. The pager owns the selected date, which every page fragment reads when drawing
 * and writes when a day is tapped, after which the listener is told. Each page's presenter builds
 * the neighbouring pages by shifting one week back or forward from the first day of a page's list.
 * Dot data is requested lazily, and loadBluePointData calls back into the fragment, which then
 * redraws.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetor.common.whoseyourdaddy.log.DYLog;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.view.datepicker.DatePickerUtils;
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.contract.IInfiniteFragmentContract;
import com.calnetor.irr.gongyong.comm.fragment.BaseInfiniteFragment;
import com.calnetor.baseapp.presenter.BaseInfiniteFragmentPresenter;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Page data is a list of DateBean; a page draws only when that list holds exactly seven entries.
 */
public class WeekDayViewPage extends InfiniteViewPage<List<DateBean>> {
    /**
     * Taps select nothing while this is null, because onClick requires a listener.
     */
    private IOnSelectChangeListener mListener;
    /**
     * While null, every dot is hidden.
     */
    private IBluePointDataManager mBluePointDataManager;
    /**
     * Selection shared by all pages: setSingleBoxView reads it, and setCurSelectModel and the
     * fragments' onClick write it.
     */
    private DateBean mCurSelectModel;

    public WeekDayViewPage(Context pContext) {
        super(pContext);
        init();
    }

    public WeekDayViewPage(Context context, AttributeSet pAttrs) {
        super(context, pAttrs);
        init();
    }

    private void init(){
        // Starts at the server-time date, so the first highlight follows the server clock rather
        // than the device clock.
        mCurSelectModel = DatePickerUtils.getDataModeByTimestamp(IiaTimeManager.INSTANCE.getServerTimeStamp());
    }

    @Override
    protected WeekDayViewPageFragment createFragment(int pPosition) {
        return new WeekDayViewPageFragment();
    }

    public void setSelectChangeListener(IOnSelectChangeListener listener) {
        this.mListener = listener;
    }

    public void setBluePointDataManager(IBluePointDataManager bluePointDataManager) {
        this.mBluePointDataManager = bluePointDataManager;
    }

    public DateBean getCurSelectModel() {
        return mCurSelectModel;
    }

    public void setCurSelectModel(DateBean pCurSelectModel) {
        this.mCurSelectModel = pCurSelectModel;

        // Passing null stores null and redraws nothing; later draws then show no selection circle.
        if (mCurSelectModel != null) {
            // Page 1 is checked first; when it already holds the date, it is redrawn with its own
            // data through onDataChanged, so the circle moves without paging.
            IInfiniteFragmentContract.IInfiniteFragment<List<DateBean>> fragment = findFragmentByPos(1);
            if (fragment != null && fragment.getInfinitePresenter() != null
                    && checkModelPosition(fragment.getInfinitePresenter().getData(), mCurSelectModel) >= 0) {
                fragment.getInfinitePresenter().onDataChanged(fragment.getInfinitePresenter().getData());
                return;
            }

            fragment = findFragmentByPos(0);
            if (fragment != null && fragment.getInfinitePresenter() != null
                    && checkModelPosition(fragment.getInfinitePresenter().getData(), mCurSelectModel) >= 0) {
                setCurPage(0);
                return;
            }

            fragment = findFragmentByPos(2);
            if (fragment != null && fragment.getInfinitePresenter() != null
                    && checkModelPosition(fragment.getInfinitePresenter().getData(), mCurSelectModel) >= 0) {
                setCurPage(2);
                return;
            }

            // No loaded page holds the date (for example, one picked three weeks away), so the
            // strip is reset with the offset-0 week list built from it.
            reset(DatePickerUtils.getWeekModeListByOffset(mCurSelectModel, 0));
        }
    }

    /**
     * Returns the index of the first entry with the same year, month and day, or -1 for a null or
     * empty list, a null date or no match; for a list starting on the 10th of the same month, the
     * 12th gives 2.
     */
    private int checkModelPosition(List<DateBean> list, DateBean pDateModel) {
        if (list == null || pDateModel == null || list.isEmpty()) {
            return -1;
        }

        int position = 0;
        for (DateBean model : list) {
            if (pDateModel.getYear() == model.getYear()
                    && pDateModel.getMonth() == model.getMonth()
                    && pDateModel.getDay() == model.getDay()) {
                return position;
            }
            position++;
        }
        return -1;
    }

    /**
     * One page of seven day cells; as a CallBackListener it is handed to the blue-point manager so
     * a finished load can trigger a redraw.
     */
    public static class WeekDayViewPageFragment extends BaseInfiniteFragment<List<DateBean>> implements CallBackListener {
        /**
         * Set from the container in onCreateView; each use checks it for null.
         */
        private WeekDayViewPage mWeekDayViewPage;
        /**
         * Set once when the instance is created and never updated, so once more than five minutes
         * have passed since creation, every later onResume recomputes today.
         */
        private final long mLastRefreshTodayTime;
        /**
         * Date that gets the grey today circle when it is not also the selected date.
         */
        private DateBean mTodayModel;

        /**
         * Cells 0 to 6 each have a date text, a month suffix and a dot view, and their index
         * matches the index in the page's list.
         */
        TextView mTvDate0;
        TextView mTvMonth0;
        View mVPoint0;

        TextView mTvDate1;
        TextView mTvMonth1;
        View mVPoint1;

        TextView mTvDate2;
        TextView mTvMonth2;
        View mVPoint2;

        TextView mTvDate3;
        TextView mTvMonth3;
        View mVPoint3;

        TextView mTvDate4;
        TextView mTvMonth4;
        View mVPoint4;

        TextView mTvDate5;
        TextView mTvMonth5;
        View mVPoint5;

        TextView mTvDate6;
        TextView mTvMonth6;
        View mVPoint6;

        /**
         * Click targets for the seven cells, in the same index order.
         */
        LinearLayout mBtn0;
        LinearLayout mBtn1;
        LinearLayout mBtn2;
        LinearLayout mBtn3;
        LinearLayout mBtn4;
        LinearLayout mBtn5;
        LinearLayout mBtn6;

        {
            // An instance initializer runs at construction, before any lifecycle callback.
            mLastRefreshTodayTime = System.currentTimeMillis();
        }

        @Override
        public void onActivityCreated(Bundle pSavedInstanceState) {
            super.onActivityCreated(pSavedInstanceState);
            // Draws whatever the presenter already holds; refreshView returns early when that is
            // null or not seven long.
            if (mInfinitePresenter != null) {
                refreshView(mInfinitePresenter.getData());
            }
        }

        /**
         * Must run before refreshView draws anything, since setSingleBoxView skips a cell whose
         * views are still null; all seven containers share onClick.
         */
        private void initView(View pRootView) {
            mTvDate0 = pRootView.findViewById(R.id.tv_date_0);
            mTvMonth0 = pRootView.findViewById(R.id.tv_month_0);
            mVPoint0 = pRootView.findViewById(R.id.v_point_0);

            mTvDate1 = pRootView.findViewById(R.id.tv_date_1);
            mTvMonth1 = pRootView.findViewById(R.id.tv_month_1);
            mVPoint1 = pRootView.findViewById(R.id.v_point_1);

            mTvDate2 = pRootView.findViewById(R.id.tv_date_2);
            mTvMonth2 = pRootView.findViewById(R.id.tv_month_2);
            mVPoint2 = pRootView.findViewById(R.id.v_point_2);

            mTvDate3 = pRootView.findViewById(R.id.tv_date_3);
            mTvMonth3 = pRootView.findViewById(R.id.tv_month_3);
            mVPoint3 = pRootView.findViewById(R.id.v_point_3);

            mTvDate4 = pRootView.findViewById(R.id.tv_date_4);
            mTvMonth4 = pRootView.findViewById(R.id.tv_month_4);
            mVPoint4 = pRootView.findViewById(R.id.v_point_4);

            mTvDate5 = pRootView.findViewById(R.id.tv_date_5);
            mTvMonth5 = pRootView.findViewById(R.id.tv_month_5);
            mVPoint5 = pRootView.findViewById(R.id.v_point_5);

            mTvDate6 = pRootView.findViewById(R.id.tv_date_6);
            mTvMonth6 = pRootView.findViewById(R.id.tv_month_6);
            mVPoint6 = pRootView.findViewById(R.id.v_point_6);

            mBtn0 = pRootView.findViewById(R.id.ll_btn_0);
            mBtn1 = pRootView.findViewById(R.id.ll_btn_1);
            mBtn2 = pRootView.findViewById(R.id.ll_btn_2);
            mBtn3 = pRootView.findViewById(R.id.ll_btn_3);
            mBtn4 = pRootView.findViewById(R.id.ll_btn_4);
            mBtn5 = pRootView.findViewById(R.id.ll_btn_5);
            mBtn6 = pRootView.findViewById(R.id.ll_btn_6);

            mBtn0.setOnClickListener(this::onClick);
            mBtn1.setOnClickListener(this::onClick);
            mBtn2.setOnClickListener(this::onClick);
            mBtn3.setOnClickListener(this::onClick);
            mBtn4.setOnClickListener(this::onClick);
            mBtn5.setOnClickListener(this::onClick);
            mBtn6.setOnClickListener(this::onClick);
        }

        @Override
        public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
            // The container is cast to the pager; a null container leaves both the pager reference
            // and today null.
            mWeekDayViewPage = (WeekDayViewPage) pContainer;
            if (mWeekDayViewPage != null) {
                // The today marker starts from the server date when the view is created. It is
                // recomputed after the five-minute check in onResume.
                mTodayModel = DatePickerUtils.getDataModeByTimestamp(IiaTimeManager.INSTANCE.getServerTimeStamp());
            }

            View rootView = super.onCreateView(pInflater, pContainer, pSavedInstanceState);
            // Views are bound on the root that the base class returns.
            initView(rootView);

            return rootView;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_calendar_day;
        }

        @Override
        public IInfiniteFragmentContract.IInfiniteFragmentPresenter<List<DateBean>> createInfinitePresenter(Context pContext) {
            // Each page gets its own presenter, which supplies the neighbouring weeks.
            return new WeekDayViewPageFragmentPresenter(pContext, this);
        }

        @Override
        public void onStateSetting() {
        }

        @Override
        public void onResume() {
            super.onResume();
            // 1000 * 60 * 5 is 300000 ms.
            if (System.currentTimeMillis() - mLastRefreshTodayTime > 1000 * 60 * 5) {
                //5分钟刷新一下页面
                if (getInfinitePresenter() != null) {
                    mTodayModel = DatePickerUtils.getDataModeByTimestamp(IiaTimeManager.INSTANCE.getServerTimeStamp());
                    refreshView(getInfinitePresenter().getData());
                }
            }
        }


        public void onClick(View view) {
            // Only acts with the pager, a seven-entry list and a listener present; the container
            // is matched by identity to its index, then the shared selection is set, the listener
            // is told and this page is redrawn.
            List<DateBean> list = getInfinitePresenter().getData();
            if (mWeekDayViewPage != null && list != null && list.size() == 7 && mWeekDayViewPage.mListener != null) {
                int index = -1;
                if (view == mBtn0) {
                    index = 0;
                } else if (view == mBtn1) {
                    index = 1;
                } else if (view == mBtn2) {
                    index = 2;
                } else if (view == mBtn3) {
                    index = 3;
                } else if (view == mBtn4) {
                    index = 4;
                } else if (view == mBtn5) {
                    index = 5;
                } else if (view == mBtn6) {
                    index = 6;
                }

                mWeekDayViewPage.mCurSelectModel = list.get(index);
                mWeekDayViewPage.mListener.onWeekDaySelectChanged(mWeekDayViewPage.mCurSelectModel);
                refreshView(list);
            }
            // Both tracking hooks run on every click, whether or not a selection was made.
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public void refreshView(List<DateBean> list) {
            // Logs the whole list at error level on every redraw.
            DYLog.INSTANCE.e(list == null ? "null" : list.toString());

            if (list == null || list.size() != 7) {
                return;
            }

            // Seeding with the first day's month hides cell 0's suffix, and each call hands its
            // month to the next, so only the first cell of a new month shows it; for 29, 30, 31,
            // 1, 2, 3, 4, only the cell for the 1st does.
            int lastMonth = list.get(0).getMonth();
            lastMonth = setSingleBoxView(list.get(0), mTvDate0, mTvMonth0, mVPoint0, lastMonth);
            lastMonth = setSingleBoxView(list.get(1), mTvDate1, mTvMonth1, mVPoint1, lastMonth);
            lastMonth = setSingleBoxView(list.get(2), mTvDate2, mTvMonth2, mVPoint2, lastMonth);
            lastMonth = setSingleBoxView(list.get(3), mTvDate3, mTvMonth3, mVPoint3, lastMonth);
            lastMonth = setSingleBoxView(list.get(4), mTvDate4, mTvMonth4, mVPoint4, lastMonth);
            lastMonth = setSingleBoxView(list.get(5), mTvDate5, mTvMonth5, mVPoint5, lastMonth);
            setSingleBoxView(list.get(6), mTvDate6, mTvMonth6, mVPoint6, lastMonth);
        }

        /**
         * Resets the cell's colour and background, then applies the selected circle, else the
         * today circle, else none, then sets the dot; returns this cell's month, or -1 when the
         * cell is skipped, in which case the next cell shows its suffix.
         */
        private int setSingleBoxView(DateBean pDateModel, TextView tvDate, TextView tvMonth,
                                     View viewPoint, int lastMonth) {
            if (pDateModel == null || tvDate == null || tvMonth == null || viewPoint == null) {
                return -1;
            }
            // Colour and drawable lookups use the fragment's context, so drawing is skipped while
            // the fragment is not added.
            if (!isAdded()) {
                return -1;
            }

            // Cells are redrawn in place, so the defaults are restored before the state-specific
            // styling is applied.
            tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.color_H13));
            tvDate.setBackground(null);

            tvDate.setText(pDateModel.getDayStr());
            if (pDateModel.getMonth() != lastMonth) {
                tvMonth.setVisibility(View.VISIBLE);
                // The month follows a slash after the day number.
                tvMonth.setText("/" + GlobalUtil.dateAddZero(pDateModel.getMonth()));
            } else {
                tvMonth.setVisibility(View.GONE);
            }

            // Selection wins over today: if both are the same date, only the selected style
            // appears.
            if (mWeekDayViewPage == null || mWeekDayViewPage.mCurSelectModel == null) {
                tvDate.setBackground(null);

            } else if (mWeekDayViewPage.mCurSelectModel.getYear() == pDateModel.getYear() &&
                    mWeekDayViewPage.mCurSelectModel.getMonth() == pDateModel.getMonth() &&
                    mWeekDayViewPage.mCurSelectModel.getDay() == pDateModel.getDay()) {
                tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.color_W1));
                tvDate.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gongyong_oval_solid_b13_size_23));

            } else {
                if (mTodayModel == null) {
                    //do nothing
                } else if (mTodayModel.getYear() == pDateModel.getYear() &&
                        mTodayModel.getMonth() == pDateModel.getMonth() &&
                        mTodayModel.getDay() == pDateModel.getDay()) {
                    tvDate.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gongyong_oval_solid_h2_size_23));
                } else {
                    tvDate.setBackground(null);
                }
            }

            // Without a manager, the dot is hidden.
            if (mWeekDayViewPage == null || mWeekDayViewPage.mBluePointDataManager == null) {
                viewPoint.setVisibility(View.INVISIBLE);

            } else if (!mWeekDayViewPage.mBluePointDataManager.checkBluePointLoaded(pDateModel)) {
                // In this branch the dot's visibility is left untouched, so it keeps its earlier
                // state until the load's callback redraws the page.
                if (getPosition() == 1) {
                    //只有当前页面才需要加载数据
                    mWeekDayViewPage.mBluePointDataManager.loadBluePointData(pDateModel, this);
                }

            } else if (mWeekDayViewPage.mBluePointDataManager.checkDateModelHasBluePoint(pDateModel)) {
                //Ret为True，则表示该日期下有数据
                viewPoint.setVisibility(View.VISIBLE);
            } else {
                viewPoint.setVisibility(View.INVISIBLE);
            }

            // The returned month is compared by the next cell to decide whether it shows a suffix.
            return pDateModel.getMonth();
        }

        @Override
        public void callbackMethod(Object pObj) {
            // Any non-null result redraws the whole page from the presenter's current data; null
            // is ignored.
            if (pObj != null && getInfinitePresenter() != null) {
                refreshView(getInfinitePresenter().getData());
            }
        }
    }

    /**
     * Builds the weeks beside a page from that page's own list.
     */
    private static class WeekDayViewPageFragmentPresenter extends BaseInfiniteFragmentPresenter<List<DateBean>> {
        WeekDayViewPageFragmentPresenter(Context pContext, IInfiniteFragmentContract.IInfiniteFragment<List<DateBean>> pView) {
            super(pContext, pView);
        }

        @Override
        public List<DateBean> createNewPreviousData(List<DateBean> pPreviousData) {
            // A null or empty list gives no page.
            if (pPreviousData == null || pPreviousData.isEmpty()) {
                return null;
            }

            // Offset 0 maps to getWeekModeListByOffset with -1, the week before the one holding
            // the first entry.
            return createModelList(pPreviousData.get(0), 0);
        }

        @Override
        public List<DateBean> createNewNextData(List<DateBean> pPreviousData) {
            if (pPreviousData == null || pPreviousData.isEmpty()) {
                return null;
            }

            // Offset 2 maps to +1, the week after the one holding the first entry.
            return createModelList(pPreviousData.get(0), 2);
        }

        @Override
        public void onDataChanged(List<DateBean> list) {
            ((WeekDayViewPageFragment) mView).refreshView(list);
        }

        // pOffset: 0 = previous week, 1 = current week, 2 = next week
        private List<DateBean> createModelList(DateBean pDateModel, int pOffset) {
            // A null date or an offset outside 0 to 2 gives null.
            if (pDateModel != null) {
                if (pOffset == 0) {
                    return DatePickerUtils.getWeekModeListByOffset(pDateModel, -1);
                } else if (pOffset == 1) {
                    return DatePickerUtils.getWeekModeListByOffset(pDateModel, 0);
                } else if (pOffset == 2) {
                    return DatePickerUtils.getWeekModeListByOffset(pDateModel, 1);
                }
            }
            return null;
        }
    }

    /**
     * Called after the tapped date is stored as the selection and before the page is redrawn.
     */
    public interface IOnSelectChangeListener {
        void onWeekDaySelectChanged(DateBean pDateModel);
    }

    /**
     * Loaded status decides whether a load is requested, and once loaded, the has-point check
     * decides whether the dot shows; the fragment itself is passed as the load callback.
     */
    public interface IBluePointDataManager {
        void loadBluePointData(DateBean pDateModel, CallBackListener pCallBackListener);

        boolean checkDateModelHasBluePoint(DateBean pDateModel);

        boolean checkBluePointLoaded(DateBean pDateModel);
    }
}
