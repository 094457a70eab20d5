/*
 * Builds the followed analyst and institution lists by hand inside two LinearLayouts, one inflated
 * row per bean, from the two LiveData of AnalystFollowViewModel. The observers are attached before
 * the two fetches start in onCreate. Each emission clears its container and rebuilds every row. A
 * row's unfollow button calls the view model and removes the row at once, without waiting for any
 * answer.
 */
package com.calnetor.iia.report.follow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.report.R

/**
 * The analysts and institutions the user follows (route /report/follow/list); a row's
 * "unfollow" removes that follow and its row.
 */
class AnalystFollowActivity : BaseActivity() {

    private val viewModel by lazy { ViewModelProvider(this)[AnalystFollowViewModel::class.java] }

    override fun getContentLayoutRes(): Int = R.layout.report_analyst_follow_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val analysts = findViewById<LinearLayout>(R.id.ll_analyst_list)
        val orgs = findViewById<LinearLayout>(R.id.ll_org_list)
        // A null list only clears the container.
        viewModel.analystListResource.observe(this) { list ->
            analysts.removeAllViews()
            list?.forEach { bean ->
                addRow(analysts, bean.name, bean.orgName) { viewModel.deleteAnalystFollow(bean.cid) }
            }
        }
        viewModel.orgListResource.observe(this) { list ->
            orgs.removeAllViews()
            list?.forEach { bean ->
                addRow(orgs, bean.orgName, null) { bean.orgName?.let { viewModel.deleteOrgFollow(it) } }
            }
        }
        viewModel.fetchFollowAnalyst()
        viewModel.fetchFollowOrgList()
    }

    /**
     * Institution rows pass org as null, which hides the second line, as an empty string does.
     */
    private fun addRow(parent: LinearLayout, name: String?, org: String?, unfollow: () -> Unit) {
        val row = LayoutInflater.from(this).inflate(R.layout.report_analyst_follow_item, parent, false)
        row.findViewById<TextView>(R.id.tv_name).text = name
        row.findViewById<TextView>(R.id.tv_org).apply {
            text = org
            visibility = if (org.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        row.findViewById<View>(R.id.tv_unfollow).setOnClickListener {
            unfollow()
            parent.removeView(row)
        }
        parent.addView(row)
    }
}
