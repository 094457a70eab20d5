/*
 * Drives the theme card in global search: start fetches themes matching the model's input through
 * a routed service, maps each one to a ThemeItemBean with formatted change text, and then, on the
 * main thread, either stores the list and shows the card or hides it. Tapping a cell opens that
 * theme's market page; the "more" and visibility hooks do nothing.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.theme.product

import android.content.Context
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.news.utils.StockUtils
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.theme.common.beans.ThemeItemBean
import com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base.BaseBoxClickListPresenter
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager
import com.calnetor.irr.rrp_api.theme.tuyere.IThemeTuyereService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemeProductPresenter(context: Context, requestCls: Class<IRequestManager>) :
        BaseBoxClickListPresenter<ThemeItemBean, ThemeProductView, ThemeProductModel>(context, requestCls) {

    /**
     * Resolved on first use; if the router returns no service, it stays null, clicks do nothing
     * and every search hides the card.
     */
    private val themeService: IThemeTuyereService? by lazy {
        ARouter.getInstance().navigation(IThemeTuyereService::class.java)
    }

    override fun onMoreClicked(view: View) {}

    override fun onCellClicked(v: View, obj: ThemeItemBean?, position: Int) {
        themeService?.jumpThemeMarketPage(obj?.themeId)
    }

    override fun onVisible() {}

    override fun start(fragment: ITypeCastFragment) {
        super.start(fragment)
        requestCoreThemeProductList()
    }

    private var searchJob: Job? = null

    // Searches themes on IO, then shows or hides the card on the main thread
    private fun requestCoreThemeProductList() {
        // Cancels the earlier search so an older, slower result cannot replace a newer one once
        // cancellation is observed.
        searchJob?.cancel()
        searchJob = GlobalScope.launch(Dispatchers.IO) {
            val list = themeService?.searchThemeData(mModel.input)?.map {
                ThemeItemBean(it.themeId, it.themeName, it.chgPct).apply {
                    chgPctStr = StockUtils.getChgPctWithRichTxt(it.chgPct)
                }
            }?.toMutableList()
            withContext(Dispatchers.Main) {
                // A null list (no service) and an empty result both hide the card; themeList is
                // replaced only on a non-empty result.
                if (!list.isNullOrEmpty()) {
                    mModel.themeList = list
                    showCard()
                } else {
                    hideCard()
                }
            }
        }
    }

}
