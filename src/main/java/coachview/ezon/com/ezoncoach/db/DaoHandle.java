/*
 * Static reads and writes on the CoachFile table, each fetching the DAO from the session held by
 * AppStudio. Reads skip rows flagged IsDelete, while deletePathCoachVideo removes matching rows
 * outright; insertCoachFileData numbers each new row after the current highest id.
 */
package coachview.ezon.com.ezoncoach.db;

import coachview.ezon.com.ezoncoach.base.AppStudio;
import coachview.ezon.com.ezoncoach.bean.CoachFile;
import coachview.ezon.com.ezoncoach.dao.CoachFileDao;

import java.util.List;

public class DaoHandle {
    /**
     * Returns at most 10 non-deleted videos, newest MFileCreateTime first; with 3 matching rows
     * the list has 3, and with none it is empty.
     */
    public static List<CoachFile> queryRecentCoachVideo() {
        return AppStudio.getInstance().getmDaoSession().getCoachFileDao().queryBuilder()
                .where(CoachFileDao.Properties.IsDelete.eq(false), CoachFileDao.Properties.MFileType.eq(CoachFile.FileType.VIDEO))
                .orderDesc(CoachFileDao.Properties.MFileCreateTime).limit(10)
                .list();
    }

    public static List<CoachFile> queryRecentCoachPic() {
        return AppStudio.getInstance().getmDaoSession().getCoachFileDao().queryBuilder()
                .where(CoachFileDao.Properties.IsDelete.eq(false), CoachFileDao.Properties.MFileType.eq(CoachFile.FileType.PICTURE))
                .orderDesc(CoachFileDao.Properties.MFileCreateTime).limit(10)
                .list();
    }

    /**
     * No limit; rows sort by MCreateTime descending, and MFileCreateTime descending only orders
     * rows with equal MCreateTime.
     */
    public static List<CoachFile> queryCoachFiles() {
        return AppStudio.getInstance().getmDaoSession().getCoachFileDao().queryBuilder()
                .where(CoachFileDao.Properties.IsDelete.eq(false))
                .orderDesc(CoachFileDao.Properties.MCreateTime)
                .orderDesc(CoachFileDao.Properties.MFileCreateTime)
                .list();
    }
    /**
     * Same ordering as queryCoachFiles, but rows with IsSourceFile set are dropped too.
     */
    public static List<CoachFile> queryCoachFilesNoSource() {
        return AppStudio.getInstance().getmDaoSession().getCoachFileDao().queryBuilder()
                .where(CoachFileDao.Properties.IsDelete.eq(false),CoachFileDao.Properties.IsSourceFile.eq(false))
                .orderDesc(CoachFileDao.Properties.MCreateTime)
                .orderDesc(CoachFileDao.Properties.MFileCreateTime)
                .list();
    }

    /**
     * unique() gives null when nothing matches and throws if more than one non-deleted video
     * shares the path.
     */
    public static CoachFile queryPathCoachVideo(String localFileUrl) {
        return AppStudio.getInstance().getmDaoSession().getCoachFileDao().queryBuilder()
                .where(CoachFileDao.Properties.IsDelete.eq(false), CoachFileDao.Properties.MFileType.eq(CoachFile.FileType.VIDEO),
                        CoachFileDao.Properties.MLocalFileUrl.eq(localFileUrl))
                .unique();
    }


    /**
     * Deletes, in one transaction, every non-deleted video row with this path; rows already
     * flagged deleted stay, and no match deletes nothing.
     */
    public static void deletePathCoachVideo(String localFileUrl) {
        CoachFileDao coachFileDao = AppStudio.getInstance().getmDaoSession().getCoachFileDao();
        coachFileDao.deleteInTx(
                coachFileDao.queryBuilder().where(CoachFileDao.Properties.IsDelete.eq(false),
                        CoachFileDao.Properties.MFileType.eq(CoachFile.FileType.VIDEO),
                        CoachFileDao.Properties.MLocalFileUrl.eq(localFileUrl)).list());
    }

    /**
     * Rows whose ids already exist are overwritten, all within one transaction.
     */
    public static void insertCoachFileDatas(List<CoachFile> coachFiles) {
        AppStudio.getInstance().getmDaoSession().getCoachFileDao().insertOrReplaceInTx(coachFiles);
    }

    public static void insertCoachFileData(CoachFile coachFile) {
        CoachFileDao coachFileDao = AppStudio.getInstance().getmDaoSession().getCoachFileDao();
        // The id is the current highest id plus one, or 1 when the table is empty.
        CoachFile last = coachFileDao.queryBuilder().orderDesc(CoachFileDao.Properties.Id).limit(1).unique();
        // With a highest id of 41 the new row gets 42; any id already set on coachFile is
        // replaced.
        coachFile.setId(last == null ? 1 : last.getId() + 1);
        coachFileDao.insertOrReplace(coachFile);
    }

    /**
     * Each entity updates the row with its own id, all in one transaction.
     */
    public static void updateCoachFileDatas(List<CoachFile> coachFiles) {
        AppStudio.getInstance().getmDaoSession().getCoachFileDao().updateInTx(coachFiles);
    }

}
