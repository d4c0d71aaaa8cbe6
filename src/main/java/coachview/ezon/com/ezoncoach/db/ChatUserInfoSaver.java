/*
 * Holds one dialogue user info object in memory for the whole process; the single instance is
 * built on the first getInstance call, and each save replaces the held value, which stays null
 * until something is saved.
 */
package coachview.ezon.com.ezoncoach.db;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;

public class ChatUserInfoSaver {
    private EzonZldDialogue.DialogueUserInfo mUserInfo;
    public void saveChatUserInfo(EzonZldDialogue.DialogueUserInfo userInfo){
        mUserInfo = userInfo;
    }
    public EzonZldDialogue.DialogueUserInfo getChatUserInfo(){
        return mUserInfo;
    }
    private static class ChatUserInfoSaverHolder{
        public static ChatUserInfoSaver INSTANCE = new ChatUserInfoSaver();
    }
    private ChatUserInfoSaver() {
    }

    public static ChatUserInfoSaver getInstance() {
        return ChatUserInfoSaverHolder.INSTANCE;
    }
}
