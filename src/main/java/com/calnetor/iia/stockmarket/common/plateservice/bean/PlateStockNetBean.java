/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.calnetor.iia.stockmarket.common.plateservice.bean;

public class PlateStockNetBean {
}
