/*
 * Builds a CrashDaoBeanDao per session from a private copy of the master's config and registers it
 * under CrashDaoBean, so the session's generic entity methods reach the table through it.
 */
package com.calnetor.common.whoseyourdaddy.common.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO session of the crash log database: holds one DAO per entity.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig crashDaoBeanDaoConfig;
    private final CrashDaoBeanDao crashDaoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // Cloning the config lets the identity scope set on the next line belong to this session
        // alone.
        crashDaoBeanDaoConfig = daoConfigMap.get(CrashDaoBeanDao.class).clone();
        crashDaoBeanDaoConfig.initIdentityScope(type);
        crashDaoBeanDao = new CrashDaoBeanDao(crashDaoBeanDaoConfig, this);
        registerDao(CrashDaoBean.class, crashDaoBeanDao);
    }

    public CrashDaoBeanDao getCrashDaoBeanDao() {
        return crashDaoBeanDao;
    }
}
