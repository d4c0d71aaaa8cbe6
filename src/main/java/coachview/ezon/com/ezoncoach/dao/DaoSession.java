/*
 * Session that builds and registers the single CoachFileDao, giving it its own copy of the config
 * with an identity scope that clear empties.
 */
package coachview.ezon.com.ezoncoach.dao;

import coachview.ezon.com.ezoncoach.bean.CoachFile;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 *  数据操作类的集合
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig coachFileDaoConfig;

    private final CoachFileDao coachFileDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // daoConfigMap must hold an entry for CoachFileDao, or get returns null and clone fails;
        // cloning keeps this session's scope apart from other sessions built from the same map.
        coachFileDaoConfig = daoConfigMap.get(CoachFileDao.class).clone();
        coachFileDaoConfig.initIdentityScope(type);

        coachFileDao = new CoachFileDao(coachFileDaoConfig, this);

        // Registering lets the session's generic entity methods find this DAO for CoachFile
        // objects.
        registerDao(CoachFile.class, coachFileDao);

    }

    public void clear() {
        // Drops cached entities, so later loads read the rows from the database again.
        coachFileDaoConfig.clearIdentityScope();
    }

    public CoachFileDao getCoachFileDao() {
        return coachFileDao;
    }

}
