package com.calnetor.bdb.rrp.common.pb.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The first-commit list bean carries news items of the InfoNews schema over the wire. */
public class InfoNewsListProtoTest {

    @Test
    public void listBeanRoundTripsNewsOfTheSchema() throws Exception {
        InfoNewsProto.InfoNews news = InfoNewsProto.InfoNews.newBuilder()
                .setInfoNewsId(42L).setTitle("title").setPublishtime(1500000000000L)
                .addImgUrls("http://localhost/a.png").build();
        byte[] bytes = InfoNewsListProto.InfoNewsList.newBuilder().addInfoNews(news).setCount(1).build().toByteArray();

        InfoNewsListProto.InfoNewsList parsed = InfoNewsListProto.InfoNewsList.parseFrom(bytes);

        assertEquals(1L, parsed.getCount());
        assertEquals(news, parsed.getInfoNews(0));
        assertEquals("title", parsed.getInfoNews(0).getTitle());
        assertEquals("http://localhost/a.png", parsed.getInfoNews(0).getImgUrls(0));
        // The list's descriptor links its field to the schema's message, so reflection reads it.
        assertEquals("InfoNews", InfoNewsListProto.InfoNewsList.getDescriptor()
                .findFieldByName("infoNews").getMessageType().getName());
        assertEquals(42L, parsed.getInfoNews(0).getField(
                InfoNewsProto.InfoNews.getDescriptor().findFieldByName("infoNewsId")));
    }
}
