/*
 * Keeps one set of already-shown timeline strings for each zone type, so a row whose date was seen
 * before can hide it. The single INSTANCE is the shared store: list screens check contains before
 * add, and clear one type's set to start afresh. Entries last as long as the process and grow
 * until that type is cleared.
 */
package com.calnetor.irr.gongyong.modules.comment;

import java.util.HashSet;

/**
 * 时间轴 管理
 */
public enum TimeAxisManger {

    INSTANCE;

    // 用于判断 评论 是否显示 时间轴
    private HashSet<String> mCommentDateSet = new HashSet<>();

    // 用于判断 晨会分享 是否显示 时间轴
    private HashSet<String> mMorningMeetingDateSet = new HashSet<>();

    // 用于判断 研究报告 是否显示 时间轴
    private HashSet<String> mResearchReportDateSet = new HashSet<>();

    /**
     * Returns whether the string was added under this type; each of the three zone types maps to
     * its own set, so equal strings under different types do not collide.
     */
    public boolean contains(String dateStr, EZoneType type) {
        boolean isContain = false;

        switch (type) {
            case COMMENT: {
                isContain = mCommentDateSet.contains(dateStr);
                break;
            }

            case MEETING: {
                isContain = mMorningMeetingDateSet.contains(dateStr);
                break;
            }

            case REPORT: {
                isContain = mResearchReportDateSet.contains(dateStr);
                break;
            }

            default:
                break;
        }

        return isContain;
    }

    /**
     * Adding a string that is already present leaves the set unchanged.
     */
    public void add(String dateStr, EZoneType type) {
        switch (type) {
            case COMMENT: {
                mCommentDateSet.add(dateStr);
                break;
            }

            case MEETING: {
                mMorningMeetingDateSet.add(dateStr);
                break;
            }

            case REPORT: {
                mResearchReportDateSet.add(dateStr);
                break;
            }

            default:
                break;
        }
    }

    public void clear(EZoneType type) {
        switch (type) {
            case COMMENT: {
                mCommentDateSet.clear();
                break;
            }

            case MEETING: {
                mMorningMeetingDateSet.clear();
                break;
            }

            case REPORT: {
                mResearchReportDateSet.clear();
                break;
            }

            default:
                break;
        }
    }
}
