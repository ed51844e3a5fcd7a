/*
 * Keeps the game's timeline values in first_love.db. Every call opens the file through openDB,
 * reads or writes, and closes the connection again. openDB makes sure the timeline table exists
 * and holds one starting row of '0' values. getTimeLineInfoEatTime copies the first row of the
 * constructor's table into a TimeLineInfo, and timeLineinfoUpData sets one column of the table it
 * is passed.
 */
package com.cyderex.broono.oo.dbutil;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.cyderex.broono.oo.airobot.TimeLineInfo;

import java.io.File;

/**
 * 游戏自己的数据库，和其他数据库放在同一个目录；timeline表记录每件事最后发生在哪一天。
 */
public class FirstLoveDB {
	static final String DB_PATH = "data/data/cyderex.broono.oo.adultlearnenglishbd/databases";
	static final String DB_NAME = "first_love.db";
	String table;

	public FirstLoveDB(String table) {
		this.table = table;
	}

	// 打开数据库，没有timeline表时建表并放入一行第0天
	private SQLiteDatabase openDB() {
		// openOrCreateDatabase does not create missing folders, so the directory is made first;
		// mkdirs does nothing when it already exists.
		new File(DB_PATH).mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + "/" + DB_NAME, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS timeline (breakfast TEXT, lunchDay TEXT, dinnerDay TEXT,"
				+ " midnightSnackDay TEXT, weakup TEXT, goToSleep TEXT)");
		// Seeding only an empty table keeps repeated opens from adding rows.
		if (DatabaseUtils.queryNumEntries(db, "timeline") == 0) {
			db.execSQL("INSERT INTO timeline VALUES ('0', '0', '0', '0', '0', '0')");
		}
		return db;
	}

	public TimeLineInfo getTimeLineInfoEatTime() {
		SQLiteDatabase db = openDB();
		Cursor c = db.query(table, null, null, null, null, null, null);
		TimeLineInfo timeLineInfo = new TimeLineInfo();
		// With no row, the returned TimeLineInfo has none of its setters called.
		if (c.moveToFirst()) {
			timeLineInfo.setBreakfastDay(c.getString(c.getColumnIndex("breakfast")));
			timeLineInfo.setLunchDay(c.getString(c.getColumnIndex("lunchDay")));
			timeLineInfo.setDinnerDay(c.getString(c.getColumnIndex("dinnerDay")));
			timeLineInfo.setMidnightSnackDay(c.getString(c.getColumnIndex("midnightSnackDay")));
			timeLineInfo.setWeakup(c.getString(c.getColumnIndex("weakup")));
			timeLineInfo.setGoToSleep(c.getString(c.getColumnIndex("goToSleep")));
		}
		c.close();
		db.close();
		return timeLineInfo;
	}

	// 把value写入table的column列
	public void timeLineinfoUpData(String table, String column, String value) {
		SQLiteDatabase db = openDB();
		ContentValues values = new ContentValues();
		values.put(column, value);
		// A null where clause writes every row; in the seeded timeline table that is its one row.
		db.update(table, values, null, null);
		db.close();
	}
}
