package com.calnetor.irr.balance.common.beans

/**
 * A demon stock's summary; nothing reads its fields yet.
 */
class Summary
