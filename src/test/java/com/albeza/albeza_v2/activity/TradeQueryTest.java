/*
 * Drives the trade super query: the form with its status picker, QueryResultActivity's paged and
 * sortable list, then the totals and detail screens. Each check on a result list follows a
 * Screens.settled call on that screen, and Screens.loadMore asks for the next page. Two tests open
 * QueryResultActivity directly with the flag and criteria the form would send. The expectations
 * rest on the StandIn trade data: eleven successful trades among others of differing status,
 * amount and time.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import backend.StandIn;

import com.albeza.albeza_v2.model.QueryResult;
import com.albeza.albeza_v2.model.TradeInfo;
import com.albeza.albeza_v2.model.TradeQueryCri;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.LeftRightText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The trade super query: form (with the status picker) → paged results → totals and one trade. */
@RunWith(RobolectricTestRunner.class)
public class TradeQueryTest extends Screens {

    /**
     * Adapter items are QueryResult rows, so the cast gives access to their order number and sum.
     */
    private static QueryResult trade(ListView list, int i) {
        return (QueryResult) list.getAdapter().getItem(i);
    }

    @Test
    public void successfulTradesPageIntoTotalsAndOneTradesDetail() throws Exception {
        TradeQueryActivity form = Robolectric.buildActivity(TradeQueryActivity.class).setup().get();
        form.findViewById(R.id.tv_trade_state).performClick();
        // The status picker is built from the intent the form queued, and its first row is chosen.
        // Handing its result back updates the form's label.
        Intent picker = shadowOf(form).getNextStartedActivity();
        TradeStateActivity states = Robolectric.buildActivity(TradeStateActivity.class, picker).setup().get();
        ((LinearLayout) states.findViewById(R.id.layout_content)).getChildAt(0).performClick();
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, shadowOf(states).getResultIntent());
        assertEquals("交易状态：已成功", ((TextView) form.findViewById(R.id.tv_trade_state)).getText().toString());
        form.findViewById(R.id.btn_query).performClick();
        Intent results = shadowOf(form).getNextStartedActivity();
        // The query intent carries the criteria as a serialisable TradeQueryCri, with SUCCESS for
        // the chosen status.
        assertEquals("SUCCESS", ((TradeQueryCri) results.getSerializableExtra("trade_query_cri")).getTradeStatus());

        QueryResultActivity screen = Robolectric.buildActivity(QueryResultActivity.class, results).setup().get();
        Screens.settled(screen);
        ListView list = screen.findViewById(R.id.lv_result);
        // A page holds 10 rows, so the 11 successful trades need one load-more, whose single row
        // is T0012.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("T0002", trade(list, 0).getOrderNumber()); // newest first
        Screens.loadMore(screen);
        Screens.settled(screen);
        assertEquals(11, list.getAdapter().getCount());
        assertEquals("T0012", trade(list, 10).getOrderNumber());

        screen.findViewById(R.id.hv_collect).performClick();
        Intent totals = shadowOf(screen).getNextStartedActivity();
        TradeCollectActivity collect = Robolectric.buildActivity(TradeCollectActivity.class, totals).setup().get();
        LeftRightText count = collect.findViewById(R.id.lrt_trade_count);
        // Totals arrive asynchronously. Once the count reads 11 trades, the sum shown covers all
        // of them.
        StandIn.waitFor(() -> "11笔".equals(count.getRightText()));
        assertEquals("4625.50元", ((LeftRightText) collect.findViewById(R.id.lrt_trade_money)).getRightText());

        list.performItemClick(null, 0, 0);
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals("T0002", details.getStringExtra("trade_query"));
        TradeDetailsActivity detail = Robolectric.buildActivity(TradeDetailsActivity.class, details).setup().get();
        ListView rows = detail.findViewById(R.id.lv_trade_details);
        // Detail rows load from the server; row 8 is the amount, drawn in the black text color.
        StandIn.waitFor(() -> rows.getAdapter().getCount() == 10);
        TradeInfo amount = (TradeInfo) rows.getAdapter().getItem(8);
        assertEquals("金额：", amount.getLabel());
        assertEquals("250.00", amount.getContent());
        LeftRightText amountRow = (LeftRightText) rows.getAdapter().getView(8, null, rows);
        assertEquals(detail.getResources().getColor(R.color.unify_txt_color_black), amountRow.getRightTv().getCurrentTextColor());
    }

    @Test
    public void aLoadMoreThatFailedIsAskedForAgainOnTheSamePage() throws Exception {
        TradeQueryCri successful = new TradeQueryCri();
        successful.setAgentNode("A1000");
        successful.setTradeStatus("SUCCESS");
        // Opens the results directly with the flag and criteria the form would send.
        Intent intent = new Intent().putExtra("intent_flag", "trade_query").putExtra("trade_query_cri", successful);
        QueryResultActivity screen = Robolectric.buildActivity(QueryResultActivity.class, intent).setup().get();
        Screens.settled(screen);
        String port = Constants.ServerConfig.apiPort;
        Constants.ServerConfig.apiPort = "1"; // the back end unreachable during the load-more
        Screens.loadMore(screen);
        Screens.settled(screen);
        Constants.ServerConfig.apiPort = port;
        // The retry must ask for page 2 again. With 11 trades, page 2 holds one row. Had the
        // failed try advanced the page counter, the retry would ask for page 3, get nothing and
        // leave 10 rows.
        Screens.loadMore(screen);
        Screens.settled(screen);
        assertEquals(11, ((ListView) screen.findViewById(R.id.lv_result)).getAdapter().getCount());
    }

    @Test
    public void sortOrdersAndAnEmptyResult() throws Exception {
        TradeQueryCri all = new TradeQueryCri();
        all.setAgentNode("A1000");
        Intent intent = new Intent().putExtra("intent_flag", "trade_query").putExtra("trade_query_cri", all);
        QueryResultActivity screen = Robolectric.buildActivity(QueryResultActivity.class, intent).setup().get();
        Screens.settled(screen);
        ListView list = screen.findViewById(R.id.lv_result);
        assertEquals("T0014", trade(list, 0).getOrderNumber()); // today 20:00, a refund
        clickText(screen.findViewById(R.id.title_bar), "排序");
        // The sort button opens a popup window whose list holds the sort orders; the same list is
        // clicked three times.
        ListView orders = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        orders.performItemClick(null, 3, 3); // 交易金额升序
        Screens.settled(screen);
        // Ascending and descending amount bring the smallest, 30.00, and the largest, 1200.00, to
        // the top.
        assertEquals("30.00", trade(list, 0).getSum());
        orders.performItemClick(null, 2, 2); // 交易金额降序
        Screens.settled(screen);
        assertEquals("1200.00", trade(list, 0).getSum());
        orders.performItemClick(null, 1, 1); // 交易时间升序
        Screens.settled(screen);
        // Ascending time brings the oldest trade, T0012, to the top.
        assertEquals("T0012", trade(list, 0).getOrderNumber());

        TradeQueryActivity form = Robolectric.buildActivity(TradeQueryActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_min_money)).setText("100000");
        // A minimum amount of 100000 is above every trade, so the result list stays empty.
        form.findViewById(R.id.btn_query).performClick();
        QueryResultActivity none = Robolectric.buildActivity(QueryResultActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        Screens.settled(none);
        assertEquals(0, ((ListView) none.findViewById(R.id.lv_result)).getAdapter().getCount());
    }

    /**
     * Searches depth-first and clicks every TextView whose text equals the given text; it does not
     * stop at the first match.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
