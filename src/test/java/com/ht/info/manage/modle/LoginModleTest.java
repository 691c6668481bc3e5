/*
 * Walks the login-by-code flow for a family phone and then a doctor's phone through
 * LoginCodeModleImpl and LoginModleImpl. Both models report to the inner Presenter, which records
 * codeSuccess and loginSuccess as mCalls tags and keeps the User it is given. The code is read
 * from the stub server with lastCode, the way a text message would carry it. A wrong code must end
 * in a toast without any login callback, and a right one yields a user whose type and linked
 * records match the phone.
 */
package com.ht.info.manage.modle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ht.info.manage.bean.User;
import com.ht.info.manage.contract.LoginContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * U3: the code sent to the phone, then login with it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginModleTest extends StubServerTestBase {

    private final List<String> mCalls = new ArrayList<>();
    private User mUser;

    @Test
    public void theCodeSentToThePhoneLogsInAndAWrongOneIsRefused() {
        LoginCodeModleImpl codeModle = new LoginCodeModleImpl();
        codeModle.setIPresenter(new Presenter());
        LoginModleImpl loginModle = new LoginModleImpl();
        loginModle.setIPresenter(new Presenter());

        // a family phone
        codeModle.picLoginCode(mActivity, "13800000001");
        await(() -> mCalls.contains("code"));
        // The server keeps the last code sent to each phone, so the test reads the same code the
        // phone would receive.
        String code = mServer.lastCode("13800000001");
        assertNotNull(code);

        // Adding one and wrapping at 10000 always gives a different four-digit code: 9999 becomes
        // 0000.
        String wrong = String.format("%04d", (Integer.parseInt(code) + 1) % 10000);
        loginModle.login(mActivity, "13800000001", wrong, "");
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("验证码错误", latestToast());
        assertFalse(mCalls.contains("login"));

        loginModle.login(mActivity, "13800000001", code, "");
        await(() -> mUser != null);
        // Type "2" is the family phone, which carries its patients, both listing this phone.
        assertEquals("2", mUser.getType());
        assertFalse(mUser.getToken().isEmpty());
        assertEquals(2, mUser.getPatient().size());
        assertEquals("13800000001", mUser.getPatient().get(0).getTel());

        // a doctor's phone
        mUser = null;
        codeModle.picLoginCode(mActivity, "13900000001");
        // Waits on the server rather than mCalls, because mCalls already holds "code" from the
        // first phone.
        await(() -> mServer.lastCode("13900000001") != null);
        loginModle.login(mActivity, "13900000001", mServer.lastCode("13900000001"), "");
        await(() -> mUser != null);
        // Type "1" is a doctor, carrying the doctor record with id 1.
        assertEquals("1", mUser.getType());
        assertEquals(1, mUser.getDoctor().get(0).getId().intValue());
        // The tag holds the success message that was passed to loginSuccess.
        assertTrue(mCalls.contains("login 登录成功"));
    }

    /**
     * Non-static, so it can set the test's fields; only the two success callbacks do anything.
     */
    private class Presenter implements LoginContract.IPresenter {
        @Override
        public void initPresenter() {
        }

        @Override
        public void picLoginCode(Context context, String userName) {
        }

        @Override
        public void login(Context context, String userName, String password) {
        }

        @Override
        public void loginSuccess(String msg, User user) {
            mCalls.add("login " + msg);
            mUser = user;
        }

        @Override
        public void codeSuccess() {
            mCalls.add("code");
        }
    }
}
