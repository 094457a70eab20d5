/*
 * Loads the data for a stock finance view with two independent sections, which the view knows as
 * section 0 (top) and section 1 (bottom). Tab callbacks store the selected positions and rerun
 * that section's request. The top request zips two indicator fetches from DataDetailManager into
 * one DataSlotBean and builds two summary strings. The bottom request asks the model for history
 * data by category and period. subscribe must run before start or any tab callback, because it
 * creates the request manager, the model and the view reference that both requests use directly.
 * unSubscribe clears the view, so results that arrive later are ignored.
 */
package com.calnetor.irr.gongyong.modules.stock.finance.business;

import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto;
import com.calnetor.irr.gongyong.comm.mvp.BasePresenter;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailManager;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.modules.stock.common.CoupleBean;
import com.calnetor.irr.gongyong.modules.stock.finance.network.FinanceApiService;
import com.calnetor.irr.gongyong.modules.stock.finance.network.bean.PEBand;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class FinanceIndicatorPresenter extends BasePresenter<IContract.IView> implements IContract.IPresenter {
    /**
     * Holds the left and right child-tab selection for each top tab, 0 to 3, so switching top tabs
     * restores that tab's own choice. The constructor fills every key, so get returns a bean for
     * those positions.
     */
    private SparseArray<CoupleBean> mTopTabPositionArray = new SparseArray<>(4);
    /**
     * Holds the selected period child tab for each bottom tab. Every tab starts at 2, which
     * getPeriod turns into "3".
     */
    private SparseIntArray mBottomTabPositionArray = new SparseIntArray(4);
    private int mTopTabPosition = 0;
    private int mBottomTabPosition = 0;
    private String mTicker;

    private DataDetailManager mRequestManager;
    private IContract.IModel mModel;
    private IContract.IView mView;
    /**
     * These summary texts are built inside the zip function from the latest points of the two
     * series, and onNext of the same request reads them.
     */
    private String mValue1;
    private String mValue2;

    public FinanceIndicatorPresenter(IContract.IView rootView, LifecycleTransformer lifecycleTransformer, String ticker) {
        super(rootView, lifecycleTransformer);
        mTicker = ticker;

        for (int i = 0; i < 4; i++) {
            mTopTabPositionArray.put(i, new CoupleBean());
        }

        for (int i = 0; i < 4; i++) {
            mBottomTabPositionArray.put(i, 2);
        }
    }

    @Override
    public void start() {
        startTopRequest();
        startBottomRequest();
    }

    @Override
    public void onTopTabChanged(int position) {
        mTopTabPosition = position;
        startTopRequest();
    }

    @Override
    public void onBottomTabChanged(int position) {
        mBottomTabPosition = position;
        startBottomRequest();
    }

    @Override
    public void onBottomChildTabChanged(int position) {
        // The choice is keyed by the current bottom tab, so each bottom tab remembers its own
        // period.
        mBottomTabPositionArray.put(mBottomTabPosition, position);
        startBottomRequest();
    }

    @Override
    public void onTopChildTabChanged(int leftPosition, int rightPosition) {
        CoupleBean coupleBean = mTopTabPositionArray.get(mTopTabPosition);
        if (coupleBean != null) {
            coupleBean.setLeftPosition(leftPosition);
            coupleBean.setRightPosition(rightPosition);
        }
        startTopRequest();
    }

    private void startTopRequest() {
        // Section 0 is the top chart, and every later view call of this request uses the same
        // section and tab pair.
        mView.showLoadingView(0, mTopTabPosition);
        CoupleBean coupleBean = mTopTabPositionArray.get(mTopTabPosition);
        // The child positions are captured as finals, so the zip function and onNext use the
        // values in force when the request was made. leftPosition chooses the frequency.
        final int leftPosition = coupleBean.getLeftPosition();
        final int rightPosition = coupleBean.getRightPosition();

        final String indicID1 = getLineIndicId();
        // Only top tabs 0 and 1 have a second indicator; for tabs 2 and 3 this id is empty.
        final String indicID2 = getBarIndicId();
        final String frequency = getFrequency(leftPosition);

        Observable<DataChartUtils.DataChartBean> observable1 = mRequestManager.dataDetailRequest(indicID1, "", frequency, true, "", ConstantUtils.EMonthType.ALL_TYPE);
        Observable<DataChartUtils.DataChartBean> observable2 = mRequestManager.dataDetailRequest(indicID2, "", frequency, true, "", ConstantUtils.EMonthType.ALL_TYPE);

        // zip waits for one item from each request and combines them in pairs. If either source
        // fails, onError runs and no DataSlotBean is delivered.
        Observable.zip(observable1, observable2, new BiFunction<DataChartUtils.DataChartBean, DataChartUtils.DataChartBean, DataSlotBean>() {
            @Override
            public DataSlotBean apply(DataChartUtils.DataChartBean dataChartBean1, DataChartUtils.DataChartBean dataChartBean2) throws Exception {
                // 1. 把两个图的数据塞到一个Bean里面，通知更新
                List<DataDetailBean> list = new ArrayList<>();
                // A series is added only when its bean carries a non-empty ID, so the list holds
                // zero, one or two entries, with the first indicator before the second.
                if (!TextUtils.isEmpty(dataChartBean1.getID())) {
                    DataDetailBean b1 = new DataDetailBean();
                    b1.setFrequency(getFrequency(leftPosition));
                    b1.setIndicID(dataChartBean1.getID());
                    b1.setPeriodDate("");
                    b1.setIndicName(dataChartBean1.getName());
                    b1.setHasPrivilege(!dataChartBean1.isHasPrivilege());
                    b1.setChartType(4);
                    b1.setDataSource(dataChartBean1.getDataSource());
                    list.add(b1);
                }
                if (!TextUtils.isEmpty(dataChartBean2.getID())) {
                    DataDetailBean b2 = new DataDetailBean();
                    b2.setFrequency(getFrequency(leftPosition));
                    b2.setIndicID(dataChartBean2.getID());
                    b2.setPeriodDate("");
                    b2.setIndicName(dataChartBean2.getName());
                    b2.setHasPrivilege(!dataChartBean2.isHasPrivilege());
                    b2.setChartType(1);
                    b2.setDataSource(dataChartBean2.getDataSource());
                    list.add(b2);
                }

                // 2. 保存最新数据用于显示
                if (dataChartBean1.getLastData() != null) {
                    // A missing last point clears the text, so a value from an earlier request is
                    // not shown with the new chart.
                    mValue1 = setValue1(dataChartBean1.getLastData(), dataChartBean1.getDataUnit());
                } else {
                    mValue1 = "";
                }
                if (dataChartBean2.getLastData() != null) {
                    mValue2 = setValue2(dataChartBean2.getLastData());
                } else {
                    mValue2 = "";
                }

                DataSlotBean dataSlotBean = new DataSlotBean();
                dataSlotBean.setIndics(list);
                dataSlotBean.setSlotId(-1L);
                return dataSlotBean;
            }
        })
                .compose(RxJavaUtils.observableIoToMain())
                .compose(getLifecycleTransformer())
                .subscribeWith(new DisposableObserver<DataSlotBean>() {
                    @Override
                    public void onNext(DataSlotBean value) {
                        if (mView != null) {
                            // An empty list means neither series had an ID, so the section shows
                            // its empty view. onComplete hides the loading view afterwards.
                            if (value.getIndics().size() > 0) {
                                mView.refreshTopChartView(mTopTabPosition, leftPosition, rightPosition, mValue1, mValue2, value);
                            } else {
                                mView.showEmptyView(0, mTopTabPosition);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // The loading view is hidden here because onComplete is not called
                            // after onError.
                            mView.hideLoadingView(0, mTopTabPosition);
                            mView.showErrorToast();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.hideLoadingView(0, mTopTabPosition);
                        }
                    }
                });
    }

    private String setValue1(DataDetailNewProto.DataDetailNew lastData, String unit) {
        String value1 = "";

        // The month picks the quarter, and the year keeps only its last two digits. For a month of
        // "08" and a year ending in "19", the label starts "19Q3", followed by the current top
        // tab's title, " : ", the formatted value and the unit.
        String month = GlobalUtil.formatMillionSecond(lastData.getTimestamp(), "MM");
        String year = GlobalUtil.formatMillionSecond(lastData.getTimestamp(), "yyyy").substring(2, 4);
        switch (month) {
            case "01":
            case "02":
            case "03":
                value1 = year + "Q1" + getTitle() + " : " + NumberFormatUtils.anyNumber2StringWithUnit(lastData.getDataValue()) + unit;
                break;
            case "04":
            case "05":
            case "06":
                value1 = year + "Q2" + getTitle() + " : " + NumberFormatUtils.anyNumber2StringWithUnit(lastData.getDataValue()) + unit;
                break;
            case "07":
            case "08":
            case "09":
                value1 = year + "Q3" + getTitle() + " : " + NumberFormatUtils.anyNumber2StringWithUnit(lastData.getDataValue()) + unit;
                break;
            case "10":
            case "11":
            case "12":
                value1 = year + "Q4" + getTitle() + " : " + NumberFormatUtils.anyNumber2StringWithUnit(lastData.getDataValue()) + unit;
                break;
        }

        return value1;
    }

    private String setValue2(DataDetailNewProto.DataDetailNew lastData) {

        // The second series is labelled as year-on-year change (同比) and always ends with a percent
        // sign, whatever the series unit.
        return "同比" + " : " + NumberFormatUtils.anyNumber2StringWithUnit(lastData.getDataValue()) + "%";
    }

    /**
     * Builds the first series id for the top tab by joining "F", the ticker and a suffix. A
     * position outside 0 to 3 gives an empty id.
     */
    private String getLineIndicId() {
        String indicId = "";
        switch (mTopTabPosition) {
            case 0:
                indicId = "F" + mTicker + "-IS-revenue";
                break;
            case 1:
                indicId = "F" + mTicker + "-IS-NIncomeAttrP";
                break;
            case 2:
                indicId = "F" + mTicker + "-IS-basicEPS";
                break;
            case 3:
                indicId = "F" + mTicker + "-SUMMARY-MGJZC";
                break;
        }

        return indicId;
    }

    /**
     * The titles follow the same tab order as getLineIndicId: revenue, net profit attributable to
     * the parent, earnings per share and net assets per share.
     */
    private String getTitle() {
        String title = "";
        switch (mTopTabPosition) {
            case 0:
                title = "营业收入";
                break;
            case 1:
                title = "归母净利润";
                break;
            case 2:
                title = "每股收益";
                break;
            case 3:
                title = "每股净资产";
                break;
        }

        return title;
    }

    private String getBarIndicId() {
        String indicId = "";
        switch (mTopTabPosition) {
            case 0:
                indicId = "F" + mTicker + "-SUMMARY-YYSRTB";
                break;

            case 1:
                indicId = "F" + mTicker + "-SUMMARY-GSMGSGDDJLRTB";
                break;
        }

        return indicId;

    }


    /**
     * Child position 0 selects quarterly data (季) and position 1 selects annual data (年). Any
     * other position gives an empty frequency.
     */
    private String getFrequency(int position) {
        String frequency = "";
        switch (position) {
            case 0:
                frequency = "季";
                break;
            case 1:
                frequency = "年";
                break;
        }

        return frequency;
    }


    private void startBottomRequest() {
        // Section 1 is the bottom chart. The request uses the current bottom tab and that tab's
        // stored period: for example, bottom tab 1 with period child 0 asks for category "5" and
        // period "10".
        mView.showLoadingView(1, mBottomTabPosition);
        mModel.getHistoryData(mTicker, getCategory(), getPeriod())
                .subscribeWith(new DisposableObserver<PEBand>() {
                    @Override
                    public void onNext(PEBand peBand) {
                        if (mView != null) {
                            // If any level of the response is missing, from the PEBand down to its
                            // data list, the empty view is shown. A list that is present but empty
                            // still refreshes the chart, and getValue3 then returns an empty
                            // string.
                            if (peBand != null && peBand.getPEBandInfo() != null && peBand.getPEBandInfo().getDataList() != null) {
                                mView.refreshBottomChartView(mBottomTabPosition, getValue3(peBand.getPEBandInfo().getDataList()), peBand.getPEBandInfo().getDataList());
                            } else {
                                mView.showEmptyView(1, mBottomTabPosition);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 弹Toast
                        if (mView != null) {
                            mView.hideLoadingView(1, mBottomTabPosition);
                            mView.showErrorToast();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.hideLoadingView(1, mBottomTabPosition);
                        }
                    }
                });
    }

    private String getValue3(List<PEBand.PEBandInfoBean.DataListBean> dataList) {
        // Takes the last entry of the list as the newest value; an empty list gives an empty
        // string.
        return dataList.size() > 0 ? "最新值 : " + NumberFormatUtils.anyNumber2StringWithUnit(dataList.get(dataList.size() - 1).getValue()) : "";
    }

    private String getPeriod() {
        // SparseIntArray.get returns 0 for a key that was never stored, but the constructor stores
        // 2 for tabs 0 to 3.
        int position = mBottomTabPositionArray.get(mBottomTabPosition);
        String period = "";
        switch (position) {
            case 0:
                //十年
                period = "10";
                break;
            case 1:
                //五年
                period = "5";
                break;
            case 2:
                //三年
                period = "3";
                break;
            case 3:
                //一年
                period = "1";
                break;
        }

        return period;
    }

    private String getCategory() {
        String category = "";
        // Bottom tab positions map to category codes that are not in sequence: 0 to "1", 1 to "5",
        // 2 to "2" and 3 to "3". Any other position gives an empty string.
        switch (mBottomTabPosition) {
            case 0:
                category = "1";
                break;
            case 1:
                category = "5";
                break;
            case 2:
                category = "2";
                break;
            case 3:
                category = "3";
                break;
        }

        return category;
    }

    @Override
    public void subscribe(final IContract.IView view) {
        // Each subscribe creates new collaborators, so every request started after it uses the new
        // manager and model.
        mRequestManager = new DataDetailManager();
        mModel = new FinanceNetModel(FinanceApiService.class);
        mView = view;
    }

    @Override
    public void unSubscribe() {
        // Only the view is released. Every observer callback checks mView for null, so results
        // that arrive after this do nothing.
        mView = null;
    }


}
