/*
 * onProcess reports to the listener given to setListener. It sends onResult with the code list,
 * which may be empty, or onError with the JSON parse message. The listener must be set before
 * onProcess, since both paths drop the outcome when it is null.
 */
package com.calnetor.irr.selfstock.aiscan;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the text recognition's answer (JSON whose words_result lists the lines read) into the
 * six-digit stock codes it names, each once, in the order read.
 */
class ScanResultProcessor {
    /**
     * The lookarounds reject longer digit runs. "1234567" gives no match, while "600000,000001"
     * gives both codes.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");
    private ScanResultListener mListener;

    void setListener(ScanResultListener listener) {
        mListener = listener;
    }

    void onProcess(String result) {
        List<String> codes = new ArrayList<>();
        try {
            JSONArray words = new JSONObject(result).optJSONArray("words_result");
            // A missing words_result leaves words null, so the loop ends at once and onResult gets
            // an empty list.
            for (int i = 0; words != null && i < words.length(); i++) {
                Matcher matcher = CODE.matcher(words.getJSONObject(i).optString("words"));
                while (matcher.find()) {
                    if (!codes.contains(matcher.group())) {
                        codes.add(matcher.group());
                    }
                }
            }
        } catch (JSONException e) {
            onError(e.getMessage());
            return;
        }
        if (mListener != null) {
            mListener.onResult(codes);
        }
    }

    void onError(String error) {
        if (mListener != null) {
            mListener.onError(error);
        }
    }
}
