/*
 * Drives the week-trade, day-detail and merchant screens under Robolectric. Each test builds an
 * activity from an intent whose "intent_flag" or "date" extra picks what it loads. It then waits
 * with StandIn.waitFor until the loaded data shows, and reads list rows, legend texts and pie
 * slice values through the small helpers below. A tapped day is not launched for real: the shadow
 * records the started intent, and the test builds the next activity from it. One test rewrites the
 * static Constants.ServerConfig.apiPort, and that value stays in place for later code in the same
 * process.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import backend.StandIn;

import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2_zfhhr.R;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The week's trades or profits, one day per product, and the merchant pies, on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WeekTradeTest extends Screens {

    /**
     * The activities read their mode from this extra; the values used below are "week_trade",
     * "week_profit", "my_merchant" and "today_merchant".
     */
    private static Intent flag(String flag) {
        return new Intent().putExtra("intent_flag", flag);
    }

    /** The texts of a legend, row by row: name then count. */
    private static List<String> legend(View view) {
        // Collects texts depth first in child order, so a legend of two rows, each a name view
        // then a count view, reads back as [name1, count1, name2, count2]; views that are neither
        // text nor groups add nothing.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(legend(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> row(ListView list, int i) {
        // The cast is unchecked, so a wrong item type would only fail where a value is read as a
        // String.
        return (Map<String, String>) list.getAdapter().getItem(i);
    }

    private static float slice(PieChartView chart, int i) {
        // Index i follows the order of the slices in the chart data, which the assertions expect
        // to match the legend order, e.g. index 1 is the 250 scan slice.
        SliceValue value = chart.getPieChartData().getValues().get(i);
        return value.getValue();
    }

    @Test
    public void weekTradesOpenOneDayPerProduct() throws Exception {
        WeekTradeActivity week = Robolectric.buildActivity(WeekTradeActivity.class, flag("week_trade")).setup().get();
        ListView days = week.findViewById(R.id.lv_content);
        // The adapter is set only once the data has loaded, so counting rows before this point
        // could fail on a null adapter.
        StandIn.waitFor(() -> days.getAdapter() != null);
        // One row per day of the week, oldest first, so index 6 is today.
        assertEquals(7, days.getAdapter().getCount());
        String today = LocalDate.now().toString();
        assertEquals(today, row(days, 6).get("date"));
        assertEquals("350.00元", row(days, 6).get("money")); // another agent's trade and a refund left out
        assertEquals("580.00元", row(days, 5).get("money")); // a sub-agent's merchant counts
        // The seventh bar column shows the same amount as row 6, without the unit.
        assertEquals("350.00", ((TextView) week.findViewById(R.id.column_7).findViewById(R.id.tv_money)).getText().toString());

        // Position 6 taps today's row; shadowOf(week) then hands back the intent that would have
        // started the detail screen.
        days.performItemClick(null, 6, 6);
        Intent next = shadowOf(week).getNextStartedActivity();
        assertEquals(OneDayTradeDetailActivity.class.getName(), next.getComponent().getClassName());
        OneDayTradeDetailActivity day = Robolectric.buildActivity(OneDayTradeDetailActivity.class, next).setup().get();
        LinearLayout legend = day.findViewById(R.id.layout_legend);
        StandIn.waitFor(() -> legend.getChildCount() == 2);
        // 100.00 + 250.00 = 350.00, the amount of today's row in the list.
        assertEquals(Arrays.asList("刷卡", "100.00元", "扫码", "250.00元"), legend(legend));
        PieChartView amounts = day.findViewById(R.id.pie_chart_amount);
        assertEquals(250f, slice(amounts, 1), 0.001f);
        // The centre text shows one decimal, unlike the list's two.
        assertEquals("350.0元", String.valueOf(amounts.getPieChartData().getCenterText2()));
        // The trade-number tab reuses the same legend layout, so reading it again now gives counts
        // instead of amounts.
        day.findViewById(R.id.tv_trade_number).performClick();
        assertEquals(Arrays.asList("刷卡", "1笔", "扫码", "1笔"), legend(legend));
        PieChartView counts = day.findViewById(R.id.pie_chart_single);
        assertEquals(View.VISIBLE, counts.getVisibility());
        assertEquals("2笔", String.valueOf(counts.getPieChartData().getCenterText2()));
    }

    @Test
    public void aTabTappedAfterTheDayFailedToLoadLeavesTheScreenOpen() throws Exception {
        // Port 0 binds any free loopback port; closing the socket at the end of the try leaves a
        // port with no listener, so requests to it cannot connect.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Constants.ServerConfig.apiPort = String.valueOf(closed.getLocalPort());
        } // the back end unreachable
        OneDayTradeDetailActivity day = Robolectric.buildActivity(OneDayTradeDetailActivity.class,
                new Intent().putExtra("date", LocalDate.now().toString())).setup().get();
        // Waiting for the failure toast makes sure the load has really failed before the tab is
        // tapped.
        StandIn.waitFor(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));
        day.findViewById(R.id.tv_trade_number).performClick();
        assertFalse(day.isFinishing());
    }

    @Test
    public void weekProfitsOpenOneDaysProfitPerProduct() throws Exception {
        WeekTradeActivity week = Robolectric.buildActivity(WeekTradeActivity.class, flag("week_profit")).setup().get();
        ListView days = week.findViewById(R.id.lv_content);
        StandIn.waitFor(() -> days.getAdapter() != null);
        assertEquals(7, days.getAdapter().getCount());
        // 1.05 = 0.30 + 0.75, the two product profits in the legend of the next screen.
        assertEquals("1.05元", row(days, 6).get("money"));

        days.performItemClick(null, 6, 6);
        Intent next = shadowOf(week).getNextStartedActivity();
        // Profit days open the merchant screen, not the trade detail screen that trade days open.
        assertEquals(MyMerchantActivity.class.getName(), next.getComponent().getClassName());
        MyMerchantActivity day = Robolectric.buildActivity(MyMerchantActivity.class, next).setup().get();
        LinearLayout legend = day.findViewById(R.id.layout_legend);
        StandIn.waitFor(() -> legend.getChildCount() == 2);
        assertEquals(Arrays.asList("刷卡", "0.30元", "扫码", "0.75元"), legend(legend));
        assertEquals(0.75f, slice(day.findViewById(R.id.pie_chart), 1), 0.001f);
    }

    @Test
    public void merchantPiesOfAllAndOfTodaysMerchants() throws Exception {
        MyMerchantActivity all = Robolectric.buildActivity(MyMerchantActivity.class, flag("my_merchant")).setup().get();
        LinearLayout legend = all.findViewById(R.id.layout_legend);
        // Three merchant groups, the first with 4 merchants and the other two with 2 each.
        StandIn.waitFor(() -> legend.getChildCount() == 3);
        assertEquals(Arrays.asList("Albeza Pay Agency", "4个", "East Branch", "2个", "West Branch", "2个"), legend(legend));
        // Slice 0 is the first legend entry, the group with 4 merchants.
        assertEquals(4f, slice(all.findViewById(R.id.pie_chart), 0), 0.001f);

        // Today's merchants give two groups, listed in a different order from the full list.
        MyMerchantActivity today = Robolectric.buildActivity(MyMerchantActivity.class, flag("today_merchant")).setup().get();
        LinearLayout todays = today.findViewById(R.id.layout_legend);
        StandIn.waitFor(() -> todays.getChildCount() == 2);
        assertEquals(Arrays.asList("West Branch", "1个", "Albeza Pay Agency", "1个"), legend(todays));
    }
}
