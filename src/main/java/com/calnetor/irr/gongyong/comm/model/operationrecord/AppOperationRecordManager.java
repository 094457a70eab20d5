/*
 * Records user actions as AppOperationRecordBean entries and sends them through a UserManager,
 * with the single enum instance holding all shared state. Each system record gets a server
 * timestamp, a type code, the NOMARL status and the report policy code in value1. addRecord then
 * either sends a REALTIME record at once and stores it in the DAO if sending fails, or stores it
 * in the DAO straight away. startRecordWithReportPolicy later uploads what the DAO returns as
 * needing upload, and mNetCallBack removes or resets those entries by outcome. Page enter and exit
 * records share value0 and value2 kept by addRecordKeepInfoByType.
 */
package com.calnetor.irr.gongyong.comm.model.operationrecord;

import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.baseapp.tools.DYLog;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.time.AppTimeManager;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.model.UserManager;
import com.calnetor.irr.gongyong.modules.user.model.UserService;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-constant enum, so INSTANCE is the single holder of the policy, DAO, request manager and
 * pending page info for the whole process; the static methods all work through it.
 */
public enum AppOperationRecordManager {
    INSTANCE;

    /**
     * 网络请求回调
     */
    private NetCallBack mNetCallBack = new NetCallBack() {
        @Override
        public void networkFinished(final String operationType, final BaseBusinessProcess business, final int errorCode, String describe) {
            // A non-negative code means the request completed, but success still depends on the
            // operation bean in the response; a negative code is handled like an error below.
            if (errorCode >= 0) {
                if ("https://applog.example".equals(operationType)) {
                    // The cast expects the business object to be a UserService, which is what
                    // mInitService creates for these requests.
                    final UserService userService = (UserService) business;
                    if (userService.getOperationBean() != null && userService.getOperationBean().isSuccess()) {
                        // On success the entries marked UPDATING by startRecord are removed. A
                        // null or unsuccessful bean sets them back to NOMARL, so the next
                        // startRecord picks them up again.
                        mDao.removeStatus(AppOperationRecordDao.DaoStatus.UPDATING);
                    } else {
                        //更新失败
                        mDao.updateStatus(AppOperationRecordDao.DaoStatus.NOMARL);
                    }
                }

                // Logged for every completed request with a non-negative code, whatever its
                // operation type or result.
                DYLog.i(AppOperationRecordManager.class.getSimpleName(), "股票调仓操作上传：" + operationType);
            } else if ("https://applog.example".equals(operationType)) {
                //更新失败
                mDao.updateStatus(AppOperationRecordDao.DaoStatus.NOMARL);
            }
        }

        // A transport-level failure also returns the UPDATING batch to NOMARL, so those records
        // are kept for a retry rather than lost.
        @Override
        public void onErrorResponse(String operationType, String errorMessage, String errorCode, Throwable error) {
            if ("https://applog.example".equals(operationType)) {
                //更新失败
                mDao.updateStatus(AppOperationRecordDao.DaoStatus.NOMARL);
            }
        }
    };

    /**
     * Factory handed to each request, so the response carries a UserService whose getOperationBean
     * the callbacks read.
     */
    private NetCallBack.InitService mInitService = new NetCallBack.InitService() {
        @Override
        public BaseBusinessProcess initService() {
            return new UserService();
        }
    };

    /**
     * Set when beginLogPage copied fromIdStr or infoStr into an enter record. endLogPage copies
     * the same values into the exit record only when it is true, then clears it with both strings.
     */
    private boolean enterFlag;

    /**
     * Exposes the same DAO that addRecord writes and startRecord reads, so outside code sees the
     * pending records.
     */
    public AppOperationRecordDao getDao() {
        return mDao;
    }

    /**
     * 数据存储
     */
    private AppOperationRecordDao mDao = new AppOperationRecordDao();

    /**
     * 请求管理类
     */
    private UserManager mRequestMananger = new UserManager();

    /**
     * 默认仅在WIFI情况发送
     */
    private EReportPolicy mReportPolicy = EReportPolicy.SENDWIFIONLY;

    /**
     * Set by addRecordKeepInfoByType to the decimal type code, e.g. HOME_BANNER_CLICK gives
     * "11470". infoStr holds its infoId; both wait for the next beginLogPage and endLogPage.
     */
    private String fromIdStr;
    private String infoStr;

    /**
     * 添加一条调仓数据给服务器
     *
     * @param record 调仓记录
     */
    public void add(AppOperationRecordBean record) {
        // A null record, or a call made while no user is logged in, is dropped silently; nothing
        // is stored locally on this path.
        if (record != null && CurrentUser.getInstance().isLogin()) {
            final List<AppOperationRecordBean> beenList = new ArrayList<>();
            beenList.add(record);
            // Wrapped in a one-item list so single and batch calls use the same
            // sendStockChangeHistroy request.
            mRequestMananger.sendStockChangeHistroy(mNetCallBack, mInitService, beenList);
        }
    }

    /**
     * 批量添加调仓数据给服务器
     *
     * @param recordeList 记录列表
     */
    public void add(List<AppOperationRecordBean> recordeList) {
        if (recordeList != null && CurrentUser.getInstance().isLogin()) {
            // An empty list sends no request; a null list or no logged-in user is ignored, as in
            // the single-record overload.
            if (!recordeList.isEmpty()) {
                mRequestMananger.sendStockChangeHistroy(mNetCallBack, mInitService, recordeList);
            }
        }
    }

    /**
     * 指定上报策略开始记录
     *
     * @param reportPolicy 上报策略
     */
    public static void startRecordWithReportPolicy(EReportPolicy reportPolicy) {
        // The policy is stored even when no upload starts. Later addRecordByType calls write it to
        // value1, and addRecord uses that value to choose between sending now and storing.
        INSTANCE.mReportPolicy = reportPolicy;
        // With SENDWIFIONLY, pending records upload only if the current network type is Wi-Fi, and
        // otherwise stay in the DAO. Every other policy uploads whatever the network.
        if (INSTANCE.mReportPolicy == EReportPolicy.SENDWIFIONLY) {
            NetworkState networkState = NetworkState.create();
            if (networkState.getType() == ConnectivityManager.TYPE_WIFI) {
                INSTANCE.startRecord();
            }
        } else {
            INSTANCE.startRecord();
        }
    }

    /**
     * 上传本地未上报的记录
     */
    private void startRecord() {
        // A null or empty result sends nothing and leaves the DAO status unchanged.
        List<AppOperationRecordBean> operationRecordBeanList = mDao.getAllNeedUpData();
        if (operationRecordBeanList != null && operationRecordBeanList.size() > 0) {
            //修改本地数据状态为上传中
            mDao.updateStatus(AppOperationRecordDao.DaoStatus.UPDATING);

            mRequestMananger.sendOprationRecordReqest(mNetCallBack, mInitService, operationRecordBeanList);
        }
    }

    /**
     * 添加一条系统记录
     *
     * @param type 记录条目类型
     */
    public static void addRecordByType(ERecordType type) {
        // Uses the current instance policy and no info, so value2 stays unset.
        addRecordByType(type, INSTANCE.mReportPolicy, null);
    }

    /**
     * 添加一条系统记录并保留value0&value2字段
     *
     * @param type   记录条目类型
     * @param infoId 附加信息
     */
    public static void addRecordKeepInfoByType(ERecordType type, String infoId) {
        // The record is written first without info. Then the type code and infoId are kept, and
        // beginLogPage and endLogPage put them in value0 and value2 of the next page records.
        addRecordByType(type, INSTANCE.mReportPolicy, null);
        INSTANCE.fromIdStr = type.getRecordType() + "";
        INSTANCE.infoStr = infoId;
    }

    /**
     * 添加一条带附加信息的系统记录
     *
     * @param type 记录条目类型
     * @param info 附加信息
     */
    public static void addRecordByType(ERecordType type, String info) {
        // Same as the one-argument form, with info going into value2 when it is not null.
        addRecordByType(type, INSTANCE.mReportPolicy, info);
    }

    /**
     * 添加一条系统记录
     *
     * @param type         记录条目类型
     * @param reportPolicy 使用的上报策略
     * @param info         附加信息
     */
    public static void addRecordByType(ERecordType type, EReportPolicy reportPolicy, String info) {
        // Builds the record in the same way as beginLogPage, but with the type's int code instead
        // of a page log code.
        final AppOperationRecordBean record = new AppOperationRecordBean();
        record.setTimestamp(AppTimeManager.INSTANCE.getServerTimeStamp());
        // The int code is stored as a string, e.g. START_APP_ACTION becomes "90000".
        record.setRecordType(String.valueOf(type.getRecordType()));
        record.setStatus(AppOperationRecordDao.DaoStatus.NOMARL.getStatusValue());
        // A null policy leaves value1 unset. addRecord then treats the record as not realtime and
        // stores it locally.
        if (reportPolicy != null) {
            record.setValue1(reportPolicy.getPolicyStr());
        }
        if (info != null) {
            record.setValue2(info);
        }
        // Send-or-store is decided by addRecord from value1, so the policy given here and not the
        // instance policy controls it.
        INSTANCE.addRecord(record);
    }

    /**
     * Each type is recorded in list order with the current instance policy and no info; a null
     * list is ignored.
     */
    private static void addRecordList(List<ERecordType> typeList) {
        if (typeList != null) {
            for (ERecordType type : typeList) {
                addRecordByType(type);
            }
        }
    }

    /**
     * 记录一条记录，网络不可用时会本地保存
     *
     * @param record
     */
    private void addRecord(final AppOperationRecordBean record) {
        if (record != null) {
            // Only a value1 equal to REALTIME's "0" sends now. BATCH, SENDWIFIONLY,
            // ENTERBACKGROUND or an unset value1 all go to the DAO and wait for startRecord.
            if (record.getValue1() != null && record.getValue1().equals(EReportPolicy.REALTIME.getPolicyStr())) {
                final List<AppOperationRecordBean> beenList = new ArrayList<>();
                beenList.add(record);
                // A one-off callback for this record only. It never reads operationType, and every
                // failure path stores the record so a later batch upload carries it.
                mRequestMananger.sendOprationRecordReqest(new NetCallBack() {
                    @Override
                    public void networkFinished(String operationType, BaseBusinessProcess businessProcess, int code, String tag) {
                        // A negative code keeps the record locally for the next batch upload.
                        if (code >= 0) {
                            // The business object is read as a UserService, as the factory passed
                            // just below creates.
                            final UserService userService = (UserService) businessProcess;
                            // A completed request with no operation bean counts as not delivered,
                            // the same as a server bean that reports failure. Only a successful
                            // bean leaves nothing stored.
                            if (userService.getOperationBean() == null) {
                                //执行实时上报却无法上报时，存储到本地
                                mDao.add(record);
                            } else {
                                //服务器返回错误
                                if (userService.getOperationBean() != null && !userService.getOperationBean().isSuccess()) {
                                    mDao.add(record);
                                }
                            }
                        } else {
                            // A negative code is treated like a transport failure, so the record
                            // is kept.
                            mDao.add(record);
                        }
                    }

                    // Any error response stores the record for the next batch upload, with its
                    // value1 still "0".
                    @Override
                    public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {
                        //执行实时上报时出错，添加条目至数据库待下次上报
                        mDao.add(record);
                    }
                }, new NetCallBack.InitService() {
                    @Override
                    public BaseBusinessProcess initService() {
                        return new UserService();
                    }
                }, beenList);
            } else {
                // Non-realtime records are only persisted here; they are sent when
                // startRecordWithReportPolicy next runs startRecord.
                INSTANCE.mDao.add(record);
            }
        }
    }


    /**
     * 添加进入页面调仓记录
     *
     * @param pageClassName
     */
    public void beginLogPage(String pageClassName) {
        // Null or empty page names are ignored and leave the pending page info untouched.
        if (pageClassName != null && pageClassName.length() > 0) {
            try {
                // valueOf throws IllegalArgumentException when the name matches no EOperationLog
                // constant. The catch below then clears the pending page info, so it is not
                // attached to a later page.
                EOperationLog operationLog = EOperationLog.valueOf(pageClassName);

                final AppOperationRecordBean record = new AppOperationRecordBean();
                record.setTimestamp(AppTimeManager.INSTANCE.getServerTimeStamp());
                // Uses the page's begin log code as the record type instead of an ERecordType
                // code.
                record.setRecordType(operationLog.getBeginLog());
                record.setStatus(AppOperationRecordDao.DaoStatus.NOMARL.getStatusValue());
                // Always uses the instance policy; there is no per-call policy for page records.
                record.setValue1(mReportPolicy.getPolicyStr());
                // Either non-empty pending value sets enterFlag. If both are empty, the flag keeps
                // whatever value it already had.
                if (!TextUtils.isEmpty(INSTANCE.fromIdStr)) {
                    record.setValue0(INSTANCE.fromIdStr);
                    INSTANCE.enterFlag = true;
                }
                if (!TextUtils.isEmpty(INSTANCE.infoStr)) {
                    record.setValue2(INSTANCE.infoStr);
                    INSTANCE.enterFlag = true;
                }
                // Goes through the same send-or-store decision as system records.
                INSTANCE.addRecord(record);
            } catch (Exception e) {
                INSTANCE.fromIdStr = null;
                INSTANCE.infoStr = null;
                INSTANCE.enterFlag = false;
            }
        }
    }

    /**
     * 添加退出页面调仓记录
     *
     * @param pageClassName
     */
    public void endLogPage(String pageClassName) {
        if (pageClassName != null && pageClassName.length() > 0) {
            try {
                // An unknown page name throws here. The empty catch swallows it without clearing
                // the pending values, unlike beginLogPage.
                EOperationLog operationLog = EOperationLog.valueOf(pageClassName);

                final AppOperationRecordBean record = new AppOperationRecordBean();
                record.setTimestamp(AppTimeManager.INSTANCE.getServerTimeStamp());
                // Uses the page's end log code, pairing this record with the one from
                // beginLogPage.
                record.setRecordType(operationLog.getEndLog());
                record.setStatus(AppOperationRecordDao.DaoStatus.NOMARL.getStatusValue());
                record.setValue1(mReportPolicy.getPolicyStr());
                // Values are copied only when the enter record used them, so the enter and exit
                // records carry the same value0 and value2.
                if (INSTANCE.enterFlag) {
                    if (!TextUtils.isEmpty(INSTANCE.fromIdStr)) {
                        String fromId = INSTANCE.fromIdStr;
                        record.setValue0(fromId);
                    }
                    if (!TextUtils.isEmpty(INSTANCE.infoStr)) {
                        String info = INSTANCE.infoStr;
                        record.setValue2(info);
                    }
                }
                INSTANCE.addRecord(record);
                // Pending values are cleared only after the exit record, so one
                // addRecordKeepInfoByType call covers one enter and exit pair. With enterFlag
                // false they stay for the next beginLogPage.
                if (INSTANCE.enterFlag) {
                    INSTANCE.fromIdStr = null;
                    INSTANCE.infoStr = null;
                    INSTANCE.enterFlag = false;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 上报时机
     */
    public enum EReportPolicy {
        /**
         * 实时发送
         */
        REALTIME("0", "实时发送"),
        /**
         * 启动统一发送
         */
        BATCH("1", "启动发送"),
        /**
         * 仅WIFI下，启动统一发送
         */
        SENDWIFIONLY("2", "仅在WIFI下启动时发送"),
        /**
         * 统一在后台发送
         */
        ENTERBACKGROUND("3", "在进入后台时发送");

        /**
         * Code written to a record's value1. addRecord compares it with REALTIME's "0" to decide
         * whether to send at once.
         */
        String policyStr;

        public String getPolicyStr() {
            return policyStr;
        }

        /**
         * Readable description; no code in this file reads it.
         */
        String mDescribe;

        public String getDescribe() {
            return mDescribe;
        }

        /**
         * Each constant passes its policy code and description in that order.
         */
        EReportPolicy(String policyStr, String describe) {
            this.policyStr = policyStr;
            mDescribe = describe;
        }
    }

    /**
     * 要记录的条目类型
     */
    public enum ERecordType {
        /**
         * Each constant holds an int code, a short identify string and a display name in that
         * order. Only the int code goes into records, through getRecordType in addRecordByType.
         * Codes do not follow declaration order, e.g. 11457 comes after 11406.
         */
        START_APP_ACTION(90000, "qd", "APP启动"),
        HOME_SEARCH_SCAN_CODE(10101, "sysas", "扫一扫"),
        HOME_SEARCH_FRAME(10102, "syss", "搜索框"),
        HOME_SEARCH_QSYB(10103, "syyb", "券商研报"),
        HOME_SEARCH_MEET(10104, "sych", "晨会"),
        HOME_SEARCH_CALENDER(10105, "syrl", "日历"),
        HOME_SEARCH_NBYJ(10106, "syyj", "内部研究"),
        HOME_BANNER_CLICK(11470, "", "首页_Banner位"),
        HOME_ZHINENG_RESEARCH_CLICK(11471, "", "首页_智能研报icon"),
        HOME_RELATION_MAP_ICON_CLICK(11472, "", "首页_图谱icon"),
        HOME_RELATION_SEARCH_CLICK(11473, "", "首页_图谱icon_图谱搜索"),
        HOME_CALENDER_ICON_CLICK(11474, "", "首页_日历icon"),
        HOME_ANNOUNCE_ICON_CLICK(11475, "", "首页_公告icon"),
        HOME_REPORT_ICON_CLICK(11476, "", "首页_研报icon"),
        HOME_MORNING_ICON_CLICK(11477, "", "首页_晨会icon"),
        HOME_INNER_REPORT_ICON_CLICK(11478, "", "首页_内部研究icon"),
        HOME_FENGKOU_CELL_CLICK(11479, "", "首页_风口cell"),
        HOME_REPORT_CELL_CLICK(11480, "", "首页_研报cell"),
        HOME_DATA_CELL_CLICK(11481, "", "首页_数据cell"),
        HOME_EVENT_CELL_CLICK(11482, "", "首页_事件cell"),
        HOME_ANNOUNCE_CELL_CLICK(11483, "", "首页_公告cell"),
        HOME_STOCK_CELL_CLICK(11484, "", "首页_股票cell"),

        HOME_INTEREST_START(11486,"","启动页“开启”按钮"),
        HOME_INTEREST_JUMP(11487,"","启动页“跳过”按钮"),
        HOME_IMPORT_NEWS(11488,"","首页：要闻栏目"),
        HOME_THEME_CARD(11489,"","首页：主题卡片"),
        HOME_THEME_MORE(11490,"","首页：主题更多按钮"),
        HOME_FENGKOU_MORE(11491,"","首页：风口更多按钮"),
        HOME_REPORT_MORE(11492,"","首页：研报栏目更多按钮"),
        HOME_DATA_MORE(11493,"","首页：数据更多按钮"),
        HOME_EVENT_MORE(11494,"","首页：事件更多按钮"),
        INFO_SUBSCRIPTION_CUSTOM(11495,"","资讯- 订阅- “自定义”按钮"),
        INTELLIGENCE_REPORT_CARD(11496,"","智能研报列表-卡片"),
        STOCK_DETAIL_COMPARE(11497,"","同业对比"),
        STOCK_DETAIL_COMPARE_MORE(11498,"","同业对比列表"),
        THEME_TAB_CHANGE(11499,"","主题列表-tab切换"),

        INFO_SUBSCRIPTION(11500, "", "资讯- 订阅按钮"),
        INFO_TAB_CHANGE(11501, "", "资讯- tab切换"),

        QSYB_EXIT(10107, "qslb01", "退出"),
        QSYB_SHAIXUAN(10108, "qslb02", "筛选按钮"),
        QSYB_TIME(10109, "qslb03", "时间排序"),
        QSYB_PAGE(10110, "qslb04", "页面排序"),
        QSYB_DETAIL_EXIT(10111, "qsxq01", "退出"),
        QSYB_DETAIL_LAND(10112, "qsxq02", "全屏按钮"),
        INNER_EXIT(10113, "nbyjlb01", "退出"),
        INNER_CALENDER(10114, "nbyjlb02", "日历筛选"),
        INNER_TIME(10115, "nbyjlb03", "时间筛选"),
        INNER_IMPORT(10116, "nbyjlb04", "重要性筛选"),
        INNER_DETAIL_EXIT(10117, "nbyjxq01", "退出"),
        INNER_DETAIL_WRITE(10118, "nbyjxq02", "写评论"),
        INNER_DETAIL_HISTORY(10119, "nbyjxq03", "评论历史"),
        CANLENDER_PAGE_EXIT(10120, "rllb01", "退出"),
        CANLENDER_PAGE_SHAIXUAN(10121, "rllb02", "日历筛选"),
        CANLENDER_PAGE_CONDITION(10122, "rllb03", "条件筛选"),
        CANLENDER_DETAIL_EXIT(10123, "rlxq01", "退出"),
        CANLENDER_DETAIL_MORE_DATA(10124, "rlxqjj01", "更多经济数据"),
        CANLENDER_DETAIL_ADD(10125, "rlxqjj02", "经济数据加关注"),
        NEWS_PAGE_H5_COLLECTION(10201, "xwh5sc", "收藏按钮"),
        NEWS_PAGE_H5_SHARE(10202, "xwh5fx", "分享按钮"),
        ANNOUNCEMENT_PAGE_H5_COLLECTION(10301, "ggh5sc", "收藏按钮"),
        ANNOUNCEMENT_PAGE_H5_SHARE(10302, "ggh5fx", "分享按钮"),
        RESEARCH_FRAMEWORK_PAGE_H5_COLLECTION(10401, "tyh5sc", "收藏按钮"),
        RESEARCH_FRAMEWORK_PAGE_H5_SHARE(10402, "tyh5fx", "分享按钮"),
        PERSONAL_CENTER_FAVORITE_CLICK_ENTER(10501, "wdscj01", "点击进入"),
        PERSONAL_CENTER_FAVORITE_CLICK_EXIT(10502, "wdscj02", "点击退出"),
        FAVORITE_OF_RES_FRAMEWORK_CLICK_ENTER(10601, "scjty01", "点击进入"),
        FAVORITE_OF_RES_FRAMEWORK_CLICK_EXIT(10602, "scjty02", "点击退出"),
        FAVORITE_OF_RES_FRAMEWORK_ADD(10603, "scjtysc", "加到我的投研按钮"),
        FAVORITE_OF_RES_FRAMEWORK_SHARE(10604, "scjtyfx", "分享按钮"),
        FAVORITE_OF_NEWS_CLICK_ENTER(10701, "scjxw01", "点击进入新闻列表"),
        FAVORITE_OF_NEWS_CLICK_EXIT(10702, "scjxw02", "点击退出新闻列表"),
        FAVORITE_OF_NEWS_SHARE(10703, "scjxwfx", "新闻详情页面分享按钮"),
        FAVORITE_OF_ANNOUNCEMENT_CLICK_ENTER(10801, "scjgg01", "点击进入公告列表"),
        FAVORITE_OF_ANNOUNCEMENT_CLICK_EXIT(10802, "scjgg02", "点击退出公告列表"),
        FAVORITE_OF_ANNOUNCEMENT_SHARE(10803, "scjggfx", "公告详情页面分享按钮"),
        FAVORITE_OF_WEIXIN_OF_INFORMATION_CLICK_ENTER(10901, "scjwxzx01", "点击进入微信资讯列表"),
        FAVORITE_OF_WEIXIN_OF_INFORMATION_CLICK_EXIT(10902, "scjwxzx02", "点击退出微信资讯列表"),
        FAVORITE_OF_WEIXIN_OF_INFORMATION_SHARE(10903, "scjwxzxfx", "微信资讯详情页面分享按钮"),
        FAVORITE_OF_WEIXIN_OF_FILE_CLICK_ENTER(11001, "scjwxwj01", "点击进入微信文件列表"),
        FAVORITE_OF_WEIXIN_OF_FILE_CLICK_EXIT(11002, "scjwxwj02", "点击退出微信文件列表"),
        FAVORITE_OF_WEIXIN_OF_FILE_SHARE(11003, "scjwxwjfx", "微信文件详情页面分享按钮"),
        SHARE_SETTINGS_CLICK_EXIT(11101, "fx02", "点击退出"),
        SHARE_SETTINGS_FRIEND_CHANNEL(11102, "fxwxhy", "微信好友分享渠道"),
        SHARE_SETTINGS_CIRCLE_CHANNEL(11103, "fxwxq", "微信圈分享渠道"),
        SHARE_SETTINGS_READ_ONLY_PERMISSION(11104, "fxtyzd", "投研框架只读权限"),
        SHARE_SETTINGS_RES_FRAMEWORK_EDIT_PERMISSION(11105, "", "投研框架编辑权限"),
        SHARE_SETTINGS_SHARE_BUTTON(11106, "fx03", "分享按钮"),
        CONTACTS_OF_ANALYST_CLICK_ENTER(11201, "", "点击进入"),
        CONTACTS_OF_ANALYST_CLICK_EXIT(11202, "", "点击退出"),
        CONTACTS_OF_ANALYST_EXPORT_PHONE(11203, "", "导入手机按钮"),
        CONTACTS_OF_ANALYST_EDIT_CARD(11204, "", "名片详情页编辑按钮"),
        CONTACTS_OF_ANALYST_EDIT_EXIT(11205, "", "通讯录编辑页面退出按钮"),
        CONTACTS_OF_ANALYST_EDIT_FINISHED(11206, "", "通讯录编辑页面完成按钮"),
        CONTACTS_OF_ANALYST_EDIT_TITLE(11207, "", "通讯录编辑页面职务字段"),
        CONTACTS_OF_ANALYST_EDIT_UPLOAD(11208, "", "通讯录编辑页面上传按钮"),
        CONTACTS_OF_OTHER_CLICK_ENTER(11301, "txlqt01", "点击进入"),
        CONTACTS_OF_OTHER_CLICK_EXIT(11302, "txlqt02", "点击退出"),
        CONTACTS_OF_OTHER_EXPORT_PHONE(11303, "txlqtdr", "导入手机按钮"),
        CONTACTS_OF_OTHER_EDIT_CARD(11304, "txlqtbj01", "名片详情页编辑按钮"),
        CONTACTS_OF_OTHER_EDIT_EXIT(11305, "txlqtbj02", "通讯录编辑页面退出按钮"),
        CONTACTS_OF_OTHER_EDIT_FINISHED(11306, "txlqtbj03", "通讯录编辑页面完成按钮"),
        CONTACTS_OF_OTHER_EDIT_TITLE(11307, "txlqtbj04", "通讯录编辑页面职务字段"),
        CONTACTS_OF_OTHER_EDIT_UPLOAD(11308, "txlqtbj05", "通讯录编辑页面上传按钮"),
        SELF_STOCK_MANAGER(11401, " ", "管理股票"),
        SELF_STOCK_GROUP_CLICK(11402, "", "管理分组"),
        SELF_STOCK_ADD(11403, "", "添加自选股"),
        SELF_STOCK_GROUP_EDIT(11404, "", "编辑分组"),
        SELF_STOCK_GROUP_CREATE(11405, "", "新建分组"),
        SELF_STOCK_TAB_CLICK(11406, "", "TAB切换"),

        HANGQING_GO(11457, "", "行情进入"),
        HANGQING_OUT(11458, "", "行情退出"),
        NEWS_GO(11459, "", "新闻进入"),
        NEWS_OUT(11460, "", "新闻退出"),
        ANNOUNCE_GO(11461, "", "公告进入"),
        ANNOUNCE_OUT(11462, "", "公告退出"),
        REPORT_GO(11463, "", "研报进入"),
        REPORT_OUT(11464, "", "研报退出"),
        EVENT_GO(11465, "", "事件进入"),
        EVENT_OUT(11466, "", "事件退出"),

        SELF_STOCK_DETAIL_REMIND(11407, "", "提醒"),
        SELF_STOCK_DETAIL_SHARE(11408, "", "分享"),
        SELF_STOCK_DETAIL_MORE(11410, "", "更多"),
        SELF_STOCK_DETAIL_FEED(11411, "", "反馈"),
        SELF_STOCK_DETAIL_ADD(11412, "", "加入分组"),
        SELF_STOCK_DETAIL_DELETE(11413, "", "删除自选"),
        SELF_STOCK_DETAIL_INFO(11414, "", "自选股详情"),
        SELF_STOCK_DETAIL_SEARCH(11415, "", "搜索"),
        SELF_STOCK_DETAIL_TAB(11416, "", "TAB切换"),

        NEWS_WRITE_COMMENT(11417, "", "写评论"),
        NEWS_LOOK_COMMENT(11418, "", "查看评论"),
        NEWS_RELATE_DATA(11419, "", "相关数据"),
        NEWS_ORIGINAL(11422, "", "原文"),
        NEWS_FONT_CHANGE(11423, "", "字体切换"),
        ANNOUNCE_WRITE_COMMENT(11424, "", "写评论"),
        ANNOUNCE_LOOK_COMMENT(11425, "", "查看评论"),
        ANNOUNCE_ORIGINAL(11428, "", "原文"),
        ANNOUNCE_DIRECTORY(11429, "", "目录"),
        ANNOUNCE_FONT_CHANGE(11430, "", "字体切换"),
        REPORT_WRITE_COMMENT(11431, "", "写评论"),
        REPORT_LOOK_COMMENT(11432, "", "查看评论"),
        REPORT_SCREEN(11435, "", "全屏模式"),
        EVENT_DATE_PICKER(11436, "", "日期筛选器（下拉）"),
        EVENT_DATE_CHOOSE(11437, "", "日期筛选器（切换）"),
        EVENT_TYPE_CHOOSE(11438, "", "公告类型筛选器（下拉）"),
        RELATION_STOCK_WENT(11439, "", "个股入口"),
        RELATION_STOCK_OUT(11467, "", "个股出口"),
        RELATION_SEARCH_WENT(11468, "", "搜索入口"),
        RELATION_SEARCH_OUT(11469, "", "搜索出口"),
        RELATION_SEARCH_LOOK_ALL(11440, "", "查看全部"),
        RELATION_CORE_SIFT(11441, "", "筛选"),
        RELATION_CORE_CHANGE(11442, "", "分享"),
        RELATION_CORE_SEARCH(11443, "", "搜索"),
        RELATION_CORE_COLLECTION(11444, "", "收藏"),
        RELATION_CORE_SHARE(11445, "", "分享"),
        RELATION_SHAREHOLDER_SIFT(11446, "", "筛选"),
        RELATION_SHAREHOLDER_CHANGE(11447, "", "分享"),
        RELATION_SHAREHOLDER_SEARCH(11448, "", "搜索"),
        RELATION_SHAREHOLDER_COLLECTION(11449, "", "收藏"),
        RELATION_SHAREHOLDER_SHARE(11450, "", "分享"),
        RELATION_SHAREHOLDER_LEVEL_SIFT(11451, "", "筛选"),
        RELATION_INVEST_SIFT(11452, "", "筛选"),
        RELATION_INVEST_SEARCH(11453, "", "分享"),
        RELATION_INVEST_COLLECTION(11454, "", "收藏"),
        RELATION_INVEST_SHARE(11455, "", "分享"),
        RELATION_INVEST_LEVEL_SIFT(11456, "", "筛选"),
        STOCK_CHANGE(0, "", "股票池调仓"),
        DATA_HOT_TAG_CLICK(11485, "", "数据频道_热门标签"),

        READ_INFO_NEWS(12001, "", "新闻浏览"),
        READ_INFO_ANNOUNCE(12002, "", "公告浏览"),
        READ_INFO_REPORT(12003, "", "研报浏览"),
        READ_INFO_STOCK(12004, "", "股票浏览"),
        READ_INFO_THEME(12005, "", "主题浏览"),
        READ_INFO_DATA(12006, "", "数据浏览"),
        READ_INFO_INTELLIGENCE(12007, "", "智能研报浏览"),

        //下载
        DOWNLOAD_ANNOUNCE(12101, "", "公告下载"),
        DOWNLOAD_REPORT(12102, "", "研报下载"),

        //搜索
        SEARCH_ZONGHE_KEYWORD(12103, "", "综合搜索"),
        SEARCH_INFO_KEYWORD(12104, "", "资讯搜索"),
        SEARCH_DATA_KEYWORD(12105, "", "数据搜索"),

        /**
         * The lone semicolon ends the constant list after the trailing comma, so the fields and
         * constructor below can follow.
         */
        ;

        /**
         * Converted with String.valueOf for record types and with string concatenation for
         * fromIdStr.
         */
        int recordType;

        public int getRecordType() {
            return recordType;
        }

        /**
         * Display name returned by getRecordName; records do not carry it.
         */
        String recordName;

        public String getRecordName() {
            return recordName;
        }

        /**
         * Set by the constructor; this enum has no getter for it.
         */
        String identify;

        /**
         * Argument order is code, identify, name, while the fields are declared in a different
         * order.
         */
        ERecordType(int recordType, String identify, String recordName) {
            this.recordType = recordType;
            this.identify = identify;
            this.recordName = recordName;
        }
    }

    /**
     * 调仓操作
     */
    public enum EOprationType {
        /**
         * 添加操作
         */
        ADD("ADD_STOCK"),
        /**
         * 删除操作
         */
        REMOVE("DEL_STOCK");

        /**
         * Returns ADD_STOCK for ADD or DEL_STOCK for REMOVE.
         */
        public String getType() {
            return type;
        }

        String type;

        /**
         * Each constant passes the string that getType returns.
         */
        EOprationType(String type) {
            this.type = type;
        }
    }
}
