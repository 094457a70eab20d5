/*
 * Reads, saves and deletes locally stored PDF records through the DAO session held by DBManager.
 * Each operation is wrapped in an RxJava Observable, so the database work inside map runs only
 * when the Observable is subscribed, on whatever scheduler the caller picks. fetchPDFList and
 * removePDF filter by type and by the principal name from UserInfoManager. savePDF instead stores
 * whatever principleName the caller passes in.
 */
package com.calnetor.irr.my.favorite

import android.content.Context

import com.calnetor.common_cloud.user.UserInfoManager
import com.calnetor.irr.my.dao.DBManager
import com.calnetor.irr.my.dao.PDFEntityDao
import com.calnetor.irr.my.dao.entity.PDFEntity
import com.calnetor.irr.rrp_api.report.LocalPDFService
import com.calnetor.irr.rrp_api.report.bean.LocalPDFBean

import io.reactivex.Observable

class LocalPDFServiceImpl : LocalPDFService {
    override fun init(context: Context) {}
    override fun fetchPDFList(type: Int): Observable<MutableList<LocalPDFBean>> {
        return Observable.just(type)
            .map {
                val list = ArrayList<LocalPDFBean>()
                // The two where conditions are combined with AND. If the session or DAO is null,
                // the safe-call chain stops and an empty list is emitted instead of an error.
                DBManager.INSTANCE.session?.pdfEntityDao?.queryBuilder()?.where(PDFEntityDao.Properties.Type.eq(type))
                    ?.where(PDFEntityDao.Properties.PrincipleName.eq(UserInfoManager.getPrincipalName()))?.list()?.forEach { pdfEntity ->
                        val bean = LocalPDFBean()
                        bean.id = pdfEntity.id
                        bean.objectId = pdfEntity.objectId
                        bean.favoriteId = pdfEntity.favoriteId
                        bean.createTime = pdfEntity.createTime
                        bean.publishDate = pdfEntity.publishDate
                        bean.downloadUrl = pdfEntity.downloadUrl
                        bean.fileSize = pdfEntity.fileSize
                        // favoriteId, fileSize and hasLocalFile are never set by savePDF, so
                        // records created there carry the entity's default values for these
                        // fields.
                        bean.hasLocalFile = pdfEntity.hasLocalFile
                        bean.principleName = pdfEntity.principleName
                        bean.sourceInfo = pdfEntity.sourceInfo
                        bean.title = pdfEntity.title
                        bean.type = pdfEntity.type
                        list.add(bean)
                    }
                return@map list
            }
    }

    override fun savePDF(
        id: Int,
        type: Int,
        title: String,
        source: String,
        createTime: String,
        publishTime: String,
        downloadUrl: String,
        principleName: String
    ): Observable<Boolean> {
        return Observable.just(downloadUrl)
            .map { url ->
                val session = DBManager.INSTANCE.session
                val entity = PDFEntity()
                entity.objectId = id
                entity.type = type
                entity.title = title
                entity.sourceInfo = source
                entity.createTime = createTime
                entity.publishDate = publishTime
                entity.downloadUrl = url
                entity.principleName = principleName
                // insertOrReplace returns the row id, and the Observable emits true when that id
                // is zero or greater.
                session.pdfEntityDao.insertOrReplace(entity) > -1
            }
    }

    /**
     * Emits true only when at least one matching row was found and deleted. An empty ids array or
     * ids with no matches emit false.
     */
    override fun removePDF(type: Int, ids: IntArray): Observable<Boolean> {
        return Observable.just(type)
            .map {
                val pdfEntityDao = DBManager.INSTANCE.session?.pdfEntityDao
                val list = ArrayList<PDFEntity>()
                // Collect the current user's entries of this type for each object id
                for (objectId in ids) {
                    // One query runs per object id, and every row it returns is added to the
                    // batch. A duplicated id in the array therefore adds the same rows twice.
                    val entities =
                        pdfEntityDao?.queryBuilder()?.where(PDFEntityDao.Properties.Type.eq(type))
                            ?.where(PDFEntityDao.Properties.PrincipleName.eq(UserInfoManager.getPrincipalName()))
                            ?.where(PDFEntityDao.Properties.ObjectId.eq(objectId))?.list()
                    entities?.let { list.addAll(it) }
                }
                if (list.isNotEmpty()) {
                    // All collected rows are deleted together in a single transaction rather than
                    // one call per id.
                    pdfEntityDao?.deleteInTx(list)
                    return@map true
                }
                return@map false
            }
    }
}
