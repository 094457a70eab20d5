package com.calnetor.irr.gongyong.modules.social.model;

import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

/**
 * Holds the answer of a share (or share cancel) request; its callers read only the result code.
 */
public class SocialShareService extends BaseBusinessProcess {
}
