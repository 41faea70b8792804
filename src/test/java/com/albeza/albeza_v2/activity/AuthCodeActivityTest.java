/*
 * Runs password recovery through AuthCodeActivity and then PwdActivity against a server started
 * per test. answer clicks a button, waits until one more toast has been shown than before, and
 * returns its text; this is how each server reply is observed. The code the server sends is taken
 * from the digits of the sent-code toast, and a wrong code is tried first. The reset must end on
 * LoginActivity with the phone passed on and the stored login password cleared.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.albeza.albeza_v2.util.SecureStore;
import com.albeza.albeza_v2_zfhhr.R;

import backend.StandIn;
import io.grpc.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A forgotten password: a code to the phone, the code checked, a new password saved. */
@RunWith(RobolectricTestRunner.class)
public class AuthCodeActivityTest {

    private Server server;
    private AuthCodeActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        activity = Robolectric.buildActivity(AuthCodeActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    private String answer(int button) throws Exception {
        // Counting toasts before the click ends the wait only on a new toast. Comparing text alone
        // could match an earlier identical one, such as two wrong-code answers in a row.
        final int shown = ShadowToast.shownToastCount();
        activity.findViewById(button).performClick();
        StandIn.waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void passwordIsRecoveredThroughTheCode() throws Exception {
        // A remembered password is stored first, so the end of the test can show that the reset
        // removed it.
        new SecureStore(RuntimeEnvironment.getApplication()).put("login_password", "ab12");
        type(R.id.et_phone, SeededAgent.PHONE);
        String sent = answer(R.id.btn_send_code);
        assertTrue(sent, sent.startsWith("验证码已发送"));
        // Strips every non-digit to leave only the code, which assumes the toast has no other
        // digits in it.
        String code = sent.replaceAll("\\D", "");

        // Picks a six-digit value that always differs from the real code: 000001 if the code is
        // 000000, otherwise 000000.
        type(R.id.et_code, code.equals("000000") ? "000001" : "000000");
        assertEquals("验证码错误", answer(R.id.btn_next));
        type(R.id.et_code, code);
        assertEquals("验证成功", answer(R.id.btn_next));
        Intent find = shadowOf(activity).getNextStartedActivity();
        // The find_pwd flag marks the password screen as reached through recovery.
        assertEquals("find_pwd", find.getStringExtra("intent_flag"));

        final PwdActivity pwd = Robolectric.buildActivity(PwdActivity.class, find).setup().get();
        ((EditText) pwd.findViewById(R.id.et_new_pwd)).setText("ef56");
        ((EditText) pwd.findViewById(R.id.et_pwd_confirm)).setText("ef56");
        pwd.findViewById(R.id.btn_confirm).performClick();
        // The reset is asynchronous, and the screen finishes once the server answers.
        StandIn.waitFor(() -> pwd.isFinishing());
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(pwd).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(SeededAgent.PHONE, login.getStringExtra("phone"));
        // The remembered password is gone, so the login screen does not fill in the old one.
        assertNull(new SecureStore(RuntimeEnvironment.getApplication()).getString("login_password"));
    }

    @Test
    public void anUnknownPhoneGetsNoCode() throws Exception {
        // An unregistered number gets no code, so any code entered afterwards is answered as
        // wrong.
        type(R.id.et_phone, "13900000000");
        assertEquals("手机号未注册", answer(R.id.btn_send_code));
        type(R.id.et_code, "123456");
        assertEquals("验证码错误", answer(R.id.btn_next));
    }
}
