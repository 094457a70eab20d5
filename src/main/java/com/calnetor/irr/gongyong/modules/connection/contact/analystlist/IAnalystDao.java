/*
 * Declares the data access calls for analyst entities: keyword search, fetching a limited number,
 * a sortable query over all rows, and inserts and deletes. Some calls also come in async forms,
 * and the async results come back through a CallBackListener.
 */
package com.calnetor.irr.gongyong.modules.connection.contact.analystlist;

import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.entity.AnalystEntity;

import java.util.List;

import org.greenrobot.greendao.query.Query;

public interface IAnalystDao {

    List<AnalystEntity> findAnalystByKeyword(String keyword);

    List<AnalystEntity> findSome(int length);

    Query<AnalystEntity> getFindAllQuery(int sortType);

    void findAllAsync(int sortType, CallBackListener callBackListener);

    void insertAsync(List<AnalystEntity> list, CallBackListener callBackListener);

    void insertInTx(List<AnalystEntity> list);

    void deleteAll();

    void deleteAllAsync();

}
