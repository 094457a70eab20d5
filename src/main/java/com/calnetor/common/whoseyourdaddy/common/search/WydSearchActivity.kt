/*
 * Collects a search string and hands it off through the bus. Each of the three buttons calls
 * WhoseYourDaddy.show() and then finishes the activity. Only the clear and search buttons post a
 * WydSearchEvent first.
 */
package com.calnetor.common.whoseyourdaddy.common.search

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import com.calnetor.common.whoseyourdaddy.R
import com.calnetor.common.whoseyourdaddy.WhoseYourDaddy
import com.calnetor.common_bus.BusManager

class WydSearchActivity : AppCompatActivity() {

    /**
     * Views are looked up lazily, so none may be touched before setContentView in onCreate has
     * run.
     */
    private val tvBack by lazy { findViewById<TextView>(R.id.tv_back) }

    private val etSearch: TextView by lazy { findViewById<AppCompatEditText>(R.id.et_search) }
    private val btnSearch by lazy { findViewById<TextView>(R.id.btn_search) }
    private val btnClear by lazy { findViewById<TextView>(R.id.btn_clear) }

    private val container by lazy { findViewById<LinearLayout>(R.id.ll_container) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wyd_activity_search)
        tvBack.setOnClickListener {
            WhoseYourDaddy.show()
            finish()
        }
        btnClear.setOnClickListener {
            WhoseYourDaddy.show()
            // Clearing posts an event that carries the empty string rather than posting nothing.
            BusManager.getBus().post(WydSearchEvent(""))
            finish()
        }
        btnSearch.setOnClickListener {
            WhoseYourDaddy.show()
            BusManager.getBus().post(WydSearchEvent(etSearch.text.toString()))
            finish()
        }
    }
}
