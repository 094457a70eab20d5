/*
 * Turns one protobuf search-result detail into rows for a box of related announcements and news.
 * getInfoList flattens the detail into RelativeAnnounceAndNewBean rows, announcements first and
 * then news, while the index getters hand back the raw proto entries behind a row. Every method
 * reads mSearchResultDetail. While it is null, the getters return null, the list is empty, the
 * title is empty and getStrong reports true.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关的资讯、公告
 */
public class RelativeAnnouncementAndNewsModel extends BaseModel implements IBoxModelInterfaces.IBoxAnnounceAndNewsModel<RelativeAnnounceAndNewBean> {
    private SearchResultDetailProto.SearchResultDetail mSearchResultDetail = null;

    public RelativeAnnouncementAndNewsModel(Context context) {
        super(context);
    }

    public SearchResultDetailProto.AnnouncementSearchResult getAnnounceResultByIndex(int index){
        if(mSearchResultDetail != null){
            return mSearchResultDetail.getAnnouncementSearchResult(index);
        }
        return null;
    }
    /**
     * The index counts within the news entries alone; getInfoList places those after any
     * announcements, so with 2 announcements news entry 0 is list row 2.
     */
    public SearchResultDetailProto.InfoNewsSearchResult getNewsResultByIndex(int index){
        if(mSearchResultDetail != null){
            return mSearchResultDetail.getInfoNewsSearchResult(index);
        }
        return null;
    }

    @Override
    public List<RelativeAnnounceAndNewBean> getInfoList() {
        List<RelativeAnnounceAndNewBean> list = new ArrayList<>();
        if(mSearchResultDetail != null){
            if(mSearchResultDetail.getAnnouncementSearchCount() > 0) {//公告
                List<SearchResultDetailProto.AnnouncementSearchResult> listAnnounceResults = mSearchResultDetail.getAnnouncementSearchResultList();
                for(SearchResultDetailProto.AnnouncementSearchResult result:listAnnounceResults){
                    RelativeAnnounceAndNewBean bean = new RelativeAnnounceAndNewBean();
                    bean.setClickEnable(true);
                    // The bean is added before its fields are filled; the list holds the same
                    // object, so the setters below still show in it.
                    list.add(bean);

                    bean.setId(String.valueOf(result.getAid()));
                    bean.setTitle(result.getHighlightTitle());
                    // Announcement rows take their time from getNewsCellByDate, news rows from
                    // getNewsCellDate.
                    bean.setTime(GlobalUtil.getNewsCellByDate(result.getPublishTime()));
                }
            }
            if(mSearchResultDetail.getNNewsSearchCount() > 0) {//资讯
                List<SearchResultDetailProto.InfoNewsSearchResult> listNews = mSearchResultDetail.getInfoNewsSearchResultList();
                for(SearchResultDetailProto.InfoNewsSearchResult result:listNews){
                    RelativeAnnounceAndNewBean bean = new RelativeAnnounceAndNewBean();
                    bean.setClickEnable(true);
                    list.add(bean);

                    // Only the first highlighted body fragment becomes the content; checking the
                    // count first avoids an index error on news that has no body.
                    if(result.getHighlightBodyCount() > 0) {//有内容
                        bean.setContent(result.getHighlightBody(0));
                    }

                    bean.setId(String.valueOf(result.getNId()));
                    bean.setTitle(result.getHighlightTitle());
                    bean.setSource(result.getSource());
                    bean.setTime(GlobalUtil.getNewsCellDate(result.getPublishtime()));
                }
            }
        }
        return list;
    }

    @Override
    public String getCellTitle() {
        if(mSearchResultDetail != null){
           // With, say, 2 announcements and 3 news, the box is titled related_announcement; the
           // news title is used only when there are no announcements.
           if(mSearchResultDetail.getAnnouncementSearchCount() > 0){//公告优先
                return mContext.getString(R.string.related_announcement);
            }else if(mSearchResultDetail.getNNewsSearchCount() > 0){//资讯
                return mContext.getString(R.string.related_news);
            }
        }
        return "";
    }

    @Override
    public boolean getStrong() {
        if(mSearchResultDetail != null){
            // The strong-match flag is read only when news is present; with no news or no detail
            // the box counts as strong.
            if(mSearchResultDetail.getNNewsSearchCount() > 0 ){//资讯
                return mSearchResultDetail.getStrongMatch();
            }
        }
        return true;
    }

    @Override
    public boolean getMoreEnable() {
        return true;
    }
}
