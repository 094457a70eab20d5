// Stand-in for the account-opening mini program runtime, a host program that the app runs in its
// ":FinApp" subprocess. It cannot be had here: the stand-in only records that the subprocess asked
// for it, and runs no mini program.
package com.calnetor.irr.application

import android.app.Application

object OpenAccountMiniProgramTool {

    /** The Application of the subprocess that initialised the runtime, or null. */
    var host: Application? = null
        private set

    fun initMiniProgram(app: Application) {
        host = app
    }
}
