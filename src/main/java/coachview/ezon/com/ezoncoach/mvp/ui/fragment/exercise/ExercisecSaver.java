/*
 * Process-wide holder for one EzonZld.ExerciseGood: saveexercisec replaces the stored value, and
 * getmember returns the last one saved, or null before any save.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class ExercisecSaver {
    private ExercisecSaver() {

    }

    /**
     * The JVM loads this holder on the first getInstance call, so INSTANCE is created lazily and
     * only once.
     */
    private static class ExercisecSaverHolder {
        public static ExercisecSaver INSTANCE = new ExercisecSaver();
    }

    public static ExercisecSaver getInstance(){
        return ExercisecSaverHolder.INSTANCE;
    }

    private EzonZld.ExerciseGood data;

    public void saveexercisec(EzonZld.ExerciseGood data) {
        this.data = data;
    }

    public EzonZld.ExerciseGood getmember() {
        return data;
    }
}
