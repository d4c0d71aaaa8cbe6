/*
 * Keeps one process-wide list of export media entries; saveMediaList replaces its contents with a
 * copy of the given entries, and getMediaList hands out that same live list.
 */
package coachview.ezon.com.ezoncoach.db;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import java.util.ArrayList;
import java.util.List;

public class ExportMediaListSaver {
    private List<EzonZld.ExportMediaInfo> mList = new ArrayList<>();

    /**
     * A null list throws from addAll after the old entries are already cleared.
     */
    public void saveMediaList(List<EzonZld.ExportMediaInfo> list){
        mList.clear();
        mList.addAll(list);
    }

    public List<EzonZld.ExportMediaInfo> getMediaList(){
        return mList;
    }

    private static class ExportMediaListSaverHolder{
        public static ExportMediaListSaver INSTANCE = new ExportMediaListSaver();
    }
    private ExportMediaListSaver() {
    }

    public static ExportMediaListSaver getInstance() {
        return ExportMediaListSaverHolder.INSTANCE;
    }
}
