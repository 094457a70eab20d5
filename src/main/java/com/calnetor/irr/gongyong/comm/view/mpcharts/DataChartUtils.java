package com.calnetor.irr.gongyong.comm.view.mpcharts;

import android.text.TextUtils;

import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto.DataDetailNew;
import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto.DataDetailNewList;
import com.calnetor.irr.gongyong.comm.model.bean.SimpleStringListViewBean;
import com.calnetor.irr.gongyong.modules.slot.model.DataMonitoringDetailsCache;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.ConstantUtils.EMonthType;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * Turns an indicator's data points into chart series: one line over time (SingleLine), one line
 * per calendar year (MultipleLine), the extremes of a time span (DataMaxMin), and the series of a
 * slot's indicators on one shared time axis (DataSlotChartBean). Spans are given in months, -1
 * for all the data.
 */
public class DataChartUtils {

    private static final String NO_VALUE = "--";
    /** Frequencies from the highest to the lowest. */
    private static final String[] FREQUENCIES = {"日", "周", "旬", "月", "季", "半年", "年"};

    private static int frequencyRank(String frequency) {
        if (TextUtils.isEmpty(frequency)) {
            return FREQUENCIES.length;
        }
        for (int i = 0; i < FREQUENCIES.length; i++) {
            if (frequency.contains(FREQUENCIES[i])) {
                return i;
            }
        }
        return FREQUENCIES.length;
    }

    /** Daily data is looked at in months, weekly to monthly data in years, lower ones in decades. */
    private static int frequencyClass(String frequency) {
        int rank = frequencyRank(frequency);
        if (rank == 0) {
            return 0;
        }
        return rank <= 3 ? 1 : 2;
    }

    /** The span first loaded and shown for data of that frequency. */
    public static EMonthType getBeginIntervalByFrequency(String frequency) {
        switch (frequencyClass(frequency)) {
            case 0:
                return EMonthType.ONE_YEAR_TYPE;
            case 1:
                return EMonthType.THREE_YEAR_TYPE;
            default:
                return EMonthType.TEN_YEAR_TYPE;
        }
    }

    /** The span selected at first for data of that frequency. */
    public static EMonthType analysisDefaultFrequencyMonthType(String frequency) {
        return getBeginIntervalByFrequency(frequency);
    }

    /** The spans to choose from for data of that frequency, in display order. */
    public static List<EMonthType> getMonthTypeList(String frequency) {
        switch (frequencyClass(frequency)) {
            case 0:
                return ConstantUtils.getDayTypeList();
            case 1:
                return ConstantUtils.getMonthTypeList();
            default:
                return ConstantUtils.getYearTypeList();
        }
    }

    /** The labels of the spans of getMonthTypeList. */
    public static List<SimpleStringListViewBean> getFrequencyList(String frequency) {
        switch (frequencyClass(frequency)) {
            case 0:
                return ConstantUtils.getDayBeanList();
            case 1:
                return ConstantUtils.getMonthBeanList();
            default:
                return ConstantUtils.getYearBeanList();
        }
    }

    /** The highest frequency among the slot's indicators, null for none. */
    public static String getSlotHighFrequency(DataSlotBean slotBean) {
        String high = null;
        if (slotBean == null || slotBean.getIndics() == null) {
            return null;
        }
        for (DataDetailBean bean : slotBean.getIndics()) {
            if (high == null || frequencyRank(bean.getFrequency()) < frequencyRank(high)) {
                high = bean.getFrequency();
            }
        }
        return high;
    }

    /** The span first shown for a slot: the one of its highest frequency. */
    public static EMonthType getSlotDefaultMonth(DataSlotBean slotBean) {
        return getBeginIntervalByFrequency(getSlotHighFrequency(slotBean));
    }

    /**
     * The years from first to last in groups of up to five, the latest group first, each as
     * "first-last"; e.g. 2010 to 2020 gives "2016-2020", "2011-2015", "2010-2010".
     */
    public static ArrayList<String> dividerYear(int firstYear, int lastYear) {
        ArrayList<String> list = new ArrayList<>();
        for (int end = lastYear; end >= firstYear; end -= 5) {
            list.add(Math.max(firstYear, end - 4) + "-" + end);
        }
        return list;
    }

    /** The series of one indicator's data, loaded for the span monthType. */
    public static DataChartBean analysisDataChartEntry(DataDetailNewList list, EMonthType monthType) {
        return new DataChartBean(list, monthType);
    }

    /** The slot's cached indicators over the last month months of their data, on one time axis. */
    public static DataSlotChartBean analysisSlotBean(DataSlotBean slotBean, EMonthType monthType) {
        List<DataChartBean> beans = new ArrayList<>();
        if (slotBean != null && slotBean.getIndics() != null) {
            for (DataDetailBean detail : slotBean.getIndics()) {
                beans.add(DataMonitoringDetailsCache.INSTANCE.getDataCache(detail.getIndicID()));
            }
        }
        return new DataSlotChartBean(beans, monthType == null ? -1 : monthType.getMonth());
    }

    /** A point's x label: its time in milliseconds, which the charts show as a date. */
    static String format(long timestamp) {
        return String.valueOf(timestamp);
    }

    static String round(float value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The first moment that lies within month months before timestamp; Long.MIN_VALUE for all. */
    static long spanStart(long timestamp, int month) {
        if (month < 0) {
            return Long.MIN_VALUE;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar.add(Calendar.MONTH, -month);
        return calendar.getTimeInMillis();
    }

    /** One indicator's data and what it is: name, unit, source, frequency, changes. */
    public static class DataChartBean {
        private final String mId;
        private final String mName;
        private final String mDataSource;
        private final String mDataFrequency;
        private final String mDataUnit;
        private final boolean mHasPrivilege;
        private final double mHuanBi;
        private final double mTongBi;
        private final EMonthType mMonthType;
        private final List<Integer> mSupportedVisuals;
        private final List<DataDetailNew> mPoints = new ArrayList<>();
        private final SingleLine<Entry> mSingleLine;
        private final SingleLine<BarEntry> mHistogramSingleLine;
        private final MultipleLine<Entry> mMultipleLine;
        private final MultipleLine<BarEntry> mHistogramMultipleLine;
        private final DataMaxMin mDataMaxMin;

        DataChartBean(DataDetailNewList list, EMonthType monthType) {
            mId = list.getIndicId();
            mName = list.getName();
            mDataSource = list.getDataSource();
            mDataFrequency = list.getFrequency();
            mDataUnit = list.getDataUnit();
            mHasPrivilege = list.getHasPrivilege();
            mHuanBi = list.hasQoq() ? list.getQoq() : Double.NaN;
            mTongBi = list.hasYoy() ? list.getYoy() : Double.NaN;
            mMonthType = monthType == null ? getBeginIntervalByFrequency(mDataFrequency) : monthType;
            mSupportedVisuals = list.getSupportedVisualsList();
            mPoints.addAll(list.getDataDetailList());
            Collections.sort(mPoints, new Comparator<DataDetailNew>() {
                @Override
                public int compare(DataDetailNew o1, DataDetailNew o2) {
                    return Long.compare(o1.getTimestamp(), o2.getTimestamp());
                }
            });
            mSingleLine = new SingleLine<>(mPoints, false);
            mHistogramSingleLine = new SingleLine<>(mPoints, true);
            mMultipleLine = mPoints.isEmpty() ? null : new MultipleLine<Entry>(mPoints, mDataFrequency);
            mHistogramMultipleLine = mPoints.isEmpty() ? null : new MultipleLine<BarEntry>(mPoints, mDataFrequency);
            mDataMaxMin = new DataMaxMin(mPoints);
        }

        public String getID() {
            return mId;
        }

        public String getName() {
            return mName;
        }

        public String getDataSource() {
            return mDataSource;
        }

        public String getDataFrequency() {
            return mDataFrequency;
        }

        public String getDataUnit() {
            return mDataUnit;
        }

        public boolean isHasPrivilege() {
            return mHasPrivilege;
        }

        /** Change on the previous period; NaN when the server sent none. */
        public double getHuanBi() {
            return mHuanBi;
        }

        /** Change on the same period a year before; NaN when the server sent none. */
        public double getTongBi() {
            return mTongBi;
        }

        /** The span the data was loaded for. */
        public EMonthType getMonthType() {
            return mMonthType;
        }

        /** The chart types the server offers for the indicator (1 line, 3 area, 4 bars, 5 and 6 by year). */
        public List<Integer> getSupportedVisuals() {
            return mSupportedVisuals;
        }

        /** The latest point, null without data. */
        public DataDetailNew getLastData() {
            return mPoints.isEmpty() ? null : mPoints.get(mPoints.size() - 1);
        }

        List<DataDetailNew> getPoints() {
            return mPoints;
        }

        public SingleLine<Entry> getSingleLine() {
            return mSingleLine;
        }

        public SingleLine<BarEntry> getHistogramSingleLine() {
            return mHistogramSingleLine;
        }

        /** Null without data. */
        public MultipleLine<Entry> getMultipleLine() {
            return mMultipleLine;
        }

        /** Null without data. */
        public MultipleLine<BarEntry> getHistogramMultipleLine() {
            return mHistogramMultipleLine;
        }

        public DataMaxMin getDataMaxMin() {
            return mDataMaxMin;
        }
    }

    /** The points in time order: x is the point's index, labels are its times. */
    public static class SingleLine<T extends Entry> {
        private final List<DataDetailNew> mPoints;
        private final boolean mBar;
        private final List<String> mXVals = new ArrayList<>();
        private final List<T> mYVals = new ArrayList<>();

        SingleLine(List<DataDetailNew> points, boolean bar) {
            mPoints = points;
            mBar = bar;
            for (int i = 0; i < points.size(); i++) {
                mXVals.add(format(points.get(i).getTimestamp()));
                mYVals.add(entry(i, (float) points.get(i).getDataValue(), null));
            }
        }

        @SuppressWarnings("unchecked")
        private T entry(int x, float y, Object data) {
            return (T) (mBar ? new BarEntry(x, y, data) : new Entry(x, y, data));
        }

        public List<String> getXVals() {
            return mXVals;
        }

        /** Every point, x being its index among all points. */
        public List<T> getYVals() {
            return mYVals;
        }

        /** The times of the points within the last month months of the data (all for -1). */
        public List<String> getXValsByTime(int month) {
            if (mPoints.isEmpty()) {
                return new ArrayList<>();
            }
            long start = spanStart(mPoints.get(mPoints.size() - 1).getTimestamp(), month);
            int from = 0;
            while (from < mPoints.size() && mPoints.get(from).getTimestamp() < start) {
                from++;
            }
            return new ArrayList<>(mXVals.subList(from, mXVals.size()));
        }

        /** The last xVals.size() points, x counted from 0 so that point i stands at label i. */
        public List<T> getYValsByCount(List<String> xVals, int month) {
            List<T> list = new ArrayList<>();
            int count = xVals == null ? 0 : Math.min(xVals.size(), mYVals.size());
            int from = mYVals.size() - count;
            for (int i = from; i < mYVals.size(); i++) {
                list.add(entry(i - from, mYVals.get(i).getY(), mYVals.get(i).getData()));
            }
            return list;
        }
    }

    /** The points laid over one another year by year: labels are the day ("MM-dd") in the year. */
    public static class MultipleLine<T extends Entry> {
        private final List<String> mXVals;
        /** Year, then label, then value. */
        private final Map<Integer, Map<String, Float>> mYears = new LinkedHashMap<>();
        private final int mFirstYear;
        private final int mLastYear;

        MultipleLine(List<DataDetailNew> points, String frequency) {
            SimpleDateFormat format = new SimpleDateFormat(frequencyRank(frequency) >= 3 ? "MM" : "MM-dd", Locale.CHINA);
            TreeSet<String> labels = new TreeSet<>();
            Calendar calendar = Calendar.getInstance();
            for (DataDetailNew point : points) {
                calendar.setTimeInMillis(point.getTimestamp());
                int year = calendar.get(Calendar.YEAR);
                String label = format.format(point.getTimestamp());
                labels.add(label);
                Map<String, Float> values = mYears.get(year);
                if (values == null) {
                    values = new LinkedHashMap<>();
                    mYears.put(year, values);
                }
                values.put(label, (float) point.getDataValue());
            }
            mXVals = new ArrayList<>(labels);
            calendar.setTimeInMillis(points.get(0).getTimestamp());
            mFirstYear = calendar.get(Calendar.YEAR);
            calendar.setTimeInMillis(points.get(points.size() - 1).getTimestamp());
            mLastYear = calendar.get(Calendar.YEAR);
        }

        public List<String> getXVals() {
            return mXVals;
        }

        public int getFirstYear() {
            return mFirstYear;
        }

        public int getLastYear() {
            return mLastYear;
        }

        /** One line for each year from firstYear to lastYear that has data, x the label's index. */
        public List<List<Entry>> getYLinesByYear(List<String> xVals, int firstYear, int lastYear) {
            List<List<Entry>> lines = new ArrayList<>();
            for (int year = firstYear; year <= lastYear; year++) {
                Map<String, Float> values = mYears.get(year);
                if (values == null) {
                    continue;
                }
                List<Entry> line = new ArrayList<>();
                for (int i = 0; i < xVals.size(); i++) {
                    Float value = values.get(xVals.get(i));
                    if (value != null) {
                        line.add(new Entry(i, value, String.valueOf(year)));
                    }
                }
                lines.add(line);
            }
            return lines;
        }

        /** One bar per label, stacked with a value for each year from firstYear to lastYear (0 when missing). */
        public List<BarEntry> getHistogramYLinesByYear(List<String> xVals, int firstYear, int lastYear) {
            List<BarEntry> bars = new ArrayList<>();
            if (lastYear < firstYear) {
                return bars;
            }
            for (int i = 0; i < xVals.size(); i++) {
                float[] vals = new float[lastYear - firstYear + 1];
                for (int year = firstYear; year <= lastYear; year++) {
                    Map<String, Float> values = mYears.get(year);
                    Float value = values == null ? null : values.get(xVals.get(i));
                    vals[year - firstYear] = value == null ? 0f : value;
                }
                bars.add(new BarEntry(i, vals));
            }
            return bars;
        }

        /** {max, min} of the lines' values, {0, 0} without any. */
        public float[] getMultipleMaxMinByRand(List<List<Entry>> lines) {
            List<Float> values = new ArrayList<>();
            for (List<Entry> line : lines) {
                for (Entry entry : line) {
                    values.add(entry.getY());
                }
            }
            return maxMin(values);
        }

        /** {max, min} of every stacked value of the bars, {0, 0} without any. */
        public float[] getHistogramMultipleMaxMinByRand(List<BarEntry> bars) {
            List<Float> values = new ArrayList<>();
            for (BarEntry bar : bars) {
                if (bar.getYVals() != null) {
                    for (float value : bar.getYVals()) {
                        values.add(value);
                    }
                } else {
                    values.add(bar.getY());
                }
            }
            return maxMin(values);
        }

        private static float[] maxMin(List<Float> values) {
            if (values.isEmpty()) {
                return new float[]{0f, 0f};
            }
            float max = -Float.MAX_VALUE;
            float min = Float.MAX_VALUE;
            for (float value : values) {
                max = Math.max(max, value);
                min = Math.min(min, value);
            }
            return new float[]{max, min};
        }
    }

    /** The highest and lowest value within the last months of the data, as text with two decimals, "--" without data. */
    public static class DataMaxMin {
        private final List<DataDetailNew> mPoints;

        DataMaxMin(List<DataDetailNew> points) {
            mPoints = points;
        }

        private float[] range(int month) {
            if (mPoints.isEmpty()) {
                return null;
            }
            long start = spanStart(mPoints.get(mPoints.size() - 1).getTimestamp(), month);
            float max = -Float.MAX_VALUE;
            float min = Float.MAX_VALUE;
            for (DataDetailNew point : mPoints) {
                if (point.getTimestamp() >= start) {
                    max = Math.max(max, (float) point.getDataValue());
                    min = Math.min(min, (float) point.getDataValue());
                }
            }
            return new float[]{max, min};
        }

        public String getMax(int month) {
            float[] range = range(month);
            return range == null ? NO_VALUE : round(range[0]);
        }

        public String getMin(int month) {
            float[] range = range(month);
            return range == null ? NO_VALUE : round(range[1]);
        }

        public String getMaxByType(EMonthType type) {
            return getMax(type == null ? -1 : type.getMonth());
        }

        public String getMinByType(EMonthType type) {
            return getMin(type == null ? -1 : type.getMonth());
        }

        public String getTotalMax() {
            return getMax(-1);
        }

        public String getTotalMin() {
            return getMin(-1);
        }
    }

    /**
     * A slot's indicators over one time axis: the times of all their points within the span, and
     * for each indicator (in the slot's order) its points at the index of their date.
     */
    public static class DataSlotChartBean {
        private final List<String> mXVals = new ArrayList<>();
        private final List<List<Entry>> mEntryList = new ArrayList<>();
        private final List<List<BarEntry>> mBarEntryList = new ArrayList<>();

        DataSlotChartBean(List<DataChartBean> beans, int month) {
            long last = Long.MIN_VALUE;
            for (DataChartBean bean : beans) {
                if (bean != null && bean.getLastData() != null) {
                    last = Math.max(last, bean.getLastData().getTimestamp());
                }
            }
            long start = last == Long.MIN_VALUE ? Long.MIN_VALUE : spanStart(last, month);
            TreeSet<Long> dates = new TreeSet<>();
            for (DataChartBean bean : beans) {
                if (bean != null) {
                    for (DataDetailNew point : bean.getPoints()) {
                        if (point.getTimestamp() >= start) {
                            dates.add(point.getTimestamp());
                        }
                    }
                }
            }
            for (Long date : dates) {
                mXVals.add(format(date));
            }
            for (DataChartBean bean : beans) {
                List<Entry> entries = new ArrayList<>();
                List<BarEntry> bars = new ArrayList<>();
                if (bean != null) {
                    for (DataDetailNew point : bean.getPoints()) {
                        if (point.getTimestamp() >= start) {
                            int x = mXVals.indexOf(format(point.getTimestamp()));
                            entries.add(new Entry(x, (float) point.getDataValue()));
                            bars.add(new BarEntry(x, (float) point.getDataValue()));
                        }
                    }
                }
                mEntryList.add(entries);
                mBarEntryList.add(bars);
            }
        }

        public List<String> getXVals() {
            return mXVals;
        }

        public List<List<Entry>> getEntryList() {
            return mEntryList;
        }

        public List<List<BarEntry>> getBarEntryList() {
            return mBarEntryList;
        }
    }
}
