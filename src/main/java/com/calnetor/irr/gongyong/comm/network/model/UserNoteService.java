/*
 * Exposes three note values as a BaseBusinessProcess subclass: a note list, a BaseBean for the
 * note image and one note's info. Nothing here assigns them, so each getter returns null until it
 * is set.
 */
package com.calnetor.irr.gongyong.comm.network.model;

import com.calnetor.bdb.rrp.common.pb.bean.NoteInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.NoteListProto;
import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

public class UserNoteService extends BaseBusinessProcess {
    private NoteListProto.NoteList noteService;
    private BaseBean userNoteImage;
    private NoteInfoProto.NoteInfo noteInfo;

    public NoteListProto.NoteList getUserNoteService() {
        return noteService;
    }

    public BaseBean getUserNoteImage() {
        return userNoteImage;
    }

    public NoteInfoProto.NoteInfo getNoteInfo() {
        return noteInfo;
    }
}
