package com.calnetor.irr.balance.blindbox.main.discover.examine

/**
 * The two examine-stock top lists, sent to the server by name: the rising stocks and the
 * amplitude top 10.
 */
enum class ExamineStockTopEnum {
    INCREASE,
    AMPLITUDE
}
