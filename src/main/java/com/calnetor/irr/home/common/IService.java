/*
 * Declares the Retrofit endpoints for home features, each returning an RxJava Observable of a
 * BaseRrpBean response wrapper. Every path begins with a subServer segment marked encoded, so
 * Retrofit inserts it as given, slashes included, instead of escaping it. The endpoints cover
 * robot number info looked up by author, theme share records sent by feed id or as a request body,
 * deletion of an editable feed by id, and the home icon tag list.
 */
package com.calnetor.irr.home.common;

import com.calnetor.iia.module_common.base.bean.BaseRrpBean;
import com.calnetor.iia.news.common.bean.RoboNumberInfoBean;
import com.calnetor.irr.home.homev2.main.enter.common.EnterTagBean;
import com.calnetor.irr.home.main.clue.v6.cards.theme.share.FriendSupportBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IService {
    @GET("{subServer}/mobile/whitelist/author")
    Observable<BaseRrpBean<RoboNumberInfoBean>> fetchRoboNumberInfo
        (@Path(value = "subServer", encoded = true) String subServer, @Query("author") String author);

    @POST("{subServer}/core/theme/share/record")
    Observable<BaseRrpBean<FriendSupportBean>> postThemeShareRecord(@Path(value = "subServer", encoded = true) String subServer, @Query("feedId")Long feedId);

    @DELETE("{subServer}/mobile/feedEditable/{id}")
    Observable<BaseRrpBean<String>> requestDeleteFeed(@Path(value = "subServer", encoded = true) String subServer, @Path("id") long id);

    @POST("{subServer}/core/theme/share/record/qrCode")
    Observable<BaseRrpBean<FriendSupportBean>> postThemeShareRecordQrcode(@Path(value = "subServer", encoded = true) String subServer, @Body RequestBody body);

    @GET("{subServer}/mobile/whitelist/icon/tag")
    Observable<BaseRrpBean<List<EnterTagBean>>> getHomeTagList(@Path(value = "subServer", encoded = true) String subServer);
}
