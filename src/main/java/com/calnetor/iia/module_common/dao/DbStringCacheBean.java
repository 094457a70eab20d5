/*
 * Plain entity that DbStringCacheBeanDao maps to one table row, with fields in the table's column
 * order key, type, value, value1, timeout; the DAO uses the no-argument constructor and then fills
 * the fields from a cursor.
 */
package com.calnetor.iia.module_common.dao;

/**
 * 一条字符串缓存：key 为主键，timeout 为过期时刻（ms）。
 */
public class DbStringCacheBean {

    /**
     * Must be non-null when saved, since KEY is the NOT NULL primary key column.
     */
    private String key;
    private int type;
    private String value;
    private String value1;
    private long timeout;

    public DbStringCacheBean() {
    }

    public DbStringCacheBean(String key, int type, String value, String value1, long timeout) {
        this.key = key;
        this.type = type;
        this.value = value;
        this.value1 = value1;
        this.timeout = timeout;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
