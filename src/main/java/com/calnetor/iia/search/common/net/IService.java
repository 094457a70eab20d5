package com.calnetor.iia.search.common.net;

import com.calnetor.iia.search.common.beans.ComplexSearchBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The type-cast page's JSON calls; the first argument is the search (adventure) service's address.
 */
public interface IService {

    /** What the input is recognised as, and the blocks to show for it. */
    @GET("{sub}/whitelist/search/complex")
    Observable<ComplexSearchBean> fetchComplexSearchInfo(@Path(value = "sub", encoded = true) String sub,
                                                        @Query("input") String input,
                                                        @Query("addHistory") boolean addHistory);
}
