/*
 * Lists every stored crash in a RecyclerView and offers a button that deletes them all. onCreate
 * gets the crash DAO, and refreshView reloads the whole table into the adapter after creation and
 * after each clear.
 */
package com.calnetor.common.whoseyourdaddy.crash.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.whoseyourdaddy.R
import com.calnetor.common.whoseyourdaddy.WhoseYourDaddy
import com.calnetor.common.whoseyourdaddy.common.dao.CrashDaoBeanDao

class DYCrashActivity : AppCompatActivity() {

    private var adapter: CrashAdapter?= null
    private var dao: CrashDaoBeanDao?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wyd_dycrash_activity)
        dao = WhoseYourDaddy.getDaoSession().crashDaoBeanDao

        findViewById<View>(R.id.tv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_clear).setOnClickListener {
            // Deleting before refreshView means the reload returns an empty list, which empties
            // the view.
            dao?.deleteAll()
            refreshView()
        }

        refreshView()
    }

    private fun refreshView() {
        // The layout manager and adapter are attached on the first call only; later calls just
        // replace the data.
        if (adapter == null) {
            findViewById<RecyclerView>(R.id.common_recycler_view).let {
                it.layoutManager = LinearLayoutManager(this)
                adapter = CrashAdapter(this)
                it.adapter = adapter
            }
        }

        dao?.let { dao ->
            adapter?.let { adapter ->
                adapter.setData(dao .loadAll())
            }
        }
    }
}
