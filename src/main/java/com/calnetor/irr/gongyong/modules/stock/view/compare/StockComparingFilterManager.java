/*
 * Enum singleton that holds the three stock-comparison filters: report period (type), industry
 * level, and table columns. Each filter has an ordered code-to-label table. The constructor fills
 * built-in tables and loads saved selections from preferences. The save methods update memory and
 * preferences, then post BUS_EVENT_FILTER_CHANGED on mBus. The getters fall back to defaults when
 * nothing is saved or the user is not logged in. The *Params methods turn the selections into
 * request values.
 */
package com.calnetor.irr.gongyong.modules.stock.view.compare;

import android.text.TextUtils;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.common_utils.parse.GsonUtils;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.HeaderBean;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.KeyValueBean;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.ReportTypeBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum StockComparingFilterManager {

    INSTANCE;

    /**
     * 报告期选择的filter
     */
    public static final String SP_STOCK_COMPARING_TYPE_FILTER = "sp_stock_comparing_type_filter";

    /**
     * 行业选择的filter
     */
    public static final String SP_STOCK_COMPARING_LEVEL_FILTER = "sp_stock_comparing_level_filter";

    /**
     * 表单选择的filter
     */
    public static final String SP_STOCK_COMPARING_COLUMN_FILTER = "sp_stock_comparing_column_filter";

    /**
     * This string is the only value this class posts on mBus.
     */
    public static final String BUS_EVENT_FILTER_CHANGED = "BUS_EVENT_ANALYST_FILTER_CHANGED";

    /**
     * Because it is a PublishRelay, subscribers see only events posted after they subscribe.
     * toSerialized lets accept be called from several threads without interleaving emissions.
     */
    private Relay<Object> mBus;

    /**
     * Field initializers run before this constructor body. The tables therefore exist when init
     * fills them, and the loaded selections are not reset afterwards.
     */
    StockComparingFilterManager() {
        init();
    }

    public Relay<Object> getBus() {
        return mBus;
    }

    private void init() {
        mBus = PublishRelay.create().toSerialized();
        initType();
        initLevel();
        initColumn();
        // An empty string stands for "no saved choice", which the getters treat as a reason to use
        // their defaults.
        mSelectedTypeCode = (String) SPUtils.get(BaseApp.getInstance(), SP_STOCK_COMPARING_TYPE_FILTER, "");
        mSelectedLevelCode = (String) SPUtils.get(BaseApp.getInstance(), SP_STOCK_COMPARING_LEVEL_FILTER, "");
        // Column choices are stored as a JSON array of codes. If nothing is stored,
        // mSelectedColumnCodes stays an empty list.
        String codeJson = (String) SPUtils.get(BaseApp.getInstance(), SP_STOCK_COMPARING_COLUMN_FILTER, "");
        if (!TextUtils.isEmpty(codeJson)) {
            mSelectedColumnCodes = GsonUtils.changeGsonToList(codeJson, String.class);
        }
    }


    /**
     * Each table maps codes to labels in insertion order. The parallel code lists copy the keys so
     * options can be read by index.
     */
    Map<String, String> mTypes = new LinkedHashMap<>();
    List<String> mTypeCodes = new ArrayList<>();
    String mSelectedTypeCode = "";

    Map<String, String> mLevels = new LinkedHashMap<>();
    List<String> mLevelCodes = new ArrayList<>();
    String mSelectedLevelCode = "";

    Map<String, String> mColumns = new LinkedHashMap<>();
    List<String> mColumnCodes = new ArrayList<>();
    List<String> mSelectedColumnCodes = new ArrayList<>();



    private void initType() {
        // Period codes take the form "periodType|year", which typeParams and yearParams split
        // apart.
        mTypes.put("CQ3|2017", "2017年三季报");
        mTypes.put("S1|2017", "2017半年报");
        mTypes.put("Q1|2017", "2017一季报");
        mTypes.put("A|2016", "2016年报");
        mTypes.put("A|2015", "2015年报");
        mTypes.put("A|2014", "2014年报");
        mTypeCodes.addAll(mTypes.keySet());
    }

    private void initLevel() {
        mLevels.put("3", "申万三级行业");
        mLevels.put("2", "申万二级行业");
        mLevels.put("1", "申万一级行业");
        mLevelCodes.addAll(mLevels.keySet());
    }

    private void initColumn() {
        mColumns.put("marketValue", "总市值");
        mColumns.put("closePrice", "收盘价");
        mColumns.put("PE", "PE(TTM)");
        mColumns.put("PB", "PB(MRQ)");
        mColumns.put("revenue", "营业收入");
        mColumns.put("YYSRTB", "营业收入同比(YOY)");
        mColumns.put("NIncome", "净利润");
        mColumns.put("NIncomeAttrP", "归母净利润");
        mColumns.put("basicEPS", "基本每股收益");
        mColumns.put("XSMLL", "销售毛利率");
        mColumns.put("XSJLRL", "销售净利润率");
        mColumns.put("PS", "PS");
        mColumns.put("ROETB", "ROETB");
        mColumns.put("ROA", "ROA");
        mColumnCodes.addAll(mColumns.keySet());
    }

    /**
     * Replaces the built-in period table with the server's dates. Each key is reportPeriodType +
     * "|" + reportYear, and each label is reportDate. The selection is reset to the first entry in
     * memory only; preferences are not updated. A null bean changes nothing, and an empty list
     * keeps the previous selection.
     */
    public void setType(ReportTypeBean bean) {
        if (bean != null) {
            mTypes.clear();
            mTypeCodes.clear();
            List<ReportTypeBean.StockComparisonReportDateInfoBean.DateListBean> list =  bean.getStockComparisonReportDateInfo().getDateList();
            for (ReportTypeBean.StockComparisonReportDateInfoBean.DateListBean listBean : list) {
                mTypes.put(listBean.getReportPeriodType() + "|" + listBean.getReportYear(), listBean.getReportDate());
            }
            mTypeCodes.addAll(mTypes.keySet());
            if (!mTypeCodes.isEmpty()) {
                mSelectedTypeCode = mTypeCodes.get(0);
            }
        }
    }

    /**
     *  将columnSelections转换成标题栏
     */
    public List<HeaderBean> getTitles(){
        List<HeaderBean> titles = new ArrayList<>();
        for (String code : getColumnSelections()) {
            // A saved code missing from mColumns yields a header with a null label.
            titles.add(new HeaderBean(code, mColumns.get(code)));
        }
        return titles;
    }

    /**
     * Type 1 lists periods, 2 lists levels, and 3 lists columns. Any other type returns an empty
     * list.
     */
    public List<KeyValueBean> getFilterList(int type) {
        List<KeyValueBean> showList = new ArrayList<>();
        switch (type) {
            case 1://报告期
                for (String code : mTypeCodes) {
                    showList.add(new KeyValueBean(code, mTypes.get(code)));
                }
                break;
            case 2://行业
                for (String code : mLevelCodes) {
                    showList.add(new KeyValueBean(code, mLevels.get(code)));
                }
                break;
            case 3://表单
                for (String code : mColumnCodes) {
                    showList.add(new KeyValueBean(code, mColumns.get(code)));
                }
            default:
                break;
        }
        return showList;
    }
    /**
     * 根据key获取名字
     */
    public String getNameByCode(String code, int type) {
        // Any type other than 1 or 2 is looked up in the column table. An unknown code returns
        // null.
        String name;
        switch (type) {
            case 1://报告期
                name = mTypes.get(code);
                break;
            case 2://行业
                name = mLevels.get(code);
                break;
            case 3://表单
                name = mColumns.get(code);
            default:
                name = mColumns.get(code);
                break;
        }

        return name;
    }

    /**
     * 报告期选择
     */
    public String getTypeSelection() {
        // A saved period is honoured only while logged in. Otherwise the first period code is
        // used, and the literal code is used only when the table is empty.
        if (!TextUtils.isEmpty(mSelectedTypeCode) && CurrentUser.getInstance().isLogin()) {
            return mSelectedTypeCode;
        } else if(mTypeCodes != null && !mTypeCodes.isEmpty() && !TextUtils.isEmpty(mTypeCodes.get(0))){
            return mTypeCodes.get(0);//默认值
        }
        return "CQ3|2017";
    }

    /**
     * 行业选择
     */
    public String getLevelSelection() {
        // Falls back to level "3" when logged out or when nothing is saved.
        if (!TextUtils.isEmpty(mSelectedLevelCode) && CurrentUser.getInstance().isLogin()) {
            return mSelectedLevelCode;
        }
        return "3";
    }

    /**
     * 表单选择
     */
    public List<String> getColumnSelections() {
        // When a saved choice is used, the internal list itself is returned. The default path
        // returns a new three-item list on each call.
        if (mSelectedColumnCodes.size() > 0 && CurrentUser.getInstance().isLogin()) {
            return mSelectedColumnCodes;
        }
        return defaultColumnSelections();
    }

    private List<String> defaultColumnSelections() {
        List<String> defaultValue = new ArrayList<>();
        defaultValue.add("marketValue");
        defaultValue.add("closePrice");
        defaultValue.add("PE");
        return defaultValue;
    }

    /**
     * The value is saved even when logged out. The getters ignore it until the user logs in.
     */
    public void saveTypeSelection(String selections) {
        mSelectedTypeCode = selections;
        SPUtils.put(BaseApp.getInstance(), SP_STOCK_COMPARING_TYPE_FILTER, mSelectedTypeCode);
        mBus.accept(BUS_EVENT_FILTER_CHANGED);
    }

    public void saveLevelSelection(String selections) {
        mSelectedLevelCode = selections;
        SPUtils.put(BaseApp.getInstance(), SP_STOCK_COMPARING_LEVEL_FILTER, mSelectedLevelCode);
        mBus.accept(BUS_EVENT_FILTER_CHANGED);
    }

    public void saveColumnSelection(List<String> selections) {
        mSelectedColumnCodes.clear();
        mSelectedColumnCodes.addAll(selections);
        SPUtils.put(BaseApp.getInstance(), SP_STOCK_COMPARING_COLUMN_FILTER, GsonUtils.createGsonString(mSelectedColumnCodes));
        mBus.accept(BUS_EVENT_FILTER_CHANGED);
    }

    public String levelParams() {
        return getLevelSelection();
    }

    public String yearParams() {
        // For "CQ3|2017", yearParams gives "2017" and typeParams gives "CQ3". The pipe is escaped
        // because split takes a regex.
        return getTypeSelection().split("\\|")[1];
    }

    public String typeParams() {
        return getTypeSelection().split("\\|")[0];
    }

    /**
     * 转换成参数
     * @param maxLength 截取的列数
     */
    public String columnParams(int maxLength) {
        // A maxLength of zero or less means no cap. For example, [marketValue, closePrice, PE]
        // with maxLength 2 gives "marketValue,closePrice". The trailing comma is dropped, and an
        // empty selection yields "".
        int length = getColumnSelections().size();
        if (maxLength > 0 && getColumnSelections().size() > maxLength) {
            length = maxLength;
        }
        StringBuilder param = new StringBuilder();
        for (int i = 0; i < length; i++) {
            param.append(getColumnSelections().get(i)).append(",");
        }
        if (param.length() > 0) {
            param.deleteCharAt(param.length() - 1);
            return param.toString();
        }
        return param.toString();
    }

}
