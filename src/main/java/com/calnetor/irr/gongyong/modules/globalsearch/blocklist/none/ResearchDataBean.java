package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none;

/**
 * One data table found in a research report: its title, the table's picture, the report's PDF
 * and page, and where it comes from.
 */
public class ResearchDataBean {
    private String title;
    private String highlightTitle;
    private String content;
    private String imgUrlStr;
    private String pdfUrlStr;
    private int pageNum;
    private long tableID;
    private long rrId;
    private String rrOrgName;
    private String titleSource;
    private long publishTimeStm;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHighlightTitle() {
        return highlightTitle;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrlStr() {
        return imgUrlStr;
    }

    public void setImgUrlStr(String imgUrlStr) {
        this.imgUrlStr = imgUrlStr;
    }

    public void setPdfUrlStr(String pdfUrlStr) {
        this.pdfUrlStr = pdfUrlStr;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public long getTableID() {
        return tableID;
    }

    public void setTableID(long tableID) {
        this.tableID = tableID;
    }

    public long getRrId() {
        return rrId;
    }

    public void setRrId(long rrId) {
        this.rrId = rrId;
    }

    public String getRrOrgName() {
        return rrOrgName;
    }

    public String getTitleSource() {
        return titleSource;
    }

    public long getPublishTimeStm() {
        return publishTimeStm;
    }
}
