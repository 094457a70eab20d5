/*
 * Lists, removes and saves device PDFs, each keyed by type and reporting through an Observable;
 * removal takes several ids at once.
 */
package com.calnetor.irr.rrp_api.report

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.report.bean.LocalPDFBean
import io.reactivex.Observable

/**
 * PDFs saved on the device, by type.
 */
interface LocalPDFService : IProvider {
    fun fetchPDFList(type: Int): Observable<MutableList<LocalPDFBean>>

    fun removePDF(type: Int, ids: IntArray): Observable<Boolean>

    /**
     * The arguments match LocalPDFBean's fields.
     */
    fun savePDF(id: Int, type: Int, title: String, source: String, createTime: String, publishTime: String, downloadUrl: String, principleName: String): Observable<Boolean>
}
