/*
 * Sets up greenDAO for one schema version with a single registered DAO, CoachFileDao. The
 * constructor registers that DAO, createAllTables builds its table, and each newSession call
 * returns a session sharing the master's database and DAO configs. OpenHelper builds the table
 * only when a fresh database is created. It is abstract and declares no onUpgrade, so each
 * concrete subclass must supply the upgrade step.
 */
package coachview.ezon.com.ezoncoach.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base master and to the open helper; raising it makes Android run
     * onUpgrade on databases created with a lower number.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CoachFileDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CoachFileDao.class);
    }

    public DaoSession newSession() {
        // Session scope means an entity loaded twice through the same session comes back as the
        // same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // False is fine here, since onCreate only runs for a database that has no tables yet;
            // with false, CREATE TABLE would fail if the table already existed.
            createAllTables(db, false);
        }
    }
}
