/*
 * Reads the team id, the app number and the package version code and name once, in a single lazily
 * built instance that uses the application context, and serves them through getters; the two
 * version values can later be overwritten in memory.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;

import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2_zfhhr.R;

import java.io.InputStream;
import java.util.Properties;

public class AppConfig {
	private static AppConfig instance;
	private String teamId;
	private String appNo;
	private int versionCode;//当前版本号
	private String versionName;	//当前版本号名称
	
	public static AppConfig getInstance(){
		// Returns null while the application instance is not yet available; instance then stays
		// null, so a later call tries again.
		if(instance==null && MyApplication.getInstance()!=null){
			instance = new AppConfig(MyApplication.getInstance());
		}
		return instance;
	}
	
	private AppConfig(Context context){
		Properties properties = new Properties();
		// Any exception, such as a missing config.properties asset, skips every later assignment
		// and leaves teamId and appNo null and versionCode 0.
		try {
			InputStream in = context.getAssets().open("config.properties");
			properties.load(in);
			if(in!=null){
				in.close();
			}
			
			teamId=context.getResources().getString(R.string.lib_team_id);
			appNo=context.getResources().getString(R.string.lib_app_no);
			versionCode=context.getPackageManager()
	        		.getPackageInfo(context.getPackageName(), 0).versionCode;
			versionName=context.getPackageManager()
	        		.getPackageInfo(context.getPackageName(), 0).versionName;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public String getTeamId() {
		return teamId;
	}
	
	public String getAppNo() {
		return appNo;
	}
	
	public int getVersionCode() {
		return versionCode;
	}
	
	public void setVersionCode(int code) {
		this.versionCode=code;
	}
	
	public String getVersionName() {
		return versionName;
	}
	
	public void setVersionName(String name) {
		this.versionName=name;
	}
}
