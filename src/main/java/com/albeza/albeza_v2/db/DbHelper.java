/*
 * SQLiteOpenHelper for info.db at version 1. The first open creates a news table with an integer
 * _id primary key and user_id and news_id text columns.
 */
package com.albeza.albeza_v2.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库操作
 */
public class DbHelper extends SQLiteOpenHelper {

	//数据库名
	public static final String DB_NAME = "info.db";

	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases, and
	 * onUpgrade leaves the schema as it is.
	 */
	public static final int DB_VERSION = 1;

	//数据库表
	public static final String TABLE_NEWS ="news";

	/**
	 * Lets a caller pick another file name or version. onCreate still builds the same news table.
	 */
	public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public DbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table "+TABLE_NEWS+" (_id integer primary key,user_id varchar(16),news_id varchar(16))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
