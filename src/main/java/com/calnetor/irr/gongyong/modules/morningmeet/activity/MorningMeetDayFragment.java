/*
 * Shows one seven-day strip of a week calendar: the previous, current or next week around the date
 * held by the shared MorningMeetDateManager. onCreate reads the page type from argument 0, 1 or 2.
 * onActivityCreated builds and draws the week around the manager's current date. Tapping a day
 * cell only writes that day back to the manager, and redrawing happens when refreshModelList,
 * refreshUIView or callbackMethod is called. Nothing is built or drawn unless CurrentUser.isZuHu()
 * is true. onResume rebuilds the strip when that flag changes.
 */
package com.calnetor.irr.gongyong.modules.morningmeet.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.morningmeet.EnumMorningMeetFragmentType;
import com.calnetor.irr.gongyong.modules.morningmeet.model.MorningMeetDateManager;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.irr.gongyong.utils.monthdate.DateModel;
import com.calnetor.irr.gongyong.utils.monthdate.DateTools;

import java.util.List;

public class MorningMeetDayFragment extends BaseFragment implements CallBackListener {

    /**
     * Stays null when there are no arguments or the value is not 0, 1 or 2. refreshModelList then
     * builds no list.
     */
    private EnumMorningMeetFragmentType mFragmentType;
    private MorningMeetDateManager mDataManager;
    /**
     * The seven dates shown. Index i drives the views with suffix i, and that cell's button
     * selects it.
     */
    private List<DateModel> mModelList;
    /**
     * The isZuHu value at the last load, which onResume compares against to detect a change.
     */
    private boolean mIsZhuHuStyle = false;

    /**
     * Only replaces the list. Call refreshUIView to draw it.
     */
    public void setModelList(List<DateModel> models) {
        this.mModelList = models;
    }

    public List<DateModel> getModelList() {
        return mModelList;
    }

    public EnumMorningMeetFragmentType getFragmentType() {
        return mFragmentType;
    }

    /**
     * Seven parallel groups of views. The suffix 0 to 6 matches the list index.
     */
    @BindView(R.id.tv_month_0)
    TextView mTvMonth0;
    @BindView(R.id.tv_month_1)
    TextView mTvMonth1;
    @BindView(R.id.tv_month_2)
    TextView mTvMonth2;
    @BindView(R.id.tv_month_3)
    TextView mTvMonth3;
    @BindView(R.id.tv_month_4)
    TextView mTvMonth4;
    @BindView(R.id.tv_month_5)
    TextView mTvMonth5;
    @BindView(R.id.tv_month_6)
    TextView mTvMonth6;
    @BindView(R.id.tv_date_0)
    TextView mTvDate0;
    @BindView(R.id.tv_date_1)
    TextView mTvDate1;
    @BindView(R.id.tv_date_2)
    TextView mTvDate2;
    @BindView(R.id.tv_date_3)
    TextView mTvDate3;
    @BindView(R.id.tv_date_4)
    TextView mTvDate4;
    @BindView(R.id.tv_date_5)
    TextView mTvDate5;
    @BindView(R.id.tv_date_6)
    TextView mTvDate6;
    @BindView(R.id.v_point_0)
    View mVPoint0;
    @BindView(R.id.v_point_1)
    View mVPoint1;
    @BindView(R.id.v_point_2)
    View mVPoint2;
    @BindView(R.id.v_point_3)
    View mVPoint3;
    @BindView(R.id.v_point_4)
    View mVPoint4;
    @BindView(R.id.v_point_5)
    View mVPoint5;
    @BindView(R.id.v_point_6)
    View mVPoint6;
    @BindView(R.id.ll_btn_0)
    LinearLayout mBtn0;
    @BindView(R.id.ll_btn_1)
    LinearLayout mBtn1;
    @BindView(R.id.ll_btn_2)
    LinearLayout mBtn2;
    @BindView(R.id.ll_btn_3)
    LinearLayout mBtn3;
    @BindView(R.id.ll_btn_4)
    LinearLayout mBtn4;
    @BindView(R.id.ll_btn_5)
    LinearLayout mBtn5;
    @BindView(R.id.ll_btn_6)
    LinearLayout mBtn6;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 for a missing key, so a bundle without it gives LEFT.
            int type = getArguments().getInt("bundle_morning_meet");
            if (type == 0) {
                setFragmentType(EnumMorningMeetFragmentType.LEFT);
            } else if (type == 1) {
                setFragmentType(EnumMorningMeetFragmentType.CENTER);
            } else if (type == 2) {
                setFragmentType(EnumMorningMeetFragmentType.RIGHT);
            }
        }
    }

    private void setFragmentType(EnumMorningMeetFragmentType type) {
        this.mFragmentType = type;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init needs the type set in onCreate, because the week offset depends on it.
        init();
    }

    private void init() {
        // A shared instance, so a day selected on any page changes the selected date for every
        // page.
        mDataManager = MorningMeetDateManager.INSTANCE;
        mIsZhuHuStyle = CurrentUser.getInstance().isZuHu();
        //获取当前日期对应本周列表数据
        refreshModelList(mDataManager.getCurDataMode(), true);
    }

    @Override
    public void onResume() {
        super.onResume();
        //组户状态变化后刷新数据
        if (CurrentUser.getInstance().isZuHu() != mIsZhuHuStyle) {
            mIsZhuHuStyle = CurrentUser.getInstance().isZuHu();
            refreshModelList(mDataManager.getCurDataMode(), true);
        }
    }

    /**
     * 刷新左中右的数据
     *
     * @param centerModel
     * @param needrefreshCenter
     */
    public void refreshModelList(DateModel centerModel, boolean needrefreshCenter) {
        // Returns without touching the list when the flag is false, so the cells keep whatever
        // they showed before.
        if (centerModel == null || !mIsZhuHuStyle) {
            return;
        }
        // CENTER reuses its cached list unless forced or empty. LEFT and RIGHT always rebuild,
        // because their weeks depend on the new center. For example, with the center in week W,
        // LEFT gets W−1 through offset −1.
        if (mModelList == null || needrefreshCenter || mFragmentType != EnumMorningMeetFragmentType.CENTER) {
            mModelList = null;
            if (mFragmentType == EnumMorningMeetFragmentType.LEFT) {
                //往前偏移一周
                mModelList = DateTools.getWeekModeListByOffset(centerModel, -1);
            } else if (mFragmentType == EnumMorningMeetFragmentType.CENTER) {
                //当前周
                mModelList = DateTools.getWeekModeListByOffset(centerModel, 0);
            } else if (mFragmentType == EnumMorningMeetFragmentType.RIGHT) {
                //往后偏移一周
                mModelList = DateTools.getWeekModeListByOffset(centerModel, 1);
            }
            // If the type is null, the list stays null and refreshUIView returns without drawing.
            refreshUIView(mModelList);
        }
    }

    /**
     * 刷新当前list列表数据
     *
     * @param mModelList
     */
    public void refreshUIView(List<DateModel> mModelList) {
        // Needs exactly seven entries. Anything else leaves the cells untouched.
        if (mModelList == null || mModelList.size() != 7) return;
        // Seeding with the first cell's month means the first cell never shows a month label. A
        // later cell shows "/" plus its month only when its month differs from the cell before it.
        // For a week running from 29 Jan to 4 Feb, only the 1 Feb cell shows the month.
        int lastMonth = mModelList.get(0).getMonth();
        lastMonth = setSingleBoxView(mModelList.get(0), mTvDate0, mTvMonth0, mVPoint0, lastMonth);
        lastMonth = setSingleBoxView(mModelList.get(1), mTvDate1, mTvMonth1, mVPoint1, lastMonth);
        lastMonth = setSingleBoxView(mModelList.get(2), mTvDate2, mTvMonth2, mVPoint2, lastMonth);
        lastMonth = setSingleBoxView(mModelList.get(3), mTvDate3, mTvMonth3, mVPoint3, lastMonth);
        lastMonth = setSingleBoxView(mModelList.get(4), mTvDate4, mTvMonth4, mVPoint4, lastMonth);
        lastMonth = setSingleBoxView(mModelList.get(5), mTvDate5, mTvMonth5, mVPoint5, lastMonth);
        setSingleBoxView(mModelList.get(6), mTvDate6, mTvMonth6, mVPoint6, lastMonth);
    }

    @Override
    public void callbackMethod(Object object) {
        if (object != null) {
            refreshUIView(mModelList);
        }
    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_calendar_day;
    }

    @Override
    public void networkFinished(String classId, BaseBusinessProcess businessProcess, int errorType, String message) {
    }

    @Override
    public BaseBusinessProcess initService() {
        return null;
    }

    /**
     * 渲染单个日历块的样式
     *
     * @param model             需要渲染的单个日历块model
     * @param tvDay             显示日期的控件
     * @param tvMonth           显示月份的控件
     * @param vPoint            显示日期下的小圆点
     * @param curShowListmonths 本月份的月份
     */
    @SuppressLint("SetTextI18n")
    private int setSingleBoxView(DateModel model, TextView tvDay, TextView tvMonth, View vPoint, int curShowListmonths) {
        // Returns −1 when skipped, for example when the fragment is detached. The next cell then
        // compares against −1 and shows its month label.
        if (model == null || tvDay == null || tvMonth == null || vPoint == null || !isAdded()) {
            return -1;
        }
        // The colour is reset on every draw, because cells are reused across weeks. Only the
        // selected day overrides it below.
        tvDay.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_H13));
        tvDay.setText(model.getDayStr());
        if (model.getMonth() == curShowListmonths) {
            tvMonth.setVisibility(View.GONE);
        } else {
            tvMonth.setVisibility(View.VISIBLE);
            tvMonth.setText("/" + GlobalUtil.dateAddZero(model.getMonth()));
        }

        // The selected day wins over today: when they are the same date, the cell gets the blue
        // circle, not the gray one.
        DateModel curSelectModel = mDataManager.getCurDataMode();
        if (curSelectModel.getYear() == model.getYear() && curSelectModel.getMonth() == model.getMonth() && curSelectModel.getDay() == model.getDay()) {
            tvDay.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_W1));
            tvDay.setBackground(getResources().getDrawable(com.calnetor.irr.gongyong.R.drawable.ic_circle_blue));
        } else {
            DateModel todayModel = mDataManager.getTodayMode();
            if (todayModel.getYear() == model.getYear() && todayModel.getMonth() == model.getMonth() && todayModel.getDay() == model.getDay()) {
                tvDay.setBackground(getResources().getDrawable(com.calnetor.irr.gongyong.R.drawable.ic_circle_gray));
            } else {
                tvDay.setBackground(null);
            }
        }
        // The dot under the date is hidden on every draw.
        vPoint.setVisibility(View.INVISIBLE);
        // This month becomes the comparison value for the next cell.
        return model.getMonth();

    }

    @OnClick({R.id.ll_btn_0, R.id.ll_btn_1, R.id.ll_btn_2, R.id.ll_btn_3, R.id.ll_btn_4, R.id.ll_btn_5, R.id.ll_btn_6})
    public void onClick(View view) {
        // Ignores taps until a full seven-day list exists.
        if (mModelList == null || mModelList.size() != 7) {
            return;
        }
        if (view == mBtn0) {
            // Only the manager's current date changes here. The blue highlight moves on the next
            // redraw.
            mDataManager.setCurDataMode(mModelList.get(0));
        } else if (view == mBtn1) {
            mDataManager.setCurDataMode(mModelList.get(1));
        } else if (view == mBtn2) {
            mDataManager.setCurDataMode(mModelList.get(2));
        } else if (view == mBtn3) {
            mDataManager.setCurDataMode(mModelList.get(3));
        } else if (view == mBtn4) {
            mDataManager.setCurDataMode(mModelList.get(4));
        } else if (view == mBtn5) {
            mDataManager.setCurDataMode(mModelList.get(5));
        } else if (view == mBtn6) {
            mDataManager.setCurDataMode(mModelList.get(6));
        }
    }
}
