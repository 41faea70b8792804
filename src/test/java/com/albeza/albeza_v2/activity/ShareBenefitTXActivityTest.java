/*
 * Drives the profit-share withdrawal screen under Robolectric against the StandIn gRPC server,
 * with the seeded agent signed in before each test and the server stopped after it. Each test
 * opens the screen through open, which waits for the balance loaded from the server. It then types
 * an amount into the money field and checks the fee hint, the toasts or the server's dialog.
 * withdrawAndClose and firstRecordOpenedFromTitleBar are static because the subsidy test reuses
 * them, so their waits and assertions hold for both screens.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.StandIn;

import com.albeza.albeza_v2.view.TipMsgDialog;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.Server;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Profit-share withdrawal of agent A1000 (balance 1200.00; fee 0.5%, at least 2.00, at most 20.00). */
@RunWith(RobolectricTestRunner.class)
public class ShareBenefitTXActivityTest {

    private Server server;

    @Before
    public void signIn() throws Exception {
        server = StandIn.start();
        SeededAgent.signIn();
    }

    @After
    public void stop() throws InterruptedException {
        StandIn.stop(server);
    }

    private ShareBenefitTXActivity open(String balance) throws Exception {
        ShareBenefitTXActivity activity = Robolectric.buildActivity(ShareBenefitTXActivity.class).setup().get();
        TextView money = activity.findViewById(R.id.tv_txmoney);
        // The balance arrives from the server after setup returns, so the text is polled until it
        // contains the expected amount. Later calls pass a lower figure, which also confirms that
        // an earlier withdrawal was booked.
        StandIn.waitFor(() -> money.getText().toString().contains(balance));
        return activity;
    }

    @Test
    public void withdrawalLowersTheBalanceAndShowsInTheTransactions() throws Exception {
        ShareBenefitTXActivity activity = open("1200.00");
        ((EditText) activity.findViewById(R.id.et_money)).setText("100");
        // At 0.5%, 100 gives a fee of 0.50. That is below the 2.00 minimum, so the fee becomes
        // 2.00 and 98.00 arrives.
        assertEquals("提现手续费为2.00元,到账金额为98.00元", ((TextView) activity.findViewById(R.id.tv_hint)).getText().toString());

        withdrawAndClose(activity);

        // Reopening must show 1100.00, which is 1200.00 less the 100 just withdrawn. The record
        // list must then hold three rows, with this withdrawal first.
        ShareBenefitTXActivity again = open("1100.00");
        View first = firstRecordOpenedFromTitleBar(again, WithdrawalRecordActivity.class, 3);
        assertEquals("100.00元", ((TextView) first.findViewById(R.id.tv_transaction_amount)).getText().toString());
        assertEquals("余额：1100.00元", ((TextView) first.findViewById(R.id.tv_account_balance)).getText().toString());
    }

    /** Confirms the amount entered and waits until the screen has reported it and closed. */
    static void withdrawAndClose(Activity activity) throws Exception {
        activity.findViewById(R.id.btn_tx).performClick();
        StandIn.waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // Lets main-looper work posted with up to one second's delay run, so the screen has had
        // its chance to close before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    /** Opens the record screen that the title bar's right button starts and returns its first row once it holds count. */
    static View firstRecordOpenedFromTitleBar(Activity activity, Class<? extends Activity> screen, int count) throws Exception {
        ((TitleBar) activity.findViewById(R.id.title_bar)).getRightTextView().performClick();
        // The title bar click only queues an intent. The record screen is built from that same
        // intent, so it sees whatever extras the click put in.
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), records.getComponent().getClassName());
        ListView rows = Robolectric.buildActivity(screen, records).setup().get().findViewById(R.id.lv_record);
        // Rows load asynchronously, so the wait is for the exact count. populateItems then lays
        // the ListView out, so that getChildAt(0) returns a row view.
        StandIn.waitFor(() -> rows.getAdapter().getCount() == count);
        shadowOf(rows).populateItems();
        return rows.getChildAt(0);
    }

    @Test
    public void refusesAnEmptyAmountOneWithinTheFeeAndOneAboveTheBalanceHereOrOnTheBackEnd() throws Exception {
        ShareBenefitTXActivity activity = open("1200.00");
        EditText amount = activity.findViewById(R.id.et_money);
        // Each pair is an amount and its expected toast: empty; 2, which is not more than the 2.00
        // minimum fee; 1200.01, one cent above 1200.00; and a lone dot that is not a number.
        String[][] cases = {{"", "提现金额不能为空"}, {"2", "提现金额小于手续费"}, {"1200.01", "提现金额超过可提现金额"}, {".", "请输入提现金额"}};
        for (String[] c : cases) {
            amount.setText(c[0]);
            activity.findViewById(R.id.btn_tx).performClick();
            // These refusals come without a server round trip, so idling the main looper is enough
            // before reading the latest toast.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // After the last, unparsable entry, the hint falls back to a zero fee and zero received.
        assertEquals("提现手续费为0.00元,到账金额为0.00元", ((TextView) activity.findViewById(R.id.tv_hint)).getText().toString());
        assertTrue(!activity.isFinishing());

        // A second screen takes most of the balance first: the back end refuses this one, in the dialog.
        ShareBenefitTXActivity other = open("1200.00");
        ((EditText) other.findViewById(R.id.et_money)).setText("1000");
        withdrawAndClose(other);
        // The other screen has left 200.00 on the server while this one still shows 1200.00. So
        // 1000 passes the local check and only the server refuses it, in a TipMsgDialog.
        amount.setText("1000");
        activity.findViewById(R.id.btn_tx).performClick();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipMsgDialog);
        assertEquals("提现金额超过可提现金额", ((TipMsgDialog) ShadowDialog.getLatestDialog()).getMessageView().getText().toString());
        assertTrue(!activity.isFinishing());
        // Reopening at 200.00 shows that the refused request took nothing from the balance.
        open("200.00");
    }
}
