package com.shockwave.pdfium;

import java.io.IOException;

/** Stand-in for pdfium-android's PdfPasswordException: the document needs another password. */
public class PdfPasswordException extends IOException {

    public PdfPasswordException(String message) {
        super(message);
    }
}
