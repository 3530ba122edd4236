/*
 * Holds the logged-in user in memory, backed by the local user table. Saving or clearing updates
 * both. Reads load the first stored user lazily when memory is empty. The token getter, code
 * getter and login check all go through getUser, so they work after a restart as long as a user
 * row is stored.
 */
package app.data;

import com.rendanex.ztl.vo.User;

import java.util.List;

public class UserSession {

    public static UserSession instance;

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    public User user;

    /**
     * 保存用户登录信息
     */
    public void saveUser(User user) {
        this.user = user;
        DatabaseHolder.getInstance().getUserDao2().insertOrReplace(user);
    }

    /**
     * 清空用户登录信息
     */
    public void clearUser() {
        this.user = null;
        DatabaseHolder.getInstance().getUserDao2().deleteAll();
    }

    /**
     * 获取用户登录信息
     */
    public User getUser() {
        if (user == null) {
            List<User> users = DatabaseHolder.getInstance().getUserDao2().loadAll();
            if (users != null && users.size() > 0) {
                // With several stored rows, the first one returned by loadAll becomes the current
                // user.
                user = users.get(0);
            }
        }
        return user;
    }

    /**
     * 获取用户码
     */
    public String getUserCode() {
        if (getUser() == null) {
            return "";
        } else {
            return String.valueOf(getUser().getCode());
        }
    }

    /**
     * 获取AccessToken
     */
    public String getAccessToken2() {
        // Returns an empty string when there is no user or no token; ApiClient sends this value as
        // the Authorization header.
        if (getUser() == null || getUser().getAccessToken() == null) {
            return "";
        } else {
            return getUser().getAccessToken();
        }
    }

    /**
     * 获取用户是否已经登录
     */
    public boolean isLoggedIn() {
        // Logged in means a user record exists; the token is not checked.
        if (getUser() == null) {
            return false;
        } else {
            return true;
        }
    }
}
