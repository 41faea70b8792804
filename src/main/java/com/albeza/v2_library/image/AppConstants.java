/*
 * Holds app-wide identifiers and a timeout in milliseconds: 1000 × 60 × 10 = 600000.
 */
package com.albeza.v2_library.image;

public class AppConstants {
	public static final String APP_NAME = "sampleapp";

	public static final String APP_ID = "sampleapp";

	public static final String UPLOAD_ACTION = "com.sampleapp.box.login.upload";

	public static final int TIMEOUT_MS = 1000 * 60 * 10;//10分钟
}
