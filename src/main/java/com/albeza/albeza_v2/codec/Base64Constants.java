package com.albeza.albeza_v2.codec;

/**
 * Index i in BASE64_ALPHABET is the char for the 6-bit value i (0..63); PAD_CHAR fills the last
 * 4-char block.
 */
class Base64Constants {

	/**
	 * Chars for 0..63.
	 * index > char
	 */
	static String BASE64_ALPHABET =
			"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

	/**
	 * Char for padding. Used to pad odd-length groups to end on 4 char
	 * blocks.
	 */
	static char PAD_CHAR = '=';
}
