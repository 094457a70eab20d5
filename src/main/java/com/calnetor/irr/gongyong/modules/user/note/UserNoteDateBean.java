/*
 * Plain mutable holder for one note record, each field read and written through a getter and
 * setter pair. It carries the note id and a related information id, an information type code, and
 * the note's title, content and URL. It also holds creation and modification times as long values.
 */
package com.calnetor.irr.gongyong.modules.user.note;

public class UserNoteDateBean {
    private long infoId;
    private long noteId;
    private int infoType;
    /**
     * Content and title start as empty strings, so readers get an empty string rather than null
     * until they are set; noteURL has no default and stays null.
     */
    private String noteContent = "";
    private long createDatetime;
    private long modifyDatetime;
    private String noteTitle = "";
    private String noteURL;

    public long getInfoId() {
        return infoId;
    }

    public void setInfoId(long infoId) {
        this.infoId = infoId;
    }

    public long getNoteId() {
        return noteId;
    }

    public void setNoteId(long noteId) {
        this.noteId = noteId;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public String getNoteContent() {
        return noteContent;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    public long getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(long createDatetime) {
        this.createDatetime = createDatetime;
    }

    public long getModifyDatetime() {
        return modifyDatetime;
    }

    public void setModifyDatetime(long modifyDatetime) {
        this.modifyDatetime = modifyDatetime;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public void setNoteTitle(String noteTitle) {
        this.noteTitle = noteTitle;
    }

    public String getNoteURL() {
        return noteURL;
    }

    public void setNoteURL(String noteURL) {
        this.noteURL = noteURL;
    }
}
