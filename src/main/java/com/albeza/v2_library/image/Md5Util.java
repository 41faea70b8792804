/*
 * Computes the MD5 digest of a string as lowercase hex and compares it with an expected digest
 * string.
 */
package com.albeza.v2_library.image;

import java.security.MessageDigest;

public class Md5Util {
	private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5","6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	public static String bytesToHex(byte[] b) {
		StringBuffer resultSb = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			resultSb.append(byteToHex(b[i]));
		}
		return resultSb.toString();

	}

	private static String byteToHex(byte b) {
		// Maps the signed byte to 0..255 before splitting it into high and low hex digits. For
		// example, -1 becomes 255, giving 15 and 15, so the result is "ff".
		int n = b;
		if (n < 0)
			n = 256 + n;
		int d1 = n / 16;
		int d2 = n % 16;
		return HEX_DIGITS[d1] + HEX_DIGITS[d2];
	}

	// 字符md5加密
	public static String md5(String origin) {
		String resultString = null;
		try {
			// Null input throws here, and the empty catch leaves the result null. getBytes uses
			// the platform default charset.
			resultString = new String(origin);
			MessageDigest md = MessageDigest.getInstance("MD5");
			resultString = bytesToHex(md.digest(resultString.getBytes()));
		} catch (Exception ex) {
		}

		return resultString;
	}

	// 比较字符串md5
	public static boolean verifyMd5(String data, String packageMd5) {
		String md5 = Md5Util.md5(data);
		try {
			// A null digest throws NullPointerException here, which is caught so the method
			// returns false.
			if (md5.equals(packageMd5)) {
				return true;
			} else {
				return false;
			}
		} catch (Exception ex) {

		}
		return false;
	}
}
