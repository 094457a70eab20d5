package com.calnetor.irr.rrp_api.robotmarket.event

import com.calnetor.irr.rrp_api.robotmarket.bean.MsgBean

/**
 * A stock change message pushed over the long connection.
 */
class MsgEvent(val bean: MsgBean)
