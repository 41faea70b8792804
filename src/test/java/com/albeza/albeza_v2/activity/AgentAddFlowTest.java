/*
 * Drives the sub-agent creation screens under Robolectric. Before each test a gRPC server is
 * started with StandIn, SeededAgent signs in, and any saved "agentAddInfo" draft is removed so
 * every test starts from an empty form. The helpers type into LabelEditText rows, accept the first
 * area in the latest popup, and walk from AgentManageActivity through step one into step two. The
 * main test goes on through steps three and four and the cash-back screen, then reads the new
 * agent back through the list, details, base-info and profit screens. The other tests either seed
 * preferences to open step four directly or check refusals at step two.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.activity.AgentBrowseTest.next;
import static com.albeza.albeza_v2.activity.AgentBrowseTest.open;
import static com.albeza.albeza_v2.activity.AgentBrowseTest.right;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import backend.StandIn;

import com.albeza.albeza_v2.model.AgentAddInfo;
import com.albeza.albeza_v2.model.AgentProfitInfo;
import com.albeza.albeza_v2.model.ProfitInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Adding a sub-agent in four steps and the cash-back settings, on the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
public class AgentAddFlowTest {

    private Server server;

    @Before
    public void signIn() throws Exception {
        server = StandIn.start();
        // The draft key is cleared after sign-in, so the later assertNull on getAgentAddInfo only
        // reflects what this test saved.
        SeededAgent.signIn();
        PreferenceUtil.remove("agentAddInfo");
    }

    @After
    public void stop() throws InterruptedException {
        StandIn.stop(server);
    }

    /**
     * Writes through setEditContent, so the id must name a LabelEditText; any other view type
     * fails the test with a ClassCastException.
     */
    private static void type(Activity page, int id, String text) {
        ((LabelEditText) page.findViewById(id)).setEditContent(text);
    }

    /** Opens the area picker with a click on the given row and confirms its first area. */
    private static void pickArea(Activity page, int id) {
        page.findViewById(id).performClick();
        // The picker is taken as the application's most recent popup window, so this must run
        // straight after the click that opened it. Clicking tv_confirm without scrolling accepts
        // whatever entries are preselected.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm).performClick();
    }

    private static AgentAddStep2 stepTwo() {
        // Opens the management screen and clicks the title bar's right text to start adding. It
        // fills every step-one field, moves on, and types the account name. The ID and card
        // numbers are left to each caller because the tests need different ones.
        AgentManageActivity manage = open(AgentManageActivity.class, new Intent());
        ((TitleBar) manage.findViewById(R.id.title_bar)).getRightTextView().performClick();
        AgentAddStep1 step1 = next(manage, AgentAddStep1.class);
        type(step1, R.id.let_agent_name, "North Branch");
        type(step1, R.id.let_user_name, "Sun Li");
        type(step1, R.id.let_phone, "13800000009");
        type(step1, R.id.let_email, "sunli@northbranch.albeza.example");
        pickArea(step1, R.id.lrt_agent_area);
        type(step1, R.id.let_address, "3 Chaoyang Road");
        step1.findViewById(R.id.btn_next).performClick();
        // next yields the screen that step one started; it only exists once btn_next accepted
        // every field above.
        AgentAddStep2 step2 = next(step1, AgentAddStep2.class);
        type(step2, R.id.let_open_name, "孙丽");
        return step2;
    }

    @Test
    public void newAgentIsListedWithItsProfitShares() throws Exception {
        AgentAddStep2 step2 = stepTwo();
        type(step2, R.id.let_id_number, "11010519491231002X");
        type(step2, R.id.let_open_number, "6222021234567890123");
        step2.findViewById(R.id.lrt_open_bank).performClick();
        // The bank row click starts a lookup by card number whose answer arrives asynchronously,
        // so the test polls until the bank name shows instead of asserting at once.
        StandIn.waitFor(() -> "中国工商银行".equals(right(step2, R.id.lrt_open_bank)));
        pickArea(step2, R.id.lrt_open_area);
        step2.findViewById(R.id.lrt_open_zh).performClick();
        // The branch chooser is started only after a response arrives, so the test waits for a
        // started activity before building it with next.
        StandIn.waitFor(() -> shadowOf(step2).peekNextStartedActivity() != null);
        SelectBankActivity banks = next(step2, SelectBankActivity.class);
        ListView branches = banks.findViewById(R.id.lv_select_branch);
        // Two branches are listed for this bank and area; position 1 picks the second, whose full
        // name is checked just below.
        assertEquals(2, branches.getAdapter().getCount());
        branches.performItemClick(null, 1, 1);
        // Robolectric does not deliver results between screens by itself, so the chooser's result
        // code and intent are handed back to step two by hand.
        shadowOf(step2).receiveResult(shadowOf(step2).getNextStartedActivityForResult().intent,
                shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("中国工商银行北京海淀支行", right(step2, R.id.lrt_open_zh));

        step2.findViewById(R.id.btn_next).performClick();
        StandIn.waitFor(() -> shadowOf(step2).peekNextStartedActivity() != null);
        AgentAddStep3 step3 = next(step2, AgentAddStep3.class);
        ListView products = step3.findViewById(R.id.lv_add_agent);
        // The product list loads asynchronously; both the adapter and its two rows must exist
        // before the first product is ticked.
        StandIn.waitFor(() -> products.getAdapter() != null && products.getAdapter().getCount() == 2);
        products.performItemClick(null, 0, 0);
        step3.findViewById(R.id.btn_next).performClick();

        AgentAddStep4 step4 = next(step3, AgentAddStep4.class);
        ListView shares = step4.findViewById(R.id.lv_add_agent);
        // This also waits for the button to read str_next, so the click below acts on the loaded
        // state rather than on the screen as first drawn.
        StandIn.waitFor(() -> shares.getAdapter() != null && shares.getAdapter().getCount() == 2
                && step4.getString(R.string.str_next).contentEquals(((android.widget.Button) step4.findViewById(R.id.btn_next)).getText()));
        step4.findViewById(R.id.btn_next).performClick();
        // Clicking before any share is typed is refused with a toast starting with this prompt,
        // and the flow stays on step four.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请完成 POS收单"));
        for (int i = 0; i < 2; i++) {
            // getView with a null convertView builds a fresh row over the adapter's data. The 0.58
            // later shown on the profit screen proves the edit reaches what is saved.
            View row = shares.getAdapter().getView(i, null, shares);
            ((EditText) row.findViewById(R.id.et_shareData)).setText(i == 0 ? "0.58" : "0.52");
        }
        step4.findViewById(R.id.btn_next).performClick();

        HappyReturnSettingAct happyReturn = next(step4, HappyReturnSettingAct.class);
        ListView activities = happyReturn.findViewById(R.id.listView);
        // A single cash-back activity is offered; its return amount is set to 50 before
        // confirming.
        assertEquals(1, activities.getAdapter().getCount());
        View row = activities.getAdapter().getView(0, null, activities);
        ((EditText) row.findViewById(R.id.et_returnamount)).setText("50");
        happyReturn.findViewById(R.id.btn_confirm).performClick();
        StandIn.waitFor(happyReturn::isFinishing);
        assertEquals("新增代理商成功", ShadowToast.getTextOfLatestToast());
        // Step two is finishing too, so a successful submit closes the earlier steps. The draft is
        // also cleared from preferences.
        assertTrue(step2.isFinishing());
        assertNull(PreferenceUtil.getAgentAddInfo());

        AgentManageActivity manage = open(AgentManageActivity.class, new Intent());
        type(manage, R.id.agent_name, "North");
        // Searching by "North" must return exactly the new agent, one row, which opens its
        // details.
        manage.findViewById(R.id.btn_confirm).performClick();
        AgentListActivity list = next(manage, AgentListActivity.class);
        ListView agents = list.findViewById(R.id.lv_content);
        StandIn.waitFor(() -> agents.getAdapter().getCount() == 1);
        agents.performItemClick(null, 0, 0);
        AgentDetailsActivity details = next(list, AgentDetailsActivity.class);
        details.findViewById(R.id.hv_base_info).performClick();
        AgentBaseInfoActivity base = next(details, AgentBaseInfoActivity.class);
        StandIn.waitFor(() -> "North Branch".equals(right(base, R.id.lrv_agent_name)));
        // Step two never touched the account type, and the saved agent carries 对私.
        assertEquals("对私", right(base, R.id.lrv_account_type));
        assertEquals("中国工商银行", right(base, R.id.lrv_bank_name));
        assertEquals("sunli@northbranch.albeza.example", right(base, R.id.lrv_email));
        details.findViewById(R.id.hv_profit_info).performClick();
        ProfitInfoActivity profits = next(details, ProfitInfoActivity.class);
        ListView listed = profits.findViewById(R.id.lv_profit_info);
        StandIn.waitFor(() -> listed.getAdapter().getCount() == 2);
        // The first profit row holds 0.58, the share typed into row 0 at step four.
        assertEquals("0.58", ((ProfitInfo) listed.getAdapter().getItem(0)).getInCome());
    }

    @Test
    public void withoutCashBackStepFourAddsTheAgentItself() throws Exception {
        // The parent agent is A1001, whose name the seeded data gives as East Branch; that name is
        // checked below as the super agent.
        UserInfo.getInstance().setAgentNo("A1001");
        UserInfo.saveUserInfo();
        AgentAddInfo info = new AgentAddInfo();
        for (String field : new String[]{"AgentName", "UserName", "Email", "Province", "City", "Area", "Address",
                "SaleName", "AccountName", "AccountNo", "BankName", "Account_province", "Account_city", "Zh", "CnapsNo"}) {
            AgentAddInfo.class.getMethod("set" + field, String.class).invoke(info, field);
        }
        info.setPhone("13800000010");
        info.setAccountType("对公");
        PreferenceUtil.saveAgentAddInfo(info);
        AgentProfitInfo product = new AgentProfitInfo();
        product.setBpId("BP01");
        // Step four reads the chosen products from "agent_add_list", so it can be opened directly
        // without steps one to three. One product gives two share rows.
        PreferenceUtil.putList(Arrays.asList(product), "agent_add_list");

        AgentAddStep4 step4 = open(AgentAddStep4.class, new Intent());
        ListView shares = step4.findViewById(R.id.lv_add_agent);
        StandIn.waitFor(() -> shares.getAdapter() != null && shares.getAdapter().getCount() == 2);
        for (int i = 0; i < 2; i++) {
            ((EditText) shares.getAdapter().getView(i, null, shares).findViewById(R.id.et_shareData)).setText("0.6");
        }
        step4.findViewById(R.id.btn_next).performClick();
        // Without a cash-back activity, step four submits the agent itself and finishes;
        // HappyReturnSettingAct is never started.
        StandIn.waitFor(step4::isFinishing);
        assertEquals("新增代理商成功", ShadowToast.getTextOfLatestToast());

        // A1003 is the id the server gives this agent, looked up directly by intent extra rather
        // than through the list.
        AgentBaseInfoActivity base = open(AgentBaseInfoActivity.class, new Intent().putExtra("agent_id", "A1003"));
        StandIn.waitFor(() -> "AgentName".equals(right(base, R.id.lrv_agent_name)));
        assertEquals("East Branch", right(base, R.id.lrv_super_agent));
        assertEquals("对公", right(base, R.id.lrv_account_type));
    }

    @Test
    public void stepFourWithTheBackEndDownSaysSoAndIgnoresItsButton() throws Exception {
        AgentProfitInfo product = new AgentProfitInfo();
        product.setBpId("BP01");
        PreferenceUtil.putList(Arrays.asList(product), "agent_add_list");
        // Stopping the server before step four opens makes its product-share load fail.
        StandIn.stop(server);

        AgentAddStep4 step4 = open(AgentAddStep4.class, new Intent());
        StandIn.waitFor(() -> ShadowToast.showedToast("暂无数据，请稍后重试"));
        step4.findViewById(R.id.btn_next).performClick();
        // With nothing loaded, the next button does nothing and the screen stays open.
        assertTrue(!step4.isFinishing());
    }

    @Test
    public void badIdNumberOrCardStopsAtStepTwo() throws Exception {
        AgentAddStep2 step2 = stepTwo();
        // This ID number differs from the accepted one only in its first two digits, and it is
        // refused before any request is made.
        type(step2, R.id.let_id_number, "99010519491231002X");
        type(step2, R.id.let_open_number, "6222021234567890123");
        step2.findViewById(R.id.btn_next).performClick();
        assertEquals("请填写有效的身份证号", ShadowToast.getTextOfLatestToast());

        type(step2, R.id.let_id_number, "11010519491231002X");
        // With a valid ID, this card number is refused both on next and on the bank row click. No
        // screen is started, as getNextStartedActivity returns null.
        type(step2, R.id.let_open_number, "4111111111111112");
        step2.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入有效的银行卡号", ShadowToast.getTextOfLatestToast());
        step2.findViewById(R.id.lrt_open_bank).performClick();
        assertEquals("请输入有效的银行卡号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(step2).getNextStartedActivity());
    }

    @Test
    public void unknownCardGetsNoBank() throws Exception {
        AgentAddStep2 step2 = stepTwo();
        // This number passes the local check, but the bank lookup finds no bank. The toast comes
        // from the asynchronous reply, hence waitFor.
        type(step2, R.id.let_open_number, "6011021234567890123");
        step2.findViewById(R.id.lrt_open_bank).performClick();
        StandIn.waitFor(() -> "银行卡号无效".equals(ShadowToast.getTextOfLatestToast()));
    }
}
