/*
 * Saves a list of StockBean in one greenDAO column as comma-joined secids, and on load rebuilds
 * the list by querying the routed IStockTableService once per id.
 */
package com.calnetor.iia.stockmarket.dao.converter

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import org.greenrobot.greendao.converter.PropertyConverter

class StockListConverter : PropertyConverter<List<StockBean>?, String?> {

    private val stockService by lazy {
        ARouter.getInstance().navigation(IStockTableService::class.java)
    }

    /**
     * A bean with a null secid is written as an empty entry, so secids a, null and b become
     * "a,,b". A null list is written as an empty string.
     */
    override fun convertToDatabaseValue(entityProperty: List<StockBean>?): String =
            entityProperty?.joinToString(separator = ",") { it.secid ?: "" } ?: ""

    /**
     * Null lookups, including every id when no service is found, are dropped by mapNotNull, so the
     * list can be shorter than the stored ids.
     */
    override fun convertToEntityProperty(databaseValue: String?): List<StockBean> =
            databaseValue?.split(",")?.mapNotNull { stockService?.query(it) } ?: emptyList()
}
