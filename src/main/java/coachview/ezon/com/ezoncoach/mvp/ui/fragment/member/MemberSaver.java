/*
 * Holds one MemberStore for the whole process: getInstance always returns the same instance,
 * savemember replaces the stored value, and getmember returns the last value saved, or null if
 * none was saved yet.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member;

import coachview.ezon.com.ezoncoach.protocbuf.entity.MemberWelfare;

public class MemberSaver {

    private MemberWelfare.MemberStore member;

    /**
     * Private, so the holder class creates the only instance.
     */
    private MemberSaver() {

    }

    public void savemember(MemberWelfare.MemberStore member){
        this.member = member;
    }

    public MemberWelfare.MemberStore getmember(){
        return this.member;
    }

    public static MemberSaver getInstance() {
        return MemberSaverHolder.INSTANCE;
    }

    //MemberSaver类加载到内存的同时，MemberSaverHolder类不会被加载到内存中
    private static class MemberSaverHolder {
        /**
         * Created once, the first time getInstance touches the holder; class initialization rules
         * make that creation happen only once even with several threads.
         */
        public static MemberSaver INSTANCE = new MemberSaver();
    }
}
