/*
 * Formats numeric strings as amounts with grouping separators, and tests text for CJK ideographs;
 * all methods are static and independent of each other.
 */
package com.albeza.albeza_v2.util;

import android.text.TextUtils;

import com.google.common.base.Strings;

import java.text.DecimalFormat;

public class TextFormatUtil {


	/**
	 * 金额格式化
	 * @param amount
	 * @return
	 */
	public static String formatWithThousands(String amount){
		// Keeps up to two decimals and drops trailing zeros, so "1234567.891" becomes
		// "1,234,567.89"; separators follow the default locale, and input that Double cannot parse
		// throws NumberFormatException.
		DecimalFormat format = new DecimalFormat("#,###.##");
		return format.format(Double.valueOf(amount));
	}

	/**
	 * 金额格式化，若字符串为空，则显示为0.00
	 * @param amount
	 * @return
	 */
    public static String formatAmountOrZero(String amount) {
        // Null and "" both count as empty here.
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        } else {
            DecimalFormat myformat = new DecimalFormat();
            // Always shows two decimals and at least one integer digit: "1234.5" gives "1,234.50"
            // and "0.5" gives "0.50".
            myformat.applyPattern("#,##0.00");
            return myformat.format(Double.valueOf(amount));
        }
    }

    /**
     * 检测字符串中是否含有中文
     * @param strName
     * @return
     */
    public static boolean containsChinese(String strName){
        if (Strings.isNullOrEmpty(strName)) {
            return false;
        }else {
            char[] ch = strName.toCharArray();
            for (int i = 0; i < ch.length; i++) {
                char c = ch[i];
                // Returns on the first match, so only a string with no such character is scanned
                // to the end.
                if (isChineseChar(c)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isChineseChar(char c){
        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);
        // Only ideograph and radical blocks count; punctuation such as '。' or '，' lies in other
        // blocks and returns false.
        if (Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS == unicodeBlock
                || Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS == unicodeBlock
                || Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS == unicodeBlock
                || Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT == unicodeBlock
                || Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A == unicodeBlock
                || Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B == unicodeBlock) {
            return true;
        }
        return false;
    }
}
