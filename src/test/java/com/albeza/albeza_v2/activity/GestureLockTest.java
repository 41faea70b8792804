/*
 * Walks gesture creation for the signed-in agent A1000, from SetGesturePageActivity into
 * CreateGestureActivity, with no server running. Gestures.draw feeds cell indices to the
 * LockPatternView, and the screen's message text shows the result of each drawing. The pattern
 * reaches SecureStore only after a matching second drawing. It is stored as the drawn indices
 * under a key that ends with the user id.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.albeza.albeza_v2.LockPattern.widget.LockPatternView;
import com.albeza.albeza_v2.util.SecureStore;
import com.albeza.albeza_v2_zfhhr.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The gesture lock: set up from the prompt, a pattern of too few points refused, a mismatch redrawn. */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {

    private SecureStore store;

    @Before
    public void setUp() {
        SeededAgent.signIn();
        // Reads the same store that the screens write, so the stored keys can be checked directly.
        store = new SecureStore(RuntimeEnvironment.getApplication());
    }

    private static String message(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.messageTv)).getText().toString();
    }

    @Test
    public void gestureIsSetFromThePrompt() {
        SetGesturePageActivity prompt = Robolectric.buildActivity(SetGesturePageActivity.class).setup().get();
        prompt.findViewById(R.id.btn_setGesture).performClick();
        Intent create = shadowOf(prompt).getNextStartedActivity();
        // The prompt passes the signed-in agent's id, and the store keys checked below end with
        // it.
        assertEquals("A1000", create.getStringExtra("userID"));

        CreateGestureActivity activity = Robolectric.buildActivity(CreateGestureActivity.class, create).setup().get();
        LockPatternView view = activity.findViewById(R.id.lockPatternView);
        // Three points are too few; the four-point drawing that follows is accepted as the first
        // pattern.
        Gestures.draw(view, 0, 1, 2);
        assertEquals(activity.getString(R.string.create_gesture_less_error), message(activity));
        Gestures.draw(view, 0, 1, 2, 5);
        assertEquals(activity.getString(R.string.create_gesture_correct), message(activity));
        // A second drawing that differs is refused, and nothing is stored yet.
        Gestures.draw(view, 0, 1, 2, 4);
        assertEquals(activity.getString(R.string.create_gesture_confirm_error), message(activity));
        assertNull(store.getBytes("GesturePassword_A1000"));
        // Redrawing the first pattern confirms it. The screen then saves the pattern, sets the
        // done flag, starts SetFingerprintActivity and finishes.
        Gestures.draw(view, 0, 1, 2, 5);

        // The stored bytes are the drawn cell indices in drawing order.
        assertArrayEquals(new byte[]{0, 1, 2, 5}, store.getBytes("GesturePassword_A1000"));
        assertEquals("already_gesturepassword", store.getString("already_gesturepassword_A1000"));
        assertEquals(SetFingerprintActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
