package com.calnetor.pdf.main;

import android.content.Context;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

/**
 * The PDF's scroll handle: beside the pages it shows the current page over the page count.
 */
public class PdfViewScrollHandle extends DefaultScrollHandle {

    public PdfViewScrollHandle(Context context) {
        super(context);
    }

    /** page counts from 0. */
    public void setScrollView(int page, int pageCount) {
        textView.setText((page + 1) + "/" + pageCount);
    }
}
