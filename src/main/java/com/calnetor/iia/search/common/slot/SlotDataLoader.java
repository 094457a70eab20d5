package com.calnetor.iia.search.common.slot;

import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto;
import com.calnetor.iia.search.common.net.Request;
import com.calnetor.iia.search.common.slot.bean.DataChartBean;
import com.calnetor.iia.search.common.slot.bean.DataSlotChartBean;
import com.calnetor.iia.search.common.slot.net.DataListRequest;
import com.calnetor.irr.rrp_api.indic.bean.EMonthType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;

/**
 * Loads the data of the asked indicators, one request each, and keeps of each series the points
 * within the month span before its end date (all points for a span of 0 months).
 */
public class SlotDataLoader {

    private final Request mRequest = new Request();

    public Observable<DataSlotChartBean> getSlotDataLoader(DataListRequest request, EMonthType monthType) {
        List<Observable<DataChartBean>> calls = new ArrayList<>();
        for (DataListRequest.Indic indic : request.getIndics()) {
            String begin = beginDate(indic.getPeriodDate(), monthType);
            calls.add(mRequest.getIndicData(indic.getIndicId(), indic.getPeriodDate(), indic.getFrequency(), begin)
                    .map(list -> toChartBean(indic.getIndicId(), list, parse(begin))));
        }
        // concatEager keeps the series in the order asked, whatever order the answers come in.
        return Observable.concatEager(calls).toList().map(list -> {
            DataSlotChartBean bean = new DataSlotChartBean();
            bean.getChartBeans().addAll(list);
            return bean;
        }).toObservable();
    }

    /** "yyyy-MM-dd" of the span's start before the end date (today when none), "" for all data. */
    static String beginDate(String periodDate, EMonthType monthType) {
        if (monthType == null || monthType.getMonth() <= 0) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        Date end = parse(periodDate);
        if (end != null) {
            calendar.setTime(end);
        }
        calendar.add(Calendar.MONTH, -monthType.getMonth());
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    private static DataChartBean toChartBean(String indicId, DataDetailNewProto.DataDetailNewList list, Date begin) {
        DataChartBean bean = new DataChartBean();
        bean.setIndicId(indicId);
        bean.setName(list.getName());
        bean.setUnit(list.getDataUnit());
        for (DataDetailNewProto.DataDetailNew point : list.getDataDetailList()) {
            // Timestamps are epoch millis; the chart takes the day.
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(point.getTimestamp()));
            Date date = parse(day);
            if (begin == null || (date != null && !date.before(begin))) {
                bean.addPoint(day, point.getDataValue());
            }
        }
        return bean;
    }

    /** A "yyyy-MM-dd" or "yyyyMMdd" date, or null. */
    private static Date parse(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(date.contains("-") ? "yyyy-MM-dd" : "yyyyMMdd", Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
