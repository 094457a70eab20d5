/*
 * Enum singleton holding the current environment type, which starts as PRD and can be changed at
 * runtime.
 */
package com.calnetor.baseapp.model.network;

public enum Environment {

    INSTANCE;

    public enum EType {
        QA, STG, PRD
    }

    EType mType = EType.PRD;

    public EType getType() {
        return mType;
    }

    public void setType(EType type) {
        mType = type;
    }
}
