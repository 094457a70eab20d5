/*
 * Holds one PDFENTITY row as plain fields with getters and setters. PDFEntityDao binds each field
 * into statements and fills a new instance from a cursor in column order. The key is carried as a
 * nullable Long through getRowId and setRowId, while getId hands it on as an int.
 */
package com.calnetor.irr.my.dao.entity;

/**
 * A PDF kept on the device for the signed-in user: the report it came from, where it downloads
 * from, and whether the file is there. One row of the greenDAO table PDFENTITY.
 */
public class PDFEntity {
    /**
     * Null until the row is stored; PDFEntityDao binds it only when it is set, and after an insert
     * it sets the new row id here.
     */
    private Long id;
    /**
     * objectId, favoriteId and type are stored as NOT NULL integers, so an unset field is saved as
     * 0.
     */
    private int objectId;
    private int favoriteId;
    private int type;
    private String title;
    private String sourceInfo;
    private String createTime;
    private String publishDate;
    private String downloadUrl;
    /**
     * Stored in a NOT NULL integer column.
     */
    private long fileSize;
    /**
     * Stored as 1 or 0 in the HAS_LOCAL_FILE column.
     */
    private boolean hasLocalFile;
    private String principleName;

    /**
     * Used by PDFEntityDao.readEntity, which then fills every field through the setters.
     */
    public PDFEntity() {
    }

    /**
     * Takes the arguments in the table's column order; a null id makes SQLite assign one on
     * insert.
     */
    public PDFEntity(Long id, int objectId, int favoriteId, int type, String title, String sourceInfo,
                     String createTime, String publishDate, String downloadUrl, long fileSize,
                     boolean hasLocalFile, String principleName) {
        this.id = id;
        this.objectId = objectId;
        this.favoriteId = favoriteId;
        this.type = type;
        this.title = title;
        this.sourceInfo = sourceInfo;
        this.createTime = createTime;
        this.publishDate = publishDate;
        this.downloadUrl = downloadUrl;
        this.fileSize = fileSize;
        this.hasLocalFile = hasLocalFile;
        this.principleName = principleName;
    }

    /** The row id, as the local PDF list hands it on (0 before the row is stored). */
    public int getId() { return id == null ? 0 : id.intValue(); }
    /**
     * The raw key that PDFEntityDao reads and writes; unlike getId, it keeps null.
     */
    public Long getRowId() { return id; }
    public void setRowId(Long id) { this.id = id; }
    public int getObjectId() { return objectId; }
    public void setObjectId(int objectId) { this.objectId = objectId; }
    public int getFavoriteId() { return favoriteId; }
    public void setFavoriteId(int favoriteId) { this.favoriteId = favoriteId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSourceInfo() { return sourceInfo; }
    public void setSourceInfo(String sourceInfo) { this.sourceInfo = sourceInfo; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getPublishDate() { return publishDate; }
    public void setPublishDate(String publishDate) { this.publishDate = publishDate; }
    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    public boolean getHasLocalFile() { return hasLocalFile; }
    public void setHasLocalFile(boolean hasLocalFile) { this.hasLocalFile = hasLocalFile; }
    public String getPrincipleName() { return principleName; }
    public void setPrincipleName(String principleName) { this.principleName = principleName; }
}
