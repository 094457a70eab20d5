package com.calnetor.irr.gongyong.modules.user.collection;

import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;

/**
 * A row of the WeChat collection lists (articles, files): its texts in display order.
 */
public class MyCollectionBean extends CellBean<StringBean> {
}
