package com.alrifen;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper for the app's local SQLite store. Each method opens its own database handle and works on
 * one table, or on a join of two.
 */
public class SQLIteDatabase_LocalDB extends SQLiteOpenHelper {
    /**
     * Every row from one response is inserted inside a single transaction. If any element is
     * missing a key, the JSONException skips setTransactionSuccessful, so no row from that
     * response is kept. An empty array commits nothing.
     */
    public void Sync_Products_NewLy_Locally(String response) {
        SQLiteDatabase myDB=this.getWritableDatabase();
        try {
            myDB.beginTransaction();
            // A body that is not a JSON array throws here, inside the transaction, so it takes the
            // same path as a bad element.
            JSONArray jsnarray = new JSONArray(response);
            if (jsnarray.length()>0) {
                for (int i=0;i<jsnarray.length(); ++i) {
                    Log.e("rtfghfg",jsnarray.getJSONObject(i).toString());
                    JSONObject product_info = jsnarray.getJSONObject(i);
                    String Category_Name = product_info.getString("Category_Name");
                    String Item_Code = product_info.getString("Item_Code");
                    String Item_Name = product_info.getString("Item_Name");
                    String Item_gst = product_info.getString("Item_gst");
                    String Item_vat = product_info.getString("Item_vat");
                    ContentValues insert_Values = new ContentValues();
                    insert_Values.put("Item_Code", Item_Code);
                    insert_Values.put("Item_Category", Category_Name);
                    insert_Values.put("Item_Name", Item_Name);
                    insert_Values.put("Item_gst", Item_gst);
                    // The JSON key is Item_vat, but the column is written as Item_Vat. SQLite
                    // column names are case-insensitive, so both refer to the same column.
                    insert_Values.put("Item_Vat", Item_vat);
                    // SQLiteDatabase.insert returns -1 on a constraint error instead of throwing,
                    // so a failed row does not stop the loop or roll back the batch.
                    myDB.insert("Sync_Product_Info_Table", null, insert_Values);
                    insert_Values.clear();
                    Log.e("Tag", "Product_id->" +Item_Code +"\nItem_Name"+ Item_Name );
                }
            }

            // This line is reached only after every element has parsed. It marks the transaction
            // for commit.
            myDB.setTransactionSuccessful();
        } catch (JSONException e) {
            Log.d("Response Data Status:", e.getLocalizedMessage());
        } finally {
            // Runs on both paths. Without the success flag set, endTransaction rolls back
            // everything inserted above.
            myDB.endTransaction();
        }
    }

    /**
     * Adds an SR row only when no row matches on ID, group and access. Mobile is not part of the
     * check, so the same triple with a new number adds nothing.
     */
    public void Insert_SR_Info(String SR_ID, String Group_ID, String SR_Access, String Mobile) {
        try {
            SQLiteDatabase insert_myDB = this.getWritableDatabase();
            SQLiteDatabase serach_myDB = this.getReadableDatabase();
            // LIKE without wildcards acts as an equality test, but it is case-insensitive for
            // ASCII, and any % or _ inside the values still acts as a wildcard.
            Cursor serch_Login_Info=serach_myDB.query("SR_Info_Table", null, "SR_ID LIKE ? AND Group_ID LIKE ? AND SR_Access LIKE ?", new String[]{String.valueOf(SR_ID), String.valueOf(Group_ID), String.valueOf(SR_Access)}, null, null,null);

            if (serch_Login_Info.getCount()<=0) {
                ContentValues SR_Data =new ContentValues();
                SR_Data.put("SR_ID",SR_ID);
                SR_Data.put("Group_ID",Group_ID);
                SR_Data.put("SR_Access",SR_Access);
                SR_Data.put("Mobile",Mobile);
                insert_myDB.insert("SR_Info_Table",null,SR_Data);
            }

        } catch (Exception e){

            e.printStackTrace();
        }
    }

    //buy item IDs of free-item orders that have a matching buy-item detail row
    public ArrayList<Order_Info_for_Local_DB>Get_Buy_Item_ID_From_Order_UAE(){
        SQLiteDatabase myDB=this.getReadableDatabase();
        ArrayList<Order_Info_for_Local_DB>GetSave_OutletInfo=new ArrayList<>();
        String P_ID="";
        Cursor get_P_ID_Info = myDB.rawQuery("Select Buy_P_ID from FOC_Free_Item_Order_Table_UAE fo JOIN Multiple_Buy_Item_Details mb ON(fo.Buy_P_ID=mb.Buy_Item_ID)",null);
        // A null or empty result returns an empty list.
        if (get_P_ID_Info != null&&get_P_ID_Info.getCount()>0) {
            get_P_ID_Info.moveToFirst();
            for (int i = 0; i < get_P_ID_Info.getCount(); ++i) {
                P_ID = get_P_ID_Info.getString(get_P_ID_Info.getColumnIndex("Buy_P_ID"));

                GetSave_OutletInfo.add(new Order_Info_for_Local_DB(P_ID
                       ));
                get_P_ID_Info.moveToNext();
            }
            get_P_ID_Info.close();
            myDB.close();

        }

        return GetSave_OutletInfo;
    }

    /**
     * Updates every offline order row for this SR, outlet and date. It returns 1 whether or not
     * any row matched. String.valueOf on a null String argument binds the text "null", not SQL
     * NULL.
     */
    public int Update_order_ID(String SR_ID, String Outlet_ID, String Date, String Order_ID, String Delivery_Date, String Payment_Type, String Cheque_Date, String Cheque_Number, String Cheque_Amount) {
        SQLiteDatabase myDB=this.getWritableDatabase();
        // Parameters are bound in the SET order first, then the WHERE order. The array below must
        // keep that order.
        String UpdateOrder_id="UPDATE OffLine_Order_Table SET Order_ID=?, Delivery_Date=?, Payment_Type=?, Cheque_Date=?, Cheque_Number=?, Cheque_Amount=? WHERE SR_ID=? AND Outlet_ID=? AND Date=?";
        myDB.execSQL(UpdateOrder_id, new Object[]{String.valueOf(Order_ID), String.valueOf(Delivery_Date), String.valueOf(Payment_Type), String.valueOf(Cheque_Date), String.valueOf(Cheque_Number), String.valueOf(Cheque_Amount), String.valueOf(SR_ID), String.valueOf(Outlet_ID), String.valueOf(Date)});
        myDB.close();
        return 1;
    }

    /**
     * Returns 1 no matter how many rows the UPDATE changed. The same holds for the update methods
     * below.
     */
    public int Update_Last_Order_Table(String P_ID, String Buy_P_Qty, String Buy_P_TP, String Buy_P_Discount, String Outlet_ID) {

        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Qty="UPDATE Last_Three_Order_Table SET P_Qty= ?, P_TP= ?, P_Discount= ? WHERE P_ID= ? AND  Outlet_ID= ?";
        myDB.execSQL(CHANGE_Qty, new Object[]{String.valueOf(Buy_P_Qty), String.valueOf(Buy_P_TP), String.valueOf(Buy_P_Discount), String.valueOf(P_ID), String.valueOf(Outlet_ID)});
        myDB.close();
        return 1;
    }

    public int Update_Item_Qty_And_Price_Offline(String P_ID, String Buy_P_Qty, String Buy_P_TP, String Buy_P_Discount, String Outlet_ID) {
        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Qty="UPDATE OffLine_Order_Table SET P_Qty= ?, P_T_Price= ?, P_Discount= ? WHERE P_ID= ? AND  Outlet_Name= ?";
        myDB.execSQL(CHANGE_Qty, new Object[]{String.valueOf(Buy_P_Qty), String.valueOf(Buy_P_TP), String.valueOf(Buy_P_Discount), String.valueOf(P_ID), String.valueOf(Outlet_ID)});
        myDB.close();
        return 1;
    }

    public int Retailer_Update_Item_Qty_And_Price(String P_ID, String Buy_P_Qty, String Buy_P_TP ) {
        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Qty="UPDATE Retailer_Sales_Order_Table SET P_Qty= ?, P_T_Price= ? WHERE P_ID= ?";
        myDB.execSQL(CHANGE_Qty, new Object[]{String.valueOf(Buy_P_Qty), String.valueOf(Buy_P_TP), String.valueOf(P_ID)});
        myDB.close();
        return 1;
    }

    public int Direct_Update_Item_Qty_And_Price(String P_ID, String Buy_P_Qty, String Buy_P_TP, String Buy_P_Discount, String Outlet_ID) {
        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Qty="UPDATE Direct_Sales_Order_Table SET P_Qty= ?, P_T_Price= ?, P_Discount= ? WHERE P_ID= ? AND  CS_Type= ?";
        myDB.execSQL(CHANGE_Qty, new Object[]{String.valueOf(Buy_P_Qty), String.valueOf(Buy_P_TP), String.valueOf(Buy_P_Discount), String.valueOf(P_ID), String.valueOf(Outlet_ID)});
        myDB.close();
        return 1;
    }



    public int Update_Damage_Item_Qty_And_Price(String P_ID, String Buy_P_Qty, String Buy_P_TP,String Buy_P_Discount ) {
        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Qty="UPDATE Damage_Order_Table SET P_Qty= ?, P_T_Price= ? WHERE P_ID= ?";
        myDB.execSQL(CHANGE_Qty, new Object[]{String.valueOf(Buy_P_Qty), String.valueOf(Buy_P_TP), String.valueOf(P_ID)});
        myDB.close();
        return 1;
    }

    public int Update_Retailer_Order_Item_Qty_And_Price(String P_ID, String Buy_P_Discount,String Buy_P_TP, String Outlet_ID)
    {
        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Qty="UPDATE Retailer_Order_Confirm_Table SET P_Discount= ?, P_T_Price= ?  WHERE P_ID= ? AND  Outlet_ID= ?";
        myDB.execSQL(CHANGE_Qty, new Object[]{String.valueOf(Buy_P_Discount), String.valueOf(Buy_P_TP), String.valueOf(P_ID), String.valueOf(Outlet_ID)});
        myDB.close();
        return 1;
    }


    public int Update_Delivery_Item_Qty_And_Price(String P_ID, String Buy_P_Qty, String Buy_P_TP, String Buy_P_Discount, String Outlet_ID) {

        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Qty="UPDATE Delivery_Order_Table SET P_Qty= ?, P_TP= ?, P_Discount= ? WHERE P_ID= ? AND  Outlet_ID= ?";
        myDB.execSQL(CHANGE_Qty, new Object[]{String.valueOf(Buy_P_Qty), String.valueOf(Buy_P_TP), String.valueOf(Buy_P_Discount), String.valueOf(P_ID), String.valueOf(Outlet_ID)});
        myDB.close();
        return 1;
    }


    public int Update_Item_Qty_And_Price(String P_ID, String Buy_P_Qty, String Buy_P_TP, String Buy_P_Discount, String Outlet_ID) {
        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Qty="UPDATE Order_Table SET P_Qty= ?, P_T_Price= ?, P_Discount= ? WHERE P_ID= ? AND  Outlet_ID= ?";
        myDB.execSQL(CHANGE_Qty, new Object[]{String.valueOf(Buy_P_Qty), String.valueOf(Buy_P_TP), String.valueOf(Buy_P_Discount), String.valueOf(P_ID), String.valueOf(Outlet_ID)});
        myDB.close();
        return 1;

    }




    /**
     * Sets the password on every Login_Table row with this SR_ID.
     */
    public int Update_SR_Pass(String SR_ID, String SR_Pass) {
        SQLiteDatabase myDB=this.getWritableDatabase();
        String UPDATE_PASS_VALUE="UPDATE Login_Table SET SR_Password=? WHERE SR_ID=?";
        myDB.execSQL(UPDATE_PASS_VALUE, new Object[]{String.valueOf(SR_Pass), String.valueOf(SR_ID)});
        myDB.close();
        return 1;
    }


    //updateItem price Factor
    public int Update_Free_Item_Factor_And_Price(String Free_Item_ID, String Free_Item_Price, String Free_Unit_Factor) {
        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Q="UPDATE Multiple_Free_Item_Details SET Free_Item_Price= ?, Free_Item_Unit_Factor= ? WHERE Free_Item_ID= ?";
        myDB.execSQL(CHANGE_Q, new Object[]{String.valueOf(Free_Item_Price), String.valueOf(Free_Unit_Factor), String.valueOf(Free_Item_ID)});
        myDB.close();
        return 1;
    }

    //update_Buy_Item Factor And Price both
    public int Update_Item_Factor_And_Price(String Buy_Item_ID, String Buy_Item_Price, String Buy_Unit_Factor) {
        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Q="UPDATE Multiple_Buy_Item_Details SET Buy_Item_Price= ?, Buy_Item_Unit_Factor= ? WHERE Buy_Item_ID= ?";
        myDB.execSQL(CHANGE_Q, new Object[]{String.valueOf(Buy_Item_Price), String.valueOf(Buy_Unit_Factor), String.valueOf(Buy_Item_ID)});
        myDB.close();
        return 1;
    }
    /**
     * Empties Product_Info_Table before storing the login. The login row is then inserted only if
     * the same ID, password and access are not already present.
     */
    public void Sync_InsertLoginInfo(String SR_ID, String SR_Password, String SR_Access) {


        try {
            SQLiteDatabase insert_myDB = this.getWritableDatabase();
            {
                String deletePr="delete from Product_Info_Table;";
                insert_myDB.execSQL(deletePr);
                // Removing the table's sqlite_sequence entry restarts its AUTOINCREMENT ids at 1
                // for the next insert.
                String deletePrSeq="delete from sqlite_sequence where name='Product_Info_Table';";
                insert_myDB.execSQL(deletePrSeq);
            }
            SQLiteDatabase get_myDB = this.getReadableDatabase();

            // The match runs on all three fields. A changed password therefore adds a second row
            // for the same SR_ID rather than replacing the old one.
            Cursor queryCursor = get_myDB.query("Login_Table", null, "SR_ID LIKE ? AND SR_Password LIKE ? AND SR_Access LIKE ?", new String[]{String.valueOf(SR_ID), String.valueOf(SR_Password), String.valueOf(SR_Access)}, null, null, null);
            if (queryCursor.getCount() <= 0) {

                ContentValues userData = new ContentValues();
                userData.put("SR_ID", SR_ID);
                userData.put("SR_Password", SR_Password);
                userData.put("SR_Access", SR_Access);
                insert_myDB.insert("Login_Table", null, userData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    // insert free item ID with price factor
    public void Insert_Free_Item_detail(String Free_Item_ID, String Free_Item_Category, String Free_Item_Name, String Free_Item_Price, String Free_Item_Unit_Factor) {
        try {
            SQLiteDatabase insert_myDB = this.getWritableDatabase();
            SQLiteDatabase serach_myDB = this.getReadableDatabase();
            Cursor serch_Login_Info=serach_myDB.query("Multiple_Free_Item_Details", null, "Free_Item_ID LIKE ? AND Free_Item_Price LIKE ?", new String[]{String.valueOf(Free_Item_ID), String.valueOf(Free_Item_Price)}, null, null,null);

            if (serch_Login_Info.getCount()<=0) {
                ContentValues SR_Data =new ContentValues();
                SR_Data.put("Free_Item_ID",Free_Item_ID);
                SR_Data.put("Free_Item_Category",Free_Item_Category);
                SR_Data.put("Free_Item_Name",Free_Item_Name);
                SR_Data.put("Free_Item_Price",Free_Item_Price);
                SR_Data.put("Free_Item_Unit_Factor",Free_Item_Unit_Factor);
                insert_myDB.insert("Multiple_Free_Item_Details",null,SR_Data);
            }

        } catch (Exception e){

            e.printStackTrace();
        }
    }


    // insert buy_Item ID with Price factor
    public void Insert_Buy_Item_detail(String Buy_Item_ID, String Buy_Item_Category, String Buy_Item_Name, String Buy_Item_Price, String Buy_Item_Unit_Factor) {
        try {
            SQLiteDatabase insert_myDB = this.getWritableDatabase();
            SQLiteDatabase serach_myDB = this.getReadableDatabase();
            Cursor serch_Login_Info=serach_myDB.query("Multiple_Buy_Item_Details", null, "Buy_Item_ID LIKE ? AND Buy_Item_Price LIKE ?", new String[]{String.valueOf(Buy_Item_ID), String.valueOf(Buy_Item_Price)}, null, null,null);

            if (serch_Login_Info.getCount()<=0) {
                ContentValues SR_Data =new ContentValues();
                SR_Data.put("Buy_Item_ID",Buy_Item_ID);
                SR_Data.put("Buy_Item_Category",Buy_Item_Category);
                SR_Data.put("Buy_Item_Name",Buy_Item_Name);
                SR_Data.put("Buy_Item_Price",Buy_Item_Price);
                SR_Data.put("Buy_Item_Unit_Factor",Buy_Item_Unit_Factor);
                insert_myDB.insert("Multiple_Buy_Item_Details",null,SR_Data);
            }

        } catch (Exception e){

            e.printStackTrace();
        }
    }

    /**
     * All price rows from one response go into one transaction. A parse error on any element
     * discards the whole batch.
     */
    public void Insert_Sync_t_prices_detail(String response) {

        SQLiteDatabase myDB=this.getWritableDatabase();
        myDB.beginTransaction();
        try {
            JSONArray jsnarray = new JSONArray(response);
            if (jsnarray.length()>0) {
                for (int i=0;i<jsnarray.length(); ++i) {
                    JSONObject product_info = jsnarray.getJSONObject(i);
                    String Item_ID = product_info.getString("Item_ID");
                    String Item_Price = product_info.getString("Item_Price");
                    String Item_Factor = product_info.getString("Item_Factor");
                    ContentValues insert_Values = new ContentValues();
                    insert_Values.put("Item_ID", Item_ID);
                    insert_Values.put("Price", Item_Price);
                    insert_Values.put("Unit_Factor", Item_Factor);
                    myDB.insert("Sync_t_prices_detail", null, insert_Values);
                    insert_Values.clear();
                    Log.e("Tag", "Item_ID->" +Item_ID +"\nPrice"+ Item_Price+"\nUnit_Factor"+ Item_Factor);
                }
            }
            myDB.setTransactionSuccessful();
        } catch (JSONException e) {
            Log.d("Response Data Status:", e.getLocalizedMessage());
        } finally {
            myDB.endTransaction();
        }
    }

    /**
     * Same as Sync_InsertLoginInfo, but leaves Product_Info_Table untouched.
     */
    public void InsertLoginInfo(String SR_ID, String SR_Password, String SR_Access) {


        try {
            SQLiteDatabase insert_myDB = this.getWritableDatabase();


            SQLiteDatabase get_myDB = this.getReadableDatabase();

            Cursor queryCursor = get_myDB.query("Login_Table", null, "SR_ID LIKE ? AND SR_Password LIKE ? AND SR_Access LIKE ?", new String[]{String.valueOf(SR_ID), String.valueOf(SR_Password), String.valueOf(SR_Access)}, null, null, null);
            if (queryCursor.getCount() <= 0) {

                ContentValues userData = new ContentValues();
                userData.put("SR_ID", SR_ID);
                userData.put("SR_Password", SR_Password);
                userData.put("SR_Access", SR_Access);
                insert_myDB.insert("Login_Table", null, userData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * Ignores the row whose SR_ID is '1'. Returns the SR_ID of the first remaining row, or null
     * when there is none.
     */
    public String Get_SR_ID() {
        String GET_VALUE="";

        SQLiteDatabase MYDb=this.getReadableDatabase();
        ArrayList<String> Get_All_SR_ID = new ArrayList<String>();

        String selectQuery = "SELECT SR_ID FROM Login_Table where SR_ID!='1'";
        Cursor data = MYDb.rawQuery(selectQuery, null);
        if (data.getCount()>0) {
            data.moveToFirst();
            String SR_ID = data.getString(data.getColumnIndex("SR_ID"));
            GET_VALUE = SR_ID;
            data.close();
        }else
        {
            data.close();
            return null;
        }
        return GET_VALUE;
    }

    public void Insert_Damage_Delivery(String SR_ID, String Outlet_Name, String Item_Code, String Item_Name, String Delivery_Qty, String Due_Amount){
        try {
            SQLiteDatabase db= this.getWritableDatabase();
            {
                SQLiteDatabase serach_myDB = this.getReadableDatabase();
                Cursor serch_Login_Info=serach_myDB.query("Damage_Delivery_Data_Table", null, "SR_ID LIKE ? AND Item_Code LIKE ?", new String[]{String.valueOf(SR_ID), String.valueOf(Item_Code)}, null, null,null);
                if (serch_Login_Info.getCount()<=0) {
                    ContentValues userData = new ContentValues();
                    userData.put("SR_ID", SR_ID);
                    userData.put("Outlet_Name", Outlet_Name);
                    userData.put("Item_Code", Item_Code);
                    userData.put("Item_Name", Item_Name);
                    userData.put("Delivery_Qty", Delivery_Qty);
                    userData.put("Due_Amount", Due_Amount);
                    db.insert("Damage_Delivery_Data_Table", null,userData);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    /**
     * The %…% patterns find any row whose ID and password contain the inputs. Only the first row
     * is then checked for exact equality. For example, input ID "12" also matches a row with ID
     * "112", and if that row comes first, the login fails.
     */
    public String getSinIN_Sr(String SR_ID, String Pass) {
        SQLiteDatabase serach_myDB = this.getWritableDatabase();
        Cursor data_cursor = serach_myDB.query("Login_Table", null, "SR_ID LIKE ? AND SR_Password LIKE ?",
                new String[]{"%" + SR_ID + "%", "%" + Pass + "%"}, null, null, null);

        if (data_cursor.getCount()> 0) {
            data_cursor.moveToFirst();
            String SR_ID_ =  data_cursor.getString(data_cursor.getColumnIndex("SR_ID"));
            String SR_Password_ =  data_cursor.getString(data_cursor.getColumnIndex("SR_Password"));
            String SR_Access_ =  data_cursor.getString(data_cursor.getColumnIndex("SR_Access"));

            // Success needs an exact ID and password match plus access "1". A row with other
            // access returns the permission message. A mismatch with access "1" falls through to
            // the failure text.
            if (SR_ID_.equals(SR_ID) && SR_Password_.equals(Pass)&& SR_Access_.equals("1")) {
                return "SuccessFul";
            } else {
                if (!SR_Access_.equals("1")){
                    return "Not User Access Permission";
                }
            }
            data_cursor.close();
        }
        data_cursor.close();
        return "Login Failed ! ID or Pass not Match Or Need First time Login Online";
    }

    /**
     * Substring match on Item_ID, so "12" also matches "112" and "120". Returns the first matching
     * row's price, or "" when none match.
     */
    public String get_Item_Price (String Item_ID){

        SQLiteDatabase serach_myDB = this.getWritableDatabase();
        Cursor data_cursor = serach_myDB.query("Sync_t_prices_detail", null, "Item_ID LIKE ?",
                new String[]{"%" + Item_ID + "%"}, null, null, null);

        String Price="";
        if (data_cursor.getCount()> 0) {
            data_cursor.moveToFirst();
            String SR_Price_ =  data_cursor.getString(data_cursor.getColumnIndex("Price"));
            Price=SR_Price_;

            return Price;
        }
        data_cursor.close();
        return Price;
    }

    /**
     * Same lookup as get_Item_Price, but returns Unit_Factor. Gives "" when no row contains the
     * ID.
     */
    public String get_Item_Factor (String Item_ID){

        SQLiteDatabase serach_myDB = this.getWritableDatabase();
        Cursor data_cursor = serach_myDB.query("Sync_t_prices_detail", null, "Item_ID LIKE ?",
                new String[]{"%" + Item_ID + "%"}, null, null, null);

        String FACTOR="";
        if (data_cursor.getCount()> 0) {
            data_cursor.moveToFirst();
            String SR_Factor_ =  data_cursor.getString(data_cursor.getColumnIndex("Unit_Factor"));
            FACTOR=SR_Factor_;

            return FACTOR;
        }
        data_cursor.close();
        return FACTOR;
    }

    /**
     * Only rows with Status_ID '1' are considered. The method returns 1 only when the first such
     * row's ID equals the input exactly.
     */
    public int Checked_Selected_Item(String MSP_Item_ID) {
        SQLiteDatabase serach_myDB = this.getWritableDatabase();
        Cursor data_cursor = serach_myDB.query("MSP_Item_MSP_Locally_New", null, "MSP_Item_ID LIKE ? AND Status_ID='1'",
                new String[]{"%" + MSP_Item_ID + "%"}, null, null, null);
        if (data_cursor.getCount()> 0) {
            data_cursor.moveToFirst();
            String SR_ID_ =  data_cursor.getString(data_cursor.getColumnIndex("MSP_Item_ID"));

            if (SR_ID_.equals(MSP_Item_ID)) {
                return 1;
            } else {
                return 0;
            }

        }
        data_cursor.close();
        return 0;
    }

    /**
     * Status '1' marks the item as checked. Both MSP_Item_ID and MSP_ID must match.
     */
    public int update_MSP_Checked_Status(String P_ID,String MSP_ID)
    {
        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Status="UPDATE MSP_Item_MSP_Locally_New SET Status_ID= '1' WHERE MSP_Item_ID= ? AND MSP_ID = ?";
          myDB.execSQL(CHANGE_Status, new Object[]{String.valueOf(P_ID), String.valueOf(MSP_ID)});
        myDB.close();
        return 1;

    }

    /**
     * Status '2' marks the item as unchecked. Checked_Selected_Item counts only '1', so these rows
     * read as 0 there.
     */
    public int update_MSP_Un_Checked_Status(String P_ID,String MSP_ID)
    {
        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Status="UPDATE MSP_Item_MSP_Locally_New SET Status_ID= '2' WHERE MSP_Item_ID= ? AND MSP_ID = ?";
        myDB.execSQL(CHANGE_Status, new Object[]{String.valueOf(P_ID), String.valueOf(MSP_ID)});
        myDB.close();
        return 1;

    }

    /**
     * Returns the Item_gst of the first product whose code contains P_ID. Returns "0" when nothing
     * matches.
     */
    public String get_Selected_Item_GST(String P_ID) {

        SQLiteDatabase myDB = this.getWritableDatabase();
        String GET_Value = "";

        Cursor queryCursor = myDB.query("Sync_Product_Info_Table", null, "Item_Code LIKE ?", new String[]{"%" + P_ID + "%"}, null, null , null);

        if (queryCursor.getCount() > 0) {

            queryCursor.moveToFirst();

            GET_Value = queryCursor.getString(queryCursor.getColumnIndex("Item_gst"));
            return GET_Value;
        }


        queryCursor.close();
        myDB.close();
        return "0";
    }


    /**
     * Exact match, unlike the LIKE lookups. Returns 1 only when the code exists in both the
     * product table and the price table.
     */
    public int get_Item_In_Product_Price(String P_ID) {

        SQLiteDatabase myDB = this.getWritableDatabase();
        Cursor queryCursor = myDB.rawQuery("select t1.Item_Code \n" +
                "from Sync_Product_Info_Table t1 join Sync_t_prices_detail t2 on(t1.Item_Code=t2.Item_ID) Where t1.Item_Code =?", new String[]{String.valueOf(P_ID)});


        if (queryCursor.getCount() > 0) {

            queryCursor.moveToFirst();
            String  Item_Code = queryCursor.getString(queryCursor.getColumnIndex("Item_Code"));
            if (Item_Code.equals(P_ID)){

                return 1;
            }else {
                return 0;
            }
        }
        queryCursor.close();
        myDB.close();
        return 0;

    }

    /**
     * Rows whose Item_Rate equals '0.0' are excluded. A row holding "0" or "0.00" is not excluded.
     */
    public int get_Selected_Item(String P_ID) {
        SQLiteDatabase myDB=this.getWritableDatabase();
        Cursor queryCursor=myDB.query("Order_Table_Uae", null, "P_ID LIKE ? AND Item_Rate!='0.0'",new String[]{"%" + P_ID + "%"},null,null,null);

        if (queryCursor.getCount()>0) {
            queryCursor.moveToFirst();
            String SR_ID=queryCursor.getString(queryCursor.getColumnIndex("P_ID"));

            if (SR_ID.equals(P_ID)) {
                return 1;
            }else {
                return 0;
            }
        }
        queryCursor.close();
        myDB.close();
        return 0;

    }

    /**
     * Rows with a zero total price keep their discount.
     */
    public int update_discount_price(String P_ID,String Discount)
    {
        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Q="UPDATE Order_Table_Uae SET P_Discount= ? WHERE P_ID= ? AND P_T_Price <> 0.0";
        myDB.execSQL(CHANGE_Q, new Object[]{String.valueOf(Discount), String.valueOf(P_ID)});
        myDB.close();
        return 1;

    }

    /**
     * The float is turned into text before binding. For example, 5.25f is stored as "5.25". Rows
     * whose price or VAT is already zero are left unchanged.
     */
    public int update_Vat_Amount(String P_ID,float Vat_Amount)
    {
        String vatSt=""+Vat_Amount;
        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Q="UPDATE Order_Table_Uae SET Vat_Amt= ? WHERE P_ID= ? AND P_T_Price <> 0.0 AND Vat_Amt <> 0.0";
        myDB.execSQL(CHANGE_Q, new Object[]{vatSt, String.valueOf(P_ID)});
        myDB.close();
        return 1;

    }
}
