package com.calnetor.common.whoseyourdaddy.debug.test

import io.reactivex.Observable
import retrofit2.http.GET

/**
 * The debug screen's sample request, to fill the network list.
 */
interface TestService {
    @GET("time.json")
    fun test(): Observable<TestBean>
}
