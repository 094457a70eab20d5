/*
 * Row holder shared by both lists on the profile page. It carries an optional icon, up to six text
 * cells named content0 to content5, a row type, a position and an untyped data object. Every
 * setter returns this, so a row is built in one chained expression, as the model does. Fields left
 * unset stay null, or 0 for position. Profile rows fill the icon, content0 and content1. Forecast
 * rows fill content0 to content5 and the item type.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.profile;

import android.graphics.drawable.Drawable;

import com.calnetor.baseapp.view.holder.bean.StringTagsBean;
import com.calnetor.irr.gongyong.modules.report.main.EItemType;

public class IconStringTagsBean {
  private int position;
  private Drawable drawable;
  private StringTagsBean content0;
  private StringTagsBean content1;
  private StringTagsBean content2;
  private StringTagsBean content3;
  private StringTagsBean content4;
  private StringTagsBean content5;
  /**
   * The model marks the header row TITLE and each stock row CONTENT.
   */
  private EItemType itemType;
  /**
   * Untyped payload; a reader must cast it back to the type that was stored.
   */
  private Object data;


  public int getPosition() {
    return position;
  }

  public IconStringTagsBean setPosition(int position) {
    this.position = position;
    return this;
  }

  public Drawable getDrawable() {
    return drawable;
  }

  public IconStringTagsBean setDrawable(Drawable drawable) {
    this.drawable = drawable;
    return this;
  }

  public Object getData() {
    return data;
  }

  public IconStringTagsBean setData(Object data) {
    this.data = data;
    return this;
  }

  public StringTagsBean getContent0() {
    return content0;
  }

  public IconStringTagsBean setContent0(StringTagsBean stringTagsBean) {
    this.content0 = stringTagsBean;
    return this;
  }

  public StringTagsBean getContent1() {
    return content1;
  }

  public IconStringTagsBean setContent1(StringTagsBean stringTagsBean) {
    this.content1 = stringTagsBean;
    return this;
  }

  public StringTagsBean getContent2() {
    return content2;
  }

  public IconStringTagsBean setContent2(StringTagsBean stringTagsBean) {
    this.content2 = stringTagsBean;
    return this;
  }

  public StringTagsBean getContent3() {
    return content3;
  }

  public IconStringTagsBean setContent3(StringTagsBean content3) {
    this.content3 = content3;
    return this;
  }

  public StringTagsBean getContent4() {
    return content4;
  }

  public IconStringTagsBean setContent4(StringTagsBean content4) {
    this.content4 = content4;
    return this;
  }

  public StringTagsBean getContent5() {
    return content5;
  }

  public IconStringTagsBean setContent5(StringTagsBean content5) {
    this.content5 = content5;
    return this;
  }

  public EItemType getItemType() {
    return itemType;
  }

  public IconStringTagsBean setItemType(EItemType itemType) {
    this.itemType = itemType;
    return this;
  }
}
