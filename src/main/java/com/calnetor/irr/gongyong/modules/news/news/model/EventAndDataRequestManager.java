/*
 * Wraps five server calls in a Retrofit interface and sends each one through
 * ProtoRequestManager.start with a tag, the callback, the init service and a lifecycle provider.
 * The article data calls use their endpoint path as the tag, and the note calls use a verb, so a
 * shared callback can tell the replies apart. Every call puts the mobile base URL from Config in
 * front of its path.
 */
package com.calnetor.irr.gongyong.modules.news.news.model;

import com.calnetor.bdb.rrp.common.pb.bean.NoteListProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.bean.RankArticleBean;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Requests of an article's data (its related indicators and counts) and of the user's notes.
 * The path handed to networkFinished tells the note requests apart: "GET", "POST", "DELETE".
 */
public class EventAndDataRequestManager extends ProtoRequestManager<EventAndDataRequestManager.Api> {

    /** The server calls these requests make. */
    public interface Api {
        /**
         * The base URL is a path parameter with encoded set to true, so Retrofit inserts its
         * slashes as they are instead of escaping them.
         */
        @GET("{baseUrl}/whitelist/mobileInfo")
        Observable<RankArticleBean> getInquiryData(@Path(value = "baseUrl", encoded = true) String baseUrl,
                @Query("infoType") String infoType, @Query("infoId") String infoId);

        /**
         * Returns a protobuf Result rather than a JSON bean; the converter is chosen by
         * ProtoRequestManager.
         */
        @GET("{baseUrl}/whitelist/dataDetail")
        Observable<ResultProto.Result> getDataDetail(@Path(value = "baseUrl", encoded = true) String baseUrl,
                @Query("indicId") String indicId, @Query("periodDate") String periodDate, @Query("frequency") String frequency,
                @Query("beginDate") String beginDate);

        /**
         * Takes no parameters beyond the base URL.
         */
        @GET("{baseUrl}/personal/notes")
        Observable<NoteListProto.NoteList> getNoteList(@Path(value = "baseUrl", encoded = true) String baseUrl);

        /**
         * FormUrlEncoded sends title and body as form fields in the POST body instead of as query
         * parameters.
         */
        @FormUrlEncoded
        @POST("{baseUrl}/personal/note")
        Observable<ResultProto.Result> addNote(@Path(value = "baseUrl", encoded = true) String baseUrl,
                @Field("title") String title, @Field("body") String body);

        /**
         * Deletion is a GET, with all the ids in one noteIds query value.
         */
        @GET("{baseUrl}/personal/note/delete")
        Observable<ResultProto.Result> deleteNotes(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("noteIds") String noteIds);
    }

    public EventAndDataRequestManager() {
        // The Api class is handed to the base class, which builds the Retrofit service that
        // getService returns.
        super(Api.class);
    }

    public void getInquiryDataRequest(NetCallBack netCallBack, NetCallBack.InitService initService, String infoType, String infoId,
                                      LifecycleProvider lifecycleProvider) {
        // The tag matches the endpoint path, so a callback that receives it can tell this reply
        // from the data detail reply.
        start("/whitelist/mobileInfo", netCallBack, initService,
                getService().getInquiryData(Config.ConfigUrlType.MOBILE.getUrl(), infoType, infoId), lifecycleProvider);
    }

    public void dataDetailRequest(NetCallBack netCallBack, String indicId, String periodDate, String frequency, String beginDate,
                                  NetCallBack.InitService initService, LifecycleProvider lifecycleProvider) {
        start("/whitelist/dataDetail", netCallBack, initService,
                getService().getDataDetail(Config.ConfigUrlType.MOBILE.getUrl(), indicId, periodDate, frequency, beginDate), lifecycleProvider);
    }

    public void getUserNoteDataList(NetCallBack netCallBack, NetCallBack.InitService initService, LifecycleProvider lifecycleProvider) {
        // The tag is "GET" rather than a path, and networkFinished tells the note requests apart
        // by it.
        start("GET", netCallBack, initService, getService().getNoteList(Config.ConfigUrlType.MOBILE.getUrl()), lifecycleProvider);
    }

    public void sendUserNoteDataPost(NetCallBack netCallBack, String title, String body, NetCallBack.InitService initService,
                                     LifecycleProvider lifecycleProvider) {
        start("POST", netCallBack, initService, getService().addNote(Config.ConfigUrlType.MOBILE.getUrl(), title, body), lifecycleProvider);
    }

    public void removeUserNoteData(NetCallBack netCallBack, List<String> noteIds, NetCallBack.InitService initService,
                                   LifecycleProvider lifecycleProvider) {
        // The ids are joined into one string by GlobalUtil before being sent, so the list's order
        // is the order in the query.
        start("DELETE", netCallBack, initService, getService().deleteNotes(Config.ConfigUrlType.MOBILE.getUrl(),
                GlobalUtil.convertStringListToString(noteIds)), lifecycleProvider);
    }
}
