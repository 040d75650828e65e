/*
 * Keeps the sales app's on-device SQLite store. It declares every table, rebuilds them all when
 * the version changes, and offers insert, read, update and delete helpers for orders, promotions,
 * prices, routes, dealers and login data. Most insert helpers first query for a matching row and
 * write only when none is found. Many of them return 1 after an insert, and 0 or 11 when a match
 * exists or an exception was caught. Date-stamped tables store a string built from the device
 * clock, so each reader must be given the same text format its writer used: yyyy-M-d for the two
 * offline order tables and yyyy-MM-dd for the rest. Server JSON arrays are appended inside one
 * transaction per call, and the two MSP sync methods also record the last MSP id in the shared
 * preferences held in appData.
 */
package com.alrifen;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.util.Log;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * As a SQLiteOpenHelper subclass, the framework opens the file named by DATABASE_NAME lazily, on
 * the first getReadableDatabase or getWritableDatabase call. It runs onCreate or onUpgrade at that
 * moment, not when the helper is constructed. Each method below fetches the database itself, so
 * the methods share no state except the database file and appData.
 */
public class SQLIteDatabase_LocalDB extends SQLiteOpenHelper {

    //For databases related constant
    public static final String DATABASE_NAME = "UAE_PRAN_SSA_M";
    /**
     * Raising this number makes the framework call onUpgrade on the next open, which drops every
     * table and builds it again, so all unsent offline orders and synced data are lost. Lowering
     * it makes the default downgrade handling of SQLiteOpenHelper throw when the database is
     * opened.
     */
    public static final int DATABASE_VERSION = 10;

    /*
    * ---------------------- DATABASE TABLE NAME ------------------------*/
    public static final String TABLE_NAME_Distribution_Info_Table = "Distribution_Info_Table";
    /**
     * These name constants mirror the literal table names used in the SQL text. The methods below
     * write the names as string literals, so renaming a constant alone does not rename or redirect
     * any table.
     */
    public static final String TABLE_NAME_Login_Table = "Login_Table";
    public static final String TABLE_NAME_SR_Info_Table = "SR_Info_Table";
    public static final String TABLE_NAME_OffLine_Order_Table = "OffLine_Order_Table";
    public static final String TABLE_NAME_GroupWiseRoute = "GroupWiseRoute";
    public static final String TABLE_NAME_Order_Table = "Order_Table";
    public static final String TABLE_NAME_RouteWise_Outlet_Table = "RouteWise_Outlet_Table";
    public static final String TABLE_NAME_Product_Info_Table = "Product_Info_Table";
    public static final String TABLE_NAME_FOC_Program_Info_Table = "FOC_Program_Info_Table";
    public static final String TABLE_NAME_Multiple_Buy_Item_Details = "Multiple_Buy_Item_Details";
    public static final String TABLE_NAME_Multiple_Free_Item_Details = "Multiple_Free_Item_Details";
    public static final String TABLE_NAME_Delivery_Order_Table = "Delivery_Order_Table";
    public static final String TABLE_NAME_Retailer_Order_Confirm_Table = "Retailer_Order_Confirm_Table";
    public static final String TABLE_NAME_FOC_Free_Item_Order_Table = "FOC_Free_Item_Order_Table";
    public static final String TABLE_NAME_OffLine_Non_Productive_Order_Table = "OffLine_Non_Productive_Order_Table";
    public static final String TABLE_NAME_Non_Productive_Reason_Table = "Non_Productive_Reason_Table";
    public static final String TABLE_NAME_Retailer_Sales_Order_Table = "Retailer_Sales_Order_Table";
    public static final String TABLE_NAME_Stock_Store_Table = "Stock_Store_Table";
    public static final String TABLE_NAME_Last_Three_Order_Table = "Last_Three_Order_Table";
    public static final String TABLE_NAME_Damage_Order_Table = "Damage_Order_Table";
    public static final String TABLE_NAME_Direct_Sales_Order_Table = "Direct_Sales_Order_Table";
    public static final String TABLE_NAME_Tag_Buy_Item_Promotion_ID_Table = "Tag_Buy_Item_Promotion_ID_Table";
    public static final String TABLE_NAME_Tag_Free_Item_Promotion_ID_Table = "Tag_Free_Item_Promotion_ID_Table";

    /*---------------------- UAE --------------------------------    */

    public static final String TABLE_NAME_Order_Table_Uae = "Order_Table_Uae";
    /**
     * UAE-flow table names; the order lines for this flow live in Order_Table_Uae and their
     * free-goods lines in FOC_Free_Item_Order_Table_UAE, both cleared as whole tables by the
     * delete helpers near the end of the class.
     */
    public static final String TABLE_NAME_FOC_Program_Details_Table_UAE = "FOC_Program_Details_Table_UAE";
    public static final String TABLE_NAME_FOC_Free_Item_Order_Table_UAE = "FOC_Free_Item_Order_Table_UAE";
    public static final String TABLE_NAME_Group_Master_Table = "Group_Master_Table";
    public static final String TABLE_NAME_Tag_Depo_Table = "Depo_Table";
    public static final String TABLE_NAME_Sync_Product_Info_Table = "Sync_Product_Info_Table";
    public static final String TABLE_NAME_Sync_T_Promotion_Table="Sync_T_Promotion_Table";
    public static final String TABLE_NAME_Sync_t_prices_detail = "Sync_t_prices_detail";
    public static final String TABLE_NAME_Sync_Item_Promo_Df_Discount_Locally="Sync_Item_Promo_Df_Discount_Locally";
    /**
     * The constant name and the table name differ: the value is MSP_Item_MSP_Locally_New, which is
     * the name every MSP method below writes as a literal.
     */
    public static final String TABLE_NAME_Sync_MSP_Item_MSP_Locally="MSP_Item_MSP_Locally_New";
    public static final String TABLE_NAME_Cancel_Order_Reason_Table = "Cancel_Order_Reason_Table";


    /*
     * ----------------------------- DATABASE COLUMN NAME ------------------------------ */
    public static final String ID = "_id";
    /**
     * Login_Table column names; SR_ID and SR_Access are also spliced into several order and SR
     * info schema strings, so changing either value changes those column names too.
     */
    public static final String SR_ID = "SR_ID";
    public static final String SR_Password = "SR_Password";
    public static final String SR_Access = "SR_Access";

    /*--------------------   Table SR Info Table Query ----------------------*/
    public static final String CREATE_TABLE_SR_Info_Table = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_SR_Info_Table + " (" +
            "ID INTEGER PRIMARY KEY autoincrement, " +
            SR_ID + " TEXT not null , " +
            "Group_ID TEXT not null , " +
            SR_Access + " TEXT not null , " +
            "Mobile TEXT not null )";

    /*-------------------- Table Product Info Table Query ----------------------*/
    public static final String CREATE_TABLE_Product_Info_Table = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_Product_Info_Table + " (" +
            "ID INTEGER PRIMARY KEY autoincrement, " +
            "Item_Code TEXT not null , " +
            "Item_Category TEXT not null , " +
            "Item_Name TEXT not null ," +
            "Item_Price TEXT not null ," +
            "Item_Factor TEXT not null , " +
            "Item_GST TEXT not null , " +
            "Item_Image blob not null)";

    /*-------------------- Multiple Buy Item Details ----------------------*/
    public static final String CREATE_TABLE_Multiple_Buy_Item_Details = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_Multiple_Buy_Item_Details + " (" +
            "ID INTEGER PRIMARY KEY autoincrement, " +
            "Buy_Item_ID TEXT not null , " +
            "Buy_Item_Category TEXT not null , " +
            "Buy_Item_Name TEXT not null, " +
            "Buy_Item_Price TEXT not null , " +
            "Buy_Item_Unit_Factor TEXT not null)";

//--------------------  Multiple Free Item Details   ----------------------//

    public static final String CREATE_TABLE_Multiple_Free_Item_Details = "CREATE TABLE " +
            TABLE_NAME_Multiple_Free_Item_Details + " (" +
            "ID INTEGER PRIMARY KEY autoincrement, " +
            "Free_Item_ID TEXT not null , " +
            "Free_Item_Category TEXT not null , " +
            "Free_Item_Name TEXT not null, " +
            "Free_Item_Price TEXT not null , " +
            "Free_Item_Unit_Factor TEXT not null)";


    /*-------------------- Distribution Info Table Query ----------------------*/
    public static final String CREATE_TABLE_Distribution_Info_Table = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_Distribution_Info_Table + " (" +
            "ID INTEGER PRIMARY KEY autoincrement, " +
            "Dealer_ID TEXT not null , " +
            "Dealer_Name TEXT not null , " +
            "Base_Name TEXT not null , " +
            "Group_ID TEXT not null , " +
            "Address TEXT not null , " +
            "Mobile_No TEXT not null);";

    /*--------------------   Table Login Table Query ----------------------*/
    public static final String CREATE_TABLE_Login = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_Login_Table + " (" +
            ID + " INTEGER PRIMARY KEY autoincrement, " +
            SR_ID + " TEXT not null , " +
            SR_Password + " TEXT not null , " +
            SR_Access + " INTEGER DEFAULT 0);";

    /*--------------------   Table GroupWiseRoute Table Query ----------------------*/
    public static final String CREATE_TABLE_GroupWiseRoute = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_GroupWiseRoute + " (" +
            "ID INTEGER PRIMARY KEY autoincrement, " +
            "SR_ID TEXT not null , " +
            "Group_ID TEXT not null , " +
            "Route_ID TEXT not null , " +
            "Route_Name TEXT not null , " +
            "Day TEXT not null , " +
            "Base TEXT not null);";

    /*--------------------   Table RouteWise Outlet Table Query ----------------------*/
    public static final String CREATE_TABLE_RouteWise_Outlet_Table = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_RouteWise_Outlet_Table + " (" +
            "ID INTEGER PRIMARY KEY autoincrement, " +
            "Route_ID TEXT not null , " +
            "Outlet_ID TEXT not null , " +
            "Outlet_Name TEXT not null , " +
            "PO_Name TEXT not null , " +
            "Mobile_No TEXT not null )";

    /*--------------------   Table FOC Program Info Table Query ----------------------*/

    public static final String CREATE_TABLE_FOC_Program_Info_Table = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_FOC_Program_Info_Table + " (" +
            "ID INTEGER PRIMARY KEY autoincrement, " +
            "Outlet_ID TEXT not null ," +
            "Buy_Item_ID TEXT not null , " +
            "Item_FQTY INTEGER not null , " +
            "Item_TQTY INTEGER not null , " +
            "Free_Item_ID TEXT not null , " +
            "Free_Item_Category_Name TEXT not null , " +
            "Free_Item_Name TEXT not null , " +
            "Free_Item_Qty TEXT not null, " +
            "Date TEXT not null);";

    /*-------------------- Table OffLine order (Retailer) ----------------------*/
    public static final String CREATE_TABLE_OffLine_Order_Table = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_OffLine_Order_Table + " (" +
            "ID INTEGER PRIMARY KEY autoincrement , " +
            "Order_ID TEXT not null DEFAULT 11 , " +
            SR_ID + " TEXT not null , " +
            "D_ID TEXT not null , " +
            "D_Name TEXT not null , " +
            "Outlet_ID TEXT not null , " +
            "Outlet_Name TEXT not null , " +
            "P_ID TEXT not null , " +
            "P_Name TEXT not null , " +
            "P_Item TEXT not null , " +
            "P_Qty TEXT not null , " +
            "P_Rate TEXT not null , " +
            "Payment_Type TEXT not null , " +
            "Cheque_Date TEXT not null DEFAULT 11 , " +
            "Cheque_Number TEXT not null DEFAULT 11 , " +
            "Cheque_Amount TEXT not null DEFAULT 11 , " +
            "P_Discount TEXT not null , " +
            "P_T_Price TEXT not null , " +
            "Route_ID TEXT not null ," +
            "Outlet_Location TEXT not null , " +
            "OutLet_Mobile_Number TEXT not null , " +
            "Date DATETIME DEFAULT CURRENT_TIMESTAMP , " +
            "Delivery_Date DATETIME DEFAULT CURRENT_TIMESTAMP , " +
            "Order_time DATETIME DEFAULT CURRENT_TIMESTAMP);";

/*-------------------- Table order (Retailer) ----------------------*/

    public static final String CREATE_TABLE_Order_Table = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_Order_Table + " (" +
            "ID INTEGER PRIMARY KEY autoincrement, " +
            SR_ID + " TEXT not null , " +
            "D_ID TEXT not null , " +
            "D_Name TEXT not null , " +
            "Outlet_ID TEXT not null , " +
            "Outlet_Name TEXT not null , " +
            "P_ID TEXT not null , " +
            "P_Name TEXT not null , " +
            "P_Item TEXT not null , " +
            "P_Qty TEXT not null , " +
            "P_Discount TEXT not null , " +
            "P_T_Price TEXT not null , " +
            "Route_ID TEXT not null , " +
            "Date DATETIME DEFAULT CURRENT_TIMESTAMP);";

    /*-------------------- Table FOC_Free_Item_Order_Table order (Retailer) ----------------------*/
    public static final String CREATE_TABLE_FOC_Free_Item_Order_Table = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_FOC_Free_Item_Order_Table + " (" +
            "ID INTEGER PRIMARY KEY autoincrement, " +
            SR_ID + " TEXT not null , " +
            "D_ID TEXT not null , " +
            "D_Name TEXT not null , " +
            "Outlet_ID TEXT not null , " +
            "Outlet_Name TEXT not null , " +
            "Buy_P_ID TEXT not null ," +
            "Free_P_ID TEXT not null , " +
            "P_Name TEXT not null , " +
            "P_Item TEXT not null , " +
            "P_Qty TEXT not null , " +
            "P_Discount TEXT not null , " +
            "P_T_Price TEXT not null , " +
            "Route_ID TEXT not null , " +
            "Date DATETIME DEFAULT CURRENT_TIMESTAMP);";
    /******** Table Sync_T_Promotion_Table ******/

    public static final String CREATE_TABLE_Sync_T_Promotion_Table="CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_Sync_T_Promotion_Table+"("+
            "ID INTEGER PRIMARY KEY autoincrement, "+
            "Promotion_ID TEXT not null , "+
            "FOC_Type_Single_Multiple TEXT not null,"+"promo_type TEXT not null,discount_type TEXT not null);";

    /*--------------------   Table Delivery Order Table Query ----------------------*/
    public static final String CREATE_TABLE_Delivery_Order_Table = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_Delivery_Order_Table + " (" +
            "ID INTEGER PRIMARY KEY autoincrement, " +
            "SR_ID TEXT not null ," +
            "Outlet_ID TEXT not null , " +
            "P_ID TEXT not null , " +
            "P_Category_Name TEXT not null , " +
            "P_Item_Name TEXT not null , " +
            "Item_Stock_B_Qty TEXT not null , " +
            " P_Qty TEXT not null , " +
            "Rate TEXT not null , " +
            "P_Discount TEXT not null , " +
            "P_TP TEXT not null, " +
            "Date TEXT not null);";

    /*-------------------- Table Order Table UAE ----------------------*/

    public static final String CREATE_TABLE_Order_Table_Uae = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_Order_Table_Uae + " (" +
            "ID INTEGER PRIMARY KEY autoincrement, " +
            "P_ID TEXT not null , " +
            "P_Name TEXT not null , " +
            "P_Item TEXT not null , " +
            "Item_Rate TEXT not null , " +
            "Item_Factor TEXT not null , " +
            "P_Qty TEXT not null , " +
            "P_Discount TEXT not null , " +
            "default_discount TEXT , " +
            "default_discount_Percent TEXT , " +
            "promo_discount TEXT , " +
            "promo_discount_Percent TEXT , " +
            "P_T_Price TEXT not null , " +
            "promo_ref_tag TEXT,"+
            "Gst TEXT,"+
            "Vat_Amt TEXT,"+
            "Vat_Percent TEXT);";

    /*-------------------- Table Retailer Order Confirm Table Query ----------------------*/
    public static final String CREATE_TABLE_Retailer_Order_Confirm_Table = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_Retailer_Order_Confirm_Table + " (" +
            "ID INTEGER PRIMARY KEY autoincrement, " +
            "SR_ID TEXT not null , " +
            "Order_ID TEXT not null , " +
            "Outlet_ID TEXT not null ," +
            "P_ID TEXT not null , " +
            "P_Name TEXT not null , " +
            "P_Item TEXT not null , " +
            "P_Qty TEXT not null , " +
            "P_Discount TEXT not null , " +
            "P_T_Price TEXT not null , " +
            "Route_ID TEXT not null , " +
            "Order_Date DATETIME DEFAULT CURRENT_TIMESTAMP,"+
            "Date DATETIME DEFAULT CURRENT_TIMESTAMP);";


    /*--------------------   Table OffLine Non_Productive order Table Query ----------------------*/
    public static final String CREATE_TABLE_OffLine_Non_Productive_Order_Table = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_OffLine_Non_Productive_Order_Table + " (" +
            "ID INTEGER PRIMARY KEY autoincrement, " +
            SR_ID + " TEXT not null , " +
            "D_ID TEXT not null , " +
            "D_Name TEXT not null , " +
            "Outlet_ID TEXT not null , " +
            "Outlet_Name TEXT not null ," +
            "OutLet_Mobile_Number TEXT not null ," +
            "P_Name TEXT not null , " +
            "P_Item TEXT not null ," +
            "Route_ID TEXT not null ," +
            "Outlet_Location TEXT not null , " +
            "Date DATETIME DEFAULT CURRENT_TIMESTAMP , " +
            "Order_time DATETIME DEFAULT CURRENT_TIMESTAMP);";

    /*--------------------   Table Non_Productive_Reason_Table Table Query ----------------------*/
    public static final String CREATE_TABLE_Non_Productive_Reason_Table = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_Non_Productive_Reason_Table + " (" +
            ID + " INTEGER PRIMARY KEY autoincrement, " +
            "Reason TEXT not null);";

    /*--------------------   Table Retailer_Sales_Order_Table Table Query ----------------------*/
    public static final String CREATE_TABLE_Retailer_Sales_Order_Table = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_Retailer_Sales_Order_Table + " (" +
            "ID INTEGER PRIMARY KEY autoincrement, " +
            "Outlet_ID TEXT not null , " +
            "P_ID TEXT not null , " +
            "P_Name TEXT not null , " +
            "P_Item TEXT not null , " +
            "P_Qty TEXT not null , " +
            "P_T_Price TEXT not null, " +
            "Date TEXT not null);";

    /*--------------------   Table Stock_Store_Table Table Query ----------------------*/
    public static final String CREATE_TABLE_Stock_Store_Table = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_Stock_Store_Table + " (" +
            "ID INTEGER PRIMARY KEY autoincrement, " +
            SR_ID + " TEXT not null , " +
            "D_ID TEXT not null , " +
            "D_Name TEXT not null, " +
            "P_ID TEXT not null , " +
            "P_Name TEXT not null , " +
            "P_Item TEXT not null , " +
            "P_Qty TEXT not null , " +
            "Date DATETIME DEFAULT CURRENT_TIMESTAMP);";

    /*--------------------   Table Last Three Order Table Query ----------------------*/

    public static final String CREATE_TABLE_Last_Three_Order_Table = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_Last_Three_Order_Table + " (" +
            "ID INTEGER PRIMARY KEY autoincrement, " +
            "Outlet_ID TEXT not null , " +
            "P_ID TEXT not null , " +
            "P_Category_Name TEXT not null , " +
            "P_Item_Name TEXT not null , " +
            "P_Qty TEXT not null , " +
            "P_Discount TEXT not null , " +
            "P_TP TEXT not null, " +
            "Date TEXT not null, " +
            "Order_Date TEXT not null);";


    /*--------------------   Table Damage Order Table Query ----------------------*/
    public static final String CREATE_TABLE_Damage_Order_Table = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_Damage_Order_Table + " (" +
            "ID INTEGER PRIMARY KEY autoincrement, " +
            "P_ID TEXT not null , " +
            "P_Class TEXT not null , " +
            "P_Name TEXT not null , " +
            "P_Qty TEXT not null , " +
            "Item_factor TEXT not null , " +
            "P_Rate TEXT not null , " +
            "P_T_Price TEXT not null , " +
            "Damage_Note TEXT not null , " +
            "Damage_Type TEXT not null , " +
            "Damage_reason_id TEXT not null , " +
            "Order_Ref_No TEXT , "+
            "discount_ratio TEXT);";

    /*--------------------   Table Direct Sales Order Table Query ----------------------*/
    public static final String CREATE_TABLE_Direct_Sales_Order_Table = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_Direct_Sales_Order_Table + " (" +
            "ID INTEGER PRIMARY KEY autoincrement, " +
            SR_ID + " TEXT not null , " +
            "D_ID TEXT not null , " +
            "D_Name TEXT not null , " +
            "CS_Type TEXT not null , " +
            "P_ID TEXT not null , " +
            "P_Name TEXT not null , " +
            "P_Item TEXT not null , " +
            "P_Qty TEXT not null , " +
            "P_Discount TEXT not null , " +
            "P_T_Price TEXT not null , " +
            "Route_ID TEXT not null , " +
            "Date DATETIME DEFAULT CURRENT_TIMESTAMP);";

    /**************************************************************
     *                                                            *
     * Table Name : Buy item free promotion                       *
     * Table title: Tag_Buy_Item_Promotion_ID_Table               *
     * Table use: Keep known same promotion Id for buy item       *
     *                                                            *
     **************************************************************/
    public static final String CREATE_TABLE_Tag_Buy_Item_Promotion_ID_Table ="CREATE TABLE IF NOT EXISTS "+
            TABLE_NAME_Tag_Buy_Item_Promotion_ID_Table+"("+
            "ID INTEGER PRIMARY KEY autoincrement, "+
    "Buy_Item_ID TEXT not null , "+
    "Promotion_ID TEXT not null);";

    /**************************************************************
     *                                                            *
     * Table Name : Free item promotion                           *
     * Table title: Tag_Free_Item_Promotion_ID_Table              *
     * Table use: Keep known same promotion Id for free item      *
     *                                                            *
     **************************************************************/
    public static final String CREATE_TABLE_Tag_Free_Item_Promotion_ID_Table ="CREATE TABLE IF NOT EXISTS "+
            TABLE_NAME_Tag_Free_Item_Promotion_ID_Table+"("+
            "ID INTEGER PRIMARY KEY autoincrement, "+
            "Free_Item_ID TEXT not null , "+
            "Promotion_ID TEXT not null);";


    /* --------------------   Table FOC_Free_Item_Order_Table_UAE Table Query ----------------------*/

    public static final String CREATE_TABLE_FOC_Free_Item_Order_Table_UAE = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_FOC_Free_Item_Order_Table_UAE + " (" +
            "ID INTEGER PRIMARY KEY autoincrement,  " +
            "Buy_P_ID TEXT not null ," +
            "Free_P_ID TEXT not null , " +
            "P_Category_Name TEXT not null , " +
            "P_Item_Name TEXT not null , " +
            "P_Factor TEXT not null , " +
            "P_Qty TEXT not null , " +
            "P_Discount TEXT not null , " +
            "P_T_Price TEXT not null," +
            "Promotion_ID TEXT not null);";

    /*-------------------- Table FOC_Program_Details Table UAE ----------------------*/

    public static final String CREATE_TABLE_FOC_Program_Details_Table_UAE = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_FOC_Program_Details_Table_UAE + " (" +
            "ID INTEGER PRIMARY KEY autoincrement ," +
            "Buy_Item_Code TEXT not null , " +
            "Buy_Item_Name TEXT not null , " +
            "From_QTY TEXT not null , " +
            "To_QTY TEXT not null , " +
            "Buy_P_Qty TEXT not null , " +
            "Buy_Unit_Factor TEXT not null , " +
            "Free_Unit_Factor TEXT not null , " +
            "Pro_Modifier_id_sl TEXT not null , " +
            "Free_P_ID TEXT not null , " +
            "Free_P_Name TEXT not null , " +
            " Free_P_Qty TEXT not null , " +
            "FOC_Type TEXT not null , " +
            "Program_Type TEXT not null);";

    /*-------------------- Table GROUP MASTER UAE ----------------------*/

    public static final String CREATE_TABLE_Group_Master_Table = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_Group_Master_Table + " (" +
            "ID INTEGER PRIMARY KEY autoincrement,  " +
            "Group_ID TEXT not null , " +
            "Group_Name TEXT not null )";

    /*--------------------   Table Depo_Table Query ----------------------*/
    public static final String CREATE_TABLE_TABLE_NAME_Tag_Depo_Table = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_Tag_Depo_Table + "(" +
            "ID INTEGER PRIMARY KEY autoincrement, " +
            "Dpo_Code TEXT not null , " +
            "Dpo_Name TEXT not null);";


    /*--------------------   Table Sync_Product_Info_Table Query ----------------------*/
    public static final String CREATE_TABLE_Sync_Product_Info_Table="CREATE TABLE IF NOT EXISTS "+
            TABLE_NAME_Sync_Product_Info_Table +" ("+
            "ID INTEGER PRIMARY KEY autoincrement, "+
            "Item_Category TEXT not null , "+
            "Item_Code TEXT not null , "+
            "Item_Name TEXT not null , "+
            "Item_gst TEXT not null , "+
            "Item_Vat TEXT not null)";


/*************Locally sync table info table query ***********/
  public static final String CREATE_TABLE_Sync_t_prices_detail="CREATE TABLE Sync_t_prices_detail ("+
          "ID INTEGER PRIMARY KEY autoincrement, "+
          "Item_ID TEXT not null , "+
          "Price TEXT not null , "+
          "Unit_Factor TEXT not null)";


    /******* Table sync_item_promo_df_discount_locally****/
    public static final String CREATE_TABLE_Sync_Item_Promo_Df_Discount_Locally="CREATE TABLE IF NOT EXISTS "+
            TABLE_NAME_Sync_Item_Promo_Df_Discount_Locally+ " ("+
            "ID INTEGER PRIMARY KEY autoincrement, "+
            "Item_Code TEXT not null , "+
            "Promotion_ID TEXT not null , "+
            "Item_Default_Dis TEXT not null)";

/**************Create table MSP_ITEM_MSP_Locally******/
public static final String CREATE_TABLE_Sync_MSP_Item_MSP_Locally="CREATE TABLE IF NOT EXISTS "+
        TABLE_NAME_Sync_MSP_Item_MSP_Locally+ " ("+
        "ID INTEGER PRIMARY KEY autoincrement, "+
        "MSP_Item_ID TEXT not null , "+
        "MSP_Item_Qty TEXT not null , "+
        "MSP_ID TEXT not null , "+
        "Status_ID TEXT not null)";

    /*--------------------   Table Order Cancel Table Query ----------------------*/
    public static final String CREATE_TABLE_TABLE_NAME_Cancel_Order_Reason_Table = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_Cancel_Order_Reason_Table + "(" +
            "ID INTEGER PRIMARY KEY autoincrement, " +
            "Reason_Id TEXT not null , " +
            "Reason_Name TEXT not null);";


    /*--------------------   Table tbld_sku Query ----------------------*/
    String CREATE_SKU_TABLE = "CREATE TABLE tbld_sku(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "column_id TEXT," +
            "token TEXT," +
            "sku_id TEXT," +
            "sku_image INTEGER" +
            ")";

    /*--------------------   Table tbld_apk_crash_reason Query ----------------------*/
    String CREATE_LOGGER_TABLE = "CREATE TABLE tbld_apk_crash_reason" +
            "(id INTEGER PRIMARY KEY AUTOINCREMENT,sr_id TEXT,timestamp TEXT,error TEXT,is_synced INTEGER )";

    /**
     * Default shared preferences of the app; the two MSP sync methods write Site_Get_MSP_ID and,
     * in the server variant, two fixed flag strings here after a batch has been parsed.
     */
    SharedPreferences appData;
    /**
     * Building the helper does not touch the file; creation or upgrade happens on the first
     * database request. The context is only used to locate the database and the default
     * preferences.
     */
    public SQLIteDatabase_LocalDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        appData = PreferenceManager.getDefaultSharedPreferences(context);
        appData.edit();
    }

    /*
 * Local SQLite helper: holds the table schema strings and the upgrade and
 * creation callbacks of the app's local database.
 */



    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Every upgrade drops every table, whatever the old and new version numbers are, and then
        // rebuilds the schema through onCreate, so no local row survives a version bump. Drops
        // come before creation because some CREATE statements in onCreate have no IF NOT EXISTS.
        db.execSQL("DROP TABLE IF EXISTS tbld_sku;");
        db.execSQL("DROP TABLE IF EXISTS tbld_apk_crash_reason;");
        db.execSQL("DROP TABLE IF EXISTS FOC_Program_Info_Table;");
        db.execSQL("DROP TABLE IF EXISTS Order_Table_Uae;");
        db.execSQL("DROP TABLE IF EXISTS Login_Table;");
        db.execSQL("DROP TABLE IF EXISTS OffLine_Non_Productive_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Non_Productive_Reason_Table;");
        db.execSQL("DROP TABLE IF EXISTS Retailer_Sales_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Damage_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS GroupWiseRoute;");
        db.execSQL("DROP TABLE IF EXISTS Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS FOC_Free_Item_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Last_Three_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Retailer_Order_Confirm_Table;");
        db.execSQL("DROP TABLE IF EXISTS Delivery_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Stock_Store_Table;");
        db.execSQL("DROP TABLE IF EXISTS Product_Info_Table;");
        db.execSQL("DROP TABLE IF EXISTS RouteWise_Outlet_Table;");
        db.execSQL("DROP TABLE IF EXISTS Sync_Product_Info_Table;");
        db.execSQL("DROP TABLE IF EXISTS Sync_Item_Promo_Df_Discount_Locally;");
        db.execSQL("DROP TABLE IF EXISTS MSP_Item_MSP_Locally_New;");
        db.execSQL("DROP TABLE IF EXISTS Group_Master_Table;");
        db.execSQL("DROP TABLE IF EXISTS Distribution_Info_Table;");
        db.execSQL("DROP TABLE IF EXISTS OffLine_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS SR_Info_Table;");
        db.execSQL("DROP TABLE IF EXISTS Direct_Sales_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Sync_t_prices_detail;");
        db.execSQL("DROP TABLE IF EXISTS Multiple_Buy_Item_Details;");
        db.execSQL("DROP TABLE IF EXISTS Multiple_Free_Item_Details;");
        db.execSQL("DROP TABLE IF EXISTS FOC_Program_Details_Table_UAE;");
        db.execSQL("DROP TABLE IF EXISTS FOC_Free_Item_Order_Table_UAE;");
        db.execSQL("DROP TABLE IF EXISTS Sync_T_Promotion_Table;");
        db.execSQL("DROP TABLE IF EXISTS Tag_Buy_Item_Promotion_ID_Table;");
        db.execSQL("DROP TABLE IF EXISTS Tag_Free_Item_Promotion_ID_Table;");

        // Second run of drops. Names already dropped above do nothing here because of IF EXISTS.
        // This run also covers Depo_Table and Cancel_Order_Reason_Table, which the first run does
        // not list.
        db.execSQL("DROP TABLE IF EXISTS FOC_Program_Info_Table;");
        db.execSQL("DROP TABLE IF EXISTS Order_Table_Uae;");
        db.execSQL("DROP TABLE IF EXISTS Login_Table;");
        db.execSQL("DROP TABLE IF EXISTS OffLine_Non_Productive_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Non_Productive_Reason_Table;");
        db.execSQL("DROP TABLE IF EXISTS Retailer_Sales_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Damage_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS GroupWiseRoute;");
        db.execSQL("DROP TABLE IF EXISTS Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS FOC_Free_Item_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Last_Three_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Retailer_Order_Confirm_Table;");
        db.execSQL("DROP TABLE IF EXISTS Delivery_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Stock_Store_Table;");
        db.execSQL("DROP TABLE IF EXISTS Product_Info_Table;");
        db.execSQL("DROP TABLE IF EXISTS RouteWise_Outlet_Table;");
        db.execSQL("DROP TABLE IF EXISTS Group_Master_Table;");
        db.execSQL("DROP TABLE IF EXISTS Distribution_Info_Table;");
        db.execSQL("DROP TABLE IF EXISTS OffLine_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS SR_Info_Table;");
        db.execSQL("DROP TABLE IF EXISTS Direct_Sales_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Sync_t_prices_detail;");
        db.execSQL("DROP TABLE IF EXISTS Multiple_Buy_Item_Details;");
        db.execSQL("DROP TABLE IF EXISTS Multiple_Free_Item_Details;");
        db.execSQL("DROP TABLE IF EXISTS FOC_Program_Details_Table_UAE;");
        db.execSQL("DROP TABLE IF EXISTS FOC_Free_Item_Order_Table_UAE;");
        db.execSQL("DROP TABLE IF EXISTS Sync_T_Promotion_Table;");
        db.execSQL("DROP TABLE IF EXISTS Tag_Buy_Item_Promotion_ID_Table;");
        db.execSQL("DROP TABLE IF EXISTS Tag_Free_Item_Promotion_ID_Table;");
        db.execSQL("DROP TABLE IF EXISTS Depo_Table;");
        db.execSQL("DROP TABLE IF EXISTS Cancel_Order_Reason_Table;");
        // onCreate has to follow the drops: tbld_sku, tbld_apk_crash_reason, Sync_t_prices_detail
        // and Multiple_Free_Item_Details use plain CREATE TABLE and would throw if those tables
        // were still present.
        onCreate(db);
    }

    /**
     * Creates each table from SQL strings written inline here, not from the CREATE_TABLE_*
     * constants declared above, so a schema change must be made in this method to take effect. It
     * runs once when the file is first created and again at the end of every onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // These two statements come from instance fields and have no IF NOT EXISTS, so on a
        // database that already holds these tables this call throws and the remaining statements
        // in the method never run.
        db.execSQL(CREATE_SKU_TABLE);
        db.execSQL(CREATE_LOGGER_TABLE);
        // Item_FQTY and Item_TQTY are INTEGER columns, so get_Free_Item_Info can compare a bought
        // quantity against them as numbers rather than as text.
        String CREATE_FOC_Program_Info_Table = "CREATE TABLE IF NOT EXISTS FOC_Program_Info_Table (ID INTEGER PRIMARY KEY autoincrement, Outlet_ID TEXT not null ," +
                                               "Buy_Item_ID TEXT not null , Item_FQTY INTEGER not null , Item_TQTY INTEGER not null , Free_Item_ID TEXT not null , Free_Item_Category_Name TEXT not null , Free_Item_Name TEXT not null , Free_Item_Qty TEXT not null, Date TEXT not null);";
        db.execSQL(CREATE_FOC_Program_Info_Table);

        // Only the core columns up to P_Discount, plus P_T_Price, are NOT NULL. The discount, tag
        // and VAT columns stay NULL unless an insert sets them, and that decides whether later
        // updates that compare those columns will touch a row.
        String CREATE_Order_Table_Uae="CREATE TABLE IF NOT EXISTS Order_Table_Uae (ID INTEGER PRIMARY KEY autoincrement, P_ID TEXT not null , P_Name TEXT not null , P_Item TEXT not null , Item_Rate TEXT not null , Item_Factor TEXT not null , P_Qty TEXT not null , P_Discount TEXT not null , default_discount TEXT , default_discount_Percent TEXT , promo_discount TEXT , promo_discount_Percent TEXT , P_T_Price TEXT not null , promo_ref_tag TEXT,Gst TEXT,Vat_Amt TEXT,Vat_Percent TEXT);";
        db.execSQL(CREATE_Order_Table_Uae);

        // This table keys on _id rather than ID. SR_Access defaults to 0, while getSinIN_Sr
        // accepts only the text "1", so a row inserted without an access value cannot log in.
        String CREATE_Login_Table = "CREATE TABLE IF NOT EXISTS Login_Table (_id INTEGER PRIMARY KEY autoincrement, SR_ID TEXT not null , SR_Password TEXT not null , SR_Access INTEGER DEFAULT 0);";
        db.execSQL(CREATE_Login_Table);

        String CREATE_OffLine_Non_Productive_Order_Table="CREATE TABLE IF NOT EXISTS OffLine_Non_Productive_Order_Table (ID INTEGER PRIMARY KEY autoincrement, SR_ID TEXT not null , D_ID TEXT not null , D_Name TEXT not null , Outlet_ID TEXT not null , " +
                                                         "Outlet_Name TEXT not null ,OutLet_Mobile_Number TEXT not null ,P_Name TEXT not null , P_Item TEXT not null ,Route_ID TEXT not null ,Outlet_Location TEXT not null , Date DATETIME DEFAULT CURRENT_TIMESTAMP , Order_time DATETIME DEFAULT CURRENT_TIMESTAMP);";
        db.execSQL(CREATE_OffLine_Non_Productive_Order_Table);

        // Also keyed on _id; Reason is the only data column, and
        // Insert_Productive_Reason_Info_Locally keeps it unique under case-insensitive LIKE
        // matching.
        String CREATE_Non_Productive_Reason_Table="CREATE TABLE IF NOT EXISTS Non_Productive_Reason_Table (_id INTEGER PRIMARY KEY autoincrement, Reason TEXT not null);";
        db.execSQL(CREATE_Non_Productive_Reason_Table);

        String CREATE_Retailer_Sales_Order_Table = "CREATE TABLE IF NOT EXISTS Retailer_Sales_Order_Table (ID INTEGER PRIMARY KEY autoincrement, Outlet_ID TEXT not null , P_ID TEXT not null , P_Name TEXT not null , P_Item TEXT not null , P_Qty TEXT not null" +
                                                   " , P_T_Price TEXT not null, Date TEXT not null);";
        db.execSQL(CREATE_Retailer_Sales_Order_Table);

        // Has no SR or date column; the table acts as a single pending damage batch that
        // delete_Damage_Order wipes. Order_Ref_No and discount_ratio are its only nullable
        // columns.
        String CREATE_Damage_Order_Table = "CREATE TABLE IF NOT EXISTS Damage_Order_Table (ID INTEGER PRIMARY KEY autoincrement, P_ID TEXT not null , P_Class TEXT not null , P_Name TEXT not null , P_Qty TEXT not null , Item_factor TEXT not null , P_Rate TEXT not null , " +
                                           "P_T_Price TEXT not null , Damage_Note TEXT not null , Damage_Type TEXT not null , Damage_reason_id TEXT not null , Order_Ref_No TEXT , discount_ratio TEXT);";
        db.execSQL(CREATE_Damage_Order_Table);

        String CREATE_GroupWiseRoute = "CREATE TABLE IF NOT EXISTS GroupWiseRoute (ID INTEGER PRIMARY KEY autoincrement, SR_ID TEXT not null , Group_ID TEXT not null , Route_ID TEXT not null , Route_Name TEXT not null , Day TEXT not null , Base TEXT not null);";
        db.execSQL(CREATE_GroupWiseRoute);

        // Date has a CURRENT_TIMESTAMP default, but Insert_Order_Info_IN_Locally always writes
        // yyyy-MM-dd text. That text is what get_Order_Info and Check_get_Order_Info compare
        // against.
        String CREATE_Order_Table = "CREATE TABLE IF NOT EXISTS Order_Table (ID INTEGER PRIMARY KEY autoincrement, SR_ID TEXT not null , D_ID TEXT not null , D_Name TEXT not null , Outlet_ID TEXT not null , Outlet_Name TEXT not null , P_ID TEXT not null ," +
                                    " P_Name TEXT not null , P_Item TEXT not null , P_Qty TEXT not null , P_Discount TEXT not null , P_T_Price TEXT not null , Route_ID TEXT not null , Date DATETIME DEFAULT CURRENT_TIMESTAMP);";
        db.execSQL(CREATE_Order_Table);

        String CREATE_FOC_Free_Item_Order_Table = "CREATE TABLE IF NOT EXISTS FOC_Free_Item_Order_Table (ID INTEGER PRIMARY KEY autoincrement, SR_ID TEXT not null , D_ID TEXT not null , D_Name TEXT not null , Outlet_ID TEXT not null , Outlet_Name TEXT not null , " +
                                                   "Buy_P_ID TEXT not null ,Free_P_ID TEXT not null , P_Name TEXT not null , P_Item TEXT not null , P_Qty TEXT not null , P_Discount TEXT not null , P_T_Price TEXT not null , Route_ID TEXT not null , Date DATETIME DEFAULT CURRENT_TIMESTAMP);";
        db.execSQL(CREATE_FOC_Free_Item_Order_Table);

        String CREATE_Last_Three_Order_Table = "CREATE TABLE IF NOT EXISTS Last_Three_Order_Table (ID INTEGER PRIMARY KEY autoincrement, Outlet_ID TEXT not null , P_ID TEXT not null , P_Category_Name TEXT not null , P_Item_Name TEXT not null , P_Qty TEXT not null , " +
                                               "P_Discount TEXT not null , P_TP TEXT not null, Date TEXT not null, Order_Date TEXT not null);";
        db.execSQL(CREATE_Last_Three_Order_Table);

        String CREATE_Retailer_Order_Confirm_Table = "CREATE TABLE IF NOT EXISTS Retailer_Order_Confirm_Table (ID INTEGER PRIMARY KEY autoincrement, SR_ID TEXT not null , Order_ID TEXT not null , Outlet_ID TEXT not null ," +
                                                     "P_ID TEXT not null , P_Name TEXT not null , P_Item TEXT not null , P_Qty TEXT not null , P_Discount TEXT not null , " +
                                                     "P_T_Price TEXT not null , Route_ID TEXT not null , Order_Date DATETIME DEFAULT CURRENT_TIMESTAMP,Date DATETIME DEFAULT CURRENT_TIMESTAMP);";
        db.execSQL(CREATE_Retailer_Order_Confirm_Table);

        // One line per product and outlet is kept by Insert_Delivery_Order_Table_Locally.
        // Item_Stock_B_Qty is returned only by the three-argument get_Delivery_Order_Update_Info
        // and by get_Delivery_Order_Info.
        String CREATE_Delivery_Order_Table = "CREATE TABLE IF NOT EXISTS Delivery_Order_Table (ID INTEGER PRIMARY KEY autoincrement, SR_ID TEXT not null ,Outlet_ID TEXT not null , P_ID TEXT not null , P_Category_Name TEXT not null , " +
                                              "P_Item_Name TEXT not null , Item_Stock_B_Qty TEXT not null ,  P_Qty TEXT not null , Rate TEXT not null , P_Discount TEXT not null , P_TP TEXT not null, Date TEXT not null);";
        db.execSQL(CREATE_Delivery_Order_Table);

        String CREATE_Stock_Store_Table = "CREATE TABLE IF NOT EXISTS Stock_Store_Table (ID INTEGER PRIMARY KEY autoincrement, SR_ID TEXT not null , D_ID TEXT not null , D_Name TEXT not null, P_ID TEXT not null ," +
                                          " P_Name TEXT not null , P_Item TEXT not null , P_Qty TEXT not null , Date DATETIME DEFAULT CURRENT_TIMESTAMP);";
        db.execSQL(CREATE_Stock_Store_Table);

        // Item_Image is a NOT NULL BLOB, so an insert with a null image array is rejected by
        // SQLite. SQLiteDatabase.insert then reports -1, and
        // Insert_Product_Info_Table_Info_Locally passes that value back.
        String CREATE_Product_Info_Table = "CREATE TABLE IF NOT EXISTS Product_Info_Table (ID INTEGER PRIMARY KEY autoincrement, Item_Code TEXT not null , Item_Category TEXT not null , Item_Name TEXT not null ," +
                                           "Item_Price TEXT not null ,Item_Factor TEXT not null , Item_GST TEXT not null , Item_Image blob not null)";
        db.execSQL(CREATE_Product_Info_Table);

        // Filled from server JSON by Sync_Products_NewLy_Locally. Item_gst feeds
        // get_Selected_Item_GST, and Item_Name is the column searched by
        // Get_Product_NameList_Search.
        String CREATE_Sync_Product_Info_Table = "CREATE TABLE IF NOT EXISTS Sync_Product_Info_Table (ID INTEGER PRIMARY KEY autoincrement, Item_Category TEXT not null , Item_Code TEXT not null , Item_Name TEXT not null , Item_gst TEXT not null , Item_Vat TEXT not null)";
        db.execSQL(CREATE_Sync_Product_Info_Table);

        String CREATE_Sync_Item_Promo_Df_Discount_Locally = "CREATE TABLE IF NOT EXISTS Sync_Item_Promo_Df_Discount_Locally (ID INTEGER PRIMARY KEY autoincrement, Item_Code TEXT not null , Promotion_ID TEXT not null , Item_Default_Dis TEXT not null)";
        db.execSQL(CREATE_Sync_Item_Promo_Df_Discount_Locally);

        // Status_ID holds '1' after update_MSP_Checked_Status and '2' after
        // update_MSP_Un_Checked_Status. Checked_Selected_Item looks only for '1'.
        String CREATE_MSP_Item_MSP_Locally_New = "CREATE TABLE IF NOT EXISTS MSP_Item_MSP_Locally_New (ID INTEGER PRIMARY KEY autoincrement, MSP_Item_ID TEXT not null , MSP_Item_Qty TEXT not null , MSP_ID TEXT not null , Status_ID TEXT not null)";
        db.execSQL(CREATE_MSP_Item_MSP_Locally_New);

        String CREATE_RouteWise_Outlet_Table = "CREATE TABLE IF NOT EXISTS RouteWise_Outlet_Table (ID INTEGER PRIMARY KEY autoincrement, Route_ID TEXT not null , Outlet_ID TEXT not null , Outlet_Name TEXT not null , PO_Name TEXT not null , Mobile_No TEXT not null )";
        db.execSQL(CREATE_RouteWise_Outlet_Table);

        String CREATE_Group_Master_Table = "CREATE TABLE IF NOT EXISTS Group_Master_Table (ID INTEGER PRIMARY KEY autoincrement, " +
                                           " Group_ID TEXT not null , Group_Name TEXT not null )";
        db.execSQL(CREATE_Group_Master_Table);

        String CREATE_Distribution_Info_Table = "CREATE TABLE IF NOT EXISTS Distribution_Info_Table (ID INTEGER PRIMARY KEY autoincrement, Dealer_ID TEXT not null , Dealer_Name TEXT not null , Base_Name TEXT not null , "
                                                + "Group_ID TEXT not null , Address TEXT not null , Mobile_No TEXT not null);";
        db.execSQL(CREATE_Distribution_Info_Table);


        // Order_ID and the three cheque columns default to 11, and
        // Insert_OffLine_Order_Info_IN_Locally never sets them. A freshly saved line therefore
        // reads back "11" in those fields until Update_order_ID writes real values.
        String CREATE_OffLine_Order_Table="CREATE TABLE IF NOT EXISTS OffLine_Order_Table (ID INTEGER PRIMARY KEY autoincrement , Order_ID TEXT not null DEFAULT 11 , SR_ID TEXT not null , D_ID TEXT not null , " +
                                          "D_Name TEXT not null , Outlet_ID TEXT not null , Outlet_Name TEXT not null , P_ID TEXT not null , " +
                                          "P_Name TEXT not null , P_Item TEXT not null , P_Qty TEXT not null , P_Rate TEXT not null , Payment_Type TEXT not null , " +
                                          "Cheque_Date TEXT not null DEFAULT 11 , Cheque_Number TEXT not null DEFAULT 11 , Cheque_Amount TEXT not null DEFAULT 11 , P_Discount TEXT not null , " +
                                          "P_T_Price TEXT not null , Route_ID TEXT not null ,Outlet_Location TEXT not null , OutLet_Mobile_Number TEXT not null , Date DATETIME DEFAULT CURRENT_TIMESTAMP ," +
                                          " Delivery_Date DATETIME DEFAULT CURRENT_TIMESTAMP , Order_time DATETIME DEFAULT CURRENT_TIMESTAMP);";
        db.execSQL(CREATE_OffLine_Order_Table);

        String CREATE_SR_Info_Table="CREATE TABLE IF NOT EXISTS SR_Info_Table (ID INTEGER PRIMARY KEY autoincrement, SR_ID TEXT not null , Group_ID TEXT not null , SR_Access TEXT not null , Mobile TEXT not null )";
        db.execSQL(CREATE_SR_Info_Table);

        String CREATE_Direct_Sales_Order_Table="CREATE TABLE IF NOT EXISTS Direct_Sales_Order_Table (ID INTEGER PRIMARY KEY autoincrement, SR_ID TEXT not null , D_ID TEXT not null , D_Name TEXT not null , CS_Type TEXT not null ," +
                                               " P_ID TEXT not null , P_Name TEXT not null , P_Item TEXT not null , P_Qty TEXT not null , P_Discount TEXT not null ," +
                                               " P_T_Price TEXT not null , Route_ID TEXT not null , Date DATETIME DEFAULT CURRENT_TIMESTAMP);";
        db.execSQL(CREATE_Direct_Sales_Order_Table);

        // Plain CREATE TABLE, like the two tables at the top of this method and
        // Multiple_Free_Item_Details below; the drops in onUpgrade must precede this.
        String CREATE_Sync_t_prices_detail = "CREATE TABLE Sync_t_prices_detail (ID INTEGER PRIMARY KEY autoincrement, Item_ID TEXT not null , Price TEXT not null , Unit_Factor TEXT not null)";
        db.execSQL(CREATE_Sync_t_prices_detail);

        String CREATE_Multiple_Buy_Item_Details = "CREATE TABLE IF NOT EXISTS Multiple_Buy_Item_Details (ID INTEGER PRIMARY KEY autoincrement, Buy_Item_ID TEXT not null , Buy_Item_Category TEXT not null , Buy_Item_Name TEXT not null," +
                                                  " Buy_Item_Price TEXT not null , Buy_Item_Unit_Factor TEXT not null)";
        db.execSQL(CREATE_Multiple_Buy_Item_Details);

        String CREATE_Multiple_Free_Item_Details = "CREATE TABLE Multiple_Free_Item_Details (ID INTEGER PRIMARY KEY autoincrement, Free_Item_ID TEXT not null , Free_Item_Category TEXT not null , Free_Item_Name TEXT not null," +
                                                   " Free_Item_Price TEXT not null , Free_Item_Unit_Factor TEXT not null)";
        db.execSQL(CREATE_Multiple_Free_Item_Details);

        String CREATE_FOC_Program_Details_Table_UAE = "CREATE TABLE IF NOT EXISTS FOC_Program_Details_Table_UAE (ID INTEGER PRIMARY KEY autoincrement ," +
                                                      "Buy_Item_Code TEXT not null , Buy_Item_Name TEXT not null , From_QTY TEXT not null , To_QTY TEXT not null , " +
                                                      "Buy_P_Qty TEXT not null , Buy_Unit_Factor TEXT not null , Free_Unit_Factor TEXT not null , " +
                                                      "Pro_Modifier_id_sl TEXT not null , Free_P_ID TEXT not null , Free_P_Name TEXT not null , "
                                                      + " Free_P_Qty TEXT not null , FOC_Type TEXT not null , Program_Type TEXT not null);";
        db.execSQL(CREATE_FOC_Program_Details_Table_UAE);

        String CREATE_FOC_Free_Item_Order_Table_UAE = "CREATE TABLE IF NOT EXISTS FOC_Free_Item_Order_Table_UAE (ID INTEGER PRIMARY KEY autoincrement, " +
                                                      " Buy_P_ID TEXT not null ,Free_P_ID TEXT not null , P_Category_Name TEXT not null , P_Item_Name TEXT not null , " +
                                                      "P_Factor TEXT not null , P_Qty TEXT not null , P_Discount TEXT not null , P_T_Price TEXT not null,Promotion_ID TEXT not null);";
        db.execSQL(CREATE_FOC_Free_Item_Order_Table_UAE);


        // Promotion attributes keyed by Promotion_ID. Sync_T_Promotion_Table appends rows, so one
        // ID can occur more than once, and the GET_* lookups read only the first row the cursor
        // returns.
        String CREATE_Sync_T_Promotion_Table = "CREATE TABLE IF NOT EXISTS Sync_T_Promotion_Table(ID INTEGER PRIMARY KEY autoincrement, Promotion_ID TEXT not null , " +
                                               "FOC_Type_Single_Multiple TEXT not null,promo_type TEXT not null,discount_type TEXT not null);";
        db.execSQL(CREATE_Sync_T_Promotion_Table);

        String CREATE_Tag_Buy_Item_Promotion_ID_Table = "CREATE TABLE IF NOT EXISTS Tag_Buy_Item_Promotion_ID_Table(" +
                                                        "ID INTEGER PRIMARY KEY autoincrement, Buy_Item_ID TEXT not null , Promotion_ID TEXT not null);";
        db.execSQL(CREATE_Tag_Buy_Item_Promotion_ID_Table);

        String CREATE_Tag_Free_Item_Promotion_ID_Table = "CREATE TABLE IF NOT EXISTS Tag_Free_Item_Promotion_ID_Table(" +
                                                         "ID INTEGER PRIMARY KEY autoincrement, Free_Item_ID TEXT not null , Promotion_ID TEXT not null);";
        db.execSQL(CREATE_Tag_Free_Item_Promotion_ID_Table);


        // Depot codes and names, filled by Insert_Dpo_Table or Sync_Dpo_Table and read as two
        // separate lists by Get_Depo_Code and Get_Depo_Name.
        String CREATE_Dpo_Info_Table = "CREATE TABLE IF NOT EXISTS Depo_Table(ID INTEGER PRIMARY KEY autoincrement, Dpo_Code TEXT not null , Dpo_Name TEXT not null);";
        db.execSQL(CREATE_Dpo_Info_Table);

        String CREATE_Cancel_Order_Reason_Table = "CREATE TABLE IF NOT EXISTS Cancel_Order_Reason_Table(ID INTEGER PRIMARY KEY autoincrement, Reason_Id TEXT not null , Reason_Name TEXT not null);";
        db.execSQL(CREATE_Cancel_Order_Reason_Table);
    }





    /**
     * Saves one no-order visit for an outlet, at most once per outlet per day. It returns 11
     * without writing when a row for this Outlet_ID already carries today's date, 1 after the
     * insert, and 0 if an exception escapes, for instance when the database cannot be opened.
     */
    public int Insert_OffLine_Non_Productive_Order_Locally(String OutLet_Mobile_Number, String SR_ID, String D_ID,String D_Name,String Outlet_ID, String Outlet_Name,
                                                           String P_Name, String P_Item, String Route_ID,String Outlet_Location){
        try {

            Calendar c = Calendar.getInstance();
            // yyyy-M-d drops leading zeros: the 5th day of the 3rd month becomes year-3-5, not
            // year-03-05. Every reader of Date in this table must pass the same form, and
            // GetToDay_OutLet_ID_Visited_Status builds it the same way.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-M-d");
            // Full timestamp kept for Order_time, separate from the day-level Date that the
            // duplicate check and the readers match on.
            SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formattedDate = df.format(c.getTime());
            String formattedDate_With_Time = df1.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            //Check Order Duplicacy Here;
            String KeyOrder = "Date LIKE ? AND "+
                    " "+ "Outlet_ID LIKE ?";
            // LIKE ignores ASCII case and treats % and _ in the bound values as wildcards. Plain
            // IDs and dates without those characters therefore match exactly.
            final Cursor cursor_OFF = db.query("OffLine_Non_Productive_Order_Table", null , KeyOrder,
                    new String[]{String.valueOf(formattedDate), String.valueOf(Outlet_ID)}, null, null, null);
            int Total_Un_Upload = cursor_OFF.getCount();

            // Any row already dated today blocks the save. The caller sees 11 rather than 0, so it
            // can tell a repeat visit from a failure.
            if(Total_Un_Upload>0){
                return 11;
            }else {

                ContentValues values = new ContentValues();
                values.put("SR_ID", SR_ID);
                values.put("D_ID", D_ID);
                values.put("D_Name", D_Name);
                values.put("Outlet_ID", Outlet_ID);
                values.put("Outlet_Name", Outlet_Name);
                values.put("P_Name", P_Name);
                values.put("P_Item", P_Item);
                values.put("Route_ID", Route_ID);
                values.put("Outlet_Location", Outlet_Location);
                values.put("OutLet_Mobile_Number", OutLet_Mobile_Number);
                // Date and Order_time are written explicitly. This overrides the CURRENT_TIMESTAMP
                // defaults, which would give UTC text in another format and break the yyyy-M-d day
                // matching.
                values.put("Date", formattedDate);
                values.put("Order_time", formattedDate_With_Time);


                db.insert("OffLine_Non_Productive_Order_Table", null, values);
                return 1;
            }


        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }




    }


    /**
     * Appends one product line of an offline retailer order, with no duplicate check, so saving
     * the same product twice stores two lines. Payment_Type starts as Cash and Delivery_Date as
     * today. Update_order_ID later rewrites these, Order_ID and the cheque fields for every line
     * of the same SR, outlet and day. Returns 1 after the insert and 0 if an exception escapes.
     */
    public int Insert_OffLine_Order_Info_IN_Locally(String OutLet_Mobile_Number, String SR_ID, String D_ID, String D_Name,
                                                    String Outlet_ID, String Outlet_Name, String P_ID, String P_Name, String P_Item, String P_Qty,
                                                    String P_Rate, String P_Discount, String P_T_Price, String Route_ID,
                                                    String Outlet_Location
    ){
        try {

            Calendar c = Calendar.getInstance();
            // Same yyyy-M-d day format as the non-productive table. The Get_Un_Upload_* readers
            // and Update_order_ID compare Date against the caller's string, so the caller must
            // produce this exact form.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-M-d");
            SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formattedDate = df.format(c.getTime());
            String formattedDate_With_Time = df1.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();

//OffLine_Order_Table
            ContentValues values = new ContentValues();
            values.put("SR_ID", SR_ID);
            values.put("D_ID", D_ID);
            values.put("D_Name", D_Name);
            values.put("Outlet_ID", Outlet_ID);
            values.put("Outlet_Name", Outlet_Name);
            values.put("P_ID", P_ID);
            values.put("P_Name", P_Name);
            values.put("P_Item", P_Item);
            values.put("P_Qty", P_Qty);
            values.put("P_Rate", P_Rate);
            values.put("Payment_Type", "Cash");
            values.put("P_Discount", P_Discount);
            values.put("P_T_Price", P_T_Price);
            values.put("Route_ID", Route_ID);
            values.put("Outlet_Location", Outlet_Location);
            values.put("OutLet_Mobile_Number", OutLet_Mobile_Number);
            values.put("Date", formattedDate);
            values.put("Delivery_Date", formattedDate);
            values.put("Order_time", formattedDate_With_Time);


            db.insert("OffLine_Order_Table", null, values);
            return 1;


        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Lists, once each, the outlet names with a no-order visit by this SR on the given date, or an
     * empty list. The date must be the yyyy-M-d text written by
     * Insert_OffLine_Non_Productive_Order_Locally, because the comparison is an exact = rather
     * than LIKE.
     */
    public ArrayList<String> Get_Un_Upload_Non_Productive_Outlet_NameList(String SR_ID, String date){

        SQLiteDatabase db =this.getReadableDatabase();
        ArrayList<String> Outlet_list = new ArrayList<String>();

        // DISTINCT and GROUP BY on the same column each collapse repeated names; together they
        // still give one row per outlet name.
        String Query = "SELECT DISTINCT Outlet_Name FROM OffLine_Non_Productive_Order_Table WHERE SR_ID = ? " +
                "AND Date = ?  GROUP BY Outlet_Name";

        final Cursor cursor = db.rawQuery(Query,new String[]{String.valueOf(SR_ID), String.valueOf(date)});
        if (cursor != null && cursor.getCount()>0) {
            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {

                Outlet_list.add(cursor.getString(cursor.getColumnIndex("Outlet_Name")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }

        return Outlet_list;
    }


    /**
     * Same pattern against OffLine_Order_Table: one entry per distinct Outlet_ID that has offline
     * order lines for this SR on the yyyy-M-d date, with exact matching.
     */
    public ArrayList<String> Get_Un_Upload_Outlet_ID_List(String SR_ID, String date){

        SQLiteDatabase db =this.getReadableDatabase();
        ArrayList<String> Outlet = new ArrayList<String>();

        String Query = "SELECT DISTINCT Outlet_ID FROM OffLine_Order_Table WHERE SR_ID = ? " +
                "AND Date = ?  GROUP BY Outlet_ID";


        final Cursor cursor = db.rawQuery(Query,new String[]{String.valueOf(SR_ID), String.valueOf(date)});

        if (cursor != null && cursor.getCount()>0) {
            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {

                Outlet.add(cursor.getString(cursor.getColumnIndex("Outlet_ID")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }

        return Outlet;
    }

    /**
     * Name counterpart of Get_Un_Upload_Outlet_ID_List. The two lists come from separate queries
     * grouped by different columns, and nothing in the SQL ties index i of one list to index i of
     * the other.
     */
    public ArrayList<String> Get_Un_Upload_Outlet_NameList(String SR_ID, String date){

        SQLiteDatabase db =this.getReadableDatabase();
        ArrayList<String> Outlet = new ArrayList<String>();

        String Query = "SELECT DISTINCT Outlet_Name FROM OffLine_Order_Table WHERE SR_ID = ? " +
                "AND Date = ?  GROUP BY Outlet_Name";


        final Cursor cursor = db.rawQuery(Query,new String[]{String.valueOf(SR_ID), String.valueOf(date)});

        if (cursor != null && cursor.getCount()>0) {
            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {

                Outlet.add(cursor.getString(cursor.getColumnIndex("Outlet_Name")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }

        return Outlet;
    }



    /**
     * Reads every offline order line for one SR, outlet ID and yyyy-M-d date, with exact matching.
     * It keeps only the row key, product, item, quantity, discount and total. The first value here
     * is the table's own ID, unlike get_All_Un_Upload_Order_Info, which puts Order_ID in that
     * slot.
     */
    public ArrayList<Order_Info_for_Local_DB> get_Un_Upload_Order_Info(String SR_ID, String Outlet_ID, String date){
        ArrayList<Order_Info_for_Local_DB> Order_info_List = new ArrayList<>();

        SQLiteDatabase db =this.getReadableDatabase();
        String Query = "SELECT * FROM OffLine_Order_Table WHERE SR_ID = ? AND Outlet_ID = ? AND Date = ?";
        final Cursor cursor = db.rawQuery(Query,new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_ID), String.valueOf(date)});

        if (cursor != null && cursor.getCount()>0) {
            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {

                String ID = cursor.getString(cursor.getColumnIndex("ID"));
                String P_ID = cursor.getString(cursor.getColumnIndex("P_ID"));
                String P_Item = cursor.getString(cursor.getColumnIndex("P_Item"));
                String P_Qty = cursor.getString(cursor.getColumnIndex("P_Qty"));
                String P_Discount = cursor.getString(cursor.getColumnIndex("P_Discount"));
                String P_T_Price = cursor.getString(cursor.getColumnIndex("P_T_Price"));

                Order_info_List.add(new Order_Info_for_Local_DB(ID,P_ID,P_Item,P_Qty,P_Discount,P_T_Price));
                cursor.moveToNext();
            }
        }

        cursor.close();
        db.close();


        return Order_info_List;
    }



    /**
     * Finds the outlet's mobile number through the offline order lines of this SR, outlet name and
     * date. The loop overwrites the value on each row, so the last matching row's number is
     * returned, or "" when no row matches.
     */
    public String get_All_Order_Info_FOR_SMS(String SR_ID, String Outlet_Name, String date){

        SQLiteDatabase db =this.getReadableDatabase();
        String OutLet_Mobile_Number = "";
        final Cursor cursor = db.query("OffLine_Order_Table", null , "SR_ID LIKE ? AND Outlet_Name LIKE ? AND Date LIKE ?",
                new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_Name), String.valueOf(date)}, null, null, null);

        if (cursor != null && cursor.getCount()>0) {
            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {


                OutLet_Mobile_Number = cursor.getString(cursor.getColumnIndex("OutLet_Mobile_Number"));

                cursor.moveToNext();
            }
        }

        cursor.close();
        db.close();

        return OutLet_Mobile_Number;
    }


    /**
     * Returns the full no-order visit rows for an SR, outlet ID and date, using LIKE matching.
     * When rows were written only through Insert_OffLine_Non_Productive_Order_Locally, the
     * one-per-outlet-per-day rule leaves at most one entry here.
     */
    public ArrayList<Order_Info_for_Local_DB1> get_All_Un_Upload_Non_Productive_Order_Info(String SR_ID,
                                                                                           String Outlet_ID, String date){

        ArrayList<Order_Info_for_Local_DB1> All_Order_info_List = new ArrayList<>();

        SQLiteDatabase db =this.getReadableDatabase();
        final Cursor cursor = db.query("OffLine_Non_Productive_Order_Table", null , "SR_ID LIKE ? AND Outlet_ID LIKE ? AND Date LIKE ?",
                new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_ID), String.valueOf(date)}, null, null, null);

        if (cursor != null && cursor.getCount()>0) {
            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {
                int ID = cursor.getInt(cursor.getColumnIndex("ID"));
                String D_ID = cursor.getString(cursor.getColumnIndex("D_ID"));
                String D_Name = cursor.getString(cursor.getColumnIndex("D_Name"));
                String Outlet_ID1 = cursor.getString(cursor.getColumnIndex("Outlet_ID"));
                String Outlet_Name = cursor.getString(cursor.getColumnIndex("Outlet_Name"));
                String OutLet_Mobile_Number = cursor.getString(cursor.getColumnIndex("OutLet_Mobile_Number"));
                String P_Name = cursor.getString(cursor.getColumnIndex("P_Name"));
                String P_Item = cursor.getString(cursor.getColumnIndex("P_Item"));
                String Route_ID = cursor.getString(cursor.getColumnIndex("Route_ID"));
                String Outlet_Location = cursor.getString(cursor.getColumnIndex("Outlet_Location"));
                String Date = cursor.getString(cursor.getColumnIndex("Date"));
                String Order_time = cursor.getString(cursor.getColumnIndex("Order_time"));


                All_Order_info_List.add(new Order_Info_for_Local_DB1(ID,D_ID,D_Name,Outlet_ID1,Outlet_Name,OutLet_Mobile_Number,P_Name,P_Item,
                        Route_ID,Outlet_Location,Date,Order_time));
                cursor.moveToNext();
            }
        }

        cursor.close();
        db.close();
        return All_Order_info_List;
    }



    /**
     * Builds the full upload record for each offline order line of an SR, outlet and date. The
     * first constructor argument comes from Order_ID, not ID, so a line not yet stamped by
     * Update_order_ID carries the column default "11" there, and the cheque fields carry "11" too.
     */
    public ArrayList<Order_Info_for_Local_DB> get_All_Un_Upload_Order_Info(String SR_ID, String Outlet_ID, String date){

        ArrayList<Order_Info_for_Local_DB> All_Order_info_List = new ArrayList<>();

        SQLiteDatabase db =this.getReadableDatabase();
            final Cursor cursor = db.query("OffLine_Order_Table", null , "SR_ID LIKE ? AND Outlet_ID LIKE ? AND Date LIKE ?",
                    new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_ID), String.valueOf(date)}, null, null, null);

            if (cursor != null && cursor.getCount()>0) {
                cursor.moveToFirst();

                for (int i = 0; i < cursor.getCount(); i++) {

                    String ID = cursor.getString(cursor.getColumnIndex("Order_ID"));
                    String D_ID = cursor.getString(cursor.getColumnIndex("D_ID"));
                    String D_Name = cursor.getString(cursor.getColumnIndex("D_Name"));
                    String Outlet_ID1 = cursor.getString(cursor.getColumnIndex("Outlet_ID"));
                    String Outlet_Name = cursor.getString(cursor.getColumnIndex("Outlet_Name"));
                    String P_ID = cursor.getString(cursor.getColumnIndex("P_ID"));
                    String P_Name = cursor.getString(cursor.getColumnIndex("P_Name"));
                    String P_Item = cursor.getString(cursor.getColumnIndex("P_Item"));
                    String P_Qty = cursor.getString(cursor.getColumnIndex("P_Qty"));
                    String P_Rate = cursor.getString(cursor.getColumnIndex("P_Rate"));
                    String Payment_Type = cursor.getString(cursor.getColumnIndex("Payment_Type"));
                    String Cheque_Date = cursor.getString(cursor.getColumnIndex("Cheque_Date"));
                    String Cheque_Number = cursor.getString(cursor.getColumnIndex("Cheque_Number"));
                    String Cheque_Amount = cursor.getString(cursor.getColumnIndex("Cheque_Amount"));

                    String P_Discount = cursor.getString(cursor.getColumnIndex("P_Discount"));
                    String P_T_Price = cursor.getString(cursor.getColumnIndex("P_T_Price"));
                    String Route_ID = cursor.getString(cursor.getColumnIndex("Route_ID"));
                    String Outlet_Location = cursor.getString(cursor.getColumnIndex("Outlet_Location"));
                    String OutLet_Mobile_Number = cursor.getString(cursor.getColumnIndex("OutLet_Mobile_Number"));
                    String Date = cursor.getString(cursor.getColumnIndex("Date"));
                    String Delivery_Date = cursor.getString(cursor.getColumnIndex("Delivery_Date"));
                    String Order_time = cursor.getString(cursor.getColumnIndex("Order_time"));


                    All_Order_info_List.add(new Order_Info_for_Local_DB(ID,D_ID,D_Name,Outlet_ID1,Outlet_Name,P_ID,P_Name,P_Item,P_Qty,P_Rate,
                            Payment_Type,Cheque_Date,Cheque_Number,Cheque_Amount,P_Discount,P_T_Price,Route_ID,Outlet_Location,OutLet_Mobile_Number,
                            Date,Delivery_Date,Order_time  ));
                    cursor.moveToNext();
                }
            }

            cursor.close();
            db.close();
        return All_Order_info_List;
    }







    /**
     * Appends one stock line for an SR and dealer, dated today in yyyy-MM-dd, with no duplicate
     * check. get_Store_Stock_Info reads these lines by SR, dealer name and date, while
     * delete_Store_Stock_Last removes them by SR and dealer name across all dates. Returns 1, or 0
     * if an exception escapes.
     */
    public int Insert_Into_Stock_Store_Locally(String SR_ID, String D_ID, String D_Name, String P_ID,
                                                    String P_Name, String P_Item,
                                                    String P_Qty
    ){
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("SR_ID", SR_ID);
            values.put("D_ID", D_ID);
            values.put("D_Name", D_Name);
            values.put("P_ID", P_ID);
            values.put("P_Name", P_Name);
            values.put("P_Item", P_Item);
            values.put("P_Qty", P_Qty);
            values.put("Date", formattedDate);


            db.insert("Stock_Store_Table", null, values);
            return 1;
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }


//Retailer_Sales_Order_Table

    public int Insert_Retailer_Sales_Order_Info_IN_Locally(String Outlet_ID, String P_ID, String P_Name, String P_Item, String P_Qty, String P_T_Price){
        // Appends a retailer sales line for an outlet, dated today in yyyy-MM-dd, with no
        // duplicate check. Retailer_Update_Item_Qty_And_Price later rewrites quantity and total by
        // P_ID alone, which reaches every outlet and date holding that product. Returns 1, or 0 on
        // a caught exception.
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("Outlet_ID", Outlet_ID);
            values.put("P_ID", P_ID);
            values.put("P_Name", P_Name);
            values.put("P_Item", P_Item);
            values.put("P_Qty", P_Qty);
            values.put("P_T_Price", P_T_Price);
            values.put("Date", formattedDate);


            db.insert("Retailer_Sales_Order_Table", null, values);
            return 1;
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }



    /**
     * Appends a direct-sale line for an SR, dealer and CS_Type, dated yyyy-MM-dd, with no
     * duplicate check. get_Direct_Order_Info reads these lines by CS_Type, and
     * get_Direct_Dealer_Sales_Info reads them by dealer name. Returns 1, or 0 on a caught
     * exception.
     */
    public int Insert_Direct_Other_Sales_Order_Info_IN_Locally(String SR_ID, String D_ID, String D_Name, String CS_Type, String P_ID,
                                                               String P_Name, String P_Item, String P_Qty, String P_Discount, String P_T_Price, String Route_ID
    ){
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("SR_ID", SR_ID);
            values.put("D_ID", D_ID);
            values.put("D_Name", D_Name);
            values.put("CS_Type", CS_Type);
            values.put("P_ID", P_ID);
            values.put("P_Name", P_Name);
            values.put("P_Item", P_Item);
            values.put("P_Qty", P_Qty);
            values.put("P_Discount", P_Discount);
            values.put("P_T_Price", P_T_Price);
            values.put("Route_ID", Route_ID);
            values.put("Date", formattedDate);


            db.insert("Direct_Sales_Order_Table", null, values);
            return 1;
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }






    //Damage_Order_Table
    public int Insert_Damage_Info_IN_Locally(String P_ID,  String P_Class,
                                             String P_Name, String P_Qty, String P_Rate, String Item_factor, String P_T_Price,
                                             String Damage_Note, String Damage_Type, String Damage_reason_id, String Order_Ref_No, String discount_ratio
    ){
        // Keeps one damage line per product across the whole table. If any row already has this
        // P_ID, it returns 11 without writing. Otherwise it inserts and returns 1, and it returns
        // 0 if an exception escapes. Changes to an existing line go through
        // Update_Damage_Item_Qty_And_Price.
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();

            //Check Product Duplicacy:
            String KeyOrder = "P_ID LIKE ?";
            // The check ignores SR, outlet and date because the table has none of those columns,
            // so the same product cannot be entered twice in one pending batch.
            final Cursor cursor_OFF = db.query("Damage_Order_Table", null , KeyOrder, new String[]{String.valueOf(P_ID)}, null, null, null);
            int Total_Un_Upload = cursor_OFF.getCount();

            if(Total_Un_Upload>0){
                return 11;
            }else{


                ContentValues values = new ContentValues();
                values.put("P_ID", P_ID);
                values.put("P_Class", P_Class);
                values.put("P_Name", P_Name);
                values.put("P_Qty", P_Qty);
                values.put("P_Rate", P_Rate);
                values.put("Item_factor", Item_factor);
                values.put("P_T_Price", P_T_Price);
                values.put("Damage_Note", Damage_Note);
                values.put("Damage_Type", Damage_Type);
                values.put("Damage_reason_id", Damage_reason_id);
                values.put("Order_Ref_No", Order_Ref_No);
                values.put("discount_ratio", discount_ratio);


                db.insert("Damage_Order_Table", null, values);
                return 1;
            }

        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }


    //Retailer_Order_Confirm_Table
    public int Insert_Retailer_Order_Confirm_Table_IN_Locally(String SR_ID, String Order_ID, String Outlet_ID, String P_ID, String P_Name, String P_Item,
                                                              String P_Qty, String P_Discount, String P_T_Price, String Route_ID, String Order_Date

    ){
        // Appends a confirmed retailer order line with no duplicate check. Order_Date holds the
        // caller's value, while Date holds today's yyyy-MM-dd. get_Retailer_Item_Order_Info
        // filters on Date, so lines are found by the day they were saved on this device, not by
        // the order's own date.
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();

                ContentValues values = new ContentValues();
                values.put("SR_ID", SR_ID);
                values.put("Order_ID", Order_ID);
                values.put("Outlet_ID", Outlet_ID);
                values.put("P_ID", P_ID);
                values.put("P_Name", P_Name);
                values.put("P_Item", P_Item);
                values.put("P_Qty", P_Qty);
                values.put("P_Discount", P_Discount);
                values.put("P_T_Price", P_T_Price);
                values.put("Route_ID", Route_ID);
                values.put("Order_Date", Order_Date);
                values.put("Date", formattedDate);


                db.insert("Retailer_Order_Confirm_Table", null, values);
                return 1;

        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }



    //FOC Program Info Start
    public int Insert_FOC_Program_IN_Locally(String Outlet_ID, String Buy_Item_ID, String Item_FQTY, String Item_TQTY,  String Free_Item_ID,
                                             String Free_Item_Category_Name, String Free_Item_Name, String Free_Item_Qty
    ){
        // Stores one free-goods rule for an outlet and buy item with an Item_FQTY to Item_TQTY
        // range. get_Free_Item_Info later returns this rule when a queried quantity lies inside
        // that range. It returns 1 after an insert, and 0 when an identical rule exists or when a
        // bound is non-numeric or null, since parseFloat then throws inside the try.
        try {
            Float FQTY_Float =  Float.parseFloat(Item_FQTY);
            Float TQTY_Float =  Float.parseFloat(Item_TQTY);

            // Math.round on a float rounds half up, so "9.6" becomes 10, "12.5" becomes 13 and
            // "20.4" becomes 20. The bounds are stored as whole numbers, which the INTEGER columns
            // expect.
            int Item_FQTY_INT =  Math.round(FQTY_Float);
            int Item_TQTY_INT =  Math.round(TQTY_Float);


            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(c.getTime());
            SQLiteDatabase db = this.getWritableDatabase();


            //Check Product Duplicate Here
            String Key_P = "Buy_Item_ID LIKE ? "+"AND Outlet_ID LIKE ? "+"AND Free_Item_Qty LIKE ? "
                    +"AND Item_FQTY LIKE ? "+"AND Item_TQTY LIKE ?";
            // The duplicate test binds the rounded integers as text, so the stored 10 is compared
            // with "10". An identical rule means the same buy item, outlet, free quantity and
            // rounded bounds; a rule differing only in Free_Item_ID is still treated as a
            // duplicate.
            final Cursor cursor_P = db.query("FOC_Program_Info_Table", null , Key_P,
                    new String[]{String.valueOf(Buy_Item_ID), String.valueOf(Outlet_ID), String.valueOf(Free_Item_Qty),
                            String.valueOf(Item_FQTY_INT), String.valueOf(Item_TQTY_INT)}, null, null, null);
            int Check_P = cursor_P.getCount();


            // A duplicate returns 0, the same value used when an exception is caught.
            if(Check_P>0){
                return 0;
            }else{

                ContentValues values = new ContentValues();
                values.put("Outlet_ID", Outlet_ID);
                values.put("Buy_Item_ID", Buy_Item_ID);
                values.put("Item_FQTY", Item_FQTY_INT);
                values.put("Item_TQTY", Item_TQTY_INT);
                values.put("Free_Item_ID", Free_Item_ID);
                values.put("Free_Item_Category_Name", Free_Item_Category_Name);
                values.put("Free_Item_Name", Free_Item_Name);
                values.put("Free_Item_Qty", Free_Item_Qty);
                values.put("Date", formattedDate);
                db.insert("FOC_Program_Info_Table", null, values);

            }
            return 1;
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

//FOC Program Info end



    //FOC Free Item Info
    public int Insert_FOC_Free_Item_Info_IN_Locally(String SR_ID, String D_ID, String D_Name, String Outlet_ID, String Outlet_Name,
                                                    String Buy_P_ID,  String Free_P_ID,
                                                    String P_Name, String P_Item, String P_Qty, String P_Discount, String P_T_Price,
                                                    String Route_ID
    ){
        // Appends a free-item line tied to the buy item that earned it (Buy_P_ID), with no
        // duplicate check. delete_FOC_Item_Order later removes lines by that Buy_P_ID.
        // get_FOC_Free_Item_Order_Info and get_FOC_Order_Info read them by SR, outlet and date.
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            //FOC_Free_Item_Order_Table
            ContentValues values = new ContentValues();
            values.put("SR_ID", SR_ID);
            values.put("D_ID", D_ID);
            values.put("D_Name", D_Name);
            values.put("Outlet_ID", Outlet_ID);
            values.put("Outlet_Name", Outlet_Name);
            values.put("Buy_P_ID", Buy_P_ID);
            values.put("Free_P_ID", Free_P_ID);
            values.put("P_Name", P_Name);
            values.put("P_Item", P_Item);
            values.put("P_Qty", P_Qty);
            values.put("P_Discount", P_Discount);
            values.put("P_T_Price", P_T_Price);
            values.put("Route_ID", Route_ID);
            values.put("Date", formattedDate);


            db.insert("FOC_Free_Item_Order_Table", null, values);
            return 1;
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }






//for order  ... new table

    public int Insert_Order_Info_IN_Locally(String SR_ID, String D_ID, String D_Name, String Outlet_ID, String Outlet_Name,
                                            String P_ID, String P_Name, String P_Item, String P_Qty, String P_Discount,
                                            String P_T_Price, String Route_ID) {
        // Adds a retailer order line unless a row with the same product, outlet and quantity text
        // already exists anywhere in Order_Table, whatever its SR or date. Returns 1 after
        // inserting, and 0 both for such a duplicate and for a caught exception. A different
        // quantity for the same product and outlet is stored as an extra line;
        // Update_Item_Qty_And_Price changes an existing one.
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.query("Order_Table", null, "P_ID LIKE ? AND Outlet_ID LIKE ? AND P_Qty LIKE ?",
                    new String[]{String.valueOf(P_ID), String.valueOf(Outlet_ID), String.valueOf(P_Qty)}, null, null, null);
            // Duplicate path: the cursor is positioned but nothing is read, and control falls
            // through to the final return 0.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            } else {
                ContentValues values = new ContentValues();
                values.put("SR_ID", SR_ID);
                values.put("D_ID", D_ID);
                values.put("D_Name", D_Name);
                values.put("Outlet_ID", Outlet_ID);
                values.put("Outlet_Name", Outlet_Name);
                values.put("P_ID", P_ID);
                values.put("P_Name", P_Name);
                values.put("P_Item", P_Item);
                values.put("P_Qty", P_Qty);
                values.put("P_Discount", P_Discount);
                values.put("P_T_Price", P_T_Price);
                values.put("Route_ID", Route_ID);
                values.put("Date", strDate);
                db.insert("Order_Table", null, values);
                return 1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

//    for discount case :
    public int Uae_Update_Item_Qty_And_Price_dfd(String P_ID, String P_Qty, String P_T_Price, String default_discount, String Vat_Amt) {


        // Rewrites quantity, total, default discount and VAT on the UAE order lines of one
        // product. It skips rows whose Item_Rate is exactly the text '0.0' and rows whose
        // default_discount is exactly '0.0'. The tests compare text: a NULL default_discount fails
        // and the row is left alone, while a stored "0" is not equal to '0.0' and is updated.
        // Always returns 1.
        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL("UPDATE Order_Table_Uae SET P_Qty= ?, P_T_Price= ?" +
                ", default_discount= ?" + ", Vat_Amt= ? WHERE "
                + "P_ID= ? AND Item_Rate<>'0.0' AND default_discount<>'0.0'",
                new Object[]{String.valueOf(P_Qty), String.valueOf(P_T_Price), String.valueOf(default_discount),
                        String.valueOf(Vat_Amt), String.valueOf(P_ID)});
        db.close();

        return 1;
    }

    /**
     * Like the discount variant, but without the default_discount test and without touching that
     * column. Only rows whose Item_Rate is not exactly the text '0.0' change. Returns 1 whether or
     * not any row matched.
     */
    public int Uae_Update_Item_Qty_And_Price(String P_ID, String P_Qty, String P_T_Price, String Vat_Amt) {

        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL("UPDATE Order_Table_Uae SET P_Qty= ?, P_T_Price= ?" +
                ", Vat_Amt= ? WHERE P_ID= ? AND Item_Rate<>'0.0'",
                new Object[]{String.valueOf(P_Qty), String.valueOf(P_T_Price), String.valueOf(Vat_Amt),
                        String.valueOf(P_ID)});
        db.close();

        return 1;
    }

    //---
    public int Uae_Insert_FOC_Info_IN_Locally(String Buy_Item_Code, String Buy_Item_Name, String From_QTY, String To_QTY, String Buy_P_Qty, String Buy_Unit_Factor, String Free_Unit_Factor, String Pro_Modifier_id_sl, String Free_P_ID) {
        // Stores a promotion detail row once per Pro_Modifier_id_sl value. If any row already has
        // that key, nothing is written and 0 is returned; otherwise the row is inserted and 1
        // returned. A caught exception also gives 0. add_Show_Data_FOC reads these rows back.
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.query("FOC_Program_Details_Table_UAE", null, "Pro_Modifier_id_sl LIKE ?",
                    new String[]{String.valueOf(Pro_Modifier_id_sl)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            } else {
                ContentValues values = new ContentValues();
                values.put("Buy_Item_Code", Buy_Item_Code);
                values.put("Buy_Item_Name", Buy_Item_Name);
                values.put("From_QTY", From_QTY);
                values.put("To_QTY", To_QTY);
                values.put("Buy_P_Qty", To_QTY);
                values.put("Buy_Unit_Factor", Buy_Unit_Factor);
                values.put("Free_Unit_Factor", Free_Unit_Factor);
                values.put("Pro_Modifier_id_sl", Pro_Modifier_id_sl);
                values.put("Free_P_ID", Free_P_ID);
                values.put("Free_P_Name", Buy_Item_Name);
                values.put("Free_P_Qty", Buy_P_Qty);
                values.put("FOC_Type", Free_Unit_Factor);
                values.put("Program_Type", Pro_Modifier_id_sl);
                db.insert("FOC_Program_Details_Table_UAE", null, values);
                return 1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return 0;
    }

    /**
     * Records that a buy item belongs to a promotion, once per item and promotion pair. Nothing is
     * written when the pair exists or when status is "0", and in both cases 0 is returned. A null
     * status throws inside the try and also gives 0. Check_Item_ID_From_Buy_Tag_Table,
     * Check_Get_FOC_Item_Tag and the promotion delete methods read this table.
     */
    public int Uae_Insert_FOC_Tag_Buy_Item_Order_From_Multiple_IN_Locally(String Buy_Item_ID, String status, String Promotion_ID) {
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.query("Tag_Buy_Item_Promotion_ID_Table", null, "Buy_Item_ID LIKE ? AND Promotion_ID LIKE ?",
                    new String[]{String.valueOf(Buy_Item_ID), String.valueOf(Promotion_ID)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            } else {
                if (!status.equals("0")) {
                    {
                        ContentValues values = new ContentValues();
                        values.put("Buy_Item_ID", Buy_Item_ID);
                        values.put("Promotion_ID", Promotion_ID);
                        db.insert("Tag_Buy_Item_Promotion_ID_Table", null, values);
                        return 1;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return 0;
    }

    /**
     * Free-item counterpart of the buy tag insert, with the same pair check and the same skip when
     * status is "0". delete_Free_Item_From_Order_table uses these rows to find which UAE order
     * lines to remove, so they must exist until that delete has run.
     */
    public int Uae_Insert_FOC_Tag_Free_Item_Order_From_Multiple_IN_Locally(String Free_Item_ID, String status, String Promotion_ID) {
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.query("Tag_Free_Item_Promotion_ID_Table", null, "Free_Item_ID LIKE ? AND Promotion_ID LIKE ?",
                    new String[]{String.valueOf(Free_Item_ID), String.valueOf(Promotion_ID)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            } else {
                if (!status.equals("0")) {
                    {
                        ContentValues values = new ContentValues();
                        values.put("Free_Item_ID", Free_Item_ID);
                        values.put("Promotion_ID", Promotion_ID);
                        db.insert("Tag_Free_Item_Promotion_ID_Table", null, values);
                        return 1;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return 0;
    }

    //---- update_Order_Table_UAE---------------------
    public int Uae_Insert_FOC_Free_Item_Order_From_Multiple_Table_UAE_IN_Locally(String Buy_P_ID, String Free_P_ID, String P_Category_Name, String P_Item_Name, String P_Qty, String P_Discount, String P_T_Price, String P_Factor, String Promotion_ID) {
        // Adds a free-item line for the UAE order unless the same buy item, free item and quantity
        // already exist, or the quantity is the text "0". Returns 1 only when a row is written. A
        // quantity such as "0.0" is not equal to "0" and is stored.
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.query("FOC_Free_Item_Order_Table_UAE", null, "Buy_P_ID LIKE ? AND Free_P_ID LIKE ? AND P_Qty LIKE ?",
                    new String[]{String.valueOf(Buy_P_ID), String.valueOf(Free_P_ID), String.valueOf(P_Qty)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            } else {
                // A null P_Qty makes equals throw a NullPointerException, which the catch turns
                // into a return of 0.
                if (!P_Qty.equals("0")) {
                    {
                        ContentValues values = new ContentValues();
                        values.put("Buy_P_ID", Buy_P_ID);
                        values.put("Free_P_ID", Free_P_ID);
                        values.put("P_Category_Name", P_Category_Name);
                        values.put("P_Item_Name", P_Item_Name);
                        values.put("P_Factor", P_Factor);
                        values.put("P_Qty", P_Qty);
                        values.put("P_Discount", P_Discount);
                        values.put("P_T_Price", P_T_Price);
                        values.put("Promotion_ID", Promotion_ID);

                        db.insert("FOC_Free_Item_Order_Table_UAE", null, values);
                        return 1;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return 0;
    }

    //---- update_Order_Table_UAE---------------------
    public int Uae_Insert_FOC_Free_Item_Order_Table_UAE_IN_Locally(String Buy_P_ID, String Free_P_ID, String P_Category_Name, String P_Item_Name, String P_Qty, String P_Discount, String P_T_Price, String P_Factor, String Promotion_ID) {
        // Same duplicate rule as the method above but without the zero-quantity guard, so a line
        // with quantity "0" is stored. Returns 1 on insert, and 0 for a duplicate or a caught
        // exception.
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.query("FOC_Free_Item_Order_Table_UAE", null, "Buy_P_ID LIKE ? AND Free_P_ID LIKE ? AND P_Qty LIKE ?",
                    new String[]{String.valueOf(Buy_P_ID), String.valueOf(Free_P_ID), String.valueOf(P_Qty)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            } else {
                ContentValues values = new ContentValues();
                values.put("Buy_P_ID", Buy_P_ID);
                values.put("Free_P_ID", Free_P_ID);
                values.put("P_Category_Name", P_Category_Name);
                values.put("P_Item_Name", P_Item_Name);
                values.put("P_Factor", P_Factor);
                values.put("P_Qty", P_Qty);
                values.put("P_Discount", P_Discount);
                values.put("P_T_Price", P_T_Price);
                values.put("Promotion_ID", Promotion_ID);
                db.insert("FOC_Free_Item_Order_Table_UAE", null, values);
                return 1;

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return 0;
    }

    //   ---------update_Order_uae------
public int Uae_Insert_Order_WIth_Multiple_FOC_Tag_IN_Locally(String P_ID, String P_Name, String P_Item, String Item_Rate, String P_Qty, String P_Discount, String P_T_Price, String Item_Factor, String Tag_Buy_Item_ID, String promo_discount, String default_discount_Percent, String Gst,String Vat_Amt,String Vat_Percent) {
        // Adds a UAE order line that carries a promotion tag. Tag_Buy_Item_ID goes into
        // promo_ref_tag, which Check_Get_FOC_Ref_Tag reads and
        // delete_All_Item_Tag_Promo_Discount_From_Order_Table deletes by. The line is skipped when
        // the same product, total and quantity text already exist or the quantity is "0".
        // promo_discount_Percent and default_discount are fixed at "0". Returns 1 only when a row
        // is written.
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.query("Order_Table_Uae", null, "P_ID LIKE ? AND P_T_Price LIKE ? AND P_Qty LIKE ?",
                    new String[]{String.valueOf(P_ID), String.valueOf(P_T_Price), String.valueOf(P_Qty)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

            } else {
                if (!P_Qty.equals("0")) {
                    ContentValues values = new ContentValues();
                    values.put("P_ID", P_ID);
                    values.put("P_Name", P_Name);
                    values.put("P_Item", P_Item);
                    values.put("Item_Rate", Item_Rate);
                    values.put("Item_Factor", Item_Factor);
                    values.put("P_Qty", P_Qty);
                    values.put("P_Discount", P_Discount);
                    values.put("P_T_Price", P_T_Price);
                    values.put("promo_discount_Percent", "0");
                    values.put("default_discount", "0");
                    values.put("promo_discount", promo_discount);
                    values.put("default_discount_Percent", default_discount_Percent);
                    values.put("promo_ref_tag", Tag_Buy_Item_ID);
                    values.put("Gst", Gst);
                    values.put("Vat_Amt", Vat_Amt);
                    values.put("Vat_Percent", Vat_Percent);
                    db.insert("Order_Table_Uae", null, values);
                    return 1;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return 0;
    }

    /**
     * Plain variant of the tagged insert: only the core columns are set, so the discount, tag, Gst
     * and VAT columns stay NULL. NULL fails the Vat_Amt comparison in update_Vat_Amount and the
     * default_discount comparison in Uae_Update_Item_Qty_And_Price_dfd, so those updates leave
     * these rows alone. Same duplicate and zero-quantity rules; returns 1 only on insert.
     */
    public int Uae_Insert_Order_WIth_Multiple_FOC_IN_Locally(String P_ID, String P_Name, String P_Item, String Item_Rate, String P_Qty, String P_Discount, String P_T_Price, String Item_Factor) {
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.query("Order_Table_Uae", null, "P_ID LIKE ? AND P_T_Price LIKE ? AND P_Qty LIKE ?",
                    new String[]{String.valueOf(P_ID), String.valueOf(P_T_Price), String.valueOf(P_Qty)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            } else {
                if (!P_Qty.equals("0")) {
                    ContentValues values = new ContentValues();
                    values.put("P_ID", P_ID);
                    values.put("P_Name", P_Name);
                    values.put("P_Item", P_Item);
                    values.put("Item_Rate", Item_Rate);
                    values.put("Item_Factor", Item_Factor);
                    values.put("P_Qty", P_Qty);
                    values.put("P_Discount", P_Discount);
                    values.put("P_T_Price", P_T_Price);
                    db.insert("Order_Table_Uae", null, values);
                    return 1;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    /**
     * Adds a UAE line with a promotion reference and VAT values, forcing default_discount and its
     * percent to "0" and leaving promo_discount NULL. It has no zero-quantity guard. Duplicates on
     * product, total and quantity text, as well as caught exceptions, return 0; an insert returns
     * 1.
     */
    public int Uae_Insert_Order_Info_IN_Locally_WIth_FOC(String P_ID, String P_Name, String P_Item, String Item_Rate, String P_Qty, String P_Discount, String P_T_Price, String Item_Factor,String promo_ref_tag,String Gst,String Vat_Amt,String Vat_Percent) {
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.query("Order_Table_Uae", null, "P_ID LIKE ? AND P_T_Price LIKE ? AND P_Qty LIKE ?",
                    new String[]{String.valueOf(P_ID), String.valueOf(P_T_Price), String.valueOf(P_Qty)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            } else {
                ContentValues values = new ContentValues();
                values.put("P_ID", P_ID);
                values.put("P_Name", P_Name);
                values.put("P_Item", P_Item);
                values.put("Item_Rate", Item_Rate);
                values.put("Item_Factor", Item_Factor);
                values.put("P_Qty", P_Qty);
                values.put("P_Discount", P_Discount);
                values.put("default_discount_Percent", "0");
                values.put("P_T_Price", P_T_Price);
                values.put("default_discount", "0");
                values.put("promo_ref_tag", promo_ref_tag);
                values.put("Gst", Gst);
                values.put("Vat_Amt", Vat_Amt);
                values.put("Vat_Percent", Vat_Percent);
                db.insert("Order_Table_Uae", null, values);
                return 1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    /**
     * Adds a UAE line from the MSP flow, storing every value the caller supplies, including
     * Item_Factor, the default discount pair, Gst and VAT. promo_discount and promo_ref_tag stay
     * NULL. The duplicate rule and return codes match the other UAE inserts.
     */
    public int MSP_Uae_Insert_Order_Info_IN_Locally(String P_ID, String P_Name, String P_Item, String Item_Rate, String Item_Factor, String P_Qty, String P_Discount, String P_T_Price, String default_discount, String default_discount_Percent,String Gst,String vatAmount,String vatPercent) {
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.query("Order_Table_Uae", null, "P_ID LIKE ? AND P_T_Price LIKE ? AND P_Qty LIKE ?",
                    new String[]{String.valueOf(P_ID), String.valueOf(P_T_Price), String.valueOf(P_Qty)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            } else {
                ContentValues values = new ContentValues();
                values.put("P_ID", P_ID);
                values.put("P_Name", P_Name);
                values.put("P_Item", P_Item);
                values.put("Item_Rate", Item_Rate);
                values.put("Item_Factor", Item_Factor);
                values.put("P_Qty", P_Qty);
                values.put("P_Discount", P_Discount);
                values.put("default_discount_Percent", default_discount_Percent);
                values.put("P_T_Price", P_T_Price);
                values.put("default_discount", default_discount);
                values.put("Gst", Gst);
                values.put("Vat_Amt", vatAmount);
                values.put("Vat_Percent", vatPercent);

                db.insert("Order_Table_Uae", null, values);
                return 1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    //-----------update_Order_uae----------------------------------------------------
    public int Uae_Insert_Order_Info_IN_Locally(String P_ID, String P_Name, String P_Item, String Item_Rate, String P_Qty, String P_Discount, String P_T_Price, String default_discount, String default_discount_Percent,String Gst,String vatAmount,String vatPercent) {
        // Adds a UAE line with the caller's default discount, Gst and VAT, under the same product,
        // total and quantity duplicate rule. It has no zero-quantity guard and leaves
        // promo_discount and promo_ref_tag NULL. Returns 1 on insert and 0 otherwise.
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.query("Order_Table_Uae", null, "P_ID LIKE ? AND P_T_Price LIKE ? AND P_Qty LIKE ?",
                    new String[]{String.valueOf(P_ID), String.valueOf(P_T_Price), String.valueOf(P_Qty)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            } else {
                ContentValues values = new ContentValues();
                values.put("P_ID", P_ID);
                values.put("P_Name", P_Name);
                values.put("P_Item", P_Item);
                values.put("Item_Rate", Item_Rate);
                values.put("Item_Factor", P_Qty);
                values.put("P_Qty", P_Qty);
                values.put("P_Discount", P_Discount);
                values.put("default_discount_Percent", default_discount_Percent);
                values.put("P_T_Price", P_T_Price);
                values.put("default_discount", default_discount);
                values.put("Gst", Gst);
                values.put("Vat_Amt", vatAmount);
                values.put("Vat_Percent", vatPercent);
                db.insert("Order_Table_Uae", null, values);
                return 1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    /**
     * Adds a line with both default discount fields set to "0.0" and Gst set to "0", while the
     * promo and VAT columns stay NULL. With Vat_Amt NULL, update_Vat_Amount never changes these
     * rows. Duplicate rule and return codes as in the other UAE inserts.
     */
    public int Uae_Insert_Order_Info_IN_Locally_foc(String P_ID, String P_Name, String P_Item, String Item_Rate, String P_Qty, String P_Discount, String P_T_Price, String Item_Factor) {
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.query("Order_Table_Uae", null, "P_ID LIKE ? AND P_T_Price LIKE ? AND P_Qty LIKE ?",
                    new String[]{String.valueOf(P_ID), String.valueOf(P_T_Price), String.valueOf(P_Qty)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            } else {
                ContentValues values = new ContentValues();
                values.put("P_ID", P_ID);
                values.put("P_Name", P_Name);
                values.put("P_Item", P_Item);
                values.put("Item_Rate", Item_Rate);
                values.put("Item_Factor", Item_Factor);
                values.put("P_Qty", P_Qty);
                values.put("P_Discount", P_Discount);
                values.put("default_discount_Percent", "0.0");
                values.put("P_T_Price", P_T_Price);
                values.put("default_discount", "0.0");
                values.put("Gst", "0");
                db.insert("Order_Table_Uae", null, values);
                return 1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    /**
     * Reads the direct-sale lines of one SR and dealer name for a yyyy-MM-dd date, using LIKE
     * matching. Only key, SR, dealer, product, item, quantity and date are copied out, so
     * discount, total, route and CS_Type are not returned.
     */
    public ArrayList<Order_Info_for_Local_DB> get_Direct_Dealer_Sales_Info(String SR_id, String D_name, String date) {
        ArrayList<Order_Info_for_Local_DB> special_Order_table_list = new ArrayList<Order_Info_for_Local_DB>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor mycursor = db.query("Direct_Sales_Order_Table", null, "SR_ID LIKE ? AND D_Name LIKE ? AND Date LIKE ?",
                new String[]{String.valueOf(SR_id), String.valueOf(D_name), String.valueOf(date)}, null, null, null);

        if (mycursor != null && mycursor.getCount() > 0) {
            mycursor.moveToFirst();
            for (int i = 0; i < mycursor.getCount(); ++i) {
                int ID = mycursor.getInt(mycursor.getColumnIndex("ID"));
                String SR_ID = mycursor.getString(mycursor.getColumnIndex("SR_ID"));
                String D_ID = mycursor.getString(mycursor.getColumnIndex("D_ID"));
                String D_Name = mycursor.getString(mycursor.getColumnIndex("D_Name"));
                String P_ID = mycursor.getString(mycursor.getColumnIndex("P_ID"));
                String P_Name = mycursor.getString(mycursor.getColumnIndex("P_Name"));
                String P_Item = mycursor.getString(mycursor.getColumnIndex("P_Item"));
                String P_Qty = mycursor.getString(mycursor.getColumnIndex("P_Qty"));
                String Date = mycursor.getString(mycursor.getColumnIndex("Date"));


                special_Order_table_list.add(new Order_Info_for_Local_DB(ID, SR_ID, D_ID, D_Name, P_ID, P_Name, P_Item, P_Qty, Date));
                mycursor.moveToNext();
            }
        }
        mycursor.close();
        db.close();

        return special_Order_table_list;
    }


    /**
     * Stock counterpart of get_Direct_Dealer_Sales_Info. It reads Stock_Store_Table with the same
     * three filters and fills the same nine-argument constructor. The date must be the yyyy-MM-dd
     * text written by Insert_Into_Stock_Store_Locally.
     */
    public ArrayList<Order_Info_for_Local_DB> get_Store_Stock_Info(String SR_id, String D_name, String date) {
        ArrayList<Order_Info_for_Local_DB> special_Order_table_list = new ArrayList<Order_Info_for_Local_DB>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor mycursor = db.query("Stock_Store_Table", null, "SR_ID LIKE ? AND D_Name LIKE ? AND Date LIKE ?",
                new String[]{String.valueOf(SR_id), String.valueOf(D_name), String.valueOf(date)}, null, null, null);

        if (mycursor != null && mycursor.getCount() > 0) {
            mycursor.moveToFirst();
            for (int i = 0; i < mycursor.getCount(); ++i) {
                int ID = mycursor.getInt(mycursor.getColumnIndex("ID"));
                String SR_ID = mycursor.getString(mycursor.getColumnIndex("SR_ID"));
                String D_ID = mycursor.getString(mycursor.getColumnIndex("D_ID"));
                String D_Name = mycursor.getString(mycursor.getColumnIndex("D_Name"));
                String P_ID = mycursor.getString(mycursor.getColumnIndex("P_ID"));
                String P_Name = mycursor.getString(mycursor.getColumnIndex("P_Name"));
                String P_Item = mycursor.getString(mycursor.getColumnIndex("P_Item"));
                String P_Qty = mycursor.getString(mycursor.getColumnIndex("P_Qty"));
                String Date = mycursor.getString(mycursor.getColumnIndex("Date"));


                special_Order_table_list.add(new Order_Info_for_Local_DB(ID, SR_ID, D_ID, D_Name, P_ID, P_Name, P_Item, P_Qty, Date));
                mycursor.moveToNext();
            }
        }
        mycursor.close();
        db.close();

        return special_Order_table_list;
    }


    /**
     * Returns product, name, item, quantity and total for the retailer sales lines an outlet saved
     * on the given yyyy-MM-dd day, using LIKE matching. Returns an empty list when nothing
     * matches.
     */
    public ArrayList<Order_Info_for_Local_DB> get_Retailer_Order_Info(String Outlet_ID,String Date)
    {
        ArrayList<Order_Info_for_Local_DB> list = new ArrayList<Order_Info_for_Local_DB>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("Retailer_Sales_Order_Table", null,
                "Outlet_ID LIKE ? AND Date LIKE ?"
                ,new String[]{String.valueOf(Outlet_ID), String.valueOf(Date)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {
                int id = cursor.getInt(cursor.getColumnIndex("ID"));
                String p_id =cursor.getString(cursor.getColumnIndex("P_ID"));
                String p_name =cursor.getString(cursor.getColumnIndex("P_Name"));
                String p_item =cursor.getString(cursor.getColumnIndex("P_Item"));
                String p_qty =cursor.getString(cursor.getColumnIndex("P_Qty"));
                String p_t_price =cursor.getString(cursor.getColumnIndex("P_T_Price"));

                Order_Info_for_Local_DB us = new Order_Info_for_Local_DB(
                        p_id,p_name,p_item,p_qty,p_t_price);
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }


    /**
     * Direct-sale lines filtered by CS_Type instead of dealer name. Unlike
     * get_Direct_Dealer_Sales_Info, it includes discount, total and route but not the row key or
     * date.
     */
    public ArrayList<Order_Info_for_Local_DB> get_Direct_Order_Info(String SR_ID,String CS_Type,String Date)
    {
        ArrayList<Order_Info_for_Local_DB> list = new ArrayList<Order_Info_for_Local_DB>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("Direct_Sales_Order_Table", null,
                "SR_ID LIKE ? AND CS_Type LIKE ? AND Date LIKE ?"
                ,new String[]{String.valueOf(SR_ID), String.valueOf(CS_Type), String.valueOf(Date)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {
                String sr_id =cursor.getString(cursor.getColumnIndex("SR_ID"));
                String d_id =cursor.getString(cursor.getColumnIndex("D_ID"));
                String d_name =cursor.getString(cursor.getColumnIndex("D_Name"));
                String cs_type =cursor.getString(cursor.getColumnIndex("CS_Type"));
                String p_id =cursor.getString(cursor.getColumnIndex("P_ID"));
                String p_name =cursor.getString(cursor.getColumnIndex("P_Name"));
                String p_item =cursor.getString(cursor.getColumnIndex("P_Item"));
                String p_qty =cursor.getString(cursor.getColumnIndex("P_Qty"));
                String p_discount =cursor.getString(cursor.getColumnIndex("P_Discount"));
                String p_t_price =cursor.getString(cursor.getColumnIndex("P_T_Price"));
                String route_id =cursor.getString(cursor.getColumnIndex("Route_ID"));

                Order_Info_for_Local_DB us = new Order_Info_for_Local_DB(
                        sr_id,d_id,d_name,cs_type,p_id,p_name,p_item,p_qty,p_discount,p_t_price,route_id);
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }


    /**
     * Returns every row of Damage_Order_Table with no filter, because the table holds only the
     * current batch. When rows come from Insert_Damage_Info_IN_Locally, there is at most one row
     * per product.
     */
    public ArrayList<Order_Info_for_Local_DB> get_Damage_Order_Info()
    {
        ArrayList<Order_Info_for_Local_DB> list = new ArrayList<Order_Info_for_Local_DB>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("Damage_Order_Table", null,
                null,null, null, null, null);

        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {
                String p_id =cursor.getString(cursor.getColumnIndex("P_ID"));
                String p_class =cursor.getString(cursor.getColumnIndex("P_Class"));
                String p_name =cursor.getString(cursor.getColumnIndex("P_Name"));
                String p_qty =cursor.getString(cursor.getColumnIndex("P_Qty"));
                String item_factor =cursor.getString(cursor.getColumnIndex("Item_factor"));
                String p_rate =cursor.getString(cursor.getColumnIndex("P_Rate"));
                String p_t_price =cursor.getString(cursor.getColumnIndex("P_T_Price"));
                String Damage_Note =cursor.getString(cursor.getColumnIndex("Damage_Note"));
                String Damage_Type =cursor.getString(cursor.getColumnIndex("Damage_Type"));
                String Damage_reason_id =cursor.getString(cursor.getColumnIndex("Damage_reason_id"));
                String Order_Ref_No =cursor.getString(cursor.getColumnIndex("Order_Ref_No"));
                String discount_ratio =cursor.getString(cursor.getColumnIndex("discount_ratio"));

                Order_Info_for_Local_DB us = new Order_Info_for_Local_DB(
                        p_id,p_class,p_name,p_qty,item_factor,p_rate,p_t_price,Damage_Note,Damage_Type,
                        Damage_reason_id,Order_Ref_No,discount_ratio);
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }


    /**
     * Fetches quantity, rate and discount of one product's delivery line for an SR, outlet and
     * date. Insert_Delivery_Order_Table_Locally keeps one line per product and outlet, so for rows
     * written that way the list has at most one entry.
     */
    public ArrayList<Order_Info_for_Local_DB1> get_Delivery_Order_Update_Info(String SR_ID,String Outlet_ID,String Date,String p_id)
    { ArrayList<Order_Info_for_Local_DB1> list = new ArrayList<Order_Info_for_Local_DB1>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("Delivery_Order_Table", null,
                "SR_ID LIKE ? AND Outlet_ID LIKE ? AND P_ID LIKE ? AND Date LIKE ?"
                ,new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_ID), String.valueOf(p_id), String.valueOf(Date)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {
                String qty =cursor.getString(cursor.getColumnIndex("P_Qty"));
                String p_rate =cursor.getString(cursor.getColumnIndex("Rate"));
                String discount =cursor.getString(cursor.getColumnIndex("P_Discount"));


                Order_Info_for_Local_DB1 us = new Order_Info_for_Local_DB1(
                        qty,p_rate,discount);
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }


    /**
     * All delivery lines of an SR and outlet on one yyyy-MM-dd day, returning outlet, product,
     * category, item name, rate, quantity, discount and P_TP.
     */
    public ArrayList<Order_Info_for_Local_DB1> get_Delivery_Update_Order_Info(String SR_ID,String Outlet_ID,String Date)
    {
        ArrayList<Order_Info_for_Local_DB1> list = new ArrayList<Order_Info_for_Local_DB1>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("Delivery_Order_Table", null,
                "SR_ID LIKE ? AND Outlet_ID LIKE ? AND Date LIKE ?"
                ,new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_ID), String.valueOf(Date)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {
                String id1 =cursor.getString(cursor.getColumnIndex("Outlet_ID"));
                String p_id =cursor.getString(cursor.getColumnIndex("P_ID"));
                String p_cat_id =cursor.getString(cursor.getColumnIndex("P_Category_Name"));
                String p_item_name =cursor.getString(cursor.getColumnIndex("P_Item_Name"));
                String p_rate =cursor.getString(cursor.getColumnIndex("Rate"));
                String qty =cursor.getString(cursor.getColumnIndex("P_Qty"));
                String discount =cursor.getString(cursor.getColumnIndex("P_Discount"));
                String t_p =cursor.getString(cursor.getColumnIndex("P_TP"));
                Order_Info_for_Local_DB1 us = new Order_Info_for_Local_DB1(
                        id1,p_id,p_cat_id,p_item_name,p_rate,qty,discount,t_p);
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }
    /**
     * Three-argument overload of the single-product lookup above. It returns every product of the
     * outlet and adds Item_Stock_B_Qty. The overloads differ only in arity, so adding a fourth
     * argument selects the single-product form.
     */
    public ArrayList<Order_Info_for_Local_DB1> get_Delivery_Order_Update_Info(String SR_ID,String Outlet_ID,String Date)
    {
        ArrayList<Order_Info_for_Local_DB1> list = new ArrayList<Order_Info_for_Local_DB1>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("Delivery_Order_Table", null,
                "SR_ID LIKE ? AND Outlet_ID LIKE ? AND Date LIKE ?"
                ,new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_ID), String.valueOf(Date)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {
                String p_id =cursor.getString(cursor.getColumnIndex("P_ID"));
                String p_item_name =cursor.getString(cursor.getColumnIndex("P_Item_Name"));
                String stock =cursor.getString(cursor.getColumnIndex("Item_Stock_B_Qty"));
                String qty =cursor.getString(cursor.getColumnIndex("P_Qty"));
                String p_rate =cursor.getString(cursor.getColumnIndex("Rate"));
                String discount =cursor.getString(cursor.getColumnIndex("P_Discount"));
                String t_p =cursor.getString(cursor.getColumnIndex("P_TP"));

                Order_Info_for_Local_DB1 us = new Order_Info_for_Local_DB1(
                        p_id,p_item_name,stock,qty,p_rate,discount,t_p);
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }
    /**
     * Confirmed retailer lines filtered on Date, the local save day. The order_date passed on is
     * the caller-supplied Order_Date column, and the first value is the row key as text.
     */
    public ArrayList<Order_Info_for_Local_DB1> get_Retailer_Item_Order_Info(String SR_ID,String Outlet_ID,String Date)
    {
        ArrayList<Order_Info_for_Local_DB1> list = new ArrayList<Order_Info_for_Local_DB1>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("Retailer_Order_Confirm_Table", null,
                "SR_ID LIKE ? AND Outlet_ID LIKE ? AND Date LIKE ?"
                ,new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_ID), String.valueOf(Date)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {


                String id1 =cursor.getString(cursor.getColumnIndex("ID"));
                String Order_id =cursor.getString(cursor.getColumnIndex("Order_ID"));
                String outlet_id =cursor.getString(cursor.getColumnIndex("Outlet_ID"));
                String p_id =cursor.getString(cursor.getColumnIndex("P_ID"));
                String p_name =cursor.getString(cursor.getColumnIndex("P_Name"));
                String p_item =cursor.getString(cursor.getColumnIndex("P_Item"));
                String qty =cursor.getString(cursor.getColumnIndex("P_Qty"));
                String discount =cursor.getString(cursor.getColumnIndex("P_Discount"));
                String t_p =cursor.getString(cursor.getColumnIndex("P_T_Price"));
                String route_id =cursor.getString(cursor.getColumnIndex("Route_ID"));
                String order_date =cursor.getString(cursor.getColumnIndex("Order_Date"));
                Order_Info_for_Local_DB1 us = new Order_Info_for_Local_DB1(
                        id1,Order_id,outlet_id,p_id,p_name,p_item,qty,discount,t_p,route_id,order_date);
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }


    /**
     * Delivery lines of an SR and outlet for a day, including the row key as text and
     * Item_Stock_B_Qty but not the rate.
     */
    public ArrayList<Order_Info_for_Local_DB1> get_Delivery_Order_Info(String SR_ID,String Outlet_ID,String Date)
    {
        ArrayList<Order_Info_for_Local_DB1> list = new ArrayList<Order_Info_for_Local_DB1>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("Delivery_Order_Table", null,
                "SR_ID LIKE ? AND Outlet_ID LIKE ? AND Date LIKE ?"
                ,new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_ID), String.valueOf(Date)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {


               String id1 =cursor.getString(cursor.getColumnIndex("ID"));
                String outlet_id =cursor.getString(cursor.getColumnIndex("Outlet_ID"));
                String p_id =cursor.getString(cursor.getColumnIndex("P_ID"));
                String p_c_id =cursor.getString(cursor.getColumnIndex("P_Category_Name"));
                String p_item_name =cursor.getString(cursor.getColumnIndex("P_Item_Name"));
                String b_stock=cursor.getString(cursor.getColumnIndex("Item_Stock_B_Qty"));
                String qty =cursor.getString(cursor.getColumnIndex("P_Qty"));
                String discount =cursor.getString(cursor.getColumnIndex("P_Discount"));
                String t_p =cursor.getString(cursor.getColumnIndex("P_TP"));
                Order_Info_for_Local_DB1 us = new Order_Info_for_Local_DB1(
                        id1,outlet_id,p_id,p_c_id,p_item_name,b_stock,qty,discount,t_p );
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Only the free item's name and quantity are read from FOC_Free_Item_Order_Table for the SR,
     * outlet and date.
     */
    public ArrayList<Order_Info_for_Local_DB1> get_FOC_Free_Item_Order_Info(String SR_ID,String Outlet_ID,String Date)
    {
        ArrayList<Order_Info_for_Local_DB1> list = new ArrayList<Order_Info_for_Local_DB1>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("FOC_Free_Item_Order_Table", null,
                "SR_ID LIKE ? AND Outlet_ID LIKE ? AND Date LIKE ?"
                ,new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_ID), String.valueOf(Date)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {


                String p_name =cursor.getString(cursor.getColumnIndex("P_Name"));
                String p_qty =cursor.getString(cursor.getColumnIndex("P_Qty"));


                Order_Info_for_Local_DB1 us = new Order_Info_for_Local_DB1(
                        p_name,
                        p_qty);
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }



    /**
     * Same fields as get_Order_Info, but filtered by Outlet_Name rather than Outlet_ID, so lines
     * of different outlets that share a name come back together.
     */
    public ArrayList<Order_Info_for_Local_DB> Check_get_Order_Info(String SR_ID,String Outlet_Name,String Date)
    {
        ArrayList<Order_Info_for_Local_DB> list = new ArrayList<Order_Info_for_Local_DB>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("Order_Table", null,
                "SR_ID LIKE ? AND Outlet_Name LIKE ? AND Date LIKE ?"
                ,new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_Name), String.valueOf(Date)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {
                int id = cursor.getInt(cursor.getColumnIndex("ID"));
                String sr_id =cursor.getString(cursor.getColumnIndex("SR_ID"));
                String d_id =cursor.getString(cursor.getColumnIndex("D_ID"));
                String d_name =cursor.getString(cursor.getColumnIndex("D_Name"));
                String outlet_id =cursor.getString(cursor.getColumnIndex("Outlet_ID"));
                String outlet_name =cursor.getString(cursor.getColumnIndex("Outlet_Name"));
                String p_id =cursor.getString(cursor.getColumnIndex("P_ID"));
                String p_name =cursor.getString(cursor.getColumnIndex("P_Name"));
                String p_item =cursor.getString(cursor.getColumnIndex("P_Item"));
                String p_qty =cursor.getString(cursor.getColumnIndex("P_Qty"));
                String p_discount =cursor.getString(cursor.getColumnIndex("P_Discount"));
                String p_t_price =cursor.getString(cursor.getColumnIndex("P_T_Price"));
                String route_id =cursor.getString(cursor.getColumnIndex("Route_ID"));
                String date =cursor.getString(cursor.getColumnIndex("Date"));

                Order_Info_for_Local_DB us = new Order_Info_for_Local_DB(
                        id,sr_id,d_id,d_name,outlet_id,outlet_name,p_id,p_name,p_item,p_qty,p_discount,p_t_price,route_id,date);
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }



    /**
     * Reads free-item lines into the fourteen-argument shape used by get_Order_Info. It places
     * Free_P_ID where that method puts P_ID; Buy_P_ID is not returned.
     */
    public ArrayList<Order_Info_for_Local_DB> get_FOC_Order_Info(String SR_ID,String Outlet_ID,String Date)
    {
        ArrayList<Order_Info_for_Local_DB> list = new ArrayList<Order_Info_for_Local_DB>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("FOC_Free_Item_Order_Table", null,
                "SR_ID LIKE ? AND Outlet_ID LIKE ? AND Date LIKE ?"
                ,new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_ID), String.valueOf(Date)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {
                int id = cursor.getInt(cursor.getColumnIndex("ID"));
                String sr_id =cursor.getString(cursor.getColumnIndex("SR_ID"));
                String d_id =cursor.getString(cursor.getColumnIndex("D_ID"));
                String d_name =cursor.getString(cursor.getColumnIndex("D_Name"));
                String outlet_id =cursor.getString(cursor.getColumnIndex("Outlet_ID"));
                String outlet_name =cursor.getString(cursor.getColumnIndex("Outlet_Name"));
                String free_p_id =cursor.getString(cursor.getColumnIndex("Free_P_ID"));
                String p_name =cursor.getString(cursor.getColumnIndex("P_Name"));
                String p_item =cursor.getString(cursor.getColumnIndex("P_Item"));
                String p_qty =cursor.getString(cursor.getColumnIndex("P_Qty"));
                String p_discount =cursor.getString(cursor.getColumnIndex("P_Discount"));
                String p_t_price =cursor.getString(cursor.getColumnIndex("P_T_Price"));
                String route_id =cursor.getString(cursor.getColumnIndex("Route_ID"));
                String date =cursor.getString(cursor.getColumnIndex("Date"));

                Order_Info_for_Local_DB us = new Order_Info_for_Local_DB(
                        id,sr_id,d_id,d_name,outlet_id,outlet_name,free_p_id,p_name,p_item,p_qty,p_discount,p_t_price,route_id,date);
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Finds the rules stored by Insert_FOC_Program_IN_Locally for an outlet and buy item. Because
     * the bound columns are INTEGER, SQLite applies numeric affinity to the text parameters. With
     * Item_FQTY 10 and Item_TQTY 20, a Quantity of "15", "10" or "20" matches, since both ends are
     * inclusive, but "21" does not. Each match yields the free item's ID, category, name and
     * quantity.
     */
    public ArrayList<Order_Info_for_Local_DB1> get_Free_Item_Info(String Outlet_ID,String Buy_Item_ID,String Quantity)
    {
        ArrayList<Order_Info_for_Local_DB1> list = new ArrayList<Order_Info_for_Local_DB1>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The bought quantity has to lie within the program's Item_FQTY..Item_TQTY range
        Cursor cursor =  db.rawQuery("SELECT * FROM FOC_Program_Info_Table"
                        + " WHERE Outlet_ID = ?"
                        +" AND Buy_Item_ID = ?"
                        +" AND Item_FQTY <= ?"
                        +" AND Item_TQTY >= ?",
                new String[]{String.valueOf(Outlet_ID), String.valueOf(Buy_Item_ID), String.valueOf(Quantity), String.valueOf(Quantity)});

        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {

                String free_Item_ID =cursor.getString(cursor.getColumnIndex("Free_Item_ID"));
                String free_Item_Category_Name =cursor.getString(cursor.getColumnIndex("Free_Item_Category_Name"));
                String p_name =cursor.getString(cursor.getColumnIndex("Free_Item_Name"));
                String p_item =cursor.getString(cursor.getColumnIndex("Free_Item_Qty"));


                Order_Info_for_Local_DB1 us = new Order_Info_for_Local_DB1(
                        free_Item_ID,free_Item_Category_Name,p_name,p_item);
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }


	/**
	 * Full Order_Table lines for one SR, outlet ID and date. Insert_Order_Info_IN_Locally writes
	 * Date as yyyy-MM-dd, so s_date must have that form.
	 */
	public ArrayList<Order_Info_for_Local_DB> get_Order_Info(String s_SR_ID,String s_Outlet_ID, String s_date)
	{
		ArrayList<Order_Info_for_Local_DB>  arrL_Order_Info_for_Local_DB ;
		arrL_Order_Info_for_Local_DB = new ArrayList<Order_Info_for_Local_DB>();
		SQLiteDatabase sQLiteDatabase_Local;
		sQLiteDatabase_Local = this.getReadableDatabase();
		Order_Info_for_Local_DB order_Info_for_Local_DB;
		String selectQuery ="";
		selectQuery = "SR_ID LIKE ? AND Outlet_ID LIKE ? AND Date LIKE ?";

		Cursor cursor = sQLiteDatabase_Local.query("Order_Table", null, selectQuery,
				new String[]{String.valueOf(s_SR_ID), String.valueOf(s_Outlet_ID), String.valueOf(s_date)}, null, null, null);

		if ((cursor!=null) && (cursor.getCount()>0)) 
		{
			cursor.moveToFirst();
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

				order_Info_for_Local_DB  = new Order_Info_for_Local_DB(id,SR_ID,D_ID,D_Name,outlet_ID,outlet_Name,p_ID, p_Name, p_Item, p_Qty, p_Discount,p_T_Price, ins_Route,date);
				arrL_Order_Info_for_Local_DB.add(order_Info_for_Local_DB);
				cursor.moveToNext();
			}
		}
		cursor.close();
		sQLiteDatabase_Local.close();
		return arrL_Order_Info_for_Local_DB;
	}

	/**
	 * Lists buy items that have a price row in Sync_t_prices_detail and no line yet in
	 * Order_Table_Uae; the LEFT JOIN with ot.P_ID IS NULL keeps only items without an order line.
	 * DISTINCT covers the whole selected row despite the parentheses, so an item with two
	 * different price rows appears twice.
	 */
	public ArrayList<Order_Info_for_Local_DB2> Get_Buy_Item_Price(String Item_id)
	{
		ArrayList<Order_Info_for_Local_DB2>  arrL_Buy_Item;
		arrL_Buy_Item = new ArrayList<Order_Info_for_Local_DB2>();
		SQLiteDatabase sQLiteDatabase_Local;
		sQLiteDatabase_Local = this.getReadableDatabase();
		Order_Info_for_Local_DB2 order_Info_for_Local_DB;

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
				String Unite_Factor 		=  cursor.getString(cursor.getColumnIndex("Unit_Factor"));
				order_Info_for_Local_DB  = new Order_Info_for_Local_DB2(Buy_Item_ID,Buy_Item_Category,Buy_Item_Name,Unite_Factor,Price);
				arrL_Buy_Item.add(order_Info_for_Local_DB);
				cursor.moveToNext();
			}
		}
		return arrL_Buy_Item;
	}

	/**
	 * Free-item counterpart without the order filter: every free item with a price row is listed,
	 * even if it is already in the order. Each detail row joins each price row of the same ID, and
	 * DISTINCT removes only rows identical in all five columns.
	 */
	public ArrayList<Order_Info_for_Local_DB2> Get_Free_Item_Price()
	{
	    ArrayList<Order_Info_for_Local_DB2>  arrL_Free_Item;
		arrL_Free_Item = new ArrayList<Order_Info_for_Local_DB2>();
		SQLiteDatabase sQLiteDatabase_Local;
		sQLiteDatabase_Local = this.getReadableDatabase();
		Order_Info_for_Local_DB2 order_Info_for_Local_DB;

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
	 * Returns every promotion detail row, giving buy code, buy quantity, free code, free quantity
	 * and both unit factors, with no filtering.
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
				ORDER = new Order_Info_for_Local_DB2(Buy_I_Code, Buy_I_qty,Free_I_Code, Free_I_qty, Buy_U_Factor, Free_U_Factor);
				alahmadia.add(ORDER);
				cursor.moveToNext();
			}
		}
		cursor.close();
		db.close();
		return alahmadia;
	}

	/**
	 * Returns all MSP item rows, including Status_ID, so callers see both items marked '1' and
	 * items marked '2'.
	 */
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
	 * Loads every UAE order line, which is the whole current order, since
	 * Uae_delete_Non_P_Order_Last_Upload clears this table as a unit. Nullable columns come back
	 * as null for lines whose insert left them unset.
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
	 * Filters by outlet and the local save Date, but hands back Order_Date, the caller-supplied
	 * date, as the line's date. P_TP is placed in the total-price slot.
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
		// Adds a delivery line only if no line for the product and outlet exists on any date. It
		// returns 1 when inserted, and 0 when a line already exists or an exception escapes.
		// Update_Delivery_Item_Qty_And_Price is the way to change an existing line.
		try
		{
			
			Calendar c = Calendar.getInstance();       
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			String formattedDate = df.format(c.getTime());
			
			SQLiteDatabase db = this.getWritableDatabase();

			SQLiteDatabase sQLiteDatabase_Lc;
			// The helper caches one open database, so once the writable handle is open this
			// readable handle is the same object.
			sQLiteDatabase_Lc = this.getReadableDatabase();
			
			String selectQuery ="";
			selectQuery = "P_ID LIKE ? AND  Outlet_ID LIKE ?";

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
				db.insert("Delivery_Order_Table", null, values);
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

	//******************** Start Insert Last_Three_Order_Table_Locally******************************************************
	public int Insert_Last_Three_Order_Table_Locally(String Outlet_ID,String P_ID,String P_Category_Name,String P_Item,String P_Qty,String P_Discount,String P_TP,String Order_Date)
	{
		// Same one-line-per-product-and-outlet rule as the delivery insert, across all dates.
		// Order_Date keeps the caller's date and Date today's. Returns 1 on insert, and 0 for an
		// existing line or a caught exception.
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
		// Adds a dealer once per Dealer_ID. A dealer already present is not updated even if its
		// name, base or mobile changed, and 0 is returned in that case.
		try
		{
			Calendar c = Calendar.getInstance();       
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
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
		// Stores a no-order reason text once. LIKE makes the check ignore ASCII case, so "Closed"
		// is skipped when "closed" already exists. Returns 1 on insert and 0 otherwise.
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
		// Adds a route assignment once per SR, group, route and day. The name and base of an
		// existing assignment are not refreshed, and 0 is returned.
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
		// Returns the P_ID of the UAE order line whose row ID equals Order_id, or "" when no row
		// has that ID. The loop returns on its first pass, so only the first row is read.
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor=db.rawQuery("SELECT P_ID FROM Order_Table_Uae WHERE ID = ?",new String[]{String.valueOf(Order_id)});
		if ((cursor!=null) && (cursor.getCount()>0))
		{
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getCount(); i++) 
			{
				String Order_Item_ID = cursor.getString(cursor.getColumnIndex("P_ID"));
				cursor.moveToNext();
				return Order_Item_ID;
			}
			cursor.close();
			db.close();
		}
		return "";
	}
	
	/**
	 * Returns 1 if the item is tagged to any promotion in the buy tag table, else 0. The SQL
	 * already filters on the same ID with =, so the first row returned decides.
	 */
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
	
	/**
	 * Free-side counterpart: returns 1 when the item has any row in the free tag table and 0
	 * otherwise.
	 */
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
	 * Despite the parameter name, Order_id is matched against P_ID, and the product's
	 * promo_discount is returned, or "" when the product has no line. A line whose promo_discount
	 * was never set yields null.
	 */
	public String Get_Item_Promo_discount_From_Order_UAE(String Order_id)
	{
		SQLiteDatabase db = this.getReadableDatabase();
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
	
	/**
	 * Reads Item_Rate by P_ID the same way. A product with both a rated line and a '0.0' line
	 * returns whichever row the cursor yields last.
	 */
	public String Get_Item_Price_From_Order_UAE(String Order_id)
	{
		SQLiteDatabase db = this.getReadableDatabase();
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
	
	/**
	 * Returns null when that row's promo_ref_tag was never set, for instance on lines added by
	 * Uae_Insert_Order_WIth_Multiple_FOC_IN_Locally, and "" when the product has no line.
	 */
	public String Check_Get_FOC_Ref_Tag(String Item_id)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		// Only rows whose P_ID equals the item ID match; only the first such row's
		// promo_ref_tag is returned.
		Cursor cursor = db.query("Order_Table_Uae", null, "P_ID = ?", new String[]{String.valueOf(Item_id)}, null, null, null);
		if (cursor.getCount()>0)
		{
			cursor.moveToFirst();
			String Promotion_ID  = cursor.getString(cursor.getColumnIndex("promo_ref_tag"));
			return Promotion_ID;
			
		}else
		{
			cursor.close();
			return "";
		}
	}
	
	/**
	 * Returns the Promotion_ID of the first buy tag row for this item, or "" if it is untagged. An
	 * item tagged to two promotions yields only one of them.
	 */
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
				return Promotion_ID;
				}
			cursor.close();
			db.close();
		}
		return "";
	}
	


    ////////////////////////////////////////////// NON Productive  ////////////////////////////////////////////////
    public String Get_Non_Productive_Reason_List_for_Upload(String outlet_id, String date) {
        // Returns the P_Name text stored with an outlet's no-order visit on the given date. If
        // more than one distinct value exists, the last one the cursor yields is kept; with none,
        // "" is returned.
        String reason = "";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT DISTINCT P_Name FROM OffLine_Non_Productive_Order_Table WHERE Outlet_ID = ? AND Date = ?", new String[]{String.valueOf(outlet_id), String.valueOf(date)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                reason = cursor.getString(cursor.getColumnIndex("P_Name"));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return reason;
    }

    /**
     * Distinct reason texts for a picker. Because inserts are case-insensitive under LIKE, entries
     * here can differ only through rows added by other paths.
     */
    public ArrayList<String> Get_Non_Productive_Reason_List() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> reason = new ArrayList<String>();
        Cursor cursor = db.rawQuery("SELECT DISTINCT Reason FROM Non_Productive_Reason_Table ", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                reason.add(cursor.getString(cursor.getColumnIndex("Reason")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return reason;
    }

    ////////////////////////////////////////////// Non Productive  ////////////////////////////////////////////////

    ////////////////////////////////////////////// Default Depo Pick ////////////////////////////////////////////////
    public ArrayList<String> Get_Depo_Code() {
        // Lists depot codes. With GROUP BY ID each row forms its own group, and DISTINCT then
        // drops repeated codes, so this list can be shorter than Get_Depo_Name's when two rows
        // share a code but not a name.
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> d_code = new ArrayList<String>();
        Cursor cursor = db.rawQuery("SELECT DISTINCT Dpo_Code FROM Depo_Table GROUP BY ID", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                d_code.add(cursor.getString(cursor.getColumnIndex("Dpo_Code")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return d_code;
    }

    /**
     * Depot names under the same GROUP BY ID and DISTINCT rule; a repeated name appears once.
     */
    public ArrayList<String> Get_Depo_Name() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> d_name = new ArrayList<String>();
        Cursor cursor = db.rawQuery("SELECT DISTINCT Dpo_Name FROM Depo_Table GROUP BY ID", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                d_name.add(cursor.getString(cursor.getColumnIndex("Dpo_Name")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return d_name;
    }
    ////////////////////////////////////////////// Default Depo Pick ////////////////////////////////////////////////

    ////////////////////////////////////////////// Cancel Reason Pick ////////////////////////////////////////////////
    public ArrayList<String> Get_Cancel_order_ID() {
        // Cancel reason IDs, with repeats removed by DISTINCT after the per-row GROUP BY ID.
        // Sync_Cancel_Order_Reason_Table appends, so a repeated sync does not lengthen this list.
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> reason_id = new ArrayList<String>();
        Cursor cursor = db.rawQuery("SELECT DISTINCT Reason_Id FROM Cancel_Order_Reason_Table GROUP BY ID", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                reason_id.add(cursor.getString(cursor.getColumnIndex("Reason_Id")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return reason_id;
    }


    /**
     * Cancel reason names under the same rule; as with the depot lists, nothing pairs its indices
     * with Get_Cancel_order_ID once duplicates are dropped.
     */
    public ArrayList<String> Get_Cancel_order_Name() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> reason_name = new ArrayList<String>();
        Cursor cursor = db.rawQuery("SELECT DISTINCT Reason_Name FROM Cancel_Order_Reason_Table GROUP BY ID", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                reason_name.add(cursor.getString(cursor.getColumnIndex("Reason_Name")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return reason_name;
    }
    ////////////////////////////////////////////// Cancel Reason Pick ////////////////////////////////////////////////

    public ArrayList<String> Get_Product_NameList_Search(String Item_Name) {
        // Returns each category that has at least one product whose name contains Item_Name. The %
        // wrappers make it a substring match, and LIKE ignores ASCII case, so "cola" finds a
        // product named "Diet COLA". An empty Item_Name gives "%%", which matches every product.
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> list = new ArrayList<String>();
        Cursor cursor = db.rawQuery("select Distinct Item_Category from Sync_Product_Info_Table where Item_Name Like ?", new String[]{"%" + Item_Name + "%"});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                list.add(cursor.getString(cursor.getColumnIndex("Item_Category")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    /**
     * Every category in Sync_Product_Info_Table once, since GROUP BY collapses repeats.
     */
    public ArrayList<String> Get_Product_NameList() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> list = new ArrayList<String>();
        Cursor cursor = db.rawQuery("select Item_Category from Sync_Product_Info_Table group by Item_Category ", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                list.add(cursor.getString(cursor.getColumnIndex("Item_Category")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    /**
     * Filtering on one category and then grouping by that same column yields at most one row. The
     * list therefore holds a single Item_Code from one row of that category, or is empty.
     */
    public ArrayList<String> Get_Product_Item_IDList(String Item_Category) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> list = new ArrayList<String>();
        Cursor cursor = db.rawQuery("SELECT Item_Code FROM Product_Info_Table " +
                "WHERE Item_Category = ? GROUP BY Item_Category", new String[]{String.valueOf(Item_Category)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                list.add(cursor.getString(cursor.getColumnIndex("Item_Code")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    /**
     * Returns the category itself as a one-element list when it exists in Product_Info_Table, else
     * an empty list.
     */
    public ArrayList<String> Get_Product_Item_NameList(String Item_Category) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> list = new ArrayList<String>();
        Cursor cursor = db.rawQuery("SELECT Item_Category FROM Product_Info_Table " +
                "WHERE Item_Category = ? GROUP BY Item_Category", new String[]{String.valueOf(Item_Category)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                list.add(cursor.getString(cursor.getColumnIndex("Item_Category")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    /**
     * Returns the Mobile of the last SR_Info_Table row for the SR, or "" when there is none.
     * Insert_SR_Info may leave several rows per SR when group or access differ.
     */
    public String Get_SR_Mobile_Number(String SR_ID) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sr_mobile_number = "";
        Cursor cursor = db.rawQuery("SELECT Mobile FROM SR_Info_Table WHERE " +
                "SR_ID = ?", new String[]{String.valueOf(SR_ID)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                sr_mobile_number = cursor.getString(cursor.getColumnIndex("Mobile"));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return sr_mobile_number;
    }

    /**
     * Item_Price of the last Product_Info_Table row with this exact code, or "".
     * Insert_Product_Info_Table_Info_Locally keeps one row per code, so normally there is one.
     */
    public String Get_Product_Item_Price(String Item_Code) {
        SQLiteDatabase db = this.getReadableDatabase();
        String price = "";
        Cursor cursor = db.rawQuery("SELECT Item_Price FROM Product_Info_Table WHERE " +
                "Item_Code = ?", new String[]{String.valueOf(Item_Code)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                price = cursor.getString(cursor.getColumnIndex("Item_Price"));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return price;
    }

    /**
     * Same single-row grouping as Get_Product_Item_IDList: at most one price from the category.
     */
    public ArrayList<String> Get_Product_Item_PriceList(String Item_Category) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> list = new ArrayList<String>();
        Cursor cursor = db.rawQuery("SELECT Item_Price FROM Product_Info_Table " +
                "WHERE Item_Category = ? GROUP BY Item_Category", new String[]{String.valueOf(Item_Category)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                list.add(cursor.getString(cursor.getColumnIndex("Item_Price")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    /**
     * Returns the mobile number of the last RouteWise_Outlet_Table row for the outlet, or "" when
     * the outlet is unknown.
     */
    public String Get_OutLet_MobileNumber(String outlet_id) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> outletmoblist = new ArrayList<String>();
        String outletMobNo = "";
        Cursor cursor = db.rawQuery("SELECT Mobile_No FROM RouteWise_Outlet_Table  WHERE Outlet_ID = ? ", new String[]{String.valueOf(outlet_id)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                outletMobNo = cursor.getString(cursor.getColumnIndex("Mobile_No"));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return outletMobNo;
    }


    /**
     * Returns the outlet ID when the outlet already has a no-order visit recorded today, else "".
     * Today is formatted yyyy-M-d to match the Date that
     * Insert_OffLine_Non_Productive_Order_Locally writes.
     */
    public String GetToDay_OutLet_ID_Visited_Status(String outlet_id) {
        String visited_id = "";
        Calendar cal1 = Calendar.getInstance();
        SimpleDateFormat ss = new SimpleDateFormat("yyyy-M-d");
        String todaydate = ss.format(cal1.getTime());
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT Outlet_ID FROM OffLine_Non_Productive_Order_Table  WHERE Outlet_ID = ? AND Date=?", new String[]{String.valueOf(outlet_id), todaydate});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                visited_id = cursor.getString(cursor.getColumnIndex("Outlet_ID"));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return visited_id;
    }


    /**
     * All outlet IDs with no-order visits for the SR on the date, without DISTINCT. Rows written
     * through Insert_OffLine_Non_Productive_Order_Locally are unique per outlet per day, so each
     * such outlet appears once.
     */
    public ArrayList<String> Get_Un_Upload_Non_Productive_Outlet_ID_List(String sr_id, String date) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> visited_id = new ArrayList<String>();
        Cursor cursor = db.rawQuery("SELECT Outlet_ID FROM OffLine_Non_Productive_Order_Table  WHERE SR_ID = ?  AND Date = ?", new String[]{String.valueOf(sr_id), String.valueOf(date)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                visited_id.add(cursor.getString(cursor.getColumnIndex("Outlet_ID")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return visited_id;
    }

    /**
     * Returns the outlets of the route assigned to a base on a day. The inner SELECT is used as a
     * single value, and SQLite takes its first row. If several routes share that base and day,
     * only one route's outlets come back, while GetToDay_Route_ID lists them all.
     */
    public ArrayList<String> GetToDay_OutLet_ID(String gface, String day_name) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> outletid_list = new ArrayList<String>();
        Cursor cursor = db.rawQuery("SELECT Outlet_ID FROM RouteWise_Outlet_Table  " +
                "WHERE Route_ID =(SELECT Route_ID FROM GroupWiseRoute WHERE Base = ?  AND Day = ?)", new String[]{String.valueOf(gface), String.valueOf(day_name)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                outletid_list.add(cursor.getString(cursor.getColumnIndex("Outlet_ID")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return outletid_list;
    }

    /**
     * All route IDs for the base and day; unlike the outlet lookups, no single-value subquery is
     * involved.
     */
    public ArrayList<String> GetToDay_Route_ID(String gface, String day_name) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> outletid_list = new ArrayList<String>();
        Cursor cursor = db.rawQuery("SELECT Route_ID FROM GroupWiseRoute WHERE Base = ? AND Day = ?", new String[]{String.valueOf(gface), String.valueOf(day_name)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                outletid_list.add(cursor.getString(cursor.getColumnIndex("Route_ID")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return outletid_list;
    }

    /**
     * Route names under the same base and day filter as GetToDay_Route_ID.
     */
    public ArrayList<String> GetToDay_Route_Name(String gface, String day_name) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> outletname_list = new ArrayList<String>();
        Cursor cursor = db.rawQuery("SELECT Route_Name FROM GroupWiseRoute WHERE Base = ? AND Day = ?", new String[]{String.valueOf(gface), String.valueOf(day_name)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                outletname_list.add(cursor.getString(cursor.getColumnIndex("Route_Name")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return outletname_list;
    }

    /**
     * Every reason row without DISTINCT, unlike Get_Non_Productive_Reason_List.
     */
    public ArrayList<String> Get_non_productive_reason_Name() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> neme_list = new ArrayList<String>();
        Cursor cursor = db.rawQuery("SELECT Reason FROM Non_Productive_Reason_Table", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                neme_list.add(cursor.getString(cursor.getColumnIndex("Reason")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return neme_list;
    }


    /**
     * Outlet names for the base and day, subject to the same first-route-only subquery as
     * GetToDay_OutLet_ID.
     */
    public ArrayList<String> GetToDay_OutLet_Name(String gface, String day_name) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> outletname_list = new ArrayList<String>();

        Cursor cursor = db.rawQuery("SELECT  Outlet_Name  FROM  RouteWise_Outlet_Table WHERE Route_ID = " +
                "( SELECT Route_ID FROM GroupWiseRoute WHERE Base = ? AND Day = ?)", new String[]{String.valueOf(gface), String.valueOf(day_name)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                outletname_list.add(cursor.getString(cursor.getColumnIndex("Outlet_Name")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return outletname_list;
    }

    /**
     * Bases for the SR within its group. The group comes from the first SR_Info_Table row for that
     * SR, and both placeholders take the same sr_id.
     */
    public ArrayList<String> GetToDayBase(String sr_id) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> bases_list = new ArrayList<String>();

        Cursor cursor = db.rawQuery("SELECT DISTINCT Base FROM GroupWiseRoute  WHERE Group_ID =" +
                "(SELECT Group_ID FROM SR_Info_Table WHERE SR_ID = ? ) AND SR_ID = ?", new String[]{String.valueOf(sr_id), String.valueOf(sr_id)});

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                bases_list.add(cursor.getString(cursor.getColumnIndex("Base")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return bases_list;
    }


    /**
     * Dealer names attached to the given base, one entry per Distribution_Info_Table row.
     */
    public ArrayList<String> GetBaseWise_Dealer(String base_name) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> dealer_list = new ArrayList<String>();

        Cursor cursor = db.rawQuery("SELECT Dealer_Name FROM Distribution_Info_Table  WHERE Base_Name = ?", new String[]{String.valueOf(base_name)});

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                dealer_list.add(cursor.getString(cursor.getColumnIndex("Dealer_Name")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return dealer_list;
    }

    /**
     * Dealer mobile numbers for the base, from a separate query with the same filter as
     * GetBaseWise_Dealer.
     */
    public ArrayList<String> GetBaseWise_Dealer_Mobile(String base_name) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> dealer_list = new ArrayList<String>();

        Cursor cursor = db.rawQuery("SELECT Mobile_No FROM Distribution_Info_Table  WHERE Base_Name = ?", new String[]{String.valueOf(base_name)});

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                dealer_list.add(cursor.getString(cursor.getColumnIndex("Mobile_No")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return dealer_list;
    }




    /**
     * Returns the discount_type of the first promotion row with this ID, or "" when there is none.
     * Repeated syncs can leave several rows per ID, and only the first is read.
     */
    public String GET_Discount_Type_From_Sync_T_Promotion_Table(String Promo_Id) {
        String type = "";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select discount_type from Sync_T_Promotion_Table  WHERE Promotion_ID = ?", new String[]{String.valueOf(Promo_Id)});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            type = cursor.getString(cursor.getColumnIndex("discount_type"));
            return type;
        }
        cursor.close();

        return type;

    }



    /**
     * Returns FOC_Type_Single_Multiple for the promotion's first row, or "" when the ID is
     * unknown.
     */
    public String GET_FOC_Type_From_Sync_T_Promotion_Table(String Promo_Id) {
        String type = "";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select FOC_Type_Single_Multiple from Sync_T_Promotion_Table  WHERE Promotion_ID = ?", new String[]{String.valueOf(Promo_Id)});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            type = cursor.getString(cursor.getColumnIndex("FOC_Type_Single_Multiple"));
            return type;
        }
        cursor.close();

        return type;
    }



    /**
     * Returns the first Promotion_ID mapped to the item in the default-discount table, or "" when
     * the item has no row.
     */
    public String get_Promotion_ID(String ItemCode) {
        String discount = "";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select Promotion_ID from Sync_Item_Promo_Df_Discount_Locally  WHERE Item_Code = ?", new String[]{String.valueOf(ItemCode)});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            discount = cursor.getString(cursor.getColumnIndex("Promotion_ID"));
            return discount;
        }
        cursor.close();

        return discount;
    }




    /**
     * Returns Item_Default_Dis from the item's first row in the same table, or "" when there is no
     * row.
     */
    public String get_Default_Discount(String ItemCode) {
        String discount = "";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select Item_Default_Dis from Sync_Item_Promo_Df_Discount_Locally  WHERE Item_Code = ?", new String[]{String.valueOf(ItemCode)});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            discount = cursor.getString(cursor.getColumnIndex("Item_Default_Dis"));
            return discount;
        }
        cursor.close();

        return discount;
    }

    /**
     * Returns promo_type of the promotion's first row, or "" when there is none.
     */
    public String getPromoType(String promoId) {
        String promo_type = "";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select promo_type from Sync_T_Promotion_Table  WHERE Promotion_ID = ?", new String[]{String.valueOf(promoId)});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            promo_type = cursor.getString(cursor.getColumnIndex("promo_type"));
            return promo_type;
        }
        cursor.close();

        return promo_type;
    }




    /**
     * Dealer IDs for the base, the third of the per-base dealer lists.
     */
    public ArrayList<String> GetBaseWise_Dealer_ID(String base_name) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> dealer_list = new ArrayList<String>();

        Cursor cursor = db.rawQuery("SELECT Dealer_ID FROM Distribution_Info_Table  WHERE Base_Name = ?", new String[]{String.valueOf(base_name)});

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                dealer_list.add(cursor.getString(cursor.getColumnIndex("Dealer_ID")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return dealer_list;
    }

    /**
     * Returns the first dealer name for the base, or null rather than "" when the base has no
     * dealer, so callers must check for null.
     */
    public String GetToDayBasew(String base) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> bases_list = new ArrayList<String>();

        Cursor cursor = db.rawQuery("SELECT Dealer_Name FROM Distribution_Info_Table  WHERE Base_Name = ?", new String[]{String.valueOf(base)});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String dealerName = cursor.getString(cursor.getColumnIndex("Dealer_Name"));
            cursor.close();
            return dealerName;
        }
        cursor.close();
        return null;
    }



	/**
	 * Adds a group once per ID and name pair. Returns 1 on insert, and 0 when the pair exists or
	 * an exception was caught.
	 */
	public int Insert_Group_Master_Table_Info_Locally(String group_id,String group_name) {
		//Insert into Table....
		int result=0;
		try {
			final Calendar c = Calendar.getInstance();
			new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());

			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = this.getReadableDatabase().query("Group_Master_Table",null, "Group_ID LIKE ? AND Group_Name LIKE ?", new String[]{group_id, group_name}, null, null, null);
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


	/**
	 * Keeps one product row per Item_Code. A new code is inserted, and insert's row ID, or -1 if
	 * SQLite rejects the row, is returned. For a known code, c1 checks whether the stored price
	 * already equals item_price; if not, Item_Price is rewritten. Example: stored code A at "10";
	 * a call with "12" updates the price, while a call with "10" changes nothing. Both known-code
	 * paths return -1.
	 */
	public long Insert_Product_Info_Table_Info_Locally(String item_code,String item_category,String item_name,String item_price,String item_factor,String gst,byte[] product_image) {


		try {

			SQLiteDatabase db = this.getWritableDatabase();

			Cursor c1 = db.query("Product_Info_Table",null, "Item_Code LIKE ? AND Item_Price LIKE ?", new String[]{item_code, item_price}, null, null, null);

			Cursor cursor = db.query("Product_Info_Table",null,"Item_Code LIKE ?",new String[]{item_code},null,null,null);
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



				return result;
			}
			else
			{
				// No row has this code at this price, so the price is replaced on every row of the
				// code. Other fields, such as name, image and GST, are not refreshed.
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

	
	/**
	 * Adds an outlet once per ID and name pair. An outlet that moves to another route keeps its
	 * old Route_ID, because the existing row is not updated.
	 */
	public int Insert_RouteWise_Outlet_Table_Info_Locally(String route_id,String outlet_id,String outlet_name,String porp_name,String porp_phn) {
		//Insert into Table....
		int result=0;
		try {
			final Calendar c = Calendar.getInstance();
			new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());

			SQLiteDatabase db = this.getWritableDatabase();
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

	

	/**
	 * Deletes every free-item line of the UAE order and always returns 1.
	 */
	public int FOC_Free_Item_Order_Table_UAE() {

		SQLiteDatabase db=this.getWritableDatabase();
		String Query = "Delete  from FOC_Free_Item_Order_Table_UAE";
		db.execSQL(Query);
		db.close();

		return 1;
	}


	/**
	 * Clears the whole UAE order table; always returns 1.
	 */
	public int Uae_delete_Non_P_Order_Last_Upload() {
		SQLiteDatabase db=this.getWritableDatabase();
		String Query = "Delete  from Order_Table_Uae";
		db.execSQL(Query);
		db.close();
		return 1;
	}
	/**
	 * Removes the product's UAE order lines except those whose Item_Rate is exactly '0.0', so a
	 * line with that rate for the same product stays.
	 */
	public int Uae_delete_Non_P_Order_Last_Upload(String Item_ID) {
		SQLiteDatabase db=this.getWritableDatabase();
		String Query = "Delete  from Order_Table_Uae where  P_ID  LIKE ? AND Item_Rate!='0.0'";
		db.execSQL(Query, new Object[]{Item_ID});
		db.close();

		return 1;
	}
	/**
	 * Removes the SR's no-order visit rows for the outlet and date, using LIKE matching; the date
	 * must be the yyyy-M-d text that was written.
	 */
	public int delete_Non_P_Order_Last_Upload(String SR_ID,String outley_id,String date) {

		SQLiteDatabase db=this.getWritableDatabase();
		String Query = "Delete  from OffLine_Non_Productive_Order_Table where  SR_ID  LIKE ? AND  Outlet_ID  LIKE ? AND  Date  LIKE ?";
		db.execSQL(Query, new Object[]{SR_ID, outley_id, date});
		db.close();
		return 1;
	}


	/**
	 * Removes offline order lines for an SR and date. The second argument is compared with
	 * Outlet_Name, so callers must pass the outlet's name here.
	 */
	public int delete_Order_Last_Upload(String SR_ID,String Outlet_ID,String date) {
		SQLiteDatabase db=this.getWritableDatabase();
		String Query = "Delete  from OffLine_Order_Table where  SR_ID  LIKE ? AND  Outlet_Name  LIKE ? AND  Date  LIKE ?";
		db.execSQL(Query, new Object[]{SR_ID, Outlet_ID, date});
		db.close();
		return 1;
	}

	/**
	 * Removes a product from the SR's offline lines for the outlet on every date, using exact
	 * matching.
	 */
	public int delete_Item_Order_Offline(String SR_ID,String Item_ID,String outlet_id){

		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "Delete  from OffLine_Order_Table WHERE SR_ID=? AND P_ID=? AND Outlet_ID=?";
		db.execSQL(Query, new Object[]{SR_ID, Item_ID, outlet_id});
		db.close();
		return 1;
	}


	/**
	 * Removes the product's last-three line for the outlet, whatever its date.
	 */
	public int delete_Item_Last_Three_Order(String item_id,String outlet_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "Delete  from Last_Three_Order_Table WHERE P_ID= ? AND  Outlet_ID= ?";
		db.execSQL(Query, new Object[]{item_id, outlet_id});db.close();
		return 1;
	}

	/**
	 * Arguments come outlet first, then item. Every retailer sales line of the product at that
	 * outlet goes, on all dates.
	 */
	public int delete_Item_Retailer_Order(String outlet_id,String item_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "Delete  from Retailer_Sales_Order_Table WHERE Outlet_ID=? AND P_ID=?";
		db.execSQL(Query, new Object[]{outlet_id, item_id});
		db.close();

		return 1;
	}

	/**
	 * Drops the free-item tags of a promotion. Call delete_Free_Item_From_Order_table first,
	 * because that method finds its rows through these tags and would match nothing once they are
	 * gone.
	 */
	public int delete_FREE_Item_FOC_Tag_Table(String Promotion_ID) {

		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "Delete from Tag_Free_Item_Promotion_ID_Table WHERE Promotion_ID=?";
		db.execSQL(Query, new Object[]{Promotion_ID});
		db.close();


		return 1;
	}
	/**
	 * Removes order lines of products tagged as free items of the promotion, but only lines whose
	 * P_T_Price is exactly the text '0.0'; a line with any other total for the same product is
	 * kept.
	 */
	public int delete_Free_Item_From_Order_table(String Promotion_ID) {

		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "Delete from Order_Table_Uae where P_ID IN(Select Free_Item_ID from Tag_Free_Item_Promotion_ID_Table where Promotion_ID=?) AND P_T_Price='0.0'";
		db.execSQL(Query, new Object[]{Promotion_ID});
		db.close();


		return 1;
	}
	/**
	 * Removes the UAE order lines whose promo_ref_tag equals the promotion ID. A row with a NULL
	 * promo_discount fails the parenthesised test and is kept.
	 */
	public int delete_All_Item_Tag_Promo_Discount_From_Order_Table(String promotion_ID) {

		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "Delete from Order_Table_Uae where promo_ref_tag=? " +
				"AND (promo_discount<>'0' OR promo_discount<>'')";
		db.execSQL(Query, new Object[]{promotion_ID});
		db.close();
		return 1;


	}
	/**
	 * Removes lines of the promotion's tagged buy items whose P_T_Price is not the text '0.0'. As
	 * on the free side, run it before delete_BUY_Item_From_FOC_Tag_Table, which erases the tags
	 * this query depends on.
	 */
	public int delete_BUY_Item_From_Order_Table(String Promotion_ID) {

		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "Delete from Order_Table_Uae where P_ID IN(Select Buy_Item_ID from Tag_Buy_Item_Promotion_ID_Table where Promotion_ID=?) " +
				"AND P_T_Price<>'0.0'";

		db.execSQL(Query, new Object[]{Promotion_ID});
		db.close();


		return 1;
	}


	/**
	 * Drops every buy tag of the promotion; once this runs, the buy-item lookups through the tag
	 * table no longer see that promotion.
	 */
	public int delete_BUY_Item_From_FOC_Tag_Table(String Promotion_ID) {

		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "Delete from Tag_Buy_Item_Promotion_ID_Table WHERE Promotion_ID=? ";

		db.execSQL(Query, new Object[]{Promotion_ID});db.close();


		return 1;
	}






	/**
	 * The third argument is matched against CS_Type, not an outlet column, so it removes the
	 * product's direct-sale lines for that SR and sale type.
	 */
	public int delete_Item_Direct_Order(String SR_ID,String Item_ID,String outlet_id) {

		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "Delete from Direct_Sales_Order_Table WHERE SR_ID=? AND P_ID=? AND CS_Type=?";
		db.execSQL(Query, new Object[]{SR_ID, Item_ID, outlet_id});
		db.close();


		return 1;
	}
	/**
	 * Only Item_ID selects the rows, so the product's damage line is removed whatever SR or outlet
	 * values are passed.
	 */
	public int delete_Item_Damage_Order(String SR_ID,String Item_ID,String outlet_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "Delete from Damage_Order_Table WHERE P_ID=?";
		db.execSQL(Query, new Object[]{Item_ID});
		db.close();

		return 1;
	}
	/**
	 * Removes the product's delivery line for the SR and outlet on any date, with LIKE matching.
	 */
	public int delete_Delivery_Item_Order(String SR_ID,String Item_ID,String outlet_id) {

		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "Delete  from Delivery_Order_Table where  SR_ID  LIKE ? AND  Outlet_ID  LIKE ? AND  P_ID  LIKE ?";
		db.execSQL(Query, new Object[]{SR_ID, outlet_id, Item_ID});db.close();

		return 1;
	}
	/**
	 * Removes the product's confirmed retailer lines for the SR and outlet on any date.
	 */
	public int delete_Retailer_Item_Order(String SR_ID,String Item_ID,String outlet_id) {

		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "Delete  from Retailer_Order_Confirm_Table where  SR_ID  LIKE ? AND  Outlet_ID  LIKE ? AND  P_ID  LIKE ?";
		db.execSQL(Query, new Object[]{SR_ID, outlet_id, Item_ID});db.close();

		return 1;
	}
	/**
	 * Item_ID is matched against Buy_P_ID, so this removes the free lines earned by that bought
	 * product, not lines of the free product itself.
	 */
	public int delete_FOC_Item_Order(String SR_ID,String Item_ID,String outlet_id) {

		SQLiteDatabase db=this.getWritableDatabase();
		String Query = "Delete  from FOC_Free_Item_Order_Table where  SR_ID  LIKE ? AND  Outlet_ID  LIKE ? AND  Buy_P_ID  LIKE ?";
		db.execSQL(Query, new Object[]{SR_ID, outlet_id, Item_ID});
		db.close();

		return 1;
	}
	/**
	 * Removes the product's Order_Table lines for the SR and outlet on any date.
	 */
	public int delete_Item_Order(String SR_ID,String Item_ID,String outlet_id) {
		SQLiteDatabase db=this.getWritableDatabase();
		String Query = "Delete  from Order_Table where  SR_ID  LIKE ? AND  Outlet_ID  LIKE ? AND  P_ID  LIKE ?";
		db.execSQL(Query, new Object[]{SR_ID, outlet_id, Item_ID});
		db.close();

		return 1;
	}
	/**
	 * Removes all stock lines of the SR and dealer name, across every date.
	 */
	public int delete_Store_Stock_Last(String SR_ID,String dealer_name) {
		SQLiteDatabase db=this.getWritableDatabase();
		String Query = "Delete  from Stock_Store_Table where  SR_ID  LIKE ? AND  D_Name  LIKE ?";
		db.execSQL(Query, new Object[]{SR_ID, dealer_name});
		db.close();

		return 1;
	}
	/**
	 * Removes all direct-sale lines of the SR and CS_Type, across every date.
	 */
	public int delete_Direct_Order_Last(String SR_ID,String CS_Type) {
		SQLiteDatabase db=this.getWritableDatabase();
		String Query = "Delete  from Direct_Sales_Order_Table where  SR_ID  LIKE ? AND  CS_Type  LIKE ?";
		db.execSQL(Query, new Object[]{SR_ID, CS_Type});
		db.close();
		return 1;
	}
	/**
	 * Removes every free-item line of the SR at the outlet, whatever buy item earned it.
	 */
	public int delete_FOC_Free_Item_Order(String SR_ID,String outlet_id) {
		SQLiteDatabase db=this.getWritableDatabase();
		String Query = "Delete  from FOC_Free_Item_Order_Table where  SR_ID  LIKE ? AND  Outlet_ID  LIKE ?";
		db.execSQL(Query, new Object[]{SR_ID, outlet_id});
		db.close();
		return 1;
	}
	/**
	 * Empties the damage batch table.
	 */
	public int delete_Damage_Order() {
		SQLiteDatabase db=this.getWritableDatabase();
		String Query = "Delete  from Damage_Order_Table ";
		db.execSQL(Query);
		db.close();
		return 1;
	}
	/**
	 * The second argument is compared with Outlet_Name, and every Order_Table line of that SR and
	 * outlet name goes, on all dates.
	 */
	public int delete_Order_Last(String SR_ID,String Outlet_ID) {
		SQLiteDatabase db=this.getWritableDatabase();
		String Query = "Delete  from Order_Table where  SR_ID  LIKE ? AND  Outlet_Name  LIKE ?";
		db.execSQL(Query, new Object[]{SR_ID, Outlet_ID});
		db.close();

		return 1;
	}


	/**
	 * Parses the response as a JSON array of objects holding Reason_Id and Reason_Name and appends
	 * each as a row inside one transaction. Existing rows are kept, so syncing the same list twice
	 * stores it twice, although the Get_Cancel_order lists show each value once. If any object
	 * lacks a key, getString throws JSONException, setTransactionSuccessful is skipped, and
	 * endTransaction rolls back every row of this call.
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
			// Ending the transaction here commits only if setTransactionSuccessful ran, which
			// makes each call all or nothing.
			database.endTransaction();
		}
	}



	/**
	 * Appends a depot row with no duplicate check and outside any transaction, so repeated calls
	 * with the same code add repeated rows.
	 */
	public void Insert_Dpo_Table(String Dpo_Code,String Dpo_Name) {
		SQLiteDatabase database = this.getWritableDatabase();


		ContentValues initialValues = new ContentValues();
		initialValues.put("Dpo_Code", Dpo_Code);
		initialValues.put("Dpo_Name", Dpo_Name);

		database.insert("Depo_Table", null, initialValues);



		initialValues.clear();

	}




	/**
	 * Maps the server keys Dealer_Code and Dealer_Name onto Dpo_Code and Dpo_Name. Rows are
	 * appended in one transaction, with the same all-or-nothing rollback on a JSONException.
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
	 * Appends one row per promotion object, inside one transaction. An ID synced twice gets two
	 * rows, and the GET_* lookups and getPromoType read only the first.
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
	 * Appends server MSP items with their own stock_status_id. Only when the array is non-empty
	 * and every object parses does it store the msp_id of the last object under Site_Get_MSP_ID,
	 * together with two fixed flags. A JSONException inside the loop skips both the preference
	 * write and, through the rollback, every row of the call.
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


				SharedPreferences.Editor editor = appData.edit();
				// Get_MSP_ID holds the value from the last array element, so a batch mixing
				// several MSP ids records only the final one.
				editor.putString("Site_Get_MSP_ID","" +Get_MSP_ID);
				editor.putString("Send_MSP_To_Server_Ok","Send_MSP_To_Server");
				editor.putString("MSP_UAE_New_Order","30");

				// commit writes the preferences synchronously, before the database transaction is
				// marked successful.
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
	 * Local variant: it reads Get_MSP_ID per object instead of msp_id and marks every row
	 * Status_ID '2', the same value update_MSP_Un_Checked_Status writes. Only Site_Get_MSP_ID is
	 * stored in preferences, and only for a non-empty, fully parsed array.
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
	 * Appends item-to-promotion default discount rows in one transaction. A repeat sync leaves
	 * older rows beside newer ones for the same item, and get_Promotion_ID and
	 * get_Default_Discount each return a single one of them.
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




    /**
     * Maps Category_Name onto Item_Category and Item_vat onto Item_Vat. Rows are appended in one
     * transaction, and a JSONException rolls back the whole call.
     */
    public void Sync_Products_NewLy_Locally(String response) {
        SQLiteDatabase myDB=this.getWritableDatabase();
        try {
            myDB.beginTransaction();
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
                    insert_Values.put("Item_Vat", Item_vat);
                    myDB.insert("Sync_Product_Info_Table", null, insert_Values);
                    insert_Values.clear();
                    Log.e("Tag", "Product_id->" +Item_Code +"\nItem_Name"+ Item_Name );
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
     * Adds an SR profile once per SR, group and access combination. Mobile is not part of the
     * check, so a changed mobile for the same combination is not saved. Exceptions are printed and
     * swallowed, and the method returns normally.
     */
    public void Insert_SR_Info(String SR_ID, String Group_ID, String SR_Access, String Mobile) {
        try {
            SQLiteDatabase insert_myDB = this.getWritableDatabase();
            SQLiteDatabase serach_myDB = this.getReadableDatabase();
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
        // The join yields one row per matching pair, so a buy item present twice in
        // Multiple_Buy_Item_Details, for instance at two prices, is listed twice.
        SQLiteDatabase myDB=this.getReadableDatabase();
        ArrayList<Order_Info_for_Local_DB>GetSave_OutletInfo=new ArrayList<>();
        String P_ID="";
        Cursor get_P_ID_Info = myDB.rawQuery("Select Buy_P_ID from FOC_Free_Item_Order_Table_UAE fo JOIN Multiple_Buy_Item_Details mb ON(fo.Buy_P_ID=mb.Buy_Item_ID)",null);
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
     * Stamps the order ID, delivery date, payment type and cheque details onto every offline line
     * of the SR, outlet ID and date, replacing the defaults set at insert. Date must be the
     * yyyy-M-d string the insert wrote; with = matching, a day written as "3" does not equal "03".
     * Always returns 1.
     */
    public int Update_order_ID(String SR_ID, String Outlet_ID, String Date, String Order_ID, String Delivery_Date, String Payment_Type, String Cheque_Date, String Cheque_Number, String Cheque_Amount) {
        SQLiteDatabase myDB=this.getWritableDatabase();
        String UpdateOrder_id="UPDATE OffLine_Order_Table SET Order_ID=?, Delivery_Date=?, Payment_Type=?, Cheque_Date=?, Cheque_Number=?, Cheque_Amount=? WHERE SR_ID=? AND Outlet_ID=? AND Date=?";
        myDB.execSQL(UpdateOrder_id, new Object[]{String.valueOf(Order_ID), String.valueOf(Delivery_Date), String.valueOf(Payment_Type), String.valueOf(Cheque_Date), String.valueOf(Cheque_Number), String.valueOf(Cheque_Amount), String.valueOf(SR_ID), String.valueOf(Outlet_ID), String.valueOf(Date)});
        myDB.close();
        return 1;
    }

    /**
     * Updates quantity, P_TP and discount of the product's last-three line for the outlet,
     * whatever its date.
     */
    public int Update_Last_Order_Table(String P_ID, String Buy_P_Qty, String Buy_P_TP, String Buy_P_Discount, String Outlet_ID) {

        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Qty="UPDATE Last_Three_Order_Table SET P_Qty= ?, P_TP= ?, P_Discount= ? WHERE P_ID= ? AND  Outlet_ID= ?";
        myDB.execSQL(CHANGE_Qty, new Object[]{String.valueOf(Buy_P_Qty), String.valueOf(Buy_P_TP), String.valueOf(Buy_P_Discount), String.valueOf(P_ID), String.valueOf(Outlet_ID)});
        myDB.close();
        return 1;
    }

    /**
     * The last argument is matched against Outlet_Name, and every offline line of that product and
     * outlet name changes, whatever its SR or date.
     */
    public int Update_Item_Qty_And_Price_Offline(String P_ID, String Buy_P_Qty, String Buy_P_TP, String Buy_P_Discount, String Outlet_ID) {
        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Qty="UPDATE OffLine_Order_Table SET P_Qty= ?, P_T_Price= ?, P_Discount= ? WHERE P_ID= ? AND  Outlet_Name= ?";
        myDB.execSQL(CHANGE_Qty, new Object[]{String.valueOf(Buy_P_Qty), String.valueOf(Buy_P_TP), String.valueOf(Buy_P_Discount), String.valueOf(P_ID), String.valueOf(Outlet_ID)});
        myDB.close();
        return 1;
    }

    /**
     * Rewrites quantity and total of every retailer sales line of the product, across all outlets
     * and dates, because only P_ID is in the WHERE clause.
     */
    public int Retailer_Update_Item_Qty_And_Price(String P_ID, String Buy_P_Qty, String Buy_P_TP ) {
        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Qty="UPDATE Retailer_Sales_Order_Table SET P_Qty= ?, P_T_Price= ? WHERE P_ID= ?";
        myDB.execSQL(CHANGE_Qty, new Object[]{String.valueOf(Buy_P_Qty), String.valueOf(Buy_P_TP), String.valueOf(P_ID)});
        myDB.close();
        return 1;
    }

    /**
     * The last argument is matched against CS_Type; the product's direct-sale lines of that type
     * change for every SR and date.
     */
    public int Direct_Update_Item_Qty_And_Price(String P_ID, String Buy_P_Qty, String Buy_P_TP, String Buy_P_Discount, String Outlet_ID) {
        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Qty="UPDATE Direct_Sales_Order_Table SET P_Qty= ?, P_T_Price= ?, P_Discount= ? WHERE P_ID= ? AND  CS_Type= ?";
        myDB.execSQL(CHANGE_Qty, new Object[]{String.valueOf(Buy_P_Qty), String.valueOf(Buy_P_TP), String.valueOf(Buy_P_Discount), String.valueOf(P_ID), String.valueOf(Outlet_ID)});
        myDB.close();
        return 1;
    }



    /**
     * Only P_Qty and P_T_Price of the product's damage line change.
     */
    public int Update_Damage_Item_Qty_And_Price(String P_ID, String Buy_P_Qty, String Buy_P_TP,String Buy_P_Discount ) {
        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Qty="UPDATE Damage_Order_Table SET P_Qty= ?, P_T_Price= ? WHERE P_ID= ?";
        myDB.execSQL(CHANGE_Qty, new Object[]{String.valueOf(Buy_P_Qty), String.valueOf(Buy_P_TP), String.valueOf(P_ID)});
        myDB.close();
        return 1;
    }

    /**
     * Updates discount and total only; the line's quantity stays as it was.
     */
    public int Update_Retailer_Order_Item_Qty_And_Price(String P_ID, String Buy_P_Discount,String Buy_P_TP, String Outlet_ID)
    {
        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Qty="UPDATE Retailer_Order_Confirm_Table SET P_Discount= ?, P_T_Price= ?  WHERE P_ID= ? AND  Outlet_ID= ?";
        myDB.execSQL(CHANGE_Qty, new Object[]{String.valueOf(Buy_P_Discount), String.valueOf(Buy_P_TP), String.valueOf(P_ID), String.valueOf(Outlet_ID)});
        myDB.close();
        return 1;
    }


    /**
     * Updates quantity, P_TP and discount of the product's delivery line at the outlet, whatever
     * its SR or date.
     */
    public int Update_Delivery_Item_Qty_And_Price(String P_ID, String Buy_P_Qty, String Buy_P_TP, String Buy_P_Discount, String Outlet_ID) {

        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Qty="UPDATE Delivery_Order_Table SET P_Qty= ?, P_TP= ?, P_Discount= ? WHERE P_ID= ? AND  Outlet_ID= ?";
        myDB.execSQL(CHANGE_Qty, new Object[]{String.valueOf(Buy_P_Qty), String.valueOf(Buy_P_TP), String.valueOf(Buy_P_Discount), String.valueOf(P_ID), String.valueOf(Outlet_ID)});
        myDB.close();
        return 1;
    }


    /**
     * Changes the product's Order_Table lines at the outlet for every SR and date.
     */
    public int Update_Item_Qty_And_Price(String P_ID, String Buy_P_Qty, String Buy_P_TP, String Buy_P_Discount, String Outlet_ID) {
        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Qty="UPDATE Order_Table SET P_Qty= ?, P_T_Price= ?, P_Discount= ? WHERE P_ID= ? AND  Outlet_ID= ?";
        myDB.execSQL(CHANGE_Qty, new Object[]{String.valueOf(Buy_P_Qty), String.valueOf(Buy_P_TP), String.valueOf(Buy_P_Discount), String.valueOf(P_ID), String.valueOf(Outlet_ID)});
        myDB.close();
        return 1;

    }




    /**
     * Replaces the password on every Login_Table row of the SR.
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
        // Updates price and unit factor on every detail row of the free item, including extra rows
        // left by earlier inserts at other prices.
        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Q="UPDATE Multiple_Free_Item_Details SET Free_Item_Price= ?, Free_Item_Unit_Factor= ? WHERE Free_Item_ID= ?";
        myDB.execSQL(CHANGE_Q, new Object[]{String.valueOf(Free_Item_Price), String.valueOf(Free_Unit_Factor), String.valueOf(Free_Item_ID)});
        myDB.close();
        return 1;
    }

    //update_Buy_Item Factor And Price both
    public int Update_Item_Factor_And_Price(String Buy_Item_ID, String Buy_Item_Price, String Buy_Unit_Factor) {
        // Buy-side counterpart: every Multiple_Buy_Item_Details row of the ID gets the new price
        // and factor.
        SQLiteDatabase myDB=this.getWritableDatabase();
        String CHANGE_Q="UPDATE Multiple_Buy_Item_Details SET Buy_Item_Price= ?, Buy_Item_Unit_Factor= ? WHERE Buy_Item_ID= ?";
        myDB.execSQL(CHANGE_Q, new Object[]{String.valueOf(Buy_Item_Price), String.valueOf(Buy_Unit_Factor), String.valueOf(Buy_Item_ID)});
        myDB.close();
        return 1;
    }
    /**
     * Clears Product_Info_Table and removes its sqlite_sequence entry, so the AUTOINCREMENT
     * counter restarts and the next product gets ID 1. It then adds the login row unless an
     * identical ID, password and access row exists. The product wipe happens on every call, even
     * when the login row is already present.
     */
    public void Sync_InsertLoginInfo(String SR_ID, String SR_Password, String SR_Access) {


        try {
            SQLiteDatabase insert_myDB = this.getWritableDatabase();
            {
                String deletePr="delete from Product_Info_Table;";
                insert_myDB.execSQL(deletePr);
                String deletePrSeq="delete from sqlite_sequence where name='Product_Info_Table';";
                insert_myDB.execSQL(deletePrSeq);
            }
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

    // insert free item ID with price factor
    public void Insert_Free_Item_detail(String Free_Item_ID, String Free_Item_Category, String Free_Item_Name, String Free_Item_Price, String Free_Item_Unit_Factor) {
        // Adds a free-item detail row unless the same ID at the same price exists. A new price
        // adds a second row for the ID rather than replacing the first.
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
        // Buy-side counterpart with the same ID-and-price check; a price change adds a row, which
        // Get_Buy_Item_ID_From_Order_UAE and the price joins then see as an extra match.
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
     * Maps Item_Price to Price and Item_Factor to Unit_Factor. beginTransaction runs before the
     * try, so the finally always has a transaction to end, and a JSONException rolls back every
     * price row of the call.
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
     * Same login insert as Sync_InsertLoginInfo, without clearing the products table.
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
     * Returns the SR_ID of the first login row whose ID is not the text '1', or null when every
     * row is '1' or the table is empty.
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

    /**
     * Inserts a damage delivery row once per SR and item code. Any exception is printed and
     * swallowed, so the caller gets no result either way.
     */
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
     * Finds rows whose ID and password equal the inputs. Only the first row is then checked for
     * exact equality and access.
     */
    public String getSinIN_Sr(String SR_ID, String Pass) {
        SQLiteDatabase serach_myDB = this.getWritableDatabase();
        Cursor data_cursor = serach_myDB.query("Login_Table", null, "SR_ID = ? AND SR_Password = ?",
                new String[]{String.valueOf(SR_ID), String.valueOf(Pass)}, null, null, null);

        // Three outcomes: "SuccessFul" when the first matching row's access is the text "1", "Not
        // User Access Permission" when it is anything else, and the failure message when no row
        // has that ID and password.
        if (data_cursor.getCount()> 0) {
            data_cursor.moveToFirst();
            String SR_ID_ =  data_cursor.getString(data_cursor.getColumnIndex("SR_ID"));
            String SR_Password_ =  data_cursor.getString(data_cursor.getColumnIndex("SR_Password"));
            String SR_Access_ =  data_cursor.getString(data_cursor.getColumnIndex("SR_Access"));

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
     * Exact match on Item_ID. Returns the first matching row's price, or "" when none match.
     */
    public String get_Item_Price (String Item_ID){

        SQLiteDatabase serach_myDB = this.getWritableDatabase();
        Cursor data_cursor = serach_myDB.query("Sync_t_prices_detail", null, "Item_ID = ?",
                new String[]{String.valueOf(Item_ID)}, null, null, null);

        String Price="";
        // Rows here come from Insert_Sync_t_prices_detail, which appends, so an item synced twice
        // has two rows and only one of them is read.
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
     * Same lookup as get_Item_Price, but returns Unit_Factor. Gives "" when no row has the
     * ID.
     */
    public String get_Item_Factor (String Item_ID){

        SQLiteDatabase serach_myDB = this.getWritableDatabase();
        Cursor data_cursor = serach_myDB.query("Sync_t_prices_detail", null, "Item_ID = ?",
                new String[]{String.valueOf(Item_ID)}, null, null, null);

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
     * Returns 1 when any MSP row for the item has Status_ID '1', as set by
     * update_MSP_Checked_Status, and 0 otherwise. The MSP_ID is not considered.
     */
    public int Checked_Selected_Item(String MSP_Item_ID) {
        SQLiteDatabase serach_myDB = this.getWritableDatabase();
        Cursor data_cursor = serach_myDB.query("MSP_Item_MSP_Locally_New", null, "MSP_Item_ID = ? AND Status_ID='1'",
                new String[]{String.valueOf(MSP_Item_ID)}, null, null, null);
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
     * Marks one item of one MSP list as checked ('1'), the value Checked_Selected_Item looks for;
     * the same item under another MSP_ID is untouched.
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
     * Marks the item unchecked ('2'), the same value Sync_MSP_Item_MSP_Locally gives to every row
     * it stores.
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
     * Returns the Item_gst of the product whose code is P_ID. Returns "0" when nothing
     * matches.
     */
    public String get_Selected_Item_GST(String P_ID) {

        // Item_gst is NOT NULL in the schema, so a matching product always yields its stored text,
        // and the "0" fallback only covers an unknown code.
        SQLiteDatabase myDB = this.getWritableDatabase();
        String GET_Value = "";

        Cursor queryCursor = myDB.query("Sync_Product_Info_Table", null, "Item_Code = ?", new String[]{String.valueOf(P_ID)}, null, null , null);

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
     * Returns 1 when the product code exists in Sync_Product_Info_Table and also has at least one
     * price row in Sync_t_prices_detail, else 0.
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
     * Returns 1 when the UAE order already has a line for the product whose Item_Rate is not
     * exactly '0.0', else 0. A line with that rate alone does not count.
     */
    public int get_Selected_Item(String P_ID) {
        SQLiteDatabase myDB=this.getWritableDatabase();
        Cursor queryCursor=myDB.query("Order_Table_Uae", null, "P_ID = ? AND Item_Rate!='0.0'",new String[]{String.valueOf(P_ID)},null,null,null);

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
     * Sets P_Discount on the product's UAE lines whose P_T_Price is not '0.0'. The literal 0.0
     * takes the column's TEXT affinity, so the comparison is textual: a total stored as "0" is
     * still updated, and a NULL total is skipped.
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
     * The float becomes text by concatenation: 5 gives "5.0" and 5.25 gives "5.25". Rows whose
     * Vat_Amt is NULL, as left by inserts that do not set it, fail the Vat_Amt test and are
     * skipped, as are rows holding exactly "0.0".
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
