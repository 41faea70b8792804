/*
 * Number helpers: rounding to two decimal places as strings, lenient parsing in which empty input
 * means 0, and finding the largest parsed value in a proto Token or Option array.
 */
package com.albeza.albeza_v2.util;

import android.text.TextUtils;

import cn.alrevo.rpc.ProtoMessages;

import java.math.BigDecimal;

/**
 * 数字格式化工具类<br>
 * 里面的方法与数字运算相关
 *
 */
public class NumberFormatter {
    /**
     * 保留两位小数
     */
    private static final int SCALE = 2;
    /**
     * 10进制
     */
    private static final int RADIX = 10;

    /**
     * 对输入的数值四舍五入保留SCALE位小数，返回保留小数后的字符串
     */
    public static String formatInt(int amount) {
        // The integer gains two zero decimals, so formatInt(5) gives "5.00".
        BigDecimal bd = new BigDecimal(Integer.toString(amount));
        return bd.setScale(SCALE, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 对输入的数值四舍五入保留SCALE位小数，返回保留小数后的字符串
     */
    public static String formatFloat(float amount) {
        // BigDecimal is built from Float.toString's decimal text, not from the binary value, so
        // 2.345f rounds half-up from "2.345" to "2.35".
        BigDecimal bd = new BigDecimal(Float.toString(amount));
        return bd.setScale(SCALE, BigDecimal.ROUND_HALF_UP).toString();
    }
    public static String formatDouble(double amount) {
        BigDecimal bd = new BigDecimal(Double.toString(amount));
        return bd.setScale(SCALE, BigDecimal.ROUND_HALF_UP).toString();
    }
    /**
     * 对输入的数值四舍五入保留SCALE位小数，返回保留小数后的字符串
     */
    public static String formatString(String amount) {
        // Non-numeric text throws NumberFormatException.
        BigDecimal bd = new BigDecimal(amount);
        return bd.setScale(SCALE, BigDecimal.ROUND_HALF_UP).toString();
    }
    /**
     * 将字符串转换成整型数字<br>
     * 本方法能接受数字及数字文本（例：12.24，或12.0）
     */
    public static int parseInt(String numberStr) {
        if (TextUtils.isEmpty(numberStr)) {
            return 0;
        } else {
            // A decimal string is truncated toward zero: "12.74" gives 12 and "-3.9" gives -3. A
            // string without a dot must be a plain integer, or Integer.parseInt throws.
            if (numberStr.contains(".")) {
                return (int) Float.parseFloat(numberStr);
            }
            return Integer.parseInt(numberStr);
        }
    }

    /**
     * 将字符串转换成浮点型
     */
    public static float parseFloat(String numberStr) {
        // Null or empty input gives 0; other non-numeric text throws NumberFormatException.
        if (TextUtils.isEmpty(numberStr)) {
            return 0;
        } else {
            return Float.parseFloat(numberStr);
        }
    }

    /**
     * 取传入的Token对象中最大值
     */
    public static float maxFloat(ProtoMessages.Token[] tokens) {
        // The scan starts from the first element, so an empty array throws
        // ArrayIndexOutOfBoundsException. Empty keys count as 0.
        float max = parseFloat(tokens[0].key);
        for (int index = 1; index < tokens.length; index++) {
            if (max < parseFloat(tokens[index].key)) {
                max = parseFloat(tokens[index].key);
            }
        }
        return max;
    }

    /**
     * 取传入的Option对象中最大值
     */
    public static int maxInt(ProtoMessages.Option[] options) {
        // The same scan over Option labels, parsed with parseInt, so "7.9" counts as 7.
        int max = parseInt(options[0].label);
        for (int index = 1; index < options.length; index++) {
            if (max < parseInt(options[index].label)) {
                max = parseInt(options[index].label);
            }
        }
        return max;
    }
}
