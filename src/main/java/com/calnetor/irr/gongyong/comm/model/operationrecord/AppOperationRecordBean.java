/*
 * Mutable holder for one operation record, filled and read through getter/setter pairs that do no
 * checks, so nulls and any number pass straight through. Until a setter is called, the numbers are
 * 0 and the strings and the operation type are null.
 */
package com.calnetor.irr.gongyong.comm.model.operationrecord;

/**
 * One recorded user operation waiting to be uploaded: its kind, three values and sync status.
 */
public class AppOperationRecordBean {
    /**
     * Record key, 0 until setId is called; nothing here checks that it is unique.
     */
    private long id;
    private long timestamp;
    private String value0;
    private String value1;
    private String value2;
    private String recordType;
    /**
     * Typed kind of operation, using the enum nested in AppOperationRecordManager; it is kept
     * apart from the string recordType, and nothing here keeps the two in step.
     */
    private AppOperationRecordManager.EOprationType oprationType;
    /**
     * Sync status as a bare int with no range enforced here; 0 until set.
     */
    private int status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getValue0() {
        return value0;
    }

    public void setValue0(String value0) {
        this.value0 = value0;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public AppOperationRecordManager.EOprationType getOprationType() {
        return oprationType;
    }

    public void setOprationType(AppOperationRecordManager.EOprationType oprationType) {
        this.oprationType = oprationType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
