package com.alrifen;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Local SQLite store for the field-sales app: master data pulled from the server, and offline
 * order tables that are cleared once uploaded. Most delete methods return 1 whatever number of
 * rows was removed, so the return value does not show that anything matched.
 */
public class SQLIteDatabase_LocalDB extends SQLiteOpenHelper {

	SharedPreferences appData;

	public int Insert_Group_Master_Table_Info_Locally(String group_id,String group_name) {
		//Insert into Table....
		int result=0;
		try {
			final Calendar c = Calendar.getInstance();
			new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());

			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = this.getReadableDatabase().query("Group_Master_Table",null, "Group_ID LIKE ? AND Group_Name LIKE ?", new String[]{group_id, group_name}, null, null, null);
			// The duplicate test is on the ID and name pair. The same Group_ID with a new name
			// adds a second row rather than renaming. The method returns 1 only when a row was
			// inserted.
			if (cursor.getCount() <= 0) {
				ContentValues values = new ContentValues();
				values.put("Group_ID", group_id);
				values.put("Group_Name", group_name);
				db.insert("Group_Master_Table", null, values);
				result=1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}


	public long Insert_Product_Info_Table_Info_Locally(String item_code,String item_category,String item_name,String item_price,String item_factor,String gst,byte[] product_image) {


		try {

			SQLiteDatabase db = this.getWritableDatabase();

			// c1 matches code and price together, cursor matches code alone. A known code whose
			// price differs therefore has a cursor row but no c1 row, and that case takes the
			// price update below.
			Cursor c1 = db.query("Product_Info_Table",null, "Item_Code LIKE ? AND Item_Price LIKE ?", new String[]{item_code, item_price}, null, null, null);

			// Both lookups use LIKE, so SQLite compares ASCII letters case-insensitively and
			// treats % and _ in the item code as wildcards.
			Cursor cursor = db.query("Product_Info_Table",null,"Item_Code LIKE ?",new String[]{item_code},null,null,null);
			// A new row is inserted only when the item code is absent. An existing item only has
			// its price overwritten, never its name, category, factor, GST or image.
			if(cursor.getCount()<=0)
			{
				ContentValues values = new ContentValues();
				values.put("Item_Code", item_code);
				values.put("Item_Category", item_category);
				values.put("Item_Name", item_name);
				values.put("Item_Price", item_price);
				values.put("Item_Factor", item_factor);
				values.put("Item_GST", gst);
				values.put("Item_Image", product_image);



				long result = db.insert("Product_Info_Table", null, values);

				c1.close();



				// This is the row id from insert, or -1 when the insert fails. The update path and
				// the exception path both fall through to -1, so callers cannot tell an update
				// from a failure by the return value.
				return result;
			}
			else
			{
				// Fewer than one c1 row means the stored price differs from item_price, so only
				// Item_Price is rewritten for that exact code.
				if (c1.getCount() < 1) {
					String query = "UPDATE Product_Info_Table SET Item_Price=? WHERE Item_Code=?";
					db.execSQL(query, new Object[]{item_price, item_code});
					db.close();
				}
				cursor.close();
				c1.close();
			}
			db.close();



		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	
	public int Insert_RouteWise_Outlet_Table_Info_Locally(String route_id,String outlet_id,String outlet_name,String porp_name,String porp_phn) {
		//Insert into Table....
		int result=0;
		try {
			final Calendar c = Calendar.getInstance();
			new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());

			SQLiteDatabase db = this.getWritableDatabase();
			// The duplicate test is on Outlet_ID and Outlet_Name only. The same outlet under a
			// different route is not inserted again, and its Route_ID stays as first stored.
			Cursor cursor = this.getReadableDatabase().query("RouteWise_Outlet_Table",null, "Outlet_ID LIKE ? AND Outlet_Name LIKE ?", new String[]{outlet_id, outlet_name}, null, null, null);
			if (cursor.getCount() <= 0) {
				ContentValues values = new ContentValues();
				values.put("Route_ID", route_id);
				values.put("Outlet_ID", outlet_id);
				values.put("Outlet_Name", outlet_name);
				values.put("PO_Name", porp_name);
				values.put("Mobile_No", porp_phn);

				db.insert("RouteWise_Outlet_Table", null, values);
				result=1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	

	public int FOC_Free_Item_Order_Table_UAE() {

		SQLiteDatabase db=this.getWritableDatabase();
		String Query = "Delete  from FOC_Free_Item_Order_Table_UAE";
		db.execSQL(Query);
		db.close();

		return 1;
	}


	public int Uae_delete_Non_P_Order_Last_Upload() {
		SQLiteDatabase db=this.getWritableDatabase();
		String Query = "Delete  from Order_Table_Uae";
		db.execSQL(Query);
		db.close();
		return 1;
	}
	public int Uae_delete_Non_P_Order_Last_Upload(String Item_ID) {
		SQLiteDatabase db=this.getWritableDatabase();
		// The Item_Rate filter keeps zero-rate lines, so free items for the product survive this
		// delete. The match is a text comparison, so only the exact string '0.0' counts as zero.
		String Query = "Delete  from Order_Table_Uae where  P_ID  LIKE ? AND Item_Rate!='0.0'";
		db.execSQL(Query, new Object[]{Item_ID});
		db.close();

		return 1;
	}
	public int delete_Non_P_Order_Last_Upload(String SR_ID,String outley_id,String date) {

		SQLiteDatabase db=this.getWritableDatabase();
		String Query = "Delete  from OffLine_Non_Productive_Order_Table where  SR_ID  LIKE ? AND  Outlet_ID  LIKE ? AND  Date  LIKE ?";
		db.execSQL(Query, new Object[]{SR_ID, outley_id, date});
		db.close();
		return 1;
	}


	public int delete_Order_Last_Upload(String SR_ID,String Outlet_ID,String date) {
		SQLiteDatabase db=this.getWritableDatabase();
		// The Outlet_ID argument is matched against the Outlet_Name column, so callers must pass
		// the name as stored.
		String Query = "Delete  from OffLine_Order_Table where  SR_ID  LIKE ? AND  Outlet_Name  LIKE ? AND  Date  LIKE ?";
		db.execSQL(Query, new Object[]{SR_ID, Outlet_ID, date});
		db.close();
		return 1;
	}

	public int delete_Item_Order_Offline(String SR_ID,String Item_ID,String outlet_id){

		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "Delete  from OffLine_Order_Table WHERE SR_ID=? AND P_ID=? AND Outlet_ID=?";
		db.execSQL(Query, new Object[]{SR_ID, Item_ID, outlet_id});
		db.close();
		return 1;
	}


	public int delete_Item_Last_Three_Order(String item_id,String outlet_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "Delete  from Last_Three_Order_Table WHERE P_ID= ? AND  Outlet_ID= ?";
		db.execSQL(Query, new Object[]{item_id, outlet_id});db.close();
		return 1;
	}

	public int delete_Item_Retailer_Order(String outlet_id,String item_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "Delete  from Retailer_Sales_Order_Table WHERE Outlet_ID=? AND P_ID=?";
		db.execSQL(Query, new Object[]{outlet_id, item_id});
		db.close();

		return 1;
	}

	public int delete_FREE_Item_FOC_Tag_Table(String Promotion_ID) {

		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "Delete from Tag_Free_Item_Promotion_ID_Table WHERE Promotion_ID=?";
		db.execSQL(Query, new Object[]{Promotion_ID});
		db.close();


		return 1;
	}
	public int delete_Free_Item_From_Order_table(String Promotion_ID) {

		SQLiteDatabase db = this.getWritableDatabase();
		// Only free-item rows stored with a total price of exactly '0.0' are removed. A paid line
		// for the same product is kept.
		String Query = "Delete from Order_Table_Uae where P_ID IN(Select Free_Item_ID from Tag_Free_Item_Promotion_ID_Table where Promotion_ID=?) AND P_T_Price='0.0'";
		db.execSQL(Query, new Object[]{Promotion_ID});
		db.close();


		return 1;
	}
	public int delete_All_Item_Tag_Promo_Discount_From_Order_Table(String promotion_ID) {

		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "Delete from Order_Table_Uae where promo_ref_tag=? " +
				"AND promo_discount<>'0'OR promo_discount<>''";
		db.execSQL(Query, new Object[]{promotion_ID});
		db.close();
		return 1;


	}
	public int delete_BUY_Item_From_Order_Table(String Promotion_ID) {

		SQLiteDatabase db = this.getWritableDatabase();
		// This is the counterpart to the free-item delete. It removes buy-item lines for the
		// promotion whose total price is not '0.0', which leaves any free line of the same product
		// in place.
		String Query = "Delete from Order_Table_Uae where P_ID IN(Select Buy_Item_ID from Tag_Buy_Item_Promotion_ID_Table where Promotion_ID=?) " +
				"AND P_T_Price<>'0.0'";

		db.execSQL(Query, new Object[]{Promotion_ID});
		db.close();


		return 1;
	}


	public int delete_BUY_Item_From_FOC_Tag_Table(String Promotion_ID) {

		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "Delete from Tag_Buy_Item_Promotion_ID_Table WHERE Promotion_ID=? ";

		db.execSQL(Query, new Object[]{Promotion_ID});db.close();


		return 1;
	}






	public int delete_Item_Direct_Order(String SR_ID,String Item_ID,String outlet_id) {

		SQLiteDatabase db = this.getWritableDatabase();
		// The outlet_id argument is bound to CS_Type, so the caller must pass the customer-type
		// value.
		String Query = "Delete from Direct_Sales_Order_Table WHERE SR_ID=? AND P_ID=? AND CS_Type=?";
		db.execSQL(Query, new Object[]{SR_ID, Item_ID, outlet_id});
		db.close();


		return 1;
	}
	public int delete_Item_Damage_Order(String SR_ID,String Item_ID,String outlet_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Only Item_ID is bound. Damage rows for that item are removed for every rep and outlet,
		// and SR_ID and outlet_id have no effect.
		String Query = "Delete from Damage_Order_Table WHERE P_ID=?";
		db.execSQL(Query, new Object[]{Item_ID});
		db.close();

		return 1;
	}
	public int delete_Delivery_Item_Order(String SR_ID,String Item_ID,String outlet_id) {

		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "Delete  from Delivery_Order_Table where  SR_ID  LIKE ? AND  Outlet_ID  LIKE ? AND  P_ID  LIKE ?";
		db.execSQL(Query, new Object[]{SR_ID, outlet_id, Item_ID});db.close();

		return 1;
	}
	public int delete_Retailer_Item_Order(String SR_ID,String Item_ID,String outlet_id) {

		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "Delete  from Retailer_Order_Confirm_Table where  SR_ID  LIKE ? AND  Outlet_ID  LIKE ? AND  P_ID  LIKE ?";
		db.execSQL(Query, new Object[]{SR_ID, outlet_id, Item_ID});db.close();

		return 1;
	}
	public int delete_FOC_Item_Order(String SR_ID,String Item_ID,String outlet_id) {

		SQLiteDatabase db=this.getWritableDatabase();
		String Query = "Delete  from FOC_Free_Item_Order_Table where  SR_ID  LIKE ? AND  Outlet_ID  LIKE ? AND  Buy_P_ID  LIKE ?";
		db.execSQL(Query, new Object[]{SR_ID, outlet_id, Item_ID});
		db.close();

		return 1;
	}
	public int delete_Item_Order(String SR_ID,String Item_ID,String outlet_id) {
		SQLiteDatabase db=this.getWritableDatabase();
		String Query = "Delete  from Order_Table where  SR_ID  LIKE ? AND  Outlet_ID  LIKE ? AND  P_ID  LIKE ?";
		db.execSQL(Query, new Object[]{SR_ID, outlet_id, Item_ID});
		db.close();

		return 1;
	}
	public int delete_Store_Stock_Last(String SR_ID,String dealer_name) {
		SQLiteDatabase db=this.getWritableDatabase();
		String Query = "Delete  from Stock_Store_Table where  SR_ID  LIKE ? AND  D_Name  LIKE ?";
		db.execSQL(Query, new Object[]{SR_ID, dealer_name});
		db.close();

		return 1;
	}
	public int delete_Direct_Order_Last(String SR_ID,String CS_Type) {
		SQLiteDatabase db=this.getWritableDatabase();
		String Query = "Delete  from Direct_Sales_Order_Table where  SR_ID  LIKE ? AND  CS_Type  LIKE ?";
		db.execSQL(Query, new Object[]{SR_ID, CS_Type});
		db.close();
		return 1;
	}
	public int delete_FOC_Free_Item_Order(String SR_ID,String outlet_id) {
		SQLiteDatabase db=this.getWritableDatabase();
		String Query = "Delete  from FOC_Free_Item_Order_Table where  SR_ID  LIKE ? AND  Outlet_ID  LIKE ?";
		db.execSQL(Query, new Object[]{SR_ID, outlet_id});
		db.close();
		return 1;
	}
	public int delete_Damage_Order() {
		SQLiteDatabase db=this.getWritableDatabase();
		String Query = "Delete  from Damage_Order_Table ";
		db.execSQL(Query);
		db.close();
		return 1;
	}
	public int delete_Order_Last(String SR_ID,String Outlet_ID) {
		SQLiteDatabase db=this.getWritableDatabase();
		// As above, the second argument is compared with Outlet_Name, not Outlet_ID.
		String Query = "Delete  from Order_Table where  SR_ID  LIKE ? AND  Outlet_Name  LIKE ?";
		db.execSQL(Query, new Object[]{SR_ID, Outlet_ID});
		db.close();

		return 1;
	}


	/**
	 * The array is loaded in one transaction. A malformed element or missing key throws
	 * JSONException before setTransactionSuccessful, so endTransaction rolls back every row of the
	 * batch. Rows are only appended, so syncing the same response twice duplicates them.
	 */
	public void Sync_Cancel_Order_Reason_Table(String response) {
		SQLiteDatabase database = this.getWritableDatabase();

		try {
			database.beginTransaction();
			JSONArray c = new JSONArray(response);
			String Reason_Id;
			String Reason_Name;
			if (c.length() > 0) {
				for (int i = 0; i < c.length(); i++) {
					JSONObject json_data = c.getJSONObject(i);

					Reason_Id = json_data.getString("Reason_Id");
					Reason_Name = json_data.getString("Reason_Name");

					ContentValues initialValues = new ContentValues();
					initialValues.put("Reason_Id", Reason_Id);
					initialValues.put("Reason_Name", Reason_Name);

					database.insert("Cancel_Order_Reason_Table", null, initialValues);



					initialValues.clear();


					Log.e("Tag", "ID->" +Reason_Id + "\n" + "Reason_Name" + Reason_Name);

				}
			}
			database.setTransactionSuccessful();
		} catch (JSONException e) {
			Log.d("Response Data Status:", e.getLocalizedMessage());

		} finally {
			database.endTransaction();
		}
	}



	public void Insert_Dpo_Table(String Dpo_Code,String Dpo_Name) {
		SQLiteDatabase database = this.getWritableDatabase();


		ContentValues initialValues = new ContentValues();
		initialValues.put("Dpo_Code", Dpo_Code);
		initialValues.put("Dpo_Name", Dpo_Name);

		database.insert("Depo_Table", null, initialValues);



		initialValues.clear();

	}




	/**
	 * The server field names Dealer_Code and Dealer_Name are stored as Dpo_Code and Dpo_Name. The
	 * transaction and rollback rules match Sync_Cancel_Order_Reason_Table.
	 */
	public void Sync_Dpo_Table(String response) {
		SQLiteDatabase database = this.getWritableDatabase();
		try {
			database.beginTransaction();
			JSONArray c = new JSONArray(response);

			String Dpo_Code;
			String Dpo_Name;

			if (c.length() > 0) {
				for (int i = 0; i < c.length(); i++) {
					JSONObject json_data = c.getJSONObject(i);

					Dpo_Code = json_data.getString("Dealer_Code");
					Dpo_Name = json_data.getString("Dealer_Name");

					ContentValues initialValues = new ContentValues();
					initialValues.put("Dpo_Code", Dpo_Code);
					initialValues.put("Dpo_Name", Dpo_Name);

					database.insert("Depo_Table", null, initialValues);

					initialValues.clear();

					Log.e("Tag", "Dealer_Code->" + Dpo_Code + "\n" + "Dealer_Name" + Dpo_Name);
				}
			}
			database.setTransactionSuccessful();
		} catch (JSONException e) {
			Log.d("Response Data Status:", e.getLocalizedMessage());

		} finally {
			database.endTransaction();
		}
	}


	/**
	 * All four keys are required on every element. One missing key rolls back the whole batch.
	 */
	public void Sync_T_Promotion_Table(String response) {
		SQLiteDatabase database = this.getWritableDatabase();

		try {
			database.beginTransaction();
			JSONArray c = new JSONArray(response);
			String Promotion_ID;
			String FOC_Type_Single_Multiple;
			String promo_type;
			String discount_type;

			if (c.length() > 0) {
				for (int i = 0; i < c.length(); i++) {
					JSONObject json_data = c.getJSONObject(i);

					Promotion_ID = json_data.getString("Promotion_ID");
					FOC_Type_Single_Multiple = json_data.getString("FOC_Type_Single_Multiple");


					promo_type = json_data.getString("promo_type");
					discount_type = json_data.getString("discount_type");

					ContentValues initialValues = new ContentValues();
					initialValues.put("Promotion_ID", Promotion_ID);
					initialValues.put("FOC_Type_Single_Multiple", FOC_Type_Single_Multiple);

					initialValues.put("promo_type", promo_type);
					initialValues.put("discount_type", discount_type);

					database.insert("Sync_T_Promotion_Table", null, initialValues);

					initialValues.clear();


					Log.e("Tag", "Promotion_ID->" +Promotion_ID + "\n" + "promo_type" + promo_type + "\n"+ "discount_type" + discount_type);
				}
			}
			database.setTransactionSuccessful();
		} catch (JSONException e) {
			Log.d("Response Data Status:", e.getLocalizedMessage());

		} finally {
			database.endTransaction();
		}
	}


	/**
	 * appData must be set before this runs with a non-empty array, since the preferences are
	 * written through it.
	 */
	public void Sync_MSP_Item_MSP_From_Server(String response) {
		SQLiteDatabase database = this.getWritableDatabase();

		try {
			String Get_MSP_ID="";
			database.beginTransaction();
			JSONArray c = new JSONArray(response);
			String Get_MSP_Item_ID;
			String Get_MSP_Item_Qty;
			String stock_status_id;

			if (c.length() > 0) {
				for (int i = 0; i < c.length(); i++) {

					Log.e("RS MSP_ID --MSP_From_Server",c.getJSONObject(i).toString());
					JSONObject json_data = c.getJSONObject(i);

					Get_MSP_Item_ID = json_data.getString("Get_MSP_Item_ID");
					Get_MSP_Item_Qty = json_data.getString("Get_MSP_Item_Qty");
					stock_status_id = json_data.getString("stock_status_id");
					// Each element overwrites Get_MSP_ID, so after the loop it holds the msp_id of
					// the last element only. That last value is what gets saved as
					// Site_Get_MSP_ID.
					Get_MSP_ID = json_data.getString("msp_id");



					ContentValues initialValues = new ContentValues();
					initialValues.put("MSP_Item_ID", Get_MSP_Item_ID);
					initialValues.put("MSP_Item_Qty", Get_MSP_Item_Qty);
					initialValues.put("MSP_ID", Get_MSP_ID);
					initialValues.put("Status_ID",stock_status_id);

					database.insert("MSP_Item_MSP_Locally_New", null, initialValues);

					initialValues.clear();


					Log.e("RS Tag", "Get_MSP_Item_ID->" +Get_MSP_Item_ID + "\n" + "Get_MSP_ID" + Get_MSP_ID + "\n"+ "Get_MSP_Item_Qty" + Get_MSP_Item_Qty);
				}


				// Preferences are written only when the array had elements. commit() writes them
				// synchronously before the database transaction is committed.
				SharedPreferences.Editor editor = appData.edit();
				editor.putString("Site_Get_MSP_ID","" +Get_MSP_ID);
				editor.putString("Send_MSP_To_Server_Ok","Send_MSP_To_Server");
				editor.putString("MSP_UAE_New_Order","30");

				editor.commit();
			}
			database.setTransactionSuccessful();
		} catch (JSONException e) {
			Log.d("Response Data Status:", e.getLocalizedMessage());

		} finally {
			database.endTransaction();
		}
	}





	/**
	 * This differs from the server sync by reading the MSP id from Get_MSP_ID and by not setting
	 * the send flags.
	 */
	public void Sync_MSP_Item_MSP_Locally(String response) {
		SQLiteDatabase database = this.getWritableDatabase();

		try {
			String Get_MSP_ID="";
			database.beginTransaction();
			JSONArray c = new JSONArray(response);
			String Get_MSP_Item_ID;
			String Get_MSP_Item_Qty;

			if (c.length() > 0) {
				for (int i = 0; i < c.length(); i++) {

					Log.e("RS MSP_ID -- MSP_ID",c.getJSONObject(i).toString());
					JSONObject json_data = c.getJSONObject(i);

					Get_MSP_Item_ID = json_data.getString("Get_MSP_Item_ID");
					Get_MSP_Item_Qty = json_data.getString("Get_MSP_Item_Qty");
					Get_MSP_ID = json_data.getString("Get_MSP_ID");


					ContentValues initialValues = new ContentValues();
					initialValues.put("MSP_Item_ID", Get_MSP_Item_ID);
					initialValues.put("MSP_Item_Qty", Get_MSP_Item_Qty);
					initialValues.put("MSP_ID", Get_MSP_ID);
					// Rows loaded here always get Status_ID "2", whereas the server sync stores
					// the stock_status_id it receives.
					initialValues.put("Status_ID","2");

					database.insert("MSP_Item_MSP_Locally_New", null, initialValues);

					initialValues.clear();


					Log.e("RS Tag", "Get_MSP_Item_ID->" +Get_MSP_Item_ID + "\n" + "Get_MSP_ID" + Get_MSP_ID + "\n"+ "Get_MSP_Item_Qty" + Get_MSP_Item_Qty);
				}

				SharedPreferences.Editor editor = appData.edit();
				editor.putString("Site_Get_MSP_ID","" +Get_MSP_ID);

				editor.commit();
			}
			database.setTransactionSuccessful();
		} catch (JSONException e) {
			Log.d("Response Data Status:", e.getLocalizedMessage());

		} finally {
			database.endTransaction();
		}
	}




	/**
	 * Each element needs Item_Code, Promotion_ID and Item_Default_Dis. Any missing key rolls back
	 * every row of the batch.
	 */
	public void Sync_Item_Promo_Df_Discount_Locally(String response) {
		SQLiteDatabase database = this.getWritableDatabase();

		try {
			database.beginTransaction();
			JSONArray c = new JSONArray(response);

			String Item_Code;
			String Promotion_ID;
			String Item_Default_Dis;

			if (c.length() > 0) {
				for (int i = 0; i < c.length(); i++) {


					Log.e("rtfghfg",c.getJSONObject(i).toString());
					JSONObject json_data = c.getJSONObject(i);

					Item_Code = json_data.getString("Item_Code");
					Promotion_ID = json_data.getString("Promotion_ID");
					Item_Default_Dis = json_data.getString("Item_Default_Dis");

					ContentValues initialValues = new ContentValues();
					initialValues.put("Item_Code", Item_Code);
					initialValues.put("Promotion_ID", Promotion_ID);

					initialValues.put("Item_Default_Dis", Item_Default_Dis);


					database.insert("Sync_Item_Promo_Df_Discount_Locally", null, initialValues);

					initialValues.clear();


					Log.e("Tag", "Item_Code->" +Item_Code + "\n" + "Promotion_ID" + Promotion_ID );
				}
			}
			database.setTransactionSuccessful();
		} catch (JSONException e) {
			Log.d("Response Data Status:", e.getLocalizedMessage());

		} finally {
			database.endTransaction();
		}
	}



}
