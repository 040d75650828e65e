package com.alrifen;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class SQLIteDatabase_LocalDB extends SQLiteOpenHelper 
{
	public ArrayList<Order_Info_for_Local_DB> get_Order_Info(String s_SR_ID,String s_Outlet_ID, String s_date)
	{
		ArrayList<Order_Info_for_Local_DB>  arrL_Order_Info_for_Local_DB ;
		arrL_Order_Info_for_Local_DB = new ArrayList<Order_Info_for_Local_DB>();
		SQLiteDatabase sQLiteDatabase_Local;
		sQLiteDatabase_Local = this.getReadableDatabase();
		Order_Info_for_Local_DB order_Info_for_Local_DB;
		String selectQuery ="";
		// LIKE matches case-insensitively for ASCII and treats % and _ in the arguments as
		// wildcards, so IDs or dates containing them match more rows than an equality test would.
		selectQuery = "SR_ID LIKE ? AND Outlet_ID LIKE ? AND Date LIKE ?";

		Cursor cursor = sQLiteDatabase_Local.query("Order_Table", null, selectQuery,
				new String[]{String.valueOf(s_SR_ID), String.valueOf(s_Outlet_ID), String.valueOf(s_date)}, null, null, null);

		// An empty result skips the loop and returns an empty list, never null.
		if ((cursor!=null) && (cursor.getCount()>0)) 
		{
			cursor.moveToFirst();
			// The loop is bounded by getCount() and each pass ends with moveToNext(), so every row
			// is read exactly once.
			for (int i = 0; i < cursor.getCount(); i++) 
			{
				int id 					=cursor.getInt(cursor.getColumnIndex("ID")) ;
				String SR_ID          =cursor.getString(cursor.getColumnIndex("SR_ID"));
				String D_ID =  cursor.getString(cursor.getColumnIndex("D_ID"));
				String D_Name =  cursor.getString(cursor.getColumnIndex("D_Name"));
				String outlet_ID =  cursor.getString(cursor.getColumnIndex("Outlet_ID"));
				String outlet_Name =  cursor.getString(cursor.getColumnIndex("Outlet_Name"));
				String p_ID =  cursor.getString(cursor.getColumnIndex("P_ID"));
				String p_Name =  cursor.getString(cursor.getColumnIndex("P_Name"));
				String p_Item =  cursor.getString(cursor.getColumnIndex("P_Item"));
				String p_Qty =  cursor.getString(cursor.getColumnIndex("P_Qty"));
				String p_Discount =  cursor.getString(cursor.getColumnIndex("P_Discount"));
				String p_T_Price =  cursor.getString(cursor.getColumnIndex("P_T_Price"));
				String ins_Route =  cursor.getString(cursor.getColumnIndex("Route_ID"));
				String date =  cursor.getString(cursor.getColumnIndex("Date"));

				// One Order_Info_for_Local_DB per matching order row, in the column order this
				// constructor expects.
				order_Info_for_Local_DB  = new Order_Info_for_Local_DB(id,SR_ID,D_ID,D_Name,outlet_ID,outlet_Name,p_ID, p_Name, p_Item, p_Qty, p_Discount,p_T_Price, ins_Route,date);
				arrL_Order_Info_for_Local_DB.add(order_Info_for_Local_DB);
				cursor.moveToNext();
			}
		}
		cursor.close();
		sQLiteDatabase_Local.close();
		return arrL_Order_Info_for_Local_DB;
	}

	public ArrayList<Order_Info_for_Local_DB2> Get_Buy_Item_Price(String Item_id)
	{
		ArrayList<Order_Info_for_Local_DB2>  arrL_Buy_Item;
		arrL_Buy_Item = new ArrayList<Order_Info_for_Local_DB2>();
		SQLiteDatabase sQLiteDatabase_Local;
		sQLiteDatabase_Local = this.getReadableDatabase();
		Order_Info_for_Local_DB2 order_Info_for_Local_DB;

		// Anti-join: the LEFT JOIN plus "ot.P_ID IS null" keeps only buy items that have no row
		// yet in Order_Table_Uae. The Item_id parameter is not used by the query.
		Cursor cursor=sQLiteDatabase_Local.rawQuery("Select DISTINCT(bt.Buy_Item_ID)AS Buy_Item_ID,bt.Buy_Item_Category " +
				"AS Buy_Item_Category,bt.Buy_Item_Name AS Buy_Item_Name,tp.Price AS Price,tp.Unit_Factor AS Unit_Factor from " +
				"Multiple_Buy_Item_Details bt Join Sync_t_prices_detail tp ON(bt.Buy_Item_ID=tp.Item_ID)left JOIN Order_Table_Uae " +
				"ot ON(ot.P_ID=bt.Buy_Item_ID)  where ot.P_ID IS null",null);

		if ((cursor!=null) && (cursor.getCount()>0))
		{
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getCount(); i++)
			{
				String Buy_Item_ID				=cursor.getString(cursor.getColumnIndex("Buy_Item_ID"));
				String Buy_Item_Category  	=cursor.getString(cursor.getColumnIndex("Buy_Item_Category"));
				String Buy_Item_Name 		=  cursor.getString(cursor.getColumnIndex("Buy_Item_Name"));
				String Price 				=  cursor.getString(cursor.getColumnIndex("Price"));
				// Passed to the constructor before Price, not in the column order of the query;
				// the constructor's parameter order decides which field gets which value.
				String Unite_Factor 		=  cursor.getString(cursor.getColumnIndex("Unit_Factor"));
				order_Info_for_Local_DB  = new Order_Info_for_Local_DB2(Buy_Item_ID,Buy_Item_Category,Buy_Item_Name,Unite_Factor,Price);
				arrL_Buy_Item.add(order_Info_for_Local_DB);
				cursor.moveToNext();
			}
		}
		return arrL_Buy_Item;
	}

	public ArrayList<Order_Info_for_Local_DB2> Get_Free_Item_Price()
	{
	    ArrayList<Order_Info_for_Local_DB2>  arrL_Free_Item;
		arrL_Free_Item = new ArrayList<Order_Info_for_Local_DB2>();
		SQLiteDatabase sQLiteDatabase_Local;
		sQLiteDatabase_Local = this.getReadableDatabase();
		Order_Info_for_Local_DB2 order_Info_for_Local_DB;

		// Unlike the buy-item query, free items already present in Order_Table_Uae are not
		// filtered out. An item priced in several Sync_t_prices_detail rows can appear once per
		// distinct price/factor pair, since DISTINCT applies to the whole row.
		Cursor cursor=sQLiteDatabase_Local.rawQuery("Select DISTINCT(bt.Free_Item_ID)AS Free_Item_ID,bt.Free_Item_Category AS " +
				"Free_Item_Category,bt.Free_Item_Name AS Free_Item_Name,tp.Price AS Price,tp.Unit_Factor AS Unit_Factor from " +
				"Multiple_Free_Item_Details bt Join Sync_t_prices_detail tp ON(bt.Free_Item_ID=tp.Item_ID)",null);

		if ((cursor!=null) && (cursor.getCount()>0))
		{
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getCount(); i++)
			{
				String Free_Item_ID				=cursor.getString(cursor.getColumnIndex("Free_Item_ID"));
				String Free_Item_Category  	=cursor.getString(cursor.getColumnIndex("Free_Item_Category"));
				String Free_Item_Name 		=  cursor.getString(cursor.getColumnIndex("Free_Item_Name"));
				String Price 				=  cursor.getString(cursor.getColumnIndex("Price"));
				String Unite_Factor 		=  cursor.getString(cursor.getColumnIndex("Unit_Factor"));
				order_Info_for_Local_DB  = new Order_Info_for_Local_DB2(Free_Item_ID,Free_Item_Category,Free_Item_Name,Unite_Factor,Price);
				arrL_Free_Item.add(order_Info_for_Local_DB);
				cursor.moveToNext();
			}

		}

		return arrL_Free_Item;
	}

	/**
	 * s_SR_id is not used; every row of FOC_Program_Details_Table_UAE is returned.
	 */
	public ArrayList<Order_Info_for_Local_DB2> add_Show_Data_FOC(String s_SR_id) 
	{
		ArrayList<Order_Info_for_Local_DB2> alahmadia;
		alahmadia = new ArrayList<Order_Info_for_Local_DB2>();
		SQLiteDatabase db =this.getReadableDatabase();
		Order_Info_for_Local_DB2 ORDER;
		Cursor cursor = db.query("FOC_Program_Details_Table_UAE",
				null, null, null, null, null, null);
		if ((cursor != null) && (cursor.getCount() > 0)) {
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getCount(); i++) {
				String Buy_I_Code = cursor.getString(cursor.getColumnIndex("Buy_Item_Code"));
				String Buy_I_qty = cursor.getString(cursor.getColumnIndex("Buy_P_Qty"));
				String Free_I_Code = cursor.getString(cursor.getColumnIndex("Free_P_ID"));
				String Free_I_qty = cursor.getString(cursor.getColumnIndex("Free_P_Qty"));
				String Buy_U_Factor = cursor.getString(cursor.getColumnIndex("Buy_Unit_Factor"));
				String Free_U_Factor = cursor.getString(cursor.getColumnIndex("Free_Unit_Factor"));
				// The six-string constructor overload maps buy code/qty, free code/qty, and then
				// the buy and free unit factors.
				ORDER = new Order_Info_for_Local_DB2(Buy_I_Code, Buy_I_qty,Free_I_Code, Free_I_qty, Buy_U_Factor, Free_U_Factor);
				alahmadia.add(ORDER);
				cursor.moveToNext();
			}
		}
		cursor.close();
		db.close();
		return alahmadia;
	}

	public ArrayList<Order_Info_for_Local_DB2> MSP_add_Show_Data() 
	{
		ArrayList<Order_Info_for_Local_DB2> alahmadia;
		alahmadia = new ArrayList<Order_Info_for_Local_DB2>();
		SQLiteDatabase db =this.getReadableDatabase();
		Order_Info_for_Local_DB2 ORDER;
		Cursor cursor = db.query("MSP_Item_MSP_Locally_New",
				null, null, null, null, null, null);
		if ((cursor != null) && (cursor.getCount() > 0)) 
		{
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getCount(); i++)
			{
				String M_item_ID = cursor.getString(cursor.getColumnIndex("MSP_Item_ID"));
				String M_item_QTy = cursor.getString(cursor.getColumnIndex("MSP_Item_Qty"));
				String M_MSP_ID = cursor.getString(cursor.getColumnIndex("MSP_ID"));
				String M_Status_ID = cursor.getString(cursor.getColumnIndex("Status_ID"));
				// The four-string overload is used for MSP rows: item ID, quantity, MSP ID, status
				// ID.
				ORDER = new Order_Info_for_Local_DB2(M_item_ID, M_item_QTy,M_MSP_ID,M_Status_ID);
				alahmadia.add(ORDER);
				cursor.moveToNext();
			}
		}
		cursor.close();
		db.close();
		return alahmadia;
	}
	
	
	/**
	 * Loads every line of Order_Table_Uae with no filter.
	 */
	public ArrayList<Order_Info_for_Local_DB2> add_Show_Data() 
	{
		ArrayList<Order_Info_for_Local_DB2> alahmadia;
		alahmadia = new ArrayList<Order_Info_for_Local_DB2>();
		SQLiteDatabase db =this.getReadableDatabase();
		Order_Info_for_Local_DB2 ORDER;
		Cursor cursor = db.query("Order_Table_Uae",
				null, null, null, null, null, null);
		if ((cursor != null) && (cursor.getCount() > 0)) 
		{
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getCount(); i++)
			{
				int ID = cursor.getInt(cursor.getColumnIndex("ID"));
				String P_ID = cursor.getString(cursor.getColumnIndex("P_ID"));
				String P_Name = cursor.getString(cursor.getColumnIndex("P_Name"));
				String P_Item = cursor.getString(cursor.getColumnIndex("P_Item"));
				String P_Item_Rate = cursor.getString(cursor.getColumnIndex("Item_Rate"));
				String Item_Factor = cursor.getString(cursor.getColumnIndex("Item_Factor"));
				String P_Qty = cursor.getString(cursor.getColumnIndex("P_Qty"));
				String P_Discount = cursor.getString(cursor.getColumnIndex("P_Discount"));
				String default_discount_Percent = cursor.getString(cursor.getColumnIndex("default_discount_Percent"));
				String default_discount = cursor.getString(cursor.getColumnIndex("default_discount"));
				String promo_discount = cursor.getString(cursor.getColumnIndex("promo_discount"));
				String promo_discount_Percent = cursor.getString(cursor.getColumnIndex("promo_discount_Percent"));
				String P_T_Price = cursor.getString(cursor.getColumnIndex("P_T_Price"));
				String promo_ref_tag = cursor.getString(cursor.getColumnIndex("promo_ref_tag"));
				String P_Gst = cursor.getString(cursor.getColumnIndex("Gst"));
				String P_Vat_Amt = cursor.getString(cursor.getColumnIndex("Vat_Amt"));
				String P_Vat_Percent = cursor.getString(cursor.getColumnIndex("Vat_Percent"));
				// The argument order differs from the read order (default_discount_Percent comes
				// before P_Discount, default_discount near the end); it must follow the
				// constructor's parameters.
				ORDER = new Order_Info_for_Local_DB2(ID, P_ID,P_Name,P_Item, P_Item_Rate, Item_Factor, P_Qty, default_discount_Percent,P_Discount,promo_discount,promo_discount_Percent,P_T_Price,promo_ref_tag,default_discount,P_Gst,P_Vat_Amt,P_Vat_Percent);
				alahmadia.add(ORDER);
				cursor.moveToNext();
			}
		}
		cursor.close();
		db.close();
		return alahmadia;
	}

	/**
	 * Returns the Last_Three_Order_Table rows for one outlet whose Date column matches s_date.
	 */
	public ArrayList<Order_Info_for_Local_DB> get_Last_Three_Order_Table_Info(String s_Outlet_ID, String s_date)
	{
		ArrayList<Order_Info_for_Local_DB>  arrL_Order_Info_for_Local_DB ;
		arrL_Order_Info_for_Local_DB = new ArrayList<Order_Info_for_Local_DB>();
		SQLiteDatabase sQLiteDatabase_Local;
		sQLiteDatabase_Local = this.getReadableDatabase();
		Order_Info_for_Local_DB order_Info_for_Local_DB;
		String selectQuery ="";
		selectQuery = "Outlet_ID LIKE ? AND Date LIKE ?";

		// This filters on Date, the insert-day stamp written by
		// Insert_Last_Three_Order_Table_Locally, not on Order_Date.
		Cursor cursor = sQLiteDatabase_Local.query("Last_Three_Order_Table", null, selectQuery,
				new String[]{String.valueOf(s_Outlet_ID), String.valueOf(s_date)}, null, null, null);

		if ((cursor!=null) && (cursor.getCount()>0))
		{
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getCount(); i++)
			{
				String p_ID =  cursor.getString(cursor.getColumnIndex("P_ID"));
				String TW_Product_Category_Name =  cursor.getString(cursor.getColumnIndex("P_Category_Name"));
				String TW_Product_Item_Name =  cursor.getString(cursor.getColumnIndex("P_Item_Name"));
				String p_Qty =  cursor.getString(cursor.getColumnIndex("P_Qty"));
				String p_Discount =  cursor.getString(cursor.getColumnIndex("P_Discount"));
				String p_T_Price =  cursor.getString(cursor.getColumnIndex("P_TP"));
				String date =  cursor.getString(cursor.getColumnIndex("Order_Date"));

				order_Info_for_Local_DB  = new Order_Info_for_Local_DB(p_ID,TW_Product_Category_Name,TW_Product_Item_Name, p_Qty, p_Discount,p_T_Price, date);
				arrL_Order_Info_for_Local_DB.add(order_Info_for_Local_DB);
				cursor.moveToNext();
			}

		}
		cursor.close();
		sQLiteDatabase_Local.close();
		return arrL_Order_Info_for_Local_DB;
	}

	
	//******************** Start Insert Delivery Order Table Locally******************************************************
	public int Insert_Delivery_Order_Table_Locally(String SR_ID, String Outlet_ID,String P_ID,String P_Category_Name,String P_Item,String Item_Stock_B_Qty,String P_Qty,String P_Rate,String P_Discount,String P_TP)
	{
		try
		{
			
			Calendar c = Calendar.getInstance();       
			// The Date column is today's device-local date as yyyy-MM-dd, e.g. "2024-03-07";
			// lexical order of this format equals date order.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			String formattedDate = df.format(c.getTime());
			
			SQLiteDatabase db = this.getWritableDatabase();

			SQLiteDatabase sQLiteDatabase_Lc;
			sQLiteDatabase_Lc = this.getReadableDatabase();
			
			String selectQuery ="";
			selectQuery = "P_ID LIKE ? AND  Outlet_ID LIKE ?";

			// The duplicate check ignores SR_ID and the date, so a product is stored once per
			// outlet across all days and reps.
			Cursor cursor = sQLiteDatabase_Lc.query("Delivery_Order_Table", null, selectQuery,
					new String[]{String.valueOf(P_ID), String.valueOf(Outlet_ID)}, null, null, null);

			if (cursor.getCount() <= 0) 
			{
				ContentValues values = new ContentValues();
				values.put("SR_ID" , SR_ID);
				values.put("Outlet_ID", Outlet_ID);
				values.put("P_ID", P_ID);
				values.put("P_Category_Name", P_Category_Name);
				values.put("P_Item_Name", P_Item);
				values.put("Item_Stock_B_Qty", Item_Stock_B_Qty);
				values.put("P_Qty", P_Qty);
				values.put("Rate", P_Rate);
				values.put("P_Discount", P_Discount);
				values.put("P_TP", P_TP);
				values.put("Date", formattedDate);
				// The return value of insert (-1 on failure) is ignored, so 1 is returned even
				// when the row was not written.
				db.insert("Delivery_Order_Table", null, values);
				return 1;
			}
			else 
			{
				return 0;
			}
			
		} catch (Exception e) 
		{
			// Every failure, including a missing table or column, is reduced to the same 0 that
			// means "already present".
			e.printStackTrace();
			return 0;
		}		
		
	}

	//******************** Start Insert Last_Three_Order_Table_Locally******************************************************
	public int Insert_Last_Three_Order_Table_Locally(String Outlet_ID,String P_ID,String P_Category_Name,String P_Item,String P_Qty,String P_Discount,String P_TP,String Order_Date)
	{
		try
		{

			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			String formattedDate = df.format(c.getTime());

			SQLiteDatabase db = this.getWritableDatabase();

			SQLiteDatabase sQLiteDatabase_Lc;
			sQLiteDatabase_Lc = this.getReadableDatabase();

			String selectQuery ="";
			selectQuery = "P_ID LIKE ? AND  Outlet_ID LIKE ?";

			Cursor cursor = sQLiteDatabase_Lc.query("Last_Three_Order_Table", null, selectQuery,
					new String[]{String.valueOf(P_ID), String.valueOf(Outlet_ID)}, null, null, null);

			if (cursor.getCount() <= 0)
			{
				ContentValues values = new ContentValues();
				values.put("Outlet_ID", Outlet_ID);
				values.put("P_ID", P_ID);
				values.put("P_Category_Name", P_Category_Name);
				values.put("P_Item_Name", P_Item);
				values.put("P_Qty", P_Qty);
				values.put("P_Discount", P_Discount);
				values.put("P_TP", P_TP);
				// Date records when the row was stored locally; Order_Date keeps the order's own
				// date as passed in.
				values.put("Date", formattedDate);
				values.put("Order_Date", Order_Date);
				db.insert("Last_Three_Order_Table", null, values);
				return 1;
			}
			else
			{
				return 0;
			}

		} catch (Exception e)
		{
			e.printStackTrace();
			return 0;
		}

	}
	//*******************End Insert Last_Three_Order_Table_Locally****************************************************
	
	//******************** Start Insert Distribution_Info_Table_Locally******************************************************
	public int Insert_Distribution_Info_Locally(String Dealer_ID, String Dealer_Name,String Base_Name,String Group_ID,String Address,String Mobile_No)
	{
		try
		{
			Calendar c = Calendar.getInstance();       
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			// formattedDate is computed but not stored in this table.
			String formattedDate = df.format(c.getTime());
			
			SQLiteDatabase db = this.getWritableDatabase();

			SQLiteDatabase sQLiteDatabase_Lc;
			sQLiteDatabase_Lc = this.getReadableDatabase();
			
			String selectQuery ="";
			selectQuery = "Dealer_ID LIKE ?";

			Cursor cursor = sQLiteDatabase_Lc.query("Distribution_Info_Table", null, selectQuery,
					new String[]{String.valueOf(Dealer_ID)}, null, null, null);
			if (cursor.getCount() <= 0) 
			{
				ContentValues values = new ContentValues();
				values.put("Dealer_ID" , Dealer_ID);
				values.put("Dealer_Name", Dealer_Name);
				values.put("Base_Name", Base_Name);
				values.put("Group_ID", Group_ID);
				values.put("Address", Address);
				values.put("Mobile_No", Mobile_No);
				db.insert("Distribution_Info_Table", null, values);
				return 1;
			}
			else 
			{
				return 0;
			}
			
		} catch (Exception e) 
		{
			e.printStackTrace();
			return 0;
		}		
		
	}
	//*******************End Distribution_Info_Table_Locally****************************************************
	
	//******************** Start Insert Productive_Reason_Info_Locally******************************************************
	public int Insert_Productive_Reason_Info_Locally(String Reason)
	{
		try
		{
			SQLiteDatabase db = this.getWritableDatabase();

			SQLiteDatabase sQLiteDatabase_Lc;
			sQLiteDatabase_Lc = this.getReadableDatabase();
			
			String selectQuery ="";
			selectQuery = "Reason LIKE ?";

			
			Cursor cursor = sQLiteDatabase_Lc.query("Non_Productive_Reason_Table", null, selectQuery,
					new String[]{String.valueOf(Reason)}, null, null, null);

			if (cursor.getCount() <= 0) 
			{
				ContentValues values = new ContentValues();
				values.put("Reason" , Reason);
				db.insert("Non_Productive_Reason_Table", null, values);
				return 1;
			}
			else 
			{
				return 0;
			}
			
		} catch (Exception e) 
		{
			e.printStackTrace();
			return 0;
		}		
		
	}
	//*******************End Productive_Reason_Info_Locally****************************************************
	
	//******************** Start Insert GroupWiseRoute_Info_Locally******************************************************
	public int Insert_GroupWiseRoute_Info_Locally(String SR_ID, String Group_ID,String Route_ID,String Route_Name,String Day,String Base)
	{
		try
		{
			Calendar c = Calendar.getInstance();       
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			String formattedDate = df.format(c.getTime());
			
			SQLiteDatabase db = this.getWritableDatabase();

			SQLiteDatabase sQLiteDatabase_Lc;
			sQLiteDatabase_Lc = this.getReadableDatabase();
			
			String selectQuery ="";
			selectQuery = "SR_ID LIKE ? AND Group_ID LIKE ? AND Route_ID LIKE ? AND Day LIKE ?";

			Cursor cursor = sQLiteDatabase_Lc.query("GroupWiseRoute", null, selectQuery,
					new String[]{String.valueOf(SR_ID), String.valueOf(Group_ID), String.valueOf(Route_ID), String.valueOf(Day)}, null, null, null);

			if (cursor.getCount() <= 0) 
			{
				ContentValues values = new ContentValues();
				values.put("SR_ID" , SR_ID);
				values.put("Group_ID", Group_ID);
				values.put("Route_ID", Route_ID);
				values.put("Route_Name", Route_Name);
				values.put("Day", Day);
				values.put("Base", Base);
				db.insert("GroupWiseRoute", null, values);
				return 1;
			}
			else 
			{
				return 0;
			}
			
		} catch (Exception e) 
		{
			e.printStackTrace();
			return 0;
		}		
		
	}
	//*******************End GroupWiseRoute_Info_Locally****************************************************
	
	public String Check_Item_ID_From_Order_UAE(String Order_id)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		// This looks up by the row ID and returns the P_ID of the first match, or "" when none
		// matches.
		Cursor cursor=db.rawQuery("SELECT P_ID FROM Order_Table_Uae WHERE ID = ?",new String[]{String.valueOf(Order_id)});
		if ((cursor!=null) && (cursor.getCount()>0))
		{
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getCount(); i++) 
			{
				String Order_Item_ID = cursor.getString(cursor.getColumnIndex("P_ID"));
				cursor.moveToNext();
				// Returns from inside the loop, so at most the first row is read and the close
				// calls below are not reached on this path.
				return Order_Item_ID;
			}
			cursor.close();
			db.close();
		}
		return "";
	}
	
	public int Check_Item_ID_From_Buy_Tag_Table(String Item_id)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor=db.rawQuery("SELECT DISTINCT Buy_Item_ID FROM Tag_Buy_Item_Promotion_ID_Table WHERE Buy_Item_ID = ?",new String[]{String.valueOf(Item_id)});
		if ((cursor!=null) && (cursor.getCount()>0))
		{
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getCount(); i++) 
			{
				String Order_Item_ID = cursor.getString(cursor.getColumnIndex("Buy_Item_ID"));
				
				// The query already filters on Buy_Item_ID = ?, so any returned row is equal to
				// Item_id and the first iteration returns 1.
				if (Order_Item_ID.equals(Item_id)) 
				{
					return 1;
				}
				else
				{
					cursor.moveToNext();
				}
			}
			cursor.close();
			db.close();
		}
		return 0;
	}
	
	public int Check_Item_ID_From_Free_Tag_Table(String Item_id)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor=db.rawQuery("SELECT Free_Item_ID FROM Tag_Free_Item_Promotion_ID_Table WHERE Free_Item_ID = ?",new String[]{String.valueOf(Item_id)});
		if ((cursor!=null) && (cursor.getCount()>0))
		{
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getCount(); i++) 
			{
				String Order_Item_ID = cursor.getString(cursor.getColumnIndex("Free_Item_ID"));
				
				// The WHERE clause already guarantees equality, so the first row returns 1.
				if (Order_Item_ID.equals(Item_id)) 
				{
					return 1;
				}
					cursor.moveToNext();
			}
			cursor.close();
			db.close();
		}
		return 0;
	}
	
	/**
	 * Several order lines can share a P_ID; the value from the last row read is returned, or ""
	 * when none match.
	 */
	public String Get_Item_Promo_discount_From_Order_UAE(String Order_id)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		// Despite the parameter name, the argument is compared with P_ID, not with the row ID.
		Cursor cursor=db.rawQuery("SELECT promo_discount FROM Order_Table_Uae WHERE P_ID = ?",new String[]{String.valueOf(Order_id)});
		String Order_Item_ID = "";
		if ((cursor!=null) && (cursor.getCount()>0))
		{
			cursor.moveToFirst();
			// the last matching row wins
			for (int i = 0; i < cursor.getCount(); i++) 
			{
				Order_Item_ID = cursor.getString(cursor.getColumnIndex("promo_discount"));
				cursor.moveToNext();
			}
			cursor.close();
			db.close();
		}
		return Order_Item_ID;
	}
	
	public String Get_Item_Price_From_Order_UAE(String Order_id)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		// Despite the parameter name, the argument is compared with P_ID, not with the row ID.
		Cursor cursor=db.rawQuery("SELECT Item_Rate FROM Order_Table_Uae WHERE P_ID = ?",new String[]{String.valueOf(Order_id)});
		String Order_Item_ID = "";
		if ((cursor!=null) && (cursor.getCount()>0))
		{
			cursor.moveToFirst();
			// the last matching row wins
			for (int i = 0; i < cursor.getCount(); i++) 
			{
				Order_Item_ID = cursor.getString(cursor.getColumnIndex("Item_Rate"));
				cursor.moveToNext();
			}
			cursor.close();
			db.close();
		}
		return Order_Item_ID;
	}
	
	public String Check_Get_FOC_Ref_Tag(String Item_id)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		// The item ID is wrapped in % wildcards, so this matches any row whose P_ID merely
		// contains it (e.g. "12" also matches "112" and "1203"); only the first such row's
		// promo_ref_tag is returned.
		Cursor cursor = db.query("Order_Table_Uae", null, "P_ID LIKE ?", new String[]{"%" + Item_id + "%"}, null, null, null);
		if (cursor.getCount()>0)
		{
			cursor.moveToFirst();
			// Returned while the cursor is still open; only the empty branch closes it.
			String Promotion_ID  = cursor.getString(cursor.getColumnIndex("promo_ref_tag"));
			return Promotion_ID;
			
		}else
		{
			cursor.close();
			return "";
		}
	}
	
	public String Check_Get_FOC_Item_Tag(String Item_id)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor=db.rawQuery("select Promotion_ID from Tag_Buy_Item_Promotion_ID_Table Where Buy_Item_ID=?",new String[]{String.valueOf(Item_id)});
		if ((cursor!=null) && (cursor.getCount()>0)) 
		{
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getCount(); i++) 
			{
				String Promotion_ID  = cursor.getString(cursor.getColumnIndex("Promotion_ID"));
				cursor.moveToNext();
				// Only the first Promotion_ID is returned even if the item is tagged to several
				// promotions; the row order is whatever SQLite yields, as there is no ORDER BY.
				return Promotion_ID;
				}
			cursor.close();
			db.close();
		}
		return "";
	}
	
}
