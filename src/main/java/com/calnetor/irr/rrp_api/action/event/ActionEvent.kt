package com.calnetor.irr.rrp_api.action.event

/**
 * Posted when the user does a points-task action; actionName is the task's name or taskName.
 */
class ActionEvent @JvmOverloads constructor(val actionName: String?, val params: Any? = null)
