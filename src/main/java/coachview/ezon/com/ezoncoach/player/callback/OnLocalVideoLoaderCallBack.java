/*
 * Subclasses override onResult to receive a list of CoachFile results.
 */
package coachview.ezon.com.ezoncoach.player.callback;

import coachview.ezon.com.ezoncoach.bean.CoachFile;

import java.util.List;

public abstract class OnLocalVideoLoaderCallBack {
    public abstract void onResult(List<CoachFile> fileList);
}
