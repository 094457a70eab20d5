package com.calnetor.irr.gongyong.modules.news.personal.bean;

import com.calnetor.common_cloud.webmail.bean.BaseNetBean;

/**
 * Reply of the subscribe-rule requests; only its code and message are read.
 */
public class NewsSubscribeNetBean extends BaseNetBean {
}
