/*
 * Other modules reach this as an ARouter provider. Add, remove and check each take an item's id
 * and type and answer with a CollectionMessage.
 */
package com.calnetor.irr.rrp_api.collection

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.collection.bean.CollectionListNetBean
import com.calnetor.irr.rrp_api.collection.bean.CollectionMessage
import com.calnetor.irr.rrp_api.collection.bean.CollectionStateNetBean
import io.reactivex.Observable

/**
 * Collects articles by id and type; every answer arrives through an Observable.
 */
interface ICollectionService : IProvider {
    fun addCollection(id: String, type: Int): Observable<CollectionMessage>

    fun removeCollection(id: String, type: Int): Observable<CollectionMessage>

    fun isCollected(id: String, type: Int): Observable<CollectionMessage>

    /**
     * ids carries several ids in one string and is sent together with the device id. The answer
     * list may be null.
     */
    fun getStateList(ids: String, deviceId: String): Observable<MutableList<CollectionStateNetBean>?>

    fun getCollectionList(type: Int, pageIndex: Int, pageSize: Int): Observable<MutableList<CollectionListNetBean.ListBean>?>
}
