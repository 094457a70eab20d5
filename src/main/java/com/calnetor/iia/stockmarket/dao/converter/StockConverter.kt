/*
 * Stores a StockBean in a greenDAO column as its secid only, and on load rebuilds the bean by
 * querying the IStockTableService that ARouter resolves on first use.
 */
package com.calnetor.iia.stockmarket.dao.converter

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import org.greenrobot.greendao.converter.PropertyConverter

class StockConverter : PropertyConverter<StockBean?, String?> {

    private val stockService by lazy {
        ARouter.getInstance().navigation(IStockTableService::class.java)
    }

    override fun convertToDatabaseValue(entityProperty: StockBean?): String {
        return entityProperty?.secid ?: ""
    }

    /**
     * A null or empty column value gives null without touching the service, and a missing service
     * also yields null.
     */
    override fun convertToEntityProperty(databaseValue: String?): StockBean? =
            databaseValue?.takeIf { it.isNotEmpty() }?.let { stockService?.query(it) }
}
