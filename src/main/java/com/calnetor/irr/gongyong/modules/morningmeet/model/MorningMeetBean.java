/*
 * Holds a count string read from the info field of a JSON response, with "0" when that field is
 * absent.
 */
package com.calnetor.irr.gongyong.modules.morningmeet.model;

import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;

import org.json.JSONObject;

public class MorningMeetBean extends BaseBean {
	private String mCountStr;

	public String getCountStr() {
		return mCountStr;
	}

	@Override protected void parseJson(JSONObject json) {
		mCountStr = json.optString("info", "0");
	}
}
