/*
 * Wraps the report API service for four ranking requests and turns each response into the flat
 * list of cells the ranking list displays. Each request method passes the configured sub-URL as
 * the first argument and forwards its own parameters. reformList checks which of the four response
 * types it received. The two forecast rankings each become a header, a column-title row and
 * numbered entries. The two prize rankings are reshaped from per-prize groups into a grid of their
 * top MAX_ITEM places, one row per place and one column per prize. When data is missing, a
 * NO_FILTER_RESULT placeholder cell is added. An object of any other type gives an empty list.
 */
package com.calnetor.irr.gongyong.modules.report.rank.fragment;

import com.calnetor.common.whoseyourdaddy.log.DYLog;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.mvp.BaseNetModel;
import com.calnetor.irr.gongyong.modules.report.common.BaseCellBean;
import com.calnetor.irr.gongyong.modules.report.main.EHeaderType;
import com.calnetor.irr.gongyong.modules.report.main.EItemType;
import com.calnetor.irr.gongyong.modules.report.main.ResReportApiService;
import com.calnetor.irr.gongyong.modules.report.rank.bean.HeaderCellBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.NewFortuneIndexBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.Title2CellBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.AnalystListBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.DataListBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.NewFortuneAnalystBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.NewFortuneOrganizationBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.OrgListBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.RankingAnalystBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.RankingOrganizationBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResReportRankingModel extends BaseNetModel<ResReportApiService> implements IContract.IRankingModel {

    /**
     * The number of places kept from each prize group, which is also the fixed number of grid rows
     * built for the prize rankings.
     */
    private final static int MAX_ITEM = 3;

    public ResReportRankingModel(Class<ResReportApiService> classService) {
        super(classService);
    }

    @Override
    public Observable<RankingAnalystBean> getRankingAnalystList(String beginDate, String endDate, String industryCode, String prizeType, String keyword, int pageNum, int pageSize, String sortField, String sortOrder, boolean isNewFortune, String yearCount, String yearRanking) {
        // The service takes yearCount before isNewFortune, so the argument order here differs from
        // this method's own parameter order.
        return getService().getRankingAnalystList(
                CommonConfig.INSTANCE.getAdventureSubUrl(), beginDate, endDate, industryCode, prizeType, keyword, pageNum, pageSize, sortField, sortOrder, yearCount, isNewFortune, yearRanking);
    }

    @Override
    public Observable<RankingOrganizationBean> getRankingOrganizationList(String beginDate, String endDate, String industryCode, String prizeType, int pageNum, int pageSize, int currentPage, String sortField, String sortOrder, String yearCount, String yearRanking) {
        return getService().getRankingOrganizationList(
                CommonConfig.INSTANCE.getAdventureSubUrl(), beginDate, endDate, industryCode, prizeType, pageNum, pageSize, currentPage, sortField, sortOrder, yearCount, yearRanking);
    }

    @Override
    public Observable<NewFortuneAnalystBean> getNewFortuneAnalystList(String year) {
        return getService().getNewFortuneAnalystList(
                CommonConfig.INSTANCE.getAdventureSubUrl(), year);
    }

    @Override
    public Observable<NewFortuneOrganizationBean> getNewFortuneOrganizationList(String year) {
        return getService().getNewFortuneOrganizationList(
                CommonConfig.INSTANCE.getAdventureSubUrl(), year);
    }

    /**
     * Returns a new list on every call; the presenter appends it to its own accumulated list.
     */
    public ArrayList<BaseCellBean> reformList(Object object) {
        ArrayList<BaseCellBean> list = new ArrayList<>();

        //分析师预测
        if (object instanceof RankingAnalystBean) {

            list.add(new HeaderCellBean(EItemType.MAIN_HEADER, EHeaderType.RANKING_ANALYST, "分析师预测排行", R.drawable.ic_mark_question));
            list.add(new BaseCellBean(EItemType.RANKING_TITLE_1));

            // 分析师数据
            RankingAnalystBean.AnalystForecastInfoBean analysData = ((RankingAnalystBean) object).getAnalystForecastInfo();
            // Only a null list triggers the placeholder; a non-null empty list leaves just the
            // header and title rows.
            if (null != analysData && null != analysData.getAnalystList()) {
                for (int i = 0; i < analysData.getAnalystList().size(); i++) {
                    // Ranks are 1-based and set on the response objects themselves, which are then
                    // added directly as cells.
                    analysData.getAnalystList().get(i).setIndex(i + 1);
                    analysData.getAnalystList().get(i).setItemType(EItemType.RANKING_ANALYST);
                }
                list.addAll(analysData.getAnalystList());
            } else {
                list.add(new BaseCellBean(EItemType.NO_FILTER_RESULT));
            }
        }
        //机构预测
        else if (object instanceof RankingOrganizationBean) {

            list.add(new HeaderCellBean(EItemType.MAIN_HEADER, EHeaderType.RANKING_ORGANIZATION, "机构预测排行", R.drawable.ic_mark_question));
            list.add(new BaseCellBean(EItemType.RANKING_TITLE_1));

            // 机构数据
            RankingOrganizationBean.OrgForecastInfoBean orgData = ((RankingOrganizationBean) object).getOrgForecastInfo();
            if (null != orgData && null != orgData.getOrgList()) {
                for (int i = 0; i < orgData.getOrgList().size(); i++) {
                    orgData.getOrgList().get(i).setIndex(i + 1);
                    orgData.getOrgList().get(i).setItemType(EItemType.RANKING_ORGANIZATION);
                }
                list.addAll(orgData.getOrgList());
            } else {
                list.add(new BaseCellBean(EItemType.NO_FILTER_RESULT));
            }
        }
        //新财富分析师排行
        else if (object instanceof NewFortuneAnalystBean) {

            // 新财富分析师数据
            NewFortuneAnalystBean.OrderForNewFortuneInfoBean newFortuneAnalysData = ((NewFortuneAnalystBean) object).getOrderForNewFortuneInfo();
            // The header appears only when the info object exists; its suffix is the year wrapped
            // in parentheses and followed by 年.
            if (null != newFortuneAnalysData) {
                // 标题
                list.add(new HeaderCellBean(EItemType.MAIN_HEADER, EHeaderType.NEW_FORTUNE_ANALYST, "新财富分析师排行", "(" + newFortuneAnalysData.getYear() + "年)"));
            }
            if (null != newFortuneAnalysData && null != newFortuneAnalysData.getGroupList()) {

                List<String> titles = new ArrayList<>();
                List<BaseCellBean> details = new ArrayList<>();

                // Rows are places (0 to MAX_ITEM-1) and columns are prize groups. For two groups,
                // the first with five entries and the second with one, row 0 holds both first
                // entries, and rows 1 and 2 hold an entry from the first group and null for the
                // second. Cells with no entry stay null.
                DataListBean[][] dataTable = new DataListBean[MAX_ITEM][newFortuneAnalysData.getGroupList().size()];
                for (int rankIndex = 0; rankIndex < newFortuneAnalysData.getGroupList().size(); rankIndex++) {

                    // 获取每一列的第一个到第三个值
                    NewFortuneAnalystBean.OrderForNewFortuneInfoBean.GroupListBean group = newFortuneAnalysData.getGroupList().get(rankIndex);
                    // The title is added before the null check so that the titles stay aligned
                    // one-to-one with the grid columns, even for a group with no data. A fixed
                    // prefix is removed from each prize name.
                    titles.add(group.getPrizeName().replace("新财富", ""));
                    if (null == group.getDataList()) {
                        continue;
                    }
                    for (int i = 0; i < group.getDataList().size() && i < MAX_ITEM; i++) {
                        dataTable[i][rankIndex] = group.getDataList().get(i);
                    }
                }

                // 汇总成一个数组
                for (int i = 0; i < dataTable.length; i++) {
                    DataListBean[] dataArray = dataTable[i];
                    NewFortuneIndexBean bean = new NewFortuneIndexBean();
                    bean.setRank("" + (i + 1));
                    bean.setDetails(Arrays.asList(dataArray));
                    bean.setItemType(EItemType.RANKING_NEW_FORTUNE_ANALYST);
                    details.add(bean);
                }

                // The column-title row goes before the place rows so that the titles sit above the
                // grid.
                list.add(new Title2CellBean(EItemType.RANKING_TITLE_2, titles));
                list.addAll(details);
            } else {
                // Reached when the info object or its group list is null; in the second case the
                // header is already added and the placeholder follows it.
                list.add(new BaseCellBean(EItemType.NO_FILTER_RESULT));
            }
        }
        //新财富机构排行
        else if (object instanceof NewFortuneOrganizationBean) {

            // 新财富机构数据
            NewFortuneOrganizationBean.OrderForNewFortuneInfoBean newFortuneOrgData = ((NewFortuneOrganizationBean) object).getOrderForNewFortuneInfo();
            if (null != newFortuneOrgData) {
                // 标题
                list.add(new HeaderCellBean(EItemType.MAIN_HEADER, EHeaderType.NEW_FORTUNE_ORGANIZATION, "新财富机构排行", "(" + newFortuneOrgData.getYear() + "年)"));
            }
            if (null != newFortuneOrgData && null != newFortuneOrgData.getGroupList()) {

                List<String> titles = new ArrayList<>();
                List<BaseCellBean> details = new ArrayList<>();

                // The organization grid is built the same way as the analyst grid above.
                DataListBean[][] dataTable = new DataListBean[MAX_ITEM][newFortuneOrgData.getGroupList().size()];
                for (int rankIndex = 0; rankIndex < newFortuneOrgData.getGroupList().size(); rankIndex++) {

                    // 获取每一列的前三名的值
                    NewFortuneOrganizationBean.OrderForNewFortuneInfoBean.GroupListBean group = newFortuneOrgData.getGroupList().get(rankIndex);
                    titles.add(group.getPrizeName().replace("新财富", ""));
                    if (null == group.getDataList()) {
                        continue;
                    }
                    for (int i = 0; i < group.getDataList().size() && i < MAX_ITEM; i++) {
                        dataTable[i][rankIndex] = group.getDataList().get(i);
                        // Logs every entry placed in the grid together with its group and
                        // position.
                        DYLog.INSTANCE.i("第" + rankIndex + "行第" + i + "列 : " + group.getDataList().get(i).getOrgName() + " - " + group.getPrizeName());
                    }
                }

                // 合并为一个Array
                for (int i = 0; i < dataTable.length; i++) {
                    DataListBean[] dataArray = dataTable[i];
                    NewFortuneIndexBean bean = new NewFortuneIndexBean();
                    bean.setRank("" + (i + 1));
                    bean.setDetails(Arrays.asList(dataArray));
                    bean.setItemType(EItemType.RANKING_NEW_FORTUNE_ORGANIZATION);
                    details.add(bean);
                }

                list.add(new Title2CellBean(EItemType.RANKING_TITLE_2, titles));
                // The row type differs from the analyst case, which lets the list choose an
                // organization layout.
                list.addAll(details);
            } else {
                list.add(new BaseCellBean(EItemType.NO_FILTER_RESULT));
            }
        }
        return list;
    }

}
