/*
 * Declares an empty class with no fields or methods.
 */
package com.calnetor.irr.selfstock.main.bonus;

public class SelfStockBonusUIWrapper {
}
