/*
 * Exercises the device application screen, whose fragments each show the records for one
 * recordStatus, QB, DCL or YCL. Each test writes an agent number and node into UserInfo, builds
 * ApplyforDevicesActivity, and waits with loaded until all three lists reach the expected sizes.
 * It then handles one DCL record through HandleApplyForActivity and calls back to make the tabs
 * reload. The record is then checked as moved from DCL to YCL while QB keeps its size.
 * pendingCount checks the same DCL number through AgentNoFetcher.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import backend.StandIn;

import cn.alrevo.rpc.proto.message.SuperPushProto;

import com.albeza.albeza_v2._recadapter.ApplyforInfoListRAdapter;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.request.AgentNoFetcher;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;

import io.grpc.Server;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Device applications from the manage tab: the lists by status, an application's detail and its handling. */
@RunWith(RobolectricTestRunner.class)
public class ApplyforDevicesActivityTest {

    private Server server;
    /**
     * Kept beside the activity because back has to pause and resume the same instance.
     */
    private ActivityController<ApplyforDevicesActivity> controller;
    private ApplyforDevicesActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // The default signed-in user is A1000 with node A1000; the rejection test reopens as A1001
        // under node A1000.A1001.
        open("A1000", "A1000");
    }

    private void open(String agentNo, String agentNode) {
        UserInfo user = UserInfo.getInstance();
        user.setAgentNo(agentNo);
        user.setAgentNode(agentNode);
        // Saved before the activity is built, so the screen reads these values when it starts
        // loading.
        UserInfo.saveUserInfo();
        controller = Robolectric.buildActivity(ApplyforDevicesActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() throws InterruptedException {
        StandIn.stop(server);
    }

    /** The list of the tab for QB, DCL or YCL. */
    private ApplyforInfoListRAdapter list(String status) {
        // Matches fragments on their recordStatus argument. A fragment without arguments throws
        // NullPointerException here; if no fragment matches, the AssertionError names the status.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (status.equals(f.getArguments().getString("recordStatus"))) {
                RecyclerView recycler = f.getView().findViewById(R.id.lv_deviceRecord);
                return (ApplyforInfoListRAdapter) recycler.getAdapter();
            }
        }
        throw new AssertionError(status);
    }

    private SuperPushProto.Segment find(String status, String recordId) {
        // Calls list(status) again on each access, which rescans the fragments every time. The
        // record id is matched against the segment's from field.
        for (int i = 0; i < list(status).getItemCount(); i++) {
            if (recordId.equals(list(status).getItem(i).from)) {
                return list(status).getItem(i);
            }
        }
        throw new AssertionError(recordId);
    }

    private View row(String status, String recordId) {
        ApplyforInfoListRAdapter adapter = list(status);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (recordId.equals(adapter.getItem(i).from)) {
                // Creates and binds a fresh holder for the matching position under a throwaway
                // parent, so the returned view carries the row's click handlers without the
                // RecyclerView laying it out.
                RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new LinearLayout(activity), 0);
                adapter.onBindViewHolder(holder, i);
                return holder.itemView;
            }
        }
        throw new AssertionError(recordId);
    }

    private String pendingCount() throws Exception {
        final String[] count = new String[1];
        AgentNoFetcher fetcher = new AgentNoFetcher();
        // A lambda can capture only effectively final locals, so the total is stored in a
        // one-element array. null means no answer yet, and waitFor polls on that.
        fetcher.setCallback(total -> count[0] = total);
        fetcher.queryAgentNo();
        StandIn.waitFor(() -> count[0] != null);
        return count[0];
    }

    private void loaded(int all, int pending, int handled) throws Exception {
        // All three counts must match in the same poll, so a reload that is only partly done keeps
        // the wait going instead of failing an assertion.
        StandIn.waitFor(() -> list("QB").getItemCount() == all && list("DCL").getItemCount() == pending
                && list("YCL").getItemCount() == handled);
    }

    private HandleApplyForActivity handle(String recordId) {
        // The handle button inside the DCL row queues the intent that the handle screen is then
        // built from.
        row("DCL", recordId).findViewById(R.id.btn_handle).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(HandleApplyForActivity.class, intent).setup().get();
    }

    /** Back on the list after the refresh header has closed: every tab reloads. */
    private void back() {
        controller.pause();
        // idleFor runs the main looper's tasks posted for up to two seconds ahead, so anything
        // scheduled while the header closes has run before resume starts the reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller.resume();
    }

    @Test
    public void approvedApplicationIsCountedAsHandled() throws Exception {
        // A1000's starting state is four records, two pending and one handled; pendingCount must
        // report the same two, as a string.
        loaded(4, 2, 1);
        assertEquals("2", pendingCount());

        // A row opens the application's detail.
        row("DCL", "D4002").performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyforDetailedInfoActivity.class.getName(), detail.getComponent().getClassName());
        LinearLayout rows = Robolectric.buildActivity(ApplyforDetailedInfoActivity.class, detail).setup().get()
                .findViewById(R.id.ll_detail);
        // The fourth row of the detail layout must show Sunrise Bakery for D4002.
        assertEquals("Sunrise Bakery", ((LeftRightText) rows.getChildAt(3)).getRightText());

        HandleApplyForActivity handle = handle("D4002");
        ((EditText) handle.findViewById(R.id.et_handlecontent)).setText("资料齐全");
        handle.findViewById(R.id.btn_handle).performClick();
        // The handle screen finishes only after the server accepts, so the wait comes before the
        // toast check.
        StandIn.waitFor(handle::isFinishing);
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());

        back();
        // One record has moved from pending to handled, and the total is unchanged.
        loaded(4, 1, 2);
        // The note typed while handling comes back in the distance field of item 0, so the record
        // just handled is expected first in the YCL list.
        assertEquals("资料齐全", list("YCL").getItem(0).distance);
        assertEquals("1", pendingCount());
    }

    @Test
    public void firstLevelNamesTheSn() throws Exception {
        loaded(4, 2, 1);
        // D4001 is handled by the first-level agent, for whom the SN field is shown and required.
        HandleApplyForActivity handle = handle("D4001");
        LabelEditText sn = handle.findViewById(R.id.let_sno);
        assertEquals(View.VISIBLE, sn.getVisibility());
        handle.findViewById(R.id.btn_handle).performClick();
        // With the SN empty, the button only shows a toast and nothing is sent, so the check needs
        // no wait.
        assertEquals("SN号不能为空,请重新输入！", ShadowToast.getTextOfLatestToast());

        sn.setEditContent("SN10001");
        handle.findViewById(R.id.btn_handle).performClick();
        StandIn.waitFor(handle::isFinishing);
        back();
        loaded(4, 1, 2);
        // The typed SN is stored in the handled record's extra field.
        assertEquals("SN10001", find("YCL", "D4001").extra);
    }

    @Test
    public void rejectionByTheDirectAgentEndsTheApplication() throws Exception {
        // Reopened as A1001 beneath A1000; this agent sees two records, one of them pending.
        open("A1001", "A1000.A1001");
        loaded(2, 1, 0);
        HandleApplyForActivity handle = handle("D4004");
        // Choosing the refuse radio button before submitting makes this a rejection.
        handle.findViewById(R.id.rb_refuse).performClick();
        handle.findViewById(R.id.btn_handle).performClick();
        StandIn.waitFor(handle::isFinishing);
        back();
        loaded(2, 0, 1);
        // The record rejected by A1001 is expected to carry "1" in its via field.
        assertEquals("1", find("YCL", "D4004").via);
    }
}
