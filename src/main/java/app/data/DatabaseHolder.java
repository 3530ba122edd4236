/*
 * Owns the single greenDAO session for the app's "hrg_ztl" database and hands out its DAOs. The
 * session is opened lazily on the first DAO request. The repository classes in this package reach
 * the database through getInstance and one of the DAO getters, so they all share this one session.
 */
package app.data;

import com.rendanex.ztl.app.BaseApplication;
import com.rendanex.ztl.vo.CacheInfoVoDao;
import com.rendanex.ztl.vo.CityAreaDao;
import com.rendanex.ztl.vo.CityDao;
import com.rendanex.ztl.vo.DaoMaster;
import com.rendanex.ztl.vo.DaoSession;
import com.rendanex.ztl.vo.ProvinceDao;
import com.rendanex.ztl.vo.ResearchReportListDao;
import com.rendanex.ztl.vo.SearchRecordDao;
import com.rendanex.ztl.vo.UserDao;

public class DatabaseHolder {

    public static DatabaseHolder instance;

    public DaoSession session;

    public static DatabaseHolder getInstance() {
        if (instance == null) {
            synchronized (DatabaseHolder.class) {
                if (instance == null) {
                    instance = new DatabaseHolder();
                }
            }
        }
        return instance;
    }

    public final DaoSession getSession() {
        if (session == null) {
            // Opening the session needs the application context, so the first DAO call must come
            // after BaseApplication has its context.
            session = DaoMaster.newDevSession(BaseApplication.getAppContext(), "hrg_ztl");
        }
        return session;
    }

    /**
     * Each *Dao2 getter opens the session if needed and returns that session's DAO for one entity
     * type.
     */
    public UserDao getUserDao2() {
        return getSession().getUserDao();
    }

    public SearchRecordDao getSearchRecordDao2() {
        return getSession().getSearchRecordDao();
    }

    public ProvinceDao getProvinceDao2() {
        return getSession().getProvinceDao();
    }

    public CityDao getCityDao2() {
        return getSession().getCityDao();
    }

    public CityAreaDao getCityAreaDao2() {
        return getSession().getCityAreaDao();
    }

    public CacheInfoVoDao getCacheInfoVoDao2() {
        return getSession().getCacheInfoVoDao();
    }

    public ResearchReportListDao getResearchReportListDao2() {
        return getSession().getResearchReportListDao();
    }
}
