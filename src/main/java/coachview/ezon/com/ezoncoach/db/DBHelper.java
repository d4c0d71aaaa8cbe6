/*
 * Opens the greenDAO database named by DBNAME with no cursor factory; on any version upgrade,
 * whatever the old and new numbers, it hands the CoachFile table to MigrationHelper.
 */
package coachview.ezon.com.ezoncoach.db;

import android.content.Context;

import coachview.ezon.com.ezoncoach.dao.CoachFileDao;
import coachview.ezon.com.ezoncoach.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class DBHelper extends DaoMaster.OpenHelper{
	public final static String DBNAME="coach_view_db";
	public DBHelper(Context context) {
		super(context, DBNAME, null);
	}

	@Override
	public void onUpgrade(Database db, int oldVersion, int newVersion) {
		MigrationHelper.migrate(db, CoachFileDao.class);
	}
}
