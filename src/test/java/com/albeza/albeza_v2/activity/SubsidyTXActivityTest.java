/*
 * Drives the subsidy withdrawal screen with the extras the manage tab passes, against the StandIn
 * server. open starts the server on first use, stores the agent number, and waits for the screen
 * to show its amount or report an error. The withdrawal and record checks reuse the static helpers
 * of ShareBenefitTXActivityTest.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.StandIn;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2_zfhhr.R;

import io.grpc.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Subsidy withdrawal, opened as the manage tab opens it (A1000: subsidy 300.00, 50.00 of it kept). */
@RunWith(RobolectricTestRunner.class)
public class SubsidyTXActivityTest {

    private Server server;

    private SubsidyTXActivity open(String agentNo, String withdrawable, String kept) throws Exception {
        // Started only once per test even when open is called twice, as the second test does for
        // A1002.
        if (server == null) {
            server = StandIn.start();
        }
        UserInfo.getInstance().setAgentNo(agentNo);
        UserInfo.saveUserInfo();
        // The withdrawable and kept amounts travel as string extras; defaultStatus is always 1
        // here.
        Intent intent = new Intent().putExtra("subsidiesBalance", withdrawable).putExtra("defaultStatus", "1").putExtra("retianAmount", kept);
        SubsidyTXActivity activity = Robolectric.buildActivity(SubsidyTXActivity.class, intent).setup().get();
        TextView money = activity.findViewById(R.id.tv_txmoney);
        // Waits for either the amount text or a toast, because an agent whose fee rules fail to
        // load gets an error toast instead.
        StandIn.waitFor(() -> money.length() > 0 || ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    @After
    public void stop() throws InterruptedException {
        StandIn.stop(server);
    }

    @Test
    public void withdrawalLowersTheSubsidyAndShowsInItsRecords() throws Exception {
        SubsidyTXActivity activity = open("A1000", "250.00", "50.00");
        assertEquals("可提现金额:250.00元", ((TextView) activity.findViewById(R.id.tv_txmoney)).getText().toString());
        assertEquals("留存金额:50.00元", ((TextView) activity.findViewById(R.id.tv_txretentionmoney)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_money)).setText("100");
        // Same fee as the profit-share screen: 0.5% of 100 is 0.50, which is raised to the 2.00
        // minimum, leaving 98.00.
        assertEquals("提现手续费为2.00元,到账金额为98.00元", ((TextView) activity.findViewById(R.id.tv_hint)).getText().toString());

        ShareBenefitTXActivityTest.withdrawAndClose(activity);
        View first = ShareBenefitTXActivityTest.firstRecordOpenedFromTitleBar(activity, SubsidyRecordActivity.class, 2);
        assertEquals("¥100.00", ((TextView) first.findViewById(R.id.tv_subsidy_balance)).getText().toString());
        // The record's 200.00 is the full 300.00 subsidy less the 100 withdrawn, not the 250.00
        // that was withdrawable.
        assertEquals("余额200.00元", ((TextView) first.findViewById(R.id.tv_subsidy_detailed)).getText().toString());
    }

    @Test
    public void refusesAnEmptyAmountOneAboveTheBalanceLessWhatIsKeptAndAnyWithoutFeeRules() throws Exception {
        SubsidyTXActivity activity = open("A1000", "250.00", "50.00");
        // 250.01 is one cent above 250.00, which is the 300.00 subsidy less the 50.00 kept.
        String[][] cases = {{"", "提现金额不能为空"}, {"250.01", "输入金额超过可提现金额，请重新输入"}, {".", "请输入提现金额"}};
        for (String[] c : cases) {
            // Clearing the toast first makes the wait below stop on this case's toast rather than
            // on the previous one.
            ShadowToast.reset();
            ((EditText) activity.findViewById(R.id.et_money)).setText(c[0]);
            activity.findViewById(R.id.btn_tx).performClick();
            StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        assertEquals("提现手续费为0.00元,到账金额为0.00元", ((TextView) activity.findViewById(R.id.tv_hint)).getText().toString());

        // A1002 has a subsidy account but no profit-share account, so its fee rules fail to load.
        ShadowToast.reset();
        SubsidyTXActivity noRules = open("A1002", "60.00", "0");
        assertEquals("账户不存在", ShadowToast.getTextOfLatestToast());
        ((EditText) noRules.findViewById(R.id.et_money)).setText("10");
        noRules.findViewById(R.id.btn_tx).performClick();
        // Waits until the toast shown on opening is replaced, so the message checked is the one
        // the click produced.
        StandIn.waitFor(() -> !"账户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing() && !noRules.isFinishing());
    }
}
