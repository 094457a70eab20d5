package com.calnetor.irr.gongyong.comm.model.bean;

/**
 * Reply to a contact card photo upload; its callers only hold it.
 */
public class PhotoBean {
}
