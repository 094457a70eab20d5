/*
 * Shows one media chart card in global search results: a title, one or two quota labels, an
 * optional row of source radio buttons, and a chart whose series depend on the bean's indicator
 * type. setContent picks the path: types 2 and 3 request box office data, types 4 and 5 build the
 * source buttons and request play index data for the first source, and type 1 draws stock prices
 * taken straight from the bean. Requests pass this object as both the callback and the service
 * provider, so initService creates the GlobalSearchService that networkFinished later reads.
 * networkFinished turns the response into the shared mLineValues and mBarValues lists, and then
 * setChartData builds the series, axis ranges and labels and hides the loading state.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaProductionsInfoProto.KMapMediaMoiveBoxOfficeInfo.BoxOfficeItem;
import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaProductionsInfoProto.KMapMediaSeriesPlayIndexInfo.PlayIndexItem;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.common_chart.ChartConstant;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.SearchChartContainer;
import com.calnetor.common_chart.data.MPBar;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.SearchChart;
import com.calnetor.irr.gongyong.comm.view.mpcharts.marker.MarkerInfoFormatter;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans.ChartBean;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet.Mode;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements NetCallBack and its InitService so the request manager can both report results here
 * and get the service instance that networkFinished reads.
 */
public class MediaChartViewHolder implements
        IBaseViewHold<ChartBean>,
        NetCallBack,
        NetCallBack.InitService{

    protected Context mContext;
    /**
     * Stays null when the constructor gets a null context, and getRootView then returns null.
     */
    private ViewGroup mRootView;
    @BindView(R.id.products_chart)
    SearchChartContainer mChartContainer;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_quota_0)
    TextView mQuota0;
    @BindView(R.id.tv_quota_1)
    TextView mQuota1;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.v_bottom_line)
    View mBottomLine;

    private GlobalSearchRequestManager mRequestManager;
    private GlobalSearchService mService;
    /**
     * Bean shown last; network callbacks and the radio listener read this field instead of an
     * argument, so any response is drawn against the current bean.
     */
    private ChartBean mChartBean;
    /**
     * Taken from the container on each setContent call and used by setChartData when data arrives.
     */
    SearchChart mChart;
    /**
     * Set only when the context implements LifecycleProvider; otherwise null is passed to every
     * request.
     */
    private LifecycleProvider mLifecycleProvider;

    /**
     * A null context skips inflation and binding, leaving every view field null.
     */
    public MediaChartViewHolder(Context context) {

        mContext = context;
        if (context != null) {
            mRootView = (ViewGroup) View.inflate(context, R.layout.item_global_search_media_chart, null);
            // Fills the @BindView fields through MediaChartViewHolder_ViewBinding; the returned
            // Unbinder is not kept.
            ButterKnife.bind(this, mRootView);
        }
        if (context instanceof LifecycleProvider) {
            mLifecycleProvider = (LifecycleProvider) context;
        }
    }


    @Override
    public void setContent(int position, ChartBean bean) {

        mChart = mChartContainer.getChart();

        // The second quota label is shown only when the bean carries an index series; the first
        // label is always shown and its text is set by the branch below.
        if (bean.hasBaiduIndex()) {
            mQuota0.setVisibility(View.VISIBLE);
            mQuota1.setVisibility(View.VISIBLE);
            mQuota1.setText(R.string.tc_baidu_index);
        } else {
            mQuota0.setVisibility(View.VISIBLE);
            mQuota1.setVisibility(View.GONE);
        }
        mChartBean = bean;
        mTitle.setText(mChartBean.getTitle());
        // Hidden by default; only the play index branches show it again through setRadioGroup.
        mRadioGroup.setVisibility(View.GONE);

        // Indicator types: 3 is total and 2 is daily box office, 5 is total and 4 is daily play
        // index, 1 is stock price; any other value leaves the chart untouched.
        if (bean.getIndicType() == 3) {

            mQuota0.setText(R.string.tc_box_office_all);
            requestBoxOffice(bean);
        } else if (bean.getIndicType() == 2) {
            mQuota0.setText(R.string.tc_box_office_by_day);
            requestBoxOffice(bean);
        } else if (bean.getIndicType() == 5) {
            mQuota0.setText(R.string.tc_play_index_all);
            setRadioGroup(bean);
        } else if  (bean.getIndicType() == 4) {
            mQuota0.setText(R.string.tc_play_index_by_day);
            setRadioGroup(bean);
        } else if  (bean.getIndicType() == 1) {
            mQuota0.setText(bean.getTickerName() + mContext.getString(R.string.tc_stock_price));
            // Stock prices come with the bean, so no request is made and the chart is drawn at
            // once.
            mLineValues = bean.getStockPriceValues();
            setChartData(bean);
        }
    }

    /**
     * Rebuilds one radio button for each entry of bean.getPlace() and requests play index data for
     * the first source.
     */
    private void setRadioGroup( ChartBean bean) {
        // The listener is detached before the group is cleared and refilled, so removing children
        // and checking the first button do not send requests through the old listener.
        mRadioGroup.setOnCheckedChangeListener(null);
        mRadioGroup.removeAllViews();
        mRadioGroup.setVisibility(View.VISIBLE);
        String[] places = bean.getPlace();
        for (int i = 0; i < places.length; i++) {
            String item = places[i];
            RadioButton rb = new RadioButton(mContext);
            rb.setButtonDrawable(R.drawable.selector_btn_check_radio);
            rb.setPadding(dip2px(5), 0, 0, 0);
            // Buttons show the display name, and getPlace turns it back into the request key, so
            // an unknown key becomes an empty label and an empty place.
            rb.setText(getName(item));
            rb.setTextColor(ContextCompat.getColorStateList(mContext, R.color.selector_color_check_b13_h8));
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Width 0 with weight 1 splits the row evenly among the buttons.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            params.gravity = Gravity.CENTER_VERTICAL;
            mRadioGroup.addView(rb, params);
        }
        // With an empty place list no request is sent and the chart keeps its previous content.
        if (mRadioGroup.getChildCount() > 0) {

            RadioButton rb = (RadioButton) mRadioGroup.getChildAt(0);
            rb.setChecked(true);
            // The first request is sent directly because the listener is not attached yet.
            requestPlayIndex(bean, getPlace(rb.getText().toString()));
        }

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton childAt = (RadioButton) group.findViewById(checkedId);
                // Uses mChartBean so that a selection always refers to the bean now shown.
                requestPlayIndex(mChartBean, getPlace(childAt.getText().toString()));
            }
        });
    }

    /**
     * Shows the loading state, then asks for box office data from the release date, formatted as
     * yyyyMMdd, up to today; the result arrives in networkFinished or onErrorResponse.
     */
    private void requestBoxOffice(ChartBean bean) {
        mChartContainer.showLoading();
        getRequestManager().getBoxOffice(this,
                this,
                bean.getEntityID(),
                GlobalUtil.formatMillionSecond(bean.getReleaseTime(),"yyyyMMdd"),
                GlobalUtil.nowDate(),
                mLifecycleProvider);
    }

    private void requestPlayIndex(ChartBean bean, String place) {
        mChartContainer.showLoading();
        // Type 5 asks for total figures and every other type asks for daily ones, along with the
        // chosen source key.
        getRequestManager().getPlayIndex(this,
                this,
                bean.getEntityID(),
                GlobalUtil.formatMillionSecond(bean.getReleaseTime(),"yyyyMMdd"),
                GlobalUtil.nowDate(),
                place,
                bean.getIndicType() == 5 ? "total" : "daily",
                mLifecycleProvider);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 5 dp at density 2.75
        // gives 13.75 + 0.5 = 14.25, truncated to 14.
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Inverse of getName; any other text, including the empty label of an unknown source, maps to
     * an empty place key.
     */
    private String getPlace(String name) {

        switch (name) {
            case "腾讯":
                return "tencent";
            case "芒果TV":
                return "mangoTV";
            case "优酷":
                return "youku";
            case "爱奇艺":
                return "iqiyi";
            case "乐视":
                return "leTV";
            default:
                return "";
        }
    }

    /**
     * Maps a source key from the bean to the label shown on its radio button; unknown keys give an
     * empty label.
     */
    private String getName(String name) {
        switch (name) {
            case "tencent":
                return "腾讯";
            case "mangoTV":
                return "芒果TV";
            case "youku":
                return "优酷";
            case "iqiyi":
                return "爱奇艺";
            case "leTV":
                return "乐视";
            default:
                return "";
        }
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setBottomLineVisible(int visible) {

        // Null when no view was inflated because the context was null.
        if (mBottomLine != null) {
            mBottomLine.setVisibility(visible);
        }

    }

    /**
     * Entries for the main series; replaced by each response and by the stock values in
     * setContent, and read by setChartData and getMax.
     */
    private List<Entry> mLineValues;
    private List<BarEntry> mBarValues;
    @Override
    public void networkFinished(String url, BaseBusinessProcess process, final int code, String msg) {

        // Ignores non-positive result codes and calls that arrive before initService has created
        // the service.
        if (code <= 0 || mService == null) {
            return;
        }
        // Responses are told apart by URL; for each one, the bean's indicator type picks the total
        // or the daily list, and an empty list resets both entry lists so no stale points remain.
        // A type that matches neither branch keeps the earlier lists, and the chart is redrawn
        // either way.
        if ("/kmap/media/movie/boxOffice".equals(url)) {
            if (mChartBean.getIndicType() == 3) {

                if (mService.getBoxOffices().getTotalBoxOfficeInfoCount() > 0) {
                    setBoxOfficeData(mService.getBoxOffices().getTotalBoxOfficeInfoList(), "总票房");

                } else {
                    mLineValues = new ArrayList<>();
                    mBarValues = new ArrayList<>();
                }

            } else if (mChartBean.getIndicType() == 2) {

                if (mService.getBoxOffices().getDailyBoxOfficeInfoCount() > 0) {
                    setBoxOfficeData(mService.getBoxOffices().getDailyBoxOfficeInfoList(), "日票房");

                } else {
                    mLineValues = new ArrayList<>();
                    mBarValues = new ArrayList<>();
                }
            }
            setChartData(mChartBean);

        } else if ("/kmap/media/playIndex".equals(url)) {
            if (mChartBean.getIndicType() == 5) {
                if (mService.getPlayIndexs().getTotalPlayIndexInfoCount() > 0) {
                    setPlayIndexData(mService.getPlayIndexs().getTotalPlayIndexInfoList(), "总播放量");
                } else {
                    mLineValues = new ArrayList<>();
                    mBarValues = new ArrayList<>();
                }

            } else if (mChartBean.getIndicType() == 4) {

                if (mService.getPlayIndexs().getDailyPlayIndexInfoCount() > 0) {
                    setPlayIndexData(mService.getPlayIndexs().getDailyPlayIndexInfoList(), "日播放量");
                } else {
                    mLineValues = new ArrayList<>();
                    mBarValues = new ArrayList<>();
                }
            }
            setChartData(mChartBean);
        }
    }

    /**
     * Builds an index line on the right axis and a main line and a bar set on the left axis, then
     * adds only those that fit the bean; chart type 2 draws bars and any other type draws a line.
     * When the index series exists but the main entries are empty, the index line moves to the
     * left axis and is drawn alone, so the left axis range comes from it.
     */
    private void setChartData(ChartBean bean) {

        List<MPLine> mpLines = new ArrayList<>();
        List<MPBar> mpBars = new ArrayList<>();

        MPLine baiduLine = new MPLine.Builder()
                .setName("line_base")
                .setColor(ChartConstant.COLOR_Y3)
                .setValues(bean.getBaiduValues())
                .setMode(getMode(bean))
                .setTag("baidu")
                .setUnit("")
                .setDependency(AxisDependency.RIGHT)
                .build();
        MPLine baseLine = new MPLine.Builder()
                .setName("line_blue")
                .setColor(ChartConstant.COLOR_BASE)
                .setValues(mLineValues)
                .setMode(getMode(bean))
                .setTag(getTag(bean))
                .setUnit(getUnit(bean))
                .setDependency(AxisDependency.LEFT)
                .build();

        MPBar baseBar = new MPBar.Builder()
                .setName("bar_base")
                .setColor(ChartConstant.COLOR_BASE)
                .setValues(mBarValues)
                .setTag(getTag(bean))
                .setUnit(getUnit(bean))
                .setDependency(AxisDependency.LEFT)
                .build();

        if (bean.hasBaiduIndex()) {

            if (bean.getChartType() == 2) {

                if (mBarValues != null && mBarValues.size() != 0) {
                    mpLines.add(baiduLine);
                    mpBars.add(baseBar);
                    // Each axis runs from 0 to the rounded maximum of its own series.
                    mChart.setLeftAxisValue(0, getMax(mBarValues), 0, null);
                    mChart.setRightAxisValue(0, getMax(bean.getBaiduValues()), 0, null);
                    mChart.setLines(mpLines);
                    mChart.setBars(mpBars);

                } else {
                    mpLines.add(baiduLine);
                    baiduLine.setDependency(AxisDependency.LEFT);
                    mChart.setLeftAxisValue(0, getMax(bean.getBaiduValues()), 0, null);
                    mChart.setLines(mpLines);
                    mChart.setBars(null);
                }

            } else {
                if (mLineValues != null && mLineValues.size() != 0) {
                    mpLines.add(baiduLine);
                    mpLines.add(baseLine);
                    mChart.setLeftAxisValue(0, getMax(mLineValues), 0, null);
                    mChart.setRightAxisValue(0, getMax(bean.getBaiduValues()), 0, null);
                    mChart.setLines(mpLines);
                } else {
                    mpLines.add(baiduLine);
                    baiduLine.setDependency(AxisDependency.LEFT);
                    mChart.setLeftAxisValue(0, getMax(bean.getBaiduValues()), 0, null);
                    mChart.setLines(mpLines);
                }
            }

        } else {
            if (bean.getChartType() == 2) {
                mpBars.add(baseBar);
                mChart.setLeftAxisValue(0, getMax(mBarValues), 0, null);
                mChart.setBars(mpBars);

            } else {

                mpLines.add(baseLine);
                mChart.setLeftAxisValue(0, getMax(mLineValues), 0, null);
                mChart.setLines(mpLines);
            }
        }


        // Labels come from the bean, which setBoxOfficeData and setPlayIndexData rewrite when
        // there is no index series.
        mChart.setLabels(bean.getXValues());
        mChart.setMarkerType(MarkerInfoFormatter.EMarkerViewType.MEDIA_TYPE);
        mChart.show();

        // Ends the loading state started by the request methods.
        mChartContainer.hideLoading();
    }

    @NonNull
    private Mode getMode(ChartBean bean) {
        if (mLineValues == null) {
            return Mode.LINEAR;
        }
        return Mode.LINEAR;
    }

    /**
     * Groups indicator types by data family; type 0 gets the same tag as the index line, and
     * unlisted types get an empty tag.
     */
    private String getTag(ChartBean bean) {

        String tag = "";
        switch (bean.getIndicType()) {
            case 0:
                tag = "baidu";
                break;
            case 3:
            case 2:
                tag = "movie";
                break;
            case 5:
            case 4:
                tag = "series";
                break;
            case 1:
                tag = "stock";
                break;
            default:
                tag = "";
                break;
        }
        return tag;
    }

    /**
     * Unit for each family: ten-thousand yuan for box office, counts for play index, yuan for
     * stock price, and empty otherwise.
     */
    private String getUnit( ChartBean bean) {

        String unit = "";
        switch (bean.getIndicType()) {
            case 3:
            case 2:
                unit = "万元";
                break;
            case 5:
            case 4:
                unit = "次";
                break;
            case 1:

                unit = "元";
                break;
            default:
                unit = "";
                break;
        }
        return unit;
    }

    /**
     * Fills both entry lists with the same points. With an index series, points are aligned to the
     * bean's existing x labels by matching the item date string, so labels at positions 0, 1 and 2
     * with items dated like labels 0 and 2 give entries at x 0 and 2 and none at 1; a null or
     * empty list leaves both lists empty. Without an index series, items are numbered in order and
     * their dates replace the bean's labels.
     */
    private void setBoxOfficeData(List<BoxOfficeItem> items, String name) {
        mLineValues = new ArrayList<>();
        mBarValues = new ArrayList<>();
        if (mChartBean.hasBaiduIndex()) {

            if (items == null || items.size() == 0) {
                return;
            }
            for (int x = 0; x < mChartBean.getXValues().size(); x++) {
                String label = mChartBean.getXValues().get(x);
                int y;
                // Every item whose date equals the label adds an entry, so duplicate dates add
                // several points at the same x.
                for (y = 0; y < items.size(); y++) {
                    if (label.equals(String.valueOf(items.get(y).getCurrDate())) ) {

                        mLineValues.add(new Entry(x, (float) items.get(y).getValue(), name));
                        mBarValues.add(new BarEntry(x, (float) items.get(y).getValue(), name));
                    }
                }
            }
        } else {
            List<String> labels = new ArrayList<>();
            int x = 0;
            for (int y = 0; y < items.size(); y++) {
                labels.add(items.get(y).getCurrDate() + "");
                mLineValues.add(new Entry(x, (float) items.get(y).getValue(), name));
                mBarValues.add(new BarEntry(x++, (float) items.get(y).getValue(), name));
            }

            mChartBean.setXValues(labels);
        }

    }

    /**
     * Same alignment as setBoxOfficeData, but keyed by getTimeDate instead of getCurrDate.
     */
    private void setPlayIndexData(List<PlayIndexItem> items, String name) {
        mLineValues = new ArrayList<>();
        mBarValues = new ArrayList<>();
        if (mChartBean.hasBaiduIndex()) {

            if (items == null || items.size() == 0) {
                return;
            }
            for (int x = 0; x < mChartBean.getXValues().size(); x++) {
                String label = mChartBean.getXValues().get(x);
                int y;
                for (y = 0; y < items.size(); y++) {
                    if (label.equals(String.valueOf(items.get(y).getTimeDate())) ) {
                        mLineValues.add(new Entry(x, items.get(y).getValue(), name));
                        mBarValues.add(new BarEntry(x, items.get(y).getValue(), name));
                    }
                }
            }
        } else {
            List<String> labels = new ArrayList<>();
            int x = 0;
            for (int y = 0; y < items.size(); y++) {
                labels.add(items.get(y).getTimeDate() + "");
                mLineValues.add(new Entry(x, items.get(y).getValue(), name));
                mBarValues.add(new BarEntry(x++, items.get(y).getValue(), name));
            }

            mChartBean.setXValues(labels);
        }
    }

    /**
     * Takes the largest y among the entries, starting from 0, so empty or all-negative lists give
     * 0, and then rounds it with formatMax; a null list returns 0. Elements are cast to Entry,
     * which also covers the BarEntry lists.
     */
    private float getMax(List values) {

        if (values == null) {
            return 0;
        }
        float max = 0;
        for (int i = 0; i < values.size(); i++) {
            Entry item = (Entry) values.get(i);
            if (max < item.getY()) {
                max = item.getY();
            }
        }
        max = formatMax(max);
        return max;
    }
    // Rounds the value up to its leading digit, e.g. 1234 -> 2000
    private float formatMax(float max) {

        // Counts divisions by 10 until the value is at most 10, then takes the ceiling and scales
        // back, e.g. 150 becomes 1.5 after two steps and 200 at the end, while 10 stays 10 and 0
        // stays 0.
        int b = 0;
        while (true) {
            if (max / 10 > 1) {
                max = max / 10;
                b++;
            } else {
                max = (float) (Math.ceil(max) * Math.pow(10, b));
                break;
            }

        }
        return max;
    }

    @Override
    public void onErrorResponse(String url, String token, String msg, Throwable throwable) {
        // Any failed request clears the chart container.
        mChartContainer.clear();
    }
    @Override
    public BaseBusinessProcess initService() {
        // Created once and reused, so every request and networkFinished share one service
        // instance.
        if (mService == null) {
            mService = new GlobalSearchService();
        }
        return mService;
    }

    private GlobalSearchRequestManager getRequestManager() {
        // Created lazily on the first request.
        if (mRequestManager == null) {
            mRequestManager = new GlobalSearchRequestManager();
        }
        return mRequestManager;
    }
}
