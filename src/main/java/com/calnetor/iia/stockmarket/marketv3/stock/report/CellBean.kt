package com.calnetor.iia.stockmarket.marketv3.stock.report

/**
 * A row of the report tab: the AI paper entry or one research report.
 */
interface CellBean
