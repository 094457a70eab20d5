/*
 * Keeps one process-wide HashSet of strings per zone type inside an enum singleton. Callers can
 * add a string to a zone, test whether it is present, or empty one zone. The three sets are
 * separate, so the same string can appear in more than one zone.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.comment;

import java.util.HashSet;

public enum TimeAxisManger {
    /** 时间轴 */
    INSTANCE;

    private final HashSet<String> mCommentDateSet = new HashSet<>();
    private final HashSet<String> mMorningMeetingDateSet = new HashSet<>();
    private final HashSet<String> mResearchReportDateSet = new HashSet<>();

    /**
     * A null type throws NullPointerException at the switch. Any constant without a case falls
     * through to return false.
     */
    public boolean contains(String s, EZoneType type) {
        switch (type) {
            case COMMENT:
                return mCommentDateSet.contains(s);
            case MEETING:
                return mMorningMeetingDateSet.contains(s);
            case REPORT:
                return mResearchReportDateSet.contains(s);
            default:
                break;
        }

        return false;
    }

    /**
     * The set drops duplicates, so adding the same string twice leaves one entry.
     */
    public void add(String s, EZoneType type) {
        switch (type) {
            case COMMENT:
                mCommentDateSet.add(s);
                break;
            case MEETING:
                mMorningMeetingDateSet.add(s);
                break;
            case REPORT:
                mResearchReportDateSet.add(s);
                break;
            default:
                break;
        }
    }

    /**
     * Empties only the chosen zone's set; the other two keep their entries.
     */
    public void clear(EZoneType type) {
        switch (type) {
            case COMMENT:
                mCommentDateSet.clear();
                break;
            case MEETING:
                mMorningMeetingDateSet.clear();
                break;
            case REPORT:
                mResearchReportDateSet.clear();
                break;
            default:
                break;
        }
    }
}
