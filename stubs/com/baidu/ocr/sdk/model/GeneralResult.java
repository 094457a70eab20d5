package com.baidu.ocr.sdk.model;

/** Stand-in for the Baidu OCR SDK's recognition result, the server's raw JSON. */
public class GeneralResult {

    private final String jsonRes;

    public GeneralResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
