/*
 * A key-value store over SQLite. Each subclass gives its model type and how to read its id.
 * ModelDao keeps one table per type, named after the class's simple name, and stores each model's
 * Gson JSON in the json column.
 */
package com.waqu.android.framework.store.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tianming.android.vertical_5chaoju.WaquApplication;

import unnamed.JsonUtil;

/**
 * Stores each model as its JSON, by its id, in a table of its own in the app's database.
 */
public abstract class ModelDao<T> {
	private final Class<T> type;

	protected ModelDao(Class<T> type) {
		this.type = type;
	}

	protected abstract String idOf(T model);

	/** The database that the table was made in. */
	private SQLiteDatabase tableDb;

	private SQLiteDatabase db() {
		SQLiteDatabase db = WaquApplication.getInstance().getDatabase();
		// Runs CREATE TABLE once per database handle; because getDatabase keeps returning the same
		// handle, that means once per process for each DAO.
		if (db != tableDb) {
			db.execSQL("CREATE TABLE IF NOT EXISTS " + type.getSimpleName() + " (id TEXT PRIMARY KEY, json TEXT)");
			tableDb = db;
		}
		return db;
	}

	/** Inserts the model, or replaces the one with its id. */
	public void saveOrUpdate(T model) {
		ContentValues values = new ContentValues();
		values.put("id", idOf(model));
		values.put("json", JsonUtil.toJson(model));
		// CONFLICT_REPLACE works on the id primary key: saving a model whose id is already stored
		// replaces that row.
		db().insertWithOnConflict(type.getSimpleName(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/** The model with this id, or null. */
	public T getForId(String id) {
		// The id goes in as a bound argument, and the table name comes from the class.
		Cursor cursor = db().rawQuery("SELECT json FROM " + type.getSimpleName() + " WHERE id = ?", new String[] {id});
		try {
			// No matching row gives null, and the cursor is closed in every case.
			return cursor.moveToFirst() ? JsonUtil.fromJson(cursor.getString(0), type) : null;
		} finally {
			cursor.close();
		}
	}
}
