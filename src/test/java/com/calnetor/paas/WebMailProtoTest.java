/*
 * Builds a PopWebMail holding one letter and counts, turns it into bytes and parses it back. Then
 * it checks that the counts, subject and read status survive, and that the Status enum carries the
 * expected full proto name.
 */
package com.calnetor.paas;

import com.calnetor.paas.message.webmail.model.LetterProto;
import com.calnetor.paas.message.webmail.model.PopWebMailProto;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The pushed mail list decodes with its letters, read status included.
 */
public class WebMailProtoTest {

    @Test
    public void mailListRoundTripsWithItsLetters() throws Exception {
        LetterProto.Letter letter = LetterProto.Letter.newBuilder()
                .setId(9).setSubject("早报").setStatus(LetterProto.Letter.Status.READ)
                .setReceiveTimestamp(1700000000000L).build();
        PopWebMailProto.PopWebMail mail = PopWebMailProto.PopWebMail.newBuilder()
                .setContent(PopWebMailProto.PopWebMail.WebMailList.newBuilder()
                        .setTotalUnread(3).setTotalcount(12).addNewList(letter))
                .build();

        // Goes through toByteArray and parseFrom, so what is checked is the decoded message, not
        // the builder's objects.
        PopWebMailProto.PopWebMail.WebMailList list =
                PopWebMailProto.PopWebMail.parseFrom(mail.toByteArray()).getContent();
        assertEquals(3, list.getTotalUnread());
        assertEquals(12, list.getTotalcount());
        assertEquals("早报", list.getNewList(0).getSubject());
        assertEquals(LetterProto.Letter.Status.READ, list.getNewList(0).getStatus());
        // The full name pins the proto package and the nesting that the Status enum is declared
        // under.
        assertEquals("com.calnetor.bdb.ira.api.model.Letter.Status",
                LetterProto.Letter.Status.getDescriptor().getFullName());
    }
}
