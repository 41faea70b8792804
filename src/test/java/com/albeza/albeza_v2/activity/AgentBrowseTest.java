/*
 * Drives the manage tab's agent screens under Robolectric against a gRPC server that StandIn
 * starts before each test and stops after it. Each test opens a screen with open, follows the
 * intent that screen last started with next, and reads labelled values with right. The screens
 * load asynchronously, so every check on loaded data first polls with StandIn.waitFor. The tests
 * walk search to list to details and each detail screen, save a profit share and reopen its list,
 * and ask for an unknown agent id.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import backend.StandIn;

import com.albeza.albeza_v2.model.ProfitInfo;
import com.albeza.albeza_v2_zfhhr.R;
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
import org.robolectric.shadows.ShadowToast;

/** The manage tab's agent screens: search, list, details and each detail screen, on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AgentBrowseTest {

    /**
     * The handle returned by StandIn.start, kept so that stop shuts down the same instance after
     * each test.
     */
    private Server server;

    @Before
    public void signIn() throws Exception {
        // The server is started before sign-in so that every screen opened in the test has a
        // server to call; SeededAgent.signIn then sets up the signed-in agent that the screens
        // read.
        server = StandIn.start();
        SeededAgent.signIn();
    }

    @After
    public void stop() throws InterruptedException {
        StandIn.stop(server);
    }

    /**
     * setup() runs the full create, start and resume lifecycle, so views are inflated and any load
     * begun in onCreate or onResume is already under way when the test looks.
     */
    static <T extends Activity> T open(Class<T> page, Intent intent) {
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /** The screen that the given one started last, built from the intent it sent. */
    static <T extends Activity> T next(Activity from, Class<T> page) {
        // Robolectric removes the intent from the shadow's queue as it hands it back, so each
        // click must be followed by exactly one next. If no screen was started this is null, and
        // the following line fails with a NullPointerException rather than an assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // open builds whatever class it is given regardless of the intent, so this name check is
        // the only thing that ties the started intent to the expected screen.
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return open(page, intent);
    }

    /**
     * The id must belong to a LeftRightText; any other view type throws ClassCastException.
     */
    static String right(Activity page, int id) {
        return ((LeftRightText) page.findViewById(id)).getRightText();
    }

    @Test
    public void searchListsSubAgentsAndDetailsShowEachScreen() throws Exception {
        AgentManageActivity manage = open(AgentManageActivity.class, new Intent());
        ((LabelEditText) manage.findViewById(R.id.agent_name)).setEditContent("East");
        // Confirm is expected to start the list screen for the typed name "East", and the list
        // then fills from the server.
        manage.findViewById(R.id.btn_confirm).performClick();
        AgentListActivity list = next(manage, AgentListActivity.class);
        ListView agents = list.findViewById(R.id.lv_content);
        // Polls because the adapter fills only after the server answers; exactly one agent must
        // match "East".
        StandIn.waitFor(() -> agents.getAdapter().getCount() == 1);
        // Builds row 0 through getView with no view to recycle, so its bound fields can be read
        // without the list being laid out.
        View row = agents.getAdapter().getView(0, null, agents);
        assertEquals("Wang Fang", ((LeftRightText) row.findViewById(R.id.hv_name)).getRightText());
        // The state row is checked for its text and, next, for its colour, which must equal the
        // green colour resource.
        assertEquals("正常", ((LeftRightText) row.findViewById(R.id.hv_state)).getRightText());
        assertEquals(list.getResources().getColor(R.color.green),
                ((LeftRightText) row.findViewById(R.id.hv_state)).getRightTv().getCurrentTextColor());

        // Goes through the list's item click listener with position 0 and row id 0.
        agents.performItemClick(row, 0, 0);
        // details stays open and is reused for each detail screen below; every click is followed
        // at once by next so that the intent queue stays in step.
        AgentDetailsActivity details = next(list, AgentDetailsActivity.class);

        details.findViewById(R.id.hv_base_info).performClick();
        AgentBaseInfoActivity base = next(details, AgentBaseInfoActivity.class);
        // Only the name is awaited; the other fields are read without waiting, which relies on
        // them being set together with the name.
        StandIn.waitFor(() -> "East Branch".equals(right(base, R.id.lrv_agent_name)));
        assertEquals("Albeza Pay Agency", right(base, R.id.lrv_super_agent));
        assertEquals("正常", right(base, R.id.lrv_state));
        assertEquals("对私", right(base, R.id.lrv_account_type));
        // Only the last four digits of the account number are expected to show; the rest are
        // masked.
        assertEquals("************5678", right(base, R.id.lrv_open_number));

        details.findViewById(R.id.hv_agen_product).performClick();
        AgentProductActivity products = next(details, AgentProductActivity.class);
        LinearLayout productLayout = products.findViewById(R.id.layout_product);
        // The product is expected as one child view added to the layout, not as an adapter item.
        StandIn.waitFor(() -> productLayout.getChildCount() == 1);

        details.findViewById(R.id.hv_serve_rete).performClick();
        ServeRateActivity rates = next(details, ServeRateActivity.class);
        ListView rateList = rates.findViewById(R.id.lv_profit_info);
        StandIn.waitFor(() -> rateList.getAdapter().getCount() == 2);

        details.findViewById(R.id.hv_serve_quota).performClick();
        ServeQuotaActivity quotas = next(details, ServeQuotaActivity.class);
        ListView quotaList = quotas.findViewById(R.id.lv_service_limit);
        StandIn.waitFor(() -> quotaList.getAdapter().getCount() == 1);
    }

    @Test
    public void savedProfitShareIsListedAgain() throws Exception {
        // Opened directly with agent_id A1001, skipping the search path used by the first test.
        ProfitInfoActivity profits = open(ProfitInfoActivity.class, new Intent().putExtra("agent_id", "A1001"));
        ListView shares = profits.findViewById(R.id.lv_profit_info);
        StandIn.waitFor(() -> shares.getAdapter().getCount() == 2);
        // No row view is passed, so this works only while the click listener reads just the
        // position and opens the set screen for share 0.
        shares.performItemClick(null, 0, 0);
        ProfitSetActivity set = next(profits, ProfitSetActivity.class);

        LabelEditText income = set.findViewById(R.id.et_income);
        // Non-numeric income must be refused on the device with a toast; the toast is checked
        // without waiting, so no server call may come before it.
        income.setEditContent("abc");
        ((TitleBar) set.findViewById(R.id.title_bar)).getRightTextView().performClick();
        assertEquals("分润设置不符合规则", ShadowToast.getTextOfLatestToast());

        // Once valid, the value is sent, and the screen finishes only after the save is answered,
        // hence the wait on isFinishing before the toast is read.
        income.setEditContent("0.62");
        ((TitleBar) set.findViewById(R.id.title_bar)).getRightTextView().performClick();
        StandIn.waitFor(set::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // A fresh screen shows that the value came back from the server rather than from the first
        // screen's adapter; the count stays 2 because the save changed share 0 instead of adding
        // one.
        ProfitInfoActivity again = open(ProfitInfoActivity.class, new Intent().putExtra("agent_id", "A1001"));
        ListView listed = again.findViewById(R.id.lv_profit_info);
        StandIn.waitFor(() -> listed.getAdapter().getCount() == 2);
        assertEquals("0.62", ((ProfitInfo) listed.getAdapter().getItem(0)).getInCome());
    }

    @Test
    public void unknownAgentGetsTheFailureAnswer() throws Exception {
        // A9999 is not known to the server, and the screen's only visible response is a toast, so
        // the test waits on its text.
        open(AgentBaseInfoActivity.class, new Intent().putExtra("agent_id", "A9999"));
        StandIn.waitFor(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
