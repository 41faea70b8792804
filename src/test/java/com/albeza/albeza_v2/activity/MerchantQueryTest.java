/*
 * Drives the merchant query flow screen by screen under Robolectric. Each test first fills the
 * MerchantQuiryActivity form and catches the intent it starts. It then builds QueryResultActivity
 * from that intent, and from the result list opens MerchantCollectActivity or
 * MerchantDetailsActivity the same way. Because the screens load asynchronously, every read waits
 * on StandIn.waitFor until the expected content shows. The Screens base class starts the server
 * and signs in the seeded agent A1000 before each test.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import backend.StandIn;

import com.albeza.albeza_v2.model.MerchantInfo;
import com.albeza.albeza_v2.model.MerchantQueryCri;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.LeftRightText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The merchant super query: form → results → counts and one merchant's details, on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MerchantQueryTest extends Screens {

    /** Picks a search type on the form (with the province typed in) and returns the intent it starts. */
    private Intent query(String province, int type) throws Exception {
        // Builds a fresh form activity on each call, so each test sees its own form state.
        MerchantQuiryActivity form = Robolectric.buildActivity(MerchantQuiryActivity.class).setup().get();
        ListView types = form.findViewById(R.id.lv_merchant_type);
        // The search-type list is filled asynchronously, so clicking before its five rows exist
        // would hit an empty adapter.
        StandIn.waitFor(() -> types.getAdapter().getCount() == 5);
        ((EditText) form.findViewById(R.id.et_province)).setText(province);
        // The list position picks the search type: position 0 maps to merchantsearchtype "1"
        // (checked in the first test) and position 3 gives the new-merchants query.
        types.performItemClick(null, type, type);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(QueryResultActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Reads the merchant number of every row currently in the adapter, in list order, so results
     * are compared as an ordered list.
     */
    private static List<String> merchantNos(ListView list) {
        List<String> nos = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            nos.add(((MerchantInfo) list.getAdapter().getItem(i)).getNo());
        }
        return nos;
    }

    @Test
    public void criteriaPickTheAgentsMerchantsWhichOpenCountsAndDetails() throws Exception {
        Intent results = query("广东省", 0);
        // The criteria carry the signed-in agent's node, A1000 from SeededAgent, rather than
        // anything typed on the form.
        MerchantQueryCri cri = (MerchantQueryCri) results.getSerializableExtra("merchant_query_cri");
        assertEquals("A1000", cri.getAgentNode());
        assertEquals("1", cri.getMerchantsearchtype());
        QueryResultActivity screen = Robolectric.buildActivity(QueryResultActivity.class, results).setup().get();
        ListView list = screen.findViewById(R.id.lv_result);
        // Waits for the first page of results to arrive before reading the list.
        StandIn.waitFor(() -> list.getAdapter().getCount() > 0);
        // Sub-agents' merchants are in, other provinces and other agents' are not.
        assertEquals(Arrays.asList("M0001", "M0002", "M0003", "M0004", "M0007", "M0008"), merchantNos(list));

        // The hv_collect row opens the counts screen for the same result set.
        screen.findViewById(R.id.hv_collect).performClick();
        Intent counts = shadowOf(screen).getNextStartedActivity();
        assertEquals(MerchantCollectActivity.class.getName(), counts.getComponent().getClassName());
        MerchantCollectActivity collect = Robolectric.buildActivity(MerchantCollectActivity.class, counts).setup().get();
        LeftRightText sum = collect.findViewById(R.id.lrt_sum);
        // "6个商户" matches the six merchant numbers asserted above, and the per-agent list then
        // splits them into two rows.
        StandIn.waitFor(() -> "6个商户".equals(sum.getRightText()));
        ListView perAgent = collect.findViewById(R.id.lv_content);
        StandIn.waitFor(() -> perAgent.getAdapter().getCount() == 2);

        // Position 2 is the third row, M0003, which the started intent must carry as
        // "merchant_no".
        list.performItemClick(null, 2, 2);
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals("M0003", details.getStringExtra("merchant_no"));
        MerchantDetailsActivity merchant = Robolectric.buildActivity(MerchantDetailsActivity.class, details).setup().get();
        LeftRightText name = merchant.findViewById(R.id.lrt_merchant_details_name);
        StandIn.waitFor(() -> "王五超市".equals(name.getRightText()));
        // When reached from a query, the phone shows masked in the middle, and the trade count and
        // sum are filled in. The test below shows the phone unmasked for a new-merchant search.
        assertEquals("139****0003", ((LeftRightText) merchant.findViewById(R.id.lrt_merchant_details_phone)).getRightText());
        assertEquals("3笔", ((LeftRightText) merchant.findViewById(R.id.lrt_merchant_details_tradeCount)).getRightText());
        assertEquals("1850.00元", ((LeftRightText) merchant.findViewById(R.id.lrt_merchant_details_tradeSum)).getRightText());
        assertEquals(1, ((LinearLayout) merchant.findViewById(R.id.ll_terminal_info)).getChildCount());
    }

    @Test
    public void newMerchantsHaveNoFilterAndShowTheirEntryDate() throws Exception {
        // An empty province with position 3 still lists merchants, so this search type applies no
        // province filter.
        Intent results = query("", 3);
        QueryResultActivity screen = Robolectric.buildActivity(QueryResultActivity.class, results).setup().get();
        ListView list = screen.findViewById(R.id.lv_result);
        StandIn.waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(Arrays.asList("M0005", "M0007"), merchantNos(list));

        // Position 1 is M0007, the second row of the list just asserted.
        list.performItemClick(null, 1, 1);
        MerchantDetailsActivity merchant = Robolectric.buildActivity(MerchantDetailsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        LeftRightText phone = merchant.findViewById(R.id.lrt_merchant_details_phone);
        StandIn.waitFor(() -> "13900000007".equals(phone.getRightText()));
        // For this search type the trade sum row is hidden rather than left blank.
        assertEquals(View.GONE, merchant.findViewById(R.id.lrt_merchant_details_tradeSum).getVisibility());
    }

    @Test
    public void detailsOpenedWithoutASearchTypeShowTheTotals() throws Exception {
        // Only "merchant_no" is passed, with no criteria or search type, yet the details screen
        // still fills in the trade count and sum.
        Intent intent = new Intent().putExtra("merchant_no", "M0001");
        MerchantDetailsActivity merchant = Robolectric.buildActivity(MerchantDetailsActivity.class, intent).setup().get();
        LeftRightText count = merchant.findViewById(R.id.lrt_merchant_details_tradeCount);
        StandIn.waitFor(() -> "3笔".equals(count.getRightText()));
        assertEquals("395.50元", ((LeftRightText) merchant.findViewById(R.id.lrt_merchant_details_tradeSum)).getRightText());
    }

    @Test
    public void anEmptyResultAndAnUnknownAgent() throws Exception {
        // No seeded merchant of A1000 is in "海南省", so the first page comes back empty.
        Intent results = query("海南省", 0);
        QueryResultActivity screen = Robolectric.buildActivity(QueryResultActivity.class, results).setup().get();
        ListView list = screen.findViewById(R.id.lv_result);
        // settled idles the main looper in 1100 ms steps until both the refresh header (first
        // child) and the footer (last child) are GONE, so the list is read only after the reply.
        Screens.settled(screen);
        assertEquals(0, list.getAdapter().getCount());
        // loadMore forces the layout into its loading state and calls its listener directly.
        // Asking for the next page of an empty result gives the last-page toast.
        Screens.loadMore(screen);
        assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());

        // Criteria are built by hand so the agent node can be one that does not exist; the result
        // screen reports this with a toast rather than an empty list.
        MerchantQueryCri cri = new MerchantQueryCri();
        cri.setAgentNode("A9999");
        Intent unknown = new Intent().putExtra("intent_flag", "merchant_query").putExtra("merchant_query_cri", cri);
        Robolectric.buildActivity(QueryResultActivity.class, unknown).setup();
        StandIn.waitFor(() -> "代理商不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
