/*
 * Tests DeviceListActivity with SeededAgent signed in against a server started by StandIn. The
 * screen has two lists: lv_all, where head_1 loads all seven seeded devices, and lv_can_issue,
 * where head_2 loads the three issuable ones. The helpers find a DeviceInfo by SN in an adapter's
 * data, turn it into a position and a row view, and read the latest popup window. Each test clicks
 * through a real screen path: the manage tab's query form, filtering and issuing to a sub-agent
 * then recovering, the title bar's cancel, issue validation, and recovering a row made stale by a
 * second screen.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;

import backend.StandIn;

import com.albeza.albeza_v2.adapter.DeviceListAdapter;
import com.albeza.albeza_v2.model.DeviceInfo;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;

import io.grpc.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Device management from the manage tab: the query form, the lists, the SN filter, issuing to a sub-agent, recovering. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {

    private Server server;
    private DeviceListActivity activity;
    private ListView listAll, listIssue;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        SeededAgent.signIn();
        // setup() takes the activity through create, start and resume, so its views and title bar
        // exist before the lists are looked up.
        activity = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        listAll = activity.findViewById(R.id.lv_all);
        listIssue = activity.findViewById(R.id.lv_can_issue);
    }

    @After
    public void tearDown() throws InterruptedException {
        StandIn.stop(server);
    }

    private DeviceListAdapter adapter(ListView list) {
        // The cast fails the test if a list is ever given a different adapter type.
        return (DeviceListAdapter) list.getAdapter();
    }

    private DeviceInfo find(ListView list, String sn) {
        // Linear scan of the adapter's current data; returns null when no device has that SN.
        for (DeviceInfo info : adapter(list).getData()) {
            if (sn.equals(info.getSN())) {
                return info;
            }
        }
        return null;
    }

    private int position(ListView list, String sn) {
        // indexOf(null) gives -1 for an absent SN, so a missing device makes row() fail rather
        // than pick a wrong row.
        return adapter(list).getData().indexOf(find(list, sn));
    }

    private View row(ListView list, String sn) {
        // A null convertView makes the adapter build a fresh row for that position, so clicks on
        // it act on the data as it stands now.
        return adapter(list).getView(position(list, sn), null, list);
    }

    private PopupWindow popup() {
        // Only the newest popup window is returned, so call this straight after the click that
        // shows the wanted popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private void loadIssuable() throws Exception {
        // head_2 switches to the issuable tab; the seeded agent has three issuable devices.
        activity.findViewById(R.id.head_2).performClick();
        StandIn.waitFor(() -> adapter(listIssue).getCount() == 3);
    }

    private String sns(ListView list) {
        StringBuilder sns = new StringBuilder();
        for (DeviceInfo info : adapter(list).getData()) {
            // Joins SNs in adapter order without a leading comma; two devices give
            // "SN10001,SN10002".
            sns.append(sns.length() > 0 ? "," : "").append(info.getSN());
        }
        return sns.toString();
    }

    private ListView query(DeviceManageActivity form, int count) throws Exception {
        form.findViewById(R.id.btn_query).performClick();
        // The results screen is built from the intent the form started, so the criteria travel in
        // that intent. The wait then matches the expected row count.
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        ListView all = list.findViewById(R.id.lv_all);
        StandIn.waitFor(() -> adapter(all).getCount() == count);
        return all;
    }

    @Test
    public void theManageTabsQueryListsDevicesByStateTypeAndActivityType() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_manage).performClick();
        // Running the main looper's queued work lets the tab switch finish before pos_manage is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.pos_manage).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceManageActivity.class.getName(), opened.getComponent().getClassName());
        DeviceManageActivity form = Robolectric.buildActivity(DeviceManageActivity.class, opened).setup().get();

        Spinner state = form.findViewById(R.id.sp_device_status);
        Spinner type = form.findViewById(R.id.sp_device_type);
        // Position 0 of each spinner means no choice, as the comment below relies on; position 1
        // selects a real state and type.
        state.setSelection(1);
        type.setSelection(1);
        assertEquals("未分配 P8", state.getSelectedItem() + " " + type.getSelectedItem());
        assertEquals("SN10001,SN10002", sns(query(form, 2)));

        // The activity type chosen on ChooseActivity, state and type left unchosen.
        state.setSelection(0);
        type.setSelection(0);
        form.findViewById(R.id.tv_activity_type).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(form).getNextStartedActivityForResult();
        ChooseActivity chooser = Robolectric.buildActivity(ChooseActivity.class, choose.intent).setup().get();
        LinearLayout rows = chooser.findViewById(R.id.layout_content);
        // The two activity types load asynchronously into layout_content; clicking the first row
        // sets the chooser's result.
        StandIn.waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();
        shadowOf(form).receiveResult(choose.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        // Only the activity type filters here, so devices of any state and type that have it are
        // listed, four in all.
        assertEquals("SN10001,SN10004,SN10005,SN10007", sns(query(form, 4)));
    }

    @Test
    public void filterIssueToSubAgentThenRecover() throws Exception {
        loadIssuable();

        // The title bar's filter narrows the issuable list to an SN range.
        activity.getTitleBar().getRightTextView().performClick();
        View filter = popup().getContentView();
        ((LabelEditText) filter.findViewById(R.id.et_start_sn)).setEditContent("SN10002");
        ((LabelEditText) filter.findViewById(R.id.et_end_sn)).setEditContent("SN10002");
        filter.findViewById(R.id.btn_confirm).performClick();
        // Start and end SN are the same, so the range holds exactly one device.
        StandIn.waitFor(() -> adapter(listIssue).getCount() == 1);
        assertEquals("SN10002", adapter(listIssue).getData().get(0).getSN());

        // Tick it, confirm, choose the sub-agent in AgentQueryActivity, confirm the issue.
        row(listIssue, "SN10002").findViewById(R.id.iv_select).performClick();
        activity.findViewById(R.id.btn_confirm).performClick();
        View select = popup().getContentView();
        select.findViewById(R.id.hv_agent_name).performClick();
        ShadowActivity.IntentForResult query = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AgentQueryActivity.class.getName(), query.intent.getComponent().getClassName());
        AgentQueryActivity picker = Robolectric.buildActivity(AgentQueryActivity.class, query.intent).setup().get();
        ListView agents = picker.findViewById(R.id.lv_agent);
        // The picker lists two agents. The first returns RESULT_OK with node "A1000.A1001", the
        // seeded agent's node followed by the sub-agent's number.
        StandIn.waitFor(() -> agents.getAdapter().getCount() == 2);
        agents.performItemClick(null, 0, 0);
        Intent chosen = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("A1000.A1001", chosen.getStringExtra("agentNode"));
        shadowOf(activity).receiveResult(query.intent, Activity.RESULT_OK, chosen);
        select.findViewById(R.id.btn_confirm).performClick();
        // All four conditions are polled together because the toast and the two list refreshes
        // arrive asynchronously. The all list keeps seven rows, and only the owner of SN10002
        // changes.
        StandIn.waitFor(() -> "下发成功".equals(ShadowToast.getTextOfLatestToast()) && adapter(listAll).getCount() == 7
                && "A1001".equals(find(listAll, "SN10002").getAgentNo()) && adapter(listIssue).getCount() == 0);
        assertEquals("East Branch", find(listAll, "SN10002").getAgentName());

        // The issued terminal can be recovered from the sub-agent from the all-devices list.
        row(listAll, "SN10002").findViewById(R.id.btn_may).performClick();
        popup().getContentView().findViewById(R.id.btn_confirm).performClick();
        StandIn.waitFor(() -> "回收成功".equals(ShadowToast.getTextOfLatestToast())
                && find(listAll, "SN10002") != null && "A1000".equals(find(listAll, "SN10002").getAgentNo()));

        // A row opens its detail.
        listAll.performItemClick(null, position(listAll, "SN10002"), 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        DeviceDetailActivity detailScreen = Robolectric.buildActivity(DeviceDetailActivity.class, detail).setup().get();
        assertEquals("SN10002", ((LeftRightText) detailScreen.findViewById(R.id.lrv_device_sn)).getRightText());
    }

    @Test
    public void cancelInTheTitleClosesARowsPopupWhenTheFilterWasNeverOpened() throws Exception {
        activity.findViewById(R.id.head_1).performClick();
        StandIn.waitFor(() -> adapter(listAll).getCount() == 7);
        row(listAll, "SN10005").findViewById(R.id.btn_may).performClick();
        PopupWindow recover = popup();
        // While a row's popup shows, the title's right text reads 取消. Clicking it closes that
        // popup even though the filter popup was never created.
        assertEquals("取消", activity.getTitleBar().getRightTextView().getText().toString());
        activity.getTitleBar().getRightTextView().performClick();
        assertFalse(recover.isShowing());
    }

    @Test
    public void issuingNeedsATerminalAndAnAgent() throws Exception {
        loadIssuable();
        activity.findViewById(R.id.btn_confirm).performClick();
        // Confirming with nothing ticked is refused with a toast and opens no popup.
        assertEquals("请选择下发的机具", ShadowToast.getTextOfLatestToast());

        // The select icon in the tip row ticks every issuable device, which the tip text confirms
        // as three.
        activity.findViewById(R.id.ll_showselecttip).findViewById(R.id.iv_select).performClick();
        assertEquals("已选择3个", ((android.widget.TextView) activity.findViewById(R.id.tv_selectTip)).getText().toString());
        activity.findViewById(R.id.btn_confirm).performClick();
        popup().getContentView().findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择代理商", ShadowToast.getTextOfLatestToast());
        // The popup's confirm without a chosen agent is refused, and all three devices remain
        // issuable.
        assertEquals(3, adapter(listIssue).getCount());
    }

    @Test
    public void aTerminalNoLongerTheSubAgentsIsNotRecovered() throws Exception {
        activity.findViewById(R.id.head_1).performClick();
        StandIn.waitFor(() -> adapter(listAll).getCount() == 7);
        // The row is built now, while SN10005 still belongs to the sub-agent, so it keeps that
        // state after another screen changes it.
        View staleRow = row(listAll, "SN10005");

        // The same terminal recovered meanwhile from a second screen.
        DeviceListActivity other = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        ListView otherAll = other.findViewById(R.id.lv_all);
        other.findViewById(R.id.head_1).performClick();
        StandIn.waitFor(() -> adapter(otherAll).getCount() == 7);
        adapter(otherAll).getView(position(otherAll, "SN10005"), null, otherAll).findViewById(R.id.btn_may).performClick();
        popup().getContentView().findViewById(R.id.btn_confirm).performClick();
        StandIn.waitFor(() -> "回收成功".equals(ShadowToast.getTextOfLatestToast()));

        staleRow.findViewById(R.id.btn_may).performClick();
        // popup() now returns the stale row's confirmation, opened by the click just before. The
        // back end refuses the recovery with a toast naming the SN.
        popup().getContentView().findViewById(R.id.btn_confirm).performClick();
        StandIn.waitFor(() -> "机具SN10005不可回收".equals(ShadowToast.getTextOfLatestToast()));
    }
}
