/*
 * Looks up the IThemeTuyereService implementation through ARouter's service navigation each time
 * it is invoked.
 */
package com.calnetor.irr.home.main

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.rrp_api.theme.tuyere.IThemeTuyereService

object ThemeTuyereServiceProvider : () -> IThemeTuyereService {
    override fun invoke(): IThemeTuyereService {
        return ARouter.getInstance().navigation(IThemeTuyereService::class.java)
    }

}
