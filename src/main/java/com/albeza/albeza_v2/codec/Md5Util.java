/*
 * Computes an MD5 digest of a string's default-charset bytes as lowercase hex, and checks a string
 * against a stored digest.
 */
package com.albeza.albeza_v2.codec;

import java.security.MessageDigest;

/**
 * MD5摘要算法提供MD5信息摘要算法，MD5算法逻辑是不可逆的。
 * 
 */
public class Md5Util {

	private final static String[] strDigits = { "0", "1", "2", "3", "4", "5",
		"6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };
	
	public static String toHexString(byte[] b) {

		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			buf.append(byteToHex(b[i]));
		}
		return buf.toString();
	}

	private static String byteToHex(byte b) {
		int n = b;
		// Maps the signed byte to 0..255. For example, -1 becomes 255, which splits into 15 and 15
		// and gives "ff".
		if (n < 0)
			n = 256 + n;
		int d1 = n / 16;
		int d2 = n % 16;
		return strDigits[d1] + strDigits[d2];
	}

	/**
	 * 计算MD5摘要
	 * 
	 * @param s
	 * @return
	 */
	public static String md5(String s) {
		String result = null;
		try {
			result = new String(s);
			MessageDigest md = MessageDigest.getInstance("MD5");
			result = toHexString(md.digest(result.getBytes()));
		} catch (Exception e) {
			// ignore
		}
		// Null if computing the digest threw.
		return result;
	}

	/**
	 * 验证计算MD5摘要
	 * 
	 * @param s
	 * @return
	 */
	public static boolean verify(String s, String oldMD5) {
		String newMD5 = md5(s);
		try {
			// If md5 returned null, equals throws, and the catch turns that into false.
			if (newMD5.equals(oldMD5))
				return true;
		} catch (Exception e) {
			// ignore
		}
		return false;
	}

}
