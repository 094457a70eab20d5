package com.calnetor.irr.balance.common.beans

/**
 * The user's cash back: "SUCCESS" with the amounts in cents (withdrawn, available, balance).
 */
data class CashBackNetBean(val message: String?, val content: Content?) {
    data class Content(val totalWithdrawal: Long, val available: Long, val balance: Long)
}
