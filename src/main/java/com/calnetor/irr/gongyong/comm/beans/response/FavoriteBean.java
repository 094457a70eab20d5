package com.calnetor.irr.gongyong.comm.beans.response;

/**
 * The answer to an add-favorite request: code 1 and the stored favorite on success.
 */
public class FavoriteBean {
    private int code;
    private String message;
    private Favorite favorite;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Favorite getFavorite() {
        return favorite;
    }

    /** The stored favorite. */
    public static class Favorite {
        private long id;
        private int type;
        private long objectId;

        public long getId() {
            return id;
        }
    }
}
