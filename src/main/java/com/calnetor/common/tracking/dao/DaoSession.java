package com.calnetor.common.tracking.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO session of the tracking database: holds one DAO per entity.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig trackEntityDaoConfig;
    private final DaoConfig trackUploadEntityDaoConfig;
    private final TrackEntityDao trackEntityDao;
    private final TrackUploadEntityDao trackUploadEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        trackEntityDaoConfig = daoConfigMap.get(TrackEntityDao.class).clone();
        trackEntityDaoConfig.initIdentityScope(type);
        trackEntityDao = new TrackEntityDao(trackEntityDaoConfig, this);
        registerDao(TrackEntity.class, trackEntityDao);
        trackUploadEntityDaoConfig = daoConfigMap.get(TrackUploadEntityDao.class).clone();
        trackUploadEntityDaoConfig.initIdentityScope(type);
        trackUploadEntityDao = new TrackUploadEntityDao(trackUploadEntityDaoConfig, this);
        registerDao(TrackUploadEntity.class, trackUploadEntityDao);
    }

    public TrackEntityDao getTrackEntityDao() {
        return trackEntityDao;
    }

    public TrackUploadEntityDao getTrackUploadEntityDao() {
        return trackUploadEntityDao;
    }
}
