/*
 * Shows the favorites menu as a vertical list. Users for whom User.isZuHu() is true see every
 * FavoriteEnum entry, and others see only getNormalUserItems(). A tapped row is passed to
 * FavoriteEnum.onItemClick, which navigates and tracks the click.
 */
package com.calnetor.irr.my.favorite.main

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.irr.my.R

class FavoriteMainActivity : BaseTitleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.my_activity_favorite_main
    }

    private fun init() {
        val normalUserItems = mutableListOf<FavoriteEnum>().apply {
            addAll(
                if (User.isZuHu()) FavoriteEnum.values().toList()
                else FavoriteEnum.getNormalUserItems()
            )
        }
        // If the layout has no rv_content view, no list or click handling is set up.
        findViewById<RecyclerView>(R.id.rv_content)?.apply {
            layoutManager = LinearLayoutManager(this@FavoriteMainActivity)
            adapter = FavoriteRvAdapter(normalUserItems).apply {
                // getItem can yield null for a stale position, and in that case the tap is
                // ignored.
                setOnItemClickListener { _, _, position ->
                    getItem(position)?.apply {
                        FavoriteEnum.onItemClick(this)
                    }
                }
            }
        }
    }
}
