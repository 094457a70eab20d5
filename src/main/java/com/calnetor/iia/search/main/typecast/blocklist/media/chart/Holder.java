/*
 * Binds a MediaChartBean to a chart row with a title, one or two quota labels, an optional radio
 * group of platforms and a chart wrapper. setContent chooses what to do from the indicator type.
 * Types 3 and 2 request total or daily box office figures. Types 5 and 4 build the platform radio
 * group and request total or daily play index figures for the selected platform. Type 1 shows the
 * bean as it is. Request results are written into the bean's loader and redrawn through
 * setChartData. Because a holder can be rebound before a response arrives, mChartBean tracks the
 * current bean and every callback ignores responses for any other bean.
 */
package com.calnetor.iia.search.main.typecast.blocklist.media.chart;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaProductionsInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.TimeUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.net.Request;
import com.calnetor.iia.search.main.common.chart.ChartUtils;
import com.calnetor.iia.search.main.common.chart.media.MediaChartWrapper;
import com.github.mikephil.charting.data.Entry;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class Holder extends BaseHolder<MediaChartBean> {

    MediaChartWrapper mChartWrapper;
    TextView mTitle;
    TextView mQuota0;
    TextView mQuota1;
    RadioGroup mRadioGroup;

    private Request mRequest = new Request();

    /**
     * Supplied by the owner and composed into every request, so all requests stop with that
     * lifecycle.
     */
    private LifecycleTransformer mLifecycleTransformer;
    /**
     * The bean currently bound; each callback compares it with the bean its request was started
     * for.
     */
    private MediaChartBean mChartBean ;

    Holder(Context context, LifecycleTransformer lifecycleTransformer) {
        super(context, View.inflate(context, R.layout.global_search_item_media_chart, null));
        mChartWrapper = (MediaChartWrapper) getLayoutView().findViewById(R.id.chart_wrapper);
        mTitle = (TextView) getLayoutView().findViewById(R.id.tv_title);
        mQuota0 = (TextView) getLayoutView().findViewById(R.id.tv_quota_0);
        mQuota1 = (TextView) getLayoutView().findViewById(R.id.tv_quota_1);
        mRadioGroup = (RadioGroup) getLayoutView().findViewById(R.id.radio_group);
        mLifecycleTransformer = lifecycleTransformer;
    }

    @Override
    protected void setContent(Context context, MediaChartBean bean) {
        // The first quota label is always shown; the second appears only when the bean has index
        // data and is then given its fixed text.
        if (bean.isHasBaiduIndex()) {
            mQuota0.setVisibility(View.VISIBLE);
            mQuota1.setVisibility(View.VISIBLE);
            mQuota1.setText("百度指数");
        } else {
            mQuota0.setVisibility(View.VISIBLE);
            mQuota1.setVisibility(View.GONE);
        }
        // Assigned before any request starts so that this bean's own callbacks pass the staleness
        // check.
        mChartBean = bean;
        mTitle.setText(bean.getTitle());
        // Hidden by default and shown again only for types 5 and 4 via setRadioGroup; a type
        // outside 1 to 5 sets labels only and issues no request.
        mRadioGroup.setVisibility(View.GONE);
        if (bean.getIndicType() == 3) {
            mQuota0.setText(R.string.search_tc_box_office_all);
            requestBoxOffice(bean);
        } else if (bean.getIndicType() == 2) {
            mQuota0.setText(R.string.search_tc_box_office_by_day);
            requestBoxOffice(bean);
        } else if (bean.getIndicType() == 5) {
            mQuota0.setText(R.string.search_tc_play_index_all);
            setRadioGroup(bean);
        } else if (bean.getIndicType() == 4) {
            mQuota0.setText(R.string.search_tc_play_index_by_day);
            setRadioGroup(bean);
        } else if (bean.getIndicType() == 1) {
            mQuota0.setText(String.format("%s%s", bean.getTickerName(), mContext.getString(R.string.search_tc_stock_price)));
            setChartData(bean);
        }

    }

    private void setRadioGroup(final MediaChartBean bean) {
        mRadioGroup.setVisibility(View.VISIBLE);
        // The listener is removed before the group is rebuilt and the first button is checked, so
        // those changes do not fire it; the first platform is instead requested once directly, and
        // the listener is attached afterward.
        mRadioGroup.setOnCheckedChangeListener(null);
        mRadioGroup.removeAllViews();
        // Holds platform keys; getName turns each key into its button label, and an unrecognised
        // key gets an empty label.
        String[] places = bean.getPlace();
        for (int i = 0; i < places.length; i++) {
            RadioButton button = new RadioButton(mContext);
            button.setButtonDrawable(R.drawable.search_selector_btn_check_radio);
            button.setPadding(dip2px(5), 0, 0, 0);
            button.setText(getName(places[i]));
            button.setTextColor(ContextCompat.getColorStateList(mContext, R.color.search_selector_color_check_b1_h8));
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Zero width with weight 1 gives every button an equal share of the group's width.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            params.gravity = Gravity.CENTER_VERTICAL;
            mRadioGroup.addView(button, params);
        }
        if (mRadioGroup.getChildCount() > 0) {
            RadioButton button = (RadioButton) mRadioGroup.getChildAt(0);
            button.setChecked(true);
            // The label is converted back to a key with getPlace, so the request uses the same key
            // that getName started from.
            requestPlayIndex(bean, getPlace(button.getText().toString()));
        }
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each change of selection starts a new request for the chosen platform, then
                // records the change for analytics.
                RadioButton button = group.findViewById(checkedId);
                requestPlayIndex(bean, getPlace(button.getText().toString()));

                ViewClickHookAop.trackRadioGroup(group, checkedId);
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
    }

    private void requestBoxOffice(final MediaChartBean bean) {
        // The loading state is shown until one of the callbacks calls setChartData.
        mChartWrapper.showLoading();
        // The range starts at the release time formatted as yyyyMMdd and ends at
        // ChartUtils.nowDate().
        mRequest.getBoxOffice(bean.getEntityID(), TimeUtils.formatMillionSecond(bean.getReleaseTime(), "yyyyMMdd"), ChartUtils.nowDate())
                .map(new Function<ResultProto.Result, KMapMediaProductionsInfoProto.KMapMediaMoiveBoxOfficeInfo>() {
                    @Override
                    public KMapMediaProductionsInfoProto.KMapMediaMoiveBoxOfficeInfo apply(ResultProto.Result result) throws Exception {
                        if (result.getKMapMediaMoiveBoxOfficeInfo() != null) {
                            return result.getKMapMediaMoiveBoxOfficeInfo();
                        }
                        return null;
                    }
                })
                .compose(mLifecycleTransformer)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new DisposableObserver<KMapMediaProductionsInfoProto.KMapMediaMoiveBoxOfficeInfo>() {
                    @Override
                    public void onNext(KMapMediaProductionsInfoProto.KMapMediaMoiveBoxOfficeInfo item) {
                        // A response for a bean that is no longer bound is dropped.
                        if (bean != mChartBean) return;
                        // Type 3 reads the total list and passes 2, and type 2 reads the daily
                        // list and passes 1; an empty list clears the loader's entries so no
                        // earlier series stays on screen.
                        if (mChartBean.getIndicType() == 3) {
                            if (item.getTotalBoxOfficeInfoCount() > 0) {
                                List<KMapMediaProductionsInfoProto.KMapMediaMoiveBoxOfficeInfo.BoxOfficeItem> list = item.getTotalBoxOfficeInfoList();
                                mChartBean.getLoader().refreshBoxOffice(list, 2, mChartBean.isHasBaiduIndex());
                            } else {
                                mChartBean.getLoader().clearViewEntries();
                            }
                        } else if (mChartBean.getIndicType() == 2) {
                            if (item.getDailyBoxOfficeInfoCount() > 0) {
                                List<KMapMediaProductionsInfoProto.KMapMediaMoiveBoxOfficeInfo.BoxOfficeItem> list = item.getDailyBoxOfficeInfoList();
                                mChartBean.getLoader().refreshBoxOffice(list, 1, mChartBean.isHasBaiduIndex());
                            } else {
                                mChartBean.getLoader().clearViewEntries();
                            }
                        }
                        // Runs whether data was refreshed or cleared, and this redraw replaces the
                        // loading state.
                        setChartData(mChartBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.getMessage();
                        // A failure for the current bean clears its entries and redraws, so the
                        // chart does not stay in the loading state; failures for a stale bean are
                        // ignored.
                        if (bean != mChartBean) return;
                        mChartBean.getLoader().clearViewEntries();
                        setChartData(mChartBean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void requestPlayIndex(final MediaChartBean bean, String type) {
        mChartWrapper.showLoading();
        // The platform key and "total" for type 5 or "daily" otherwise are added to the same date
        // range used for box office.
        mRequest.getPlayIndex(bean.getEntityID(), TimeUtils.formatMillionSecond(bean.getReleaseTime(), "yyyyMMdd"), ChartUtils.nowDate(), type, bean.getIndicType() == 5 ? "total" : "daily")
                .map(new Function<ResultProto.Result, KMapMediaProductionsInfoProto.KMapMediaSeriesPlayIndexInfo>() {
                    @Override
                    public KMapMediaProductionsInfoProto.KMapMediaSeriesPlayIndexInfo apply(ResultProto.Result result) throws Exception {
                        if (result.getKMapMediaSeriesPlayIndexInfo() != null) {
                            return result.getKMapMediaSeriesPlayIndexInfo();
                        }
                        return null;
                    }
                })
                .compose(mLifecycleTransformer)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new DisposableObserver<KMapMediaProductionsInfoProto.KMapMediaSeriesPlayIndexInfo>() {
                    @Override
                    public void onNext(KMapMediaProductionsInfoProto.KMapMediaSeriesPlayIndexInfo item) {
                        if (bean != mChartBean) return;
                        // Mirrors the box office handling: type 5 uses the total list with 2, and
                        // type 4 uses the daily list with 1.
                        if (mChartBean.getIndicType() == 5) {
                            if (item.getTotalPlayIndexInfoCount() > 0) {
                                List<KMapMediaProductionsInfoProto.KMapMediaSeriesPlayIndexInfo.PlayIndexItem> list = item.getTotalPlayIndexInfoList();
                                mChartBean.getLoader().refreshPlayIndex(list, 2, mChartBean.isHasBaiduIndex());
                            } else {
                                mChartBean.getLoader().clearViewEntries();
                            }
                        } else if (mChartBean.getIndicType() == 4) {
                            if (item.getDailyPlayIndexInfoCount() > 0) {
                                List<KMapMediaProductionsInfoProto.KMapMediaSeriesPlayIndexInfo.PlayIndexItem> list = item.getDailyPlayIndexInfoList();
                                mChartBean.getLoader().refreshPlayIndex(list, 1, mChartBean.isHasBaiduIndex());
                            } else {
                                mChartBean.getLoader().clearViewEntries();
                            }
                        }
                        setChartData(mChartBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same handling as the box office failure: a stale bean is ignored, and
                        // the current one is cleared and redrawn.
                        if (bean != mChartBean) return;
                        mChartBean.getLoader().clearViewEntries();
                        setChartData(mChartBean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setChartData(MediaChartBean bean) {
        mChartWrapper.show(bean);
    }

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel, e.g. 5dp at density
     * 2.0 gives 10.5, which becomes 10.
     */
    public int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of getName over the same five platforms; any other text maps to an empty string.
     */
    private String getPlace(String place) {
        switch (place) {
            case "爱奇艺": return "iqiyi";
            case "优酷": return "youku";
            case "乐视": return "leTV";
            case "腾讯": return "tencent";
            case "芒果TV": return "mangoTV";
            default: return "";
        }
    }

    private String getName(String place) {
        switch (place) {
            case "iqiyi": return "爱奇艺";
            case "youku": return "优酷";
            case "leTV": return "乐视";
            case "tencent": return "腾讯";
            case "mangoTV": return "芒果TV";
            default: return "";
        }
    }

    private float getMax(List<Entry> entries) {
        if (entries == null) return 0;
        float max = 0;
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            if (max < entry.getY()) {
                max = entry.getY();
            }
        }
        return formatMax(max);
    }

    // Rounds up to the leading digit's order of magnitude, e.g. 234 -> 300
    private float formatMax(float max) {
        int i = 0;
        while (true) {
            float k = max/10;
            if (k > 1) {
                i++;
                max = k;
            } else {
                break;
            }
        }
        return (float) (Math.ceil(max) * Math.pow(10, i));
    }

    private String getUnit(MediaChartBean bean) {
        switch (bean.getIndicType()) {
            case 1:
                return "元";
            case 2:
            case 3:
                return "万元";
            case 4:
            case 5:
                return "次";
            default:
                return "";
        }
    }

}
