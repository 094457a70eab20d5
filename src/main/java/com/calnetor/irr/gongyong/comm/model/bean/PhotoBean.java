package com.calnetor.irr.gongyong.comm.model.bean;

/**
 * Reply to a photo upload (JSON): its data is the uploaded image's address.
 */
public class PhotoBean extends BaseBean {
}
