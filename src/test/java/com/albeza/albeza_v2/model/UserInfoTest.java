/*
 * Saves a signed-in user, reads the agent, user and role back from preferences, then removes the
 * user. After removal, both the stored copy and the in-memory instance have no agent number.
 */
package com.albeza.albeza_v2.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.albeza.albeza_v2.app.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The signed-in user: saved at sign-in, read back by every screen, gone after sign-out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserInfoTest {

    @Before
    public void preferences() {
        // UserInfo is stored through MyApplication.context. Under the plain Application configured
        // here, the test assigns it before each test.
        MyApplication.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void savedAtSignInReadBackAndRemovedAtSignOut() {
        // Starting from an empty store keeps values left by another test from passing the checks.
        UserInfo.removeUserInfo();
        UserInfo user = UserInfo.getInstance();
        user.setAgentNo("A100");
        user.setUserNo("U7");
        user.setRole("1");
        UserInfo.saveUserInfo();
        assertEquals("A100", UserInfo.getUserInfo2SP().getAgentNo());
        assertEquals("U7", UserInfo.getUserInfo2SP().getUserNo());
        assertEquals("1", UserInfo.getUserInfo2SP().getRole());

        UserInfo.removeUserInfo();
        assertNull(UserInfo.getUserInfo2SP().getAgentNo());
        assertNull(UserInfo.getInstance().getAgentNo());
    }
}
