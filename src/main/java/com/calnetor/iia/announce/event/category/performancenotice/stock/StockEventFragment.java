/*
 * Fragment for an event category's stock list, with a multi-choice filter tab, a report-period
 * tab, four sortable column headers and a pair of top and bottom limit labels. onCreate picks the
 * tracking ids from the fromPage argument. onViewCreated binds the views and builds an RvWrapper
 * and a Presenter that reference each other. The presenter starts loading the first time the
 * fragment becomes visible. Each popup is created once, refilled from the presenter every time it
 * opens, and hands the user's choice back to the presenter. The presenter then calls back through
 * the IContract.IView methods to update the tab labels and the limit values.
 */
package com.calnetor.iia.announce.event.category.performancenotice.stock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_view.inter.view.ISortView;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.module_common.base.BaseFragment;
import com.calnetor.iia.module_common.view.SortTextView;
import com.calnetor.iia.module_common.view.bubble.SimpleTextBubbleView;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxPopupWindow;
import com.calnetor.iia.module_common.view.checkfilter.MultiCheckBoxPopupWindow;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The module and page ids in the annotation equal the field defaults, which apply when fromPage is
 * missing or not recognised.
 */
@PageTracking(moduleId = 14, pageId = 8, pageName = "业绩预告-事件个股页")
public class StockEventFragment extends BaseFragment implements IContract.IView {

    TextView mTvTab0;
    ImageView mIvTab0;
    TextView mTvTab1;
    ImageView mIvTab1;
    View mPopContainer;
    View mPopContainer1;
    View mIvBrief;
    TextView mTvBeyondPerformance;
    TextView mTvChangePercentage;
    TextView mTvPerformanceLastYear;
    TextView mTvAnnouncementDate;

    TextView mTvTopValue;
    TextView mTvBottomValue;
    SortTextView mStvAnnouncementDate;
    SortTextView mStvBeyondPerformance;
    SortTextView mStvChangePercentage;
    SortTextView mStvPerformanceLastYear;

    private CheckBoxPopupWindow mPeroidSelectPopupWindow;
    private CheckBoxPopupWindow mFilterPopupWindow;

    private Presenter mPresenter;

    /**
     * The first colour marks a tab whose popup is open and the second restores it when the popup
     * is dismissed.
     */
    int mColorB14 = ContextCompat.getColor(Utils.getContext(), R.color.color_B13);
    int mColorH9 = ContextCompat.getColor(Utils.getContext(), R.color.color_H9);
    private String mFromPage = "业绩预告";
    private long mModuleId = 14;
    private long mPageId = 8;

    /**
     * The three argument keys must match the ones read back in onCreate (fromPage) and
     * onViewCreated (industryName and type).
     */
    public static StockEventFragment newInstance(String classifyName, int classifyId, String fromPage) {
        Bundle args = new Bundle();
        StockEventFragment fragment = new StockEventFragment();
        args.putString("industryName", classifyName);
        args.putInt("type", classifyId);
        args.putString("fromPage", fromPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A missing fromPage leaves mFromPage null, and an unrecognised value falls to
            // default. In both cases the ids keep 14 and 8. For example, "行业" selects module 14
            // and page 6.
            mFromPage = bundle.getString("fromPage");
            if (!TextUtils.isEmpty(mFromPage)) {
                switch (mFromPage) {
                    case "业绩预告":
                        mModuleId = 14;
                        mPageId = 8;
                        break;
                    case "行业":
                        mModuleId = 14;
                        mPageId = 6;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onViewCreated(View root) {
        mTvTab0 = root.findViewById(R.id.tv_tab_0);
        mIvTab0 = root.findViewById(R.id.iv_tab_0);
        mTvTab1 = root.findViewById(R.id.tv_tab_1);
        mIvTab1 = root.findViewById(R.id.iv_tab_1);
        mPopContainer = root.findViewById(R.id.ll_tab_0);
        mPopContainer1 = root.findViewById(R.id.ll_tab_1);
        mTvTopValue = root.findViewById(R.id.tv_top_value);
        mTvBottomValue = root.findViewById(R.id.tv_bottom_value);
        mIvBrief = root.findViewById(R.id.iv_brief);
        mTvBeyondPerformance = root.findViewById(R.id.iv_beyond_performance);
        mTvChangePercentage = root.findViewById(R.id.iv_change_percentage);
        mTvPerformanceLastYear = root.findViewById(R.id.iv_performance_last_year);
        mTvAnnouncementDate = root.findViewById(R.id.iv_announcement_date);

        // Both tab containers share onClick, which tells them apart by view id.
        mPopContainer.setOnClickListener(this::onClick);
        mPopContainer1.setOnClickListener(this::onClick);
        // Without a context or arguments the wrapper and presenter are never built, and everything
        // after this point is skipped.
        if (null == getContext() || null == getArguments()) {
            return;
        }
        RvWrapper wrapper = new RvWrapper(getContext(), root);
        // The wrapper gets the same ids chosen in onCreate, so row taps are recorded under the
        // same page as the fragment's own clicks.
        wrapper.setTrack(mModuleId,mPageId);
        // bindUntilEvent ties the presenter's streams to this fragment's lifecycle, so they end at
        // DESTROY_VIEW. The industry name and type come from the arguments stored by newInstance.
        mPresenter = new Presenter(getContext(), wrapper, getArguments().getString("industryName"), getArguments().getInt("type"), bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        mPresenter.setView(this);
        wrapper.setPresenter(mPresenter);
        // This needs the presenter built above, because the label is read from its period list and
        // current index.
        refreshTab1();
        setupSortTextViews();

        mIvBrief.setOnClickListener(view -> {
            showBriefBubble();
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected void onVisible(boolean isVisible) {
        super.onVisible(isVisible);
        if (isVisible) {
            // Only the first visible event starts the presenter, so returning to the fragment does
            // not reload the data.
            if (isFirstVisible()) {
                mPresenter.start();
            }
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.announce_event_category_stock_fragment;
    }

    public void onClick(View v) {
        int position = v.getId();
        if (position == R.id.ll_tab_0) {
            showFilterView();
        } else if (position == R.id.ll_tab_1) {
            showPeroidSelectPopupWindow();
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * The tab is highlighted before the popup opens, and the dismiss listener below turns it grey
     * again. Listeners are attached only when the popup is first created, and the list is reloaded
     * from the presenter on every open.
     */
    private void showFilterView() {
        mTvTab0.setTextColor(mColorB14);
        mIvTab0.setImageResource(R.drawable.common_ic_arrow_up_blue_2);
        if (null == mFilterPopupWindow) {
            mFilterPopupWindow = new MultiCheckBoxPopupWindow(getContext(), true);
            mFilterPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
                List<CheckBoxBean> list = mFilterPopupWindow.getList();
                // 全部点击状态
                if (position == 0) {
                    if (list.get(0)
                            .isChecked()) {
                        for (CheckBoxBean bean : list) {
                            bean.setChecked(true);
                        }
                        mFilterPopupWindow.setList(list);
                    } else {
                        for (CheckBoxBean bean : list) {
                            bean.setChecked(false);
                        }
                        mFilterPopupWindow.setList(list);
                    }
                    // 非全部的选择状态改变，需要判断「全部」项的状态
                } else {
                    // Any other toggle recomputes the first item from the other entries. For
                    // example, if one of three other items is unchecked, the first item is
                    // unchecked.
                    boolean isAllChecked = true;
                    for (int i = 1; i < list.size(); i++) {
                        if (!list.get(i)
                                .isChecked()) {
                            isAllChecked = false;
                        }
                    }
                    list.get(0)
                            .setChecked(isAllChecked);
                    mFilterPopupWindow.setList(list);
                }
                ViewClickHookAop.trackListView(parent, view, position);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            });
            // The choices reach the presenter only on OK. refreshTab0 then rebuilds the tab label
            // from the presenter's list.
            mFilterPopupWindow.setOnOkClickListener(view -> {
                mPresenter.setFilterList(mFilterPopupWindow.getList());
                refreshTab0();
                Tracking.INSTANCE.getHelper()
                                 .clickTrack(new ClickTrackInfo.Builder().setModuleId(mModuleId)
                                                                         .setPageId(mPageId)
                                                                         .setClickId(0)
                                                                         .setName("类型切换")
                                                                         .build());
                ViewClickHookAop.trackViewOnClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            mFilterPopupWindow.setOnDismissListener(() -> {
                mTvTab0.setTextColor(mColorH9);
                mIvTab0.setImageResource(R.drawable.common_ic_arrow_down_gray_2);
            });
        }
        // A new ArrayList is built over the presenter's entries on each open, so the popup
        // reflects the presenter's current filter.
        mFilterPopupWindow.setList(new ArrayList<>(mPresenter.getFilterList()));
        if (!mFilterPopupWindow.isShowing()) {
            mFilterPopupWindow.showAsDropDown(mPopContainer);
        }
    }

    private void showPeroidSelectPopupWindow() {
        if (getContext() != null) {
            mTvTab1.setTextColor(mColorB14);
            mIvTab1.setImageResource(R.drawable.common_ic_arrow_up_blue_2);
            if (null == mPeroidSelectPopupWindow) {
                mPeroidSelectPopupWindow = new CheckBoxPopupWindow(getContext());
                mPeroidSelectPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
                    // The popup is dismissed before the index is passed on, so the tab colour
                    // resets right away. The click record then carries the title of the popup's
                    // current selection.
                    mPeroidSelectPopupWindow.dismiss();
                    mPresenter.setCurrentPeriodIndex(position);
                    Tracking.INSTANCE.getHelper()
                                     .clickTrack(new ClickTrackInfo.Builder().setModuleId(mModuleId)
                                                                             .setPageId(mPageId)
                                                                             .setClickId(4)
                                                                             .setName("业绩预告报告期切换")
                                                                             .setInfo(mPeroidSelectPopupWindow.getSelection()
                                                                                                                     .getTitle())
                                                                             .build());
                    ViewClickHookAop.trackListView(parent, view, position);
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                });
                mPeroidSelectPopupWindow.setOnDismissListener(() -> {
                    mTvTab1.setTextColor(mColorH9);
                    mIvTab1.setImageResource(R.drawable.common_ic_arrow_down_gray_2);
                });
            }
            mPeroidSelectPopupWindow.setList(new ArrayList<>(mPresenter.getReportPeriodList()));
            if (!mPeroidSelectPopupWindow.isShowing()) {
                mPeroidSelectPopupWindow.showAsDropDown(mPopContainer);
            }
        }
    }

    /**
     * Builds the filter tab label from the presenter's list. A null or empty list shows "全部", and
     * a checked first item shows its own title. Otherwise the label is the first checked title,
     * followed by "..." if any later item is checked, or "--" if none is checked. For example,
     * with the first item unchecked and A and C checked, the label is "A...".
     */
    @Override
    public void refreshTab0() {
        List<CheckBoxBean> list = mPresenter.getFilterList();
        // 全选中只显示「全部」
        if (list == null || list.isEmpty()) {
            mTvTab0.setText("全部");
            return;
        }
        if (list.get(0)
                .isChecked()) {
            mTvTab0.setText(list.get(0)
                    .getTitle());
            return;
        }
        // 1、全不选中只显示「--」
        String text = "";
        // 2、选中数量大于1只显示「...」
        for (CheckBoxBean bean : list) {
            if (bean.isChecked()) {
                if (!TextUtils.isEmpty(text)) {
                    text += "...";
                    break;
                } else {
                    text = bean.getTitle();
                }
            }
        }
        mTvTab0.setText(TextUtils.isEmpty(text) ? "--" : text);
    }

    private void refreshTab1() {
        // The index is checked against the list size so that an empty period list leaves the label
        // unchanged instead of failing.
        if (mPresenter.getCurrentPeriodIndex() < mPresenter.getReportPeriodList()
                .size()) {
            mTvTab1.setText(mPresenter.getReportPeriodList()
                    .get(mPresenter.getCurrentPeriodIndex())
                    .getTitle());
        }
    }

    /**
     * Creates four mutually exclusive sort headers. The first starts as REVERSE and the other
     * three as NORMAL. The listeners refer to headers created later in this method, which is fine
     * because they only run after all four exist.
     */
    private void setupSortTextViews() {
        mStvBeyondPerformance = new SortTextViewWithLightBackGround(getContext(), mTvBeyondPerformance, ISortView.ESort.REVERSE);
        // Choosing this header resets the other three to NORMAL. A NORMAL value from this header
        // is turned back into REVERSE, so the active column never sends NORMAL to the presenter.
        // Each change records click id 5 with this column's label.
        mStvBeyondPerformance.setSortChangedListener(sort -> {
            mStvChangePercentage.setSort(ISortView.ESort.NORMAL);
            mStvPerformanceLastYear.setSort(ISortView.ESort.NORMAL);
            mStvAnnouncementDate.setSort(ISortView.ESort.NORMAL);
            if (sort == ISortView.ESort.NORMAL) {
                mStvBeyondPerformance.setSort(ISortView.ESort.REVERSE);
                mPresenter.setPerformanceSortType(Presenter.EPerformanceSortType.BeyondPerformance, ISortView.ESort.REVERSE);
            } else {
                mPresenter.setPerformanceSortType(Presenter.EPerformanceSortType.BeyondPerformance, sort);
            }
            Tracking.INSTANCE.getHelper()
                             .clickTrack(new ClickTrackInfo.Builder().setModuleId(mModuleId)
                                                                     .setPageId(mPageId)
                                                                     .setClickId(5)
                                                                     .setName("类型排序")
                                                                     .setInfo("超预期程度")
                                                                     .build());
        });
        mStvChangePercentage = new SortTextViewWithLightBackGround(getContext(), mTvChangePercentage, ISortView.ESort.NORMAL);
        // Same rule as the first header, for the change-percentage column.
        mStvChangePercentage.setSortChangedListener(sort -> {
            mStvBeyondPerformance.setSort(ISortView.ESort.NORMAL);
            mStvPerformanceLastYear.setSort(ISortView.ESort.NORMAL);
            mStvAnnouncementDate.setSort(ISortView.ESort.NORMAL);
            if (sort == ISortView.ESort.NORMAL) {
                mStvChangePercentage.setSort(ISortView.ESort.REVERSE);
                mPresenter.setPerformanceSortType(Presenter.EPerformanceSortType.ChangePercentage, ISortView.ESort.REVERSE);
            } else {
                mPresenter.setPerformanceSortType(Presenter.EPerformanceSortType.ChangePercentage, sort);
            }
            Tracking.INSTANCE.getHelper()
                             .clickTrack(new ClickTrackInfo.Builder().setModuleId(mModuleId)
                                                                     .setPageId(mPageId)
                                                                     .setClickId(5)
                                                                     .setName("类型排序")
                                                                     .setInfo("变化幅度")
                                                                     .build());
        });
        mStvPerformanceLastYear = new SortTextViewWithLightBackGround(getContext(), mTvPerformanceLastYear, ISortView.ESort.NORMAL);
        // Same rule, for the previous-year column.
        mStvPerformanceLastYear.setSortChangedListener(sort -> {
            mStvChangePercentage.setSort(ISortView.ESort.NORMAL);
            mStvBeyondPerformance.setSort(ISortView.ESort.NORMAL);
            mStvAnnouncementDate.setSort(ISortView.ESort.NORMAL);
            if (sort == ISortView.ESort.NORMAL) {
                mStvPerformanceLastYear.setSort(ISortView.ESort.REVERSE);
                mPresenter.setPerformanceSortType(Presenter.EPerformanceSortType.PerformanceLastYear, ISortView.ESort.REVERSE);
            } else {
                mPresenter.setPerformanceSortType(Presenter.EPerformanceSortType.PerformanceLastYear, sort);
            }
            Tracking.INSTANCE.getHelper()
                             .clickTrack(new ClickTrackInfo.Builder().setModuleId(mModuleId)
                                                                     .setPageId(mPageId)
                                                                     .setClickId(5)
                                                                     .setName("类型排序")
                                                                     .setInfo("上年同期")
                                                                     .build());
        });
        mStvAnnouncementDate = new SortTextViewWithLightBackGround(getContext(), mTvAnnouncementDate, ISortView.ESort.NORMAL);
        // Same rule, for the announcement-date column.
        mStvAnnouncementDate.setSortChangedListener(sort -> {
            mStvChangePercentage.setSort(ISortView.ESort.NORMAL);
            mStvPerformanceLastYear.setSort(ISortView.ESort.NORMAL);
            mStvBeyondPerformance.setSort(ISortView.ESort.NORMAL);
            if (sort == ISortView.ESort.NORMAL) {
                mStvAnnouncementDate.setSort(ISortView.ESort.REVERSE);
                mPresenter.setPerformanceSortType(Presenter.EPerformanceSortType.AnnouncementDate, ISortView.ESort.REVERSE);
            } else {
                mPresenter.setPerformanceSortType(Presenter.EPerformanceSortType.AnnouncementDate, sort);
            }
            Tracking.INSTANCE.getHelper()
                             .clickTrack(new ClickTrackInfo.Builder().setModuleId(mModuleId)
                                                                     .setPageId(mPageId)
                                                                     .setClickId(5)
                                                                     .setName("类型排序")
                                                                     .setInfo("公告日期")
                                                                     .build());
        });
    }

    private void showBriefBubble() {
        // The bubble is anchored to the info icon and shows a fixed string resource.
        new SimpleTextBubbleView.Builder(getContext(), mIvBrief).setContent(getContext().getString(R.string.announce_module_brief_of_surprise))
                     .show();
    }

    @Override
    public void currentPeroidChanged(CheckBoxBean peroid) {
        // A null period is ignored. Otherwise the tag must be an EventPeroidBean, and its period
        // string becomes the tab label.
        if (null != peroid) {
            EventPeroidBean bean = (EventPeroidBean) peroid.getTag();
            mTvTab1.setText(bean.getPeroidString());
        }
    }

    @Override
    public void topAndBottomLimitChanged(float top, float bottom) {
        // Both values are treated as fractions and shown as percentages with two decimals, so
        // 0.1234 appears as "12.34%". If top is not strictly greater than bottom, including when
        // they are equal, both labels show "--".
        if (top > bottom) {
            mTvTopValue.setText(String.format("%.2f%%", top * 100.0f));
            mTvBottomValue.setText(String.format("%.2f%%", bottom * 100.0f));
        } else {
            mTvTopValue.setText("--");
            mTvBottomValue.setText("--");
        }
    }
}
