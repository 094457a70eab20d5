/*
 * Rewrites stock-market route URIs for the module router. replaceUrl handles only the diagnose
 * path and delegates it to IStockDiagnoseService. replaceUri tries its rules in order and returns
 * the first match, and one of those rules starts StockDiagnoseWebViewActivity before it returns.
 * Both methods return null when no rule applies.
 */
package com.calnetor.iia.stockmarket;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.Utils;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.router.IModulePathReplace;
import com.calnetor.iia.module_common.router.RouterHelper;
import com.calnetor.iia.stockmarket.stockdiagnose.StockDiagnoseWebViewActivity;
import com.calnetor.irr.rrp_api.selfstock.diagnose.IStockDiagnoseService;

class PathReplace implements IModulePathReplace {

    private static final String SEC_CODE_PARAM = "secCode";

    @Override
    public String replaceUrl(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        if ("/stockmarket/stock/stockDiagnose".equals(path)) {
            IStockDiagnoseService service = ARouter.getInstance().navigation(IStockDiagnoseService.class);
            return service.replaceDiagnosePath(url);
        }
        return null;
    }

    @Override
    public Uri replaceUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        String wordType = null;
        // getQueryParameter throws UnsupportedOperationException on an opaque URI such as
        // mailto:x. Catching it leaves wordType null, so the later rules still run.
        try {
            wordType = uri.getQueryParameter("wordType");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The second getQueryParameter call is only reached after the first one succeeded. For
        // wordType=0 and secCode=600000, the result is built from /stock/detail?ticker=600000, and
        // this rule takes priority over every later one.
        if ("0".equals(wordType)) {
            return RouterHelper.createUriByPath("/stock/detail?ticker=" + uri.getQueryParameter(SEC_CODE_PARAM));
        }
        String url = uri.toString();
        String path = uri.getPath();
        // contains checks the whole string, query included, so this rule fires before the host
        // check below and keeps the scheme, host and query.
        if(url.contains("/company/companyMarketDetail")){
            return Uri.parse(url.replace("/company/companyMarketDetail", "/stock/detail"));
        }
        if ("/stockDiagnose".equals(path) && Uri.parse(CommonConfig.INSTANCE.getAppBaseUrl()).getHost().equalsIgnoreCase(uri.getHost())) {
            // open the diagnose web page of the app's own web host directly, then hand back the app-scheme uri
            String stockName = uri.getQueryParameter("stockName");
            Intent intent = new Intent(Utils.getContext(), StockDiagnoseWebViewActivity.class);
            intent.putExtra("url", url);
            if (!TextUtils.isEmpty(stockName)) {
                intent.putExtra("title", stockName);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getContext().startActivity(intent);
            return Uri.parse(uri.toString().replace("http", "datayesapp"));
        }

        // The trailing ? means this rule only matches when a query string follows the path.
        if (url.contains("/company/financialReport?")) {
            return Uri.parse(url.replace("/company/financialReport", "/stockmarket/detail/finance/detail"));
        }
        if (url.contains("/stock/index/detail")) {
            return Uri.parse(url.replace("/stock/index/detail", "/stock/index/detail"));
        }
        if ("/rootStockDiagnose".equals(path)) {
            // buildUpon keeps the scheme, host and query and swaps only the path.
            return uri.buildUpon().path("/stockmarket/stock/diagnosis/enter").build();
        }
        if ("/stockmarket/stock/stockDiagnose".equals(path)) {
            IStockDiagnoseService service = ARouter.getInstance().navigation(IStockDiagnoseService.class);
            return Uri.parse(service.replaceDiagnosePath(url));
        }
        return null;
    }
}
