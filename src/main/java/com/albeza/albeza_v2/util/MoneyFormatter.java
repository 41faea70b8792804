/*
 * Turns a numeric string into an amount scaled to 亿 (divided by 100000000) or 万 (divided by
 * 10000). It returns either separate quantity and unit entries or a single string. Both methods
 * parse through NumberFormatter.parseFloat and share the same thresholds.
 */
package com.albeza.albeza_v2.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 本类提供对钱或流水数字格式化的功能
 * <p>
 */
public class MoneyFormatter {

    public final static String QUANTITY_KEY = "quantity";
    public final static String UNIT_KEY = "unit";

    /**
     * 将流水金额（字符串）拆分为数量加量词（1万 or 1亿）返回
     *
     * @param rawStringOfMoney
     * @return Map中key "quantity"为具体数值，"unit"为量词，如万、亿等等
     */
    public static Map<String, String> splitAmount(String rawStringOfMoney) {
        Map<String, String> moneyMap = new HashMap<String, String>();
        float amount = NumberFormatter.parseFloat(rawStringOfMoney);
        // Only amounts strictly above 100000000 use 亿, so exactly 100000000 gives "10000.0" 万.
        // "123456" gives "12.3456" 万, and "500" gives "500.0" 元. Empty input counts as 0.
        if (amount > 100000000F) {
            moneyMap.put(QUANTITY_KEY, amount / 100000000F + "");
            moneyMap.put(UNIT_KEY, "亿");
        } else if (amount >= 10000F) {
            moneyMap.put(QUANTITY_KEY, amount / 10000F + "");
            moneyMap.put(UNIT_KEY, "万");
        } else {
            moneyMap.put(QUANTITY_KEY, amount + "");
            moneyMap.put(UNIT_KEY, "元");
        }
        return moneyMap;
    }

    /**
     * 将流水的钱格式化（如果需要的话）
     */
    public static String formatAmount(String rawStringOfMoney) {
        float amount = NumberFormatter.parseFloat(rawStringOfMoney);
        // Uses the same thresholds as splitAmount but adds no unit below 10000, so "500" gives
        // "500.0".
        return amount > 100000000F ? "" + amount / 100000000F + "亿" : amount >= 10000F ? "" + amount / 10000F + "万" : amount + "";
    }
}
