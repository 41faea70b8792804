/*
 * Checks the income screen's today and total boxes and the item counts of its two record
 * fragments. It does this first for A1000, then for A1001 by switching the agent number in
 * UserInfo and building a new screen. Each screen loads asynchronously, so the test waits until
 * the total box has text and, for A1000, until both lists have items. count finds a fragment by
 * class and reads its RecyclerView adapter. It returns 0 while no such fragment has a view, which
 * keeps the wait polling.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import backend.StandIn;

import com.albeza.albeza_v2.fragment.CjtInComeRecordFragment;
import com.albeza.albeza_v2.fragment.GetInvPriMerInfoRecordFragment;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2_zfhhr.R;

import io.grpc.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The income screen of the seeded first-level agent A1000, on the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
public class CjtInComeActivityTest {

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

    @Test
    public void showsTodaysAndTotalIncomeInTheirBoxesAndBothRecordLists() throws Exception {
        CjtInComeActivity activity = Robolectric.buildActivity(CjtInComeActivity.class).setup().get();
        TextView today = activity.findViewById(R.id.tv_todayincome);
        TextView total = activity.findViewById(R.id.tv_grandtotal);
        // Waiting on the total alone would not cover the two lists, which fill separately.
        StandIn.waitFor(() -> total.length() > 0 && count(activity, CjtInComeRecordFragment.class) > 0
                && count(activity, GetInvPriMerInfoRecordFragment.class) > 0);

        // Credited and pending shares count, the failed one does not; today counts today's shares only.
        assertEquals("20.00", today.getText().toString());
        assertEquals("40.00", total.getText().toString());
        assertEquals(4, count(activity, CjtInComeRecordFragment.class));
        assertEquals(2, count(activity, GetInvPriMerInfoRecordFragment.class));

        // A1001's only share came yesterday.
        UserInfo.getInstance().setAgentNo("A1001");
        // Saved so that the new screen reads A1001 when it loads; the first activity keeps showing
        // A1000's values.
        UserInfo.saveUserInfo();
        CjtInComeActivity other = Robolectric.buildActivity(CjtInComeActivity.class).setup().get();
        TextView otherTotal = other.findViewById(R.id.tv_grandtotal);
        // Only the total is awaited here, because this part checks the boxes and not the lists.
        StandIn.waitFor(() -> otherTotal.length() > 0);
        // With no share today the box still shows two decimals, 0.00.
        assertEquals("0.00", ((TextView) other.findViewById(R.id.tv_todayincome)).getText().toString());
        assertEquals("4.00", otherTotal.getText().toString());
    }

    private static int count(CjtInComeActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A fragment whose view is not created yet counts as absent, so count returns 0 and
            // the wait keeps polling instead of failing.
            if (type.isInstance(f) && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerview);
                return list.getAdapter().getItemCount();
            }
        }
        return 0;
    }
}
