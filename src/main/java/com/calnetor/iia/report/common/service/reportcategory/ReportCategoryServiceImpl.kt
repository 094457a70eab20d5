/*
 * Looks up report categories by organization name in a local DAO table, and fills that table from
 * a network broker list when it is empty. init must run first to bind the DAO. The Safe variants
 * go through checkBrokers so the table is filled before query or search runs, and they emit an
 * empty bean or list when the fetch reports failure.
 */
package com.calnetor.iia.report.common.service.reportcategory

import com.calnetor.iia.report.Report
import com.calnetor.iia.report.common.dao.ReportCategoryDbBeanDao
import com.calnetor.iia.report.common.net.Request
import com.calnetor.irr.rrp_api.report.IReportCategoryService
import com.calnetor.irr.rrp_api.report.bean.ReportCategoryBean
import io.reactivex.Observable
import android.content.Context

class ReportCategoryServiceImpl : IReportCategoryService {
    private val request = Request()
    /**
     * Set only by init, and every method reads it, so calling any method before init throws.
     */
    private lateinit var mDao: ReportCategoryDbBeanDao

    override fun init(context: Context) {
        mDao = Report.daoSession!!.reportCategoryDbBeanDao
    }

    /**
     * The argument is used as a LIKE pattern with no added wildcards, so it matches the whole name
     * unless the caller supplies % or _; no matching row gives null.
     */
    override fun query(orgName: String): ReportCategoryBean? {
        return mDao.queryBuilder()
                .where(ReportCategoryDbBeanDao.Properties.OrgName.like(orgName))
                .unique()?.toBean()
    }

    override fun querySafe(orgName: String): Observable<ReportCategoryBean> {
        return checkBrokers().flatMap {
            if (it) {
                // RxJava does not accept null items, so a missing match yields an empty bean
                Observable.just(query(orgName) ?: ReportCategoryBean())
            } else {
                Observable.just(ReportCategoryBean())
            }
        }
    }

    override fun searchSafe(input: String, count: Int): Observable<List<ReportCategoryBean>> {
        return checkBrokers().flatMap {
            if (it) {
                Observable.just(search(input, count))
            } else {
                Observable.just(ArrayList())
            }
        }
    }

    /**
     * Input "ab" becomes "%ab%", which matches rows whose FirstPy, Pinyin or OrgName contains it,
     * returning at most count rows.
     */
    override fun search(input: String, count: Int): List<ReportCategoryBean> {
        return mDao.queryBuilder()
                .whereOr(ReportCategoryDbBeanDao.Properties.FirstPy.like("%${input}%"),
                         ReportCategoryDbBeanDao.Properties.Pinyin.like("%${input}%"),
                         ReportCategoryDbBeanDao.Properties.OrgName.like("%${input}%"))
                .limit(count)
                .list()?.map { it.toBean() } ?: ArrayList()
    }

    private fun checkBrokers(): Observable<Boolean> {
        return Observable.just(mDao)
                .flatMap {
                    // Only an empty table triggers a fetch; a filled table emits true at once, so
                    // cached rows are never refreshed here.
                    if (it.count() <= 0) {
                        request
                                .brokers
                                .flatMap { result ->
                                    if (result.getCode() >= 0) {
                                        // A non-negative code replaces all rows, and each broker's
                                        // list index becomes the first constructor argument, so
                                        // the response order is kept.
                                        mDao.deleteAll()

                                        val list = ArrayList<ReportCategoryDbBean>()
                                        result.researchReportOrgInfo.brokerBeans.forEachIndexed { index, bean ->
                                            list.add(ReportCategoryDbBean(index, bean.orgName, bean.pinyin, bean.firstPy))
                                        }
                                        mDao.insertInTx(list)
                                        Observable.just(true)
                                    } else {
                                        // A negative code leaves the table empty, so the next call
                                        // fetches again.
                                        Observable.just(false)
                                    }
                                }
                    } else {
                        Observable.just(true)
                    }
                }
    }
}
