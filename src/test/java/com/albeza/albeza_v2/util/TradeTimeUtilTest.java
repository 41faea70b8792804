/*
 * Builds trade lists that carry only a trade time and checks hasUnorderedTradeTime on them. Rising
 * times give false. A time placed after a later one gives true.
 */
package com.albeza.albeza_v2.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albeza.albeza_v2.model.QueryResult;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Whether a list of trades is out of time order, each trade against the one before it. */
public class TradeTimeUtilTest {

    private static List<QueryResult> trades(String... times) {
        QueryResult[] list = new QueryResult[times.length];
        for (int i = 0; i < times.length; i++) {
            list[i] = new QueryResult();
            list[i].setTradeTime(times[i]);
        }
        return Arrays.asList(list);
    }

    @Test
    public void aLaterMonthBeforeAnEarlierOneIsOutOfOrder() {
        // 20 January follows 1 February, so the first list is flagged. In the second list, even a
        // one-second step keeps the order.
        assertTrue(TradeTimeUtil.hasUnorderedTradeTime(trades("2024-01-05 09:00:00", "2024-02-01 10:00:00", "2024-01-20 10:00:00")));
        assertFalse(TradeTimeUtil.hasUnorderedTradeTime(trades("2024-01-20 10:00:00", "2024-02-01 10:00:00", "2024-02-01 10:00:01")));
    }
}
