package com.albeza.albeza_v2.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.albeza.albeza_v2.model.QueryResult;

import org.junit.Test;

/** How PreferenceUtil keeps objects: the same class and values come back, and a missing key gives null. */
public class JsonUtilTest {

    @Test
    public void anObjectComesBackAsItsOwnClass() {
        QueryResult trade = new QueryResult();
        trade.setName("Corner shop");
        trade.setTradeTime("2024-02-01 10:00:00");
        // fromJson is given no type, so the string from toJson must carry the class for this cast
        // to hold.
        QueryResult back = (QueryResult) JsonUtil.fromJson(JsonUtil.toJson(trade));
        assertEquals("Corner shop", back.getName());
        assertEquals("2024-02-01 10:00:00", back.getTradeTime());
    }

    @Test
    public void theMissingKeyValueAndNothingGiveNull() {
        // A string that toJson did not write gives null, not an exception.
        assertNull(JsonUtil.fromJson("northwind"));
        assertNull(JsonUtil.fromJson(JsonUtil.toJson(null)));
    }
}
