package com.calnetor.irr.home.common.bean.pay

import com.calnetor.iia.module_common.base.bean.BaseRrpBean

/**
 * 线索支付结果：code 不小于 0 为成功。
 */
class PayFeedResponseBean : BaseRrpBean<Any>()
