/*
 * Creates and versions the order.db SQLite file used by DbManager: an order table with one row per
 * order id and a dot table mapping dot ids to an integer type, each with an autoincrement _id and
 * a unique index on its id column.
 */
package com.lannevio.hs114_p.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OrderDbHelper extends SQLiteOpenHelper {
	public OrderDbHelper(Context context) {
		// Version 1; raising this number makes SQLiteOpenHelper call onUpgrade on devices holding
		// an older file.
		super(context, "order.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sqlNewsOrder = "CREATE TABLE IF NOT EXISTS order_table"
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "order_id INTEGER,"
				+ "order_num VARCHAR(50),"
				+ "order_user_id INTEGER,"
				+ "order_service_id INTEGER,"
				+ "order_service_type_id INTEGER,"
				+ "order_srevice_address VARCHAR(50),"
				+ "order_service_time VARCHAR(50),"
				+ "order_address VARCHAR(50),"
				+ "order_type INTEGER,"
				+ "order_dec VARCHAR(50),"
				+ "order_price VARCHAR(50),"
				+ "order_time VARCHAR(50),"
				+ "order_pay_time VARCHAR(50),"
				+ "order_discount_price VARCHAR(50),"
				+ "order_special VARCHAR(50),"
				+ "order_expansion1 VARCHAR(50),"
				+ "order_expansion2 VARCHAR(50),"
				+ "order_expansion3 VARCHAR(50)"
				+ ")";
		
		db.execSQL(sqlNewsOrder);
		// The unique index rejects any second row carrying an existing order_id.
		String indexSql = "CREATE UNIQUE INDEX order_id ON order_table(order_id)";
		db.execSQL(indexSql);
		String sqlDot = "CREATE TABLE IF NOT EXISTS dot_table"
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "dot_type INTEGER,"
				+ "dot_id VARCHAR(50)"
				+ ")";
		db.execSQL(sqlDot);
		String indexSqlDot = "CREATE UNIQUE INDEX dot_id ON dot_table(dot_id)";
		db.execSQL(indexSqlDot);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
		// An upgrade drops both tables and rebuilds them empty, so every stored order and dot row
		// is lost.
		db.execSQL("DROP TABLE IF EXISTS order_table");
		db.execSQL("DROP TABLE IF EXISTS dot_table");
		onCreate(db);
	}
}
