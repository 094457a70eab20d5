/*
 * Implements LocalPDFService on top of the DAO session from DBManager and registers it with
 * ARouter under a route path, so callers can obtain it by interface. Each method wraps its
 * database work in Observable.just(...).map, so the query or write happens only when subscribed,
 * on whatever scheduler the caller picks. Reads and deletes are scoped to the signed-in principal
 * name, while saves store whatever principal name is passed in.
 */
package com.calnetor.irr.my.collection

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnetor.common_cloud.user.UserInfoManager
import com.calnetor.irr.my.dao.DBManager
import com.calnetor.irr.my.dao.DaoSession
import com.calnetor.irr.my.dao.PDFEntityDao
import com.calnetor.irr.my.dao.entity.PDFEntity
import com.calnetor.irr.rrp_api.report.LocalPDFService
import com.calnetor.irr.rrp_api.report.bean.LocalPDFBean
import io.reactivex.Observable

@Route(path = "/rrpmy/local/pdf/service")
class LocalPDFServiceImpl : LocalPDFService {
    override fun init(context: Context) {}

    /**
     * Filters by type and by the current principal; if no session or DAO is available, the
     * safe-call chain skips the query and an empty list is emitted.
     */
    override fun fetchPDFList(type: Int): Observable<MutableList<LocalPDFBean>> =
            Observable.just(type).map {
                val list = mutableListOf<LocalPDFBean>()
                DBManager.INSTANCE.session?.pdfEntityDao
                        ?.queryBuilder()
                        ?.where(PDFEntityDao.Properties.Type.eq(type))
                        ?.where(PDFEntityDao.Properties.PrincipleName.eq(UserInfoManager.principalName))
                        ?.list()
                        ?.forEach { entity ->
                            list.add(LocalPDFBean().apply {
                                // Copies the entity field by field, so callers outside the DAO
                                // layer only see LocalPDFBean.
                                id = entity.id
                                objectId = entity.objectId
                                favoriteId = entity.favoriteId
                                createTime = entity.createTime
                                publishDate = entity.publishDate
                                downloadUrl = entity.downloadUrl
                                fileSize = entity.fileSize
                                hasLocalFile = entity.hasLocalFile
                                principleName = entity.principleName
                                sourceInfo = entity.sourceInfo
                                title = entity.title
                                this.type = entity.type
                            })
                        }
                list
            }

    override fun removePDF(type: Int, ids: IntArray): Observable<Boolean> =
            Observable.just(type).map {
                val pdfEntityDao = DBManager.INSTANCE.session?.pdfEntityDao
                val list = mutableListOf<PDFEntity>()

                // Ids are matched against objectId, not the row id, with one query per id
                // collecting every matching row; for example, ids [5, 9] with only 5 stored
                // deletes the rows for 5.
                ids.forEach { id ->
                    pdfEntityDao
                            ?.queryBuilder()
                            ?.where(PDFEntityDao.Properties.Type.eq(type))
                            ?.where(PDFEntityDao.Properties.PrincipleName.eq(UserInfoManager.principalName))
                            ?.where(PDFEntityDao.Properties.ObjectId.eq(id))
                            ?.list()?.let { list.addAll(it) }
                }

                // Deletes all matches in one transaction and returns true; an empty ids array or
                // no matches returns false.
                if (list.isNotEmpty()) {
                    pdfEntityDao?.deleteInTx(list)
                    true
                } else false
            }


    override fun savePDF(id: Int,
                         type: Int,
                         title: String,
                         source: String,
                         createTime: String,
                         publishTime: String,
                         downloadUrl: String,
                         principleName: String): Observable<Boolean> {
        return Observable.just(downloadUrl).map { url ->
            val database: DaoSession = DBManager.INSTANCE.session
            val pdfEntity = PDFEntity()
            pdfEntity.objectId = id
            pdfEntity.type = type
            pdfEntity.title = title
            pdfEntity.sourceInfo = source
            pdfEntity.createTime = createTime
            pdfEntity.publishDate = publishTime
            pdfEntity.downloadUrl = url
            pdfEntity.principleName = principleName
            // insertOrReplace returns the row id, so any value above -1 is reported as success.
            database.pdfEntityDao.insertOrReplace(pdfEntity) > -1
        }
    }

}
