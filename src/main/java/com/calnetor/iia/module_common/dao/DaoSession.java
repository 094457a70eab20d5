/*
 * Builds the string cache DAO for one session from the master's config map and registers it for
 * the entity class, so generic session calls on DbStringCacheBean reach it.
 */
package com.calnetor.iia.module_common.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * greenDAO session of the module_common database: holds the string cache DAO.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dbStringCacheBeanDaoConfig;
    private final DbStringCacheBeanDao dbStringCacheBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // The config is cloned so each session gets its own identity scope of the requested type
        // instead of sharing cached entities with other sessions.
        dbStringCacheBeanDaoConfig = daoConfigMap.get(DbStringCacheBeanDao.class).clone();
        dbStringCacheBeanDaoConfig.initIdentityScope(type);
        dbStringCacheBeanDao = new DbStringCacheBeanDao(dbStringCacheBeanDaoConfig, this);
        registerDao(DbStringCacheBean.class, dbStringCacheBeanDao);
    }

    public DbStringCacheBeanDao getDbStringCacheBeanDao() {
        return dbStringCacheBeanDao;
    }
}
