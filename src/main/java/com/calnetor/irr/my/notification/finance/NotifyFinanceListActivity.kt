package com.calnetor.irr.my.notification.finance

import com.calnetor.irr.my.notification.common.CommonNotifyListActivity

/**
 * 财经简报: the morning and evening finance-report notices, a common notice list of the style the
 * route's "notifyStyle" names.
 */
class NotifyFinanceListActivity : CommonNotifyListActivity()
