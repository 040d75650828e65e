package com.alrifen;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;

/**
 * Holds the database name, version, table names and the CREATE statements for this app's local
 * SQLite store. Most statements use CREATE TABLE IF NOT EXISTS, so running them again against an
 * existing file leaves the tables and their rows as they are. The statements for
 * Multiple_Free_Item_Details, Sync_t_prices_detail, tbld_sku and tbld_apk_crash_reason use a plain
 * CREATE TABLE. SQLite raises an error for those if the table already exists, so they must only
 * run while the table is absent.
 */
public class SQLIteDatabase_LocalDB extends SQLiteOpenHelper {

    //For databases related constant
    public static final String DATABASE_NAME = "UAE_PRAN_SSA_M";
    /**
     * SQLiteOpenHelper keeps this number in the database file. When a file holds a lower number,
     * onUpgrade runs; when it holds a higher one, the default onDowngrade throws. Any change to a
     * CREATE string below reaches installed devices only through the upgrade path, so raise this
     * number with each schema change, for example 10 to 11, and never lower it.
     */
    public static final int DATABASE_VERSION = 10;

    /*
    * ---------------------- DATABASE TABLE NAME ------------------------*/
    public static final String TABLE_NAME_Distribution_Info_Table = "Distribution_Info_Table";
    public static final String TABLE_NAME_Login_Table = "Login_Table";
    public static final String TABLE_NAME_SR_Info_Table = "SR_Info_Table";
    /**
     * Several columns in this table are TEXT not null DEFAULT 11. An insert that leaves out
     * Order_ID or the cheque fields stores the text "11" rather than failing. The three DATETIME
     * columns default to CURRENT_TIMESTAMP, which SQLite writes in UTC as "YYYY-MM-DD HH:MM:SS".
     */
    public static final String TABLE_NAME_OffLine_Order_Table = "OffLine_Order_Table";
    public static final String TABLE_NAME_GroupWiseRoute = "GroupWiseRoute";
    /**
     * Quantities, rates, discounts and prices across these tables are TEXT columns. Comparing or
     * sorting them in SQL therefore goes by text order unless they are CAST first: ORDER BY P_Qty
     * puts "10" before "9", and '100' < '20' is true.
     */
    public static final String TABLE_NAME_Order_Table = "Order_Table";
    public static final String TABLE_NAME_RouteWise_Outlet_Table = "RouteWise_Outlet_Table";
    /**
     * Item_Image is blob not null, so every insert into this table must supply image bytes or the
     * insert fails.
     */
    public static final String TABLE_NAME_Product_Info_Table = "Product_Info_Table";
    /**
     * In this table, Item_FQTY and Item_TQTY are INTEGER but Free_Item_Qty is TEXT. Arithmetic
     * that mixes them in SQL relies on SQLite converting the text value.
     */
    public static final String TABLE_NAME_FOC_Program_Info_Table = "FOC_Program_Info_Table";
    /**
     * Both the buy and free detail tables store Unit_Factor as TEXT not null. A row cannot be
     * inserted without a factor value.
     */
    public static final String TABLE_NAME_Multiple_Buy_Item_Details = "Multiple_Buy_Item_Details";
    public static final String TABLE_NAME_Multiple_Free_Item_Details = "Multiple_Free_Item_Details";
    /**
     * The P_Qty column in this table is declared with a leading space inside the string. SQLite
     * trims it, so the column name is still P_Qty.
     */
    public static final String TABLE_NAME_Delivery_Order_Table = "Delivery_Order_Table";
    /**
     * Order_Date and Date both default to the insert time. Rows inserted without an explicit
     * Order_Date therefore carry the local save time, in UTC, rather than the time the order was
     * placed.
     */
    public static final String TABLE_NAME_Retailer_Order_Confirm_Table = "Retailer_Order_Confirm_Table";
    public static final String TABLE_NAME_FOC_Free_Item_Order_Table = "FOC_Free_Item_Order_Table";
    public static final String TABLE_NAME_OffLine_Non_Productive_Order_Table = "OffLine_Non_Productive_Order_Table";
    public static final String TABLE_NAME_Non_Productive_Reason_Table = "Non_Productive_Reason_Table";
    /**
     * Date here is TEXT not null with no default, unlike the DATETIME columns in the other order
     * tables. The caller must always pass it.
     */
    public static final String TABLE_NAME_Retailer_Sales_Order_Table = "Retailer_Sales_Order_Table";
    public static final String TABLE_NAME_Stock_Store_Table = "Stock_Store_Table";
    /**
     * Date and Order_Date here are TEXT not null with no defaults. Both must be supplied on every
     * insert.
     */
    public static final String TABLE_NAME_Last_Three_Order_Table = "Last_Three_Order_Table";
    /**
     * Order_Ref_No and discount_ratio are the only nullable columns in this table. Every other
     * field must be present on insert.
     */
    public static final String TABLE_NAME_Damage_Order_Table = "Damage_Order_Table";
    public static final String TABLE_NAME_Direct_Sales_Order_Table = "Direct_Sales_Order_Table";
    public static final String TABLE_NAME_Tag_Buy_Item_Promotion_ID_Table = "Tag_Buy_Item_Promotion_ID_Table";
    public static final String TABLE_NAME_Tag_Free_Item_Promotion_ID_Table = "Tag_Free_Item_Promotion_ID_Table";

    /*---------------------- UAE --------------------------------    */

    public static final String TABLE_NAME_Order_Table_Uae = "Order_Table_Uae";
    /**
     * From_QTY, To_QTY and the unit factors are TEXT here. Range checks such as From_QTY <= qty <=
     * To_QTY need a CAST in SQL, or '5' <= '10' is false under text comparison.
     */
    public static final String TABLE_NAME_FOC_Program_Details_Table_UAE = "FOC_Program_Details_Table_UAE";
    public static final String TABLE_NAME_FOC_Free_Item_Order_Table_UAE = "FOC_Free_Item_Order_Table_UAE";
    public static final String TABLE_NAME_Group_Master_Table = "Group_Master_Table";
    /**
     * The constant name contains "Tag", but the stored table name is "Depo_Table". Queries and the
     * CREATE string both use the value.
     */
    public static final String TABLE_NAME_Tag_Depo_Table = "Depo_Table";
    public static final String TABLE_NAME_Sync_Product_Info_Table = "Sync_Product_Info_Table";
    /**
     * Promotion_ID here is the key that Sync_Item_Promo_Df_Discount_Locally and the Tag_* tables
     * also carry. No foreign key enforces the link, so orphan IDs are possible after partial
     * syncs.
     */
    public static final String TABLE_NAME_Sync_T_Promotion_Table="Sync_T_Promotion_Table";
    /**
     * The CREATE string for this table spells out "Sync_t_prices_detail" instead of using this
     * constant. If this value is changed, the CREATE string must be changed by hand to match.
     */
    public static final String TABLE_NAME_Sync_t_prices_detail = "Sync_t_prices_detail";
    /**
     * Order_Table_Uae keeps default and promo discounts in separate nullable columns. Only
     * P_Discount and P_T_Price are required on insert.
     */
    public static final String TABLE_NAME_Sync_Item_Promo_Df_Discount_Locally="Sync_Item_Promo_Df_Discount_Locally";
    /**
     * The stored table name carries a "_New" suffix that the constant name does not. SQL built
     * from the constant targets MSP_Item_MSP_Locally_New.
     */
    public static final String TABLE_NAME_Sync_MSP_Item_MSP_Locally="MSP_Item_MSP_Locally_New";
    /**
     * The reason tables keep only an ID and a label, so the text shown to the user is whatever the
     * last sync wrote.
     */
    public static final String TABLE_NAME_Cancel_Order_Reason_Table = "Cancel_Order_Reason_Table";


    /*
     * ----------------------------- DATABASE COLUMN NAME ------------------------------ */
    public static final String ID = "_id";
    /**
     * SR_ID and SR_Access are shared column names across several tables. Login_Table and
     * Non_Productive_Reason_Table use the ID constant ("_id") as their key, while every other
     * table declares a literal "ID" column. SR_Access is INTEGER DEFAULT 0 in Login_Table but TEXT
     * not null in SR_Info_Table, so the same value may come back as a number from one table and as
     * text from the other.
     */
    public static final String SR_ID = "SR_ID";
    public static final String SR_Password = "SR_Password";
    /**
     * Because of the default, a Login_Table row inserted without SR_Access reads as 0.
     */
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
     * The constructor only registers the name and version. SQLiteOpenHelper does not open or
     * create the file until getReadableDatabase or getWritableDatabase is first called. The null
     * argument selects the default cursor factory.
     */
    SharedPreferences appData;
    public SQLIteDatabase_LocalDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // The default shared preferences of the given context are kept for the life of this
        // helper.
        appData = PreferenceManager.getDefaultSharedPreferences(context);
        appData.edit();
    }

}
