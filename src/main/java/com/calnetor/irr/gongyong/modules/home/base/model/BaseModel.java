/*
 * Base model for home boxes. It keeps a Context and acts as its own InitService, returning itself
 * as the business process that presenters obtain through initService.
 */
package com.calnetor.irr.gongyong.modules.home.base.model;

import android.content.Context;

import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

public class BaseModel extends BaseBusinessProcess implements IBoxModelInterfaces.IBoxModel {
    protected Context mContext;

    public BaseModel(Context context) {
        super();
        mContext = context;
    }

    @Override
    public BaseBusinessProcess initService() {
        return this;
    }
}
