/*
 * Builds the per-session PDFEntityDao from the master's config map and registers it under
 * PDFEntity.class, so greenDAO's generic session calls on that entity reach this DAO.
 */
package com.calnetor.irr.my.dao;

import com.calnetor.irr.my.dao.entity.PDFEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The my module's greenDAO session: hands out its DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig pDFEntityDaoConfig;
    private final PDFEntityDao pDFEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloned so that each session gets its own identity scope instead of sharing the master's
        // config.
        pDFEntityDaoConfig = daoConfigMap.get(PDFEntityDao.class).clone();
        // type decides how the session caches entities; DaoMaster.newSession() passes Session.
        pDFEntityDaoConfig.initIdentityScope(type);
        pDFEntityDao = new PDFEntityDao(pDFEntityDaoConfig, this);
        registerDao(PDFEntity.class, pDFEntityDao);
    }

    public PDFEntityDao getPDFEntityDao() {
        return pDFEntityDao;
    }
}
