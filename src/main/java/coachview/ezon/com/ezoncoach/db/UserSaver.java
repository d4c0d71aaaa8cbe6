/*
 * Keeps the user info response in memory, backed by a file through FileUtils, and reloads from the
 * file whenever the held value is null. saveUserInfo writes or deletes the file, rereads it, and
 * then notifies the registered listeners; the role checks read the role list of whatever response
 * is loaded.
 */
package coachview.ezon.com.ezoncoach.db;

import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.FileUtils;

import com.google.protobuf.GeneratedMessageV3;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用单例模式保存用户信息
 */

public class UserSaver {
    /**
     * Null means nothing is loaded, so getUserInfo and the role checks retry the file each time it
     * is null.
     */
    private User.GetUserInfoResponse userInfo;
    private List<UpdateUserInfoListener> mList = new ArrayList<>();

    private static class UserSaverHolder {
        public static UserSaver INSTANCE = new UserSaver();
    }

    private UserSaver() {
    }

    public static UserSaver getInstance() {
        return UserSaverHolder.INSTANCE;
    }

    /**
     * 加载放在File中的用户信息
     */
    public void loadUserInfo() {
        userInfo = FileUtils.readUserInfo();
    }

    /**
     * 删除放在File中的用户信息
     */
    public void deleteUser(){
        FileUtils.deleteUserInfo();
        userInfo = null;
    }

    /**
     * 获取用户信息，内存中没有时从File加载
     *
     * @return 用户信息
     */
    public User.GetUserInfoResponse getUserInfo() {
        if (userInfo == null) {
            loadUserInfo();
        }
        return userInfo;
    }

    /**
     * 判断是否专家
     *
     * @return 是否专家
     */
    public boolean isExpert() {
        if (userInfo == null) {
            loadUserInfo();
        }
        // If loading still leaves null, there is no user and so no role.
        if (userInfo == null) {
            return false;
        }
        List<User.AppUserRole> list = userInfo.getRoleListList();
        for (User.AppUserRole role : list) {
            // An organ expert also counts as an expert, so a role list holding only
            // APP_ZLD_ORGAN_EXPERT makes both isExpert and isAgencyExpert true.
            if (role.getNumber() == User.AppUserRole.APP_ZLD_EXPERT_VALUE || role.getNumber() == User.AppUserRole.APP_ZLD_ORGAN_EXPERT_VALUE) {
                return true;
            }
        }
        return false;
    }
    /**
     * 判断是否机构专家
     * @return 是否机构专家
     */
    public boolean isAgencyExpert(){
        if (userInfo == null) {
            loadUserInfo();
        }
        if (userInfo == null) {
            return false;
        }
        List<User.AppUserRole> list = userInfo.getRoleListList();
        for (User.AppUserRole role : list) {
            if (role.getNumber() == User.AppUserRole.APP_ZLD_ORGAN_EXPERT_VALUE) {
                return true;
            }
        }
        return false;
    }


    /**
     * 保存用户信息
     *
     * @return 是否保存了用户信息
     */
    public boolean saveUserInfo(User.GetUserInfoResponse info) {
        // Equal means both are non-null with identical serialized bytes; then nothing is written
        // and no listener runs. Two nulls are not equal, so clearing an already empty user still
        // deletes and notifies.
        if (isSameObject(userInfo, info)) {
            return false;
        }
        if (info != null) {
            FileUtils.save("userInfo", info);
            userInfo = info;
        } else {
            FileUtils.delete("userInfo");
            userInfo = null;
        }
        // The held value ends as whatever the file read returns, not necessarily the object passed
        // in.
        userInfo = FileUtils.readUserInfo();
        for (UpdateUserInfoListener listener : mList) {
            listener.updateUserInfo();
        }
        return true;
    }

    private boolean isSameObject(GeneratedMessageV3 info1, GeneratedMessageV3 info2) {
        if (info1 != null && info2 != null) {
            return info1.toByteString().equals(info2.toByteString());
        }
        return false;
    }

    /**
     * Null is ignored; adding the same listener twice notifies it twice, and removeListener drops
     * only its first occurrence.
     */
    public void addListener(UpdateUserInfoListener listener) {
        if (listener != null) {
            mList.add(listener);
        }
    }

    public void removeListener(UpdateUserInfoListener listener) {
        if (listener != null) {
            mList.remove(listener);
        }
    }

    public interface UpdateUserInfoListener {
        void updateUserInfo();
    }
}
