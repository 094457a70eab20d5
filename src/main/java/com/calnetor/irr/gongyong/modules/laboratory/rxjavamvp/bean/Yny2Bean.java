package com.calnetor.irr.gongyong.modules.laboratory.rxjavamvp.bean;

import com.calnetor.irr.gongyong.modules.stock.finance.network.bean.PEBand;

/**
 * The PE band history reply of the laboratory's getHistoryData; the same reply as PEBand.
 */
public class Yny2Bean extends PEBand {
}
