/*
 * Immutable value object for one industry-information result: the constructor sets every field
 * once and the getters only read them back. The list holder shows topicDisplay and picData in a
 * cell and, on tap, passes entityId, dimension and id to the picture detail screen. clickEnable
 * always reports false and the setter ignores its argument, so this bean never switches the cell's
 * own click state.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.industry;

import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;

/**
 * 产业资讯数据
 *
 */
public class IndustryInfoBean implements IBoxModelInterfaces.IBoxClickCellBean {

    /**
     * id 用于详情的取出传输
     */
    private final long   id;
    /**
     * 业务ID
     */
    private final long entityId;
    /**
     * 关键字
     */
    private final String keyword;
    /**
     * 维度
     */
    private final String dimension;
    /**
     * 频率
     */
    private final String frequency;
    /**
     * 主题
     */
    private final String topic;
    /**
     * 开始时间
     */
    private final long   startDate;
    /**
     * 结束时间
     */
    private final long   endDate;
    /**
     * 图片
     */
    private final String picData;
    /**
     * 图片描述
     */
    private final String beforePicText;
    /**
     * 研报链接
     */
    private final String repUrl;
    /**
     * 主题 展示的内容
     */
    private final String topicDisplay;


    /**
     * The holder turns entityId into a string and sends it as the detail screen's request key. A
     * value of 0 is still sent, as the non-empty string "0".
     */
    public long getEntityId() {
        return entityId;
    }

    /**
     * Passed to the detail screen as its start id, from which the model resolves the item shown
     * first.
     */
    public long getId() {
        return id;
    }

    public String getTopicDisplay() {
        return topicDisplay;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getDimension() {
        return dimension;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getTopic() {
        return topic;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getPicData() {
        return picData;
    }

    public String getBeforePicText() {
        return beforePicText;
    }

    public String getRepUrl() {
        return repUrl;
    }

    /**
     * Takes the twelve values in field order and keeps them exactly as passed: null strings and
     * any startDate/endDate pair are stored without checks.
     */
    public IndustryInfoBean(long id,
                            long entityId,
                            String keyword,
                            String dimension,
                            String frequency,
                            String topic,
                            long startDate,
                            long endDate,
                            String picData,
                            String beforePicText,
                            String repUrl,
                            String topicDisplay){
        this.id = id;
        this.entityId = entityId;
        this.keyword = keyword;
        this.dimension = dimension;
        this.frequency = frequency;
        this.topic = topic;
        this.startDate = startDate;
        this.endDate = endDate;
        this.picData = picData;
        this.beforePicText = beforePicText;
        this.repUrl = repUrl;
        this.topicDisplay = topicDisplay;
    }


    @Override
    public boolean clickEnable() {
        // Always false, whatever setClickEnable was given; taps are handled by the holder's own
        // listeners on its image and text.
        return false;
    }

    /** Whether the cell reacts to taps is fixed by its kind. */
    @Override
    public void setClickEnable(boolean enable) {
    }
}
