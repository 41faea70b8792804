/*
 * Tests ProblemHelpActivity against the StandIn server. A complete complaint with a picked photo
 * is sent through the title bar, and an incomplete form is stopped by one toast per missing field.
 * setUp waits until both radio groups are filled from the server, so tests can pick children by
 * index.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.TitleBar;

import backend.StandIn;
import io.grpc.Server;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback with a photo on the stand-in back end, and the checks that keep an incomplete one back. */
@RunWith(RobolectricTestRunner.class)
public class ProblemHelpActivityTest {

    private Server server;
    /**
     * Fresh for each test, built after sign-in so its requests go out as the seeded agent.
     */
    private ProblemHelpActivity activity;
    private RadioGroup types;
    private RadioGroup targets;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        SeededAgent.signIn();
        activity = Robolectric.buildActivity(ProblemHelpActivity.class).setup().get();
        types = activity.findViewById(R.id.marklayout_group);
        targets = activity.findViewById(R.id.complaint_group);
        // The problem types load first, then the complaint targets.
        StandIn.waitFor(() -> types.getChildCount() == 3 && targets.getChildCount() == 2);
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    /**
     * The title bar's right text is the only submit path used here.
     */
    private void send() {
        ((TitleBar) activity.findViewById(R.id.title_bar)).getRightTextView().performClick();
    }

    @Test
    public void feedbackWithAPhotoIsSent() throws Exception {
        ((RadioButton) types.getChildAt(2)).setChecked(true);
        assertEquals("投诉", ((RadioButton) types.getChildAt(2)).getText().toString());
        ((RadioButton) targets.getChildAt(1)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_content)).setText("The terminal prints blank receipts.");
        ((EditText) activity.findViewById(R.id.et_problem_phone)).setText(SeededAgent.PHONE);

        // A real 4×4 PNG is written so that the screen has a decodable image to show after the
        // pick.
        File picked = new File(activity.getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.rl_add_image).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked image is returned as a file URI, the way an ACTION_PICK result would carry
        // it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The photo sits before the add button.
        assertEquals(2, ((android.view.ViewGroup) activity.findViewById(R.id.layout_image)).getChildCount());

        // The form's one submit is the title bar's 发送反馈.
        assertFalse(activity.findViewById(R.id.btn_confirm).isShown());
        send();
        // A successful send finishes the screen once the reply arrives, so the toast is read only
        // after that.
        StandIn.waitFor(() -> activity.isFinishing());
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incompleteFeedbackIsKeptBack() throws Exception {
        // The checks are met one at a time: type, then complaint target, then content, then phone.
        // Each send stops at the first one that fails.
        send();
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        ((RadioButton) types.getChildAt(2)).setChecked(true);
        assertTrue(activity.findViewById(R.id.ll_complaint).isShown());
        send();
        assertEquals("请选择投诉对象", ShadowToast.getTextOfLatestToast());
        ((RadioButton) types.getChildAt(0)).setChecked(true);
        send();
        assertEquals("请填写问题内容", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_content)).setText("Slow settlement.");
        ((EditText) activity.findViewById(R.id.et_problem_phone)).setText("2380000000");
        send();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // None of the failed sends finished the screen.
        assertFalse(activity.isFinishing());
    }
}
