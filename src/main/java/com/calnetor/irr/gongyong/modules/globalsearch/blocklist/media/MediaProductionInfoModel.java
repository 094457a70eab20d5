package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaProductionsInfoProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans.StringClickTagsBean;
import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.baseapp.utils.StringUtil;
import com.google.protobuf.ProtocolStringList;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the rows of a media production box in a fixed order: name, themes, release date, Douban
 * score, people, producing companies, distributing companies. The production type comes from the
 * cached first keyword entry.
 */
public class MediaProductionInfoModel extends BaseModel implements IBoxModelInterfaces.IBoxListModel<StringClickTagsBean> {
    private KMapMediaProductionsInfoProto.KMapMediaInfo mKMapMediaInfo = null;
    private KMapBasicInfoProto.kMapKeyWordsInfo mkMapKeyWordsInfo;

    public MediaProductionInfoModel(Context context) {
        super(context);
    }

    @Override
    public void setKMapBasicInfo(KMapBasicInfoProto.KMapBasicInfo info) {
        // Caches the first keyword entry only when the info is a keyword with at least one entry.
        // Otherwise the entry cached earlier is kept.
        super.setKMapBasicInfo(info);
        if (info != null && info.getIsKeyword() && info.getKeywordsInfoCount() > 0) {
            mkMapKeyWordsInfo = info.getKeywordsInfo(0);
        }
    }

    @Override
    public List<StringClickTagsBean> getInfoList() {
        // Stays empty while no media info is held.
        List<StringClickTagsBean> list = new ArrayList<>();
        if (mKMapMediaInfo != null) {
            StringClickTagsBean timeBean = new StringClickTagsBean();
            timeBean.setClickEnable(false);
            // Rows are added before their text is set, so their place in the list stays fixed. A
            // type other than program, movie or series leaves this row's text unset.
            list.add(timeBean);
            switch (mkMapKeyWordsInfo.getType()) {
                case "program":
                    timeBean.setContent(mContext.getString(R.string.program_name) + mKMapMediaInfo.getName());
                    break;
                case "movie":
                    timeBean.setContent(mContext.getString(R.string.movie_name) + mKMapMediaInfo.getName());
                    break;
                case "series":
                    timeBean.setContent(mContext.getString(R.string.series_name) + mKMapMediaInfo.getName());
                    break;
            }

            StringClickTagsBean typeBean = new StringClickTagsBean();
            typeBean.setClickEnable(false);
            // Themes are joined with "/" and no trailing separator, e.g. Drama and Comedy give
            // "Drama/Comedy". No themes shows the no-data text.
            String typeTemp = mContext.getString(R.string.media_production_theme);
            ProtocolStringList list1 = mKMapMediaInfo.getThemeList();
            if (list1 != null && !list1.isEmpty()) {
                int size = list1.size();
                for (int i = 0; i < size; i++) {
                    if (size - 1 == i) {
                        typeTemp += list1.get(i);
                    } else {
                        typeTemp += list1.get(i) + "/";
                    }
                }
            } else {
                typeTemp += mContext.getString(R.string.no_data);
            }
            typeBean.setContent(typeTemp);
            list.add(typeBean);

            StringClickTagsBean timeStartBean = new StringClickTagsBean();
            timeStartBean.setClickEnable(false);
            // Movies use their own start-time label, while programs and series share one. Only a
            // release time above zero is formatted as yyyy-MM-dd; zero shows the no-data text.
            // Other types leave the row's text unset.
            switch (mkMapKeyWordsInfo.getType()) {
                case "movie":
                    if (mKMapMediaInfo.getReleaseTime() > 0) {
                        timeStartBean.setContent(mContext.getString(R.string.movie_start_time) + GlobalUtil.formatMillionSecond(mKMapMediaInfo.getReleaseTime(), "yyyy-MM-dd"));
                    } else {
                        timeStartBean.setContent(mContext.getString(R.string.movie_start_time) + mContext.getString(R.string.no_data));
                    }
                    break;
                case "program":
                case "series":
                    if (mKMapMediaInfo.getReleaseTime() > 0) {
                        timeStartBean.setContent(mContext.getString(R.string.media_start_time) + GlobalUtil.formatMillionSecond(mKMapMediaInfo.getReleaseTime(), "yyyy-MM-dd"));
                    } else {
                        timeStartBean.setContent(mContext.getString(R.string.media_start_time) + mContext.getString(R.string.no_data));
                    }
                    break;
            }
            list.add(timeStartBean);


            StringClickTagsBean buyBean = new StringClickTagsBean();
            buyBean.setClickEnable(false);
            // The score shows only when there is at least one rater. For example, 1234 raters give
            // the formatted score, then "(1234", the rater suffix and ")". Zero raters show the
            // no-data text whatever the score.
            if (mKMapMediaInfo.getDoubanRaters() > 0) {
                buyBean.setContent(mContext.getString(R.string.douban_score) + StringUtil.dF1(mKMapMediaInfo.getDoubanScore()) + "(" + mKMapMediaInfo.getDoubanRaters() + mContext.getString(R.string.pingjia) + ")");
            } else {
                buyBean.setContent(mContext.getString(R.string.douban_score) + mContext.getString(R.string.no_data));
            }
            list.add(buyBean);

            StringClickTagsBean personBean = new StringClickTagsBean();
            personBean.setClickEnable(false);
            // Added before the role lists fill its text, so the people row stays fifth.
            String personTemp = mContext.getString(R.string.yanzhirenyuan);
            list.add(personBean);
            /**
             * 1、导演
             2、编剧
             3、制片人
             4、演员
             5、主持人
             6、嘉宾
             */
            KMapMediaProductionsInfoProto.KMapMediaInfo.MediaPersonsItem personsItem = mKMapMediaInfo.getPersons();
            // Each role that has members appends its label in the order listed above. Names
            // follow, separated by "、" with a final "；", e.g. directors A and B give the director
            // label plus "A、B；". Empty roles are left out, so with no people the row holds only
            // its label. Members flagged by getBaiduIndex also become tags.
            if (personsItem != null) {
                int size = personsItem.getDirectorsCount();
                if (size > 0) {
                    personTemp += mContext.getString(R.string.daoyan_labal);
                    List<KMapMediaProductionsInfoProto.MediaItem> directorsList = personsItem.getDirectorsList();
                    for (int i = 0; i < size; i++) {
                        KMapMediaProductionsInfoProto.MediaItem item = directorsList.get(i);
                        if (size - 1 == i) {
                            personTemp += item.getName() + "；";
                        } else {
                            personTemp += item.getName() + "、";
                        }
                        if (item.getBaiduIndex()) {
                            personBean.addTag(item.getName());
                        }
                    }
                }
                size = personsItem.getWritersCount();
                if (size > 0) {
                    personTemp += mContext.getString(R.string.bianju_labal);
                    List<KMapMediaProductionsInfoProto.MediaItem> writersList = personsItem.getWritersList();
                    for (int i = 0; i < size; i++) {
                        KMapMediaProductionsInfoProto.MediaItem item = writersList.get(i);
                        if (size - 1 == i) {
                            personTemp += item.getName() + "；";
                        } else {
                            personTemp += item.getName() + "、";
                        }
                        if (item.getBaiduIndex()) {
                            personBean.addTag(item.getName());
                        }
                    }
                }
                size = personsItem.getProducersCount();
                if (size > 0) {
                    personTemp += mContext.getString(R.string.zhipianren_labal);
                    List<KMapMediaProductionsInfoProto.MediaItem> producerList = personsItem.getProducersList();
                    for (int i = 0; i < size; i++) {
                        KMapMediaProductionsInfoProto.MediaItem item = producerList.get(i);
                        if (size - 1 == i) {
                            personTemp += item.getName() + "；";
                        } else {
                            personTemp += item.getName() + "、";
                        }
                        if (item.getBaiduIndex()) {
                            personBean.addTag(item.getName());
                        }
                    }
                }
                size = personsItem.getStarsCount();
                if (size > 0) {
                    personTemp += mContext.getString(R.string.yanyuan_labal);
                    List<KMapMediaProductionsInfoProto.MediaItem> starsList = personsItem.getStarsList();
                    for (int i = 0; i < size; i++) {
                        KMapMediaProductionsInfoProto.MediaItem item = starsList.get(i);
                        if (size - 1 == i) {
                            personTemp += item.getName() + "；";
                        } else {
                            personTemp += item.getName() + "、";
                        }
                        if (item.getBaiduIndex()) {
                            personBean.addTag(item.getName());
                        }
                    }
                }
                size = personsItem.getHostsCount();
                if (size > 0) {
                    personTemp += mContext.getString(R.string.zhuchiren_labal);
                    List<KMapMediaProductionsInfoProto.MediaItem> hostsList = personsItem.getHostsList();
                    for (int i = 0; i < size; i++) {
                        KMapMediaProductionsInfoProto.MediaItem item = hostsList.get(i);
                        if (size - 1 == i) {
                            personTemp += item.getName() + "；";
                        } else {
                            personTemp += item.getName() + "、";
                        }
                        if (item.getBaiduIndex()) {
                            personBean.addTag(item.getName());
                        }
                    }
                }
                size = personsItem.getGuestsCount();
                if (size > 0) {
                    personTemp += mContext.getString(R.string.jiabing_labal);
                    List<KMapMediaProductionsInfoProto.MediaItem> guestsList = personsItem.getGuestsList();
                    for (int i = 0; i < size; i++) {
                        KMapMediaProductionsInfoProto.MediaItem item = guestsList.get(i);
                        if (size - 1 == i) {
                            personTemp += item.getName() + "；";
                        } else {
                            personTemp += item.getName() + "、";
                        }
                        if (item.getBaiduIndex()) {
                            personBean.addTag(item.getName());
                        }
                    }
                }
            }
            personBean.setContent(personTemp);

            StringClickTagsBean publicBean = new StringClickTagsBean();
            publicBean.setClickEnable(false);
            // Both company rows are added before the companies are read. When that read yields
            // null, their text stays unset.
            String publicTemp = mContext.getString(R.string.chupinggongsi_labal);
            list.add(publicBean);

            StringClickTagsBean buyCompanyBean = new StringClickTagsBean();
            buyCompanyBean.setClickEnable(false);
            String buyCompanyTemp = mContext.getString(R.string.faxinggongsi_labal);
            list.add(buyCompanyBean);

            KMapMediaProductionsInfoProto.KMapMediaInfo.MediaCompanysItem companysItem = mKMapMediaInfo.getCompanies();
            if (companysItem != null) {
                // Names are joined with "、" and no trailing separator, unlike the people row. An
                // empty list shows the no-data text. Only members flagged by getBaiduIndex become
                // tags.
                List<KMapMediaProductionsInfoProto.MediaItem> produceList = companysItem.getProducedList();
                if (!produceList.isEmpty()) {
                    int size = produceList.size();
                    for (int i = 0; i < size; i++) {
                        KMapMediaProductionsInfoProto.MediaItem item = produceList.get(i);
                        if (size - 1 == i) {
                            publicTemp += item.getName();
                        } else {
                            publicTemp += item.getName() + "、";
                        }
                        if (item.getBaiduIndex()) {
                            publicBean.addTag(item.getName());
                        }
                    }
                } else {
                    publicTemp += mContext.getString(R.string.no_data);
                }
                publicBean.setContent(publicTemp);

                List<KMapMediaProductionsInfoProto.MediaItem> distributedList = companysItem.getDistributedList();
                if (!distributedList.isEmpty()) {
                    int size = distributedList.size();
                    for (int i = 0; i < size; i++) {
                        KMapMediaProductionsInfoProto.MediaItem item = distributedList.get(i);
                        if (size - 1 == i) {
                            buyCompanyTemp += item.getName();
                        } else {
                            buyCompanyTemp += item.getName() + "、";
                        }
                        if (item.getBaiduIndex()) {
                            buyCompanyBean.addTag(item.getName());
                        }
                    }
                } else {
                    buyCompanyTemp += mContext.getString(R.string.no_data);
                }
                buyCompanyBean.setContent(buyCompanyTemp);
            }
        }
        return list;
    }

    @Override
    public String getCellTitle() {

        // Only a media search gets a title. Any other search type, an unknown production type or
        // no cached entry gives an empty title.
        if (mkMapKeyWordsInfo != null && "media".equals(mkMapKeyWordsInfo.getSearchType())) {
            switch (mkMapKeyWordsInfo.getType()) {
                case "movie":
                    return mContext.getString(R.string.movie_info);
                case "program":
                    return mContext.getString(R.string.program_info);
                case "series":
                    return mContext.getString(R.string.series_info);
            }
        }
        return "";
    }

    /**
     * This box never offers a "more" entry.
     */
    @Override
    public boolean getMoreEnable() {
        return false;
    }

    /** The box is titled with its cell title. */
    @Override
    public String getTitle() {
        return getCellTitle();
    }
}
