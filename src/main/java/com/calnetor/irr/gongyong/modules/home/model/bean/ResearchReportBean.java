/*
 * Holds one research-report entry as a clickable cell. It stores the report's ids, titles, issuing
 * organisation, page count, score, publish timestamp and PDF address as plain fields. There are no
 * conversions or checks, so each value comes back exactly as it was set.
 */
package com.calnetor.irr.gongyong.modules.home.model.bean;

import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;

public class ResearchReportBean extends IBoxModelInterfaces.BaseClickCellBean {


    /**
     * The PDF address is kept as a raw string; it is not parsed or validated here.
     */
    private String pdfUrlString;
    /**
     * Primitive ids default to 0 until set.
     */
    private int partId;
    private String ratingContent;

    /**
     * Stored separately from title; neither is derived from the other, so both must be set.
     */
    private String highlightTitle;
    private int erId;
    private String title;
    private String orgName;
    private int pageCount;
    /**
     * Primitive double, 0.0 when unset.
     */
    private double score;
    /**
     * Epoch-style long, kept as given with no unit conversion; 0 when unset.
     */
    private long publishTimeStm;

    public String getPdfUrlString() {
        return pdfUrlString;
    }

    public void setPdfUrlString(String pdfUrlString) {
        this.pdfUrlString = pdfUrlString;
    }

    public int getPartId() {
        return partId;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    public String getRatingContent() {
        return ratingContent;
    }

    public void setRatingContent(String ratingContent) {
        this.ratingContent = ratingContent;
    }

    public String getHighlightTitle() {
        return highlightTitle;
    }

    public void setHighlightTitle(String highlightTitle) {
        this.highlightTitle = highlightTitle;
    }

    public int getErId() {
        return erId;
    }

    public void setErId(int erId) {
        this.erId = erId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public long getPublishTimeStm() {
        return publishTimeStm;
    }

    public void setPublishTimeStm(long publishTimeStm) {
        this.publishTimeStm = publishTimeStm;
    }

}
