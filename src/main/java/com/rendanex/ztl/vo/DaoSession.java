/*
 * Builds one greenDAO session over a Database for seven entity DAOs. For each DAO the constructor
 * clones the DaoConfig found in the shared map, gives the clone an identity scope of the requested
 * type, and builds the DAO on that config with this session. It then registers each DAO under its
 * entity class. clear() empties the seven identity scopes, and the getters hand out the DAOs built
 * in the constructor.
 */
package com.rendanex.ztl.vo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of all entities and their identity scopes.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the map's configs: each is a separate object from its map entry, so
     * the identity scope set on it here stays with this session.
     */
    public final DaoConfig cacheInfoVoDaoConfig;
    public final DaoConfig cityDaoConfig;
    public final DaoConfig cityAreaDaoConfig;
    public final DaoConfig provinceDaoConfig;
    public final DaoConfig researchReportListDaoConfig;
    public final DaoConfig searchRecordDaoConfig;
    public final DaoConfig userDaoConfig;

    /**
     * Final and assigned once in the constructor, so every getter call returns the same DAO
     * instance.
     */
    public final CacheInfoVoDao cacheInfoVoDao;
    public final CityDao cityDao;
    public final CityAreaDao cityAreaDao;
    public final ProvinceDao provinceDao;
    public final ResearchReportListDao researchReportListDao;
    public final SearchRecordDao searchRecordDao;
    public final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps the database that all seven DAOs work against.
        super(db);

        // get returns null when the map lacks the DAO class, and clone() would then throw
        // NullPointerException, so the map must hold an entry for each of the seven DAO classes;
        // the same holds for every block below.
        cacheInfoVoDaoConfig = daoConfigMap.get(CacheInfoVoDao.class).clone();
        cacheInfoVoDaoConfig.initIdentityScope(type);

        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);

        cityAreaDaoConfig = daoConfigMap.get(CityAreaDao.class).clone();
        cityAreaDaoConfig.initIdentityScope(type);

        provinceDaoConfig = daoConfigMap.get(ProvinceDao.class).clone();
        provinceDaoConfig.initIdentityScope(type);

        researchReportListDaoConfig = daoConfigMap.get(ResearchReportListDao.class).clone();
        researchReportListDaoConfig.initIdentityScope(type);

        searchRecordDaoConfig = daoConfigMap.get(SearchRecordDao.class).clone();
        searchRecordDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its identity scope, because each DAO takes
        // its config as it stands at construction.
        cacheInfoVoDao = new CacheInfoVoDao(cacheInfoVoDaoConfig, this);
        cityDao = new CityDao(cityDaoConfig, this);
        cityAreaDao = new CityAreaDao(cityAreaDaoConfig, this);
        provinceDao = new ProvinceDao(provinceDaoConfig, this);
        researchReportListDao = new ResearchReportListDao(researchReportListDaoConfig, this);
        searchRecordDao = new SearchRecordDao(searchRecordDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // registerDao maps each entity class to its DAO, which lets the session's generic entity
        // methods find the right DAO from an object's class.
        registerDao(CacheInfoVo.class, cacheInfoVoDao);
        registerDao(City.class, cityDao);
        registerDao(CityArea.class, cityAreaDao);
        registerDao(Province.class, provinceDao);
        registerDao(ResearchReportList.class, researchReportListDao);
        registerDao(SearchRecord.class, searchRecordDao);
        registerDao(User.class, userDao);
    }
    
    /**
     * Empties each entity's identity scope so that later loads build entities from the database
     * again; rows in the database are not touched.
     */
    public void clear() {
        cacheInfoVoDaoConfig.clearIdentityScope();
        cityDaoConfig.clearIdentityScope();
        cityAreaDaoConfig.clearIdentityScope();
        provinceDaoConfig.clearIdentityScope();
        researchReportListDaoConfig.clearIdentityScope();
        searchRecordDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    public CacheInfoVoDao getCacheInfoVoDao() {
        return cacheInfoVoDao;
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public CityAreaDao getCityAreaDao() {
        return cityAreaDao;
    }

    public ProvinceDao getProvinceDao() {
        return provinceDao;
    }

    public ResearchReportListDao getResearchReportListDao() {
        return researchReportListDao;
    }

    public SearchRecordDao getSearchRecordDao() {
        return searchRecordDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
