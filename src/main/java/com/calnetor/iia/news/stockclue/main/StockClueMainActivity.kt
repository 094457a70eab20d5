/*
 * Lists all clue groups of the stock in the "ticker" extra under the title from the "name" extra.
 * onCreate gives the ticker to StockClueMainViewModel before calling requestClueList. It redraws
 * the whole list each time clueListResource changes, including when a group is swapped for its
 * expanded copy. ClueAdapter uses one view type: each row is inflated from the provider's layout
 * and filled by its convert.
 */
package com.calnetor.iia.news.stockclue.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.news.databinding.NewsActivityStockClueMainBinding
import com.calnetor.iia.news.stockclue.main.infos.StockClueItemInfo
import com.calnetor.iia.news.stockclue.main.providers.StockClueItemProvider
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 个股线索：a stock's clue groups (route /news/stock/clue, with ticker and name; the time range
 * the caller looked at is not used, the list shows all clues).
 */
class StockClueMainActivity : BaseActivity() {

    private lateinit var binding: NewsActivityStockClueMainBinding
    private lateinit var viewModel: StockClueMainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string rather than null.
        val ticker = intent.getStringExtra("ticker").orEmpty()
        val name = intent.getStringExtra("name").orEmpty()
        binding = NewsActivityStockClueMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(StockClueMainViewModel::class.java)
        // Must be set before requestClueList, because the request reads ticker.
        viewModel.ticker = ticker
        binding.tvTitle.text = name
        binding.btnBack.setOnClickListener { finish() }
        val adapter = ClueAdapter(StockClueItemProvider(viewModel))
        binding.rvClue.layoutManager = LinearLayoutManager(this)
        binding.rvClue.adapter = adapter
        // A null value, meaning the fetch failed, shows an empty list.
        viewModel.clueListResource.observe(this) {
            adapter.items = it.orEmpty()
            adapter.notifyDataSetChanged()
        }
        viewModel.requestClueList()
    }

    /**
     * Binds every group through the provider's layout and convert.
     */
    private class ClueAdapter(val provider: StockClueItemProvider) : RecyclerView.Adapter<BaseViewHolder>() {
        var items: List<StockClueItemInfo> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // The provider's context is set from the parent before convert runs for the new row.
            provider.mContext = parent.context
            return BaseViewHolder(LayoutInflater.from(parent.context).inflate(provider.layout(), parent, false))
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // The adapter position is passed on to the provider together with the group.
            provider.convert(holder, items[position], position)
        }

        override fun getItemCount() = items.size
    }
}
