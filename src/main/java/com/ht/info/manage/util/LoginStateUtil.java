/*
 * Keeps login state in preferences through InsuPreference. The token string decides whether the
 * user counts as logged in, and the whole User object is stored beside it for loginUser to read
 * back.
 */
package com.ht.info.manage.util;

import com.ht.info.manage.bean.User;
import com.ht.info_core.app.SpElements;
import com.ht.info_core.util.CheckUtils;
import com.ht.info_core.util.storage.InsuPreference;

public class LoginStateUtil {

    /**
     * 是否已经登录
     */
    public static boolean isLogin() {
        // Logged in means only that a non-empty token is stored; the saved User object is not
        // consulted.
        return !CheckUtils.isEmpty(InsuPreference.getSpString(SpElements.LOGIN_TOKEN.name()));
    }

    /**
     * 设置登录状态
     *
     * @param user 登陆成功后返回的user
     */
    public static void stateLogin(User user) {

        // Passing null stores an empty token, so isLogin turns false afterwards, and a null User
        // is stored beside it.
        InsuPreference.setSpString(SpElements.LOGIN_TOKEN.name(), user == null ? "" : user.getToken());
        InsuPreference.setModle(SpElements.USER_LOGIN_INFO.name(), user);
    }

    public static User loginUser() {
        return InsuPreference.getModle(SpElements.USER_LOGIN_INFO.name(), User.class);
    }
}
