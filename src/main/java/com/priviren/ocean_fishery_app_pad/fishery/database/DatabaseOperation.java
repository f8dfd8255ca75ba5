/*
 * Reads the rows of T_Country and turns each one into a Country object. Both constructors obtain a
 * database from a DatabaseHelper and store it in dbRead, which getCountryList queries without a
 * filter. Each row is mapped to a Country by column name.
 */
package com.priviren.ocean_fishery_app_pad.fishery.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.priviren.ocean_fishery_app_pad.fishery.models.Country;

import java.util.ArrayList;
import java.util.List;

/**
 * 国家信息数据库操作
 */
public class DatabaseOperation {
	SQLiteDatabase database;
	private DatabaseHelper dbHelper;
	/**
	 * Only the Context constructor sets dbWrite; queries go through dbRead.
	 */
	private SQLiteDatabase dbWrite, dbRead;


	public DatabaseOperation(Context context) {
		try {
			// Any failure here is logged and leaves dbWrite and dbRead null.
			dbHelper = new DatabaseHelper(context);
			dbWrite = dbHelper.getWritableDatabase();
			dbRead = dbHelper.getReadableDatabase();
		} catch (Exception e) {
			Log.e("DatabaseOperation", "Failed to open database", e);
		}
	}

	public DatabaseOperation(SQLiteOpenHelper _dbHelper) {
		// The helper must be a DatabaseHelper or the cast throws. This constructor also uses
		// database as dbRead, which getCountryList reads.
		dbHelper = (DatabaseHelper) _dbHelper;
		database = dbHelper.getWritableDatabase();
		dbRead = database;
	}



	/**
	 * 获得 国家列表
	 *
	 * @return 国家
	 */
	public List<Country> getCountryList() {
		List<Country> countries = new ArrayList<>();
		// 条件语句
		String where = "";
		// 条件参数
		String[] whereArgs = {};
		// An empty selection and an empty argument array add no WHERE clause, so every row of
		// T_Country is returned. dbRead must be non-null at this point.
		Cursor result = dbRead.query(DatabaseHelper.TABLE_COUNTRY, null, where,
				whereArgs, null, null, null, null);

		if (result != null) {
			try {
				while (result.moveToNext()) {
					Country country = countryInfoCursorToEntity(result);
					countries.add(country);
				}
			} finally {
				// Closing in finally releases the cursor even if mapping a row throws.
				result.close();
			}

		}
		// An empty table gives an empty list, not null.
		return countries;

	}

	// cursor转为实体类Country
	private Country countryInfoCursorToEntity(Cursor cursor) {
		// Columns are found by name, so the mapping does not depend on the column order in the
		// CREATE TABLE statement.
		String id = cursor.getString(cursor.getColumnIndex("ID"));
		String countryCode = cursor.getString(cursor.getColumnIndex("CountryCode"));
		String countryName = cursor.getString(cursor.getColumnIndex("CountryName"));
		String chinesnaName = cursor.getString(cursor.getColumnIndex("ChineseName"));
		Country country = new Country();
		country.setID(id);
		country.setCountryCode(countryCode);
		country.setCountryName(countryName);
		country.setChineseName(chinesnaName);
		return country;
	}
}
