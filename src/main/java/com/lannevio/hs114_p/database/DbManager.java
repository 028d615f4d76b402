/*
 * Keeps a local SQLite copy of orders plus a table of dot ids with an integer type, all through
 * one lazily created instance that opens a writable database from OrderDbHelper on first use.
 * saveOrders replaces the whole order table in one transaction, and getOrders and getOrderNum read
 * it back. setDotType inserts or updates a single dot row, and getDotIds lists the ids whose type
 * is 1. Every method runs on the same shared SQLiteDatabase handle.
 */
package com.lannevio.hs114_p.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.model.OrderModel;

import java.util.ArrayList;
import java.util.List;

public class DbManager {
	private static DbManager instance;
	private static OrderDbHelper helper;
	/**
	 * Opened once in the constructor and kept open for the life of the instance; every query and
	 * write below goes through it.
	 */
	private SQLiteDatabase database;
	
	public static boolean enabled = false;

	private DbManager() {
		helper = new OrderDbHelper(HS114_PApplication.getInstance().getApplicationContext());
		database = helper.getWritableDatabase();
	}

	/**
	 * The first call builds the instance, which also opens the database; later calls return that
	 * same object.
	 */
	public static DbManager getInstance() {
		if (instance == null){
			instance = new DbManager();
		}
		return instance;
	}
	/**
	 * Returns order_num for the matching order_id, or null when no row matches.
	 */
	public String getOrderNum(int orderid){
		String[] projection = {
			    "order_num"
			    };
		String selection = "order_id=?";
		String[] selectionArgs = { orderid +"" };
		// orderid is bound as text, e.g. 42 becomes "42"; the unique index on order_id allows at
		// most one matching row, so the list ends with zero or one entries.
		Cursor cursor = database.query("order_table", projection, selection, selectionArgs, null, null, null, null);
		List<String> ordernum = new ArrayList<String>();
		while (cursor.moveToNext()) {
			String num = cursor.getString(cursor.getColumnIndex("order_num"));
			ordernum.add(num);
		}
		cursor.close();
		return ordernum.isEmpty() ? null : ordernum.get(0);
	}
	public void setDotType(int type,String dotid){
		// Looks for an existing row first because dot_id has a unique index, so a second plain
		// insert of the same id would be rejected.
		Cursor cursor = database.rawQuery("SELECT * FROM dot_table WHERE dot_id=?", new String[]{dotid});
		if(cursor.moveToNext()){
			ContentValues values = new ContentValues();
			values.put("dot_type", type);
			String whereClause = "dot_id = ?";
			String[] whereArgs = {dotid};
			database.update("dot_table", values, whereClause, whereArgs);
		}else {
			try {
				// The leading null lets _id autoincrement, and the two values bind to dot_type
				// then dot_id in table column order; insert errors are printed and dropped, so the
				// caller sees no failure.
				database.execSQL("INSERT INTO dot_table VALUES(null, ?, ?)", new Object[] { type,dotid });
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		cursor.close();
	}
	public void saveOrders(List<OrderModel> orderList) {
		// The delete runs inside the transaction, so if any insert throws, endTransaction without
		// setTransactionSuccessful rolls back the delete as well and the old rows stay; an empty
		// list commits an empty table.
		database.beginTransaction();
		database.execSQL("DELETE FROM order_table");
		try {
			for (OrderModel item : orderList) {
			// With no column list, the 18 bound values must keep the exact order of the columns
			// after _id in OrderDbHelper.onCreate; a repeated item id breaks the unique order_id
			// index and aborts the whole save.
			database.execSQL(
						"INSERT INTO order_table VALUES(null, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
						new Object[] {item.getId(), item.getOrdernum(), item.getUserid(), item.getSreviceid(), item.getServicetypeid(), 
								item.getSreviceaddress(), item.getServicetime(), item.getAddress(), item.getOrdertype(), item.getOrderdec(), item.getPrice(),
								item.getOrdertime(), item.getPaytime(), item.getDiscountPrice(), item.getSpecial(), item.getExpansion1(),
								item.getExpansion2(), item.getExpansion3() });
			}
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}
	public List<String> getDotIds(){
		String[] projection = {
			    "dot_type",
			    "dot_id"
			    };
		// Only rows flagged with type 1 are returned; dot_type is projected but only dot_id is
		// read.
		String selection = "dot_type=?";
		String[] selectionArgs = { "1" };
		Cursor cursor = database.query("dot_table", projection, selection, selectionArgs, null, null, null, null);
		List<String> dots = new ArrayList<String>();
		while (cursor.moveToNext()) {
			String id = cursor.getString(cursor.getColumnIndex("dot_id"));
			dots.add(id);
		}
		cursor.close();
		return dots;
	}
	public List<OrderModel> getOrders(){
		List<OrderModel> orders = new ArrayList<OrderModel>();
		// queryAllOrders hands back an open cursor; it is closed here after reading, and any other
		// caller must close it too.
		Cursor cursor = queryAllOrders();
		while (cursor.moveToNext()) {
			OrderModel order = new OrderModel();
			order.setId(cursor.getInt(cursor.getColumnIndex("order_id")));
			order.setOrdernum(cursor.getString(cursor.getColumnIndex("order_num")));
			order.setUserid(cursor.getInt(cursor.getColumnIndex("order_user_id")));
			order.setSreviceid(cursor.getInt(cursor.getColumnIndex("order_service_id")));
			order.setServicetypeid(cursor.getInt(cursor.getColumnIndex("order_service_type_id")));
			order.setSreviceaddress(cursor.getString(cursor.getColumnIndex("order_srevice_address")));
			order.setServicetime(cursor.getString(cursor.getColumnIndex("order_service_time")));
			order.setAddress(cursor.getString(cursor.getColumnIndex("order_address")));
			order.setOrdertype(cursor.getInt(cursor.getColumnIndex("order_type")));
			order.setOrderdec(cursor.getString(cursor.getColumnIndex("order_dec")));
			// order_price is stored as VARCHAR, so its text is parsed back into a Double here.
			order.setPrice(Double.valueOf(cursor.getString(cursor.getColumnIndex("order_price"))));
			order.setOrdertime(cursor.getString(cursor.getColumnIndex("order_time")));
			order.setPaytime(cursor.getString(cursor.getColumnIndex("order_pay_time")));
			order.setDiscountPrice(cursor.getString(cursor.getColumnIndex("order_discount_price")));
			order.setSpecial(cursor.getString(cursor.getColumnIndex("order_special")));
			order.setExpansion1(cursor.getString(cursor.getColumnIndex("order_expansion1")));
			order.setExpansion2(cursor.getString(cursor.getColumnIndex("order_expansion2")));
			order.setExpansion3(cursor.getString(cursor.getColumnIndex("order_expansion3")));
			orders.add(order);
		}
		cursor.close();
		return orders;
	}

	public Cursor queryAllOrders() {
		return database.rawQuery("SELECT * FROM order_table",null);
	}
}
