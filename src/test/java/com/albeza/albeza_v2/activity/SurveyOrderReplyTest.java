/*
 * Walks survey orders through their screens with Robolectric. Before each test it starts a StandIn
 * gRPC server, points external storage at StorageConfig's root, signs in a seeded agent and
 * reports a connected Wi-Fi network. The helpers chain screens the way a user would: detail opens
 * an order and waits for its number, replyForm fills the reply form through its picker and city
 * popup, takePhoto answers the camera intent by writing a JPEG, and dialogSaying waits for a
 * CustomDialog with the given text. The tests then check reply records, reply status, attachment
 * download and the order query list.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import backend.StandIn;
import cn.alrevo.rpc.Protos;

import com.albeza.albeza_v2.model.OrderResult;
import com.albeza.albeza_v2.model.ReplyRecordInfo;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.dialog.CustomDialog;
import com.albeza.v2_library.image.StorageConfig;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

/** A survey order's detail, its reply form with a photo, the reply records, the attachments and the order query, on the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SurveyOrderReplyTest {

    private Server server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // StorageConfig keeps the storage root of the first test in this JVM; the file provider follows it.
        File root = new File(StorageConfig.rootPath);
        // mkdirs does nothing when the folder already exists, so each test can call it safely.
        root.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        SeededAgent.signIn();
        // A connected Wi-Fi network is reported, so any connectivity check in the screens finds
        // the device online.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() throws InterruptedException {
        StandIn.stop(server);
    }

    /**
     * Builds an intent for page with string extras given as key, value pairs. For example,
     * intent(X, "orderNo", "DD1") gives one extra, orderNo=DD1; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    static Intent intent(Class<?> page, String... extras) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        return new Intent(RuntimeEnvironment.getApplication(), page).putExtras(bundle);
    }

    /**
     * Opens an order's detail with ownStatus 1 and agent A1000, and returns only once the order
     * number label shows orderNo, that is, after the detail has loaded.
     */
    private DollotDetailActivity detail(String orderNo) throws Exception {
        DollotDetailActivity detail = Robolectric.buildActivity(DollotDetailActivity.class,
                intent(DollotDetailActivity.class, "orderNo", orderNo, "ownStatus", "1", "agentNode", "A1000")).setup().get();
        StandIn.waitFor(() -> orderNo.equals(((LeftRightText) detail.findViewById(R.id.lrt_order_no)).getRightText()));
        return detail;
    }

    /**
     * Reads the right-hand text of the LeftRightText with this id; any other view type throws
     * ClassCastException.
     */
    private static String rightText(Activity page, int id) {
        return ((LeftRightText) page.findViewById(id)).getRightText();
    }

    private static void type(Activity page, int id, String text) {
        ((LabelEditText) page.findViewById(id)).setEditContent(text);
    }

    /** Opens the reply form from the detail's button and fills it, the result and city through their pickers. */
    private DollotReplyActivity replyForm(DollotDetailActivity detail) throws Exception {
        Button button = detail.findViewById(R.id.btn_confirm);
        // Checked first, so a detail offering another action fails here rather than later in the
        // form.
        assertEquals("立即回复", button.getText().toString());
        button.performClick();
        DollotReplyActivity reply = Robolectric.buildActivity(DollotReplyActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        reply.findViewById(R.id.hiv_reply_result).performClick();
        Intent toPicker = shadowOf(reply).getNextStartedActivity();
        DallotSelectViewActivity picker = Robolectric.buildActivity(DallotSelectViewActivity.class, toPicker).setup().get();
        LinearLayout rows = picker.findViewById(R.id.layout_content);
        // The picker's rows arrive asynchronously. Once all three are shown, the first is picked,
        // and the picker's result intent is fed back to the form as if the picker had returned.
        StandIn.waitFor(() -> rows.getChildCount() == 3);
        rows.getChildAt(0).performClick();
        shadowOf(reply).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        reply.findViewById(R.id.hiv_city).performClick();
        // The city popup is confirmed with whatever it selects by default.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        type(reply, R.id.let_agent_name, "Li Ming");
        type(reply, R.id.let_scardholder_name, "Zhou Hua");
        type(reply, R.id.let_address, "1 Market Street");
        type(reply, R.id.let_agent_phone, "13800000001");
        type(reply, R.id.let_replyremarks, "The cardholder confirmed the trade.");
        return reply;
    }

    /** Takes a photo through the form's camera choice: the camera writes the file it was handed. */
    private static File takePhoto(DollotReplyActivity reply) throws Exception {
        reply.findViewById(R.id.rl_add_image).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_camera).performClick();
        Intent camera = shadowOf(reply).getNextStartedActivity();
        // The camera intent names the output file as a Uri. Only its last path segment is used,
        // with the file placed in the albeza_v2 folder under the storage root.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(StorageConfig.rootPath + "/albeza_v2", output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8x8 ARGB bitmap compressed as a JPEG at quality 90 gives a real, small image
            // file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with no data intent, since a camera handed EXTRA_OUTPUT delivers the picture
        // through that file.
        shadowOf(reply).receiveResult(camera, Activity.RESULT_OK, null);
        return photo;
    }

    /**
     * Waits until the newest dialog is a CustomDialog that is showing and whose message or title
     * equals text, then returns it. An older dialog never matches, even if it is still showing.
     */
    private static CustomDialog dialogSaying(String text) throws InterruptedException {
        StandIn.waitFor(() -> {
            if (!(ShadowDialog.getLatestDialog() instanceof CustomDialog)) {
                return false;
            }
            CustomDialog d = (CustomDialog) ShadowDialog.getLatestDialog();
            return d.isShowing() && (text.equals(d.getMessageView().getText().toString())
                    || text.equals(d.getTitleView().getText().toString()));
        });
        return (CustomDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void replyWithPhotoIsSubmittedAndListedInTheReplyRecords() throws Exception {
        DollotDetailActivity detail = detail("DD20260004");
        DollotReplyActivity reply = replyForm(detail);

        File photo = takePhoto(reply);

        reply.findViewById(R.id.btn_confirm).performClick();
        // The first dialog asks whether to submit the saved reply, and the second confirms the
        // submission; confirming both closes the form.
        dialogSaying("回复已保存，是否提交？").getOkButton().performClick();
        dialogSaying("回复已提交").getOkButton().performClick();
        assertTrue(reply.isFinishing());

        ReplyRecordActivity records = Robolectric.buildActivity(ReplyRecordActivity.class,
                intent(ReplyRecordActivity.class, "orderNo", "DD20260004")).setup().get();
        ListView list = records.findViewById(R.id.lv_result);
        StandIn.waitFor(() -> list.getAdapter().getCount() == 1);
        // The records list holds Protos.Detail items: the chosen result is in id, the remarks are
        // in street, and the photo's file name is in the first tag's name.
        Protos.Detail record = (Protos.Detail) list.getAdapter().getItem(0);
        assertEquals("交易真实", record.id);
        assertEquals("The cardholder confirmed the trade.", record.street);
        assertEquals(photo.getName(), record.tags[0].name);
        // The address appears only on the row view, so the adapter is asked to build row 0.
        LinearLayout row = (LinearLayout) list.getAdapter().getView(0, null, list);
        assertEquals("1 Market Street", ((TextView) row.findViewById(R.id.lrt_address)).getText().toString());

        // A fresh detail of the same order must now show the replied status and the agent name
        // typed in the form.
        DollotDetailActivity after = detail("DD20260004");
        assertEquals("已回复", rightText(after, R.id.lrt_replystatus));
        assertEquals("Li Ming", rightText(after, R.id.lrt_agent_name));
    }

    @Test
    public void aServerFileOfTheReplyIsSentOnceWhenTheSavedReplyIsSubmitted() throws Exception {
        // A saved reply built by hand, whose single tag names a file already on the server rather
        // than a local photo.
        Protos.Detail saved = new Protos.Detail();
        saved.id = saved.notes = "交易真实";
        saved.title = "Li Ming";
        saved.website = "广东省-深圳市";
        saved.region = "1 Market Street";
        saved.city = "13800000001";
        saved.street = "Checked.";
        Protos.Tag notice = new Protos.Tag();
        notice.name = "order_notice.txt";
        saved.tags = new Protos.Tag[]{notice};
        Intent form = intent(DollotReplyActivity.class, "orderNo", "DD20260003", "agentNode", "A1000")
                .putExtra("replyRecordInfo", new ReplyRecordInfo(saved));
        DollotReplyActivity reply = Robolectric.buildActivity(DollotReplyActivity.class, form).setup().get();
        reply.findViewById(R.id.btn_confirm).performClick();
        dialogSaying("回复已保存，是否提交？").getOkButton().performClick();
        // Only waits for the submitted dialog; the dialog is left open.
        dialogSaying("回复已提交");

        ReplyRecordActivity records = Robolectric.buildActivity(ReplyRecordActivity.class,
                intent(ReplyRecordActivity.class, "orderNo", "DD20260003")).setup().get();
        ListView list = records.findViewById(R.id.lv_result);
        // The file must not be sent a second time, so the record afterwards has exactly one tag.
        StandIn.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, ((Protos.Detail) list.getAdapter().getItem(0)).tags.length);
    }

    @Test
    public void attachmentIsDownloadedFromItsUrlAndOpened() throws Exception {
        DollotDetailActivity detail = detail("DD20260001");
        LinearLayout attachments = detail.findViewById(R.id.ll2);
        assertEquals(1, attachments.getChildCount());
        ((LeftRightText) attachments.getChildAt(0)).getRightTv().performClick();
        // The download is expected in the albeza_v2 folder under the storage root, using the
        // attachment's own file name.
        File file = new File(StorageConfig.rootPath + "/albeza_v2", "trade_receipt.txt");
        // The wait polls with peek, which leaves the intent queued so the next line can still take
        // it.
        StandIn.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("text/plain", open.getType());
        // The file's text shows it was fetched from its URL rather than created empty.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").startsWith("Trade receipt for survey order DD20260001"));
    }

    @Test
    public void replyFormRefusesAnEmptyTextOrAgentName() throws Exception {
        DollotReplyActivity reply = replyForm(detail("DD20260005"));
        // First the remarks are cleared, then the agent name is cleared with the remarks restored,
        // so each field's refusal message is checked on its own.
        type(reply, R.id.let_replyremarks, "");
        reply.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请填写回复说明", ShadowToast.getTextOfLatestToast());
        type(reply, R.id.let_replyremarks, "Checked.");
        type(reply, R.id.let_agent_name, "");
        reply.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请填写代理商名称", ShadowToast.getTextOfLatestToast());

        // Neither refused attempt reached the server: the order still has no reply records, and
        // the records screen reports the empty list with a toast.
        ReplyRecordActivity records = Robolectric.buildActivity(ReplyRecordActivity.class,
                intent(ReplyRecordActivity.class, "orderNo", "DD20260005")).setup().get();
        StandIn.waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ListView) records.findViewById(R.id.lv_result)).getAdapter().getCount());
    }

    @Test
    public void savedReplyIsSubmittedFromTheDetail() throws Exception {
        DollotReplyActivity reply = replyForm(detail("DD20260006"));
        reply.findViewById(R.id.btn_confirm).performClick();
        // Cancelling leaves the reply saved but not submitted, so the detail then offers to submit
        // it.
        dialogSaying("回复已保存，是否提交？").getCancelButton().performClick();

        DollotDetailActivity detail = detail("DD20260006");
        assertEquals("待提交", rightText(detail, R.id.lrt_replystatus));
        Button button = detail.findViewById(R.id.btn_confirm);
        assertEquals("提交回复", button.getText().toString());
        button.performClick();
        // Submitting from the detail closes it; a new detail then shows the replied status and
        // hides the button.
        StandIn.waitFor(detail::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        DollotDetailActivity after = detail("DD20260006");
        assertEquals("已回复", rightText(after, R.id.lrt_replystatus));
        assertEquals(View.GONE, after.findViewById(R.id.btn_confirm).getVisibility());
    }

    @Test
    public void unknownOrderGetsTheFailureAnswer() throws Exception {
        // An order number the server does not know; only the failure toast is checked.
        Robolectric.buildActivity(DollotDetailActivity.class,
                intent(DollotDetailActivity.class, "orderNo", "DD99999999", "ownStatus", "1", "agentNode", "A1000")).setup();
        StandIn.waitFor(() -> "工单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void grabScreenRemovesASwipedRowAndOpensTheOrderQueryOverTheAgentsOrders() throws Exception {
        GrabBisActivity grab = Robolectric.buildActivity(GrabBisActivity.class).setup().get();
        ListView bis = grab.findViewById(R.id.lv_grab_bis);
        // One second of looper time lets the list lay out its rows before the first one is
        // measured for the swipe.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The swipe runs along the middle of the first row, from x=300 to x=20 within 50 ms, a
        // fast leftward fling; afterwards four rows remain.
        int y = bis.getChildAt(0).getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        bis.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        bis.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, y, 0));
        assertEquals(4, bis.getAdapter().getCount());

        grab.findViewById(R.id.tv_grab_query).performClick();
        Intent started = shadowOf(grab).getNextStartedActivity();
        assertEquals(OrderQueryActivity.class.getName(), started.getComponent().getClassName());
        // The query screen is built from the started intent, so the extras that the grab screen
        // put on it reach the query.
        OrderQueryActivity query = Robolectric.buildActivity(OrderQueryActivity.class, started).setup().get();
        ListView list = query.findViewById(R.id.lv_order_result);
        // Ten orders of the signed-in agent are expected; only the first is checked, for its name
        // and status.
        StandIn.waitFor(() -> list.getAdapter().getCount() == 10);
        OrderResult first = (OrderResult) list.getAdapter().getItem(0);
        assertEquals("M01001", first.getName());
        assertEquals("未回复", first.getStatus());
    }

    @Test
    public void savedReplyIsUpdatedWithItsPhotoFetchedBackFromTheServer() throws Exception {
        DollotReplyActivity reply = replyForm(detail("DD20260002"));
        File photo = takePhoto(reply);
        // Keeps the photo's bytes before the file is deleted, so the bytes fetched back later can
        // be compared with them.
        byte[] taken = Files.readAllBytes(photo.toPath());
        reply.findViewById(R.id.btn_confirm).performClick();
        dialogSaying("回复已保存，是否提交？").getCancelButton().performClick();
        // With the local photo gone, the update form can only show it again by fetching it from
        // the server.
        assertTrue(photo.delete());

        DollotDetailActivity detail = detail("DD20260002");
        TextView menu = ((TitleBar) detail.findViewById(R.id.title_bar)).getRightTextView();
        menu.performClick();
        // The title bar's right-hand menu opens a popup whose update entry reopens the saved reply
        // in the form.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_updatedollot).performClick();
        DollotReplyActivity update = Robolectric.buildActivity(DollotReplyActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("Li Ming", ((LabelEditText) update.findViewById(R.id.let_agent_name)).getEditContent());
        StandIn.waitFor(() -> photo.length() == taken.length); // the download writes the file as it comes
        assertArrayEquals(taken, Files.readAllBytes(photo.toPath()));
        // The form tags the added image view with the photo's absolute path, and the wait ends
        // once such a view appears.
        StandIn.waitFor(() -> ((ViewGroup) update.findViewById(R.id.layout_image)).findViewWithTag(photo.getAbsolutePath()) != null);
    }
}
