/*
 * Carries one report table from the search list to the screen that shows its picture, packed as a
 * Parcelable. The adapter fills a bean through its setters. writeToParcel and the Parcel
 * constructor then copy all eleven fields out and back in one fixed order, and CREATOR is how
 * Android rebuilds the bean on the other side.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One data table found in a research report: its title, the table's picture, the report's PDF
 * and page, and where it comes from.
 */
public class ResearchDataBean implements Parcelable {
    private String title;
    /**
     * highlightTitle, content, rrOrgName, titleSource and publishTimeStm have no setters, so they
     * get values only from the Parcel constructor and are otherwise null or 0.
     */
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

    /**
     * Leaves every field null or 0 until the setters run.
     */
    public ResearchDataBean() {
    }

    /** The picture screen receives the bean as a Parcelable. */
    protected ResearchDataBean(Parcel in) {
        // Reads must follow writeToParcel's order and types exactly. A field added to one method
        // but not the other shifts every later value.
        title = in.readString();
        highlightTitle = in.readString();
        content = in.readString();
        imgUrlStr = in.readString();
        pdfUrlStr = in.readString();
        // pageNum is the only int. tableID, rrId and publishTimeStm are read as longs, in the same
        // places writeToParcel writes them.
        pageNum = in.readInt();
        tableID = in.readLong();
        rrId = in.readLong();
        rrOrgName = in.readString();
        titleSource = in.readString();
        publishTimeStm = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(highlightTitle);
        dest.writeString(content);
        dest.writeString(imgUrlStr);
        dest.writeString(pdfUrlStr);
        dest.writeInt(pageNum);
        dest.writeLong(tableID);
        dest.writeLong(rrId);
        dest.writeString(rrOrgName);
        dest.writeString(titleSource);
        dest.writeLong(publishTimeStm);
    }

    @Override
    public int describeContents() {
        // No file descriptors are packed, so the flags are 0.
        return 0;
    }

    public static final Creator<ResearchDataBean> CREATOR = new Creator<ResearchDataBean>() {
        @Override
        public ResearchDataBean createFromParcel(Parcel in) {
            return new ResearchDataBean(in);
        }

        @Override
        public ResearchDataBean[] newArray(int size) {
            return new ResearchDataBean[size];
        }
    };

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
