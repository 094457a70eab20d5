/*
 * Each lookup comes in two forms: a plain one that returns its result directly, and a Safe one
 * that delivers it through an Observable.
 */
package com.calnetor.irr.rrp_api.report

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.report.bean.ReportCategoryBean
import io.reactivex.Observable

/**
 * Looks up research-report categories (brokers) by name.
 */
interface IReportCategoryService : IProvider {
    /**
     * The nullable return allows for no match.
     */
    fun query(orgName: String): ReportCategoryBean?

    fun querySafe(orgName: String): Observable<ReportCategoryBean>

    fun searchSafe(input: String, count: Int): Observable<List<ReportCategoryBean>>

    fun search(input: String, count: Int): List<ReportCategoryBean>
}
