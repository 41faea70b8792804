/*
 * Stores, looks up and deletes rows of the news table, keyed by user_id and news_id; each call
 * opens the shared helper's database and closes it before returning.
 */
package com.albeza.albeza_v2.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.v2_library.util.Logger;

public class NewsDao {
	// 插入数据库
	public static void insertNews(ContentValues cv) {
		SQLiteDatabase db = MyApplication.dbHelper.getWritableDatabase();
		long rowId = db.insert("news", null, cv);
		// insert returns -1 when the row cannot be written; only success is logged, and nothing is
		// returned to the caller.
		if (rowId != -1) {
			Logger.debug("---------插入成功---------");
		}
		db.close();
	}
	
	public static boolean hasNews(String userId, String newsId){
		boolean hasNews = false;
		SQLiteDatabase db = MyApplication.dbHelper.getReadableDatabase();
		String sql = "select * from news where user_id = ? and news_id = ?";
		Cursor cursor = db.rawQuery(sql, new String[]{ userId, newsId });
		// Any matching row counts, so duplicate rows still give true.
		if(cursor.getCount() > 0){
			hasNews = true;
		}
		cursor.close();
		db.close();
		return hasNews;
	}
	
	public static void deleteNews(String userId, String newsId) {
		SQLiteDatabase db = MyApplication.dbHelper.getWritableDatabase();
		String where = "user_id = ? and news_id = ?";
		String[] whereValue = { userId, newsId };
		db.delete("news", where, whereValue);
		db.close();
	}
}
