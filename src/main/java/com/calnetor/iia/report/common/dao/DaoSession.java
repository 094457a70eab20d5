/*
 * Gives one database session its own DAO for the broker table. The constructor clones the master's
 * config so the identity scope chosen for this session is not shared with other sessions. It then
 * registers the DAO under the entity class so that session-wide calls by entity type reach it.
 */
package com.calnetor.iia.report.common.dao;

import com.calnetor.iia.report.common.service.reportcategory.ReportCategoryDbBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO session of the report database: holds one DAO per entity.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig reportCategoryDbBeanDaoConfig;
    private final ReportCategoryDbBeanDao reportCategoryDbBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // The map must hold this DAO's config, as DaoMaster's constructor registers it; otherwise
        // get returns null and clone throws.
        reportCategoryDbBeanDaoConfig = daoConfigMap.get(ReportCategoryDbBeanDao.class).clone();
        reportCategoryDbBeanDaoConfig.initIdentityScope(type);
        reportCategoryDbBeanDao = new ReportCategoryDbBeanDao(reportCategoryDbBeanDaoConfig, this);
        registerDao(ReportCategoryDbBean.class, reportCategoryDbBeanDao);
    }

    public ReportCategoryDbBeanDao getReportCategoryDbBeanDao() {
        return reportCategoryDbBeanDao;
    }
}
