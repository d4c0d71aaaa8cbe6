/*
 * Handles the DAO classes one at a time, in the order given, and each pass leaves that table
 * matching the current DAO. A table that did not exist before is simply created. An existing table
 * keeps its data only in columns whose names the new schema still has; columns dropped from the
 * schema lose their data, and new columns take their defaults. createTable is reached through
 * reflection because only the DAO class is passed in.
 */
package coachview.ezon.com.ezoncoach.db;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Schema upgrade that keeps the rows: each table is renamed aside, created again from its DAO,
 * refilled with the columns both versions have, and the old copy dropped.
 */
public class MigrationHelper {

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = "\"" + config.tablename + "\"";
            String temp = "\"" + config.tablename + "_TEMP\"";
            boolean existed = tableExists(db, config.tablename);
            // Clears a temp table left behind by an earlier run that stopped partway, so the
            // rename below cannot collide with it.
            db.execSQL("DROP TABLE IF EXISTS " + temp);
            if (existed) {
                db.execSQL("ALTER TABLE " + table + " RENAME TO " + temp);
            }
            try {
                // Uses ifNotExists true; when the old table existed it has just been renamed, so a
                // fresh table is created either way.
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
            } catch (Exception e) {
                // Reflection failures of any kind are rethrown unchecked, which stops the
                // remaining DAO classes from being migrated.
                throw new IllegalStateException("createTable of " + daoClass.getSimpleName(), e);
            }
            if (!existed) {
                continue;
            }
            List<String> oldColumns;
            // LIMIT 0 returns no rows, so only the old column names are read.
            try (Cursor cursor = db.rawQuery("SELECT * FROM " + temp + " LIMIT 0", null)) {
                oldColumns = Arrays.asList(cursor.getColumnNames());
            }
            List<String> common = new ArrayList<>();
            for (String column : config.allColumns) {
                if (oldColumns.contains(column)) {
                    common.add("\"" + column + "\"");
                }
            }
            // When no column name matches, no rows are copied and the old data is dropped with the
            // temp table.
            if (!common.isEmpty()) {
                String columns = android.text.TextUtils.join(",", common);
                db.execSQL("INSERT INTO " + table + " (" + columns + ") SELECT " + columns + " FROM " + temp);
            }
            db.execSQL("DROP TABLE " + temp);
        }
    }

    private static boolean tableExists(Database db, String name) {
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type='table' AND name=?", new String[]{name})) {
            return cursor.moveToFirst();
        }
    }
}
