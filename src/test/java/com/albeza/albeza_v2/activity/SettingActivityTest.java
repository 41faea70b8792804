/*
 * Tests SettingActivity: the security centre path to a password change validated on the screen and
 * then accepted by the server, the About page's version, and logout confirmed through the dialog.
 * Each screen is built from the intent its predecessor started, which click returns.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.dialog.CustomDialog;

import backend.StandIn;
import io.grpc.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings: the security centre and a password change on the stand-in back end, About, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private Server server;
    private SettingActivity settings;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        SeededAgent.signIn();
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    /**
     * Returns null if the click starts nothing; callers assert on the intent, so a missing screen
     * fails there.
     */
    private Intent click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Fills the three fields and presses confirm. The toast or finish state then shows what the
     * screen decided.
     */
    private static void fill(PwdActivity pwd, String oldPwd, String newPwd, String confirm) {
        ((EditText) pwd.findViewById(R.id.et_old_pwd)).setText(oldPwd);
        ((EditText) pwd.findViewById(R.id.et_new_pwd)).setText(newPwd);
        ((EditText) pwd.findViewById(R.id.et_pwd_confirm)).setText(confirm);
        pwd.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void passwordIsChangedFromTheSecurityCentre() throws Exception {
        Intent centre = click(settings, R.id.hiv_securitycenter);
        assertEquals(SecurityCenterActivity.class.getName(), centre.getComponent().getClassName());
        SecurityCenterActivity security = Robolectric.buildActivity(SecurityCenterActivity.class, centre).setup().get();
        Intent change = click(security, R.id.alert_pwd);
        assertEquals("modify_pwd", change.getStringExtra("intent_flag"));

        final PwdActivity pwd = Robolectric.buildActivity(PwdActivity.class, change).setup().get();
        // Matching new and old passwords are not enough; a confirmation differing by one character
        // is caught first.
        fill(pwd, "ab12", "cd34", "cd35");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // "abcd" matches its confirmation but has no digit, so it fails the letters-and-digits
        // rule.
        fill(pwd, "ab12", "abcd", "abcd");
        assertEquals("新密码不合法,必须4-20位并含有数字和字母", ShadowToast.getTextOfLatestToast());
        // An empty old password is rejected even when the new pair is valid.
        fill(pwd, "", "cd34", "cd34");
        assertEquals("旧密码不能为空", ShadowToast.getTextOfLatestToast());
        // None of the three rejected attempts reached the server or closed the screen.
        assertFalse(pwd.isFinishing());

        fill(pwd, "ab12", "cd34", "cd34");
        // A valid change finishes the screen only after the server replies.
        StandIn.waitFor(() -> pwd.isFinishing());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheVersionAndLogoutOpensTheLogin() {
        Intent about = click(settings, R.id.about_us);
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("版本 2.0", ((TextView) page.findViewById(R.id.tv_version)).getText().toString());

        // Logout asks for confirmation. Pressing the dialog's OK starts the login screen with
        // "isExit" set and finishes settings.
        settings.findViewById(R.id.btn_exit).performClick();
        ((CustomDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isExit", false));
        assertTrue(settings.isFinishing());
    }
}
