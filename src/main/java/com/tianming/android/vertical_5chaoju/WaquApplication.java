/*
 * Holds one handler on the main looper and one database handle that is opened on first use.
 * getInstance returns the object that onCreate stores, so it returns null until the framework has
 * run onCreate.
 */
package com.tianming.android.vertical_5chaoju;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

/**
 * The application: its main-thread handler and its database.
 */
public class WaquApplication extends Application {
	private static WaquApplication instance;

	private Handler handler;
	private SQLiteDatabase database;

	public static WaquApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		handler = new Handler(Looper.getMainLooper());
	}

	public Handler getHandler() {
		return handler;
	}

	/** The app's SQLite database, opened on first use. */
	public synchronized SQLiteDatabase getDatabase() {
		// Synchronized so that two threads asking at once still open "app.db" only once; ModelDao
		// compares handles and would create its table again for a new one.
		if (database == null) {
			database = openOrCreateDatabase("app.db", MODE_PRIVATE, null);
		}
		return database;
	}
}
