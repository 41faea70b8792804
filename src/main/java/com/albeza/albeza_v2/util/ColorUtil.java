/*
 * Holds a fixed list of color strings and builds random colors in the #RRGGBB form.
 */
package com.albeza.albeza_v2.util;

import java.util.Random;

public class ColorUtil {
	public static final String[] palette = {
			"#f47920","#905a3d","#faa755","#ef5b9c",
			"#2b4490","#d71345","#7fb80e","#181d4b",
			"#f26522","#96582a","#aa2116","#c37e00",
			"#45224a","#f15a22","#122e29","#402e4c",
			"#f47a55","#ffd400","#006c54","#472d56",
			"#840228","#2468a2","#281f1d","#b4532a",
			"#525f42","#2f271d","#c99979","#5f5d46",
			"#1b315e","#1d1626"
	};
	
	/**
	 * 随机生成十六进制颜色
	 * @return
	 */
	public static final String randomHexColor(){
		Random random = new Random();
		String red = Integer.toHexString(random.nextInt(256)).toUpperCase();
		String green = Integer.toHexString(random.nextInt(256)).toUpperCase();
		String blue = Integer.toHexString(random.nextInt(256)).toUpperCase();
		
		// Each channel is padded to two hex digits, so the result always has seven characters; for
		// example red 255, green 10 and blue 0 give FF, A padded to 0A, and 0 padded to 00, for
		// #FF0A00.
		red = red.length()==1 ? "0"+red : red ;
		green = green.length()==1 ? "0"+green : green ;
		blue = blue.length()==1 ? "0"+blue : blue ;
		
		StringBuffer buffer = new StringBuffer("#");
		buffer.append(red).append(green).append(blue);
		return buffer.toString();
	}
}
