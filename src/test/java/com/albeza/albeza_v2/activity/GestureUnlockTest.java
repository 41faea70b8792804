/*
 * Covers switching the gesture lock on and off in SecurityCenterActivity, and the lock shown when
 * the app returns after its timeout, with no server running. switchOn opens the centre, clicks the
 * toggle and types into the password dialog. The toggle leads on to gesture setup only when that
 * password equals the login_password held in SecureStore. The second test seeds a pattern, the
 * done flag and a timeout of 1. It then cycles SettingActivity through stop and restart to see
 * whether GestureLoginActivity is started, and draws wrong and right patterns on it.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.albeza.albeza_v2.LockPattern.widget.LockPatternView;
import com.albeza.albeza_v2.util.SecureStore;
import com.albeza.albeza_v2_zfhhr.R;

import android.app.Application;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.v2_library.dialog.CustomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The gesture lock switched in the security centre behind the login password, and asked for after the timeout. */
@RunWith(RobolectricTestRunner.class)
public class GestureUnlockTest {

    private SecureStore store;

    @Before
    public void setUp() {
        SeededAgent.signIn();
        store = new SecureStore(RuntimeEnvironment.getApplication());
    }

    private static String message(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.messageTv)).getText().toString();
    }

    /** Switches the lock on in the security centre with the given login password. */
    private SecurityCenterActivity switchOn(String password) {
        SecurityCenterActivity centre = Robolectric.buildActivity(SecurityCenterActivity.class).setup().get();
        centre.findViewById(R.id.mTogBtn_check).performClick();
        // The password prompt is the latest dialog; the cast to CustomDialog reaches its field and
        // OK button.
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_checklogin)).setText(password);
        dialog.getOkButton().performClick();
        return centre;
    }

    @Test
    public void theSecurityCentreSwitchesTheLockBehindTheLoginPassword() {
        // The login password that the dialog input is compared with.
        store.put("login_password", "ab12");
        SecurityCenterActivity centre = switchOn("ab13");
        assertEquals("密码错误，请重试！", ShadowToast.getTextOfLatestToast());
        // A wrong password shows an error toast and leaves the toggle unchecked.
        assertFalse(((ToggleButton) centre.findViewById(R.id.mTogBtn_check)).isChecked());

        centre = switchOn("ab12");
        // With the right password, the centre starts the gesture setup prompt instead of switching
        // the lock on by itself.
        assertEquals(SetGesturePageActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());

        // With a gesture set the switch is on; the timeout is chosen; switching off removes the lock.
        store.put("already_gesturepassword_A1000", "already_gesturepassword");
        PreferenceUtil.putValue("isFirstGesture", false);
        centre = Robolectric.buildActivity(SecurityCenterActivity.class).setup().get();
        ToggleButton toggle = centre.findViewById(R.id.mTogBtn_check);
        assertTrue(toggle.isChecked());
        centre.findViewById(R.id.hiv_gesture).performClick();
        // Picking index 2, the third entry of the timeout dialog, is expected to store "300" under
        // cacheTime_key.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("300", store.getString("cacheTime_key"));
        centre.findViewById(R.id.hiv_update_gesture).performClick();
        // The update entry starts CreateGestureActivity2, and drawing the same pattern twice
        // replaces the stored one.
        CreateGestureActivity2 reset = Robolectric.buildActivity(CreateGestureActivity2.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        Gestures.draw((LockPatternView) reset.findViewById(R.id.lockPatternView), 6, 3, 0, 1);
        Gestures.draw((LockPatternView) reset.findViewById(R.id.lockPatternView), 6, 3, 0, 1);
        assertArrayEquals(new byte[]{6, 3, 0, 1}, store.getBytes("GesturePassword_A1000"));
        assertTrue(reset.isFinishing());
        // The toggle of the centre built above is clicked to switch the lock off, which removes
        // the done flag.
        toggle.performClick();
        assertNull(store.getString("already_gesturepassword_A1000"));
    }

    @Test
    public void comingBackAfterTheTimeoutAsksForThePattern() throws Exception {
        store.put("GesturePassword_A1000", new byte[]{0, 1, 2, 5});
        store.put("already_gesturepassword_A1000", "already_gesturepassword");
        // A timeout of 1: the first return below comes at once and stays within it, while the
        // second comes after a 1100 ms sleep that passes it.
        store.put("cacheTime_key", "1");
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        ((MyApplication) app).isLogin = true;

        // Back within the time: no lock.
        screen.pause().stop();
        screen.restart().resume();
        assertNull(shadowOf(app).getNextStartedActivity());

        screen.pause().stop();
        Thread.sleep(1100);
        screen.restart().resume();
        // The lock intent is looked for on the application's shadow, not on the screen's.
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(GestureLoginActivity.class.getName(), lock.getComponent().getClassName());

        GestureLoginActivity gesture = Robolectric.buildActivity(GestureLoginActivity.class, lock).setup().get();
        LockPatternView view = gesture.findViewById(R.id.lockPatternView);
        // A wrong pattern shows the error message and starts nothing.
        Gestures.draw(view, 0, 1, 2, 4);
        assertEquals(gesture.getString(R.string.gesture_error), message(gesture));
        assertNull(shadowOf(gesture).getNextStartedActivity());
        Gestures.draw(view, 0, 1, 2, 5);
        // The stored pattern 0, 1, 2, 5 leads on to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(gesture).getNextStartedActivity().getComponent().getClassName());
        // A forgotten pattern goes to the login screen, which hands the reason on to the main screen.
        gesture.findViewById(R.id.btn_forgetgesture).performClick();
        // The forget button passes GestureOtherforget under the GestureLoginActivity extra key.
        assertEquals("GestureOtherforget", shadowOf(gesture).getNextStartedActivity().getStringExtra("GestureLoginActivity"));
    }
}
