/*
 * Covers the sale tab's QR screens. It opens the app-download codes in QrCodeDialog, switches the
 * team code through ChooseActivity, reads ChooseActivity's activity-type rows, and loads the share
 * page. The choose helper picks a row on ChooseActivity and returns its result intent, which the
 * test hands back to the opening screen by hand. next and open come from AgentBrowseTest.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.activity.AgentBrowseTest.next;
import static com.albeza.albeza_v2.activity.AgentBrowseTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import backend.StandIn;

import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2.view.QrCodeDialog;
import com.albeza.albeza_v2_zfhhr.R;

import io.grpc.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The sale tab's QR codes, the choice screen they use, and the share page. */
@RunWith(RobolectricTestRunner.class)
public class QrShareTest {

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

    /**
     * Searches the view tree depth first for a TextView whose text equals the given text exactly.
     * Any other view that is not a ViewGroup counts as no match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Picks one row of the choice screen and hands its answer back to the screen that opened it. */
    private static Intent choose(Activity from, String flag, int row, int rows) throws Exception {
        // Here next returns the built ChooseActivity itself, and its "intent_flag" tells which
        // list it loads.
        ChooseActivity choose = next(from, ChooseActivity.class);
        assertEquals(flag, choose.getIntent().getStringExtra("intent_flag"));
        LinearLayout items = choose.findViewById(R.id.layout_content);
        // Rows are added to a LinearLayout asynchronously, so the count is awaited before clicking
        // by index.
        StandIn.waitFor(() -> items.getChildCount() == rows);
        items.getChildAt(row).performClick();
        // A row click sets the result and finishes the choice screen at once.
        assertTrue(choose.isFinishing());
        return shadowOf(choose).getResultIntent();
    }

    @Test
    public void appQrCodesOpenInTheirDialog() throws Exception {
        QRCodeActivity2 codes = open(QRCodeActivity2.class, new Intent());
        ListView list = codes.findViewById(R.id.lv_qr_code);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Position 1 is the iOS entry, whose label must appear somewhere in the dialog's view
        // tree.
        list.performItemClick(null, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof QrCodeDialog && dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "Albeza iOS版"));
    }

    @Test
    public void teamQrCodesFollowTheChosenProduct() throws Exception {
        QRCodeActivity codes = open(QRCodeActivity.class, new Intent());
        TextView product = codes.findViewById(R.id.tv_product_name);
        // The first product is shown by default once the reply arrives, together with the company
        // and public-account names.
        StandIn.waitFor(() -> "POS收单".contentEquals(product.getText()));
        assertEquals("Albeza Pay", ((TextView) codes.findViewById(R.id.tv_company_name)).getText().toString());
        assertEquals("Albeza 服务号", ((TextView) codes.findViewById(R.id.tv_public_name)).getText().toString());

        codes.findViewById(R.id.hv_choose_product).performClick();
        // Row 1 of two products carries bp_id "BP02".
        Intent chosen = choose(codes, "product_list", 1, 2);
        assertEquals("BP02", chosen.getStringExtra("bp_id"));
        // The request intent is built here rather than taken from the screen, so only the result
        // data is exercised.
        shadowOf(codes).receiveResult(new Intent(codes, ChooseActivity.class), Activity.RESULT_OK, chosen);
        assertEquals("扫码支付", product.getText().toString());
    }

    @Test
    public void activityTypesKeepTheTwoCashBackKinds() throws Exception {
        Activity from = open(QRCodeActivity2.class, new Intent());
        // The choice screen is started by hand from a QR screen with the "activity_type" flag, so
        // next() in choose can pick it up.
        from.startActivity(new Intent(from, ChooseActivity.class).putExtra("intent_flag", "activity_type"));
        Intent chosen = choose(from, "activity_type", 1, 2);
        // Row 1 of two returns both a display name and its value "2".
        assertEquals("注册返", chosen.getStringExtra("activity_type"));
        assertEquals("2", chosen.getStringExtra("activity_value"));
    }

    @Test
    public void sharePageFollowsTheServerSetting() {
        PreferenceUtil.putValue("online_url", "127.0.0.1");
        PreferenceUtil.putValue("online_port", "8090");
        ShareActionActivity share = open(ShareActionActivity.class, new Intent());
        WebView page = share.findViewById(R.id.web_shareinfo);
        // recommendedUserId is U1000, the seeded agent's user number.
        assertEquals("http://127.0.0.1:8090/core2/superPushClient/superPushShareSDB?recommendedUserId=U1000",
                shadowOf(page).getLastLoadedUrl());
    }
}
