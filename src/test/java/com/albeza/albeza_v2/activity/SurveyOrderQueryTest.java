/*
 * Drives the survey order query under Robolectric with the seeded agent signed in and the StandIn
 * server running. The flow runs from the DallotActivity form, through its agent and type pickers,
 * to the paged DallotListActivity and the click into one order. Pickers are run by building the
 * screen from the intent the form queued (pick) and handing their result intent back to the form
 * (answer). pullUp imitates the finger drag that loads the next page, so the paging test depends
 * on its timings and distances.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import backend.StandIn;
import cn.alrevo.rpc.Protos;

import com.albeza.albeza_v2.model.SelectBySyskeyInfo;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.LabelEditText;

import io.grpc.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The survey order query form, its pickers, the paged result list and the way into an order, on the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
public class SurveyOrderQueryTest {

    private Server server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        SeededAgent.signIn();
        // Reports a connected Wi-Fi network as active, so any check of the network state before a
        // request finds one.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() throws InterruptedException {
        StandIn.stop(server);
    }

    /** Runs the screen a click started for a result and hands its answer back. */
    private static Activity pick(Activity from, Class<? extends Activity> page) {
        // Takes the next queued intent and asserts it targets the expected screen before building
        // that screen from it.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(page, started).setup().get();
    }

    private static void answer(Activity from, Activity picker) {
        Intent started = picker.getIntent();
        // The picker's own starting intent is passed back so the form can match the result to the
        // request it made.
        shadowOf(from).receiveResult(started, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    private static DallotListActivity results(DallotActivity form) {
        form.findViewById(R.id.btn_confirm).performClick();
        return (DallotListActivity) pick(form, DallotListActivity.class);
    }

    private static ListView list(DallotListActivity results) {
        return results.findViewById(R.id.lv_result);
    }

    /** Scrolls to the list's end and drags it up past it, as a finger does to load the next page. */
    private static void pullUp(View refresh, ListView list) {
        // Selecting the last row and then scrolling far past it leaves the list at its bottom,
        // where a pull-up counts as load-more.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // laid out, and the last load's footer closed
        list.scrollListBy(10000);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // A drag from y 800 up to y 100 within 100 ms, with all three events sent straight to the
        // refresh layout.
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void queryBySubAgentAndTypeListsItsOrdersAndOpensOne() throws Exception {
        DallotActivity form = Robolectric.buildActivity(DallotActivity.class).setup().get();

        form.findViewById(R.id.tv_select_agent).performClick();
        AgentQueryActivity agents = (AgentQueryActivity) pick(form, AgentQueryActivity.class);
        ListView agentList = agents.findViewById(R.id.lv_agent);
        StandIn.waitFor(() -> agentList.getAdapter().getCount() > 0);
        // Stays -1 if A1001 is missing; the loop keeps the last matching index.
        int east = -1;
        for (int i = 0; i < agentList.getAdapter().getCount(); i++) {
            if ("A1001".equals(((cn.alrevo.rpc.TerminalProto.QueryHistoryItem) agentList.getAdapter().getItem(i)).ids)) {
                east = i;
            }
        }
        agentList.performItemClick(null, east, east);
        answer(form, agents);
        // Passing through the name field cuts "East Branch" to "East Branc..." on the way out.
        View agentInput = form.findViewById(R.id.et_agent_input);
        agentInput.requestFocus();
        agentInput.clearFocus();

        form.findViewById(R.id.hiv_dallottype).performClick();
        DallotSelectViewActivity types = (DallotSelectViewActivity) pick(form, DallotSelectViewActivity.class);
        LinearLayout rows = types.findViewById(R.id.layout_content);
        // Type rows are added once loaded, so the test waits for both before choosing the first.
        StandIn.waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();
        answer(form, types);

        DallotListActivity results = results(form);
        // The chosen sub-agent is sent as a dotted path under the signed-in agent.
        assertEquals("A1000.A1001", ((SelectBySyskeyInfo) results.getIntent().getSerializableExtra("selectBySyskeyInfo")).getAgent_node());
        ListView list = list(results);
        StandIn.waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(2, list.getAdapter().getCount());
        // Both orders carry the sub-agent's path in notes and the chosen type's label in phone.
        for (int i = 0; i < 2; i++) {
            Protos.Contact order = (Protos.Contact) list.getAdapter().getItem(i);
            assertEquals("A1000.A1001", order.notes);
            assertEquals("交易调单", order.phone);
        }

        list.performItemClick(null, 0, 0);
        Intent toDetail = shadowOf(results).getNextStartedActivity();
        String orderNo = ((Protos.Contact) list.getAdapter().getItem(0)).name;
        // The detail intent carries the clicked row's name as the order number, and ownStatus 2.
        assertEquals(orderNo, toDetail.getStringExtra("orderNo"));
        assertEquals("2", toDetail.getStringExtra("ownStatus"));
    }

    @Test
    public void resultsArePagedByTenAndLoadMoreStopsAtTheEnd() throws Exception {
        DallotListActivity results = results(Robolectric.buildActivity(DallotActivity.class).setup().get());
        ListView list = list(results);
        // The first page holds 10 rows and one pull adds the 11th. The second pull finds nothing
        // more, shows the last-page toast and leaves 11.
        StandIn.waitFor(() -> list.getAdapter().getCount() == 10);
        pullUp(results.findViewById(R.id.refreshLayout), list);
        StandIn.waitFor(() -> list.getAdapter().getCount() == 11);
        pullUp(results.findViewById(R.id.refreshLayout), list);
        StandIn.waitFor(() -> "已经是最后一页了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, list.getAdapter().getCount());
    }

    @Test
    public void queryMatchingNothingSaysSo() throws Exception {
        DallotActivity form = Robolectric.buildActivity(DallotActivity.class).setup().get();
        ((LabelEditText) form.findViewById(R.id.let_order)).setEditContent("DD00000000");
        // An order number that matches nothing gives zero rows and a no-data toast.
        DallotListActivity results = results(form);
        StandIn.waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list(results).getAdapter().getCount());
    }
}
