/*
 * Keeps the history as one comma-joined string in private shared preferences. Every change reads
 * the whole list, edits it in memory, and writes it back with apply, which saves asynchronously. A
 * ticker must not contain a comma, or it would come back as two entries.
 */
package com.calnetor.irr.gongyong.modules.smartreport.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.calnetor.baseapp.BaseApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tickers whose smart report the user opened, newest first, kept on the device.
 */
public final class StockSearchHistoryManager {
    public static final StockSearchHistoryManager INSTANCE = new StockSearchHistoryManager();

    private static final String PREFS = "smart_report_stock_history";
    private static final String KEY_TICKERS = "tickers";

    private StockSearchHistoryManager() {
    }

    private SharedPreferences prefs() {
        return BaseApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public List<String> getHistoryTicker() {
        String joined = prefs().getString(KEY_TICKERS, "");
        // An empty or missing value gives an empty list. The split result is copied because
        // Arrays.asList has a fixed size, and callers add to and remove from the list. For
        // example, "A,B" gives [A,B].
        return TextUtils.isEmpty(joined) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(joined.split(",")));
    }

    /** Puts the ticker first; a ticker already in the history moves there. */
    public void saveHistory(String ticker) {
        if (TextUtils.isEmpty(ticker)) {
            return;
        }
        List<String> tickers = getHistoryTicker();
        // Removing the ticker first makes a repeat save move it to the front. For example, [B,A]
        // after saving A becomes [A,B].
        tickers.remove(ticker);
        tickers.add(0, ticker);
        prefs().edit().putString(KEY_TICKERS, TextUtils.join(",", tickers)).apply();
    }

    public void removeHistory(String ticker) {
        List<String> tickers = getHistoryTicker();
        // Nothing is written when the ticker was not in the history.
        if (tickers.remove(ticker)) {
            prefs().edit().putString(KEY_TICKERS, TextUtils.join(",", tickers)).apply();
        }
    }
}
