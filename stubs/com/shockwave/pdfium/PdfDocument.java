package com.shockwave.pdfium;

import android.graphics.RectF;

import java.util.List;

/**
 * Stand-in for pdfium-android's PdfDocument (see {@link PdfiumCore}): an open document, here its
 * page sizes in points.
 */
public class PdfDocument {

    final List<float[]> pages;

    PdfDocument(List<float[]> pages) {
        this.pages = pages;
    }

    /** The document's information dictionary; the stand-in reads none. */
    public static class Meta {
    }

    /** An outline entry; the stand-in reads none. */
    public static class Bookmark {
    }

    /** A link on a page. */
    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }

        public RectF getBounds() {
            return bounds;
        }
    }
}
