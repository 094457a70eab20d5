package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.industry;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KMapIndustryInfoProto;
import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the industry picture screen: keeps the pictures of the reply and groups them by data
 * frequency (in the order the frequencies first appear), and within a frequency by year, for the
 * screen's frequency and date filters.
 */
public class IndustryMainPictureModel extends BaseModel {

    /** Filled by put() when the reply arrives. */
    private KMapIndustryInfoProto.KMapIndustryInfo mIndustryInfo;

    private final List<String> mFrequencies = new ArrayList<>();
    private final List<List<KMapIndustryInfoProto.KMapIndustryInfo.KMapIndustryItem>> mAnalysisInfos = new ArrayList<>();

    public IndustryMainPictureModel(Context context) {
        super(context);
    }

    /**
     * Groups the reply's pictures by frequency and returns the one with the given id, else the first
     * one; null when the reply holds no picture.
     */
    KMapIndustryInfoProto.KMapIndustryInfo.KMapIndustryItem analaysisInfos(long startId) {
        mFrequencies.clear();
        mAnalysisInfos.clear();
        if (mIndustryInfo == null || mIndustryInfo.getItemsCount() == 0) {
            return null;
        }
        KMapIndustryInfoProto.KMapIndustryInfo.KMapIndustryItem start = mIndustryInfo.getItems(0);
        for (KMapIndustryInfoProto.KMapIndustryInfo.KMapIndustryItem item : mIndustryInfo.getItemsList()) {
            int index = mFrequencies.indexOf(item.getFrequency());
            if (index < 0) {
                mFrequencies.add(item.getFrequency());
                mAnalysisInfos.add(new ArrayList<>());
                index = mFrequencies.size() - 1;
            }
            mAnalysisInfos.get(index).add(item);
            if (item.getId() == startId) {
                start = item;
            }
        }
        return start;
    }

    /** The pictures of each frequency, in the order of getFreqencyFilter. */
    List<List<KMapIndustryInfoProto.KMapIndustryInfo.KMapIndustryItem>> getAnalysisInfos() {
        return mAnalysisInfos;
    }

    List<String> getFreqencyFilter() {
        return mFrequencies;
    }

    int getFreqencyFilterPostion(String frequency) {
        return mFrequencies.indexOf(frequency);
    }

    /** The label of a frequency in the bottom bar and the frequency list. */
    String getFrequencyStr(String frequency) {
        return frequency + "频";
    }

    List<String> getFreqencyStrs() {
        List<String> list = new ArrayList<>();
        for (String frequency : mFrequencies) {
            list.add(getFrequencyStr(frequency));
        }
        return list;
    }

    /** The end date of a picture: with the year for the bottom bar, without it in the date filter. */
    String getItemDateStr(KMapIndustryInfoProto.KMapIndustryInfo.KMapIndustryItem item, boolean withYear) {
        return GlobalUtil.formatMillionSecond(item.getEndDate(), withYear ? "yyyy-MM-dd" : "MM-dd");
    }

    List<String> getPhotoUrlStringList(List<KMapIndustryInfoProto.KMapIndustryInfo.KMapIndustryItem> items) {
        List<String> urls = new ArrayList<>();
        for (KMapIndustryInfoProto.KMapIndustryInfo.KMapIndustryItem item : items) {
            urls.add(item.getPicData());
        }
        return urls;
    }

    /** The years of a frequency's pictures, each with the dates of its pictures. */
    List<DateFilterBean> getDateFilterYearList(String frequency) {
        List<DateFilterBean> years = new ArrayList<>();
        int index = mFrequencies.indexOf(frequency);
        if (index < 0) {
            return years;
        }
        DateFilterBean current = null;
        for (KMapIndustryInfoProto.KMapIndustryInfo.KMapIndustryItem item : mAnalysisInfos.get(index)) {
            String year = GlobalUtil.formatMillionSecond(item.getEndDate(), "yyyy");
            if (current == null || !current.getYear().equals(year)) {
                current = null;
                for (DateFilterBean bean : years) {
                    if (bean.getYear().equals(year)) {
                        current = bean;
                    }
                }
                if (current == null) {
                    current = new DateFilterBean(year);
                    years.add(current);
                }
            }
            current.getList().add(getItemDateStr(item, false));
        }
        return years;
    }

    /** The picture of a frequency whose end date falls on the given year and date; null if none. */
    KMapIndustryInfoProto.KMapIndustryInfo.KMapIndustryItem findItemFromMap(String frequency, String year, String date) {
        int index = mFrequencies.indexOf(frequency);
        if (index < 0) {
            return null;
        }
        for (KMapIndustryInfoProto.KMapIndustryInfo.KMapIndustryItem item : mAnalysisInfos.get(index)) {
            if (year.equals(GlobalUtil.formatMillionSecond(item.getEndDate(), "yyyy")) && date.equals(getItemDateStr(item, false))) {
                return item;
            }
        }
        return null;
    }

    /** One year of the date filter with the dates of its pictures. */
    static class DateFilterBean {
        private final String mYear;
        private final List<String> mList = new ArrayList<>();

        DateFilterBean(String year) {
            mYear = year;
        }

        String getYear() {
            return mYear;
        }

        List<String> getList() {
            return mList;
        }
    }
}
