/*
 * Binds each theme item into a `ThemePotentialCard`. A full bind renders the whole item. A partial
 * bind reads a Bundle payload, shaped like the one `PotentialListCallback.getChangePayload`
 * builds, and pushes each changed piece to the card on its own: change text, stocks or kLines. The
 * keys read here must match the keys the callback writes. A missing key means that piece is not
 * touched.
 */
package com.calnetor.iia.news.theme.potential

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.iia.news.R
import com.calnetor.iia.news.common.bean.Stock
import com.calnetor.iia.news.common.bean.ThemeCorePotentialBean
import com.calnetor.iia.news.theme.potential.item.ThemePotentialCard
import com.calnetor.irr.rrp_api.theme.bean.tuyere.KlineData

class PotentialListAdapter(layoutId: Int) : BaseQuickAdapter<ThemeCorePotentialBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder, item: ThemeCorePotentialBean?) {
        // Null items are skipped, leaving the card showing whatever it rendered last.
        item ?: return
        helper.getView<ThemePotentialCard?>(R.id.news_tpc_potential)?.render(item)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, positions: Int, payloads: MutableList<Any>) {
        // Without the card view the whole bind is skipped, including the full-bind fallback below.
        val potentialCard = holder.getView<ThemePotentialCard>(R.id.news_tpc_potential) ?: return
        // Only the first payload is inspected. An empty payload list, or a non-Bundle first entry,
        // falls through to a full bind.
        val bundleArg = payloads.getOrNull(0)
        if (bundleArg is Bundle) {
            bundleArg.keySet().forEach { key ->
                when (key) {
                    "themeChg" -> {
                        potentialCard.notifyDataChange(bundleArg.getCharSequence(key), null, null)
                    }
                    "stocks" -> {
                        // A value of any other array type casts to null, and null is still passed
                        // to the card.
                        val stockArray = bundleArg.getParcelableArray(key) as? Array<Stock>
                        potentialCard.notifyDataChange(null, stockArray, null)
                    }
                    "kLines" -> {
                        val kLines = (bundleArg.getParcelableArray(key) as? Array<KlineData>)?.toList()
                        potentialCard.notifyDataChange(null, null, kLines)
                    }
                }
            }
        } else {
            // An empty or unusable payload means a normal full bind through the two-argument
            // overload.
            onBindViewHolder(holder, positions)
        }
    }

}
