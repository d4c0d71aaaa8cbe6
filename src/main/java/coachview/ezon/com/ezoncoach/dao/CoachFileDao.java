/*
 * Maps CoachFile objects to rows of the COACH_FILE SQLite table through greenDAO. createTable and
 * dropTable manage the schema, the two bindValues methods copy an entity's fields into statement
 * parameters, and the readEntity methods build or refresh entities from cursor rows. Property
 * ordinals, createTable column order, bind indexes and cursor offsets all follow one
 * fourteen-column order, so adding or moving a field means changing every one of them together.
 * After an insert the database row id is written back into the entity as its key.
 */
package coachview.ezon.com.ezoncoach.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import coachview.ezon.com.ezoncoach.bean.CoachFile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * CoachFile 表的数据访问对象
 */
public class CoachFileDao extends AbstractDao<CoachFile, Long> {

    /**
     * Table name greenDAO uses; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "COACH_FILE";

    /**
     * Properties of entity CoachFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key stored in the _id column; each ordinal equals the column's
         * position, and its bind index is the ordinal plus one.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property MUserName = new Property(1, String.class, "mUserName", false, "M_USER_NAME");
        public final static Property MGroupNum = new Property(2, int.class, "mGroupNum", false, "M_GROUP_NUM");
        public final static Property MCreateTime = new Property(3, long.class, "mCreateTime", false, "M_CREATE_TIME");
        public final static Property MFileType = new Property(4, int.class, "mFileType", false, "M_FILE_TYPE");
        public final static Property MFileName = new Property(5, String.class, "mFileName", false, "M_FILE_NAME");
        public final static Property MFileSize = new Property(6, long.class, "mFileSize", false, "M_FILE_SIZE");
        public final static Property MFileCreateTime = new Property(7, long.class, "mFileCreateTime", false, "M_FILE_CREATE_TIME");
        public final static Property MFileDuration = new Property(8, long.class, "mFileDuration", false, "M_FILE_DURATION");
        public final static Property MFileDownloadUrl = new Property(9, String.class, "mFileDownloadUrl", false, "M_FILE_DOWNLOAD_URL");
        public final static Property MThumbDownloadUrl = new Property(10, String.class, "mThumbDownloadUrl", false, "M_THUMB_DOWNLOAD_URL");
        public final static Property IsDelete = new Property(11, boolean.class, "isDelete", false, "IS_DELETE");
        public final static Property IsSourceFile = new Property(12, boolean.class, "isSourceFile", false, "IS_SOURCE_FILE");
        public final static Property MLocalFileUrl = new Property(13, String.class, "mLocalFileUrl", false, "M_LOCAL_FILE_URL");
    }

    /**
     * Builds the DAO without a session; DaoSession uses the two-argument form so the DAO is tied
     * to it.
     */
    public CoachFileDao(DaoConfig config) {
        super(config);
    }

    public CoachFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so an existing
        // table is left alone instead of causing an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields and mUserName get NOT NULL columns; only mFileName, mFileDownloadUrl,
        // mThumbDownloadUrl and mLocalFileUrl may be NULL, which is why only those four are
        // null-checked when binding and reading.
        db.execSQL("CREATE TABLE " + constraint + "\"COACH_FILE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"M_USER_NAME\" TEXT NOT NULL ," + // 1: mUserName
                "\"M_GROUP_NUM\" INTEGER NOT NULL ," + // 2: mGroupNum
                "\"M_CREATE_TIME\" INTEGER NOT NULL ," + // 3: mCreateTime
                "\"M_FILE_TYPE\" INTEGER NOT NULL ," + // 4: mFileType
                "\"M_FILE_NAME\" TEXT," + // 5: mFileName
                "\"M_FILE_SIZE\" INTEGER NOT NULL ," + // 6: mFileSize
                "\"M_FILE_CREATE_TIME\" INTEGER NOT NULL ," + // 7: mFileCreateTime
                "\"M_FILE_DURATION\" INTEGER NOT NULL ," + // 8: mFileDuration
                "\"M_FILE_DOWNLOAD_URL\" TEXT," + // 9: mFileDownloadUrl
                "\"M_THUMB_DOWNLOAD_URL\" TEXT," + // 10: mThumbDownloadUrl
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 11: isDelete
                "\"IS_SOURCE_FILE\" INTEGER NOT NULL ," + // 12: isSourceFile
                "\"M_LOCAL_FILE_URL\" TEXT);"); // 13: mLocalFileUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is ignored; otherwise SQLite reports an error for it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COACH_FILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CoachFile entity) {
        // The statement is reused, so clearing first makes an unbound nullable field NULL rather
        // than keeping the previous entity's value.
        stmt.clearBindings();
        // Parameter indexes are 1-based, one more than the Properties ordinal, so id goes to 1 and
        // mLocalFileUrl to 14.
        stmt.bindLong(1, entity.getId());
        // Bound without a null check to match its NOT NULL column, so the entity must carry a
        // non-null user name.
        stmt.bindString(2, entity.getMUserName());
        stmt.bindLong(3, entity.getMGroupNum());
        stmt.bindLong(4, entity.getMCreateTime());
        stmt.bindLong(5, entity.getMFileType());

        // When the name is null, parameter 6 stays NULL after clearBindings, so M_FILE_NAME stores
        // NULL.
        String mFileName = entity.getMFileName();
        if (mFileName != null) {
            stmt.bindString(6, mFileName);
        }
        stmt.bindLong(7, entity.getMFileSize());
        stmt.bindLong(8, entity.getMFileCreateTime());
        stmt.bindLong(9, entity.getMFileDuration());

        String mFileDownloadUrl = entity.getMFileDownloadUrl();
        if (mFileDownloadUrl != null) {
            stmt.bindString(10, mFileDownloadUrl);
        }

        String mThumbDownloadUrl = entity.getMThumbDownloadUrl();
        if (mThumbDownloadUrl != null) {
            stmt.bindString(11, mThumbDownloadUrl);
        }
        // true is stored as 1 and false as 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(12, entity.getIsDelete() ? 1L : 0L);
        stmt.bindLong(13, entity.getIsSourceFile() ? 1L : 0L);

        String mLocalFileUrl = entity.getMLocalFileUrl();
        if (mLocalFileUrl != null) {
            stmt.bindString(14, mLocalFileUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CoachFile entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getMUserName());
        stmt.bindLong(3, entity.getMGroupNum());
        stmt.bindLong(4, entity.getMCreateTime());
        stmt.bindLong(5, entity.getMFileType());

        String mFileName = entity.getMFileName();
        if (mFileName != null) {
            stmt.bindString(6, mFileName);
        }
        stmt.bindLong(7, entity.getMFileSize());
        stmt.bindLong(8, entity.getMFileCreateTime());
        stmt.bindLong(9, entity.getMFileDuration());

        String mFileDownloadUrl = entity.getMFileDownloadUrl();
        if (mFileDownloadUrl != null) {
            stmt.bindString(10, mFileDownloadUrl);
        }

        String mThumbDownloadUrl = entity.getMThumbDownloadUrl();
        if (mThumbDownloadUrl != null) {
            stmt.bindString(11, mThumbDownloadUrl);
        }
        stmt.bindLong(12, entity.getIsDelete() ? 1L : 0L);
        stmt.bindLong(13, entity.getIsSourceFile() ? 1L : 0L);

        String mLocalFileUrl = entity.getMLocalFileUrl();
        if (mLocalFileUrl != null) {
            stmt.bindString(14, mLocalFileUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, found at the offset.
        return cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CoachFile readEntity(Cursor cursor, int offset) {
        // Each column index is offset plus the ordinal, so with offset 3 the id is read from
        // column 3 and mUserName from column 4; nullable text columns are tested with isNull first
        // so that NULL becomes a Java null.
        CoachFile entity = new CoachFile( //
                cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // mUserName
                cursor.getInt(offset + 2), // mGroupNum
                cursor.getLong(offset + 3), // mCreateTime
                cursor.getInt(offset + 4), // mFileType
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mFileName
                cursor.getLong(offset + 6), // mFileSize
                cursor.getLong(offset + 7), // mFileCreateTime
                cursor.getLong(offset + 8), // mFileDuration
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // mFileDownloadUrl
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mThumbDownloadUrl
                cursor.getShort(offset + 11) != 0, // isDelete
                cursor.getShort(offset + 12) != 0, // isSourceFile
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // mLocalFileUrl
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CoachFile entity, int offset) {
        // Refreshes an existing entity in place instead of creating one, reading the same columns
        // in the same order as the constructor call above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setMUserName(cursor.getString(offset + 1));
        entity.setMGroupNum(cursor.getInt(offset + 2));
        entity.setMCreateTime(cursor.getLong(offset + 3));
        entity.setMFileType(cursor.getInt(offset + 4));
        entity.setMFileName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMFileSize(cursor.getLong(offset + 6));
        entity.setMFileCreateTime(cursor.getLong(offset + 7));
        entity.setMFileDuration(cursor.getLong(offset + 8));
        entity.setMFileDownloadUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMThumbDownloadUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // A stored 0 reads back as false and any other number as true.
        entity.setIsDelete(cursor.getShort(offset + 11) != 0);
        entity.setIsSourceFile(cursor.getShort(offset + 12) != 0);
        entity.setMLocalFileUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(CoachFile entity, long rowId) {
        // The row id SQLite assigned on insert becomes the entity's id, and returning it makes it
        // the key greenDAO uses for that entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CoachFile entity) {
        // A null entity yields a null key; otherwise the primitive id is boxed, so a non-null
        // entity never yields null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CoachFile entity) {
        // Always throws, so callers cannot use hasKey for this entity type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates on existing CoachFile rows.
        return true;
    }

}
