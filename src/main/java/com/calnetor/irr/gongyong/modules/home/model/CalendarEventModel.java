/*
 * Turns the stored calendar event page into display beans for a home-screen box. Each proto event
 * becomes one CalendarEventBean, and ECONOMY events also get one chosen indicator copied into a
 * nested bean. getEcoImportantIndicator picks that indicator, and getInfoList fills in a default
 * when none is found. The box title comes from a string resource, and "more" is always enabled.
 */
package com.calnetor.irr.gongyong.modules.home.model;

import android.content.Context;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.model.BaseModel;
import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.home.model.bean.CalendarEventBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 财经日历
 */
public class CalendarEventModel extends BaseModel implements IBoxModelInterfaces.IBoxListModel<CalendarEventBean> {
	/**
	 * Only source for getInfoList; while this is null, the box gets an empty list.
	 */
	private CalendarEventProto.CalendarEventPage mCalendarEventPage;

	public CalendarEventModel(Context mContext) {
		super(mContext);
	}

	@Override
	public List<CalendarEventBean> getInfoList() {
		// A fresh list is built on every call, so callers may keep or change it without affecting
		// later calls.
		List<CalendarEventBean> list = new ArrayList<>();
		if (mCalendarEventPage != null) {
			List<CalendarEventProto.CalendarEvent> dataList = mCalendarEventPage.getCalendarEventsList();
			if (dataList != null) {
				CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator ecoIndicator;
				for (CalendarEventProto.CalendarEvent data : dataList) {
					CalendarEventBean findBean = new CalendarEventBean();
					findBean.setCalendarEvent(data);
					findBean.setId(data.getEventId());
					findBean.setName(data.getName());
					findBean.setType(data.getType().toString());
					findBean.setPublishDate(data.getPublishDate());
					// Active only when the flag is present and true; an absent flag counts as
					// inactive rather than using the proto default.
					findBean.setActive(data.hasIsActive() && data.getIsActive());
					findBean.setClickEnable(true);
					CalendarEventProto.EventType eventType = data.getType();
					// Only ECONOMY events get an eco sub-bean; for all other types getEcoEvent on
					// the bean stays unset.
					if (eventType == CalendarEventProto.EventType.ECONOMY) {
						ecoIndicator = getEcoImportantIndicator(data.getEcoEvent());
						if (ecoIndicator == null) {
							// A missing indicator is replaced by the proto default instance, so
							// the getters below return field defaults instead of failing on null.
							ecoIndicator = CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator.getDefaultInstance();
						}
						CalendarEventBean.EcoEventBean ecoEventBean = new CalendarEventBean.EcoEventBean();
						ecoEventBean.setRegionCD(data.getEcoEvent().getRegionCD());
						ecoEventBean.setPublishTime(data.getEcoEvent().getPublishTime());
						CalendarEventBean.EcoEventBean.IndicatorsBean indicatorsBean = new CalendarEventBean.EcoEventBean.IndicatorsBean();
						indicatorsBean.setEcoIndicID(ecoIndicator.getEcoIndicID());
						indicatorsBean.setEcoName(ecoIndicator.getEcoName());
						indicatorsBean.setUnit(ecoIndicator.getUnit());
						indicatorsBean.setFreq(ecoIndicator.getFreq());
						indicatorsBean.setPosition(ecoIndicator.getPosition());
						indicatorsBean.setSrcName(ecoIndicator.getSrcName());
						indicatorsBean.setIsImp(ecoIndicator.getIsImp());
						indicatorsBean.setIndicDesc(ecoIndicator.getIndicDesc());
						indicatorsBean.setDataDate(ecoIndicator.getDataDate());
						// Absent forecast, previous and actual values become NaN, so the view can
						// tell "no value" apart from a real 0, which is what the plain getter
						// would return.
						if (ecoIndicator.hasForecastValue()) {
							indicatorsBean.setForecastValue(ecoIndicator.getForecastValue());
						} else {
							indicatorsBean.setForecastValue(Double.NaN);
						}
						if (ecoIndicator.hasPreValue()) {
							indicatorsBean.setPreValue(ecoIndicator.getPreValue());
						} else {
							indicatorsBean.setPreValue(Double.NaN);
						}
						if (ecoIndicator.hasActValue()) {
							indicatorsBean.setActValue(ecoIndicator.getActValue());
						} else {
							indicatorsBean.setActValue(Double.NaN);
						}
						indicatorsBean.setValueLy(ecoIndicator.getValueLy());
						indicatorsBean.setYearOnYear(ecoIndicator.getYearOnYear());
						indicatorsBean.setQuaterOnQuater(ecoIndicator.getQuaterOnQuater());
						indicatorsBean.setPeriodDate(ecoIndicator.getPeriodDate());
						indicatorsBean.setBeginDate(ecoIndicator.getBeginDate());
						ecoEventBean.setIndicator(indicatorsBean);
						findBean.setEcoEvent(ecoEventBean);
					}
					list.add(findBean);
				}
			}
		}
		return list;
	}

	/**
	 * 获取重要经济数据指标
	 *
	 * @param ecoCalendarEvent ECO数据
	 * @return indicator
	 */
	private CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator getEcoImportantIndicator(CalendarEventProto.ECOCalendarEvent ecoCalendarEvent) {
		// Picks which indicator to show. An empty or null list gives null. A single entry is
		// returned whatever its position. Otherwise the first entry with position 1 wins, and if
		// there is none, the first entry is used. Example: positions [2, 1, 1] give the second
		// entry, and [3, 2] give the first.
		CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator result = null;
		if (ecoCalendarEvent != null && ecoCalendarEvent.getIndicatorsList() != null) {
			List<CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator> indicators = ecoCalendarEvent.getIndicatorsList();
			if (!indicators.isEmpty()) {
				if (indicators.size() == 1) {
					result = indicators.get(0);
				} else {
					for (CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator indicator : indicators) {
						// break keeps the earliest position-1 match when several share that
						// position.
						if (indicator.getPosition() == 1) {
							result = indicator;
							break;
						}
					}
					if (result == null) {
						result = indicators.get(0);
					}
				}
			}
		}
		return result;
	}

	@Override
	public String getTitle() {
		// Title is read from the application instance, not from the constructor's Context.
		return BaseApp.getInstance().getString(R.string.calendar_event);
	}

	@Override
	public boolean getMoreEnable() {
		return true;
	}
}
