/*
 * Declares the Retrofit call for relation-map search hints. It returns the raw reply as a String,
 * which RelationMapRequestManager passes through RelationMapModel.observePb before start.
 */
package com.calnetor.irr.gongyong.modules.relationmap.search;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The relation map's search requests.
 */
public interface RelationMapService {

    /**
     * subUrl is inserted unencoded, and count caps the hints; RelationMapRequestManager sends 20.
     */
    @GET("{subUrl}/whitelist/relationMap/searchHints")
    Observable<String> requestRelationMapSearchHints(@Path(value = "subUrl", encoded = true) String subUrl,
                                                     @Query("msgType") String msgType,
                                                     @Query("name") String name,
                                                     @Query("count") int count);
}
