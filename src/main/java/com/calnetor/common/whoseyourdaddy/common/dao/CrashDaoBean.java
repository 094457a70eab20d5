/*
 * Holds one crash record as plain fields that CrashDaoBeanDao binds to, and reads from, the
 * CRASH_DAO_BEAN columns in property order 0 to 5. The nullable id stays null until an insert,
 * when the DAO sets it from the new row id. timestamp is a primitive, so it is always stored and
 * never read back as null.
 */
package com.calnetor.common.whoseyourdaddy.common.dao;

/**
 * One recorded crash (greenDAO entity, table CRASH_DAO_BEAN).
 */
public class CrashDaoBean {

    /**
     * Null marks a record not yet inserted; the DAO's hasKey tests exactly this.
     */
    private Long id;
    private String user;
    private String appInfo;
    private String threadInfo;
    private String crashInfo;
    private long timestamp;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public String getThreadInfo() {
        return threadInfo;
    }

    public void setThreadInfo(String threadInfo) {
        this.threadInfo = threadInfo;
    }

    public String getCrashInfo() {
        return crashInfo;
    }

    public void setCrashInfo(String crashInfo) {
        this.crashInfo = crashInfo;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
