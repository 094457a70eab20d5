/*
 * Carries the latest purchase status, possibly null, to bus subscribers through its bean field.
 */
package com.calnetor.iia.news.main_v2.renewal

import com.calnetor.common_bus.event.BaseEvent
import com.calnetor.irr.balance_api.beans.PurchaseBean

class RenewalStatusEvent(bean: PurchaseBean?) : BaseEvent<PurchaseBean>(bean) {
    var bean: PurchaseBean? = bean
}
