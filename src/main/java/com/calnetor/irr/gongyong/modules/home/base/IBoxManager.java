/*
 * Declares the per-constant check that decides whether createBox may build a box.
 */
package com.calnetor.irr.gongyong.modules.home.base;

interface IBoxManager {

    boolean checkEnable();

}
