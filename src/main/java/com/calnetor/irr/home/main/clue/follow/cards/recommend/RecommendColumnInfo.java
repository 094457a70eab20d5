package com.calnetor.irr.home.main.clue.follow.cards.recommend;

import com.calnetor.irr.rrp_api.feed.bean.LecturerBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A recommended column row (item type 1): name, intro, follower text, icon, its lecturer and
 * whether the user follows it.
 */
public class RecommendColumnInfo implements MultiItemEntity {
    private final long columnId;
    private final String name;
    private final String intro;
    private final String followStr;
    private final String iconUrl;
    private final LecturerBean lecturer;
    private boolean followStatus;

    public RecommendColumnInfo(long columnId, String name, String intro, String followStr, String iconUrl, LecturerBean lecturer) {
        this.columnId = columnId;
        this.name = name;
        this.intro = intro;
        this.followStr = followStr;
        this.iconUrl = iconUrl;
        this.lecturer = lecturer;
    }

    public long getColumnId() {
        return columnId;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getFollowStr() {
        return followStr;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public LecturerBean getLecturer() {
        return lecturer;
    }

    public boolean getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(boolean followStatus) {
        this.followStatus = followStatus;
    }

    /** Must equal the type that the adapter registers for the column row layout. */
    @Override
    public int getItemType() {
        return 1;
    }
}
